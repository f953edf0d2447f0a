/*
 * Forwards to buyItem on the garden screen given at construction.
 */
package unnamed;

final class BuySelectedAction implements Action {
  private final GardenScreen parent;
  
  BuySelectedAction(GardenScreen garden) {
    this.parent = garden;
  }
  
  public final void run() {
    this.parent.buyItem();
  }
}
