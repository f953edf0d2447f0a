package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class ItemSellScreen extends GameScreen
{
	private static ItemSellScreen instance;

	private InputField listPanel;
	private String[] tabLabels;
	public String sellItemName;
	public int sellItemKind;
	public int sellItemId;
	public int quantity;
	private int panelWidth;
	private int panelX;
	private MenuItem closeCommand;
	private MenuItem sellCommand;
	private GameScreen parentScreen;

	public static ItemSellScreen getInstance()
	{
		if (instance == null)
			instance = new ItemSellScreen();
		return instance;
	}

	public final void onEnter()
	{
		parentScreen = Notifier.currentScreen;
		rightButton = listPanel.command;
		listPanel.focused = true;
		leftButton = closeCommand;
		centerButton = sellCommand;
		super.onEnter();
	}

	public ItemSellScreen()
	{
		tabLabels = new String[]
		{ "Số lượng", "Vật phẩm" };
		sellItemKind = -1;
		sellItemId = -1;
		quantity = -1;
		if (Notifier.screenWidth > 160)
		{
			width = Notifier.maxPanelWidth;
			x = (Notifier.screenWidth - width) / 2;
			height = 4 * (menuHeight + 2) + 10 + 30;
			y = (Notifier.screenHeight - height) / 2;
		}
		else
		{
			width = Notifier.screenWidth;
			x = 0;
			height = 4 * (menuHeight + 2) + 10 + 30;
			y = 10;
		}
		panelWidth = width - 80;
		panelX = x + 70;
		int i = y + 15 + (menuHeight + 2) / 2;
		listPanel = new InputField();
		listPanel.y = i;
		listPanel.width = panelWidth;
		listPanel.height = menuHeight + 2;
		listPanel.setType(1);
		listPanel.focused = true;
		sellCommand = new MenuItem("Bán vật phẩm", new ConfirmSellAction(this));
		closeCommand = new MenuItem("Đóng", new CloseItemSellAction(this));
	}

	public final void onHide()
	{
		centerButton = null;
		rightButton = null;
		leftButton = null;
		Notifier.scrollController.stop();
		parentScreen.onEnter();
	}

	public final void onUpdate()
	{
		parentScreen.onUpdate();
		InputField listpanel = listPanel;
		// Slide the panel halfway towards its target position each frame
		if (listpanel.x != panelX)
			listpanel.x += panelX - listpanel.x + 1 >> 1;
		listpanel.update();
	}

	public final void handleInput()
	{
		if (Notifier.pointerPressed)
		{
			InputField listpanel = listPanel;
			if (Notifier.isPointerIn(listpanel.x, listpanel.y, listpanel.width, listpanel.height))
			{
				listpanel.focused = true;
				rightButton = listpanel.command;
			}
			else
				listpanel.focused = false;
		}
		else
			listPanel.focused = true;
		super.handleInput();
	}

	public final void onCommand(int i)
	{
		if (listPanel.focused)
			listPanel.handleKey(i);
		super.onCommand(i);
	}

	public final void paint(Graphics graphics)
	{
		parentScreen.paint(graphics);
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(x, y, width, height);
		OptionMenu.drawFramedRect(graphics, x, y, width, height, 14830356, 5512199, 0);
		TextRenderer.drawText(graphics, "Bán vật phẩm", x + width / 2, y + 5, 16711680, 0, 1);
		TextRenderer.drawText(graphics, tabLabels[0], x + 10, y + 25 + (menuHeight + 2) / 2 + 0 * (menuHeight + 4) - 4, 16776960, 0, 4);
		TextRenderer.drawText(graphics, "Vật phẩm : ", x + 10, y + 25 + (menuHeight + 2) / 2 + 1 * (menuHeight + 4) + 3, 16776960, 0, 4);
		TextRenderer.drawText(graphics, sellItemName, listPanel.x, y + 25 + (menuHeight + 2) / 2 + 1 * (menuHeight + 4) + 3, 16776960, 0, 4);
		listPanel.paint(graphics);
		super.paint(graphics);
	}

	static InputField getListPanel(ItemSellScreen screen)
	{
		return screen.listPanel;
	}
}
