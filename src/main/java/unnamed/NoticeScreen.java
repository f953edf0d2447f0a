/*
 * Modal notice drawn over whichever screen was active. show wraps the text, sizes and centres the
 * box, then enters. paint and onUpdate still run the parent underneath, up and down scroll the
 * lines, and the close command hands control back to the parent.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class NoticeScreen extends GameScreen
{
   private static NoticeScreen instance;

   private String title;
   private String[] lines;
   private int firstLine;
   private int visibleLines;
   private int lineHeight;
   private MenuItem closeCommand;
   private GameScreen parentScreen;

   public static NoticeScreen getInstance()
   {
      if (instance == null)
         instance = new NoticeScreen();
      return instance;
   }

   public NoticeScreen()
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
      closeCommand = new MenuItem("Đóng", new CloseNoticeAction(this));
   }

   public final void show(String title, String text)
   {
      this.title = title;
      lineHeight = TextRenderer.font.getHeight() + 2;
      lines = TextRenderer.wrap(text, width - 20);
      firstLine = 0;
      // With screen height 320, bottom margin 30 and a font 14 high, lineHeight is 16 and
      // (320-30-50)/16 allows 15 rows. A shorter text shrinks the box to its own line count.
      visibleLines = (Notifier.screenHeight - Notifier.bottomMargin - 50) / lineHeight;
      if (visibleLines > lines.length)
         visibleLines = lines.length;
      // Continuing, 4 lines give height 30+64+5 = 99 and y = (290-99)/2 = 95.
      height = 30 + visibleLines * lineHeight + 5;
      y = (Notifier.screenHeight - Notifier.bottomMargin - height) / 2;
      Notifier.closePopup();
      onEnter();
   }

   public final void onEnter()
   {
      // Re-entering from itself keeps the old parent; otherwise paint and onUpdate would call this
      // screen again without end.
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

   public final void handleInput()
   {
      // up/down scroll a text longer than the box
      if (Notifier.keys[2] && firstLine > 0)
         firstLine--;
      else if (Notifier.keys[8] && firstLine + visibleLines < lines.length)
         firstLine++;
      if (Notifier.keys[2] || Notifier.keys[8])
         Notifier.consumeKeys();
      super.handleInput();
   }

   public final void paint(Graphics graphics)
   {
      parentScreen.paint(graphics);
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.setClip(x, y, width, height);
      OptionMenu.drawFramedRect(graphics, x, y, width, height, 14830356, 5512199, 0);
      TextRenderer.drawText(graphics, title, x + width / 2, y + 5, 16711680, 0, 1);
      // Row indexes stay in range because show resets firstLine and handleInput never scrolls past
      // lines.length - visibleLines.
      for (int i = 0; i < visibleLines; i++)
         TextRenderer.drawText(graphics, lines[firstLine + i], x + 10, y + 30 + i * lineHeight, 16776960, 0, 20);
      super.paint(graphics);
   }
}
