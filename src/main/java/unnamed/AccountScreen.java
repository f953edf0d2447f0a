/*
 * Password-change form drawn as a panel over the screen it was opened from, with three text fields
 * for the old, new and repeated password. Each frame first updates and paints that parent screen,
 * then slides the fields into place and draws the panel on top. Focus moves with up/down or by
 * tapping, and the right button always follows the focused field's command. Raw key codes go to
 * the focused field, and close clears the text and re-enters the parent.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class AccountScreen extends GameScreen
{
   /**
    * Created lazily by getInstance; reset and close keep the same object for later uses.
    */
   private static AccountScreen instance;

   private InputField[] fields;
   private String[] fieldLabels;
   private int fieldWidth;
   private int fieldX;
   private int selectedField;
   private MenuItem closeCommand;
   private MenuItem changeCommand;
   /**
    * Used every frame by onUpdate and paint, and by close, so onEnter must run before the first
    * frame.
    */
   private GameScreen parentScreen;

   public static AccountScreen getInstance()
   {
      if (instance == null)
         instance = new AccountScreen();
      return instance;
   }

   public final void reset()
   {
      // Clears all three fields and then re-enters, which refocuses the first field.
      for (int i = 0; i < fields.length; i++)
         fields[i].setText("");
      onEnter();
   }

   public final void onEnter()
   {
      // Ignored when the screen is entered from itself, so reset keeps the original parent;
      // otherwise the screen would become its own parent and recurse in onUpdate and paint.
      if (Notifier.currentScreen != this)
         parentScreen = Notifier.currentScreen;
      selectedField = 0;
      for (int i = 0; i < fields.length; i++)
         fields[i].focused = i == 0;
      rightButton = fields[0].command;
      leftButton = closeCommand;
      centerButton = changeCommand;
      super.onEnter();
   }

   public AccountScreen()
   {
      selectedField = 0;
      fieldLabels = new String[]
      { "Mật khẩu cũ", "Mật khẩu mới", "Nhập lại" };
      // Screens wider than 160 get a centred panel of maxPanelWidth; narrower ones use the full
      // width from y = 10.
      if (Notifier.screenWidth > 160)
      {
         width = Notifier.maxPanelWidth;
         x = (Notifier.screenWidth - width) / 2;
         // Four rows of menuHeight + 2 plus 40 for the title and padding; for example, a
         // menuHeight of 14 gives 4*16+40 = 104.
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
      // field column starts after the widest label
      int labelWidth = 0;
      for (int i = 0; i < fieldLabels.length; i++)
         if (TextRenderer.font.stringWidth(fieldLabels[i]) > labelWidth)
            labelWidth = TextRenderer.font.stringWidth(fieldLabels[i]);
      // For example, x = 35, width 170 and a widest label of 70 give fieldX = 120 and fieldWidth =
      // 35+170-10-120 = 75.
      fieldX = x + labelWidth + 15;
      fieldWidth = x + width - 10 - fieldX;
      int fieldY = y + 15 + (menuHeight + 2) / 2;
      fields = new InputField[3];
      for (int index = 0; index < 3; index++)
      {
         fields[index] = new InputField();
         fields[index].y = fieldY;
         fields[index].width = fieldWidth;
         fields[index].height = menuHeight + 2;
         fields[index].setType(2);
         fields[index].focused = false;
         // Rows are menuHeight + 4 apart, two more than a field's height, which leaves a small
         // gap.
         fieldY += menuHeight + 4;
      }
      fields[0].focused = true;
      changeCommand = new MenuItem(Notifier.screenWidth > 160 ? "Đổi mật khẩu" : "Đổi", new ChangePasswordAction(this));
      closeCommand = new MenuItem("Đóng", new CloseAccountAction(this));
   }

   public final void close()
   {
      centerButton = null;
      rightButton = null;
      leftButton = null;
      for (int i = 0; i < fields.length; i++)
         fields[i].setText("");
      parentScreen.onEnter();
   }

   public final void onUpdate()
   {
      parentScreen.onUpdate();
      for (int i = 0; i < fields.length; i++)
      {
         InputField field = fields[i];
         // Slide each field halfway towards its target position each frame
         if (field.x != fieldX)
            field.x += fieldX - field.x + 1 >> 1;
         field.update();
      }
   }

   public final void handleInput()
   {
      // A tap on a field focuses it and unfocuses the others. A tap outside every field unfocuses
      // all of them but leaves selectedField and the right button as they were.
      if (Notifier.pointerPressed)
      {
         for (int i = 0; i < fields.length; i++)
         {
            InputField field = fields[i];
            if (Notifier.isPointerIn(field.x, field.y, field.width, field.height))
            {
               selectedField = i;
               field.focused = true;
               rightButton = field.command;
            }
            else
               field.focused = false;
         }
      }
      // Up and down wrap around: up from the first field goes to the third, and down from the
      // third goes to the first.
      if (Notifier.keys[2])
      {
         selectedField--;
         if (selectedField < 0)
            selectedField = fields.length - 1;
      }
      else if (Notifier.keys[8])
      {
         selectedField++;
         if (selectedField >= fields.length)
            selectedField = 0;
      }
      if (Notifier.keys[2] || Notifier.keys[8])
      {
         // Keys stay set until they are consumed, so without this a single press would keep moving
         // the focus every frame.
         Notifier.consumeKeys();
         for (int i = 0; i < fields.length; i++)
            fields[i].focused = selectedField == i;
         rightButton = fields[selectedField].command;
      }
      super.handleInput();
   }

   public final void onCommand(int keyCode)
   {
      // Every focused field gets the key; both focus paths keep just one field focused.
      for (int index = 0; index < fields.length; index++)
         if (fields[index].focused)
            fields[index].handleKey(keyCode);
      super.onCommand(keyCode);
   }

   public final void paint(Graphics graphics)
   {
      // The parent is drawn underneath, then the origin is reset and drawing is clipped to the
      // panel.
      parentScreen.paint(graphics);
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.setClip(x, y, width, height);
      OptionMenu.drawFramedRect(graphics, x, y, width, height, 14830356, 5512199, 0);
      TextRenderer.drawText(graphics, "Đổi mật khẩu", x + width / 2, y + 5, 16711680, 0, 1);
      for (int i = 0; i < fieldLabels.length; i++)
         TextRenderer.drawText(graphics, fieldLabels[i], x + 10, fields[i].y + 4, 16776960, 0, 4);
      for (int i = 0; i < fields.length; i++)
         fields[i].paint(graphics);
      super.paint(graphics);
   }

   /**
    * Lets the actions created in the constructor read the fields.
    */
   static InputField[] getFields(AccountScreen screen)
   {
      return screen.fields;
   }
}
