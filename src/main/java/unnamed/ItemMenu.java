/*
 * Runs a singleton scrolling list popup drawn over whichever screen was current when it opened. A
 * show method records that screen as the background, sets up the soft buttons and OptionMenu
 * frame, and enters the screen. setItems or removeItem then sizes the scroll bar and scroll
 * controller for 40-pixel rows. Each frame, onUpdate keeps the background updating and syncs the
 * scroll bar, and paint draws the background, the frame and only the visible rows. release stops
 * scrolling and hands control back to the background.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public final class ItemMenu extends GameScreen
{
    /**
     * Elements are drawn as Sprite, so each must be a Sprite. setItems must run before paint or
     * getItemCount.
     */
    private Vector items = null;
    /**
     * Set by the show methods; paint, onUpdate and release all use it, so one of those methods
     * must run first.
     */
    private GameScreen background;
    private MenuItem closeButton = null;
    /**
     * Public so a row's drawBox can tell which row index it is drawing; PlayerData.drawBox uses it
     * to look up ranking entries.
     */
    public int drawIndex;
    private static ItemMenu instance;
    
    public static ItemMenu getInstance() {
        if (ItemMenu.instance == null) {
            ItemMenu.instance = new ItemMenu();
        }
        return ItemMenu.instance;
    }
    
    public final void setItems(final Vector items) {
        this.items = items;
        this.layoutItems();
    }
    
    /**
     * The right soft button is always the built-in close button. Screens wider than 160 pixels get
     * a frame inset by 40 pixels; narrower ones use the full screen.
     */
    public final void showTwoButtons(final String titleText, final MenuItem leftButton, final MenuItem centerButton) {
        this.selectedIndex = 0;
        this.leftButton = null;
        this.leftButton = leftButton;
        this.rightButton = this.closeButton;
        this.centerButton = null;
        this.centerButton = centerButton;
        this.background = Notifier.currentScreen;
        if (Notifier.screenWidth > 160) {
            OptionMenu.getInstance().setup(titleText, "", Notifier.screenWidth - 40, Notifier.screenHeight - 40, 1);
        }
        else {
            OptionMenu.getInstance().setup(titleText, "", Notifier.screenWidth, Notifier.screenHeight, 1);
        }
        super.onEnter();
    }
    
    /**
     * Same setup as showTwoButtons, but the caller supplies the right button and the screen is
     * entered through enterScreen.
     */
    public final void showThreeButtons(final String titleText, final MenuItem leftButton, final MenuItem centerButton, final MenuItem rightButton) {
        this.selectedIndex = 0;
        this.leftButton = null;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerButton = null;
        this.centerButton = centerButton;
        this.background = Notifier.currentScreen;
        if (Notifier.screenWidth > 160) {
            OptionMenu.getInstance().setup(titleText, "", Notifier.screenWidth - 40, Notifier.screenHeight - 40, 1);
        }
        else {
            OptionMenu.getInstance().setup(titleText, "", Notifier.screenWidth, Notifier.screenHeight, 1);
        }
        super.enterScreen();
    }
    
    /**
     * The content height is the item count times 40, for example 5 items give 200 pixels. Both the
     * scroll bar and the scroll controller are recomputed, so this must run after any change to
     * the list.
     */
    private void layoutItems() {
        ScrollBar.getInstance().setBounds(Notifier.screenHeight - 74, this.items.size() * 40, ScrollController.scrollY);
        Notifier.scrollController.init(20, ItemMenu.menuHeight + 25, Notifier.screenWidth - 40, 40, Notifier.screenWidth - 40, this.items.size() * 40, Notifier.screenWidth - 40, Notifier.screenHeight - ItemMenu.menuHeight * 3 - 20, this.items.size());
    }
    
    public ItemMenu() {
        this.closeButton = new MenuItem("Đóng", new CloseTabAction(this));
    }
    
    public final void paint(final Graphics graphics) {
        // The clip and translation are set again for the full screen, so the background draws in
        // screen coordinates before the list offsets are applied.
        graphics.setClip(0, 0, Notifier.screenWidth, Notifier.screenHeight);
        this.background.paint(graphics);
        OptionMenu.getInstance().drawMenu(graphics);
        if (Notifier.screenWidth > 160) {
            graphics.translate(0, ItemMenu.menuHeight + 25);
            graphics.setClip(0, 0, Notifier.screenWidth, Notifier.screenHeight);
            ScrollBar.getInstance().draw(graphics, Notifier.screenWidth - 30, 0);
            final Vec2i visibleRange;
            // visibleRange gives the first (x) and end (y, exclusive) row index in view. rowTop
            // starts at x*40 because the later translate by -scrollY puts rows at their content
            // positions.
            int rowTop = (visibleRange = Notifier.visibleRange(ScrollController.scrollY, 40, this.items.size(), 1, Notifier.screenHeight - 40)).x * 40;
            graphics.setClip(0, 0, Notifier.screenWidth - 20, Notifier.screenHeight - 50 - ItemMenu.menuHeight + ((Notifier.screenWidth < 150) ? 10 : 0));
            graphics.translate(0, -ScrollController.scrollY);
            this.drawIndex = visibleRange.x;
            // drawIndex is advanced as a field, not a local, so rows being drawn can read their
            // own index.
            while (this.drawIndex < visibleRange.y) {
                if (this.drawIndex == this.selectedIndex) {
                    OptionMenu.drawRowHighlight(graphics, 25, rowTop, Notifier.screenWidth - 50, 36);
                }
                final Sprite rowItem;
                (rowItem = (Sprite)this.items.elementAt(this.drawIndex)).drawBox(graphics, 25, rowTop, Notifier.screenWidth - 50, 36);
                rowTop += 40;
                ++this.drawIndex;
            }
        }
        else {
            // Narrow layout: no menu-height offset beyond menuHeight, the scroll bar sits 5 pixels
            // from the right edge, and rows span the screen width from x=5.
            graphics.translate(0, ItemMenu.menuHeight);
            graphics.setClip(0, 0, Notifier.screenWidth, Notifier.screenHeight);
            ScrollBar.getInstance().draw(graphics, Notifier.screenWidth - 5, 0);
            final Vec2i visibleRange;
            int rowTop = (visibleRange = Notifier.visibleRange(ScrollController.scrollY, 40, this.items.size(), 1, Notifier.screenHeight - 40)).x * 40;
            graphics.setClip(0, 0, Notifier.screenWidth - 5, Notifier.screenHeight - 20 - ItemMenu.menuHeight + ((Notifier.screenWidth < 150) ? 10 : 0));
            graphics.translate(0, -ScrollController.scrollY);
            this.drawIndex = visibleRange.x;
            while (this.drawIndex < visibleRange.y) {
                if (this.drawIndex == this.selectedIndex) {
                    OptionMenu.drawRowHighlight(graphics, 5, rowTop, Notifier.screenWidth, 36);
                }
                final Sprite rowItem;
                (rowItem = (Sprite)this.items.elementAt(this.drawIndex)).drawBox(graphics, 5, rowTop, Notifier.screenWidth, 36);
                rowTop += 40;
                ++this.drawIndex;
            }
        }
        super.paint(graphics);
    }
    
    public final void handleInput() {
        super.handleInput();
    }
    
    public final void removeItem(final Sprite sprite) {
        this.items.removeElement(sprite);
        this.layoutItems();
    }
    
    public final int getItemCount() {
        return this.items.size();
    }
    
    public final void onUpdate() {
        this.background.onUpdate();
        ScrollBar.getInstance().setRange(ScrollController.scrollY, Notifier.scrollController.maxScrollY);
    }
    
    /**
     * Returns null when the selection is out of range, including when the list is empty.
     */
    public final Sprite getSelectedItem() {
        if (this.selectedIndex >= 0 && this.selectedIndex < this.items.size()) {
            return (Sprite)this.items.elementAt(this.selectedIndex);
        }
        return null;
    }
    
    /**
     * Clears all three soft buttons and stops scrolling before re-entering the background screen.
     */
    public final void release() {
        this.centerButton = null;
        this.rightButton = null;
        this.leftButton = null;
        Notifier.scrollController.stop();
        this.background.onEnter();
    }
}
