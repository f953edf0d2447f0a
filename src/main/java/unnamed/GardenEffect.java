/*
 * Base for timed garden effects: startAt marks the effect active, stores its origin and zeroes
 * frameCounter; subclasses advance the effect in update and draw it in paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class GardenEffect
{
    protected Vector points;
    public boolean active;
    public Vec2i origin;
    protected int frameCounter;
    
    public GardenEffect() {
        this.points = new Vector();
        this.active = false;
        this.origin = new Vec2i();
    }
    
    public void startAt(final int x, final int y) {
        this.active = true;
        this.origin.x = x;
        this.origin.y = y;
        this.frameCounter = 0;
    }
    
    public abstract void update();
    
    public abstract void paint(final Graphics g);
}
