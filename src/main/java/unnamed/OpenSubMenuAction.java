/*
 * Opens the payment list from the main menu.
 */
package unnamed;

import main.Notifier;

final class OpenSubMenuAction implements Action {
  private final MainMenuAction owner;
  
  OpenSubMenuAction(MainMenuAction paramMainMenuAction) {
    this.owner = paramMainMenuAction;
  }
  
  public final void run() {
    // While spareList3 is still null, each selection calls sendAck and shows a wait notice; once
    // it is filled, the list is shown at once.
    if (ItemStore.getInstance().spareList3 == null) {
      PacketSender.getInstance().sendAck();
      Notifier.showWaiting("Xin chờ");
    } else {
      MainMenuAction.getBoard(this.owner).showPayments(ItemStore.getInstance().spareList3);
    } 
  }
}
