/*
 * Static drawing helpers for framed panels, sliders, buttons and the bottom soft-key bar, plus a
 * shared tabbed menu whose state is set by setup and setLabel and read by drawMenu and drawItems.
 * Frames are built from one 8x8 sprite sheet in which each style owns four consecutive corner
 * frames, chosen as (style << 2) + corner. Plain fills cover the body, and the corner sprites are
 * drawn over their ends. drawItems also scrolls the selected chat window's description back and
 * forth when it is wider than the panel, keeping that scroll state in fields across paints.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class OptionMenu
{
    /**
     * Corner frames are indexed style * 4 + corner, where 0 is top-left, 1 top-right, 2
     * bottom-left and 3 bottom-right, as the positions in drawFramedRect show.
     */
    private static SpriteAnimation spriteSheet = new SpriteAnimation(ImageBank.instance.plate, 8, 8);
    private static OptionMenu instance;
    private static Image barImage = ImageBank.instance.frame;
    
    /**
     * Index 0 is the outer panel fill and index 2 the inner fill and tab colour; index 3 is the
     * tab border and index 1 the outer border in drawItems.
     */
    private static int[] palette =
    {
        14830356, 16485684, 16485684, 14830356, 
        16701696, 7042560
    };
    
    private int y;
    private int x;
    private int height;
    private int itemCount;
    public int selectedIndex;
    private int width;
    private int textWidth;
    /**
     * The index of the first tab shown; tab slots are counted from here at 10 px each.
     */
    private int scrollOffset = 0;
    private int visibleCount;
    private String text;
    /**
     * Marquee state for a long description: it starts moving left and is kept between paints so
     * the text keeps moving frame by frame.
     */
    private int scrollDirection = -1;
    private int scrollPosition = 0;
    
    /**
     * Created on the first call; every caller then shares this one menu and its selection state.
     */
    public static OptionMenu getInstance()
    {
        if (instance == null)
            instance = new OptionMenu();
        
        return instance;
    }
    
    /**
     * Places the sign image at x - tileW - 5 and a copy rotated 180 degrees at x + width + tileW,
     * so the two copies face each other across the box.
     */
    public static void drawBanners(Graphics g, int x, int y, int width, int tileW)
    {
        Image img = ImageBank.instance.sign;
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_NONE, x - tileW - 5, y, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT180, x + width + tileW, y, Graphics.TOP | Graphics.LEFT);
    }
    
    public static void drawRowHighlight(Graphics g, int x, int y, int width, int height)
    {
        g.setColor(0xD9E1F1);
        g.fillRect(x, y, width, 36);
    }
    
    /**
     * Centres the menu on the screen and sizes the label tab to the text plus 10, at least 40 px.
     * visibleCount is how many 10-px tab steps fit in the remaining width; for example, width 200
     * with textWidth 40 gives 16.
     */
    public final void setup(String text, String detail, int width, int dialogHeight, int count)
    {
        this.text = text;
        this.width = width;
        this.height = dialogHeight;
        this.itemCount = count;

        textWidth = TextRenderer.font.stringWidth(text) + 10;
        if (textWidth < 40) 
            textWidth = 40;
        
        x = main.Notifier.centerX - this.width / 2;
        y = main.Notifier.middleY - this.height / 2;
        
        selectedIndex = 0;
        
        visibleCount = (this.width - textWidth) / 10;
        scrollOffset = 0;
    }
    
    /**
     * The tab width only ever grows here, and visibleCount is recomputed when it does. The scroll
     * then keeps the selected tab visible: past the right edge it becomes the last visible tab
     * (visibleCount 5, index 7 gives offset 3, showing tabs 3 to 7); left of the offset it becomes
     * the first.
     */
    public final void setLabel(String text, int index)
    {
        this.text = text;
        int newWidth = TextRenderer.font.stringWidth(this.text) + 10;
        
        if (newWidth > textWidth)
        {
            textWidth = newWidth;
            visibleCount = (this.width - textWidth) / 10;
        }
        
        selectedIndex = index;
        if (selectedIndex >= visibleCount && visibleCount > 0)
            scrollOffset = selectedIndex - (visibleCount - 1);
        
        if (selectedIndex < scrollOffset) 
            scrollOffset = selectedIndex;
    }
    
    public final void setCount(int count) 
    { 
        this.itemCount = count; 
    }
    
    /**
     * Resetting translation and clip first keeps state left over from earlier drawing from
     * shifting or cutting off the menu.
     */
    public final void drawMenu(Graphics g)
    {
        final int PADDING = 5;
        final int ITEM_HEIGHT = 20;
        
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, main.Notifier.screenWidth, main.Notifier.screenHeight);
        
        int titleWidth = TextRenderer.font.stringWidth(text) + 20;
        if (titleWidth < 100) titleWidth = 100;
        
        int titleX = x + this.width / 2 - titleWidth / 2;
        int titleY = y;
        int titleH = 17;
        OptionMenu.drawFrameStyled(g, titleX, titleY, titleWidth, titleH, 0xFB8D34, 0x541C07, 1, 0);
        TextRenderer.drawText(g, text, x + this.width / 2, y + PADDING - 3, 0x3A001E, Graphics.HCENTER);
        
        // Number boxes appear only for two or more items. They are stacked and centred on the
        // menu's mid height, hang 30 px left of x, and the selected one uses style 2 with a yellow
        // fill.
        if (itemCount > 1)
        {
            int listHeight = ITEM_HEIGHT * itemCount;
            int listY = y + height / 2 - listHeight / 2;
            
            for (int i = 0; i < itemCount; i++)
            {
                // The pitch is 21 px, 20 for the box plus a 1-px gap; for example, i = 2 gives
                // listY + 43.
                int boxY  = listY + i * ITEM_HEIGHT + i + 1;
                int boxX  = x - 30;
                
                // highlight
                if (i == selectedIndex) 
                    drawFrameStyled(g, 		boxX, boxY, 50, ITEM_HEIGHT, 0xE7FB34, 0x541C07, 2, 2);
                else 
                    drawFrameStyled(g, 		boxX, boxY, 50, ITEM_HEIGHT, 0xFB8D34, 0x541C07, 1, 2);
                
                TextRenderer.drawText(g, "" + i, x - 15, boxY +  PADDING - 3, 0xFFFF00, 0, Graphics.HCENTER);
            }
        }
        
        // The panel is drawn after the boxes, so it covers their parts right of x and leaves only
        // the numbered stubs showing.
        drawPanel(g, x, y + PADDING * 3, width, height - 12);
    }
    
    /**
     * The inner frame is inset 3 px on every side and uses style 1 corners over the style 0 outer
     * frame.
     */
    public static void drawPanel(Graphics g, int x, int y, int w, int h)
    {
        drawFramedRect(g, x, y, w, h, palette[0], 0x541C07, 0);
        drawFramedRect(g, x + 3, y + 3, w - 3 * 2, h - 3 * 2, palette[2], 0xA22B00, 1);
    }
    
    /**
     * The inner frame uses style 3, which tiles the bar image along its top and adds offset
     * corners.
     */
    public static void drawSlider(Graphics g, int x, int y, int w, int h)
    {
        drawFramedRect(g, x, y, w, h, palette[0], 0x541C07, 0);
        
        int innerW = w - 3 * 2;
        int innerH = h - 3 * 2;
        drawFramedRect(g, x + 3, y + 3, innerW, innerH, palette[2], 0xA22B00, 3);
        
        g.setColor(0x000000);
        // Three 1-px black ticks split the inner width minus 3 into quarters; for example, w = 89
        // gives innerW 83, step 20, and ticks at x + 23, x + 43 and x + 63.
        int step = (innerW - 3) / 4;
        g.fillRect(x + 3 + step, y + 3 + 1, 1, innerH - 2);
        g.fillRect(x + 3 + 2 * (innerW - 3) / 4, y + 3 + 1, 1, innerH - 2);
        g.fillRect(x + 3 + 3 * (innerW - 3) / 4, y + 3 + 1, 1, innerH - 2); 
        
        // The cornerTop image is centred vertically on the left edge, and a 1-px red line runs
        // from its right side along the middle to 3 px short of the right edge.
        g.drawImage(ImageBank.instance.cornerTop, x, y + h / 2 - ImageBank.instance.cornerTop.getHeight() / 2, 0);
        
        g.setColor(0xDB3523);
        g.fillRect(x + ImageBank.instance.cornerTop.getWidth(), y + h / 2, w - 3 - ImageBank.instance.cornerTop.getWidth(), 1);
    }
    
    /**
     * Tabs overlap, since they step 10 px but are at least 40 wide. The first pass goes left to
     * right up to the selected tab, and the second goes right to left down to it. This way each
     * neighbour nearer the selection is painted later, and the selected tab ends up on top of both
     * sides.
     */
    public final void drawItems(Graphics g)
    {
        int i;
        
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, main.Notifier.screenWidth, main.Notifier.screenHeight);
        
        drawFramedRect(g, x, y, width, height, palette[0], palette[1], 0);
        
        for (i = scrollOffset; i < selectedIndex; ++i)
        {
            int tabSlot = i - scrollOffset;
            spriteSheet.drawFrame(4, x + 3 + tabSlot * 10, y + 3, 0, g);
            
            g.setColor(palette[2]);
            g.fillRect(x + 8 + 3  + tabSlot * 10, y + 3, textWidth - 8 - 8, 8);
            g.fillRect(x + 3 + tabSlot * 10,      y + 8 + 3, textWidth - 1, 10);
            
            g.setColor(palette[3]);
            g.fillRect(x + 8 + 3 + tabSlot * 10,	  y + 3, 		textWidth - 8 - 8, 1);
            g.fillRect(x + 3 + tabSlot * 10,	  y + 8 + 3,	1,		     		10);
            g.fillRect(x + 3 - 1 + textWidth + tabSlot * 10,         y + 8 + 3,	1,		     		10);
        }
        
        // With more items than fit, the last drawn tab is visibleCount past the offset; for
        // example, 20 items, 16 visible and offset 3 draw up to tab 18.
        int maxIdx = itemCount;
        if (itemCount >= visibleCount)
            maxIdx = visibleCount + scrollOffset;
        
        // Only the selected tab gets a left corner in this pass; tabs to its right show just their
        // right corner, because their left parts are covered.
        for (i = maxIdx - 1; i >= selectedIndex; --i)
        {
            int tabSlot = i - scrollOffset;
            
            if (i == selectedIndex) 
                spriteSheet.drawFrame(4, x + 3 + tabSlot * 10, y + 3, 0, g);
            
            spriteSheet.drawFrame(5, x + 3 + textWidth - 8 + tabSlot * 10, y + 3, 0, g);
            
            g.setColor(palette[2]);
            g.fillRect(x + 8 + 3 + tabSlot * 10,    	  y + 3, 		textWidth - 16, 8);
            g.fillRect(x + 3 + tabSlot * 10,	  	  y + 3 + 8, 	textWidth - 1, 7);
            
            g.setColor(palette[3]);
            g.fillRect(x + 8 + 3 + tabSlot * 10,	  y + 3, 		textWidth - 8 - 8, 1);
            g.fillRect(x + 3 + tabSlot * 10, 	  	  y + 8 + 3, 	1,		     	  7);
            g.fillRect(x - 1 + textWidth + tabSlot * 10+3,         y + 8 + 3, 	1,		     	  7);
        }
        
        // The body frame starts at y + 18, just below the tab row.
        drawFramedRect(g, x + 3, y + 18, width - 3 * 2 , height - 21, palette[2], palette[3], 1);
        
        // draw highlight
        g.setColor(palette[2]);
        // This fill spans y + 14 to y + 23 and covers the body's top border under the selected
        // tab, so that tab appears joined to the body.
        g.fillRect(x + 3 + 1 + (selectedIndex - scrollOffset) * 10, y + 14, textWidth - 2, 8 + 3 - 1);
        TextRenderer.drawText(g, text, x + 3 + textWidth / 2 + (selectedIndex - scrollOffset) * 10, y + 3  + 8 + 3 - 7 - 1, 0xFFFF00, 0, Graphics.HCENTER);
        // Clips to the body interior so the scrolling description is cut at the panel edges; the
        // width formula relies on the menu being centred horizontally, as setup does.
        g.setClip(x + 3, y + 17, main.Notifier.screenWidth - 2 * (x + 3), main.Notifier.screenHeight - 2 * y);
        
        // draw description
        if (ChatScreen.getInstance().getWindow(selectedIndex).description != null)
        {
            // Hỗ trợ chữ chạy
            int descWidth = TextRenderer.smallFont.stringWidth(ChatScreen.getInstance().getWindow(selectedIndex).description);
            // A description wider than the inner area moves 1 px per paint and reverses at 0 and
            // at -overflowWidth. For example, descWidth 250 and width 200 give 70, so the text
            // slides left to -70 and then back to 0.
            if (width - 3 * 2 < descWidth)
            {
                int overflowWidth = (descWidth - width + 20);
                if (scrollDirection == 0) scrollDirection = -1;
                scrollPosition += scrollDirection;
                
                if (scrollPosition <= -overflowWidth || scrollPosition == 0)
                    scrollDirection = -scrollDirection;
            }
            else
            {
                // Clearing both values means the next long description starts at the left edge,
                // and the 0 direction is turned into -1 there.
                scrollPosition = 0;
                scrollDirection = 0;
            }
            
            TextRenderer.drawSmallText(g, ChatScreen.getInstance().getWindow(selectedIndex).description, x + 7 + scrollPosition, y + 21, 0xA22B00, Graphics.LEFT);
        }
        
        g.setColor(0xE24B14);
        // Draws two dashed separators of 3-px dashes every 6 px, one under the description at y +
        // 36 and one just above the help text near the bottom bar.
        for (i = 0; i < width - 3 * 2; i += 6)
        {
            g.drawLine(x + 3 + i, y + 36, x + 6 + i, y + 36);
            g.drawLine(x + 3 + i, main.Notifier.screenHeight - main.Notifier.bottomMargin - 46, x + 6 + i, main.Notifier.screenHeight - main.Notifier.bottomMargin - 46);
        }
        
        String helpText = "Click phím * để kết thúc chat nhanh.";
        int helpWidth = TextRenderer.smallFont.stringWidth(helpText);
        // The help text is centred within the inner width, 42 px above the bottom bar.
        TextRenderer.drawSmallText(g, helpText, x + 3 + (width - 2 * 3 - helpWidth) / 2, main.Notifier.screenHeight - main.Notifier.bottomMargin - 42, 0xA22B00, Graphics.LEFT);
    }
    
    // Vẽ frame phong cách riêng (có highlight riêng)
    // mode = 0: top corners and body.
    // mode = 1: bottom corners only.
    // mode = 2: left corners and body.
    public static void drawFrameStyled(Graphics g, int x, int y, int w, int h, int fillColor, int borderColor, int style, int mode)
    {
        // Mode 0 gives square bottom corners: a full-width 7-px bottom strip and side borders
        // running to the bottom edge. Mode 2 leaves the right side open, filling to x + w with
        // only a left border, as the number boxes in drawMenu need. Mode 1 only stamps the two
        // bottom corner sprites.
        switch (mode)
        {
            case 0:
                spriteSheet.drawFrame((style << 2) + 0, x, 			y, 			0, g);
                spriteSheet.drawFrame((style << 2) + 1, x + w - 8, 	y, 			0, g);
                
                g.setColor(fillColor);
                g.fillRect(x + 8, 		y, 			w - 16, 8);
                g.fillRect(x, 			y + h - 8, 	w, 		7);
                g.fillRect(x, 			y + 8, 		w, 		h - 16);
                
                g.setColor(0x541C07);
                g.fillRect(x + 8, 		y, 			w - 16, 1);
                g.fillRect(x, 			y + h - 1, 	w, 		1);
                g.fillRect(x, 			y + 8, 		1, 		h - 8);
                g.fillRect(x + w - 1, 	y + 8, 		1, 		h - 8);
                break;
            
            case 1:
                spriteSheet.drawFrame((style << 2) + 2, x, y + h - 8, 0, g);
                spriteSheet.drawFrame((style << 2) + 3, x + w - 8, y + h - 8, 0, g);
                break;
            
            case 2:
                spriteSheet.drawFrame((style << 2) + 0, x, 			y, 			0, g);
                spriteSheet.drawFrame((style << 2) + 2, x, 			y + h - 8, 	0, g);
                
                g.setColor(fillColor);
                g.fillRect(x + 8, 		y, 			w - 8, 8);
                g.fillRect(x + 8, 		y + h - 8, 	w - 8, 8);
                g.fillRect(x, 			y + 8, 		w, 		h - 16);
                
                g.setColor(0x541C07);
                g.fillRect(x + 8, 		y, 			w - 8, 1);
                g.fillRect(x + 8, 		y + h - 1, 	w - 8, 1);
                g.fillRect(x, 			y + 8, 		1, 		h - 16);
                break;
        }
    }
    
    /**
     * The fills form a plus shape that leaves the four 8x8 corners for sprites; the bottom band is
     * 7 px, because its last row is the border line.
     */
    public static void drawFramedRect(Graphics g, int x, int y, int w, int h, int fillColor, int borderColor, int style)
    {
        g.setColor(fillColor);
        g.fillRect(x + 8, y, 		 w - 16, 8);
        g.fillRect(x + 8, y + h - 8, w - 16, 7);
        g.fillRect(x, 	  y + 8, 	 w, 	 h - 16);
        
        // Style 3 tiles the bar image from x + 1 along the top and adds the style 0 corner frames
        // pushed 3 px outward, beneath the style 3 corners drawn at the end.
        if (style == 3)
        {
            // draw top bar
            for (int ix = 1; ix < w - 1; ix += barImage.getWidth()) 
            {
                g.drawImage(barImage, x + ix, y + 1, 0);
            }
            
            // draw corner (mode with top bar)
            spriteSheet.drawFrame(0, x - 3, y - 3, 0, g);
            spriteSheet.drawFrame(1, x + w - 8 + 3, y - 3, 0, g);
            spriteSheet.drawFrame(2, x - 3, y + h - 8 + 3, 0, g);
            spriteSheet.drawFrame(3, x + w - 8 + 3, y + h - 8 + 3, 0, g);
        }
        
        g.setColor(borderColor);
        g.fillRect(x + 8, y, 		 w - 16, 1);
        g.fillRect(x + 8, y + h - 1, w - 16, 1);
        g.fillRect(x, 	  y + 8, 	 1, 	 h - 16);
        g.fillRect(x + w - 1, y + 8, 1, h - 16);
        
        // The corners are drawn last, so their sprites cover the ends of the fills and border
        // lines.
        spriteSheet.drawFrame((style << 2) + 0, x, 			y, 			0, g);
        spriteSheet.drawFrame((style << 2) + 1, x + w - 8, 	y, 			0, g);
        spriteSheet.drawFrame((style << 2) + 2, x, 			y + h - 8, 	0, g);
        spriteSheet.drawFrame((style << 2) + 3, x + w - 8, 	y + h - 8, 	0, g);
    }
    
    public static void drawBox(Graphics g, int x, int y, int size)
    {
        g.setColor(0x6F0017);
        g.fillRect(x, y, size, size);
        
        g.setColor(palette[2]);
        // drawRect covers size + 1 pixels, so the outline reaches one pixel past the fill on the
        // right and bottom.
        g.drawRect(x, y, size, size);
    }

    // left/right arrows beside a centred label row; phase pushes them outwards
    public static void drawArrows(Graphics g, int x, int y, int w, int phase)
    {
        // The triangles are 12 px tall and centred on the font height, and phase pushes both tips
        // outward; for example, phase 2 puts the left tip at x - 2.
        int cy = y + (TextRenderer.font.getHeight() >> 1);
        g.setColor(0x541C07);
        g.fillTriangle(x - phase, cy, x + 6 - phase, cy - 6, x + 6 - phase, cy + 6);
        g.fillTriangle(x + w + phase, cy, x + w - 6 + phase, cy - 6, x + w - 6 + phase, cy + 6);
    }

    // highlight of the selected w-wide cell in a horizontal strip
    public static void drawSelection(Graphics g, int x, int y, int w)
    {
        // Draws a square w by w frame with style 2 corners and the same yellow fill as the
        // selected number box.
        drawFramedRect(g, x, y, w, w, 0xE7FB34, 0x541C07, 2);
    }

    public static void drawBottomBar(Graphics g, MenuItem left, MenuItem center, MenuItem right)
    {
        // draw menubar
        g.setColor(0xE27114);
        // The bar fills the bottom margin, with a dark line on its top row and a light line one
        // pixel below.
        int barY = main.Notifier.screenHeight - main.Notifier.bottomMargin;
        g.fillRect(0, barY, main.Notifier.screenWidth, main.Notifier.bottomMargin);
        g.setColor(0xCAC570);
        g.drawLine(0, barY + 1, main.Notifier.screenWidth, barY + 1);
        
        g.setColor(0x651B04);
        g.drawLine(0, barY, main.Notifier.screenWidth, barY);
        
        int labelY = barY + ((TextRenderer.font.getHeight() >> 1) - 2);
        
        // A null item leaves its slot empty; labels sit 5 px from the left edge, at the centre,
        // and 5 px from the right edge.
        if (left != null) TextRenderer.drawText(g, left.label, 5, labelY, 0x3A001E, Graphics.LEFT);
        if (center != null) TextRenderer.drawText(g, center.label, main.Notifier.centerX, labelY, 0x3A001E, Graphics.HCENTER);
        if (right != null) TextRenderer.drawText(g, right.label, main.Notifier.screenWidth - 5, labelY, 0x3A001E, Graphics.RIGHT);
    }
    
    public static void drawGameLogo(Graphics g, int x, int y)
    {
        // icon
        g.drawImage(ImageBank.instance.logo, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

    public static void drawButton(Graphics g, boolean left, int x, int y, int width, int height, int xText, String text)
    {
        // button
        if(left)
        {
            // The left flag picks the colour scheme, dark with a yellow outline or orange with a
            // dark outline, not the position.
            g.setColor(0x6F0017);
            g.fillRect(x + 1, y + 1, width - 1, height - 1);
            g.setColor(0xF1F105);
            g.drawRect(x + 1, y + 1, width - 2, height - 2);
        }
        else
        {
            g.setColor(0xE24B14);
            g.fillRect(x + 1, y + 1, width - 1, height - 1);
            g.setColor(0xA22B00);
            g.drawRect(x + 1, y + 1, width - 2, height - 2);
        }

        // The clip keeps long text inside the button and stays set after return, so later drawing
        // must reset it, as drawMenu and drawItems do.
        g.setClip(x + 3, y + 1, width - 4, height - 4);
        TextRenderer.drawSmallText(g, text, xText,  y + (height >> 1), 0xFFFFFF,  Graphics.VCENTER | Graphics.LEFT);
    }
}

// class OptionMenu
