/*
 * Runs a four-reel lottery overlay on top of the screen that was current when it opened, calling
 * that screen's update and paint first each frame. startSpin either asks to confirm the fee or,
 * given a result, sets Gold and Dina, stores the four-digit target and starts every reel. onUpdate
 * stops the reels one by one from right to left as each target digit reaches the panel's centre
 * line, then restores the soft buttons and shows the win or lose message once. tick drives the
 * counters that decide when each reel may stop.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;
import main.SkyGardenMidlet;

public final class LotteryScreen extends GameScreen {
   private static LotteryScreen instance;
   private int panelX;
   public int panelY;
   private int panelWidth;
   private int panelHeight;
   /**
    * Four reels of ten digit cells; slots[col][d] holds the cell for digit d.
    */
   private ReelCell[][] slots = new ReelCell[4][10];
   private GameScreen parentScreen;
   private final MenuItem detailButton;
   private final MenuItem spinButton;
   /**
    * tickCount rises once every tickInterval frames; reel col may stop once tickCount reaches (4 −
    * col) × tickInterval.
    */
   private static int tickInterval = 2;
   private int tickCount = 0;
   private boolean[] reelSpinning = new boolean[4];
   /**
    * True from the start of a spin until the update after every reel stops; static, so shared by
    * all instances.
    */
   public static boolean resultPending = false;
   private byte frameCounter = 0;
   private int secondCounter = 0;
   private int targetNumber = 3456;
   /**
    * Y a cell must hit exactly to count as stopped: a cell centred vertically in the panel.
    */
   private final int targetY;
   private MenuItem closeButton;
   private boolean hasWon = false;
   private String wonPrize;
   /**
    * Ensures the result message appears once per spin.
    */
   private byte messageShown = 0;

   public static LotteryScreen getInstance() {
      if (instance == null) {
         instance = new LotteryScreen();
      }

      return instance;
   }

   public final void tick() {
      // frameCounter cycles 1..60 after its first pass, bumping secondCounter at each wrap; with
      // tickInterval 2, tickCount rises on even counts.
      if (this.frameCounter == 60) {
         this.frameCounter = 0;
         ++this.secondCounter;
      }

      ++this.frameCounter;
      if (this.frameCounter % tickInterval == 0) {
         ++this.tickCount;
      }

   }

   public LotteryScreen() {
      this.panelWidth = 130;
      this.panelHeight = 80;
      // A 130×80 panel centred horizontally, its bottom 20 pixels above the bottom margin.
      this.panelY = Notifier.screenHeight - Notifier.bottomMargin - this.panelHeight - 20;
      this.panelX = Notifier.centerX - this.panelWidth / 2;
      this.targetY = this.panelY + this.panelHeight / 2 - ReelCell.cellSize.y / 2;

      for(int col = 0; col < this.slots.length; ++col) {
         int row;
         for(row = 0; row <= 5; ++row) {
            this.slots[col][row] = new ReelCell(row);
            this.slots[col][row].position = new Vec2i();
            // The 121-pixel inner width is split into four columns, each cell centred in its own:
            // column 0 gives panelX + 3 + 30 − 15 = panelX + 18, less half a cell, and column 1
            // lands 30 pixels further right.
            this.slots[col][row].position.x = this.panelX + 3 + (col + 1) * (this.panelWidth - 6 - 3) / 4 - (this.panelWidth - 6 - 3) / 8 - ReelCell.cellSize.x / 2;
            // Digits 0–5 stack downward one spacing apart; the loop below puts 9 one spacing above
            // 0 and 8, 7, 6 higher still, so a column reads 6,7,8,9,0…5 top to bottom.
            this.slots[col][row].position.y = this.panelY + 4 + (row + 1) * ReelCell.spacing - ReelCell.spacing / 2 - ReelCell.cellSize.y / 2;
            this.slots[col][row].position.height = ReelCell.spacing / 2;
            if (col % 2 == 0) {
               this.slots[col][row].flipped = true;
            } else {
               this.slots[col][row].flipped = false;
            }
         }

         int slotsAbove = 0;

         // digits 9..6 start above the visible window
         for(row = 9; row >= 6; ++slotsAbove) {
            this.slots[col][row] = new ReelCell(row);
            this.slots[col][row].position = new Vec2i();
            this.slots[col][row].position.x = this.panelX + 3 + (col + 1) * (this.panelWidth - 6 - 3) / 4 - (this.panelWidth - 6 - 3) / 8 - ReelCell.cellSize.x / 2;
            this.slots[col][row].position.y = this.panelY + 4 - slotsAbove * ReelCell.spacing - ReelCell.spacing / 2 - ReelCell.cellSize.y / 2;
            this.slots[col][row].position.height = ReelCell.spacing / 2;
            if (col % 2 == 0) {
               this.slots[col][row].flipped = true;
            } else {
               this.slots[col][row].flipped = false;
            }

            --row;
         }
      }

      this.closeButton = new MenuItem("Đóng", new CloseLotteryAction(this));
      this.detailButton = new MenuItem("Chi tiết", new DetailLotteryAction(this));
      new MenuItem("Dừng quay", new StopSpinAction(this));
      this.spinButton = new MenuItem("Quay số", new SpinAction(this));
   }

   public final void onEnter() {
      if (!(Notifier.currentScreen instanceof PrizeDetailScreen)) // back from the prize table: keep the garden under us
         this.parentScreen = Notifier.currentScreen;
      // Close on the left, spin in the centre, prize details on the right.
      this.rightButton = this.detailButton;
      this.centerButton = this.spinButton;
      this.leftButton = this.closeButton;
      super.onEnter();
   }

   public final void onUpdate() {
      this.parentScreen.onUpdate();
      int digit;
      // Reel 3 holds the units digit: for 3456 it stops when the cell for 6 reaches targetY, then
      // reel 2 on 5, reel 1 on 4 and reel 0 on 3, each check opening two ticks after the previous
      // one.
      if (this.reelSpinning[3] && this.tickCount >= tickInterval) {
         digit = this.targetNumber % 10;
         if (this.slots[3][digit].position.y == this.targetY) {
            this.reelSpinning[3] = false;
         }
      }

      if (this.reelSpinning[2] && this.tickCount >= 2 * tickInterval) {
         digit = (this.targetNumber % 100 - this.targetNumber % 10) / 10;
         if (this.slots[2][digit].position.y == this.targetY) {
            this.reelSpinning[2] = false;
         }
      }

      if (this.reelSpinning[1] && this.tickCount >= 3 * tickInterval) {
         digit = (this.targetNumber % 1000 - this.targetNumber % 100) / 100;
         if (this.slots[1][digit].position.y == this.targetY) {
            this.reelSpinning[1] = false;
         }
      }

      if (this.reelSpinning[0] && this.tickCount >= 4 * tickInterval) {
         digit = (this.targetNumber - this.targetNumber % 1000) / 1000;
         if (this.slots[0][digit].position.y == this.targetY) {
            this.reelSpinning[0] = false;
         }
      }

      // Runs on each update while no reel spins, so the counters are cleared when idle and the
      // stagger above counts from about the spin's start.
      if (!this.reelSpinning[0] && !this.reelSpinning[1] && !this.reelSpinning[2] && !this.reelSpinning[3]) {
         this.rightButton = this.detailButton;
         this.centerButton = this.spinButton;
         this.leftButton = this.closeButton;
         String message;
         if (resultPending) {
            if (this.hasWon) {
               if (this.messageShown == 0) {
                  message = "Chúc mừng bạn đã trúng giải thưởng " + this.wonPrize + ". Mời bạn vào diễn đàn để biết thêm chi tiết";
                  Notifier.showMessage(message);
                  ++this.messageShown;
               }
            } else if (this.messageShown == 0) {
               message = "Chúc bạn may mắn lần sau";
               Notifier.showMessage(message);
               ++this.messageShown;
            }
         }

         this.resetTimers();
         resultPending = false;
      }

      // Cells move only while their reel spins, so a stopped reel keeps its digit on the centre
      // line.
      if (resultPending) {
         for(int col = 0; col < this.slots.length; ++col) {
            if (this.reelSpinning[col]) {
               for(int row = 0; row < this.slots[col].length; ++row) {
                  this.slots[col][row].update();
               }
            }
         }
      }

   }

   public final void startSpin(int mode, int gold, int dina, int number, String prizeName, int spinCount) {
      Notifier.closePopup();
      // Mode 0 only asks to confirm this spin's fee; modes 1 (win, with prizeName) and 2 (loss)
      // pass Gold and Dina to setValue, load the target and start all reels with soft buttons
      // hidden until they stop; any other mode only closes the popup.
      if (mode == 0) {
         Notifier.showConfirm("Đây là lần quay thứ " + spinCount + " trong ngày của bạn. Lệ phí quay: " + gold + " Gold và " + dina + " Dina, bạn có muốn quay?", new ConfirmSpinAction(this));
      } else {
         if (mode == 1) {
            SkyGardenMidlet.m_myPlayerInfo.setValue(gold, 0);
            SkyGardenMidlet.m_myPlayerInfo.setValue(dina, 1);
            this.targetNumber = number;
            resultPending = true;
            this.reelSpinning[0] = true;
            this.reelSpinning[1] = true;
            this.reelSpinning[2] = true;
            this.reelSpinning[3] = true;
            this.leftButton = null;
            this.centerButton = null;
            this.rightButton = null;
            this.hasWon = true;
            this.wonPrize = prizeName;
            this.messageShown = 0;
            return;
         }

         if (mode == 2) {
            SkyGardenMidlet.m_myPlayerInfo.setValue(gold, 0);
            SkyGardenMidlet.m_myPlayerInfo.setValue(dina, 1);
            this.targetNumber = number;
            resultPending = true;
            this.reelSpinning[0] = true;
            this.reelSpinning[1] = true;
            this.reelSpinning[2] = true;
            this.reelSpinning[3] = true;
            this.leftButton = null;
            this.centerButton = null;
            this.rightButton = null;
            this.hasWon = false;
            this.messageShown = 0;
         }
      }

   }

   public final void paint(Graphics g) {
      this.parentScreen.paint(g);
      Graphics boxGraphics = g;
      LotteryScreen screen = this;
      // Drops any translation left by the parent's paint so the panel is drawn in screen
      // coordinates.
      boxGraphics.translate(-boxGraphics.getTranslateX(), -boxGraphics.getTranslateY());
      OptionMenu.drawPanel(boxGraphics, screen.panelX, screen.panelY, screen.panelWidth, screen.panelHeight);
      // Clip to the panel inside 4-pixel top and bottom borders so cells outside the window stay
      // hidden.
      g.setClip(this.panelX, this.panelY + 4, this.panelWidth, this.panelHeight - 8);

      for(int col = 0; col < this.slots.length; ++col) {
         for(int row = 0; row < this.slots[col].length; ++row) {
            this.slots[col][row].paint(g);
         }
      }

      super.paint(g);
   }

   /**
    * Clears the soft buttons, stops the shared scroll controller and re-enters the screen
    * underneath.
    */
   public final void hide() {
      this.centerButton = null;
      this.rightButton = null;
      this.leftButton = null;
      Notifier.scrollController.stop();
      this.parentScreen.onEnter();
   }

   public final void resetTimers() {
      this.frameCounter = 0;
      this.tickCount = 0;
      this.secondCounter = 0;
   }

   /**
    * Returns the live array, so callers act on this screen's own reel flags.
    */
   static boolean[] getReelSpinning(LotteryScreen screen) {
      return screen.reelSpinning;
   }

   static MenuItem getSpinButton(LotteryScreen screen) {
      return screen.spinButton;
   }
}
