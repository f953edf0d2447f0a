/*
 * Waters the plant in the first selected plot. It clears the plant's needsWater flag, adds an
 * effect and a score animation above the plot, then tells the server.
 */
package unnamed;

final class WaterPlantAction implements Action {
  private final GardenScreen owner;
  
  WaterPlantAction(GardenScreen garden) {
    this.owner = garden;
  }
  
  public final void run() {
    int i = this.owner.selectedSlots[0];
    this.owner.plots[i].plant.needsWater = false;
    // Plots are laid out in rows of six, so slot 8 uses columnX[2] and rowY[1].
    int j = this.owner.columnX[i % 6];
    int k = this.owner.rowY[i / 6];
    EffectAnimation effectAnimation;
    (effectAnimation = new EffectAnimation()).start(1, j + 10, k - 50);
    this.owner.effects.addElement(effectAnimation);
    ScoreEffect scoreEffect;
    (scoreEffect = new ScoreEffect()).frameDelay = 10;
    scoreEffect.duration = 60;
    scoreEffect.start(j, k - 50);
    this.owner.effects.addElement(scoreEffect);
    PacketSender.getInstance().sendWater(this.owner.ownerId, this.owner.selectedSlots[0]);
  }
}
