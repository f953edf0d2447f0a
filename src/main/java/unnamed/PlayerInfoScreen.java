/*
 * Modal card over the current screen showing a player's name, avatar, level, Gold and Dina values
 * and wrapped status. showPlayer lays out and sizes the card, then enters. Painting and updating
 * pass through the parent, and the close command returns to it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class PlayerInfoScreen extends GameScreen
{
   private static PlayerInfoScreen instance;

   private PlayerData player;
   private String[] statusLines;
   private int lineHeight;
   private int statusY;
   private MenuItem closeCommand;
   private GameScreen parentScreen;

   public static PlayerInfoScreen getInstance()
   {
      if (instance == null)
         instance = new PlayerInfoScreen();
      return instance;
   }

   public PlayerInfoScreen()
   {
      if (Notifier.screenWidth > 160)
      {
         width = Notifier.maxPanelWidth;
         x = (Notifier.screenWidth - width) / 2;
      }
      else
      {
         width = Notifier.screenWidth;
         x = 0;
      }
      closeCommand = new MenuItem("Đóng", new ClosePlayerInfoAction(this));
   }

   public final void showPlayer(PlayerData playerdata)
   {
      player = playerdata;
      lineHeight = TextRenderer.font.getHeight() + 2;
      // A null or empty status gives no status lines.
      if (player.statusText != null && player.statusText.length() > 0)
         statusLines = TextRenderer.wrap(player.statusText, width - 20);
      else
         statusLines = new String[0];
      // These are the status rows left after the title, three stat rows and margins; extra lines
      // are cut, and a negative count keeps none. For example, screen 320, margin 30 and
      // lineHeight 16 give (320-30-30-48-20)/16 = 12.
      int rows = (Notifier.screenHeight - Notifier.bottomMargin - 30 - 3 * lineHeight - 20) / lineHeight;
      if (statusLines.length > rows)
      {
         String[] shown = new String[rows < 0 ? 0 : rows];
         System.arraycopy(statusLines, 0, shown, 0, shown.length);
         statusLines = shown;
      }
      // The stats block is at least 40 high to cover the 36-pixel avatar. With lineHeight 16 it is
      // 48, so top is 73, and three status lines give height 73+48+8 = 129.
      int top = 25 + (3 * lineHeight > 40 ? 3 * lineHeight : 40);
      height = top + statusLines.length * lineHeight + 8;
      y = (Notifier.screenHeight - Notifier.bottomMargin - height) / 2;
      statusY = y + top;
      onEnter();
   }

   public final void onEnter()
   {
      // Re-entering from itself keeps the old parent, so paint and onUpdate never call back into
      // this screen.
      if (Notifier.currentScreen != this)
         parentScreen = Notifier.currentScreen;
      leftButton = closeCommand;
      centerButton = null;
      rightButton = null;
      super.onEnter();
   }

   public final void onHide()
   {
      leftButton = null;
      parentScreen.onEnter();
   }

   public final void onUpdate()
   {
      parentScreen.onUpdate();
   }

   public final void paint(Graphics graphics)
   {
      parentScreen.paint(graphics);
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.setClip(x, y, width, height);
      OptionMenu.drawFramedRect(graphics, x, y, width, height, 14830356, 5512199, 0);
      TextRenderer.drawText(graphics, player.name, x + width / 2, y + 5, 16711680, 0, 1);
      graphics.setColor(9633702);
      // Backing square for the avatar, which is drawn two pixels lower inside it.
      graphics.fillRect(x + 10, y + 25, 36, 36);
      player.drawAt(graphics, x + 10, y + 27);
      TextRenderer.drawText(graphics, "Cấp độ: " + player.level, x + 56, y + 25, 16776960, 0, 20);
      TextRenderer.drawText(graphics, "Gold: " + player.values[0], x + 56, y + 25 + lineHeight, 16776960, 0, 20);
      TextRenderer.drawText(graphics, "Dina: " + player.values[1], x + 56, y + 25 + 2 * lineHeight, 16776960, 0, 20);
      for (int i = 0; i < statusLines.length; i++)
         TextRenderer.drawText(graphics, statusLines[i], x + 10, statusY + i * lineHeight, 65280, 0, 20);
      super.paint(graphics);
   }
}
