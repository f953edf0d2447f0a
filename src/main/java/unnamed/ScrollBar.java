/*
 * Keeps the view height, content height and offset set by setBounds or setRange, which draw turns
 * into a 4-pixel-wide track with a proportional thumb. One shared instance is created on first
 * use.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// Vertical scroll indicator of the list on screen
public final class ScrollBar {
   private static ScrollBar instance;
   private int viewHeight;
   private int contentHeight;
   private int offset;

   public static ScrollBar getInstance() {
      if (instance == null)
         instance = new ScrollBar();
      return instance;
   }

   public final void setBounds(int viewHeight, int contentHeight, int offset) {
      this.viewHeight = viewHeight;
      this.contentHeight = contentHeight;
      this.offset = offset;
   }

   // offset is kept within 0..maxOffset
   public final void setRange(int offset, int maxOffset) {
      if (offset > maxOffset)
         offset = maxOffset;
      if (offset < 0)
         offset = 0;
      this.offset = offset;
   }

   public final void draw(Graphics g, int x, int y) {
      // Nothing is drawn when the content fits, which also keeps the divisions below from dividing
      // by zero.
      if (contentHeight <= viewHeight)
         return;
      // Thumb length is the view height squared over the content height, at least 6; for example,
      // view 100 and content 400 give 25.
      int thumb = viewHeight * viewHeight / contentHeight;
      if (thumb < 6)
         thumb = 6;
      // Thumb position scales the offset over the scrollable range; with the example above, offset
      // 150 of 300 gives 150*75/300 = 37.
      int thumbY = offset * (viewHeight - thumb) / (contentHeight - viewHeight);
      if (thumbY < 0)
         thumbY = 0;
      if (thumbY > viewHeight - thumb)
         thumbY = viewHeight - thumb;
      g.setColor(0xE27114);
      g.fillRect(x, y, 4, viewHeight);
      g.setColor(0x541C07);
      g.fillRect(x, y + thumbY, 4, thumb);
   }
}
