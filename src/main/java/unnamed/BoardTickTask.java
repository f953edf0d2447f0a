/*
 * A timer task that advances every garden plot on each tick, and also ticks the lottery screen
 * while a lottery result is pending.
 */
package unnamed;

import java.util.TimerTask;

final class BoardTickTask extends TimerTask {
  private final GardenScreen board;
  
  BoardTickTask(GardenScreen garden) {
    this.board = garden;
  }
  
  public final void run() {
    // Plots may not be loaded yet, so a null array skips the plot updates.
    if (this.board.plots != null)
      for (int i = 0; i < this.board.plots.length; i++)
        (this.board.plots[i]).update();  
    if (LotteryScreen.resultPending)
      LotteryScreen.getInstance().tick();
  }
}
