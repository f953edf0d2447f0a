/*
 * Shows a scrolling page of spin fees, lucky numbers and prize claiming inside an OptionMenu
 * frame, while the screen beneath keeps updating. setPrizes builds the wrapped lines from an int
 * array and works out how far the page may scroll. handleInput moves a scroll target and paint
 * eases the scroll position toward it before drawing. release hands control back to the screen
 * beneath.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class PrizeDetailScreen extends GameScreen {
   private static PrizeDetailScreen instance;
   private final MenuItem detailCloseButton;
   /**
    * Eight wrapped paragraphs: fee heading, three fee lines, numbers heading, the numbers, claim
    * heading and claim text.
    */
   private String[][] lines;
   public int[] prizes;
   private int lineIndex;
   private GameScreen parentScreen;
   private int scrollTarget;
   private int scrollPos;
   private int scrollAccel;
   private int scrollVelocity;
   private int textWidth;
   private int maxScroll;

   public static PrizeDetailScreen getInstance() {
      if (instance == null) {
         instance = new PrizeDetailScreen();
      }

      return instance;
   }

   public final void onEnter() {
      Notifier.closePopup();
      this.parentScreen = Notifier.currentScreen;
      this.rightButton = this.detailCloseButton;
      super.onEnter();
   }

   /**
    * prizes holds three Gold/Dina pairs, one per spin, followed from index 6 by the lucky numbers.
    */
   public final void setPrizes(int[] prizes) {
      Notifier.closePopup();
      this.prizes = prizes;
      this.lines = new String[8][];
      this.lineIndex = 0;
      this.lines[this.lineIndex] = TextRenderer.wrap("1. Lệ phí quay thưởng:", this.textWidth);
      ++this.lineIndex;
      this.lineIndex = 1;

      while(this.lineIndex <= 3) {
         // Spin n reads prizes[2(n−1)] Gold and prizes[2(n−1)+1] Dina; spin 2 uses indexes 2 and
         // 3.
         this.lines[this.lineIndex] = TextRenderer.wrap("- Lần " + this.lineIndex + ": " + prizes[this.lineIndex - 1 << 1] + " " + "Gold" + " + " + prizes[(this.lineIndex - 1 << 1) + 1] + " " + "Dina", this.textWidth);
         ++this.lineIndex;
      }

      this.lines[this.lineIndex] = TextRenderer.wrap("2. Số may mắn:", this.textWidth);
      ++this.lineIndex;
      String numbers = "";

      for(int i = 6; i < prizes.length; ++i) {
         // Zero is written as 0000 and other numbers without padding, so numbers 12 then 0 give
         // "12; 0000.".
         if (prizes[i] == 0) {
            numbers = numbers + "0000";
         } else {
            numbers = numbers + prizes[i];
         }

         // the last number closes the list with a full stop
         if (i < prizes.length - 1) {
            numbers = numbers + "; ";
         } else {
            numbers = numbers + ".";
         }
      }

      this.lines[this.lineIndex] = TextRenderer.wrap(numbers, this.textWidth);
      ++this.lineIndex;
      this.lines[this.lineIndex] = TextRenderer.wrap("3. Nhận thưởng", this.textWidth);
      ++this.lineIndex;
      this.lines[this.lineIndex] = TextRenderer.wrap("- Chi tiết về giải thưởng và danh sách thành viên trúng thưởng sẽ được cập nhật trên forum", this.textWidth);
      // Page height, at 15 pixels per non-null wrapped line plus 30 and the menu height, less the
      // visible height, gives the furthest scroll.
      this.maxScroll = 30 + menuHeight;
      int row = 0;

      for(this.lineIndex = this.lines.length; row < this.lineIndex; ++row) {
         if (this.lines[row] != null) {
            for(int part = 0; part < this.lines[row].length; ++part) {
               if (this.lines[row][part] != null) {
                  this.maxScroll += 15;
               }
            }
         }
      }

      this.maxScroll -= Notifier.screenHeight - Notifier.bottomMargin;
      // Repeats onEnter's setup of the parent screen and close button.
      this.parentScreen = Notifier.currentScreen;
      this.rightButton = this.detailCloseButton;
      super.onEnter();
   }

   public PrizeDetailScreen() {
      this.textWidth = Notifier.contentWidth - 5;
      // On screens wider than 168 pixels the frame is 40 pixels narrower than the screen;
      // otherwise it spans the full width.
      if (Notifier.screenWidth > 168) {
         OptionMenu.getInstance().setup("Chi tiết", "", (short)(Notifier.screenWidth - 40), (short)(Notifier.screenHeight - 40), (byte)1);
      } else {
         OptionMenu.getInstance().setup("Chi tiết", "", Notifier.screenWidth, (short)(Notifier.screenHeight - 40), (byte)1);
      }

      this.detailCloseButton = new MenuItem("Đóng", new ClosePrizeTableAction(this));
   }

   public final void onUpdate() {
      this.parentScreen.onUpdate();
   }

   public final void paint(Graphics g) {
      OptionMenu.getInstance().drawMenu(g);
      if (Notifier.screenWidth > 168) {
         g.setClip(25, 25 + menuHeight, Notifier.screenWidth - 50, Notifier.screenHeight - 45);
      } else {
         g.setClip(25, 25 + menuHeight, Notifier.screenWidth, Notifier.screenHeight - 45);
      }

      int y;
      // Fixed-point easing with four fractional bits: moving from 0 toward 60, the first step adds
      // 120 to velocity, moves 7 pixels and keeps 8; the next adds 106 and moves 7 more. Positions
      // past either end are clamped along with the target.
      if (this.scrollPos != this.scrollTarget) {
         this.scrollAccel = this.scrollTarget - this.scrollPos << 1;
         this.scrollVelocity += this.scrollAccel;
         this.scrollPos += this.scrollVelocity >> 4;
         this.scrollVelocity &= 15;
         if (this.scrollPos > this.maxScroll) {
            this.scrollTarget = this.maxScroll;
            this.scrollPos = this.maxScroll;
         }

         if (this.scrollPos < 0) {
            this.scrollTarget = 0;
            this.scrollPos = 0;
         }
      }

      g.translate(30, 20 + menuHeight - this.scrollPos);
      y = 5;
      int count = this.lines.length;

      for(int row = 0; row < count; ++row) {
         if (this.lines[row] != null) {
            for(int part = 0; part < this.lines[row].length; ++part) {
               // Rows 0, 4 and 6 are headings and get the second colour.
               if (row != 0 && row != 4 && row != 6) {
                  TextRenderer.drawText(g, this.lines[row][part], 0, y, 16776960, 0, 4);
               } else {
                  TextRenderer.drawText(g, this.lines[row][part], 0, y, '\uff00', 0, 4);
               }

               y += 15;
            }
         }
      }

      super.paint(g);
   }

   public final void handleInput() {
      // The key flag is cleared so one press moves one scrollStep; paint carries out the movement.
      if (Notifier.keys[8]) {
         this.scrollTarget += Notifier.scrollStep;
         Notifier.keys[8] = false;
      } else if (Notifier.keys[2]) {
         this.scrollTarget -= Notifier.scrollStep;
         Notifier.keys[2] = false;
      }

      super.handleInput();
   }

   /**
    * Clears the soft buttons, stops the shared scroll controller and re-enters the screen beneath.
    */
   public final void release() {
      this.centerButton = null;
      this.rightButton = null;
      this.leftButton = null;
      Notifier.scrollController.stop();
      this.parentScreen.onEnter();
   }
}
