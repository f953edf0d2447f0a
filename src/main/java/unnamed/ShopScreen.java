/*
 * Shop panel drawn over the screen that was current on entry. It has a column of numbered page
 * tabs, a scrollable grid of item cells for the selected page and, in quantity mode, a box for
 * choosing an amount with its price. Pages are entries of itemLists and pageCount says how many.
 * refreshPage sizes the grid and reinitialises the shared scroll controller; selectPage wraps the
 * page index and then calls it. handleInput turns pointer taps, key flags and number keys into
 * cursor or page changes, onCommand types the quantity, and onHide re-enters the background
 * screen. itemLists and pageCount must be set before paint or input runs.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ShopScreen extends GameScreen {

    private static ShopScreen instance;

    /**
     * Number of tab pages; the tab drawing, tab hit tests and number-key checks loop over this
     * many.
     */
    public int pageCount;
    public int selectedPage = 0;

    /**
     * Index of the highlighted cell in row-major order: row is cursor / columns and column is
     * cursor % columns.
     */
    public int cursor = 0;
    public int cellSize = 32;
    /**
     * Four columns, or three on screens 160 pixels wide or less, set in the constructor.
     */
    private int columns = 4;
    /**
     * Rows in the grid, never fewer than minRows; recomputed by refreshPage.
     */
    private int rows;
    private int minRows = 4;
    /**
     * One vector of Sprite items per page; the quantity box is drawn only when the selected
     * element is a Friend.
     */
    public Vector[] itemLists;
    /**
     * When true, input changes quantity instead of moving the cursor, and paint draws the quantity
     * box.
     */
    public boolean quantityMode = false;
    /**
     * Screen captured by onEnter; it is painted and ticked behind the shop and re-entered by
     * onHide.
     */
    private GameScreen background;
    /**
     * Amount to buy; adjustQuantity keeps it within 1 to 99, but typed digits set it directly, and
     * a lone 0 gives 0.
     */
    public int quantity = 1;
    /**
     * Flips between 2 and 0 each time the quantity box is painted, and is passed to drawArrows.
     */
    private int blinkPhase = 2;
    /**
     * Digits typed so far; at most two digits are kept.
     */
    private int typedNumber;
    /**
     * handleInput calls in quantity mode since the last typed digit; more than 40 makes the next
     * digit start a new number.
     */
    private int idleTicks = 0;
    /**
     * Vertical offset that onUpdate eases toward 0; onEnter sets it to the screen height plus 50.
     */
    private int bounceOffset;

    /**
     * Created on the first call; the constructor reads the screen size, so the layout is fixed by
     * the size at that moment.
     */
    public static ShopScreen getInstance() {
        if (instance == null) {
            instance = new ShopScreen();
        }
        return instance;
    }

    public final void onEnter() {
        // Clears leftover number-key flags so a key pressed before entering is not taken as a page
        // choice on the first input.
        for (int i = 0; i < main.Notifier.numKeys.length; i++) {
            if (main.Notifier.numKeys[i]) {
                main.Notifier.numKeys[i] = false;
            }
        }

        // Captures the screen that was showing, to paint it behind the shop and return to it in
        // onHide.
        background = main.Notifier.currentScreen;
        bounceOffset = main.Notifier.screenHeight + 50;
        super.onEnter();
    }

    public final void onHide() {
        // Leaving the shop always turns off the profile screen's avatar mode.
        if (ProfileScreen.getInstance().avatarMode) {
            ProfileScreen.getInstance().avatarMode = false;
        }

        // Stops the shared scroll controller, hands control back to the background screen and
        // requests garbage collection.
        main.Notifier.scrollController.stop();
        background.onEnter();
        System.gc();
    }

    public ShopScreen() {
        if (main.Notifier.screenWidth <= 160) {
            columns = 3;
        }

        // Panel size comes from the grid. With 32-pixel cells and 4 columns the width is 32*5 +
        // 2*7 + 30 = 204, and 3 columns give 170. The height is 32*4 + 2*5 + 60 = 198.
        panelWidth = cellSize * (columns + 1) + 2 * (columns + 3) + 30;
        panelHeight = cellSize * minRows + 2 * (minRows + 1) + 60;
        panelX = main.Notifier.centerX - panelWidth / 2;
        panelY = (main.Notifier.screenHeight - panelHeight) / 2;
        rightButton = new MenuItem("Đóng", new BackAction(this));
        leftButton = new MenuItem("Kho", new ShopToStorageAction(this));
    }

    public final void refreshPage() {
        // Every page change or refresh puts the cursor back on the first cell.
        cursor = 0;

        // Rows are the item count over columns, rounded up and then raised to minRows; for
        // example, 10 items in 4 columns give 3 rows, which becomes 4.
        rows = itemLists[selectedPage].size() / columns;

        if (itemLists[selectedPage].size() % columns != 0) {
            rows = itemLists[selectedPage].size() / columns + 1;
        }

        if (rows < minRows) {
            rows = minRows;
        }

        // The scroll view is minRows cells high, so only pages with more rows than that can
        // scroll.
        main.Notifier.scrollController.init(panelX + 5, panelY + 22, cellSize, cellSize, cellSize * columns, cellSize * rows, cellSize * columns, minRows * cellSize, 1);
    }

    public final void onUpdate() {
        background.onUpdate();

        if (bounceOffset != 0) {
            // Halves the offset toward zero each tick, for example 370, 185, 92. Because the
            // arithmetic shift rounds down, a positive offset reaches 0 but a negative one stops
            // at -1, which the next check resets to 0.
            bounceOffset += -bounceOffset >> 1;
        }

        if (bounceOffset == -1) {
            bounceOffset = 0;
        }
    }

    public final void handleInput() {
        // Browsing mode: pointer taps are tested first, then number keys, then the direction
        // flags.
        if (!quantityMode) {
            ShopScreen screen = this;
            if (main.Notifier.pointerPressed) {
                // A tap outside the panel sets key flag 13, which the base handleInput call at the
                // end then sees.
                if (main.Notifier.isPointerIn(screen.panelX, screen.panelY, screen.panelWidth, screen.panelHeight)) {
                    // A tap on the title box at (55,5) only refreshes the page. Any other tap
                    // inside the panel is tested against the tabs and then the cells.
                    if (!main.Notifier.isPointerIn(55 + screen.panelX, 5 + screen.panelY, 70, 25)) {
                        int tabY = 25;
                        // Tabs are 20 pixels apart starting 25 pixels below the panel top. The
                        // first hit selects that page and ends handling for this call.
                        for (int page = 0; page < screen.pageCount; page++) {
                            if (main.Notifier.isPointerIn(5 + screen.panelX, tabY + screen.panelY, 60, 20)) {
                                screen.selectPage(page);
                                super.handleInput();
                                return;
                            }

                            tabY += 20;
                        }

                        // Cell hit areas match the layout in paint: cellSize plus a 2-pixel gap,
                        // shifted up by the scroll offset. For example, with 32-pixel cells and 4
                        // columns, cell 5 is column 1, row 1, at panelX + 94 and panelY + 64 -
                        // scrollY.
                        for (int cell = 0; cell < screen.rows * screen.columns; cell++) {
                            int col = cell % screen.columns;
                            int row = cell / screen.columns;
                            int x = screen.panelX + 60 + (screen.cellSize + 2) * col;
                            int y = screen.panelY + 30 + (screen.cellSize + 2) * row - ScrollController.scrollY;
                            // Both branches act alike: a tap on the highlighted cell sets key flag
                            // 5, and a tap on any other cell only moves the cursor there.
                            if (main.Notifier.screenWidth > 240) {
                                if (main.Notifier.isPointerIn(x, y, screen.cellSize, screen.cellSize)) {
                                    if (screen.cursor == cell) {
                                        main.Notifier.keys[5] = true;
                                    } else {
                                        screen.cursor = cell;
                                    }

                                    main.Notifier.scrollController.setSelection(screen.cursor);
                                    super.handleInput();
                                    return;
                                }
                            } else if (main.Notifier.isPointerIn(x, y, screen.cellSize, screen.cellSize)) {
                                if (screen.cursor == cell) {
                                    main.Notifier.keys[5] = true;
                                } else {
                                    screen.cursor = cell;
                                }

                                main.Notifier.scrollController.setSelection(screen.cursor);
                                super.handleInput();
                                return;
                            }
                        }
                    } else {
                        screen.refreshPage();
                    }
                }
                else {
                    main.Notifier.keys[13] = true;
                }
            }

            // Number keys 1 to pageCount select pages 0 to pageCount-1. When none is set, the loop
            // falls through to the direction flags, and at most one flag is handled per call.
            int page = 0;
            while (true) {
                if (page >= screen.pageCount) {
                    if (main.Notifier.keys[2]) {
                        // Flag 2 moves up a row. From the top row it wraps to the same column in
                        // the last row; for example, cursor 1 with 4 rows of 4 becomes 13.
                        if (screen.cursor / screen.columns > 0) {
                            screen.cursor -= screen.columns;
                        } else if (screen.cursor / screen.columns == 0) {
                            screen.cursor = (screen.rows - 1) * screen.columns + screen.cursor;
                        }

                        if (main.Notifier.screenHeight > 160) {
                            main.Notifier.scrollController.setSelection(screen.cursor);
                        } else {
                            main.Notifier.scrollController.setSelection(screen.cursor - 2);
                        }

                        main.Notifier.keys[2] = false;
                        break;
                    }

                    if (main.Notifier.keys[4]) {
                        // Flag 4 moves left. Stepping off the left edge of a row, or below 0,
                        // switches to the previous page, which also resets the cursor to 0.
                        screen.cursor--;
                        if (screen.cursor % screen.columns == screen.columns - 1 || screen.cursor < 0) {
                            screen.selectPage(screen.selectedPage - 1);
                        }

                        main.Notifier.keys[4] = false;
                        break;
                    }

                    if (main.Notifier.keys[6]) {
                        // Flag 6 moves right; stepping past a row's last column switches to the
                        // next page.
                        screen.cursor++;
                        if (screen.cursor % screen.columns == 0 || screen.cursor > screen.columns * screen.rows) {
                            screen.selectPage(screen.selectedPage + 1);
                        }

                        main.Notifier.keys[6] = false;
                        break;
                    }

                    if (main.Notifier.keys[8]) {
                        // Flag 8 moves down a row, wrapping from the last row to the same column
                        // in the first.
                        if (screen.cursor / screen.columns + 1 < screen.rows) {
                            screen.cursor += screen.columns;
                        } else {
                            screen.cursor %= screen.columns;
                        }

                        if (main.Notifier.screenHeight > 160) {
                            main.Notifier.scrollController.setSelection(screen.cursor);
                        } else {
                            main.Notifier.scrollController.setSelection(screen.cursor + 7);
                        }

                        main.Notifier.keys[8] = false;
                    }

                    break;
                }

                if (main.Notifier.numKeys[page + 1]) {
                    screen.selectPage(page);
                    main.Notifier.numKeys[page + 1] = false;
                    break;
                }

                page++;
            }
        } else {
            // Quantity mode: a tap on the 40x10 area left of the amount lowers it, and the area to
            // its right raises it; flags 4 and 6 do the same. Both areas sit 140 pixels above the
            // screen bottom, where paint draws the box.
            ShopScreen screen = this;
            if (main.Notifier.pointerPressed) {
                int buttonY = main.Notifier.screenHeight - 140;
                int buttonX;
                if (main.Notifier.isPointerIn((buttonX = screen.panelX + (screen.panelWidth >> 1) + 10) - 40, buttonY, 40, 10)) {
                    screen.adjustQuantity(-1);
                } else if (main.Notifier.isPointerIn(buttonX, buttonY, 40, 10)) {
                    screen.adjustQuantity(1);
                }
            } else if (main.Notifier.keys[4]) {
                main.Notifier.keys[4] = false;
                screen.adjustQuantity(-1);
            } else if (main.Notifier.keys[6]) {
                main.Notifier.keys[6] = false;
                screen.adjustQuantity(1);
            }

            // Counts calls since the last typed digit; onCommand reads this to decide whether a
            // digit starts a new number.
            idleTicks++;
        }

        // The base class runs last here; the tab and cell taps call it themselves before returning
        // early.
        super.handleInput();
    }

    /**
     * Steps quantity and wraps around the 1 to 99 range: one below 1 gives 99, and one above 99
     * gives 1.
     */
    private void adjustQuantity(int delta) {
        quantity += delta;

        if (quantity <= 0) {
            quantity = 99;
        }

        if (quantity > 99) {
            quantity = 1;
        }
    }

    // Digit keys type the quantity directly while the quantity box is open
    public final void onCommand(int key) {
        if (quantityMode) {
            int digit;
            switch (key) {
                case Canvas.KEY_NUM0:
                    digit = 0;
                    break;
                case Canvas.KEY_NUM1:
                    digit = 1;
                    break;
                case Canvas.KEY_NUM2:
                    digit = 2;
                    break;
                case Canvas.KEY_NUM3:
                    digit = 3;
                    break;
                case Canvas.KEY_NUM4:
                    digit = 4;
                    break;
                case Canvas.KEY_NUM5:
                    digit = 5;
                    break;
                case Canvas.KEY_NUM6:
                    digit = 6;
                    break;
                case Canvas.KEY_NUM7:
                    digit = 7;
                    break;
                case Canvas.KEY_NUM8:
                    digit = 8;
                    break;
                case Canvas.KEY_NUM9:
                    digit = 9;
                    break;
                default:
                    return;
            }

            // Clears number-key flags 1 to pageCount+1, which include the ones browsing mode reads
            // as page choices.
            for (int index = 0; index < pageCount + 1; index++) {
                if (main.Notifier.numKeys[index + 1]) {
                    main.Notifier.numKeys[index + 1] = false;
                }
            }

            // A digit starts a new number after more than 40 idle ticks, when nothing nonzero has
            // been typed, or when two digits are already in; otherwise it is appended. For
            // example, 4 then 2 typed quickly gives 42, and a third digit 7 then gives 7.
            if (idleTicks > 40) {
                typedNumber = digit;
            } else if (typedNumber == 0) {
                typedNumber = digit;
            } else if (typedNumber >= 10) {
                typedNumber = digit;
            } else {
                typedNumber = typedNumber * 10 + digit;
            }

            idleTicks = 0;

            // Typed values are stored as they are, without adjustQuantity's wrap.
            quantity = typedNumber;
        }
    }

    /**
     * Wraps only one step past either end: pageCount becomes 0 and -1 becomes pageCount-1, while
     * other out-of-range values are kept. refreshPage then resets the cursor and the scroll
     * controller.
     */
    public final void selectPage(int page) {
        this.selectedPage = page;
        if (this.selectedPage == pageCount) {
            this.selectedPage = 0;
        }

        if (this.selectedPage < 0) {
            this.selectedPage = pageCount - 1;
        }

        refreshPage();
    }

    public final void paint(Graphics graphics) {
        // The background is drawn first, then everything else relative to the panel's top-left
        // corner.
        background.paint(graphics);
        graphics.translate(this.panelX, panelY);

        OptionMenu.drawFramedRect(graphics, 0, 0, panelWidth, (panelHeight - 20), 14830356, 5512199, 0);

        int tabY = 25;
        // The selected tab is drawn wider and further left than the others. Each tab shows its
        // 1-based page number, which matches the number key that selects it.
        for (int page = 0; page < pageCount; page++) {
            if (page == selectedPage) {
                OptionMenu.drawFrameStyled(graphics, 5, tabY, 60, 20, 15203124, 5512199, 2, 2);
                ImageBank.instance.drawPulse(graphics, page, 30, tabY, 0);
            } else {
                OptionMenu.drawFrameStyled(graphics, 25, tabY, 50, 20, 16485684, 5512199, 1, 2);
                ImageBank.instance.drawPulse(graphics, page, 35, tabY, 0);
            }

            TextRenderer.drawText(graphics, "" + (page + 1), 20, tabY + 2, 16776960, 0, 0);
            tabY += 20;
        }

        OptionMenu.drawFrameStyled(graphics, 55, 5, 70, 25, 15203124, 5512199, 2, 0);
        TextRenderer.drawText(graphics, "Cửa hàng", 90, 6, 3801118, 5);

        OptionMenu.drawFramedRect(graphics, 55, 20, 145, 155, 16485684, 10627840, 1);

        if (itemLists[selectedPage] != null) {
            // Grid cells are clipped to a 144-pixel band and shifted up by the scroll offset; the
            // cell layout matches the hit tests in handleInput.
            graphics.setClip(0, 25, panelWidth, 144);
            graphics.translate(0, -ScrollController.scrollY);
            int cellX = 0;
            int cellY = 0;
            // Every one of the rows*columns cells gets a box, so pages shorter than the grid show
            // empty cells; only indexes below the page size get an item.
            int total = rows * columns;
            for (int i = 0; i < total; i++) {
                int gridCol = i % columns;
                int gridRow = i / columns;
                int x = 60 + cellSize * gridCol + gridCol * 2;
                int y = 30 + cellSize * gridRow + gridRow * 2;
                OptionMenu.drawBox(graphics, x, y, cellSize);
                // The highlighted cell's position is kept so the selected item's text can be drawn
                // after the grid.
                if (i == cursor) {
                    graphics.setColor(2293623);
                    graphics.fillRect(x + 1, y + 1, cellSize - 2, cellSize - 2);
                    cellX = x;
                    cellY = y;
                }

                if (i < itemLists[selectedPage].size()) {
                    ((Sprite) itemLists[selectedPage].elementAt(i)).drawAt(graphics, x + cellSize / 2, y + cellSize / 2);
                }
            }
            // Resets translation and clip so the selected item's text can extend beyond the grid;
            // its position is converted back to screen coordinates with the scroll offset taken
            // off.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            graphics.setClip(0, 0, main.Notifier.screenWidth, main.Notifier.screenHeight);
            if (cursor < itemLists[selectedPage].size()) {
                Sprite selectedItem = (Sprite) itemLists[selectedPage].elementAt(cursor);
                selectedItem.drawText(graphics, this.panelX + cellX, panelY + cellY + cellSize - ScrollController.scrollY);
            }


            if (quantityMode) {
                Friend friend;
                Sprite item;
                Graphics g = graphics;
                ShopScreen screen = this;
                // Only a Friend element gets the box: a half-width panel 140 pixels above the
                // screen bottom holding the icon, the amount between blinking arrows, and the
                // totals.
                if ((item = (Sprite) screen.itemLists[screen.selectedPage].elementAt(screen.cursor)) instanceof Friend) {
                    g.translate(-g.getTranslateX(), -g.getTranslateY());
                    int x = screen.panelX;
                    int y = main.Notifier.screenHeight - 140;
                    int iconX = x + (screen.panelWidth >> 2);
                    g.setClip(x, y, screen.panelWidth, 60);
                    OptionMenu.drawPanel(g, iconX, y, screen.panelWidth / 2, 60);
                    y += 30;
                    iconX += 20;
                    (friend = (Friend) item).drawAt(g, iconX, y);
                    String amountText = screen.quantity + "";
                    x = x + (screen.panelWidth >> 1) + 10;
                    int textWidth = TextRenderer.font.stringWidth(amountText);
                    TextRenderer.drawText(g, amountText, x, y - 25, 16776960, 0, 1);
                    OptionMenu.drawArrows(g, x - 10 - (textWidth >> 1), y - 25, textWidth + 20, screen.blinkPhase);
                    screen.blinkPhase = 2 - screen.blinkPhase;
                    // Totals are the unit value times the quantity; for example, values[0] of 15
                    // with quantity 3 shows "45 Gold". Page 6 shows no totals.
                    if (friend.values[0] > 0 && screen.selectedPage != 6) {
                        TextRenderer.drawText(g, new StringBuffer().append(friend.values[0] * screen.quantity).append(" ").append("Gold").toString(), x, y - 10, 16776960, 0, 1);
                    }

                    if (friend.values[1] > 0 && screen.selectedPage != 6) {
                        TextRenderer.drawText(g, new StringBuffer().append(friend.values[1] * screen.quantity).append(" ").append("Dina").toString(), x, y + 5, 16776960, 0, 1);
                    }
                }
            }
        }

        // The base class paints last, on top of the shop.
        super.paint(graphics);
    }
}
