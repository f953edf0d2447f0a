/*
 * Sets the garden singleton's listType back to -1 when it differs, then releases the ItemMenu
 * singleton.
 */
package unnamed;

final class CloseRankingMenuAction implements Action {
  CloseRankingMenuAction(RankingMenuAction rankingMenu) {}
  
  public final void run() {
    if (GardenScreen.getInstance().listType != -1)
      GardenScreen.getInstance().listType = -1; 
    ItemMenu.getInstance().release();
  }
}
