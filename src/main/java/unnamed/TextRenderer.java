package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The one text drawer: fonts, coloured/outlined strings, line wrapping
public final class TextRenderer {
   public static Font font;
   public static Font smallFont;

   // Draws s in color with a 1-px outline in borderColor
   public static void drawText(Graphics g, String s, int x, int y, int color, int borderColor, int anchor) {
      paint(g, font, s, x, y, color, borderColor, true, anchor);
   }

   /**
    * No outline, so only one drawString call.
    */
   public static void drawText(Graphics g, String s, int x, int y, int color, int anchor) {
      paint(g, font, s, x, y, color, 0, false, anchor);
   }

   public static void drawSmallText(Graphics g, String s, int x, int y, int color, int anchor) {
      paint(g, smallFont, s, x, y, color, 0, false, anchor);
   }

   // anchor: RIGHT (8) or HCENTER (1) align on x, else left; VCENTER (2) or BOTTOM (32) on y, else top
   private static void paint(Graphics g, Font f, String s, int x, int y, int color, int borderColor, boolean border, int anchor) {
      // A null string draws nothing and does not change the font or colour.
      if (s == null)
         return;
      // Anchor is applied here by hand, so drawString always gets TOP|LEFT. For example, HCENTER
      // with a 41-px string shifts x left by 20.
      if ((anchor & Graphics.RIGHT) != 0)
         x -= f.stringWidth(s);
      else if ((anchor & Graphics.HCENTER) != 0)
         x -= f.stringWidth(s) >> 1;
      if ((anchor & Graphics.VCENTER) != 0)
         y -= f.getHeight() >> 1;
      else if ((anchor & Graphics.BOTTOM) != 0)
         y -= f.getHeight();
      g.setFont(f);
      // The four 1-px shifted copies go first, so the main text is drawn on top of them.
      if (border) {
         g.setColor(borderColor);
         g.drawString(s, x - 1, y, Graphics.TOP | Graphics.LEFT);
         g.drawString(s, x + 1, y, Graphics.TOP | Graphics.LEFT);
         g.drawString(s, x, y - 1, Graphics.TOP | Graphics.LEFT);
         g.drawString(s, x, y + 1, Graphics.TOP | Graphics.LEFT);
      }
      g.setColor(color);
      g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
   }

   // Chat markers: 3100+type (line colour) and 0x0C80 (end of sender) take no room, smileys (30000+i) 20 px
   private static int charWidth(char c) {
      // The smiley range is tested first, before the zero-width marker range.
      if (c >= '\u7530')
         return 20;
      if (c >= '\u0C1C' && c <= '\u0C80')
         return 0;
      return font.charWidth(c);
   }

   // Splits s into lines no wider than maxWidth, breaking at spaces (or inside a word too long for a line) and at '\n'
   public static String[] wrap(String s, int maxWidth) {
      // Always returns at least one line: null or "" gives one empty line, and a trailing '\n'
      // adds an empty last line.
      Vector lines = new Vector();
      if (s == null)
         s = "";
      int start = 0;
      int len = s.length();
      // `<=` rather than `<` is what produces that trailing empty line.
      while (start <= len) {
         int end = s.indexOf('\n', start);
         if (end < 0)
            end = len;
         int lineStart = start;
         int lineWidth = 0;
         int lastSpace = -1;
         for (int i = start; i < end; i++) {
            char c = s.charAt(i);
            int w = charWidth(c);
            // A line always gets at least one character, even one wider than maxWidth. With
            // maxWidth <= 0, every character gets its own line.
            if (lineWidth + w > maxWidth && i > lineStart) {
               // If the overflow lands on a space, the break goes there and the space is dropped.
               if (c == ' ') {
                  lines.addElement(s.substring(lineStart, i));
                  lineStart = i + 1;
                  lineWidth = 0;
                  lastSpace = -1;
                  continue;
               }
               // Otherwise break at the last space after lineStart, or mid-word if there is none.
               // Example with 6-px chars and maxWidth 30: "aaaa bbbb" gives "aaaa" and "bbbb".
               int cut = lastSpace > lineStart ? lastSpace : i;
               lines.addElement(s.substring(lineStart, cut));
               lineStart = cut == i ? i : cut + 1;
               lastSpace = -1;
               lineWidth = 0;
               // The word carried onto the new line keeps its width, so the count resumes from it.
               for (int j = lineStart; j < i; j++)
                  lineWidth += charWidth(s.charAt(j));
            }
            if (c == ' ')
               lastSpace = i;
            lineWidth += w;
         }
         lines.addElement(s.substring(lineStart, end));
         start = end + 1;
      }
      String[] result = new String[lines.size()];
      lines.copyInto(result);
      return result;
   }

   // Splits s at every delim
   public static String[] split(String s, String delim) {
      // Needs a non-empty delim, because an empty one never advances start. Always returns at
      // least one part. "a,,b" gives an empty middle part, and a trailing delim gives an empty
      // last part.
      Vector parts = new Vector();
      int start = 0;
      int end;
      while ((end = s.indexOf(delim, start)) >= 0) {
         parts.addElement(s.substring(start, end));
         start = end + delim.length();
      }
      parts.addElement(s.substring(start));
      String[] result = new String[parts.size()];
      parts.copyInto(result);
      return result;
   }

   static {
      // Fonts are made when the class loads, so the draw methods work without any setup call.
      font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
      smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   }
}
