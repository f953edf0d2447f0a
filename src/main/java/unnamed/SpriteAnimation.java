/*
 * Draws frames cut from one image whose frames are stacked top to bottom. drawFrame draws a chosen
 * frame and skips indexes outside the strip. drawNextFrame advances its own counter before
 * drawing, so its first call draws frame 1 and it wraps back to 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteAnimation {
	public int frameWidth;
	public int frameHeight;
	private int frameCount;
	
	private int currentFrame = 0;
	
	private Image image;
	
	private int imageHeight;
	
	public SpriteAnimation(Image image, int frameWidth, int frameHeight) {
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		imageHeight = image.getHeight();
		// Integer division drops a partial frame: a 100-pixel image with 32-pixel frames gives 3
		// frames, and the last 4 rows are never drawn.
		frameCount = imageHeight / frameHeight;
		currentFrame = 0;
	}
	
	public final void drawFrame(int frameIndex, int x, int y, int transform, Graphics g) {
		if (frameIndex >= 0 && frameIndex < frameCount) {
			// Anchor 20 is Graphics.TOP | Graphics.LEFT, so (x, y) is the frame's top-left corner.
			g.drawRegion(image, 0, frameIndex * frameHeight, frameWidth, frameHeight, transform, x, y, 20);
		}
	}
	
	public final void drawNextFrame(int x, int y, int transform, Graphics g) {
		currentFrame++;
		if (currentFrame >= frameCount)
			currentFrame = 0;
		g.drawRegion(image, 0, currentFrame * frameHeight, frameWidth, frameHeight, transform, x, y, 20);
	}
	
	public SpriteAnimation() {}
}
