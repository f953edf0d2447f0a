package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BobbingIcon extends ItemSlot
{

    public BobbingIcon(int i)
    {
        index = i;
    }

    public final void update()
    {
        // move one step and wrap around between the two limits
        if(movingUp)
        {
            position.y -= position.height;
            if(position.y < topLimit)
                position.y = bottomLimit;
        } else
        {
            position.y += position.height;
            if(position.y > bottomLimit)
                position.y = topLimit;
        }
    }

    public final void paint(Graphics graphics)
    {
        sprite.drawFrame(index, position.x, position.y, 0, graphics);
    }

    public static SpriteAnimation sprite;
    private int index;
    public Vec2i position;
    public static int spacing;
    private static int bottomLimit;
    private static int topLimit;
    public boolean movingUp;

    static 
    {
        sprite = SpriteStore.instance.blinkAnim;
        spacing = 24;
        bottomLimit = (ReelPanel.getInstance().panelY + 4 + 6 * spacing) - spacing / 2 - sprite.frameHeight / 2;
        topLimit = (ReelPanel.getInstance().panelY + 4 - 4 * spacing) - sprite.frameHeight / 2;
    }
}
