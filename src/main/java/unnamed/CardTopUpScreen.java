/*
 * Modal card top-up panel with three input fields drawn over whichever screen was current when it
 * opened. getInstance lazily creates one shared instance and clears the first field on each call.
 * onEnter records the parent screen and wires the soft buttons, and onHide restores the parent.
 * Each frame, onUpdate updates the parent and slides the fields toward panelX. handleInput moves
 * focus by pointer or keys, and onCommand forwards keys to a focused text field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class CardTopUpScreen extends GameScreen
{
	private static CardTopUpScreen instance;

	private InputField[] cardFields;
	private String[] fieldLabels;
	private int panelWidth;
	private int panelX;
	/**
	 * Index 0 to 2 of the focused field; key moves wrap past either end.
	 */
	private int selectedField;
	private MenuItem closeCommand;
	private MenuItem topUpCommand;
	private MenuItem chooseCommand;
	/**
	 * Captured in onEnter; onUpdate, paint and onHide all delegate to it, so onEnter must run
	 * before them.
	 */
	private GameScreen parentScreen;

	public static CardTopUpScreen getInstance()
	{
		if (instance == null)
			instance = new CardTopUpScreen();
		InputField listpanel;
		(listpanel = (instance).cardFields[0]).setText("");
		return instance;
	}

	public final void onEnter()
	{
		parentScreen = Notifier.currentScreen;
		rightButton = cardFields[0].command;
		leftButton = closeCommand;
		centerButton = topUpCommand;
		// The card type field is reset to its default text each time the panel opens.
		cardFields[2].setText("Mobiphone");
		super.onEnter();
	}

	public CardTopUpScreen()
	{
		selectedField = 0;
		fieldLabels = new String[]
		{ "Mã số thẻ", "Số series", "Loại thẻ" };
		// Wide screens center the panel; narrow ones use full width at y=10. Height is
		// 4*(menuHeight+2)+40, e.g. menuHeight 20 gives 128.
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
		// Fields start 70 px right of the panel edge, leaving room for labels drawn at x+10, and
		// end 10 px before the right edge.
		panelWidth = width - 80;
		panelX = x + 70;
		// The first field is 15 px plus half a row below the top; each next field is menuHeight+4
		// lower.
		int i = y + 15 + (menuHeight + 2) / 2;
		cardFields = new InputField[3];
		for (int index = 0; index < 3; index++)
		{
			cardFields[index] = new InputField();
			cardFields[index].y = i;
			cardFields[index].width = panelWidth;
			cardFields[index].height = menuHeight + 2;
			if (index == 0)
				cardFields[0].setType(1);
			cardFields[index].focused = false;
			i += menuHeight + 4;
		}
		cardFields[0].focused = true;
		topUpCommand = new MenuItem(Notifier.screenWidth > 160 ? "Nạp tiền thẻ cào" : "Nạp thẻ", new TopUpAction(this));
		closeCommand = new MenuItem("Đóng", new ActionTarget(this));
		chooseCommand = new MenuItem("Chọn", new CarrierSelectAction(this));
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
		int i = 0;
		int count = 3;
		for (; i < count; i++)
		{
			InputField listpanel;
			// Slide each field halfway towards its target position each frame
			if ((listpanel = cardFields[i]).x != panelX)
				listpanel.x += panelX - listpanel.x + 1 >> 1;
			listpanel.update();
		}
	}

	public final void handleInput()
	{
		if (Notifier.pointerPressed)
		{
			int i = 0;
			int length = cardFields.length;
			for (; i < length; i++)
			{
				InputField listpanel;
				// The field under the pointer takes focus and all others lose it; the card type
				// field maps the right button to chooseCommand.
				if (Notifier.isPointerIn((listpanel = cardFields[i]).x, listpanel.y, listpanel.width, listpanel.height))
				{
					selectedField = i;
					listpanel.focused = true;
					if (i == 2)
						rightButton = chooseCommand;
					else
						rightButton = listpanel.command;
				}
				else
					listpanel.focused = false;
			}
		}
		// Key indices 2 and 8 move focus backward and forward with wraparound, e.g. backward from
		// 0 goes to 2.
		if (Notifier.keys[2])
		{
			selectedField--;
			if (selectedField < 0)
				selectedField = cardFields.length - 1;
		}
		else if (Notifier.keys[8])
		{
			selectedField++;
			if (selectedField >= cardFields.length)
				selectedField = 0;
		}
		if (Notifier.keys[2] || Notifier.keys[8])
		{
			Notifier.consumeKeys();
			int i = 0;
			int length = cardFields.length;
			for (; i < length; i++)
			{
				InputField listpanel = cardFields[i];
				if (selectedField == i)
				{
					listpanel.focused = true;
					// The card type field opens a chooser instead of text input
					if (i == 2)
						rightButton = chooseCommand;
					else
						rightButton = listpanel.command;
				}
				// Reassigned for every field, so exactly one field ends up focused.
				listpanel.focused = selectedField == i;
			}
		}
		super.handleInput();
	}

	public final void onCommand(int i)
	{
		int index = 0;
		// The loop stops before the last field, so key presses never reach the card type field.
		int count = cardFields.length - 1;
		for (; index < count; index++)
			if (cardFields[index].focused)
				cardFields[index].handleKey(i);
		super.onCommand(i);
	}

	public final void paint(Graphics graphics)
	{
		// The parent is drawn first, then the translation is reset so the panel draws in absolute
		// coordinates, clipped to its bounds.
		parentScreen.paint(graphics);
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(x, y, width, height);
		OptionMenu.drawFramedRect(graphics, x, y, width, height, 14830356, 5512199, 0);
		TextRenderer.drawText(graphics, "Nạp Tiền", x + width / 2, y + 5, 16711680, 0, 1);
		int i = 0;
		int count = fieldLabels.length;
		for (; i < count; i++)
			TextRenderer.drawText(graphics, fieldLabels[i], x + 10, cardFields[i].y + 4, 16776960, 0, 4);
		i = 0;
		count = cardFields.length;
		for (; i < count; i++)
			cardFields[i].paint(graphics);
		super.paint(graphics);
	}

	/**
	 * Lets the top-up actions read the fields, e.g. ApplyTradeAction takes field 0's text.
	 */
	static InputField[] getCardFields(CardTopUpScreen screen)
	{
		return screen.cardFields;
	}
}
