/*
 * A singleton modal panel for gifting an item to a friend, drawn over whichever screen was current
 * when it opened. onEnter records that parent screen and resets focus to the first field. onUpdate
 * and paint call the parent first, so the parent keeps running and showing underneath, then slide
 * the two input fields into place and draw the panel. handleInput moves focus by pointer or by key
 * flags 2 and 8, onCommand feeds keys to the focused field, and leave hands control back to the
 * parent. The public gift fields start at -1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FriendGiftScreen extends GameScreen
{
    /**
     * Created lazily by getInstance, although the constructor is also public.
     */
    private static FriendGiftScreen instance;
    /**
     * Two fields: index 0 is type 0 for the name row and index 1 is type 1 for the quantity row.
     * The third label has no field; that row shows itemName instead.
     */
    private InputField[] slots;
    private String[] labels;
    public String itemName;
    public int giftItemKind;
    public int giftItemId;
    public int giftQuantity;
    private int slotWidth;
    private int targetX;
    /**
     * Index of the focused field. handleInput keeps each field's focused flag in step with it.
     */
    private int focusIndex;
    private MenuItem closeCommand;
    private MenuItem friendsCommand;
    private GameScreen parentScreen;

    public static FriendGiftScreen getInstance() { if(instance == null) instance = new FriendGiftScreen(); return instance; }

    public final void onEnter()
    {
        // leave, onUpdate and paint all use parentScreen, so onEnter must run before any of them.
        parentScreen = main.Notifier.currentScreen;
        rightButton = slots[0].command;
        slots[0].focused = true;
        for(int i = 1; i < slots.length; i++) slots[i].focused = false;
        leftButton = closeCommand; focusIndex = 0;
        centerButton = friendsCommand;
        super.onEnter();
    }

    public FriendGiftScreen()
    {
        giftItemId = -1;
        giftQuantity = -1;
        focusIndex = 0;
        giftItemKind = -1;
        labels = (new String[] {
            "Tên bạn", "Số lượng", "Vật phẩm"
        });
        // Wider screens get a centred panel maxPanelWidth wide. Narrow screens fill the full width
        // at y 10. Either way the height is four rows of menuHeight+2 plus 40.
        if(main.Notifier.screenWidth > 160)
        {
            width = main.Notifier.maxPanelWidth;
            x = (main.Notifier.screenWidth - width) / 2;
            height = 4 * (menuHeight + 2) + 10 + 30;
            y = ((main.Notifier.screenHeight - height) / 2);
        } else
        {
            width = main.Notifier.screenWidth;
            x = 0;
            height = 4 * (menuHeight + 2) + 10 + 30;
            y = 10;
        }
        // The fields' x is never set here; onUpdate slides each field toward targetX.
        slotWidth = width - 80;
        targetX = x + 70;
        // With menuHeight 20 the first field sits at y+26 and the second at y+50, because rows
        // step by menuHeight+4.
        int rowY = y + 15 + (menuHeight + 2) / 2;
        slots = new InputField[2];
        for(int i = 0; i < 2; i++)
        {
            slots[i] = new InputField();
            slots[i].y = rowY;
            slots[i].width = slotWidth;
            slots[i].height = menuHeight + 2;
            if(i == 1) slots[1].setType(1);
            else
                slots[0].setType(0);
            slots[i].focused = false;
            rowY += menuHeight + 4;
        }

        slots[0].focused = true;
        friendsCommand = new MenuItem("Tặng bạn bè", new GiftAction(this));
        closeCommand = new MenuItem("Đóng", new CloseGiftAction(this));
    }

    public final void leave()
    {
        centerButton = null;
        rightButton = null;
        leftButton = null;
        focusIndex = 0;
        main.Notifier.scrollController.stop();
        // Returns to the screen saved by onEnter.
        parentScreen.onEnter();
    }

    public final void onUpdate()
    {
        parentScreen.onUpdate();
        for(int i = 0; i < slots.length; i++)
        {
            // The +1 rounds each rightward step up, so x lands on targetX. Moving from 0 to 70, x
            // goes 35, 53, 62, 66, 68, 69, 70.
            InputField field = slots[i];
            // slide each field halfway towards its target column per frame
            if(field.x != targetX)
                field.x += ((targetX - field.x) + 1) >> 1;
            field.update();
        }

    }

    public final void handleInput()
    {
        // A tap focuses the field under it and unfocuses the others. A tap outside every field
        // unfocuses all of them but leaves focusIndex unchanged.
        if(main.Notifier.pointerPressed)
        {
            for(int i = 0; i < slots.length; i++)
            {
                InputField field = slots[i];
                if(main.Notifier.isPointerIn(field.x, field.y, field.width, field.height))
                {
                    focusIndex = i;
                    field.focused = true;
                    rightButton = field.command;
                } else
                {
                    field.focused = false;
                }
            }

        }
        // Key flags 2 and 8 step focus backward and forward, wrapping at both ends.
        if(main.Notifier.keys[2])
        {
            focusIndex--;
            if(focusIndex < 0) focusIndex = slots.length - 1;
        } else if(main.Notifier.keys[8])
        {
            focusIndex++;
            if(focusIndex >= slots.length) focusIndex = 0;
        }
        // After a key move, every field's focused flag is reset to match focusIndex, and the right
        // button gets the focused field's command.
        if(main.Notifier.keys[2] || main.Notifier.keys[8])
        {
            main.Notifier.consumeKeys();
            for(int j = 0; j < slots.length; j++)
            {
                InputField field = slots[j];
                if(focusIndex == j)
                {
                    field.focused = true;
                    rightButton = field.command;
                }
                field.focused = focusIndex == j;
            }

        }
        super.handleInput();
    }

    public final void onCommand(int keyCode)
    {
        // The fields' focused flags decide which field gets the key, not focusIndex.
        for(int j = 0; j < slots.length; j++)
            if(slots[j].focused)
                slots[j].handleKey(keyCode);

        super.onCommand(keyCode);
    }

    public final void paint(Graphics graphics)
    {
        parentScreen.paint(graphics);
        // Clears any translation left by the parent's paint, so the panel draws in screen
        // coordinates clipped to itself.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(x, y, width, height);
        OptionMenu.drawFramedRect(graphics, x, y, width, height, 0xe24b14, 0x541c07, 0);
        TextRenderer.drawText(graphics, "Tặng bạn bè", x + width / 2, y + 5, 0xff0000, 0, 1);
        // Label rows start 10 px below the field rows (y+25 against y+15). Row 2 draws a fixed
        // label, and itemName at the first field's x.
        for(int i = 0; i < labels.length; i++)
            if(i < 2)
            {
                TextRenderer.drawText(graphics, labels[i], x + 10, y + 25 + (menuHeight + 2) / 2 + i * (menuHeight + 4), 0xffff00, 0, 4);
            } else
            {
                TextRenderer.drawText(graphics, "Vật phẩm : ", x + 10, y + 25 + (menuHeight + 2) / 2 + i * (menuHeight + 4), 0xffff00, 0, 4);
                TextRenderer.drawText(graphics, itemName, slots[0].x, y + 25 + (menuHeight + 2) / 2 + i * (menuHeight + 4), 0xffff00, 0, 4);
            }

        for(int j = 0; j < slots.length; j++)
            slots[j].paint(graphics);

        super.paint(graphics);
    }

    /**
     * Static accessor for the private fields array, usable from the same package.
     */
    static InputField[] getSlots(FriendGiftScreen screen)
    {
        return screen.slots;
    }
}
