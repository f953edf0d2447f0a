/*
 * Base for dialogs kept in the popup slot. Subclasses paint themselves, and the default update
 * runs the target's action when fire (5) or the left soft key (12) is down, clearing both keys
 * first so the action runs once per press.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public abstract class BaseDialog {
   public MenuItem target;

   public abstract void paint(Graphics g);

   public void update() {
      if (Notifier.keys[5] || Notifier.keys[12]) {
         Notifier.keys[5] = false;
         Notifier.keys[12] = false;
         if (this.target != null && this.target.action != null) {
            this.target.action.run();
         }
      }
   }
}
