/*
 * One digit cell of a lottery reel. Each update moves the cell one position height, up when
 * flipped and down otherwise, and wraps it to the opposite limit once it passes either one. paint
 * draws frame index of the shared digit animation at the cell's position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ReelCell extends ItemSlot
{

    public ReelCell(int i)
    {
        index = i;
    }

    public final void update()
    {
        // move one step and wrap around between the two limits
        if(flipped)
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
    public static Vec2i cellSize;
    private static int bottomLimit;
    private static int topLimit;
    public boolean flipped;

    /**
     * Runs when the class first loads and calls ImageBank.instance and
     * LotteryScreen.getInstance(), so both must be usable by then.
     */
    static 
    {
        sprite = ImageBank.instance.digitAnim;
        spacing = 24;
        cellSize = new Vec2i(sprite.frameWidth, sprite.frameHeight);
        // With spacing 24 and frame height 20, bottomLimit is panelY+4+144-12-10 = panelY+126 and
        // topLimit is panelY+4-96-10 = panelY-102.
        bottomLimit = (LotteryScreen.getInstance().panelY + 4 + 6 * spacing) - spacing / 2 - sprite.frameHeight / 2;
        topLimit = (LotteryScreen.getInstance().panelY + 4 - 4 * spacing) - sprite.frameHeight / 2;
    }
}
