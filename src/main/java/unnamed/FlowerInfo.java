/*
 * Info entry for a flower: buildInfoLines discards any old lines and builds seven new ones (name,
 * price, growth time, level, harvest gold, experience and the worm it attracts), then sizes the
 * box to the widest line plus 20 with a fixed height of 110. drawAt draws the flower icon from
 * ImageBank, and drawBox draws nothing.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class FlowerInfo extends Friend {

    public short level;
    public short developTime;
    public short wormItemId;
    public int harvestGold;
    public int harvestExp;
    public short coinInterval;

    public final void drawBox(Graphics graphics, int x, int y, int width, int height) {
    }

    public final void buildInfoLines() {
        if (lines != null) {
            lines.removeAllElements();
            lines = null;
        }
        lines = new Vector();
        lines.addElement(name);
        String lineText = "";
        if (values[0] > 0) {
            lineText += "Gold " + values[0];
        }
        if (values[1] > 0) {
            lineText += " Dina " + values[1];
        }
        lines.addElement(lineText);

        // developTime is split by 60: 150 gives 150 / 60 = 2 and remainder 30, shown as "2:30";
        // the remainder is not zero-padded, so 125 shows "2:5".
        int growHours = developTime / 60;
        lines.addElement("Phát triển " + growHours + ":" + (developTime - growHours * 60) + " " + "giờ");
        lines.addElement("Cấp độ " + level);
        lines.addElement("Thu hoạch " + harvestGold + "Gold");
        lines.addElement("Kinh nghiệm " + harvestExp);

        // When the ItemStore finds no worm for wormItemId, the last line becomes "Không thu hút
        // sâu" instead.
        WormInfo worm = ItemStore.getInstance().findWorm(wormItemId);

        if (worm != null) {
            lines.addElement("Thu hút " + worm.name);
        } else {
            lines.addElement("Không thu hút sâu");
        }

        int maxWidth = -999;
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            String line = (String) lines.elementAt(i);
            int lineWidth;
            if ((lineWidth = TextRenderer.font.stringWidth(line)) > maxWidth) {
                maxWidth = lineWidth;
            }
        }

        width = maxWidth + 20;
        height = 110;
    }

    public final void drawAt(Graphics graphics, int centerX, int y) {
        ImageBank.instance.drawFlower(graphics, itemId - 1, centerX - 16, y - 15, 0);
    }
}
