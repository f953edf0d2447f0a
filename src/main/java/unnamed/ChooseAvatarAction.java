/*
 * Runs the garden screen's confirmAvatarChange on the screen given at construction.
 */
package unnamed;

final class ChooseAvatarAction implements Action {
  private final GardenScreen parent;
  
  ChooseAvatarAction(GardenScreen garden) {
    this.parent = garden;
  }
  
  public final void run() {
    this.parent.confirmAvatarChange();
  }
}
