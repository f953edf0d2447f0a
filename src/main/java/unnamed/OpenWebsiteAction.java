/*
 * Confirmed forum action: closes the popup, asks the platform to open a fixed web address, then
 * calls LoginScreen.exitApp and ends the MIDlet.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.Notifier;
import main.SkyGardenMidlet;

final class OpenWebsiteAction implements Action {
  private final ForumMoveConfirmAction parent;
  
  OpenWebsiteAction(ForumMoveConfirmAction forumConfirm) {
    this.parent = forumConfirm;
  }
  
  public final void run() {
    try {
      Notifier.closePopup();
      SkyGardenMidlet.instance.platformRequest("http://m.portal.example");
      // Both exit steps follow platformRequest inside the try, so a ConnectionNotFoundException
      // skips them and leaves the app running.
      LoginScreen.exitApp();
      SkyGardenMidlet.instance.notifyDestroyed();
    } catch (ConnectionNotFoundException connectionNotFoundException) {
      connectionNotFoundException.printStackTrace();
    } 
  }
}
