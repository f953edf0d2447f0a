package unnamed;

import java.util.Vector;

import main.GameController;

final class GenderSelectAction implements Action {
   private final ProfileScreen screen;

   GenderSelectAction(ProfileScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      Vector options = new Vector();
      options.addElement(new MenuItem("Nam", new MaleOptionAction(this)));
      options.addElement(new MenuItem("Nữ", new FemaleOptionAction(this)));
      GameController.optionMenu.show(options, 1);
   }

   static ProfileScreen getScreen(GenderSelectAction action) {
      return action.screen;
   }
}
