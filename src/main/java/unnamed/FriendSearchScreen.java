/*
 * A search form drawn as a panel over the screen that was current when it opened. Its four input
 * fields are name, level, gold and gender, and each slides toward targetX on every update. Taps or
 * keys 2 and 8 move the focus, and the right soft button changes with the focused field. onEnter
 * records the parent screen and sets the three soft buttons; leave clears them and re-enters the
 * parent, so the two calls must stay paired.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class FriendSearchScreen extends GameScreen {
  static FriendSearchScreen instance;
  
  private InputField[] items;
  
  /**
   * Labels are painted beside the field with the same index, so their order must match the items
   * array.
   */
  private String[] labels = new String[] { "Tên", "Cấp độ", "Gold", "Giới tính" };
  
  private int buttonX;
  
  /**
   * Index of the focused field, kept within 0..3 and wrapping at both ends.
   */
  int selected = 0;
  
  /**
   * Left edge the fields slide toward: 70 pixels right of the panel.
   */
  private int targetX;
  
  private MenuItem closeCommand;
  
  private MenuItem searchCommand;
  
  private MenuItem chooseCommand;
  
  private GameScreen parentScreen;
  
  public final void onEnter() {
    this.parentScreen = Notifier.currentScreen;
    this.rightButton = (this.items[0]).command;
    this.leftButton = this.closeCommand;
    this.centerButton = this.searchCommand;
    // The gender field is reset to the default "Nam" each time the form opens, since typed keys
    // never reach it.
    this.items[3].setText("Nam");
    super.onEnter();
  }
  
  public FriendSearchScreen() {
    if (Notifier.screenWidth > 160) {
      this.panelWidth = Notifier.maxPanelWidth;
      this.panelX = (Notifier.screenWidth - this.panelWidth) / 2;
      // Four rows of menuHeight + 2 plus 40 for the title and margins; with menuHeight 20 this is
      // 128.
      this.panelHeight = 4 * (menuHeight + 2) + 10 + 30;
      this.panelY = (Notifier.screenHeight - this.panelHeight) / 2;
    } else {
      this.panelWidth = Notifier.screenWidth;
      this.panelX = 0;
      this.panelHeight = 4 * (menuHeight + 2) + 10 + 30;
      this.panelY = 10;
    } 
    // Used as the width of every field, leaving 80 pixels of the panel for the labels.
    this.buttonX = this.panelWidth - 80;
    this.targetX = this.panelX + 70;
    // With menuHeight 20 the first field sits at panelY + 26, and each later one is 24 lower:
    // field height 22 plus a 2-pixel gap.
    int fieldY = this.panelY + 15 + (menuHeight + 2) / 2;
    this.items = new InputField[4];
    for (byte b = 0; b < 4; b++) {
      this.items[b] = new InputField();
      (this.items[b]).y = fieldY;
      (this.items[b]).width = this.buttonX;
      (this.items[b]).height = menuHeight + 2;
      // The level and gold fields get type 1; name and gender get type 0.
      if (b == 1 || b == 2) {
        this.items[b].setType(1);
      } else {
        this.items[b].setType(0);
      } 
      (this.items[b]).focused = false;
      fieldY += menuHeight + 4;
    } 
    (this.items[0]).focused = true;
    this.searchCommand = new MenuItem("Tìm kiếm", new SearchFriendCommand(this));
    this.closeCommand = new MenuItem("Đóng", new CloseFriendSearchAction(this));
    this.chooseCommand = new MenuItem("Chọn", new SearchGenderAction(this));
  }
  
  public final void leave() {
    this.centerButton = null;
    this.rightButton = null;
    this.leftButton = null;
    Notifier.scrollController.stop();
    this.parentScreen.onEnter();
  }
  
  public final void onUpdate() {
    this.parentScreen.onUpdate();
    for (byte b = 0; b < 4; b++) {
      InputField searchField;
      if ((searchField = this.items[b]).x != this.targetX)
        searchField.x += this.targetX - searchField.x + 1 >> 1; 
      searchField.update();
    } 
  }
  
  public final void handleInput() {
    if (Notifier.pointerPressed)
      for (int fieldCount = this.items.length, b = 0; b < fieldCount; b++) {
        InputField searchField;
        // A tapped field gains focus and sets the right button; continue skips the unfocus line
        // below, so every untapped field loses focus.
        if (Notifier.isPointerIn((searchField = this.items[b]).x, searchField.y, searchField.width, searchField.height)) {
          this.selected = b;
          searchField.focused = true;
          // The gender field has no typed input, so its right button is the choose command that
          // opens the gender selection.
          if (b == 3) {
            this.rightButton = this.chooseCommand;
            continue;
          } 
          this.rightButton = searchField.command;
          continue;
        } 
        searchField.focused = false;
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
      // Clears the key state before super.handleInput runs, so the base class does not act on the
      // same press.
      Notifier.consumeKeys();
      for (int fieldCount = this.items.length, b = 0; b < fieldCount; b++) {
        InputField searchField = this.items[b];
        if (this.selected == b) {
          searchField.focused = true;
          if (b == 3) {
            this.rightButton = this.chooseCommand;
            continue;
          } 
          this.rightButton = searchField.command;
        } 
        // The gender case skips this line via continue, but its focus was already set above; every
        // other field ends up focused only if selected.
        searchField.focused = (this.selected == b);
      } 
    } 
    super.handleInput();
  }
  
  public final void onCommand(int keyCode) {
    // The bound length - 1 leaves out the gender field, so typed keys go only to name, level and
    // gold.
    for (int textFieldCount = this.items.length - 1, b = 0; b < textFieldCount; b++) {
      if ((this.items[b]).focused)
        this.items[b].handleKey(keyCode); 
    } 
    super.onCommand(keyCode);
  }
  
  public final void paint(Graphics screenGraphics) {
    this.parentScreen.paint(screenGraphics);
    // Resets any translation left by the parent's paint, so the panel is drawn in absolute screen
    // coordinates.
    screenGraphics.translate(-screenGraphics.getTranslateX(), -screenGraphics.getTranslateY());
    screenGraphics.setClip(this.panelX, this.panelY, this.panelWidth, this.panelHeight);
    OptionMenu.drawFramedRect(screenGraphics, this.panelX, this.panelY, this.panelWidth, this.panelHeight, 14830356, 5512199, 0);
    TextRenderer.drawText(screenGraphics, "Tìm bạn bè", this.panelX + this.panelWidth / 2, this.panelY + 5, 16711680, 0, 1);
    for (int labelCount = this.labels.length, b = 0; b < labelCount; b++)
      TextRenderer.drawText(screenGraphics, this.labels[b], this.panelX + 10, (this.items[b]).y + 4, 16776960, 0, 4); 
    for (int fieldCount = this.items.length, b = 0; b < fieldCount; b++)
      this.items[b].paint(screenGraphics); 
    super.paint(screenGraphics);
  }
  
  /**
   * Static accessor that lets the command actions read the field values.
   */
  static InputField[] getItems(FriendSearchScreen searchScreen) {
    return searchScreen.items;
  }
}
