/*
 * Closes the popup, asks the platform to open GardenScreen.pendingUrl and then ends the MIDlet.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.Notifier;
import main.SkyGardenMidlet;

final class OpenStoreUrlAction implements Action {
  OpenStoreUrlAction(GardenScreen garden) {}
  
  public final void run() {
    try {
      Notifier.closePopup();
      SkyGardenMidlet.instance.platformRequest(GardenScreen.pendingUrl);
      // Only reached if platformRequest did not throw; if it fails, the trace is printed and the
      // app keeps running.
      SkyGardenMidlet.instance.notifyDestroyed();
    } catch (ConnectionNotFoundException connectionNotFoundException) {
      connectionNotFoundException.printStackTrace();
    } 
  }
}
