package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ToySlot extends ItemSlot
{
    private int frameIndex;
    private static SpriteAnimation animation;
    private int tickCounter;
    private static byte[] frameOrder = { 0, 1, 2, 3, 2, 1, 0 };
    
    public ToySlot() {
        this.frameIndex = 0;
        this.tickCounter = 0;
        this.height = 21;
        this.width = 21;
        this.frameCounter = 0;
    }
    
    @Override
    public final void drawAt(final Graphics graphics, int n, final int n2) {
        if (this.itemId == -99) {
            graphics.drawImage(ImageBank.instance.placeholderIcon, n - 10, n2 - 10, 20);
            return;
        }
        n -= 10;
        ImageBank.instance.drawToy(graphics, this.itemId - 1, n, n2 - 10, 0);
    }
    
    @Override
    public final void drawBox(final Graphics graphics, final int n, final int n2, final int n3, final int n4) {
    }
    
    @Override
    public final void update() {
        if (this.itemId != -1) {
            ++this.frameCounter;
            if (this.frameCounter > 100 + this.itemId * 3) {
                this.frameCounter = 0;
                this.frameIndex = 0;
            }
        }
    }
    
    @Override
    public final void drawOverlay(final Graphics graphics, final int n, final int n2) {
        int n3 = n - 10;
        if (this.selected) {
            ImageBank.instance.drawGlow(graphics, 0, n3, n2 + this.height / 2, 3);
        }
        if (this.itemId >= 0) {
            ImageBank.instance.drawToy(graphics, this.itemId - 1, n3, n2, 0);
            if (this.frameIndex < 7) {
                ToySlot.animation.drawFrame(ToySlot.frameOrder[this.frameIndex], n3 + 10, n2 + 5, 0, graphics);
                ToySlot.animation.drawFrame(ToySlot.frameOrder[this.frameIndex], n3 + 5, n2, 0, graphics);
                ToySlot.animation.drawFrame(ToySlot.frameOrder[this.frameIndex], n3, n2 + 10, 0, graphics);
                ++this.tickCounter;
                if (this.tickCounter > 2) {
                    ++this.frameIndex;
                    this.tickCounter = 0;
                }
            }
        }
    }
    
    static {
        ToySlot.animation = new SpriteAnimation(ImageBank.instance.seedFrames[2], 7, 7);
    }
}
