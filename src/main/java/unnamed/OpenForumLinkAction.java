/*
 * Opens the forum through the platform and then ends the midlet. After closing the popup, it joins
 * the player's name, detail, two values and the client id with "|". It passes description and that
 * text to encryptToHex, appends the result to title, and hands the string to platformRequest.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.Notifier;
import main.SkyGardenMidlet;

final class OpenForumLinkAction implements Action {
  private final AskForumConfirmAction host;
  
  OpenForumLinkAction(AskForumConfirmAction paramAskForumConfirmAction) {
    this.host = paramAskForumConfirmAction;
  }
  
  public final void run() {
    try {
      Notifier.closePopup();
      String forumParams = (new StringBuffer()).append(SkyGardenMidlet.m_myPlayerInfo.name).append("|").append(SkyGardenMidlet.m_myPlayerInfo.detail).append("|").append(SkyGardenMidlet.m_myPlayerInfo.values[0]).append("|").append(SkyGardenMidlet.m_myPlayerInfo.values[1]).append("|").append(ClientInfo.id).toString();
      String forumUrl = (new StringBuffer()).append(SkyGardenMidlet.m_myPlayerInfo.title).append(AesEncryptor.getInstance().encryptToHex(SkyGardenMidlet.m_myPlayerInfo.description, forumParams)).toString();
      SkyGardenMidlet.instance.platformRequest(forumUrl);
      MainMenuAction.getBoard(AskForumConfirmAction.getOwner(this.host)).resetScreen();
      SkyGardenMidlet.instance.notifyDestroyed();
    } catch (ConnectionNotFoundException connectionNotFoundException) {
      connectionNotFoundException.printStackTrace();
    } 
  }
}
