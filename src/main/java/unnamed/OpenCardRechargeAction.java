/*
 * A main menu entry whose constructor ignores its argument; run calls GardenScreen.getInstance and
 * then GardenScreen.clearSession.
 */
package unnamed;

final class OpenCardRechargeAction implements Action {
  OpenCardRechargeAction(MainMenuAction paramMainMenuAction) {}
  
  public final void run() {
    GardenScreen.getInstance();
    GardenScreen.clearSession();
  }
}
