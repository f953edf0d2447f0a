/*
 * Sets field 4 of the profile screen, reached through the agree dialog action, to the text "Không
 * Đồng ý".
 */
package unnamed;

final class DeclineAction implements Action {
   private final AgreeDialogAction owner;

   DeclineAction(AgreeDialogAction owner) {
      this.owner = owner;
   }

   public final void run() {
      ProfileScreen.getFields(AgreeDialogAction.getScreen(this.owner))[4].setText("Không Đồng ý");
   }
}
