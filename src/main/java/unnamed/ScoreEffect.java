/*
 * A growth effect that starts at a point with the fixed parameters 2 and 3.
 */
package unnamed;

public final class ScoreEffect extends GrowthEffect {
   public final void start(int x, int y) {
      this.start(x, y, 2, 3);
   }
}
