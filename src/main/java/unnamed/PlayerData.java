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
    private int[] balances;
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
    
    public final void addBalance(final int n, final int n2) {
        if (n == 0) {
            return;
        }
        final int[] balances = this.balances;
        balances[n2] += n;
        this.balanceStep = this.balances[n2] / 5;
        if (this.balanceStep == 0) {
            this.balanceStep = 1;
        }
    }
    
    public final void subtractBalance(final int n, final int n2) {
        if (n == 0) {
            return;
        }
        final int[] balances = this.balances;
        balances[n2] -= n;
        this.balanceStep = this.balances[n2] / 5;
        if (this.balanceStep == 0) {
            this.balanceStep = -1;
        }
    }
    
    public final void setValue(final int n, final int n2) {
        this.balances[n2] = 0;
        this.values[n2] = n;
    }
    
    public final boolean updateLevel(final int level) {
        boolean b = false;
        if (this.level < level) {
            b = true;
        }
        this.level = level;
        return b;
    }
    
    public final void drawAt(final Graphics graphics, final int n, final int n2) {
        ImageBank.instance.drawAvatar(graphics, this.iconIndex, n, n2, 0);
    }
    
    public final void animateBalances() {
        for (int i = 0; i < 2; ++i) {
            if (this.balances[i] != 0) {
                if (Math.abs(this.balances[i]) > Math.abs(this.balanceStep)) {
                    final int[] balances = this.balances;
                    final int n = i;
                    balances[n] -= this.balanceStep;
                    final int[] values = this.values;
                    final int n2 = i;
                    values[n2] += this.balanceStep;
                }
                else {
                    final int[] values2 = this.values;
                    final int n3 = i;
                    values2[n3] += this.balances[i];
                    this.balances[i] = 0;
                }
            }
        }
    }
    
    public final void drawText(final Graphics graphics, final int drawX, final int drawY) {
        this.graphics = graphics;
        this.drawX = drawX;
        this.drawY = drawY;
        final int n = drawX;
        final Image coinIcon;
        final int height = (coinIcon = ImageBank.instance.coinIcon).getHeight();
        graphics.drawImage(coinIcon, drawX, drawY, 0);
        final int x = drawX + coinIcon.getWidth();
        int rowWidth = coinIcon.getWidth();
        final Image gemIcon = ImageBank.instance.gemIcon;
        String substring = this.name;
        if (substring.length() > 6) {
            substring = substring.substring(0, 6);
            substring = new StringBuffer().append(substring).append("...").toString();
        }
        final String s = new StringBuffer().append(this.values[0]).append(" ").append("Gold").toString();
        final String s2 = new StringBuffer().append(this.values[1]).append(" ").append("Dina").toString();
        final int n2 = TextRenderer.font.stringWidth(s);
        final int stringWidth = TextRenderer.font.stringWidth(s2);
        final int n3 = (n2 > stringWidth) ? n2 : stringWidth;
        final int nameWidth = TextRenderer.font.stringWidth(substring);
        final int n4 = ((n3 > nameWidth) ? n3 : nameWidth) + 40;
        final int width = gemIcon.getWidth();
        int i;
        for (i = x; i < x + n4; i += width) {
            graphics.drawImage(gemIcon, i, drawY, 0);
            rowWidth += width;
        }
        final Image keyIcon = ImageBank.instance.keyIcon;
        graphics.drawImage(keyIcon, i, drawY, 0);
        this.width = rowWidth + keyIcon.getWidth();
        this.height = height;
        ImageBank.instance.drawAvatar(graphics, (this.iconIndex <= 0) ? 0 : this.iconIndex, n, drawY, 0);
        final int n11 = n + 20 + keyIcon.getWidth() + 8;
        int n12 = drawY + 8;
        TextRenderer.drawText(graphics, substring, n11, n12, 16711680, 0, 6);
        n12 += 12;
        TextRenderer.drawText(graphics, s, n11, n12, 16776960, 0, 6);
        n12 += 12;
        TextRenderer.drawText(graphics, s2, n11, n12, 16776960, 0, 6);
        final Image header = ImageBank.instance.header;
        final String s3 = new StringBuffer().append("").append(this.level).toString();
        TextRenderer.drawText(graphics, s3, x, drawY + height - 8, 65280, 0, 6);
        graphics.drawImage(header, x + TextRenderer.font.stringWidth(s3), drawY + height - 8, 6);
    }
    
    public final void drawBox(final Graphics graphics, int n, final int n2, final int n3, final int n4) {
        graphics.setColor(9633702);
        graphics.fillRect(n, n2, 36, 36);
        ImageBank.instance.drawAvatar(graphics, (this.iconIndex <= 0) ? 0 : this.iconIndex, n, n2 + 2, 0);
        if (this.online) {
            TextRenderer.drawText(graphics, "On", n + n3 - 30, n2 + 18, 65280, 0, 6);
        }
        else {
            TextRenderer.drawText(graphics, "Off", n + n3 - 30, n2 + 18, 16711680, 0, 6);
        }
        n += 54;
        if (GardenScreen.getInstance().listType == -1) {
            TextRenderer.drawText(graphics, this.name, n - 15, n2 + 18 - 12, 16776960, 0, 6);
            TextRenderer.drawText(graphics, "Cấp độ:", n - 15, n2 + 18 + 5, 16776960, 0, 6);
            TextRenderer.drawText(graphics, new StringBuffer().append(" ").append(this.level).toString(), n + 27, n2 + 18 + 5, 65280, 0, 6);
            return;
        }
        if (GardenScreen.getInstance().listType == 0 && ItemStore.getInstance().levelRanking != null) {
            final PlayerData player = (PlayerData)ItemStore.getInstance().levelRanking.elementAt(ItemMenu.getInstance().drawIndex);
            TextRenderer.drawText(graphics, this.name, n - 15, n2 + 18 - 12, 16776960, 0, 6);
            TextRenderer.drawText(graphics, "Cấp độ:", n - 15, n2 + 18 + 5, 16776960, 0, 6);
            TextRenderer.drawText(graphics, new StringBuffer().append("  ").append(player.level).toString(), n + 27, n2 + 18 + 5, 65280, 0, 6);
            return;
        }
        if (GardenScreen.getInstance().listType == 1 && ItemStore.getInstance().goldRanking != null) {
            final PlayerData player = (PlayerData)ItemStore.getInstance().goldRanking.elementAt(ItemMenu.getInstance().drawIndex);
            TextRenderer.drawText(graphics, this.name, n - 15, n2 + 18 - 12, 16776960, 0, 6);
            TextRenderer.drawText(graphics, "Gold:", n - 15, n2 + 18 + 5, 16776960, 0, 6);
            TextRenderer.drawText(graphics, new StringBuffer().append(" ").append(player.values[0]).toString(), n + 27, n2 + 18 + 5, 65280, 0, 6);
            return;
        }
        if (GardenScreen.getInstance().listType == 2 && ItemStore.getInstance().dinaRanking != null) {
            final PlayerData player = (PlayerData)ItemStore.getInstance().dinaRanking.elementAt(ItemMenu.getInstance().drawIndex);
            TextRenderer.drawText(graphics, this.name, n - 15, n2 + 18 - 12, 16776960, 0, 6);
            TextRenderer.drawText(graphics, "Dina:", n - 15, n2 + 18 + 5, 16776960, 0, 6);
            TextRenderer.drawText(graphics, new StringBuffer().append(" ").append(player.values[1]).toString(), n + 27, n2 + 18 + 5, 65280, 0, 6);
        }
    }
}
