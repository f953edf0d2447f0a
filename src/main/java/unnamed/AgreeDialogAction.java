/*
 * Opens a popup list offering "Đồng ý" or "Không Đồng ý" for the profile screen. getScreen lets
 * those option actions, which receive this action rather than the screen, reach the ProfileScreen.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class AgreeDialogAction implements Action {
   private final ProfileScreen screen;

   AgreeDialogAction(ProfileScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      Vector options = new Vector();
      options.addElement(new MenuItem("Đồng ý", new AgreeAction(this)));
      options.addElement(new MenuItem("Không Đồng ý", new DeclineAction(this)));
      Notifier.popupMenu.showList(options, 1);
   }

   static ProfileScreen getScreen(AgreeDialogAction action) {
      return action.screen;
   }
}
