/*
 * Shows a singleton storage panel over whichever screen was current when it opened, listing
 * per-tab Vectors of Sprite items in a scrollable grid. onUpdate and paint call that parent first
 * so the panel sits on top, and leave hands control back to it. itemGrids and tabCount must be
 * filled before the panel is painted or navigated. selectTab and updateScroll set rows and the
 * shared scroll controller for the current tab. Pointer taps and key flags from main.Notifier both
 * move selectedItem and switch tabs.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.SkyGardenMidlet;

public final class StorageScreen extends GameScreen
{
    private static StorageScreen instance;
    public int tabCount;
    public int selectedTab;
    public int selectedItem;
    private int itemSize;
    private int columns;
    private int rows;
    private int visibleRows;
    /**
     * One Vector of Sprite per tab, indexed by selectedTab; an index past size() is drawn as an
     * empty cell.
     */
    public Vector[] itemGrids;
    public boolean loaded;
    private GameScreen parentScreen;
    private int pageSize;
    private int slideOffset;

    public static StorageScreen getInstance() { if(instance == null) instance = new StorageScreen(); return instance; }

    public final void onEnter() {
    	// Clears every number-key flag so a key still set from the previous screen does not switch
    	// tabs on the first handleInput.
    	for(int i = 0; i < main.Notifier.numKeys.length; i++) {
    		if(main.Notifier.numKeys[i]) {
    			main.Notifier.numKeys[i] = false;
    		}
    	}
        // The current screen is read before super.onEnter runs, so parentScreen holds the screen
        // underneath, which is later painted, updated and restored.
        parentScreen = main.Notifier.currentScreen; slideOffset = main.Notifier.screenHeight + 50;
        super.onEnter();
    }

    public final void leave() {
        // In avatar mode the local player's profile is reopened after returning to the parent.
        if(ProfileScreen.getInstance().avatarMode)
        {
            main.Notifier.scrollController.stop();
            parentScreen.onEnter();
            ProfileScreen.getInstance().openProfile(SkyGardenMidlet.m_myPlayerInfo);
        } else
        {
            main.Notifier.scrollController.stop();
            parentScreen.onEnter();
        }
        System.gc();
     }

    public StorageScreen()
    {
        selectedTab = 0;
        selectedItem = 0;
        itemSize = 32;
        columns = 4;
        visibleRows = 4;
        loaded = false;
        pageSize = 1;
        if(main.Notifier.screenWidth <= 160)
            columns = 3;
        // With 4 columns this gives 32*5 + 2*7 + 30 = 204 wide and 32*4 + 2*5 + 60 = 198 high;
        // with 3 columns the width is 170.
        width = itemSize * (columns + 1) + 2 * (columns + 3) + 30;
        height = itemSize * visibleRows + 2 * (visibleRows + 1) + 60;
        x = (main.Notifier.centerX - width / 2);
        y = (main.Notifier.screenHeight - height) / 2;
        rightButton = new MenuItem("Chọn", new ItemMenuAction(this));
        leftButton = new MenuItem("Cửa hàng", new StorageToShopAction(this));
    }

    public final void updateScroll()
    {
        // Rounds the row count up and never below visibleRows: 10 items in 4 columns give 2 full
        // rows plus one, 3, raised to 4.
        selectedItem = 0;
        rows = itemGrids[selectedTab].size() / columns;
        if(itemGrids[selectedTab].size() % columns != 0)
            rows = itemGrids[selectedTab].size() / columns + 1;
        if(rows < visibleRows)
            rows = visibleRows;
        main.Notifier.scrollController.init(x + 5, y + 22, itemSize, itemSize, itemSize * columns, itemSize * rows, itemSize * columns, visibleRows * itemSize, 1);
    }

    public final void onUpdate()
    {
        parentScreen.onUpdate();
        // Halves the offset toward zero each frame: 370 goes 185, 92, 46, 23, 11, 5, 2, 1, 0. At
        // -1 the step is 1 >> 1 = 0, so it would stay -1 and is forced to 0.
        if(slideOffset != 0)
            slideOffset += -slideOffset >> 1;
        if(slideOffset == -1)
            slideOffset = 0;
    }

    public final void handleInput()
    {
        StorageScreen screen = this;
        if(main.Notifier.pointerPressed)
            if(main.Notifier.isPointerIn(screen.x, screen.y, screen.width, screen.height))
            {
                // Tapping the title area rebuilds the scroll state, which also resets the
                // selection to the first cell.
                if(main.Notifier.isPointerIn(55 + screen.x, 5 + screen.y, 70, 22))
                {
                    screen.updateScroll();
                } else
                {
                    // Tab hit areas match paint: 60 px wide, stacked 20 px apart from 25 px down.
                    int tabTop = 25;
                    for(int j = 0; j < screen.tabCount; j++)
                    {
                        if(main.Notifier.isPointerIn(5 + screen.x, tabTop + screen.y, 60, 20))
                        {
                            screen.selectTab(j);
                            super.handleInput();
                            return;
                        }
                        tabTop += 20;
                    }

                    if(main.Notifier.isPointerIn(screen.buttonRects[1].x, screen.buttonRects[1].y, 60, 22))
                    {
                        main.Notifier.keys[5] = true;
                        super.handleInput();
                        return;
                    }
                    // Cell positions mirror paint, shifted by the panel origin and scrollY; a
                    // first tap selects a cell, a second tap on it raises key 5.
                    for(int cell = 0; cell < screen.rows * screen.columns; cell++)
                    {
                        int col = cell % screen.columns;
                        int row = cell / screen.columns;
                        int cellX = screen.x + 60 + (screen.itemSize + 2) * col;
                        int cellY = screen.y + 30 + (screen.itemSize + 2) * row - ScrollController.scrollY;
                        if(main.Notifier.screenWidth > 240)
                        {
                            if(!main.Notifier.isPointerIn(cellX, cellY, screen.itemSize, screen.itemSize))
                                continue;
                            if(screen.selectedItem == cell)
                            {
                                main.Notifier.keys[5] = true;
                            } else
                            {
                                screen.selectedItem = cell;
                            }
                            main.Notifier.scrollController.setSelection(screen.selectedItem);
                            super.handleInput();
                            return;
                        }
                        if(!main.Notifier.isPointerIn(cellX, cellY, screen.itemSize, screen.itemSize))
                            continue;
                        if(screen.selectedItem == cell)
                        {
                            main.Notifier.keys[5] = true;
                        } else
                        {
                            screen.selectedItem = cell;
                        }
                        main.Notifier.scrollController.setSelection(screen.selectedItem);
                        super.handleInput();
                        return;
                    }

                }
            } else
            {
                main.Notifier.keys[13] = true;
            }
        // Number key n maps to tab n-1, matching the labels paint draws beside the tabs.
        for(int tab = 0; tab < screen.tabCount; tab++)
            if(main.Notifier.numKeys[tab + 1])
            {
                // a number key only switches the tab in this frame
                screen.selectTab(tab);
                main.Notifier.numKeys[tab + 1] = false;
                super.handleInput();
                return;
            }

        if(main.Notifier.keys[2])
        {
            // Key 2 moves up a row, wrapping from the top row to the last: with 4 rows and 4
            // columns, cell 1 becomes 1 + 3*4 = 13.
            if(screen.selectedItem / screen.columns > 0)
                screen.selectedItem -= screen.columns;
            else
            if(screen.selectedItem / screen.columns == 0)
                screen.selectedItem = screen.selectedItem + (screen.rows - 1) * screen.columns;
            if(main.Notifier.screenHeight > 160)
                main.Notifier.scrollController.setSelection(screen.selectedItem);
            else
                main.Notifier.scrollController.setSelection(screen.selectedItem - 2);
            main.Notifier.keys[2] = false;
        } else
        if(main.Notifier.keys[4])
        {
            // Stepping off the left column (4 to 3 with 4 columns, or 0 to -1) switches to the
            // previous tab, whose updateScroll resets the selection to 0.
            screen.selectedItem--;
            if(screen.selectedItem % screen.columns == screen.columns - 1 || screen.selectedItem < 0)
                screen.selectTab(screen.selectedTab - 1);
            main.Notifier.keys[4] = false;
        } else
        if(main.Notifier.keys[6])
        {
            // Landing on a new row, as in 3 to 4 with 4 columns, switches to the next tab.
            screen.selectedItem++;
            if(screen.selectedItem % screen.columns == 0 || screen.selectedItem > screen.columns * screen.rows)
                screen.selectTab(screen.selectedTab + 1);
            main.Notifier.keys[6] = false;
        } else
        if(main.Notifier.keys[8])
        {
            // Key 8 wraps from the last row to the top of the same column: cell 13 in a 4 by 4
            // grid becomes 13 % 4 = 1.
            if(screen.selectedItem / screen.columns + 1 < screen.rows)
                screen.selectedItem += screen.columns;
            else
                screen.selectedItem %= screen.columns;
            if(main.Notifier.screenHeight > 160)
                main.Notifier.scrollController.setSelection(screen.selectedItem);
            else
                main.Notifier.scrollController.setSelection(screen.selectedItem + 7);
            main.Notifier.keys[8] = false;
        }
        // Tabs 0 to 5 blank the centre button label, tab 6 sets one, and other tabs leave it
        // unchanged.
        switch(screen.selectedTab)
        {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            ((MenuItem) screen.centerButton).label = "";
            super.handleInput();
            return;

        case 6:
            ((MenuItem) screen.centerButton).label = "Đổi Avatar";
            super.handleInput();
            return;

        default:
            super.handleInput();
            return;
        }
    }

    public final void selectTab(int requestedTab)
    {
        // Wraps only one step past each end: with 7 tabs, 7 becomes 0 and -1 becomes 6, while 8 is
        // kept.
        selectedTab = requestedTab;
        if(selectedTab == tabCount)
            selectedTab = 0;
        if(selectedTab < 0)
            selectedTab = tabCount - 1;
        updateScroll();
    }

    public final void paint(Graphics graphics)
    {
        // Everything after this translate uses panel coordinates.
        parentScreen.paint(graphics);
        graphics.translate(x, y);
        OptionMenu.drawFramedRect(graphics, 0, 0, width, height - 20, 0xe24b14, 0x541c07, 0);
        int tabTop = 25;
        for(int j = 0; j < tabCount; j++)
        {
            if(j == selectedTab)
            {
                OptionMenu.drawFrameStyled(graphics, 5, tabTop, 60, 20, 0xe7fb34, 0x541c07, 2, 2);
                ImageBank.instance.drawPulse(graphics, j, 30, tabTop, 0);
            } else
            {
                OptionMenu.drawFrameStyled(graphics, 25, tabTop, 50, 20, 0xfb8d34, 0x541c07, 1, 2);
                ImageBank.instance.drawPulse(graphics, j, 35, tabTop, 0);
            }
            TextRenderer.drawText(graphics, (new StringBuffer()).append("").append(j + 1).toString(), 20, tabTop + 2, 0xffff00, 0, 0);
            tabTop += 20;
        }

        OptionMenu.drawFrameStyled(graphics, 55, 5, 70, 25, 0xe7fb34, 0x541c07, 2, 0);
        TextRenderer.drawText(graphics, "Kho", 90, 6, 0x3a001e, 5);
        OptionMenu.drawFramedRect(graphics, 55, 20, 145, 150, 0xfb8d34, 0xa22b00, 1);
        if(itemGrids[selectedTab] != null)
        {
            // Every cell up to rows*columns gets a box, clipped to a 140 px band and scrolled by
            // scrollY.
            graphics.setClip(0, 25, width, 140);
            graphics.translate(0, -ScrollController.scrollY);
            int selectedX = 0;
            int selectedY = 0;
            int cellCount = rows * columns;
            for(int cell = 0; cell < cellCount; cell++)
            {
                int col = cell % columns;
                int row = cell / columns;
                int cellX = 60 + itemSize * col + col * 2;
                int cellY = 30 + itemSize * row + row * 2;
                OptionMenu.drawBox(graphics, cellX, cellY, itemSize);
                if(cell == selectedItem)
                {
                    graphics.setColor(0x22ff77);
                    graphics.fillRect(cellX + 1, cellY + 1, itemSize - 2, itemSize - 2);
                    selectedX = cellX;
                    selectedY = cellY;
                }
                if(cell < itemGrids[selectedTab].size())
                    ((Sprite)itemGrids[selectedTab].elementAt(cell)).drawAt(graphics, cellX + itemSize / 2, cellY + itemSize / 2);
            }

            // Resets translation to the screen origin and the clip to the full screen, so the
            // selected item's text is drawn in screen coordinates at its cell's bottom edge,
            // outside the grid clip.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            graphics.setClip(0, 0, main.Notifier.screenWidth, main.Notifier.screenHeight);
            if(selectedItem < itemGrids[selectedTab].size())
            {
                Sprite sprite;
                (sprite = (Sprite)itemGrids[selectedTab].elementAt(selectedItem)).drawText(graphics, x + selectedX, y + selectedY + itemSize - ScrollController.scrollY);
            }
        }
        super.paint(graphics);
    }
}
