package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class FriendSearchScreen extends GameScreen {
  static FriendSearchScreen instance;
  
  private MenuSlot[] items;
  
  private String[] labels = new String[] { "Tên", "Cấp độ", "Gold", "Giới tính" };
  
  private int buttonX;
  
  int selected = 0;
  
  private int targetX;
  
  private MenuItem closeCommand;
  
  private MenuItem searchCommand;
  
  private MenuItem chooseCommand;
  
  private GameScreen parentScreen;
  
  public final void onEnter() {
    this.parentScreen = Notifier.currentScreen;
    this.rightButton = (this.items[0]).action;
    this.leftButton = this.closeCommand;
    this.centerButton = this.searchCommand;
    this.items[3].setValue("Nam");
    super.onEnter();
  }
  
  public FriendSearchScreen() {
    if (Notifier.screenWidth > 160) {
      this.panelWidth = Notifier.contentWidth;
      this.panelX = (Notifier.screenWidth - this.panelWidth) / 2;
      this.panelHeight = 4 * (menuHeight + 2) + 10 + 30;
      this.panelY = (Notifier.screenHeight - this.panelHeight) / 2;
    } else {
      this.panelWidth = Notifier.screenWidth;
      this.panelX = 0;
      this.panelHeight = 4 * (menuHeight + 2) + 10 + 30;
      this.panelY = 10;
    } 
    this.buttonX = this.panelWidth - 80;
    this.targetX = this.panelX + 70;
    int i = this.panelY + 15 + (menuHeight + 2) / 2;
    this.items = new MenuSlot[4];
    for (byte b = 0; b < 4; b++) {
      this.items[b] = new MenuSlot();
      (this.items[b]).y = i;
      (this.items[b]).x = this.buttonX;
      (this.items[b]).width = menuHeight + 2;
      if (b == 1 || b == 2) {
        this.items[b].setInputMode(1);
      } else {
        this.items[b].setInputMode(0);
      } 
      (this.items[b]).selected = false;
      i += menuHeight + 4;
    } 
    (this.items[0]).selected = true;
    this.searchCommand = new MenuItem("Tìm kiếm", new SearchAction(this));
    this.closeCommand = new MenuItem("Đóng", new CloseAction(this));
    this.chooseCommand = new MenuItem("Chọn", new ChooseAction(this));
  }
  
  public final void leave() {
    this.centerButton = null;
    this.rightButton = null;
    this.leftButton = null;
    Notifier.screenStack.pop();
    this.parentScreen.onEnter();
  }
  
  public final void onUpdate() {
    this.parentScreen.onUpdate();
    for (byte b = 0; b < 4; b++) {
      MenuSlot menuSlot;
      if ((menuSlot = this.items[b]).currentX != this.targetX)
        menuSlot.currentX += this.targetX - menuSlot.currentX + 1 >> 1; 
      menuSlot.update();
    } 
  }
  
  public final void handleInput() {
    if (Notifier.pointerPressed)
      for (int i = this.items.length, b = 0; b < i; b++) {
        MenuSlot menuSlot;
        if (Notifier.hitTest((menuSlot = this.items[b]).currentX, menuSlot.y, menuSlot.x, menuSlot.width)) {
          this.selected = b;
          menuSlot.selected = true;
          if (b == 3) {
            this.rightButton = this.chooseCommand;
            continue;
          } 
          this.rightButton = menuSlot.action;
          continue;
        } 
        menuSlot.selected = false;
      }  
    if (Notifier.keys[2]) {
      this.selected--;
      if (this.selected < 0)
        this.selected = this.items.length - 1; 
    } else if (Notifier.keys[8]) {
      this.selected++;
      if (this.selected >= this.items.length)
        this.selected = 0; 
    } 
    if (Notifier.keys[2] || Notifier.keys[8]) {
      Notifier.clearKeys();
      for (int i = this.items.length, b = 0; b < i; b++) {
        MenuSlot menuSlot = this.items[b];
        if (this.selected == b) {
          menuSlot.selected = true;
          if (b == 3) {
            this.rightButton = this.chooseCommand;
            continue;
          } 
          this.rightButton = menuSlot.action;
        } 
        menuSlot.selected = (this.selected == b);
      } 
    } 
    super.handleInput();
  }
  
  public final void onCommand(int paramInt) {
    for (int i = this.items.length - 1, b = 0; b < i; b++) {
      if ((this.items[b]).selected)
        this.items[b].adjust(paramInt); 
    } 
    super.onCommand(paramInt);
  }
  
  public final void paint(Graphics paramGraphics) {
    this.parentScreen.paint(paramGraphics);
    paramGraphics.translate(-paramGraphics.getTranslateX(), -paramGraphics.getTranslateY());
    paramGraphics.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
    Painter.drawPanel(paramGraphics, this.panelX, this.panelY, this.panelWidth, this.panelHeight, 14830356, 5512199, 0);
    TextRenderer.drawText(paramGraphics, "Tìm bạn bè", this.panelX + this.panelWidth / 2, this.panelY + 5, 16711680, 0, 1);
    for (int i = this.labels.length, b = 0; b < i; b++)
      TextRenderer.drawText(paramGraphics, this.labels[b], this.panelX + 10, (this.items[b]).y + 4, 16776960, 0, 4); 
    for (int i = this.items.length, b = 0; b < i; b++)
      this.items[b].paint(paramGraphics); 
    super.paint(paramGraphics);
  }
  
  static MenuSlot[] getItems(FriendSearchScreen paramFriendSearchScreen) {
    return paramFriendSearchScreen.items;
  }
}
