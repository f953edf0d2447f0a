/*
 * Removes the plant in the garden's first selected slot: starts effect 0 above the plot, resets
 * the plot locally, sends a plant request with seed -1 for that slot, then closes the popup.
 */
package unnamed;

import main.Notifier;

final class DestroyPlantAction implements Action {
   private final RemoveTreeAction screen;

   DestroyPlantAction(RemoveTreeAction screen) {
      this.screen = screen;
   }

   public final void run() {
      int selected = RemoveTreeAction.ownerOf(this.screen).selectedSlots[0];
      // With six columns, slot 8 sits at column 8 % 6 = 2 and row 8 / 6 = 1.
      int plotX = RemoveTreeAction.ownerOf(this.screen).columnX[selected % 6];
      int plotY = RemoveTreeAction.ownerOf(this.screen).rowY[selected / 6];
      EffectAnimation effect;
      (effect = new EffectAnimation()).start(0, plotX - 10, plotY - 40);
      RemoveTreeAction.ownerOf(this.screen).effects.addElement(effect);
      RemoveTreeAction.ownerOf(this.screen).plots[RemoveTreeAction.ownerOf(this.screen).selectedSlots[0]].reset();
      PacketSender.getInstance().sendPlantSeed(RemoveTreeAction.ownerOf(this.screen).selectedSlots[0], -1);
      Notifier.closePopup();
   }
}
