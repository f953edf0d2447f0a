package main;

import unnamed.Action;

// closes the shown dialog, then runs the chosen action (if any)
final class CloseDialogAction implements Action {
   private final Action next;

   /**
    * Stores the action to run after the dialog closes. A null action means the dialog only closes.
    */
   CloseDialogAction(Action next) {
      this.next = next;
   }

   /**
    * Closes first, so a next action that opens a new dialog keeps it on screen.
    */
   public final void run() {
      Notifier.closePopup();
      if (this.next != null) {
         this.next.run();
      }
   }
}
