/*
 * Opens a popup list to choose "Nam" or "Nữ" for the profile; getScreen lets the chosen action
 * reach the ProfileScreen.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class GenderSelectAction implements Action {
   private final ProfileScreen screen;

   GenderSelectAction(ProfileScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      Vector options = new Vector();
      options.addElement(new MenuItem("Nam", new SetGenderMaleAction(this)));
      options.addElement(new MenuItem("Nữ", new SetGenderFemaleAction(this)));
      Notifier.popupMenu.showList(options, 1);
   }

   static ProfileScreen getScreen(GenderSelectAction action) {
      return action.screen;
   }
}
