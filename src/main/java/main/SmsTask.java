package main;

import unnamed.Action;

// stand-in SMS sender for SkyGardenMidlet.sendSMS: always reports failure
final class SmsTask implements Runnable {
   private final Action onFailed;

   SmsTask(Action onFailed) {
      this.onFailed = onFailed;
   }

   /**
    * onFailed may be null, and then the thread just ends.
    */
   public final void run() {
      if (this.onFailed != null) {
         this.onFailed.run();
      }
   }
}
