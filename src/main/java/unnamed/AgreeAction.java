/*
 * Writes "Đồng ý" into the field at index 4 of the profile screen that the owning dialog action
 * refers to.
 */
package unnamed;

final class AgreeAction implements Action {
   private final AgreeDialogAction owner;

   AgreeAction(AgreeDialogAction owner) {
      this.owner = owner;
   }

   public final void run() {
      ProfileScreen.getFields(AgreeDialogAction.getScreen(this.owner))[4].setText("Đồng ý");
   }
}
