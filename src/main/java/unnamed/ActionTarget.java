/*
 * Menu action that hides the CardTopUpScreen it was built with.
 */
package unnamed;

final class ActionTarget implements Action {
   private final CardTopUpScreen target;

   ActionTarget(CardTopUpScreen target) {
      this.target = target;
   }

   public final void run() {
      target.onHide();
   }
}
