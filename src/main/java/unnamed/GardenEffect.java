package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class GardenEffect
{
    protected Vector points;
    public boolean active;
    public Vec2i range;
    protected int frameCounter;
    
    public GardenEffect() {
        this.points = new Vector();
        this.active = false;
        this.range = new Vec2i();
    }
    
    public void setRange(final int x, final int y) {
        this.active = true;
        this.range.x = x;
        this.range.y = y;
        this.frameCounter = 0;
    }
    
    public abstract void update();
    
    public abstract void paint(final Graphics p0);
}
