/*
 * Menu action that disposes the QuestScreen it was built with.
 */
package unnamed;

final class CloseAction implements Action {
   private final QuestScreen screen;

   CloseAction(QuestScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.dispose();
   }
}
