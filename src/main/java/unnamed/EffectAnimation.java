/*
 * Short-lived effect drawn at a point. start picks a mode, update advances it once per tick and
 * deactivates it once frameCounter passes 40, and paint draws either a blinking two-frame glow or
 * a bobbing fertilizer frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class EffectAnimation extends GardenEffect {
	
	private int mode;
	private int frame;
	private int baseFrame;
	private int yOffset;

	public final void start(int mode, int x, int y) {
		super.startAt(x, y);
		this.mode = mode;
		// Modes 0 and 1 pick the first of two glow frames, 6 or 3. Mode 2 uses the fertilizer
		// image, and any other mode keeps the previous baseFrame.
		switch (this.mode) {
		case 0:
			baseFrame = 6;
			break;
		case 1:
			baseFrame = 3;
			break;
		case 2:
			baseFrame = 0;
			yOffset = 0;
			break;
		}
		frame = 0;
	}

	public final void paint(Graphics graphics) {
		if (active) {
			if (mode == 2) {
				ImageBank.instance.fertilizerAnim.drawFrame(0, origin.x, origin.y, yOffset, graphics);
				return;
			}
			ImageBank.instance.glowAnim.drawFrame(baseFrame + frame % 2, origin.x, origin.y, 0, graphics);
		}
	}

	public final void update() {
		if (active) {
			frameCounter++;
			// frame grows every fifth tick, so mode 1 shows glow frame 3, then 4, then 3 again.
			// Mode 2 instead flips yOffset between 0 and 5.
			if (frameCounter % 5 == 0) {
				frame++;
				if (mode == 2) {
					yOffset = 5 - yOffset;
				}
			}
			if (frameCounter > 40) {
				active = false;
			}
		}
	}
}
