/*
 * Burst of seed sprites flying out from a point. setRange puts 11 particles at the centre and
 * loads four animations, and update moves them along a growing circle. paint draws each particle
 * with the four animations in turn until the burst ends.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ParticleBurstEffect extends GardenEffect
{
	private int maxRadius = 80;
	private int angleStep = 36;
	private SpriteAnimation[] sprites;

	public final void setRange(int centerX, int centerY)
	{
		super.startAt(centerX, centerY);
		points.removeAllElements();
		int index = 0;
		// Indexes 0 to 10 give 11 particles; at 36 degrees apart, the last one, at 360, lies on
		// the first.
		for (; index <= 10; index++)
		{
			Vec2i particle = new Vec2i(centerX, centerY);
			particle.level = 2;
			points.addElement(particle);
		}
		sprites = new SpriteAnimation[4];
		for (index = 0; index < 4; index++)
			sprites[index] = new SpriteAnimation(ImageBank.instance.seedFrames[index], 7, 7);
	}

	public final void paint(Graphics graphics)
	{
		if (active)
		{
			int pointCount = points.size();
			for (int index = 0; index < pointCount; index++)
			{
				Vec2i particle = (Vec2i) points.elementAt(index);
				sprites[index % 4].drawFrame(3, particle.x, particle.y, 0, graphics);
			}
		}
	}

	public final void update()
	{
		if (active)
		{
			// Particles move outward on a ring until the radius passes maxRadius
			int i = points.size();
			for (int index = 0; index < i; index++)
			{
				Vec2i particle = (Vec2i) points.elementAt(index);
				int angle = index * angleStep;
				// The radius is frameCounter, and angle 0 points down the screen. Index 3 at
				// radius 40 has sin 108° ≈ 0.95, giving x + 38, and cos 108° ≈ -0.31, giving y -
				// 12.
				particle.x = (int) (Math.sin(Math.toRadians(angle)) * frameCounter + origin.x);
				particle.y = (int) (Math.cos(Math.toRadians(angle)) * frameCounter + origin.y);
			}
			frameCounter += 4;
			if (frameCounter > maxRadius)
			{
				active = false;
				points.removeAllElements();
				points = null;
				int length = sprites.length;
				for (i = 0; i < length; i++)
					sprites[i] = null;
				sprites = null;
			}
		}
	}
}
