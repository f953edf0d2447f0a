/*
 * Garden slot that draws a toy and repeats a short animation over it. update counts ticks for the
 * slot; after 100 + 3*itemId ticks it resets frameIndex to 0, which restarts the animation.
 * drawOverlay draws the toy and then three copies of the current animation frame. It moves on one
 * step every three draws until all seven steps have played.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ToySlot extends ItemSlot
{
    /**
     * Position in frameOrder; a value of 7 means the animation has finished and nothing extra is
     * drawn.
     */
    private int frameIndex;
    private static SpriteAnimation animation;
    /**
     * Counts the draws made on the current step; the step advances once it passes 2.
     */
    private int tickCounter;
    /**
     * Frames play forward and back: 0,1,2,3,2,1,0.
     */
    private static byte[] frameOrder = { 0, 1, 2, 3, 2, 1, 0 };
    
    public ToySlot() {
        this.frameIndex = 0;
        this.tickCounter = 0;
        // 21 by 21 px box.
        this.height = 21;
        this.width = 21;
        this.frameCounter = 0;
    }
    
    @Override
    public final void drawAt(final Graphics graphics, int toyX, final int toyY) {
        // A -99 id draws only the placeholder icon, with anchor 20 (TOP|LEFT).
        if (this.itemId == -99) {
            graphics.drawImage(ImageBank.instance.placeholderIcon, toyX - 10, toyY - 10, 20);
            return;
        }
        toyX -= 10;
        ImageBank.instance.drawToy(graphics, this.itemId - 1, toyX, toyY - 10, 0);
    }
    
    @Override
    public final void drawBox(final Graphics graphics, final int entryX, final int entryY, final int entryWidth, final int entryHeight) {
    }
    
    @Override
    public final void update() {
        // Slots with itemId -1 do not tick.
        if (this.itemId != -1) {
            ++this.frameCounter;
            // For itemId 5 the limit is 115, so the animation restarts every 116 updates.
            if (this.frameCounter > 100 + this.itemId * 3) {
                this.frameCounter = 0;
                this.frameIndex = 0;
            }
        }
    }
    
    @Override
    public final void drawOverlay(final Graphics graphics, final int toyX, final int toyTop) {
        int toyLeft = toyX - 10;
        // The selection glow is drawn first, so the toy appears on top of it.
        if (this.selected) {
            ImageBank.instance.drawGlow(graphics, 0, toyLeft, toyTop + this.height / 2, 3);
        }
        // Negative ids get no toy and no animation here.
        if (this.itemId >= 0) {
            ImageBank.instance.drawToy(graphics, this.itemId - 1, toyLeft, toyTop, 0);
            if (this.frameIndex < 7) {
                // The same frame is drawn at three offsets around the toy's corner.
                ToySlot.animation.drawFrame(ToySlot.frameOrder[this.frameIndex], toyLeft + 10, toyTop + 5, 0, graphics);
                ToySlot.animation.drawFrame(ToySlot.frameOrder[this.frameIndex], toyLeft + 5, toyTop, 0, graphics);
                ToySlot.animation.drawFrame(ToySlot.frameOrder[this.frameIndex], toyLeft, toyTop + 10, 0, graphics);
                ++this.tickCounter;
                if (this.tickCounter > 2) {
                    ++this.frameIndex;
                    this.tickCounter = 0;
                }
            }
        }
    }
    
    static {
        // Built once from seedFrames[2] with arguments 7 and 7; ImageBank.instance must already
        // exist when ToySlot is first initialised.
        ToySlot.animation = new SpriteAnimation(ImageBank.instance.seedFrames[2], 7, 7);
    }
}
