/*
 * Runs the main garden view of a MIDP game: a grid of pot slots six to a row, toy slots on the
 * floors above them, pets, birds, short-lived effects and a fading chat ticker, all painted under
 * an eased vertical scroll. loadGarden builds the row and column positions from the stage frame
 * sizes and must run before onUpdate, paint or handleInput, because all three index plots, toys,
 * rowY and columnX. handleInput turns keys and taps into slot selection, item moves and context
 * menus, and the actions behind those menus call back into this screen. The remaining public
 * methods apply server results to the slots, the player's balances and the ItemStore singleton.
 * Scroll offset, maximum scroll and the chat ticker are static, so every instance shares them, and
 * getInstance keeps one lazily built screen.
 */
package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Notifier;
import main.SkyGardenMidlet;

/**
 * Extends GameScreen and swaps its own MenuItems into the inherited leftButton, rightButton and
 * centerButton fields; the constructor also starts a BoardTickTask that runs once a second.
 */
public final class GardenScreen extends GameScreen {
    // Visited player's info, drawn at the top right when set
    public PlayerData visitedPlayer = null;
    public boolean loaded;
    // Scroll state for room view
    private static int scrollOffset = 0;
    // Chat log state
    public static int messageCount = 0;
    /**
     * Text of a confirm dialog that loadGarden shows once, with OpenStoreUrlAction, when
     * hasPendingMessage is set.
     */
    public static String pendingMessage;
    public static String pendingUrl;
    public static boolean hasPendingMessage = false;
    /**
     * Parallel ticker lists that drawChatLog reads from their ends, newest last; processMessages,
     * and postChatMessage while the chat screen is showing, zero messageCount and empty both lists
     * together.
     */
    public static Vector chatNames = new Vector();
    public static Vector chatTexts = new Vector();
    /**
     * Arrival times indexed from 1 up to messageCount; makeRoomForChatTime keeps the count at most
     * length - 1, so the highest index written is 99.
     */
    public static long[] chatTimes = new long[100];
    /**
     * Owned by this screen; the constructor schedules BoardTickTask on it at once and then every
     * 1000 ms.
     */
    private Timer timer;
    // Target scroll state
    private int scrollTarget = 0;
    /**
     * Easing state for paint: velocity is twice the remaining distance, and fraction keeps the
     * sub-pixel remainder in units of 1/16 pixel between frames.
     */
    private int scrollVelocity;
    private int scrollFraction;
    /**
     * When true, paint draws two dark bars that part from the screen middle by 15 px a frame, and
     * it clears the flag once they reach the edge.
     */
    private boolean flashing;
    /**
     * Largest scroll offset: contentHeight minus screenHeight, or 0 when everything fits; paint
     * clamps scrollOffset and scrollTarget to 0..maxScroll.
     */
    public static int maxScroll;
    /**
     * Total scene height in pixels: bottom frame and margin, two floor heights per row, the top
     * frame and 100 px of headroom.
     */
    private int contentHeight;
    /**
     * Number of painted plot rows, ceil(plots.length / 6); after addRow it stays one behind plots
     * until paint finishes sliding in the new row.
     */
    int rowCount = 1;
    /**
     * Plot slots in row-major order: slot i sits at columnX[i % 6] and rowY[i / 6], so slot 13 is
     * column 1 of row 2.
     */
    PotSlot[] plots;
    private int textAnchor = Graphics.TOP | Graphics.LEFT;
    /**
     * Toy slots in the same row-major order, kept one row shorter than plots by addRow; toy row r
     * is drawn and hit-tested on rowY[r + 1], the floor above plot row r.
     */
    ToySlot[] toys;
    /**
     * Selected index per tab, [0] into plots and [1] into toys; tab-generic code reads it as
     * selectedSlots[tabIndex].
     */
    int[] selectedSlots = new int[2];
    /**
     * 0 shows the plot selection and routes input to plots; 1 does the same for toys.
     */
    int tabIndex;
    /**
     * Unscrolled screen y of each plot row; row 0 is the lowest and has the largest y, and each
     * row above is two floor heights higher. BouncingSprite.rowYs points at the same array.
     */
    int[] rowY;
    /**
     * Six column x positions, allocated by the constructor and filled by loadGarden; plots and
     * toys both use them.
     */
    int[] columnX;
    private int shakeOffset=0;
    /**
     * Owner of the loaded garden. It equals the own player's itemId only for the player's own
     * garden, which unlocks the owner menus in handleInput.
     */
    int ownerId;
    /**
     * Start slot of a move; a select on this same slot cancels the move instead of sending it.
     */
    int moveFromIndex;
    private boolean hasNewRow = false;
    /**
     * Right edge up to which paint tiles the new row during its slide-in; it starts at 20 and
     * grows 3 px a frame.
     */
    private int newRowAnimX = 20;
    /**
     * Extra downward offset for drawing toys and for their hit boxes, relative to their floor's
     * rowY.
     */
    private int toyOffsetY = 20;
    /**
     * Move mode: arrows and taps swap the selected item into empty slots instead of moving the
     * cursor. Set through setMoving; cleared by resetSlotState or by a cancel.
     */
    private boolean isMoving = false;
    /**
     * Age in milliseconds after which drawChatLog treats a ticker entry as expired.
     */
    private long messageTimeoutMs = 6000;
    private int messageLineHeight = 21;
    /**
     * Width available to one ticker line: two thirds of the screen less 18 px, for example 142 px
     * on a 240 px screen.
     */
    private int maxTextWidth = (Notifier.screenWidth << 1) / 3 - 18;
    /**
     * Seven birds with positions in scrolled space; level picks the image in cropFrames and also
     * adds to the speed.
     */
    private Vec2i[] birds;
    Vector pets = new Vector();
    /**
     * Live GardenEffect objects; onUpdate removes each one once it reports inactive.
     */
    Vector effects = new Vector();
    /**
     * Selects which ranking showItemList fills: 0 level, 1 gold, 2 dina. -1 and any other value
     * fill none.
     */
    public int listType = -1;
    public Image backgroundImage;
    /**
     * Soft-button and popup entries are built once in the constructor; handleInput assembles its
     * popup menus from these same objects.
     */
    private MenuItem menuMain;
    private MenuItem menuSelect;
    private MenuItem menuHome;
    private MenuItem menuClose;
    private MenuItem menuWater;
    private MenuItem menuTillSoil;
    private MenuItem menuCatchWorm;
    private MenuItem menuFertilize;
    private MenuItem menuDecorate;
    private MenuItem menuMoveToy;
    private MenuItem menuSell;
    private MenuItem menuMovePot;
    private MenuItem menuUpgrade;
    private MenuItem menuStorePot;
    private MenuItem menuFlower;
    private MenuItem menuPot;
    private MenuItem menuCollectCoins;
    private MenuItem menuHelp;
    /**
     * Created lazily by getInstance.
     */
    private static GardenScreen instance = null;
    
	/**
	 * Replaces the garden on show: it releases the old slot arrays, lays out rowY and columnX from
	 * the stage frame sizes, places pets and computes maxScroll. newPlots must hold whole rows of
	 * six, because the placement loop reads every index up to rowCount * 6 - 1; 18 plots give 3
	 * rows. It ends by closing any popup and showing a pending message.
	 */
	public final void loadGarden(int ownerId, PotSlot[] newPlots, Vector newPets, 
			ToySlot[] newToys) {
        this.ownerId = ownerId;
		// A new garden starts with the first plot and the first toy selected and the view at the
		// bottom.
		selectedSlots[1]=selectedSlots[0] = 0;
		scrollTarget = 0;

		// The row count rounds up: 18 plots give 3 rows and 6 give 1.
		rowCount = (int)Math.ceil(1.0 * newPlots.length / 6);
        int ii;
        // The old slots are emptied in place and unreferenced before the new array is stored.
        if (plots != null) {
            int len = plots.length;
        	for (ii = 0; ii < len; ++ii) {
        		plots[ii].elements.removeAllElements();
				plots[ii].elements=null;
				plots[ii].plant = null;
				plots[ii]=null;
			}
        	plots = null;
    	}
    	plots = newPlots;

    	if (toys != null) {
    		int i;
    		int len = toys.length;
    		for (i = 0; i < len; ++i) {
    			toys[i] = null;    
			}
    		toys = null;
    	}
    	toys = newToys;

    	rowY = null;
        rowY = new int[rowCount];
		Image bottomFrame;
        // Layout works upward from the screen bottom: y starts above the bottom frame and margin,
        // and contentHeight starts with that same height.
        int y = Notifier.screenHeight;
        int topFrameHeight;
        
        bottomFrame = ImageBank.instance.stageFrames[0];        
        y-= bottomFrame.getHeight() + Notifier.bottomMargin;
        contentHeight = bottomFrame.getHeight() + Notifier.bottomMargin;
        
        int floorHeight = ImageBank.instance.stageFrames[0].getHeight();
        // Each row takes two floor heights, and its plots stand 20 px below the row top. With
        // screen height 320, floor height 30 and margin 10, y starts at 280, row 0 gets 240 and
        // row 1 gets 180.
        for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
            y -= floorHeight << 1;
            contentHeight += floorHeight << 1;
            rowY[rowIndex] = y + 20;
        }
        
		// The top frame and 100 px of headroom complete contentHeight, which leaves room above the
		// highest row.
		topFrameHeight = ImageBank.instance.stageFrames[2].getHeight();
		contentHeight+=topFrameHeight;
		contentHeight += 100;
        int slotAreaWidth, slotWidth;
        // Six equal columns fill the width left after a 10 px margin and the side frame. On a 240
        // px screen with a 20 px frame the area is 210 px, each column is 35 px, and columnX
        // becomes 30, 65, 100, 135, 170, 205.
        slotAreaWidth = Notifier.screenWidth - 10 - ImageBank.instance.stageFrames[1].getWidth();
        slotWidth = slotAreaWidth / 6;
        
        int colIndex, rowIndex;
        for (rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
			for (colIndex = 0; colIndex < 6; ++colIndex) {
				columnX[colIndex] = Notifier.screenWidth - slotAreaWidth + colIndex * slotWidth;
				 
				ii = rowIndex * 6 + colIndex;
                // Only slots whose plant has a positive itemId are placed here; onUpdate places
                // every slot on its next tick.
                if (plots[ii].plant.itemId > 0) plots[ii].setLocation(columnX[colIndex],
						                 		                       rowY[rowIndex]);
       		}
		}
		// Pets read row floors through this static, so it must be reassigned whenever rowY is
		// replaced, as addRow does.
		BouncingSprite.rowYs = rowY;

    	int i, len;
    	// Own garden: the given pets become this screen's list and also ItemStore.animalItems, the
    	// same Vector the storage screen shows on its animal tab.
    	if (ownerId == SkyGardenMidlet.m_myPlayerInfo.itemId) {
    		// own garden: keep the pets
    		this.pets = newPets;
    		ItemStore.getInstance().animalItems = newPets;	
            // Hungry pets land at a random x kept one frame width from each edge, standing on a
            // random row's floor (that row's rowY less the frame height plus 10). Every pet then
            // has position.width and height multiplied by -1, +1, -1 and so on, so neighbours get
            // opposite signs.
            int direction = -1;
            len = pets.size();
            for (i = 0; i < len; ++i) {
            	BouncingSprite b;
                BouncingSprite petSprite = b = (BouncingSprite)pets.elementAt(i);
                if (b.hungry) {
                    petSprite.setPosition(PersistentStore.randomRange(petSprite.sprite.frameWidth, Notifier.screenWidth - petSprite.sprite.frameWidth),
                						 rowY[PersistentStore.randomRange(0, rowY.length-1)] - petSprite.sprite.frameHeight + 10);
                }
                petSprite.position.width *= direction;
                petSprite.position.height *= direction;
                
                direction = -direction;
            }
    	} else {
    		// visiting another garden
    		rightButton = menuHome;
    		// Visiting: the right soft button becomes Home, and the passed pet list is emptied.
    		// this.pets keeps what it already held, and the loop below re-places those pets on the
    		// new rows.
    		newPets.removeAllElements();
    		int direction = -1;
    		len = pets.size();
            for (i = 0; i < len; ++i) {
            	BouncingSprite b;
                BouncingSprite petSprite = b = (BouncingSprite)pets.elementAt(i);
                if (b.hungry) {
                    petSprite.setPosition(PersistentStore.randomRange(petSprite.sprite.frameWidth, Notifier.screenWidth - petSprite.sprite.frameWidth),
                						 rowY[PersistentStore.randomRange(0, rowY.length-1)] - petSprite.sprite.frameHeight + 10);
                }
                petSprite.position.width *= direction;
                petSprite.position.height *= direction;
                
                direction = -direction;
            }
    	}
        
        // maxScroll is zero when the whole scene fits on the screen.
        if (contentHeight > Notifier.screenHeight) {
            maxScroll = contentHeight - Notifier.screenHeight;
        } else {
            maxScroll = 0;
        }

		Notifier.closePopup();
        // The pending message is shown after the popup is closed, and the flag is cleared so a
        // later reload does not show it again.
        if (hasPendingMessage) {
            Notifier.showConfirm(pendingMessage, new OpenStoreUrlAction(this));
            hasPendingMessage = false;
        }
	}

	/**
	 * The first call creates the screen, which also starts its tick timer; later calls return the
	 * same object.
	 */
	public static GardenScreen getInstance() {
		if (instance == null) {
			instance = new GardenScreen();
		}
		return instance;
	}

	/**
	 * Accessor that gives other classes the select MenuItem.
	 */
	static MenuItem getSelectMenu(GardenScreen screen) {
		return screen.menuSelect;
	}
	
	/**
	 * Extends the garden by one row. It scrolls toward the current top row, adds a row position
	 * two floor heights higher, grows contentHeight and maxScroll, and appends six empty plots and
	 * six empty toys. rowCount is raised by paint only when the slide-in animation ends, so until
	 * then paint shows the old rows plus the animated strip.
	 */
	public final void addRow() {
		int viewportY;
		// Applies the centering rule from handleInput to the current top row, before the new row
		// exists. With screen height 320, middleY 160 and a top rowY of 180, max(140, 160) is 160,
		// and the target is 0 whenever contentHeight is at least 320.
		viewportY = Math.max(Notifier.screenHeight - rowY[rowCount-1], Notifier.middleY);
		scrollTarget = Math.min(viewportY, contentHeight - Notifier.middleY)
							- Notifier.middleY;
							
		int floorHeight = ImageBank.instance.stageFrames[0].getHeight();
		// Thêm allocate row mới cho hàng plots và toys
		int[] newRowY = new int[rowCount+1];
		int i, len;
		
		// copy row positions
		for (i = 0; i < rowCount; ++i) {
			newRowY[i] = rowY[i];
		}
		// With a top rowY of 180 and 30 px floors, the new row gets 120.
		newRowY[rowCount] = newRowY[rowCount-1]- (floorHeight << 1);
		rowY = null;
		rowY = newRowY;
		contentHeight += floorHeight;
		contentHeight += floorHeight;
        if (contentHeight > Notifier.screenHeight) {
            maxScroll = contentHeight - Notifier.screenHeight;
        } else {
            maxScroll = 0;
        }
		// add plots
		PotSlot[] newPlots = new PotSlot[(rowCount + 1)*6];
		// Existing plots keep their objects and indexes; only the six trailing slots are new, each
		// marked empty by itemId -1.
		len = rowCount*6;
		for (i = 0; i < len; ++i) {
			newPlots[i] = plots[i];
		}
		len = (rowCount+1)*6;
		
		for (; i < len; ++i) {
			newPlots[i] = new PotSlot();
            newPlots[i].itemId = -1;
		}
		plots = null;
		plots = newPlots;
		
		// add toys
		ToySlot[] newToys = new ToySlot[len=rowCount*6];
		// Toys stay one row shorter than plots. Going from 2 to 3 plot rows, toys go from 6 to 12
		// slots: the first 6 are kept and 6 new empty ones are added.
		int keptToyCount = (rowCount-1)*6;
		for (i = 0; i < keptToyCount; ++i) {
			newToys[i] = toys[i];
		}
		for (; i < len; ++i) {
			newToys[i] = new ToySlot();
            newToys[i].itemId = -1;
		}
		toys = null;
		toys = newToys;
		// Starts the slide-in that paint draws from x 20.
		hasNewRow = true;
		newRowAnimX = 20;

		// Points the pets' shared row table at the new array.
		BouncingSprite.rowYs = null;
		BouncingSprite.rowYs = rowY;
    }
    
    /**
     * Sets up everything that does not depend on a garden: selections, the six-entry columnX,
     * seven birds, every MenuItem with its action, the default soft buttons and the tick timer.
     * plots, toys and rowY stay null until loadGarden runs.
     */
    public GardenScreen() {
		//index[0] in plots, index[1] in toys
		selectedSlots[1]=selectedSlots[0] = 0;
		tabIndex = 0;		
		columnX = new int[6];		
		// Each bird starts at a random x, at a random y in the upper half plus 20, and with a
		// level from abs(randomInt(2)) % 3.
		birds = new Vec2i[7];
        for (int j = 0;j < 7; ++j) {
            birds[j] = new Vec2i(PersistentStore.randomInt(Notifier.screenWidth),
					 			 PersistentStore.randomInt(Notifier.middleY) + 20, 
					 			 Math.abs(PersistentStore.randomInt(2)) % 3);
        }

		// Each labelled item carries the action that runs on selection; the subclassed items also
		// receive this screen.
		menuMain = new MenuItem("Menu", new MainMenuAction(this));
		menuHome = new MenuItem("Về nhà", new GoHomeAction(this));
		menuClose = new MenuItem("Đóng", new StopDecoratingAction(this));
		menuSelect = new MenuItem("Chọn", new BoardMenuAction(this));
        menuWater = new WaterMenuItem(this, "Tưới nước", new WaterPlantAction(this));
        menuFertilize = new FertilizeMenuItem(this, "Phân bón", new FertilizerListAction(this));
        menuTillSoil = new TillSoilButton(this, "Làm đất", new RemoveTreeAction(this));
        menuCatchWorm = new CatchWormButton(this, "Bắt sâu", new CatchWormAction(this));
        menuDecorate = new DecorateMenuItem(this, "Trang trí", new ToyListAction(this));
        menuMoveToy = new MoveMenuItem(this, "Di chuyển", new MoveToyAction(this));
        menuSell = new StoreMenuItem(this, "Cất vào kho", new StoreToyAction(this));
        menuMovePot = new MoveMenuItem(this, "Di chuyển", new MovePotAction(this));
        menuUpgrade = new UpgradeMenuItem(this, "Nâng cấp", new UpgradePotAction(this));
        menuStorePot = new StoreMenuItem(this, "Cất vào kho", new StorePotAction(this));
        menuFlower = new FlowerMenuItem(this, "Hoa", new FlowerListAction(this));
        menuPot = new PotMenuItem(this, "Chậu", new PotListAction(this));
        menuCollectCoins = new CollectMoneyButton(this, "Lượm tiền", new CollectMoneyAction(this));
		// The same left and right pair that resetScreen restores.
		leftButton = menuMain;
		rightButton = menuSelect;
		// Delay 0 and period 1000 ms, so the first tick runs at once.
		timer = new Timer();
        timer.schedule(new BoardTickTask(this), 0, 1000);
        backgroundImage = Notifier.loginScreen.backgroundImage; // the login screen's scenery strip

    }

    /**
     * Enters the shop and gives it seven catalog pages in a fixed order: pots, flowers, toys,
     * animals, fertilizers, worms, avatars. buyItem relies on page 6 being avatars. quantityMode
     * starts false so that the first select only asks for a quantity, and refreshPage runs last,
     * after the lists are in place.
     */
    public final void openShop() {
        ShopScreen.getInstance().onEnter();
        ShopScreen shopScreen = ShopScreen.getInstance();
        Vector[] itemLists = new Vector[7];
        itemLists[0] = ItemStore.getInstance().getPotCatalog();
        itemLists[1] = ItemStore.getInstance().getFlowerCatalog();
        itemLists[2] = ItemStore.getInstance().getToyCatalog();
        itemLists[3] = ItemStore.getInstance().getAnimalCatalog();
        itemLists[4] = ItemStore.getInstance().getFertilizerCatalog();
        itemLists[5] = ItemStore.getInstance().getWormCatalog();
        itemLists[6] = ItemStore.getInstance().getAvatarCatalog();
        MenuItem selectCmd = new MenuItem("Chọn", new BuySelectedAction(this));
        shopScreen.selectedPage = 0;
        shopScreen.centerButton = null;
        shopScreen.centerButton = selectCmd;
        shopScreen.itemLists = null;
        shopScreen.itemLists = itemLists;
        shopScreen.pageCount = shopScreen.itemLists.length;
        shopScreen.quantityMode = false;
        shopScreen.refreshPage();
    }

    /**
     * Enters storage with the player's owned items in the same seven-tab order as the shop. It
     * opens on the avatar tab when the profile screen is in avatar mode and clears loaded before
     * updateScroll.
     */
    public final void openStorage() {
        StorageScreen.getInstance().onEnter();
        StorageScreen storageScreen;
        storageScreen = StorageScreen.getInstance();
        Vector[] itemLists = new Vector[7];
        itemLists[0] = ItemStore.getInstance().potItems; // tabs as in the shop: pots, flowers, ... (SellStoredItemAction, GiftItemAction, StorageToShopAction)
        itemLists[1] = ItemStore.getInstance().flowerItems;
        itemLists[2] = ItemStore.getInstance().toyItems;
        itemLists[3] = ItemStore.getInstance().animalItems;
        itemLists[4] = ItemStore.getInstance().fertilizerItems;
        itemLists[5] = ItemStore.getInstance().wormItems;
        itemLists[6] = ItemStore.getInstance().avatarItems;
        MenuItem selectCmd = new MenuItem("Chọn", new ChooseAvatarAction(this));
        if (ProfileScreen.getInstance().avatarMode) {
            storageScreen.selectedTab = 6;
        } else {
            storageScreen.selectedTab = 0;
        }
        storageScreen.centerButton = null;
        storageScreen.centerButton = selectCmd;
        storageScreen.itemGrids = null;
        storageScreen.itemGrids = itemLists;
        storageScreen.tabCount = storageScreen.itemGrids.length;
        storageScreen.loaded = false;
        storageScreen.updateScroll();
    }

    /**
     * Restores the default soft buttons, closes the option menu, the smiley grid, the scroll
     * controller and any popup, and disconnects the PacketSender.
     */
    public final void resetScreen() {
        this.rightButton = menuSelect;
        this.leftButton = menuMain;
        this.centerButton = null;
        OptionPicker.menuOpen = false;
        OptionPicker.smileyGridOpen = false;
        Notifier.scrollController.active = false;
        Notifier.popup = null;
        PacketSender.getInstance().disconnect();
        Notifier.closePopup();
    }

    /**
     * Resets the account screen and closes any popup.
     */
    public static void openChangePassword() {
        AccountScreen.getInstance().reset();
        Notifier.closePopup();
    }

    /**
     * Asks for confirmation before switching avatar, but only when the storage screen is on tab 6
     * and its cursor is inside that tab's list. Otherwise itemSlot stays null, the instanceof test
     * fails and nothing happens.
     */
    public final void confirmAvatarChange() {
        StorageScreen storageScreen = StorageScreen.getInstance();
        AvatarSlot itemSlot;
        itemSlot = null;
        if (storageScreen.selectedTab == 6 && storageScreen.selectedItem < (storageScreen).itemGrids[storageScreen.selectedTab].size()) {
            itemSlot = (AvatarSlot) storageScreen.itemGrids[storageScreen.selectedTab]
            										.elementAt(storageScreen.selectedItem);
        }
        if (itemSlot instanceof ItemSlot) {
            // Avatar
            switch (StorageScreen.getInstance().selectedTab) {
                case 6:
					Notifier.showConfirm("Bạn có muốn đổi Avatar này không?", 
											new ItemUseCommand(this, itemSlot));
                    break;
            }
        }
    }

    /**
     * Buys the item under the shop cursor in up to two presses. For most items the first press
     * switches the shop to quantity mode, and the second offers the payment currencies.
     * Already-owned avatars, the cloud-floor item and flowers above the player's level are handled
     * earlier with a message or a confirm. Animals and avatars skip the quantity step and are
     * always bought one at a time.
     */
    public final void buyItem() {
		ShopScreen shopScreen;
		shopScreen = ShopScreen.getInstance();
        Sprite selectedItem = null;
        // An out-of-range cursor leaves selectedItem null, which ends the purchase after the
        // avatar check.
        if (shopScreen.cursor < shopScreen.itemLists[shopScreen.selectedPage].size()) {
            selectedItem = (Sprite) shopScreen.itemLists[shopScreen.selectedPage]
            									  .elementAt(shopScreen.cursor);
        }

        ToyInfo toyEntry;
        // On the avatar page, an avatar counts as owned when its itemId equals cursor + 1, so
        // cursor 2 matches avatar 3.
        switch (ShopScreen.getInstance().selectedPage) {
            case 6:
                int nIndex;
                int nLength;
                boolean alreadyOwned;
                alreadyOwned = false;
                nLength=ItemStore.getInstance().avatarItems.size();
                for (nIndex = 0; nIndex < nLength; ++nIndex) {
                    AvatarSlot avatarItem = (AvatarSlot) ItemStore.getInstance().avatarItems.elementAt(nIndex);
                    if (avatarItem.itemId == ShopScreen.getInstance().cursor+1) {
                        Notifier.showMessage("Bạn đã mua avatar này rồi!");
                        alreadyOwned = true;
                        break;
                    }
                }
                if(alreadyOwned) return;
                break;
        }


		FlowerInfo flowerEntry;
        // Catalog entries are read as Friend, whose values array holds the gold price at index 0
        // and the dina price at index 1.
        Friend catalogItem = (Friend) selectedItem;
        int buyQuantity = ShopScreen.getInstance().quantity;
        if (catalogItem == null) {
            return;
        }
        if (catalogItem instanceof ToyInfo) {
            toyEntry = (ToyInfo) catalogItem;
            // itemId -99 marks the cloud-floor item, which goes through its own confirm; quantity
            // is reset to 1 before returning.
            if (toyEntry.itemId == -99) {
                Notifier.showConfirm(" Bạn có muốn mua " + toyEntry.name + 
					" " + " dùng để mở tầng mây", new BuyCloudFloorAction(this));
                ShopScreen.getInstance().quantity = 1;
                return;
            }
        }

        if (catalogItem instanceof FlowerInfo) {
            flowerEntry = (FlowerInfo) catalogItem;
            // A flower can be bought only when the player's level reaches the flower's level.
            if (SkyGardenMidlet.m_myPlayerInfo.getLevel() < flowerEntry.level) {
                Notifier.showMessage("Bạn chưa đủ cấp độ để mua " +
						flowerEntry.name);
                ShopScreen.getInstance().quantity = 1;
                return;
            }
        }

        // First press: enter quantity mode and wait for the next select.
        if (!ShopScreen.getInstance().quantityMode) {
            if (!(catalogItem instanceof AnimalInfo) && !(catalogItem instanceof AvatarInfo)) {
                ShopScreen.getInstance().quantityMode = true;
                return;
            }
        }
        if (catalogItem instanceof AnimalInfo || catalogItem instanceof AvatarInfo) {
            buyQuantity = 1;
        }
        Vector menuItems = new Vector();
        // A currency is offered only when its price is above 0. Close is always added, so an item
        // with no positive price shows only Close.
        if (catalogItem.values[0] > 0) {
            menuItems.addElement(new MenuItem("Gold", new BuyWithGoldAction(this, buyQuantity, catalogItem)));
        }
        if (catalogItem.values[1] > 0) {
            menuItems.addElement(new MenuItem("Dina", new BuyWithDinaAction(this, buyQuantity, catalogItem)));
        }
        menuItems.addElement(new MenuItem("Đóng", new CloseShopAction(this)));
        Notifier.showMessage("Mua vật phẩm", menuItems);
    }

    /**
     * Opens the chat screen when there are unread ticker messages and the numKeys[10] key is down;
     * the key is consumed first so it fires once per press.
     */
    public static void processMessages() {
        if (messageCount <= 0 || !Notifier.numKeys[10]) return;
        Notifier.numKeys[10] = false;
		OptionPicker.menuOpen = false;
		Notifier.popupMenu.iconStrip = false;
		// When chat windows exist, the ticker is cleared because the messages now show on the chat
		// screen. When none exist, a no-incoming-messages notice appears and messageCount is left
		// unchanged.
		if (ChatScreen.getInstance().chatWindows.size() > 0) {
			ChatScreen.getInstance().show(Notifier.currentScreen);
			messageCount = 0;
	        if (chatNames.size() != 0 && chatTexts.size() != 0) {
	            chatNames.removeAllElements();
	            chatTexts.removeAllElements();
	        }
		} else {
            Notifier.showMessage("Không có tin nhắn đến");
        }
    }

        /**
         * Per-tick update: places and selects each slot, spawns yield bursts, moves birds, pets
         * and effects, animates balances, and turns a touch drag into a scroll target. It reads
         * plots, toys, rowY and columnX, so it must not run before loadGarden.
         */
        public final void
onUpdate() {
	int x, y, i, len;
    ToySlot toySlot;
    BouncingSprite petSprite;
    boolean isCurrentTab = tabIndex == 0;//check plot
	PotSlot potSlot;

    len = plots.length;
    for (i = 0; i < len; ++i) {
    	potSlot = plots[i];

        // Slots are re-placed every tick from columnX and rowY, so their positions follow layout
        // changes with no other bookkeeping.
        x = columnX[i % 6];
        y = rowY[i / 6];
        potSlot.setLocation(x, y);
        //selected plots
        potSlot.setSelected(i == selectedSlots[0] & isCurrentTab); //plot & tab
        
        // Each yield spawns one burst 5 px left of and 20 px above the slot; clearing the flag
        // stops the next tick from spawning another.
        if (potSlot.plant.yieldedThisTick) {
        	ParticleBurstEffect burst;
	        burst = new ParticleBurstEffect();
	        effects.addElement(burst);
	        burst.setRange(x - 5, y - 20);
	        potSlot.plant.yieldedThisTick = false;
        }
       	
    }
    isCurrentTab = tabIndex == 1;
    len = toys.length;
    for (i = 0; i < len; ++i) {
        toySlot=toys[i];
        toySlot.update();
		//selection border
        toySlot.setSelected(i == selectedSlots[1] & isCurrentTab);
    }	

	Vec2i bird;
	Vec2i bird2;
    // Birds fly left at level + 1 px per tick and reappear 20 px past the right edge once they
    // pass x -50, with a new level of 0 or 1. The new y subtracts scrollOffset because paint adds
    // it back, so the bird re-enters inside the visible upper band.
    for (i=0; i < 7; ++i) {
    	bird = birds[i];
    	bird2 = bird;
        (bird2).x = (bird2).x - ((bird2).level + 1);
        
        // bird left the screen on the left: restart from the right
        if ((bird2).x < -50) {
        	(bird2).x = Notifier.screenWidth + 20;
        	(bird2).y = PersistentStore.randomInt(Notifier.middleY) + 20 - GardenScreen.scrollOffset;
        	(bird2).level = Math.abs(PersistentStore.randomInt(2)) % 2;
        }
    }
    len = pets.size();
    for (i = 0; i < len; ++i) {
    	//pet update
        petSprite = (BouncingSprite)pets.elementAt(i);
        petSprite.update();
    }

	GardenEffect sceneEffect;
    // The index steps back after a removal so that the element shifting into the freed place is
    // not skipped.
    for (i = 0; i < effects.size(); ++i) {
    	//effects update
        sceneEffect = (GardenEffect) effects.elementAt(i);
        sceneEffect.update();
        if (!sceneEffect.active) {
            effects.removeElementAt(i--);
        }
    }

    SkyGardenMidlet.m_myPlayerInfo.animateBalances();
    
    // While the pointer is dragged and no menu, scroll controller or popup is open, the target
    // becomes the current offset plus the distance from the press point. It is recomputed every
    // tick from the current offset, so holding a drag keeps moving the view until paint clamps it.
    if (Notifier.canvas.hasPointerEvents()) {
        if (Notifier.pointerDragged && !OptionPicker.menuOpen &&
                !Notifier.scrollController.active && Notifier.popup == null) {
            int deltaY = -Notifier.pressY + Notifier.touchY;
            scrollTarget = scrollOffset + deltaY;
        }
    }

}

        /**
         * Eases scrollOffset toward scrollTarget, then draws sky, birds, background, floors, toys,
         * plots, pets and effects in scrolled space. It then draws the player info, the flash bars
         * and GameScreen's own painting in screen space. Later items cover earlier ones, so the
         * drawing order decides overlap.
         */
        public final void
paint(Graphics g) {
	// Fixed-point easing covers 1/8 of the remaining distance per frame. Going from 0 toward 100,
	// velocity 200 puts the offset at 12 with remainder 8; the next frame adds 176 for 184, giving
	// offset 23 and remainder 8. The shift applies after the subtraction, and the mask keeps the
	// remainder in 0..15 for negative sums too.
	if (scrollOffset != scrollTarget) {
        scrollVelocity = scrollTarget - scrollOffset << 1;
        scrollFraction += scrollVelocity;
        scrollOffset += scrollFraction >> 4;
        scrollFraction &= 0xf;
        // Clamping also sets the target, so easing stops at the edge.
        if (scrollOffset > maxScroll) {
        	scrollOffset = scrollTarget = maxScroll;
        }
        if (scrollOffset < 0) {
        	scrollOffset = scrollTarget = 0;
        }
    }

    // The whole screen is filled with 0x42B4FF before translating; a positive offset shifts
    // content down and shows higher rows.
    g.setClip(0, 0, Notifier.screenWidth, Notifier.screenHeight);
    g.setColor(0x42B4FF);
    g.fillRect(0, 0, Notifier.screenWidth, Notifier.screenHeight);
    g.translate(0, scrollOffset);

    Vec2i flyingBird;
    int i;
	// A bird's level must be a valid index into cropFrames.
	for (i=0; i < 7; ++i) {
        flyingBird = birds[i];
        //draw birds
        g.drawImage(ImageBank.instance.cropFrames[flyingBird.level], flyingBird.x, flyingBird.y, g.HCENTER | g.VCENTER);
    }

	//draw garden
    int x, y;
    // The background strip and the bottom frame sit on the bottom margin, the same baseline
    // loadGarden measures rowY from.
    g.drawImage(backgroundImage, 0,
                Notifier.screenHeight - backgroundImage.getHeight() -
				Notifier.bottomMargin, g.TOP | g.LEFT);
    Image leftFence;
    leftFence = ImageBank.instance.stageFrames[0];
    y = Notifier.screenHeight - leftFence.getHeight() - Notifier.bottomMargin;
    x=5;
    g.drawImage(leftFence, x, y, g.TOP | g.LEFT);

    // Floor labels; paint reads floorNumbers[j] for each row, so labels exist for at most 15 rows.
    String[] floorNumbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                            "11", "12", "13", "14", "15"};
    int j;
    // Each row stacks two floor frames and the side frame at x 5 and labels the floor at x 25. It
    // then tiles the strip until a panel plus a 5 px margin no longer fits, and closes it with the
    // panel. tileY centres the strip 30 px below the row top, which is 10 px under the plots'
    // rowY.
    for (j = 0; j < rowCount; ++j) {
        y -= ImageBank.instance.stageFrames[0].getHeight();
        x=5;
        g.drawImage(ImageBank.instance.stageFrames[0], x, y, g.TOP | g.LEFT);
        y -= ImageBank.instance.stageFrames[0].getHeight();
        g.drawImage(ImageBank.instance.stageFrames[0], x, y, g.TOP | g.LEFT);
        g.drawImage(ImageBank.instance.stageFrames[1], x, y, g.TOP | g.LEFT);

		Image tile;
        tile = ImageBank.instance.background;
        Image rowEnd;
        rowEnd = ImageBank.instance.panel;
        TextRenderer.drawText(g, floorNumbers[j], 25, y + 20,
						0xffff00, 0, g.TOP | g.RIGHT);
        x += ImageBank.instance.stageFrames[1].getWidth();
        int tileY = y + 30 - (tile.getHeight() >> 1);
		
        for (; x + rowEnd.getWidth() + 5 < Notifier.screenWidth;
        						 x += tile.getWidth()) {
            g.drawImage(tile, x, tileY, g.TOP | g.LEFT);
        }
        g.drawImage(rowEnd, x, tileY, g.TOP | g.LEFT);
    }
    // While a row added by addRow is pending, its strip is tiled only up to newRowAnimX, which
    // grows 3 px a frame. On a 240 px screen it passes the edge after 74 frames (20 + 3 * 74 =
    // 242); rowCount is then raised and the animation resets.
    if (this.hasNewRow) {
        y -= ImageBank.instance.stageFrames[0].getHeight();
        x=5;
        g.drawImage(ImageBank.instance.stageFrames[0], x, y, g.TOP | g.LEFT);
        y -= ImageBank.instance.stageFrames[0].getHeight();
        g.drawImage(ImageBank.instance.stageFrames[0], x, y, g.TOP | g.LEFT);
        g.drawImage(ImageBank.instance.stageFrames[1], x, y, g.TOP | g.LEFT);
        Image tile;
        tile = ImageBank.instance.background;
        Image rowEnd;
        rowEnd = ImageBank.instance.panel;
        x += ImageBank.instance.stageFrames[1].getWidth();
        int tileY = y + 30 - tile.getHeight() / 2;
        while (x + rowEnd.getWidth() + 5 < this.newRowAnimX) {
            g.drawImage(tile, x, tileY, g.TOP | g.LEFT);
            x += tile.getWidth();
        }
        g.drawImage(rowEnd, x, tileY, g.TOP | g.LEFT);
        this.newRowAnimX += 3;
        if (this.newRowAnimX > Notifier.screenWidth) {
            this.newRowAnimX = 20;
            this.hasNewRow = false;
            ++this.rowCount;
        }
    }
    // The top frame closes the stack above the last row drawn.
    y -= ImageBank.instance.stageFrames[2].getHeight();
    x=5;
    g.drawImage(ImageBank.instance.stageFrames[2], x, y, g.TOP | g.LEFT);	

    int toyColumn, j2;
	// Toy row r is drawn on floor r + 1, so only rowCount - 1 toy rows are drawn.
	for (j2 = 0; j2 < rowCount-1; ++j2) { //toys
		for (toyColumn = 0; toyColumn < 6; ++toyColumn) {
			this.toys[j2 * 6 + toyColumn].drawAt(g, this.columnX[toyColumn],
            							 this.rowY[j2 + 1] + this.toyOffsetY);
		}
	}

    int plotIndex;
	// Plots are drawn from the last index down, so lower and further-left slots paint over higher
	// ones. The selected plot's overlay comes after all of them, even on the toy tab.
	for (plotIndex = plots.length-1; plotIndex >= 0; --plotIndex) { //plots
		this.plots[plotIndex].drawAt(g, this.columnX[plotIndex % 6],
						 	 this.rowY[plotIndex / 6]);
	}	
	plotIndex=this.selectedSlots[0];
	this.plots[plotIndex].drawOverlay(g, this.columnX[plotIndex % 6],
					 		this.rowY[plotIndex / 6]);

    BouncingSprite petSprite;
    j=0;
    for (; j < pets.size(); ++j) { //pet
        petSprite = (BouncingSprite)pets.elementAt(j);
        petSprite.paint(g);
    }

    for (j2 = 0; j2 < effects.size(); ++j2) { //effects
        GardenEffect sceneEffect;
        sceneEffect = (GardenEffect)effects.elementAt(j2);
        sceneEffect.paint(g);
    }

    // Removes all translation at once so the info panels and the flash are drawn in screen
    // coordinates.
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    if (visitedPlayer != null) {
        //visited player's info
        visitedPlayer.drawText(g, Notifier.rightX - 20, 2);
    } else {
        //own player info
        SkyGardenMidlet.m_myPlayerInfo.drawText(g, 2, 2);
    }
	// Colour value 1 fills a top bar of height middleY - shakeOffset and an equal bar starting at
	// middleY + shakeOffset. The gap widens by 15 px a frame, so with middleY 160 the flash ends
	// after 11 frames.
	if (this.flashing) {
        g.setColor(1);

		y = 0;
        g.fillRect(0, y, Notifier.screenWidth, Notifier.middleY - this.shakeOffset);
        g.fillRect(0, Notifier.middleY + this.shakeOffset, 
        			Notifier.screenWidth, Notifier.middleY - this.shakeOffset);
        this.shakeOffset += 15;
        if (shakeOffset >= Notifier.middleY) {
            shakeOffset = 0;
            flashing = false;
        }
	}
    super.paint(g);
}

	public final void
drawChatLog(Graphics g) {
    // logCount becomes the number of entries newer than the newest expired one, scanning back from
    // messageCount. With three entries where only the oldest is over 6 s old, k = 1 finds the
    // second entry fresh and k = 2 finds the first expired, so logCount is 2. If all three are
    // fresh, the scan reaches slot 0 and logCount is 3.
    int logCount = 0;
    int k;
    for (k = 1; k <= GardenScreen.messageCount; ++k) {
        if (System.currentTimeMillis() -
						GardenScreen.chatTimes[GardenScreen.messageCount - k]
                > this.messageTimeoutMs) {
            logCount = k;
            break;
        }
    }
    // With two or more lines the second-newest entry was found fresh, and the newest is newer
    // still, so no age test is needed here.
    if (logCount > 1) {
	    boolean nameCut = false;
	    String cutName = "";
        String cutText = "";
        int nameWidth = 0;
        // Line k shows the k-th newest name and text, read from the ends of the lists, inside a
        // box that drawChatLine draws at the same offset.
        for (k = 1; k <= logCount; ++k) {
        	nameCut = false;
        	this.drawChatLine(g, k);
	        String nameStr = GardenScreen.chatNames.elementAt(
            							GardenScreen.chatNames.size() - k).toString() + " : ";
	        String msgStr = GardenScreen.chatTexts.elementAt(
            							GardenScreen.chatTexts.size() - k).toString();
            // The full width of "name : text" decides whether the line must be cut.
            int measuredWidth = TextRenderer.font.stringWidth(nameStr) + 
                              TextRenderer.font.stringWidth(msgStr);
            if (measuredWidth >= this.maxTextWidth) {
                int o;
                // The name grows one character at a time and stops at the first prefix as wide as
                // maxTextWidth. If no prefix reaches it, cutName ends as the whole name and
                // nameWidth as its width.
                for (o = 0; o < nameStr.length(); ++o) {
                    cutName = nameStr.substring(0, o + 1);

                    nameWidth = TextRenderer.font.stringWidth(cutName);
                    if (nameWidth >= this.maxTextWidth) {
                        nameCut = true;
                        break;
                    }
                }
                // A name too wide on its own is drawn cut, followed by "...", and the text is
                // dropped.
                if (nameCut) {
                    TextRenderer.drawText(g, cutName, (Notifier.screenWidth/6)+6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19 - 
								  (k - 1) * this.messageLineHeight, 
                			  	  0xffc400, 0, this.textAnchor);
                    TextRenderer.drawText(g, "...", TextRenderer.font.stringWidth(cutName) + 
						    (Notifier.screenWidth/6) + 6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19 - 
								  (k - 1) * this.messageLineHeight, 
                            	  0, this.textAnchor);
                }

                // Otherwise the text is cut at the first prefix whose width plus nameWidth reaches
                // maxTextWidth, keeping the character that reached it, and "..." is appended.
                if (!nameCut) {
                    int q;
                    for (q = 0; q < msgStr.length(); ++q) {
                        cutText = msgStr.substring(0, q + 1);
                        measuredWidth = TextRenderer.font.stringWidth(cutText);
                        if (measuredWidth + nameWidth >= this.maxTextWidth) {
                            break;
                        }
                    }
                    // Text starts 6 px right of the box's left edge at screenWidth / 6. Each line
                    // sits 19 px above the bottom margin, less (k - 1) line heights.
                    TextRenderer.drawText(g, nameStr, (Notifier.screenWidth/6)+6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19 - 
								  (k - 1) * this.messageLineHeight, 
                            	  0xffc400, 0, this.textAnchor);
                    TextRenderer.drawText(g, cutText + "...", TextRenderer.font.stringWidth(
							nameStr) + (Notifier.screenWidth/6) + 6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19 - 
								  (k - 1) * this.messageLineHeight, 
                            	  0, this.textAnchor);
                }
            } else {
                TextRenderer.drawText(g, nameStr, (Notifier.screenWidth/6)+6,
                              Notifier.screenHeight - Notifier.bottomMargin - 19 - 
							  (k - 1) * this.messageLineHeight, 
                            	  0xffc400, 0, this.textAnchor);
                TextRenderer.drawText(g, msgStr, TextRenderer.font.stringWidth(nameStr) + (Notifier.screenWidth/6) + 6,
                				Notifier.screenHeight - Notifier.bottomMargin - 19 - (k - 1) * this.messageLineHeight,
            					0, this.textAnchor);
            }
        }
        return;

    } else if (logCount == 1) {
	    boolean nameCut = false;
	    String cutName = "";
        String cutText = "";
        int nameWidth = 0;
        // With a single candidate line, the newest entry is drawn only while it is younger than
        // messageTimeoutMs. Once it expires, messageCount drops to 0 and the ticker disappears.
        if (System.currentTimeMillis() - GardenScreen.chatTimes[GardenScreen.messageCount] <
                    this.messageTimeoutMs) {
        	this.drawChatLine(g, 1);
            String nameStr = GardenScreen.chatNames.elementAt(GardenScreen.chatNames.size() - 1).toString() + " : ";
            String msgStr = GardenScreen.chatTexts.elementAt(GardenScreen.chatTexts.size() - 1).toString();
            int measuredWidth = TextRenderer.font.stringWidth(nameStr) + TextRenderer.font
                    .stringWidth(msgStr);
            if (measuredWidth >= this.maxTextWidth) {
                int o;
                for (o = 0; o < nameStr.length(); ++o) {
                    cutName = nameStr.substring(0, o + 1);

                    nameWidth = TextRenderer.font.stringWidth(cutName);
                    if (nameWidth >= this.maxTextWidth) {
                        nameCut = true;
                        break;
                    }
                }
                if (nameCut) {
                    TextRenderer.drawText(g, cutName, (Notifier.screenWidth/6)+6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19, 
                            	  0xffc400, 0, this.textAnchor);
                    TextRenderer.drawText(g, "...", TextRenderer.font.stringWidth(cutName) + 
							(Notifier.screenWidth/6) + 6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19, 
                            	  0, this.textAnchor);
                }

                if (!nameCut) {
                    int q;
                    for (q = 0; q < msgStr.length(); ++q) {
                        // Here the prefix excludes the character at q, so the cut text is one
                        // character shorter than in the multi-line branch.
                        cutText = msgStr.substring(0, q);
                        measuredWidth = TextRenderer.font.stringWidth(cutText);
                        if (measuredWidth + nameWidth >= this.maxTextWidth) {
                            break;
                        }
                    }
                    TextRenderer.drawText(g, nameStr, (Notifier.screenWidth/6)+6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19,
                            	  0xffc400, 0, this.textAnchor);
                    TextRenderer.drawText(g, cutText + "...", TextRenderer.font.stringWidth(
								nameStr) + (Notifier.screenWidth/6) + 6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19,
                            	  0, this.textAnchor);
                }
            } else {
                TextRenderer.drawText(g, nameStr, (Notifier.screenWidth/6)+6,
                              Notifier.screenHeight - Notifier.bottomMargin - 19,
                            	  0xffc400, 0, this.textAnchor);
                TextRenderer.drawText(g, msgStr, TextRenderer.font.stringWidth(nameStr) + 
						(Notifier.screenWidth/6) + 6,
                				Notifier.screenHeight - Notifier.bottomMargin - 19,
            					0, this.textAnchor);
            }
        } else {
            GardenScreen.messageCount = 0;
        }
    }
}

	/**
	 * Draws one ticker box: a bordered outer rounded rectangle 24 px tall and two thirds of the
	 * screen plus 2 px wide, and a bordered inner one 18 px tall, inset 3 px on every side. offset
	 * moves the box up by (offset - 1) line heights. On a 240 px screen the outer box starts at x
	 * 39 and is 162 wide; the inner box starts at x 42 and is 156 wide.
	 */
	private void
drawChatLine(Graphics graphics, int offset) {
    graphics.setColor(0xE24B14);
	graphics.fillRoundRect((Notifier.screenWidth/6) - 1, 
						Notifier.screenHeight - Notifier.bottomMargin - 23 -
						(offset - 1) * this.messageLineHeight,
						(Notifier.screenWidth << 1) / 3 + 2,
						24, 9, 9);
    graphics.setColor(0x541C07);
	graphics.drawRoundRect((Notifier.screenWidth/6) - 1, 
						Notifier.screenHeight - Notifier.bottomMargin - 23 -
						(offset - 1) * this.messageLineHeight,
						(Notifier.screenWidth << 1) / 3 + 2,
						24, 9, 9);

    graphics.setColor(0xFB8D34);
	graphics.fillRoundRect((Notifier.screenWidth/6) + 2,
						Notifier.screenHeight - Notifier.bottomMargin - 20 -
						(offset - 1) * this.messageLineHeight, 
						(Notifier.screenWidth << 1) / 3 - 4,
						18, 9, 9);

    graphics.setColor(0xA22B00);
	graphics.drawRoundRect((Notifier.screenWidth/6) + 2, 
						Notifier.screenHeight - Notifier.bottomMargin - 20 -
						(offset - 1) * this.messageLineHeight,
						(Notifier.screenWidth << 1) / 3 - 4,
						18, 9, 9);
}

	/**
	 * Moves an item by swapping only the itemId values of two slots; the slot objects and their
	 * other fields stay where they are. The selection passes to toSlot, which is returned so the
	 * caller can store it as the new selection. Both indexes must be in range.
	 */
	private static int
swapSlots(ItemSlot[] itemSlots, int fromSlot, int toSlot) {
    int targetId = itemSlots[toSlot].itemId;
    itemSlots[toSlot].itemId = itemSlots[fromSlot].itemId;
    itemSlots[fromSlot].itemId = targetId;
    itemSlots[toSlot].selected = true;
    itemSlots[fromSlot].selected = false;
    return toSlot;
}

/**
 * Handles one frame of input. A tap picks or moves a slot and may open a player info screen. Then
 * at most one of keys 8, 2, 4, 6 and 5 is acted on and consumed, checked in that order. Any
 * selection change scrolls its row into view, and GameScreen's own handling runs last.
 */
public final void handleInput() {
    int i, j, k, l;

	// The arrow and move logic works on the tab's array through ItemSlot, so the same code serves
	// plots and toys.
	ItemSlot[] currentItems = tabIndex == 0 ? plots : toys;//selected items 

    boolean selectionMoved = false;//set when the selection moved; scrolls it into view
	int savedTouchY;
	
    if (Notifier.pointerPressed) {
        // Taps are ignored for slot picking while the view is still more than 40 px from its
        // target.
        if (Math.abs(scrollOffset - this.scrollTarget) < 40) {
        	//click slot 
        	savedTouchY = Notifier.touchY;
            // Slot rows are in scrolled space, so touchY is shifted into that space for the hit
            // tests and restored afterward for the screen-space info panels.
            Notifier.touchY -= scrollOffset;
            if (this.tabIndex == 1) {
            
                int slotLeft;
                int slotTop;
                ToySlot toySlot;
            	i = 0;
                for (; i < this.toys.length; ++i) {
                    toySlot = this.toys[i];
                    j = i % 6;
                    l = i / 6;
                    // Toy hit box: centred on the column, starting 10 px above the drawn toy and
                    // 10 px taller than it.
                    slotLeft = this.columnX[j] - (toySlot).width / 2;
                    slotTop = this.rowY[l + 1] + this.toyOffsetY - 10;

                    if (Notifier.isPointerIn(slotLeft, slotTop,
                            			 (toySlot).width, (toySlot).height + 10)) {
                        // A tap on the selected slot sets key 5, which the key chain below handles
                        // in this same call. In move mode, a tap on an empty slot swaps the item
                        // there, and a tap on an occupied slot shows a cannot-move-here notice.
                        if (this.isMoving) {
                            if (this.selectedSlots[1] == i) {
                                Notifier.keys[5] = true;
                            } else if (this.toys[i].itemId == -1) {
                                this.selectedSlots[1] = GardenScreen.swapSlots(
														this.toys, this.selectedSlots[1], i);
                                selectionMoved = true;
                            } else {
                                Notifier.showMessage("Không di chuyển được " +
						                             "đến vị trí này");
                            }
                        } else if (this.selectedSlots[1] == i) {
                            Notifier.keys[5] = true;
                        } else {
                            this.selectedSlots[1] = i;
                            selectionMoved = true;
                        }
                        break;
                    }
                }
            } else {
                PotSlot plotSlot;
                
                int slotLeft;
                int slotTop;
                i = 0;
                l = this.plots.length;
                for (; i < l; ++i) {
                    plotSlot = this.plots[i];
                    j = this.columnX[i % 6];
                    k = this.rowY[i / 6];

                    // Plot hit box: centred on the column, with its top half a slot height plus 10
                    // px above rowY.
                    slotLeft = j - (plotSlot).width / 2;
                    slotTop = k - (plotSlot).height / 2 - 10;

                    if (Notifier.isPointerIn(slotLeft, slotTop,
                            (plotSlot).width, (plotSlot).height)) {
                        if (this.isMoving) {
                            if (this.selectedSlots[0] == i) {
                                Notifier.keys[5] = true;
                            } else if (this.plots[i].itemId == -1) {
                                this.selectedSlots[0] = GardenScreen.swapSlots(
													this.plots, this.selectedSlots[0], i);
                                selectionMoved = true;
                            } else {
                                Notifier.showMessage("Không di chuyển được " +
							                         "đến vị trí này");
                            }
                        } else if (this.selectedSlots[0] == i) {
                            Notifier.keys[5] = true;
                        } else {
                            this.selectedSlots[0] = i;
                            selectionMoved = true;
                        }
                        break;
                    }
                }
            }
            Notifier.touchY = savedTouchY;
        }

        // Tapping the visited player's panel opens that player's info; with no visited player,
        // tapping the own panel opens the profile.
        if (visitedPlayer != null) {
            //visited player's info button
            if (Notifier.isPointerIn(Notifier.rightX - 23, 2,
                    			 visitedPlayer.width, visitedPlayer.height)) {
                PlayerInfoScreen.getInstance().showPlayer(visitedPlayer);
            }
        } else if (Notifier.isPointerIn(2, 2,
                					SkyGardenMidlet.m_myPlayerInfo.width,
                					SkyGardenMidlet.m_myPlayerInfo.height)) {
            openMyProfile();
        }
    }
    // Key 8 moves toward row 0, the lowest row on screen. In move mode it searches rows with
    // smaller indexes, nearest first and left to right within each row, and swaps into the first
    // empty slot. For example, from slot 14 with row 1 full and slot 3 empty, the item goes to
    // slot 3. Outside move mode the cursor steps back 6 unless it is already on row 0.
    if (Notifier.keys[8]) {
		if (isMoving) { //move upward to the first free slot in a row above
           	int currentSlotId = this.selectedSlots[tabIndex];
           	int candidateSlot;
           	i = -1;
            j = currentSlotId / 6;
            if (j > 0) {
            	--j;
            	searchUp:
                for (; j >= 0; --j) {
                    for (k = 0; k < 6; ++k) {
                    	candidateSlot = j * 6 + k;
                    	if (currentItems[candidateSlot].itemId == -1) {
                    		i = candidateSlot;
                    		break searchUp;
                		}
                    }
                }
            }
            if(i != -1) {
            	this.selectedSlots[tabIndex] = GardenScreen.swapSlots(currentItems
                                                                      ,this.selectedSlots[tabIndex], i);
	            selectionMoved = true;
            }
        } else {		
	        if (this.selectedSlots[tabIndex] >= 6) {
	            this.selectedSlots[tabIndex] -= 6;
	            selectionMoved = true;
	        }
        }
        Notifier.keys[8] = false;
    } else if (Notifier.keys[2]) {
		// Key 2 mirrors key 8 toward higher row indexes, stopping before currentItems.length / 6.
		// Outside move mode the cursor steps forward 6 only if the result stays inside the array.
		if (isMoving) { //move downward to the first free slot in a row below
           	int currentSlotId = this.selectedSlots[tabIndex];
           	int candidateSlot, rowLimit;
           	i = -1;
            j = currentSlotId / 6;
            rowLimit = currentItems.length/6;
            if (j < rowLimit) {
            	++j;
            	searchDown:
                for (; j < rowLimit; ++j) {
                    for (k = 0; k < 6; ++k) {
                    	candidateSlot = j * 6 + k;
                    	if (currentItems[candidateSlot].itemId == -1) {
                    		i = candidateSlot;
                    		break searchDown;
                		}
                    }
                }
            }
            if(i != -1) {
            	this.selectedSlots[tabIndex] = GardenScreen.swapSlots(currentItems
                                                                      ,this.selectedSlots[tabIndex], i);
	            selectionMoved = true;
            }
        } else {		
			if (this.selectedSlots[this.tabIndex] + 6 < currentItems.length) {
				
            	this.selectedSlots[this.tabIndex] += 6;
                selectionMoved = true;
			}
        }
        Notifier.keys[2] = false;
    } else if (Notifier.keys[4]) {//move left
		// In move mode, key 4 swaps with the nearest empty slot at or before the current index; if
		// there is none, it searches back from the last slot instead. Outside move mode the cursor
		// steps back one and is held at 0.
		if (isMoving) {
           	int currentSlotId = this.selectedSlots[tabIndex];
           	int emptySlotId = -1;

           	for (i = currentSlotId; i >= 0; --i) {
                if (currentItems[i].itemId == -1) {
	                emptySlotId = i;
            		break;
            	}
            }
			// i is below 0 only when the first scan found nothing.
			if(i < 0) {
				// wrap around from the last slot
				for (i=currentItems.length-1; i > currentSlotId; --i) {
					if (currentItems[i].itemId == -1) {
		            	emptySlotId = i;
		            	break;
		            }
				}
			}
            if(emptySlotId != -1) {
            	this.selectedSlots[tabIndex] = GardenScreen.swapSlots(currentItems,
                                                                      this.selectedSlots[tabIndex], emptySlotId);
	            selectionMoved = true;
            }
        } else {		
	  		--this.selectedSlots[tabIndex];
	        if (this.selectedSlots[this.tabIndex] < 0) {
	            this.selectedSlots[this.tabIndex] = 0;
	        }
            selectionMoved = true;
        }
        Notifier.keys[4] = false;
    } else if (Notifier.keys[6]) {//move right
		// Key 6 mirrors key 4 forward: it takes the nearest empty slot at or after the current
		// index, otherwise the first empty slot from the start. Outside move mode the cursor steps
		// forward one and is held at the last slot.
		if (isMoving) {
           	int currentSlotId = this.selectedSlots[tabIndex];
           	int emptySlotId = -1;
           	k=currentItems.length;
           	for (i = currentSlotId; i < k; ++i) {
                if (currentItems[i].itemId == -1) {
	                emptySlotId = i;
            		break;
            	}
            }
			if(i >= k) {
				// wrap around from the first slot
				for (i=0; i < currentSlotId; ++i) {
					if (currentItems[i].itemId == -1) {
		            	emptySlotId = i;
		            	break;
		            }
				}
			}
            if(emptySlotId != -1) {
            	this.selectedSlots[tabIndex] = GardenScreen.swapSlots(currentItems,
                                                                      this.selectedSlots[tabIndex], emptySlotId);
	            selectionMoved = true;
            }
        } else {		
	  		++this.selectedSlots[tabIndex];
	        if (this.selectedSlots[tabIndex] >= currentItems.length) {
	            this.selectedSlots[tabIndex] = currentItems.length - 1;
	        }
            selectionMoved = true;
        }
        Notifier.keys[6] = false;
    } else if (Notifier.keys[5]) {

        // Select on the toy tab. In move mode, selecting the start slot cancels the move and any
        // other slot sends the move to the server; in that second case isMoving is not cleared
        // here, and resetSlotState is what clears it. Outside move mode, an empty toy slot offers
        // decorate, and a filled one offers store and move.
        if (tabIndex == 1) { //toy tab
            
            if (isMoving) {
                if (this.moveFromIndex == this.selectedSlots[1]) {//cancel move
                	isMoving = false;

                    (this.toys[this.selectedSlots[1]]).selected = false;
                } else {
                    PacketSender.getInstance().sendMoveToy(
                                                  this.moveFromIndex, this.selectedSlots[1]);
                }
                selectionMoved = true;
            } else {
                ToySlot toySlot;
                if ((toySlot = this.toys[this.selectedSlots[1]]).itemId == -1) {
                    Vector menuOptions = new Vector();
                    menuOptions.addElement(this.menuDecorate);
                    Notifier.popupMenu.show(menuOptions, Notifier.centerX,
                            Notifier.screenHeight - 65, 32);
                } else {
                    Vector menuOptions = new Vector();
                    menuOptions.addElement(this.menuSell);
                    menuOptions.addElement(this.menuMoveToy);
                    Notifier.popupMenu.show(menuOptions, Notifier.centerX,
                            Notifier.screenHeight - 65, 32);
                }
            }
        } else { //plot tab
            
            if (isMoving) {
                // Pots follow the same cancel-or-send rule.
                if (this.moveFromIndex == this.selectedSlots[0]) {//cancel move
                	isMoving = false;
                    (this.plots[this.selectedSlots[0]]).selected = false;
                } else {
                    PacketSender.getInstance().sendMovePot(this.moveFromIndex,
                                                                this.selectedSlots[0]);
                }
                selectionMoved = true;
            } else {
            
                PotSlot plot;
                // In the own garden, the menu follows the slot: an empty slot offers a pot, a pot
                // with no plant offers flower, move, upgrade and store, and a planted pot gets
                // options by plant state. A visitor reaches only the planted-pot branch.
                if ((plot = this.plots[this.selectedSlots[0]]).itemId == -1 && ownerId ==
                        SkyGardenMidlet.m_myPlayerInfo.itemId) {
                	// empty slot in own garden
                    Vector menuOptions = new Vector();
                    menuOptions.addElement(this.menuPot);
                    Notifier.popupMenu.show(menuOptions, Notifier.centerX,
                            Notifier.screenHeight - 65, 32);
                } else if (plot.plant.itemId == -1 && ownerId ==
                		SkyGardenMidlet.m_myPlayerInfo.itemId) {
					// pot without a plant in own garden
                    Vector menuOptions = new Vector();
                    menuOptions.addElement(this.menuFlower);
                    menuOptions.addElement(this.menuMovePot);
                    menuOptions.addElement(this.menuUpgrade);
                    menuOptions.addElement(this.menuStorePot);

                    Notifier.popupMenu.show(menuOptions, Notifier.centerX,
                            Notifier.screenHeight - 65, 32);
                } else if (plot.plant.itemId >= 0) {
                	// pot with a plant
                    Vector menuOptions = new Vector();
                    if (ownerId == SkyGardenMidlet.m_myPlayerInfo.itemId) {
						boolean plantHasWorm = plot.plant.hasWorm;
                        // For state -52 the options depend on the worm flag and on whether
                        // timeLeft is at most two thirds of totalTime. With totalTime 90 the
                        // threshold is 60. With a worm, timeLeft 70 gives water, fertilize and
                        // till, and timeLeft 50 gives water and till. Without a worm, 50 gives
                        // only till and 70 gives fertilize and till.
                        switch (plot.plant.state) {	
							case -52:
                                if (plantHasWorm) {
                                    if (plot.plant.timeLeft <= ((plot.plant.totalTime << 1) / 3)) {
                                        menuOptions.addElement(this.menuWater);
                                        menuOptions.addElement(this.menuTillSoil);
                                        break;
                                    }
                                    menuOptions.addElement(this.menuWater);
                                } else if (plot.plant.timeLeft <= ((plot.plant.totalTime << 1) / 3)) {
                                    menuOptions.addElement(this.menuTillSoil);
                                    break;
                                }
                                menuOptions.addElement(this.menuFertilize);
                                menuOptions.addElement(this.menuTillSoil);
                                break;
							// State -51 offers collect coins, catch worm and till; when a worm is
							// present, water is added before catch worm.
							case -51:
								if(plantHasWorm) {
                                	menuOptions.addElement(this.menuCollectCoins);
                                	menuOptions.addElement(this.menuWater);
                                	menuOptions.addElement(this.menuCatchWorm);
                                	menuOptions.addElement(this.menuTillSoil);
                                	break;
                            	}
                                menuOptions.addElement(this.menuCollectCoins);
                                menuOptions.addElement(this.menuCatchWorm);
                                menuOptions.addElement(this.menuTillSoil);
                                break;
							// State -50 sends the harvest at once and leaves the menu empty, so no
							// popup opens.
							case -50:
                                PacketSender.getInstance().sendHarvest(
                                        this.selectedSlots[0]);
                                break;
							case -49:
                                menuOptions.addElement(this.menuTillSoil);
                                break;
							default:
								break;
                        }
                    } else {
						//visiting another player
                       if ((plot.plant.state) != -52) {
                            // Visitors get collect coins and catch worm in every state except -52.
                            menuOptions.addElement(this.menuCollectCoins);
                            menuOptions.addElement(this.menuCatchWorm);
                       }
					}
					
                    // States that add nothing show no popup.
                    if (menuOptions.size() > 0) {
                        Notifier.popupMenu.show(menuOptions, Notifier.centerX,
                        Notifier.screenHeight - 65, 32);

                    }
                }
            }
        }
        Notifier.keys[5] = false;
    }
	// The scroll target brings the selected row toward the middle. The row is index / 6, plus 1 on
	// the toy tab because toys sit one floor up. With screen height 320, middleY 160, rowY 120 and
	// contentHeight 400: max(200, 160) is 200, min(200, 240) is 200, and the target is 40, which
	// shows that row at y 160.
	if (selectionMoved) {
    	int nextRowIndex, targetY;
    	// scroll the selected row into view
        nextRowIndex = this.selectedSlots[this.tabIndex] / 6 + this.tabIndex;
        targetY = Math.max(Notifier.screenHeight - this.rowY[nextRowIndex], Notifier.middleY);
        targetY = Math.min(targetY, this.contentHeight - Notifier.middleY);
        this.scrollTarget = targetY - Notifier.middleY;
    }
    // Runs after this screen has cleared the keys it used.
    super.handleInput();
}

	/**
	 * Applies a pot change to one slot. -1 returns the slot's pot to storage as type 1 and empties
	 * the slot; any other id takes one pot of that id from storage, resets the plant and sets the
	 * id.
	 */
	public final void
setPlotItem(short index, short newItemId) {
    if (newItemId == -1) {
        ItemStore.getInstance().addItem(1, this.plots[index].itemId, 1);
        this.plots[index].itemId = -1;
        return;
    }
    ItemStore.getInstance().consumeItem(1, newItemId, 1);
    this.plots[index].plant.reset();
    this.plots[index].itemId = newItemId;
}

	/**
	 * Same as setPlotItem but for toys, with item type 3; here the slot id is set before storage
	 * is charged.
	 */
	public final void
setToyItem(short index, short newItemId) {
    if (newItemId == -1) {
        ItemStore.getInstance().addItem(3, this.toys[index].itemId, 1);
        this.toys[index].itemId = -1;
        return;
    }
    this.toys[index].itemId = newItemId;
    ItemStore.getInstance().consumeItem(3, newItemId, 1);
}

	/**
	 * -1 plays removal animation 0 at 10 px left of and 40 px above the slot, then clears and
	 * resets the slot. Any other id takes one flower of type 0 from storage and plants it with the
	 * given growth.
	 */
	public final void
updatePlot(short slotIndex, short flowerId, short growth) {
	EffectAnimation effect;
	int plotColumn, plotRow;
	if (flowerId == -1) {
		//del
	    plotColumn = slotIndex % 6;
	    plotRow = slotIndex / 6;
	    effect = new EffectAnimation();
	    effect.start(0, this.columnX[plotColumn] - 10, this.rowY[plotRow] - 40);
	    this.effects.addElement(effect);
	    this.plots[slotIndex].clear();
	    this.plots[slotIndex].reset();	
	} else {
		//add
		ItemStore.getInstance().consumeItem(0, flowerId, 1);
	    FlowerInfo flowerItem;
	    flowerItem = ItemStore.getInstance().findFlower(flowerId);
	    this.plots[slotIndex].setPlant(flowerItem, growth);
	}
}

	/**
	 * Reports the reply to a friend request. An accepted friend is marked online and added to
	 * friendList only if contains does not already find it.
	 */
	public static void
respondFriendRequest(PlayerData friendInfo, boolean accepted) {
    if (accepted) {
        Notifier.showMessage(friendInfo.name + " đã nhận lời kết bạn");
        friendInfo.online = true;
        if (!ItemStore.getInstance().friendList.contains(friendInfo)) {
            ItemStore.getInstance().friendList.addElement(friendInfo);
        }
    } else {
        Notifier.showMessage(friendInfo.name + " không đồng ý");
    }
}

	/**
	 * Stores the friend list, shows it in ItemMenu with Menu, Chat and Visit buttons, and closes
	 * the popup.
	 */
	public final void
showFriends(Vector friendList) {
	MenuItem chatMenu, visitMenu, playerInfoMenu;
    ItemStore.getInstance().friendList = friendList;
    ItemMenu.getInstance().setItems(friendList);
    chatMenu = new MenuItem("Chat", new OpenChatAction(this));
    visitMenu = new MenuItem("Thăm nhà", new VisitFriendAction(this));
    playerInfoMenu = new MenuItem("Menu", new FriendMenuAction(this));
    ItemMenu.getInstance().showThreeButtons("Bạn bè", playerInfoMenu, chatMenu, visitMenu);
    Notifier.closePopup();
}
	/**
	 * Clears all three rankings, and only the one named by listType receives the new list. A
	 * listType outside 0..2 leaves all three null and shows no menu, although the popup is still
	 * closed.
	 */
	public final void
showItemList(Vector rankedPlayers) {
	MenuItem chatMenu, detailMenu, recordsMenu;
    int screenWidth = Notifier.screenWidth;

    ItemStore.getInstance().levelRanking = null;
    ItemStore.getInstance().goldRanking = null;
    ItemStore.getInstance().dinaRanking = null;
    if (this.listType == 0) {
        ItemStore.getInstance().levelRanking = rankedPlayers;
    } else if (this.listType == 1) {
        ItemStore.getInstance().goldRanking = rankedPlayers;
    } else if (this.listType == 2) {
        ItemStore.getInstance().dinaRanking = rankedPlayers;
    }

    ItemMenu.getInstance().setItems(rankedPlayers);
    chatMenu = new MenuItem("Chat", new OpenChatAction(this));
    // Screens wider than 160 px get the long label.
    detailMenu = new MenuItem(screenWidth > 160 ? "Xem thông tin" : "Xem", new ShowInfoCommand(this));
    recordsMenu = new MenuItem("Kỷ lục", new RankingMenuAction(this));

    if (this.listType == 0) {
		ItemMenu.getInstance().showThreeButtons("Cấp độ",
                                              recordsMenu, chatMenu,
                                              detailMenu);
    } else if (this.listType == 1) {
		ItemMenu.getInstance().showThreeButtons("Địa chủ",
                                              recordsMenu, chatMenu,
                                              detailMenu);
    } else if (this.listType == 2) {
		ItemMenu.getInstance().showThreeButtons("Đại gia",
                                              recordsMenu, chatMenu,
                                              detailMenu);
    }
    Notifier.closePopup();
}

	/**
	 * Charges totalCost in the given currency (elsewhere in this screen, index 0 is gold and 1 is
	 * dina), then adds the items to storage.
	 */
	public static void
applyPurchase(byte type, short itemId, short quantity, byte currencyIndex, int totalCost) {
	SkyGardenMidlet.m_myPlayerInfo.subtractBalance(totalCost, currencyIndex);

	ItemStore.getInstance().addItem(type, itemId, quantity);
}

		/**
		 * The reverse of applyPurchase: credits the amount and removes the sold quantity from
		 * storage.
		 */
		public static void
applySale(short type, short itemId, short currencyType, int amount, short quantity) {
	SkyGardenMidlet.m_myPlayerInfo.addBalance(amount, currencyType);

	ItemStore.getInstance().consumeItem(type, itemId, quantity);
}
	/**
	 * Types 1 and 3 are the pot and toy item types; move mode ends in every case.
	 */
	public final void
resetSlotState(int type, short index) {
    if (type == 1) {
        (this.plots[index]).selected = false;
    } else if (type == 3) {
        (this.toys[index]).selected = false;
    }
    this.isMoving = false;
}
		/**
		 * Puts the fertilized plant in place with its new growth and takes one fertilizer (type 5)
		 * from storage. It then starts animation 2 and a growth effect with frame delay 10 above
		 * the slot.
		 */
		public final void
fertilizePlot(short slotIndex, short flowerId, short growth, short fertilizerId) {
	EffectAnimation fertilizeAnimation;
	GrowthEffect growthEffect;
	PotSlot plot;
	int plotColumn, plotRow;
    (plot = this.plots[slotIndex]).plant.itemId = flowerId;
    plot.plant.setElapsed(growth);
    ItemStore.getInstance().consumeItem(5, fertilizerId, 1);

    plotColumn = slotIndex % 6;
    plotRow = slotIndex / 6;
    fertilizeAnimation = new EffectAnimation();
    fertilizeAnimation.start(2, this.columnX[plotColumn] + 8, this.rowY[plotRow] - 50);
    growthEffect = new GrowthEffect();
    growthEffect.frameDelay = 10;
    growthEffect.start(this.columnX[plotColumn], this.rowY[plotRow] - 50, 0, 3);

    this.effects.addElement(fertilizeAnimation);
    this.effects.addElement(growthEffect);
}

	/**
	 * Credits the harvest in gold and announces a level-up when updateLevel reports one. It then
	 * refreshes the slot and floats the gold gain in yellow and the experience gain in green above
	 * it.
	 */
	public final void
applyHarvest(short slotIndex, int goldEarned, int newLevel, int expGained) {
	int plotColumn, plotRow;
    // A negative gold amount counts as 0.
    if (goldEarned < 0) {
        goldEarned = 0;
    }

    SkyGardenMidlet.m_myPlayerInfo.addBalance(goldEarned, 0);

    if (SkyGardenMidlet.m_myPlayerInfo.updateLevel(newLevel)) {
        Notifier.showMessage("Chúc mừng bạn đã được lên cấp " +
                SkyGardenMidlet.m_myPlayerInfo.getLevel());
    }
    this.plots[slotIndex].update();

    plotColumn = slotIndex % 6;
    plotRow = slotIndex / 6;
	FloatingText goldText;
    FloatingText expText;
    goldText = new FloatingText();
    goldText.show("+" + goldEarned, this.columnX[plotColumn], 
					this.rowY[plotRow] - 20, 0xffff00, 0);
    this.effects.addElement(goldText);
    expText=new FloatingText();
    expText.show("+" + expGained, this.columnX[plotColumn] + 10,
                            this.rowY[plotRow] - 10, 0x00ff00, 0);
    this.effects.addElement(expText);
	
}

	/**
	 * Opens the profile screen for the own player.
	 */
	public static void
openMyProfile() {
    ProfileScreen.getInstance().openProfile(SkyGardenMidlet.m_myPlayerInfo);
}

    /**
     * Only enters the card top-up screen.
     */
    public static void clearSession() {
        CardTopUpScreen.getInstance().onEnter();
    }

		/**
		 * A positive amount credits gold, floats it with growth effect 2 and resets the slot. An
		 * amount of 0 floats an all-gone notice in red 20 px further left. A negative amount does
		 * nothing.
		 */
		public final void
collectCoins(short slotIndex, int coinsCollected) {
	int plotColumn, plotRow;
	FloatingText floatingText;
	
    plotColumn = slotIndex % 6;
    plotRow = slotIndex / 6;
    if (coinsCollected > 0) {
	GrowthEffect effect;
        SkyGardenMidlet.m_myPlayerInfo.addBalance(coinsCollected, 0);
        
		floatingText = new FloatingText();
        floatingText.show("+" + coinsCollected, this.columnX[plotColumn], 
				this.rowY[plotRow] - 20, 0xffff00, 0);
        effect = new GrowthEffect();
        effect.start(this.columnX[plotColumn], this.rowY[plotRow] - 50, 2, 3);
        this.effects.addElement(floatingText);
        this.effects.addElement(effect);
        (this.plots[slotIndex]).reset();
    } else if (coinsCollected == 0) {
        floatingText = new FloatingText();
        floatingText.show("Hết rồi", this.columnX[plotColumn] - 20, 
        		this.rowY[plotRow] - 20, 0xff0000, 0);
        this.effects.addElement(floatingText);
    }
}

	/**
	 * Step 0 asks the player to confirm an upgrade with its gold cost and required worms, tying
	 * the confirm to the slot. Step 1 charges the gold, sets the new pot, takes the worms (type 4)
	 * from storage and bursts particles. Any other step shows an error.
	 */
	public final void
upgradeItem(byte step, short slotIndex, short potId, int cost, short wormId, short requiredQuantity) {
	int plotColumn, plotRow;

	PotInfo potItem;
    ParticleBurstEffect upgradeBurst;

    potItem = ItemStore.getInstance().findPot(potId);
    if (step == 0) {
        WormInfo wormItem;
        wormItem = ItemStore.getInstance().findWorm(wormId);

        Notifier.showConfirm("Nâng cấp " + potItem.name + " cần " + cost +
                             "Gold" + " và" + requiredQuantity + " " + wormItem.name,
                             new UpgradeConfirmAction(this, slotIndex));
    } else if (step == 1) {
        SkyGardenMidlet.m_myPlayerInfo.subtractBalance(cost, 0);
        (this.plots[slotIndex]).setPot(potId);
        ItemStore.getInstance().consumeItem(4, wormId, requiredQuantity);

        plotColumn = slotIndex % 6;
        plotRow = slotIndex / 6;
        upgradeBurst = new ParticleBurstEffect();
        upgradeBurst.setRange(this.columnX[plotColumn], this.rowY[plotRow]);
        this.effects.addElement(upgradeBurst);
    } else {
        Notifier.showMessage("Có lỗi xảy ra");
    }
}

	/**
	 * Removes the worm from the plant and adds the caught worm to storage.
	 */
	public final void
catchWorm(short plotIndex, short caughtWormId) {
    this.plots[plotIndex].plant.wormItemId = -1;
    ItemStore.getInstance().addItem(4, caughtWormId, 1);
}

	/**
	 * Every pet with the given id stops being hungry and uses one of its food items (type 4). The
	 * fed message appears even when no pet matched.
	 */
	public final void
feedPets(short petId) {
	BouncingSprite petSprite;
	int len, i;
    i = 0;
	len = this.pets.size();
    for (; i < len; ++i) {
        petSprite = (BouncingSprite)this.pets.elementAt(i);
        if (petSprite.itemId == petId) {
            petSprite.hungry = false;
            ItemStore.getInstance().consumeItem(4, petSprite.foodItemId, 1);
        }
    }
    Notifier.showMessage("Đã cho chim ăn");
}

	/**
	 * Step 0 asks the player to confirm the gem at its price; any other step charges that price in
	 * gold and announces the new cloud floor.
	 */
	public final void
handleGemPurchase(int purchaseStep, int cost) {
    if (purchaseStep == 0) {
        Notifier.showConfirm("Giá của viên ngọc là " + cost +
                " Bạn có muốn mua ", new GemPurchaseAction(this));
    } else {
        SkyGardenMidlet.m_myPlayerInfo.subtractBalance(cost, 0);
        Notifier.showNotice("Bạn đã mở thành công tầng mây mới",
                new CloudUnlockedAction(this));
    }
}

	// a full table drops its oldest time; slot 0 stays the old mark drawChatLog stops at
	static void makeRoomForChatTime() {
		// At 99 entries, times 2..99 move to 1..98 and the count drops to 98, so the caller's
		// increment writes index 99 again; slot 0 is never touched.
		if (messageCount == chatTimes.length - 1) System.arraycopy(chatTimes, 2, chatTimes, 1, --messageCount);
	}

	/**
	 * Every message goes to the chat screen. The ticker records it only while another screen is
	 * showing, and is cleared while the chat screen is current.
	 */
	public static void
postChatMessage(int chatSenderId, String name, String message, String source) {
    ChatScreen.getInstance().addMessage(chatSenderId, name, message, source);
    // Room is made before the increment, so the new time always lands inside the array.
    if (Notifier.currentScreen != ChatScreen.getInstance()) {
        makeRoomForChatTime();
        ++messageCount;
        chatTimes[messageCount] = System.currentTimeMillis();
        chatNames.addElement(name);
        chatTexts.addElement(message);
    } else {
        messageCount = 0;
        if (chatNames.size() != 0 && chatTexts.size() != 0) {
            chatNames.removeAllElements();
            chatTexts.removeAllElements();
        }
    }
}

	/**
	 * Non-empty results replace the previous ones, emptying the old list first, and are shown with
	 * an add-friend button; an empty result shows a not-found notice.
	 */
	public final void
showFriendSearch(Vector foundPlayers) {
    if (foundPlayers.size() > 0) {
        if (ItemStore.getInstance().friendSearchResults != null) {
            ItemStore.getInstance().friendSearchResults.removeAllElements();
            ItemStore.getInstance().friendSearchResults = null;
        }
        ItemStore.getInstance().friendSearchResults = foundPlayers;
        ItemMenu.getInstance().setItems(foundPlayers);
        MenuItem friendMenu = new MenuItem("Kết bạn", new AddFriendAction(this));
        ItemMenu.getInstance().showTwoButtons("Tìm kiếm", null, friendMenu);
        Notifier.closePopup();
    } else {
        Notifier.showMessage("Không tìm thấy bạn");
    }
}

	/**
	 * Opens the quest screen titled with the quest number, without help or accept buttons.
	 */
	public static void
showQuest(short questId, Vector objectives, short goldReward, short dinaReward, short expReward, Vector bonusRewards) {
    QuestScreen.getInstance().open("Nhiệm vụ " + questId, objectives, bonusRewards, goldReward, dinaReward, expReward,
			null,null);
    Notifier.closePopup();
}

	/**
	 * Adds each reward item to storage, then shows the reward dialog; its OK button runs
	 * LevelUpAction with the gold, dina and new level.
	 */
	public final void
finishQuest(short finishedQuestId, short goldReward, short dinaReward, short expReward, Vector rewardItems, int newLevel) {
	ItemSlot rewardItem;
	int i, len;
    i = 0;
	len = rewardItems.size();
    for (; i < len; ++i) {
        rewardItem = (ItemSlot)rewardItems.elementAt(i);
        ItemStore.getInstance().addItem(rewardItem.itemType, rewardItem.itemId, rewardItem.quantity);
    }

    Notifier.showRewardDialog(finishedQuestId, goldReward, dinaReward, expReward, rewardItems,
            new MenuItem("OK", new LevelUpAction(this, goldReward, dinaReward, newLevel)));
}

	/**
	 * Keeps the payment options in spareList3 and lists them with a select button that runs
	 * SendSmsAction.
	 */
	public final void
showPayments(Vector payments) {
    ItemStore.getInstance().spareList3 = payments;
    ItemMenu.getInstance().setItems(payments);
    MenuItem paymentMenu = new MenuItem("Chọn", new SendSmsAction(this));
    Notifier.closePopup();
    ItemMenu.getInstance().showTwoButtons("Nạp Tiền", null, paymentMenu);
}

	/**
	 * Type 2 means dina and any other type means gold; the balance index is type - 1, so type 1
	 * credits index 0 and type 2 credits index 1. It also floats the amount at the screen centre
	 * and posts an Admin line to both the chat and the ticker.
	 */
	public final void
giveCurrency(byte type, int amount) {
	FloatingText floating;
	String content;
    content = "Gold";
    if (type == 2) {
        content = "Dina";
    }
    SkyGardenMidlet.m_myPlayerInfo.addBalance(amount, type - 1);
    floating = new FloatingText();
    floating.show("+" + amount, Notifier.centerX, Notifier.middleY, 0xffff00, 0);
    this.effects.addElement(floating);

    // The ticker entry uses the same order as postChatMessage: make room, increment, store the
    // time.
    GardenScreen.chatNames.addElement("Admin");
    GardenScreen.chatTexts.addElement("Bạn vừa nạp " + amount + " " + content + " vào tài khoản");
    ChatScreen.getInstance().addMessage(-9999, "Admin", "Bạn vừa nạp " + amount + " " + content + " vào tài khoản", "");
    makeRoomForChatTime();
    ++GardenScreen.messageCount;
    GardenScreen.chatTimes[GardenScreen.messageCount] = System.currentTimeMillis();
}

	/**
	 * Replaces the diary list, emptying the old one first, and shows it without buttons.
	 */
	public static void
showDiary(Vector diaryEntries) {
    Notifier.closePopup();
    if (ItemStore.getInstance().diaryItems != null) {
        ItemStore.getInstance().diaryItems.removeAllElements();
        ItemStore.getInstance().diaryItems = null;
    }
    ItemStore.getInstance().diaryItems = diaryEntries;
    ItemMenu.getInstance().setItems(diaryEntries);
    ItemMenu.getInstance().showTwoButtons("Nhật ký", null, null);
}

	/**
	 * -1 means no daily quest is left. Otherwise, a quest not yet taken gets an accept button
	 * carrying its fees, and a taken one gets a help button carrying helpPrice. menuHelp is reset
	 * on each call, so getHelpMenu returns null unless the current quest is taken.
	 */
	public final void
showDailyQuests(byte dailyQuestNumber, int goldReward, int dinaReward, int expReward, int goldFee, int dinaFee, Vector bonusRewards,
	boolean questTaken, Vector objectives, int helpPrice) {
	
    Notifier.closePopup();
    if (dailyQuestNumber != -1) {
		MenuItem acceptBtn;
		acceptBtn = null;
		menuHelp = null;
        if (!questTaken) {
            acceptBtn = new MenuItem(Notifier.screenWidth > 160 ? "Nhận nhiệm vụ" : "Nhận NV", new AcceptDailyQuestAction(this, goldFee, dinaFee));
        } else {
            menuHelp = new MenuItem("Cứu trợ", new CompleteQuestAction(this, helpPrice));
        }

        QuestScreen.getInstance().open("Nhiệm vụ mỗi ngày " + dailyQuestNumber, objectives, bonusRewards, goldReward, dinaReward, expReward,
                menuHelp, acceptBtn);
    } else {
        Notifier.showMessage("Bạn đã hoàn thành hết nhiệm vụ trong ngày!");
    }
}

	/**
	 * Shows a success notice whose action carries the gold and dina fees.
	 */
	public final void
acceptQuest(int goldFee, int dinaFee) {
    Notifier.showNotice("Nhận nhiệm vụ thành công", new QuestAcceptedAction(this, goldFee, dinaFee));
}

	/**
	 * With friendRequestPolicy 1 the request is refused at once through the server; otherwise the
	 * player gets a yes/no prompt.
	 */
	public final void
requestFriend(PlayerData player) {
	int playerId;
	
    if (SkyGardenMidlet.m_myPlayerInfo.friendRequestPolicy != 1) {
    	Vector menuOptions;
        menuOptions = new Vector();
        menuOptions.addElement(new MenuItem("Có", new AcceptFriendAction(this, player)));
        menuOptions.addElement(new MenuItem("Không", new DeclineFriendAction(this, player)));
        Notifier.showMessage(player.name + " muốn kết bạn với bạn", menuOptions);
		return;
    }
	playerId=player.itemId;
    PacketSender.getInstance().sendFriendAnswer(playerId, false);
}

	/**
	 * Looks up the gifted item's definition by type to get its name: 0 flower, 1 pot, 2 animal, 3
	 * toy, 4 worm, 5 fertilizer, 7 avatar; any other type uses a new ItemSlot's name. It then adds
	 * the gift to storage and posts an Admin notice to the chat and the ticker.
	 */
	public static void
giftItem(String playerName, byte type, int quantity, int giftedId) {
    Sprite giftedItem;
    String giftMessage;
    giftedItem = null;
    switch (type) {
        case 0:
            giftedItem = ItemStore.getInstance().findFlower(giftedId);
            break;
        case 1:
            giftedItem = ItemStore.getInstance().findPot(giftedId);
            break;
        case 2:
            giftedItem = ItemStore.getInstance().findAnimal(giftedId);
            break;
        case 3:
            giftedItem = ItemStore.getInstance().findToy(giftedId);
            break;
        case 4:
            giftedItem = ItemStore.getInstance().findWorm(giftedId);
            break;
        case 5:
            giftedItem = ItemStore.getInstance().findFertilizer(giftedId);
            break;
        case 7:
            giftedItem = ItemStore.getInstance().findAvatar(giftedId);
            break;
        default:
            giftedItem = new ItemSlot();
            break;
    }
    giftMessage = giftedItem.name;
    ItemStore.getInstance().addItem(type, giftedId, quantity);
    giftMessage = "Bạn vừa được tặng " + quantity + " " + giftMessage + " từ " + playerName;
    GardenScreen.chatNames.addElement("Admin");
    GardenScreen.chatTexts.addElement(giftMessage);
    ChatScreen.getInstance().addMessage(-9999, "Admin", giftMessage, "");
    makeRoomForChatTime();
    ++messageCount;
    chatTimes[messageCount] = System.currentTimeMillis();
}

	/**
	 * Charges the dina cost (currency 1) and removes the consumed items from storage.
	 */
	public static void
applyGiftSent(int dinaCost, short consumedType, short consumedId, int consumedQuantity) {
    SkyGardenMidlet.m_myPlayerInfo.subtractBalance(dinaCost, 1);
    ItemStore.getInstance().consumeItem(consumedType, consumedId, consumedQuantity);
}

	static MenuItem getMainMenu(GardenScreen screen) {
		return screen.menuMain;
	}

	static MenuItem getCloseMenu(GardenScreen screen) {
		return screen.menuClose;
	}

	static MenuItem getHelpMenu(GardenScreen screen) {
		return screen.menuHelp;
	}

	/**
	 * Lets other classes enter or leave move mode, which changes how arrows, taps and select
	 * behave in handleInput.
	 */
	static void setMoving(GardenScreen screen, boolean moving) {
		screen.isMoving = moving;
	}
}
