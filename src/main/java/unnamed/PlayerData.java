/*
 * Player record that extends Friend with profile data, an animated balance display and two drawing
 * layouts. The shown values for the two currencies live in the inherited values array. Changes
 * made by addBalance and subtractBalance go into a pending balances array, and animateBalances,
 * called repeatedly, moves them into values step by step. drawText draws the player's header bar
 * and records its position and size. drawBox draws one list row, and in ranking modes it reads the
 * ItemMenu row index set by ItemMenu.paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlayerData extends Friend
{
    public String profileName;
    public String statusText;
    public String title;
    public String description;
    public int genderCode;
    public int level;
    public int rank;
    public int friendRequestPolicy;
    public String mobileNumber;
    public int iconIndex;
    /**
     * Pending change per currency (index 0 Gold, 1 Dina) that has not yet reached values; positive
     * for gains, negative for losses.
     */
    private int[] balances;
    /**
     * One step size shared by both currencies, taken from the most recent add or subtract call.
     */
    private int balanceStep;
    public boolean online;
    public String detail;
    public int drawX;
    public int drawY;
    public Graphics graphics;
    
    public PlayerData() {
        this.profileName = "";
        this.statusText = "";
        this.friendRequestPolicy = 0;
        this.mobileNumber = "";
        this.iconIndex = 0;
        this.balances = new int[2];
        this.balances[0] = 0;
        this.balances[1] = 0;
    }
    
    public final int getLevel() {
        return this.level;
    }
    
    /**
     * The step is a fifth of the whole pending amount, so the change reaches values in about five
     * animation ticks. Example: adding 23 to an empty slot gives balances 23 and step 4. A step
     * that rounds to 0 becomes 1 so small gains still advance.
     */
    public final void addBalance(final int gainAmount, final int currencyIndex) {
        if (gainAmount == 0) {
            return;
        }
        final int[] balances = this.balances;
        balances[currencyIndex] += gainAmount;
        this.balanceStep = this.balances[currencyIndex] / 5;
        if (this.balanceStep == 0) {
            this.balanceStep = 1;
        }
    }
    
    /**
     * The pending amount becomes more negative and the step is a fifth of it. Example: losing 12
     * gives -12 and step -2. A loss of 3 rounds to 0 and is forced to -1.
     */
    public final void subtractBalance(final int lossAmount, final int currencyIndex) {
        if (lossAmount == 0) {
            return;
        }
        final int[] balances = this.balances;
        balances[currencyIndex] -= lossAmount;
        this.balanceStep = this.balances[currencyIndex] / 5;
        if (this.balanceStep == 0) {
            this.balanceStep = -1;
        }
    }
    
    /**
     * Writes the value at once and drops any pending change for that currency, so an animation in
     * progress cannot later overwrite it.
     */
    public final void setValue(final int newValue, final int currencyIndex) {
        this.balances[currencyIndex] = 0;
        this.values[currencyIndex] = newValue;
    }
    
    /**
     * Always stores the new level. Returns true only when it is strictly higher than the old one.
     */
    public final boolean updateLevel(final int level) {
        boolean leveledUp = false;
        if (this.level < level) {
            leveledUp = true;
        }
        this.level = level;
        return leveledUp;
    }
    
    public final void drawAt(final Graphics graphics, final int avatarX, final int avatarY) {
        ImageBank.instance.drawAvatar(graphics, this.iconIndex, avatarX, avatarY, 0);
    }
    
    /**
     * Moves one step from pending into values for each currency. When the remainder is no larger
     * than the step, it moves the remainder and clears it. Example: pending 23 with step 4 moves
     * 4, 4, 4, 4, 4 and then the last 3.
     */
    public final void animateBalances() {
        for (int i = 0; i < 2; ++i) {
            if (this.balances[i] != 0) {
                if (Math.abs(this.balances[i]) > Math.abs(this.balanceStep)) {
                    final int[] balances = this.balances;
                    final int balanceIndex = i;
                    balances[balanceIndex] -= this.balanceStep;
                    final int[] values = this.values;
                    final int valueIndex = i;
                    values[valueIndex] += this.balanceStep;
                }
                else {
                    final int[] values2 = this.values;
                    final int valueIndex = i;
                    values2[valueIndex] += this.balances[i];
                    this.balances[i] = 0;
                }
            }
        }
    }
    
    /**
     * Layout: a coin image at the left, a gem image repeated across a bar as wide as the widest of
     * the name, Gold and Dina texts plus 40, then a key image. The avatar and three text lines are
     * drawn over this, and the level text and header image go near the bottom. width and height
     * are set to the drawn row's size.
     */
    public final void drawText(final Graphics graphics, final int drawX, final int drawY) {
        this.graphics = graphics;
        this.drawX = drawX;
        this.drawY = drawY;
        final int avatarLeft = drawX;
        final Image coinIcon;
        final int coinHeight = (coinIcon = ImageBank.instance.coinIcon).getHeight();
        graphics.drawImage(coinIcon, drawX, drawY, 0);
        final int barX = drawX + coinIcon.getWidth();
        int rowWidth = coinIcon.getWidth();
        final Image gemIcon = ImageBank.instance.gemIcon;
        String shortName = this.name;
        // Names longer than six characters are cut to six and followed by "...", so "Gardener"
        // becomes "Garden...".
        if (shortName.length() > 6) {
            shortName = shortName.substring(0, 6);
            shortName = new StringBuffer().append(shortName).append("...").toString();
        }
        final String goldText = new StringBuffer().append(this.values[0]).append(" ").append("Gold").toString();
        final String dinaText = new StringBuffer().append(this.values[1]).append(" ").append("Dina").toString();
        final int goldWidth = TextRenderer.font.stringWidth(goldText);
        final int dinaWidth = TextRenderer.font.stringWidth(dinaText);
        final int moneyWidth = (goldWidth > dinaWidth) ? goldWidth : dinaWidth;
        final int nameWidth = TextRenderer.font.stringWidth(shortName);
        final int barWidth = ((moneyWidth > nameWidth) ? moneyWidth : nameWidth) + 40;
        final int gemWidth = gemIcon.getWidth();
        int tileX;
        // Tiles whole gem images until the bar width is reached, so the tiled strip can run up to
        // one image width past barWidth. tileX ends where the key image goes.
        for (tileX = barX; tileX < barX + barWidth; tileX += gemWidth) {
            graphics.drawImage(gemIcon, tileX, drawY, 0);
            rowWidth += gemWidth;
        }
        final Image keyIcon = ImageBank.instance.keyIcon;
        graphics.drawImage(keyIcon, tileX, drawY, 0);
        this.width = rowWidth + keyIcon.getWidth();
        this.height = coinHeight;
        // A negative or zero icon index falls back to avatar 0.
        ImageBank.instance.drawAvatar(graphics, (this.iconIndex <= 0) ? 0 : this.iconIndex, avatarLeft, drawY, 0);
        final int infoX = avatarLeft + 20 + keyIcon.getWidth() + 8;
        int infoY = drawY + 8;
        TextRenderer.drawText(graphics, shortName, infoX, infoY, 16711680, 0, 6);
        infoY += 12;
        TextRenderer.drawText(graphics, goldText, infoX, infoY, 16776960, 0, 6);
        infoY += 12;
        TextRenderer.drawText(graphics, dinaText, infoX, infoY, 16776960, 0, 6);
        final Image header = ImageBank.instance.header;
        final String levelText = new StringBuffer().append("").append(this.level).toString();
        TextRenderer.drawText(graphics, levelText, barX, drawY + coinHeight - 8, 65280, 0, 6);
        graphics.drawImage(header, barX + TextRenderer.font.stringWidth(levelText), drawY + coinHeight - 8, 6);
    }
    
    /**
     * After a square, an avatar and an On/Off marker are drawn, GardenScreen's listType picks the
     * second text line. -1 shows this player's own level. 0, 1 and 2 show level, Gold or Dina from
     * the matching ranking list, read at ItemMenu's current drawIndex. When the needed ranking is
     * null, nothing follows the marker. The name always comes from this object.
     */
    public final void drawBox(final Graphics graphics, int entryX, final int entryY, final int entryWidth, final int entryHeight) {
        graphics.setColor(9633702);
        graphics.fillRect(entryX, entryY, 36, 36);
        ImageBank.instance.drawAvatar(graphics, (this.iconIndex <= 0) ? 0 : this.iconIndex, entryX, entryY + 2, 0);
        if (this.online) {
            TextRenderer.drawText(graphics, "On", entryX + entryWidth - 30, entryY + 18, 65280, 0, 6);
        }
        else {
            TextRenderer.drawText(graphics, "Off", entryX + entryWidth - 30, entryY + 18, 16711680, 0, 6);
        }
        // Text is drawn at entryX-15, which is 39 pixels right of the row start.
        entryX += 54;
        if (GardenScreen.getInstance().listType == -1) {
            TextRenderer.drawText(graphics, this.name, entryX - 15, entryY + 18 - 12, 16776960, 0, 6);
            TextRenderer.drawText(graphics, "Cấp độ:", entryX - 15, entryY + 18 + 5, 16776960, 0, 6);
            TextRenderer.drawText(graphics, new StringBuffer().append(" ").append(this.level).toString(), entryX + 27, entryY + 18 + 5, 65280, 0, 6);
            return;
        }
        if (GardenScreen.getInstance().listType == 0 && ItemStore.getInstance().levelRanking != null) {
            // Relies on ItemMenu.paint having set drawIndex to this row just before drawBox is
            // called. The ranking list must have at least as many entries as the menu.
            final PlayerData rankedPlayer = (PlayerData)ItemStore.getInstance().levelRanking.elementAt(ItemMenu.getInstance().drawIndex);
            TextRenderer.drawText(graphics, this.name, entryX - 15, entryY + 18 - 12, 16776960, 0, 6);
            TextRenderer.drawText(graphics, "Cấp độ:", entryX - 15, entryY + 18 + 5, 16776960, 0, 6);
            TextRenderer.drawText(graphics, new StringBuffer().append("  ").append(rankedPlayer.level).toString(), entryX + 27, entryY + 18 + 5, 65280, 0, 6);
            return;
        }
        if (GardenScreen.getInstance().listType == 1 && ItemStore.getInstance().goldRanking != null) {
            final PlayerData rankedPlayer = (PlayerData)ItemStore.getInstance().goldRanking.elementAt(ItemMenu.getInstance().drawIndex);
            TextRenderer.drawText(graphics, this.name, entryX - 15, entryY + 18 - 12, 16776960, 0, 6);
            TextRenderer.drawText(graphics, "Gold:", entryX - 15, entryY + 18 + 5, 16776960, 0, 6);
            TextRenderer.drawText(graphics, new StringBuffer().append(" ").append(rankedPlayer.values[0]).toString(), entryX + 27, entryY + 18 + 5, 65280, 0, 6);
            return;
        }
        if (GardenScreen.getInstance().listType == 2 && ItemStore.getInstance().dinaRanking != null) {
            final PlayerData rankedPlayer = (PlayerData)ItemStore.getInstance().dinaRanking.elementAt(ItemMenu.getInstance().drawIndex);
            TextRenderer.drawText(graphics, this.name, entryX - 15, entryY + 18 - 12, 16776960, 0, 6);
            TextRenderer.drawText(graphics, "Dina:", entryX - 15, entryY + 18 + 5, 16776960, 0, 6);
            TextRenderer.drawText(graphics, new StringBuffer().append(" ").append(rankedPlayer.values[1]).toString(), entryX + 27, entryY + 18 + 5, 65280, 0, 6);
        }
    }
}
