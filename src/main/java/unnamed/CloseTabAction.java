/*
 * A menu action that resets the garden's list type to -1 if needed and then releases the ItemMenu
 * that owns it.
 */
package unnamed;

final class CloseTabAction implements Action {
  private final ItemMenu owner;
  
  CloseTabAction(ItemMenu paramItemMenu) {
    this.owner = paramItemMenu;
  }
  
  public final void run() {
    if (GardenScreen.getInstance().listType != -1)
      GardenScreen.getInstance().listType = -1; 
    this.owner.release();
  }
}
