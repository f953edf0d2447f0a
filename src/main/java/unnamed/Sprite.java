/*
 * Abstract base for drawable items that carry an itemId and a display name. Two sprites are equal
 * when they share a runtime class and itemId. Subclasses supply three drawing methods.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite {

    public int itemId;
    public String name = "";

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        Sprite other = (Sprite) obj;
        if (this.itemId != other.itemId) {
            return false;
        }

        return true;
    }

    /**
     * A constant hash keeps equal sprites' hashes equal, so all instances fall into one hash
     * bucket.
     */
    public int hashCode() {
        return 7;
    }

    public abstract void drawAt(Graphics graphics, int x, int y);

    public abstract void drawText(Graphics graphics, int x, int y);

    public abstract void drawBox(Graphics graphics, int x, int y, int w, int h);
}
