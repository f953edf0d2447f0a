/*
 * Modal panel for selling an item. It remembers the screen shown when it was entered, updates and
 * draws that screen underneath itself, and returns to it through onHide. A digit-only quantity
 * field takes keys while focused, with the sell command in the centre and close on the left. The
 * singleton is built lazily and laid out once from the screen size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class ItemSellScreen extends GameScreen
{
	private static ItemSellScreen instance;

	private InputField quantityField;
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
		// parentScreen is set here, so onEnter must run before onUpdate, paint or onHide, which
		// all use it.
		parentScreen = Notifier.currentScreen;
		rightButton = quantityField.command;
		quantityField.focused = true;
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
		// Screens wider than 160 pixels get a centred panel of maxPanelWidth; narrower ones use
		// the full width at y 10.
		if (Notifier.screenWidth > 160)
		{
			width = Notifier.maxPanelWidth;
			x = (Notifier.screenWidth - width) / 2;
			// With menuHeight 20, the height is 4 * 22 + 10 + 30 = 128.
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
		// The field starts at x 0 and slides to panelX, 70 pixels into the panel, leaving room for
		// its label.
		panelWidth = width - 80;
		panelX = x + 70;
		int fieldY = y + 15 + (menuHeight + 2) / 2;
		quantityField = new InputField();
		quantityField.y = fieldY;
		quantityField.width = panelWidth;
		quantityField.height = menuHeight + 2;
		quantityField.setType(1);
		quantityField.focused = true;
		sellCommand = new MenuItem("Bán vật phẩm", new ConfirmSellAction(this));
		closeCommand = new MenuItem("Đóng", new CloseItemSellAction(this));
	}

	/**
	 * Clears all three soft buttons and stops scrolling before handing control back to the parent
	 * through its onEnter.
	 */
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
		// Each step adds (gap + 1) >> 1: from 0 toward 100 the moves are 50, 25, 13, 6, 3, 2 and
		// 1, so the field lands exactly on panelX.
		InputField quantityInput = quantityField;
		// Slide the panel halfway towards its target position each frame
		if (quantityInput.x != panelX)
			quantityInput.x += panelX - quantityInput.x + 1 >> 1;
		quantityInput.update();
	}

	public final void handleInput()
	{
		// A touch focuses the field only when pressed inside it, also making its enter command the
		// right button; without a touch the field stays focused.
		if (Notifier.pointerPressed)
		{
			InputField quantityInput = quantityField;
			if (Notifier.isPointerIn(quantityInput.x, quantityInput.y, quantityInput.width, quantityInput.height))
			{
				quantityInput.focused = true;
				rightButton = quantityInput.command;
			}
			else
				quantityInput.focused = false;
		}
		else
			quantityField.focused = true;
		super.handleInput();
	}

	public final void onCommand(int keyCode)
	{
		// Keys reach the field only while it is focused, before the base screen handles them.
		if (quantityField.focused)
			quantityField.handleKey(keyCode);
		super.onCommand(keyCode);
	}

	public final void paint(Graphics graphics)
	{
		parentScreen.paint(graphics);
		// Resets any translation left by the parent's paint so the panel draws in screen
		// coordinates.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(x, y, width, height);
		OptionMenu.drawFramedRect(graphics, x, y, width, height, 14830356, 5512199, 0);
		TextRenderer.drawText(graphics, "Bán vật phẩm", x + width / 2, y + 5, 16711680, 0, 1);
		TextRenderer.drawText(graphics, tabLabels[0], x + 10, y + 25 + (menuHeight + 2) / 2 + 0 * (menuHeight + 4) - 4, 16776960, 0, 4);
		TextRenderer.drawText(graphics, "Vật phẩm : ", x + 10, y + 25 + (menuHeight + 2) / 2 + 1 * (menuHeight + 4) + 3, 16776960, 0, 4);
		TextRenderer.drawText(graphics, sellItemName, quantityField.x, y + 25 + (menuHeight + 2) / 2 + 1 * (menuHeight + 4) + 3, 16776960, 0, 4);
		quantityField.paint(graphics);
		super.paint(graphics);
	}

	/**
	 * Returns the screen's quantity field to callers outside the class.
	 */
	static InputField getListPanel(ItemSellScreen screen)
	{
		return screen.quantityField;
	}
}
