/*
 * Editable profile panel over the current screen, with rows for name, status, mobile, gender,
 * friend-request choice and an avatar link. openProfile copies a player's data into the fields and
 * enters. Keys and taps move focus and switch the right softkey to that row's command. The first
 * three rows take typed keys, and close returns to the parent. Static accessors expose the fields
 * and player to other classes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class ProfileScreen extends GameScreen
{
   private static ProfileScreen instance;

   private InputField[] fields;
   private String[] fieldLabels;
   private int fieldWidth;
   private int fieldX;
   private int selectedField;
   private PlayerData player;
   public boolean avatarMode;
   private MenuItem closeCommand;
   private MenuItem saveCommand;
   private MenuItem genderCommand;
   private MenuItem agreeCommand;
   private MenuItem avatarCommand;
   private GameScreen parentScreen;

   public static ProfileScreen getInstance()
   {
      if (instance == null)
         instance = new ProfileScreen();
      return instance;
   }

   public final void openProfile(PlayerData profilePlayer)
   {
      player = profilePlayer;
      // Gender code 1 shows "Nữ" and any other value "Nam"; friend policy 1 shows "Không Đồng ý"
      // and others "Đồng ý".
      fields[0].setText(player.profileName);
      fields[1].setText(player.statusText);
      fields[2].setText(player.mobileNumber);
      fields[3].setText(player.genderCode == 1 ? "Nữ" : "Nam");
      fields[4].setText(player.friendRequestPolicy == 1 ? "Không Đồng ý" : "Đồng ý");
      onEnter();
   }

   public final void onEnter()
   {
      if (Notifier.currentScreen != this)
         parentScreen = Notifier.currentScreen;
      // Each entry starts on the first row, which is why the right softkey is set to that field's
      // command.
      selectedField = 0;
      for (int i = 0; i < fields.length; i++)
         fields[i].focused = i == 0;
      rightButton = fields[0].command;
      leftButton = closeCommand;
      centerButton = saveCommand;
      super.onEnter();
   }

   public ProfileScreen()
   {
      selectedField = 0;
      // the last row has no field: it leads to the avatar storage
      fieldLabels = new String[]
      { "Họ tên", "Trạng thái", "Mobile", "Giới tính", "Kết bạn", "Avatar" };
      // With menuHeight 20 this gives 7 * 24 + 20 = 188.
      height = 7 * (menuHeight + 4) + 20;
      if (Notifier.screenWidth > 160)
      {
         width = Notifier.maxPanelWidth;
         x = (Notifier.screenWidth - width) / 2;
         y = (Notifier.screenHeight - height) / 2;
      }
      else
      {
         width = Notifier.screenWidth;
         x = 0;
         // On narrow screens the panel is full width and placed 10 from the top instead of
         // centred.
         y = 10;
      }
      // field column starts after the widest label
      int labelWidth = 0;
      for (int i = 0; i < fieldLabels.length; i++)
         if (TextRenderer.font.stringWidth(fieldLabels[i]) > labelWidth)
            labelWidth = TextRenderer.font.stringWidth(fieldLabels[i]);
      fieldX = x + labelWidth + 15;
      // Fields stretch from after the labels to 10 pixels short of the panel's right edge.
      fieldWidth = x + width - 10 - fieldX;
      // Rows step by menuHeight + 4. With menuHeight 20 and y 40, they sit at 66, 90, 114 and so
      // on.
      int fieldY = y + 15 + (menuHeight + 2) / 2;
      fields = new InputField[6];
      for (int index = 0; index < 6; index++)
      {
         fields[index] = new InputField();
         fields[index].y = fieldY;
         fields[index].width = fieldWidth;
         fields[index].height = menuHeight + 2;
         fields[index].focused = false;
         fieldY += menuHeight + 4;
      }
      // The mobile field gets input type 1, and the avatar row shows fixed text instead of player
      // data.
      fields[2].setType(1);
      fields[5].setText("Đổi avatar");
      fields[0].focused = true;
      saveCommand = new MenuItem("Cập nhật", new SaveProfileAction(this));
      closeCommand = new MenuItem("Đóng", new CloseProfileAction(this));
      genderCommand = new MenuItem("Chọn", new GenderSelectAction(this));
      agreeCommand = new MenuItem("Chọn", new AgreeDialogAction(this));
      avatarCommand = new MenuItem("Chọn", new AvatarChangeAction(this));
   }

   /**
    * Clears all three softkeys and enters the parent that onEnter recorded.
    */
   public final void close()
   {
      centerButton = null;
      rightButton = null;
      leftButton = null;
      parentScreen.onEnter();
   }

   // rows 3 and 4 open a chooser, row 5 the avatar storage; the others are typed in
   private MenuItem commandOf(int row)
   {
      if (row == 3)
         return genderCommand;
      if (row == 4)
         return agreeCommand;
      if (row == 5)
         return avatarCommand;
      return fields[row].command;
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
      // A tap focuses the row under the pointer and unfocuses the rest. A tap outside every row
      // leaves none focused but keeps selectedField and the softkey.
      if (Notifier.pointerPressed)
      {
         for (int i = 0; i < fields.length; i++)
         {
            InputField field = fields[i];
            if (Notifier.isPointerIn(field.x, field.y, field.width, field.height))
            {
               selectedField = i;
               field.focused = true;
               rightButton = commandOf(i);
            }
            else
               field.focused = false;
         }
      }
      if (Notifier.keys[2])
      {
         // Up from the first row wraps to the last, and down from the last wraps to the first.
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
      // Focus and the right softkey follow selectedField only after a key move; the keys are then
      // consumed.
      if (Notifier.keys[2] || Notifier.keys[8])
      {
         Notifier.consumeKeys();
         for (int i = 0; i < fields.length; i++)
            fields[i].focused = selectedField == i;
         rightButton = commandOf(selectedField);
      }
      super.handleInput();
   }

   public final void onCommand(int keyCode)
   {
      // Only the name, status and mobile fields receive key codes.
      for (int index = 0; index < 3; index++)
         if (fields[index].focused)
            fields[index].handleKey(keyCode);
      super.onCommand(keyCode);
   }

   public final void paint(Graphics graphics)
   {
      parentScreen.paint(graphics);
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.setClip(x, y, width, height);
      OptionMenu.drawFramedRect(graphics, x, y, width, height, 14830356, 5512199, 0);
      TextRenderer.drawText(graphics, "Cá Nhân", x + width / 2, y + 5, 16711680, 0, 1);
      // Labels line up with their fields by index; both arrays hold six entries.
      for (int i = 0; i < fieldLabels.length; i++)
         TextRenderer.drawText(graphics, fieldLabels[i], x + 10, fields[i].y + 4, 16776960, 0, 4);
      for (int i = 0; i < fields.length; i++)
         fields[i].paint(graphics);
      super.paint(graphics);
   }

   /**
    * Static accessor to the private fields for code outside this class.
    */
   static InputField[] getFields(ProfileScreen screen)
   {
      return screen.fields;
   }

   static PlayerData getPlayer(ProfileScreen screen)
   {
      return screen.player;
   }
}
