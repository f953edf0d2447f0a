/*
 * Models one planted flower through its life by state: -52, -51 and -50 while growing and
 * ripening, -49 once withered, and -1 after reset. setup copies flower data and calls setElapsed,
 * which derives timeLeft, witherTimer and state from the time already elapsed. update is called
 * repeatedly and counts timeLeft down once per 60 calls through tickTimer, and witherTimer through
 * secondTimer. drawOverlay picks the sprite from state and records height and width, which
 * drawLabels then uses to place icons and countdown text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Notifier;

public final class Plant extends ItemSlot {

    public int state;
    public int totalTime;
    public int harvestCount;
    public short yieldInterval;
    public int duration;
    /**
     * Counts growth ticks since the plant reached half of totalTime; every yieldInterval-th tick
     * sets yieldedThisTick and increments harvestCount.
     */
    private int yieldCounter;
    public int timeLeft;
    /**
     * Countdown, one step per 60 update calls, until the plant withers; reaching 0 or below turns
     * it to state -49.
     */
    private int witherTimer;
    public boolean harvestReady;
    public boolean needsWater;
    public boolean yieldedThisTick;
    private boolean hasWater;
    private boolean watered;
    private int bobOffset;
    private int tickTimer;
    private int secondTimer;
    public short wormItemId;
    public boolean hasWorm;

    /**
     * Example with totalTime 600: elapsed 700 gives timeLeft -100, so witherTimer becomes 2780 and
     * state -50; elapsed 3600 gives -3000, so state -49; elapsed 400 with duration 600 gives 200,
     * which is at most 300, so state -51.
     */
    public final void setElapsed(int elapsed) {
        watered = true;
        timeLeft = totalTime - elapsed;
        witherTimer = timeLeft;
        if (witherTimer > 0) {
            // hasWater is set only when time was left, which lets update restart the wither
            // countdown once on ripening.
            hasWater = true;
        }
        // Ripe: the plant stays harvestable for 2880 more ticks before it withers
        if (timeLeft <= 0 && timeLeft > -2880) {
            hasWater = false;
            witherTimer += 2880;
            tickTimer = 0;
            timeLeft = 0;
            state = -50;
            return;
        }

        if (timeLeft <= -2880) {
            secondTimer = 0;
            witherTimer = 0;
            yieldedThisTick = false;
            state = -49;
            return;
        }

        if (timeLeft <= duration / 2) {
            tickTimer = 0;
            state = -51;
            return;
        }

        tickTimer = 0;
        state = -52;
    }

    public Plant() {
        state = -52;
        harvestCount = 0;
        yieldCounter = 0;
        timeLeft = totalTime;
        witherTimer = duration;
        harvestReady = false;
        needsWater = true;
        bobOffset = 0;
        tickTimer = 60;
        secondTimer = 60;
        wormItemId = -1;
        itemId = -1;
    }

    public final void setup(FlowerInfo flowerInfo, int growTime) {
        state = -52;
        itemId = flowerInfo.itemId;
        name = flowerInfo.name;
        totalTime = growTime;
        wormItemId = -1;
        duration = flowerInfo.developTime;
        yieldInterval = flowerInfo.coinInterval;
        yieldedThisTick = false;
        tickTimer = 0;
        // Derives the initial state as if no time had elapsed.
        setElapsed(0);
    }

    public final void drawAt(Graphics graphics, int x, int y) {
        ImageBank.instance.drawFlower(graphics, itemId - 1, x - 16, y - 15, 0);
    }

    public final void animate() {
        if (itemId != -1) {
            frameCounter++;
            if (frameCounter > 10) {
                // Toggles between 0 and 2 every 11 calls, giving drawOverlay and drawLabels a
                // 2-pixel bob.
                bobOffset = 2 - bobOffset;
                frameCounter = 0;
            }
        }
    }

    public final void drawBox(Graphics graphics, int x, int y, int width, int height) {
    }

    public final void reset() {
        timeLeft = totalTime;
        // With itemId -1, update and drawOverlay return at once.
        state = -1;
        wormItemId = -1;
        itemId = -1;
        height = 0;
        yieldCounter = 0;
        harvestCount = 0;
    }

    public final void clearCounters() {
        yieldCounter = 0;
        harvestCount = 0;
    }

    public final void update() {
        if (itemId == -1) {
            return;
        }

        // All timing runs on the tickTimer counter, processing one tick every 60 calls.
        if (tickTimer == 0) {
            tickTimer = 60;
            int threshold = totalTime / 2;
            // At zero the plant is held at 0 and state -50. The wither countdown is set to 2880
            // only on the first such tick after a watered setElapsed, because watered is then
            // cleared.
            if (timeLeft <= 0 && state != -49) {
                state = -50;
                timeLeft = 0;
                if (hasWater) {
                    if (watered) {
                        witherTimer = 2880;
                        watered = false;
                    }
                }
            } else if (timeLeft <= threshold && state != -49) {
                state = -51;
                // harvestReady is set on the exact tick timeLeft equals half of totalTime. With
                // yieldInterval 5, yieldedThisTick is true on every fifth tick after that.
                if (timeLeft == threshold) {
                    harvestReady = true;
                    yieldCounter = 0;
                }

                ++yieldCounter;
                if (yieldCounter == yieldInterval) {
                    yieldCounter = 0;
                    yieldedThisTick = true;
                    harvestCount += 1;
                } else {
                    yieldedThisTick = false;
                }
            }

            // The decrement also runs when timeLeft was just clamped to 0, so it reads -1 until
            // the next tick clamps it again.
            timeLeft--;
        }

        tickTimer--;
        if (secondTimer <= 0) {
            secondTimer = 60;
            // Withering clears the yields, worm and water need and fixes state -49; witherTimer
            // keeps decreasing afterwards.
            if (witherTimer <= 0) {
                yieldCounter = 0;
                harvestCount = 0;
                hasWorm = false;
                yieldedThisTick = false;
                needsWater = false;
                harvestReady = true;
                state = -49;
            }

            witherTimer--;
        }

        secondTimer--;
    }

    public final void drawOverlay(Graphics graphics, int x, int y) {
        boolean thiefVisible;
        if (itemId == -1) {
            return;
        }

        switch (state) {
            case -52:
                Image icon = ImageBank.instance.icon;
                graphics.drawImage(icon, x, y + bobOffset, 3);
                height = icon.getHeight();
                break;
            case -51:
                ImageBank.instance.drawSide(graphics, itemId % 7, x - 15, y - 10, 0);
                ImageBank.instance.drawFlower(graphics, itemId - 1, x - 15, y + bobOffset - 38, 0);
                height = 48;
                width = 33;
                break;
            case -50:
                ImageBank.instance.drawSide(graphics, itemId % 7, x - 15, y - 10, 0);
                ImageBank.instance.drawFlower(graphics, itemId - 1, x - 15, y + bobOffset - 38, 0);
                height = 48;
                width = 33;
                break;
            case -49:
                ImageBank.instance.drawTop(graphics, 0, x - 15, y + bobOffset - 20, 0);
                height = 48;
                width = 33;
        }

        // The worm marker needs a positive wormItemId and hasWorm, and is never shown on the -52
        // sprite.
        thiefVisible = wormItemId > 0 && hasWorm && state != -52;
        // The glow is drawn for a water need or a worm, except while harvestable.
        if ((needsWater || thiefVisible) && state != -50) {
            ImageBank.instance.drawGlow(graphics, 15, x - ImageBank.instance.glowAnim.frameWidth / 2, y, 0);
        }
    }

    public final void drawLabels(Graphics graphics, int x, int y) {
        int minutes;
        int labelY = y - 48;
        int iconOffset = 20;
        boolean thiefVisible = wormItemId > 0 && hasWorm && state != -52;
        // The -52 sprite's labels sit above the icon's own height, with icons 10 pixels from
        // centre instead of 20.
        if (state == -52) {
            iconOffset = 10;
            labelY = y - ImageBank.instance.icon.getHeight();
        }

        if (needsWater && state != -50) {
            int iconX = x + iconOffset;
            // The icon rides above the sprite using the height recorded by the last drawOverlay
            // call, so drawOverlay must run first.
            int iconY = (y + bobOffset) - height;
            graphics.setColor(255, 255, 255);
            graphics.fillArc(iconX, iconY, 19, 19, 0, 360);
            ImageBank.instance.drawGlow(graphics, 14, iconX, iconY, 0);
        }

        if (thiefVisible && state != -50) {
            int iconX = x - iconOffset;
            int iconY = (y + bobOffset) - height;
            graphics.setColor(255, 255, 255);
            graphics.fillArc(iconX, iconY, 19, 19, 0, 360);
            ImageBank.instance.drawWorm(graphics, wormItemId - 1, iconX, iconY, 0);
        }

        if (state == -50) {
            if (GardenScreen.getInstance().visitedPlayer != null) {
                TextRenderer.drawText(graphics, "Ăn trộm", x, labelY - 12, 16776960, 0, 1);
                // The countdown shows only while witherTimer is below 1440. For example, 1000
                // prints 16:40:n, where n is secondTimer; fields are not zero-padded.
                if (-witherTimer > -1440) {
                    minutes = witherTimer / 60;
                    int seconds = witherTimer - minutes * 60;
                    TextRenderer.drawText(graphics, new StringBuffer().append(minutes).append(":").append(seconds).append(":").append(secondTimer).toString(), x, labelY, 16711680, 0, 1);
                    return;
                }
            } else {
                TextRenderer.drawText(graphics, "Thu hoạch", x, labelY - 12, 16776960, 0, 1);
                if (-witherTimer > -1440) {
                    minutes = witherTimer / 60;
                    int seconds = witherTimer - minutes * 60;
                    TextRenderer.drawText(graphics, new StringBuffer().append(minutes).append(":").append(seconds).append(":").append(secondTimer).toString(), x, labelY, 16711680, 0, 1);
                    return;
                }
            }
        } else {
            if (state == -49) {
                TextRenderer.drawText(graphics, "Cây héo", x, labelY + 20, 16776960, 0, 1);
                return;
            }
            // For example, timeLeft 125 prints 2:5:n, with n the current tickTimer.
            minutes = timeLeft / 60;
            int seconds = timeLeft - minutes * 60;
            if (state == -52) {
                TextRenderer.drawText(graphics, name, x, labelY - 10, 16776960, 0, 1);
            }
            TextRenderer.drawText(graphics, new StringBuffer().append(minutes).append(":").append(seconds).append(":").append(tickTimer).toString(), x, labelY, 16776960, 0, 1);
        }
    }
}
