/*
 * Sends the player to an update page. It closes the popup, asks the platform to open an address
 * ending in the client type, then runs the app's exit routine and destroys the MIDlet.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.SkyGardenMidlet;

final class OpenUrlAction implements Action {
	
	private final UpdateVersionAction owner;
	
	OpenUrlAction(UpdateVersionAction owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			main.Notifier.closePopup();
			String url = new StringBuffer().append("http://updates.example/app/sk/up.jsp?p=").append(GameConstants.CLIENT_TYPE).toString();
			SkyGardenMidlet.instance.platformRequest(url);
			LoginScreen.exitApp();
			SkyGardenMidlet.instance.notifyDestroyed();
		} catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
	}
}
