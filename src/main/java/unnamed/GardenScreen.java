package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Notifier;
import main.SkyGardenMidlet;

public final class GardenScreen extends GameScreen {
    // Visited player's info, drawn at the top right when set
    public PlayerData visitedPlayer = null;
    public boolean loaded;
    // Scroll state for room view
    private static int scrollOffset = 0;
    // Chat log state
    public static int messageCount = 0;
    public static String pendingMessage;
    public static String pendingUrl;
    public static boolean hasPendingMessage = false;
    public static Vector chatNames = new Vector();
    public static Vector chatTexts = new Vector();
    public static long[] chatTimes = new long[100];
    private Timer timer;
    // Target scroll state
    private int scrollTarget = 0;
    private int scrollVelocity;
    private int scrollFraction;
    private boolean flashing;
    public static int maxScroll;
    private int contentHeight;
    int rowCount = 1;
    PotSlot[] plots;
    private int textAnchor = Graphics.TOP | Graphics.LEFT;
    ToySlot[] toys;
    int[] selectedSlots = new int[2];
    int tabIndex;
    int[] rowY;
    int[] columnX;
    private int shakeOffset=0;
    int ownerId;
    int moveFromIndex;
    private boolean hasNewRow = false;
    private int newRowAnimX = 20;
    private int toyOffsetY = 20;
    private boolean isMoving = false;
    private long messageTimeoutMs = 6000;
    private int messageLineHeight = 21;
    private int maxTextWidth = (Notifier.screenWidth << 1) / 3 - 18;
    private Vec2i[] birds;
    Vector pets = new Vector();
    Vector effects = new Vector();
    public int listType = -1;
    public Image backgroundImage;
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
    private static GardenScreen instance = null;
    
	public final void loadGarden(int ownerId, PotSlot[] newPlots, Vector newPets, 
			ToySlot[] newAnimals) {
        this.ownerId = ownerId;
		selectedSlots[1]=selectedSlots[0] = 0;
		scrollTarget = 0;

		rowCount = (int)Math.ceil(1.0 * newPlots.length / 6);
        int ii;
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
    	toys = newAnimals;

    	rowY = null;
        rowY = new int[rowCount];
		Image b2;
        int y = Notifier.screenHeight;
        int h;
        
        b2 = ImageBank.instance.stageFrames[0];        
        y-= b2.getHeight() + Notifier.bottomMargin;
        contentHeight = b2.getHeight() + Notifier.bottomMargin;
        
        int h2 = ImageBank.instance.stageFrames[0].getHeight();
        for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
            y -= h2 << 1;
            contentHeight += h2 << 1;
            rowY[rowIndex] = y + 20;
        }
        
		h = ImageBank.instance.stageFrames[2].getHeight();
		contentHeight+=h;
		contentHeight += 100;
        int slotX, slotWidth;
        slotX = Notifier.screenWidth - 10 - ImageBank.instance.stageFrames[1].getWidth();
        slotWidth = slotX / 6;
        
        int colIndex, rowIndex;
        for (rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
			for (colIndex = 0; colIndex < 6; ++colIndex) {
				columnX[colIndex] = Notifier.screenWidth - slotX + colIndex * slotWidth;
				 
				ii = rowIndex * 6 + colIndex;
                if (plots[ii].plant.itemId > 0) plots[ii].setLocation(columnX[colIndex],
						                 		                       rowY[rowIndex]);
       		}
		}
		BouncingSprite.rowYs = rowY;

    	int i, len;
    	if (ownerId == SkyGardenMidlet.m_myPlayerInfo.itemId) {
    		// own garden: keep the pets
    		this.pets = newPets;
    		ItemStore.getInstance().animalItems = newPets;	
            int nextX = -1;
            len = pets.size();
            for (i = 0; i < len; ++i) {
            	BouncingSprite b;
                BouncingSprite petSprite = b = (BouncingSprite)pets.elementAt(i);
                if (b.hungry) {
                    petSprite.setPosition(PersistentStore.randomRange(petSprite.sprite.frameWidth, Notifier.screenWidth - petSprite.sprite.frameWidth),
                						 rowY[PersistentStore.randomRange(0, rowY.length-1)] - petSprite.sprite.frameHeight + 10);
                }
                petSprite.position.width *= nextX;
                petSprite.position.height *= nextX;
                
                nextX = -nextX;
            }
    	} else {
    		// visiting another garden
    		rightButton = menuHome;
    		newPets.removeAllElements();
    		int nextX = -1;
    		len = pets.size();
            for (i = 0; i < len; ++i) {
            	BouncingSprite b;
                BouncingSprite petSprite = b = (BouncingSprite)pets.elementAt(i);
                if (b.hungry) {
                    petSprite.setPosition(PersistentStore.randomRange(petSprite.sprite.frameWidth, Notifier.screenWidth - petSprite.sprite.frameWidth),
                						 rowY[PersistentStore.randomRange(0, rowY.length-1)] - petSprite.sprite.frameHeight + 10);
                }
                petSprite.position.width *= nextX;
                petSprite.position.height *= nextX;
                
                nextX = -nextX;
            }
    	}
        
        if (contentHeight > Notifier.screenHeight) {
            maxScroll = contentHeight - Notifier.screenHeight;
        } else {
            maxScroll = 0;
        }

		Notifier.closePopup();
        if (hasPendingMessage) {
            Notifier.showConfirm(pendingMessage, new OpenStoreUrlAction(this));
            hasPendingMessage = false;
        }
	}

	public static GardenScreen getInstance() {
		if (instance == null) {
			instance = new GardenScreen();
		}
		return instance;
	}

	static MenuItem getSelectMenu(GardenScreen screen) {
		return screen.menuSelect;
	}
	
	public final void addRow() {
		int viewportY;
		viewportY = Math.max(Notifier.screenHeight - rowY[rowCount-1], Notifier.middleY);
		scrollTarget = Math.min(viewportY, contentHeight - Notifier.middleY)
							- Notifier.middleY;
							
		int h2 = ImageBank.instance.stageFrames[0].getHeight();
		// Thêm allocate row mới cho hàng plots và toys
		int[] newRowY = new int[rowCount+1];
		int i, len;
		
		// copy row positions
		for (i = 0; i < rowCount; ++i) {
			newRowY[i] = rowY[i];
		}
		newRowY[rowCount] = newRowY[rowCount-1]- (h2 << 1);
		rowY = null;
		rowY = newRowY;
		contentHeight += h2;
		contentHeight += h2;
        if (contentHeight > Notifier.screenHeight) {
            maxScroll = contentHeight - Notifier.screenHeight;
        } else {
            maxScroll = 0;
        }
		// add plots
		PotSlot[] newPlots = new PotSlot[(rowCount + 1)*6];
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
		ToySlot[] newAnimals = new ToySlot[len=rowCount*6];
		int startAnim = (rowCount-1)*6;
		for (i = 0; i < startAnim; ++i) {
			newAnimals[i] = toys[i];
		}
		for (; i < len; ++i) {
			newAnimals[i] = new ToySlot();
            newAnimals[i].itemId = -1;
		}
		toys = null;
		toys = newAnimals;
		hasNewRow = true;
		newRowAnimX = 20;

		BouncingSprite.rowYs = null;
		BouncingSprite.rowYs = rowY;
    }
    
    public GardenScreen() {
		//index[0] in plots, index[1] in toys
		selectedSlots[1]=selectedSlots[0] = 0;
		tabIndex = 0;		
		columnX = new int[6];		
		birds = new Vec2i[7];
        for (int j = 0;j < 7; ++j) {
            birds[j] = new Vec2i(PersistentStore.randomInt(Notifier.screenWidth),
					 			 PersistentStore.randomInt(Notifier.middleY) + 20, 
					 			 Math.abs(PersistentStore.randomInt(2)) % 3);
        }

		menuMain = new MenuItem("Menu", new MainMenuAction(this));
		menuHome = new MenuItem("Về nhà", new GoHomeAction(this));
		menuClose = new MenuItem("Đóng", new StopDecoratingAction(this));
		menuSelect = new MenuItem("Chọn", new BoardMenuAction(this));
        menuWater = new WaterMenuItem(this, "Tưới nước", new WaterPlantAction(this));
        menuFertilize = new FertilizeMenuItem(this, "Phân bón", new FertilizerListAction(this));
        menuTillSoil = new TillSoilButton(this, "Làm đất", new RemoveTreeAction(this));
        menuCatchWorm = new CatchWormButton(this, "Bắt sâu", new CatchWormAction(this));
        menuDecorate = new DecorateMenuItem(this, "Trang trí", new ListMenuAction(this));
        menuMoveToy = new MoveMenuItem(this, "Di chuyển", new MoveToyAction(this));
        menuSell = new StoreMenuItem(this, "Cất vào kho", new StoreToyAction(this));
        menuMovePot = new MoveMenuItem(this, "Di chuyển", new MovePotAction(this));
        menuUpgrade = new UpgradeMenuItem(this, "Nâng cấp", new UpgradePotAction(this));
        menuStorePot = new StoreMenuItem(this, "Cất vào kho", new StorePotAction(this));
        menuFlower = new FlowerMenuItem(this, "Hoa", new FlowerListAction(this));
        menuPot = new PotMenuItem(this, "Chậu", new ItemListAction(this));
        menuCollectCoins = new CollectMoneyButton(this, "Lượm tiền", new CollectMoneyAction(this));
		leftButton = menuMain;
		rightButton = menuSelect;
		timer = new Timer();
        timer.schedule(new BoardTickTask(this), 0, 1000);
        backgroundImage = Notifier.loginScreen.backgroundImage; // the login screen's scenery strip

    }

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

    public final void openStorage() {
        StorageScreen.getInstance().onEnter();
        StorageScreen auctionScreen;
        auctionScreen = StorageScreen.getInstance();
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
            auctionScreen.selectedTab = 6;
        } else {
            auctionScreen.selectedTab = 0;
        }
        auctionScreen.centerButton = null;
        auctionScreen.centerButton = selectCmd;
        auctionScreen.itemGrids = null;
        auctionScreen.itemGrids = itemLists;
        auctionScreen.tabCount = auctionScreen.itemGrids.length;
        auctionScreen.loaded = false;
        auctionScreen.updateScroll();
    }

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

    public static void openChangePassword() {
        AccountScreen.getInstance().reset();
        Notifier.closePopup();
    }

    public final void confirmAvatarChange() {
        StorageScreen auctionScreen = StorageScreen.getInstance();
        AvatarSlot itemSlot;
        itemSlot = null;
        if (auctionScreen.selectedTab == 6 && auctionScreen.selectedItem < (auctionScreen).itemGrids[auctionScreen.selectedTab].size()) {
            itemSlot = (AvatarSlot) auctionScreen.itemGrids[auctionScreen.selectedTab]
            										.elementAt(auctionScreen.selectedItem);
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

    public final void buyItem() {
		ShopScreen shopScreen;
		shopScreen = ShopScreen.getInstance();
        Sprite selectedItem = null;
        if (shopScreen.cursor < shopScreen.itemLists[shopScreen.selectedPage].size()) {
            selectedItem = (Sprite) shopScreen.itemLists[shopScreen.selectedPage]
            									  .elementAt(shopScreen.cursor);
        }

        ToyInfo rewardItem;
        switch (ShopScreen.getInstance().selectedPage) {
            case 6:
                int nIndex;
                int nLength;
                boolean bMarked;
                bMarked = false;
                nLength=ItemStore.getInstance().avatarItems.size();
                for (nIndex = 0; nIndex < nLength; ++nIndex) {
                    AvatarSlot avatarItem = (AvatarSlot) ItemStore.getInstance().avatarItems.elementAt(nIndex);
                    if (avatarItem.itemId == ShopScreen.getInstance().cursor+1) {
                        Notifier.showMessage("Bạn đã mua avatar này rồi!");
                        bMarked = true;
                        break;
                    }
                }
                if(bMarked) return;
                break;
        }


		FlowerInfo itemDetailPanel;
        Friend friend = (Friend) selectedItem;
        int amount = ShopScreen.getInstance().quantity;
        if (friend == null) {
            return;
        }
        if (friend instanceof ToyInfo) {
            rewardItem = (ToyInfo) friend;
            if (rewardItem.itemId == -99) {
                Notifier.showConfirm(" Bạn có muốn mua " + rewardItem.name + 
					" " + " dùng để mở tầng mây", new BuyCloudFloorAction(this));
                ShopScreen.getInstance().quantity = 1;
                return;
            }
        }

        if (friend instanceof FlowerInfo) {
            itemDetailPanel = (FlowerInfo) friend;
            if (SkyGardenMidlet.m_myPlayerInfo.getLevel() < itemDetailPanel.level) {
                Notifier.showMessage("Bạn chưa đủ cấp độ để mua " +
						itemDetailPanel.name);
                ShopScreen.getInstance().quantity = 1;
                return;
            }
        }

        if (!ShopScreen.getInstance().quantityMode) {
            if (!(friend instanceof AnimalInfo) && !(friend instanceof AvatarInfo)) {
                ShopScreen.getInstance().quantityMode = true;
                return;
            }
        }
        if (friend instanceof AnimalInfo || friend instanceof AvatarInfo) {
            amount = 1;
        }
        Vector menuItems = new Vector();
        if (friend.values[0] > 0) {
            menuItems.addElement(new MenuItem("Gold", new BuyWithGoldAction(this, amount, friend)));
        }
        if (friend.values[1] > 0) {
            menuItems.addElement(new MenuItem("Dina", new BuyWithDinaAction(this, amount, friend)));
        }
        menuItems.addElement(new MenuItem("Đóng", new CloseShopAction(this)));
        Notifier.showMessage("Mua vật phẩm", menuItems);
    }

    public static void processMessages() {
        if (messageCount <= 0 || !Notifier.numKeys[10]) return;
        Notifier.numKeys[10] = false;
		OptionPicker.menuOpen = false;
		Notifier.popupMenu.iconStrip = false;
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

        public final void
onUpdate() {
	int x, y, i, len;
    ToySlot effect;
    BouncingSprite petSprite;
    boolean isCurrentTab = tabIndex == 0;//check plot
	PotSlot fishingSpot;

    len = plots.length;
    for (i = 0; i < len; ++i) {
    	fishingSpot = plots[i];

        x = columnX[i % 6];
        y = rowY[i / 6];
        fishingSpot.setLocation(x, y);
        //selected plots
        fishingSpot.setSelected(i == selectedSlots[0] & isCurrentTab); //plot & tab
        
        if (fishingSpot.plant.yieldedThisTick) {
        	ParticleBurstEffect effect2;
	        effect2 = new ParticleBurstEffect();
	        effects.addElement(effect2);
	        effect2.setRange(x - 5, y - 20);
	        fishingSpot.plant.yieldedThisTick = false;
        }
       	
    }
    isCurrentTab = tabIndex == 1;
    len = toys.length;
    for (i = 0; i < len; ++i) {
        effect=toys[i];
        effect.update();
		//selection border
        effect.setSelected(i == selectedSlots[1] & isCurrentTab);
    }	

	Vec2i bird;
	Vec2i bird2;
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
    for (i = 0; i < effects.size(); ++i) {
    	//effects update
        sceneEffect = (GardenEffect) effects.elementAt(i);
        sceneEffect.update();
        if (!sceneEffect.active) {
            effects.removeElementAt(i--);
        }
    }

    SkyGardenMidlet.m_myPlayerInfo.animateBalances();
    
    if (Notifier.canvas.hasPointerEvents()) {
        if (Notifier.pointerDragged && !OptionPicker.menuOpen &&
                !Notifier.scrollController.active && Notifier.popup == null) {
            int deltaY = -Notifier.pressY + Notifier.touchY;
            scrollTarget = scrollOffset + deltaY;
        }
    }

}

        public final void
paint(Graphics g) {
	if (scrollOffset != scrollTarget) {
        scrollVelocity = scrollTarget - scrollOffset << 1;
        scrollFraction += scrollVelocity;
        scrollOffset += scrollFraction >> 4;
        scrollFraction &= 0xf;
        if (scrollOffset > maxScroll) {
        	scrollOffset = scrollTarget = maxScroll;
        }
        if (scrollOffset < 0) {
        	scrollOffset = scrollTarget = 0;
        }
    }

    g.setClip(0, 0, Notifier.screenWidth, Notifier.screenHeight);
    g.setColor(0x42B4FF);
    g.fillRect(0, 0, Notifier.screenWidth, Notifier.screenHeight);
    g.translate(0, scrollOffset);

    Vec2i slot;
    int i;
	for (i=0; i < 7; ++i) {
        slot = birds[i];
        //draw birds
        g.drawImage(ImageBank.instance.cropFrames[slot.level], slot.x, slot.y, g.HCENTER | g.VCENTER);
    }

	//draw garden
    int x, y;
    g.drawImage(backgroundImage, 0,
                Notifier.screenHeight - backgroundImage.getHeight() -
				Notifier.bottomMargin, g.TOP | g.LEFT);
    Image leftFence;
    leftFence = ImageBank.instance.stageFrames[0];
    y = Notifier.screenHeight - leftFence.getHeight() - Notifier.bottomMargin;
    x=5;
    g.drawImage(leftFence, x, y, g.TOP | g.LEFT);

    String[] countString = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                            "11", "12", "13", "14", "15"};
    int j;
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
        TextRenderer.drawText(g, countString[j], 25, y + 20,
						0xffff00, 0, g.TOP | g.RIGHT);
        x += ImageBank.instance.stageFrames[1].getWidth();
        int tileY = y + 30 - (tile.getHeight() >> 1);
		
        for (; x + rowEnd.getWidth() + 5 < Notifier.screenWidth;
        						 x += tile.getWidth()) {
            g.drawImage(tile, x, tileY, g.TOP | g.LEFT);
        }
        g.drawImage(rowEnd, x, tileY, g.TOP | g.LEFT);
    }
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
    y -= ImageBank.instance.stageFrames[2].getHeight();
    x=5;
    g.drawImage(ImageBank.instance.stageFrames[2], x, y, g.TOP | g.LEFT);	

    int i2, j2;
	for (j2 = 0; j2 < rowCount-1; ++j2) { //toys
		for (i2 = 0; i2 < 6; ++i2) {
			this.toys[j2 * 6 + i2].drawAt(g, this.columnX[i2],
            							 this.rowY[j2 + 1] + this.toyOffsetY);
		}
	}

    int j3;
	for (j3 = plots.length-1; j3 >= 0; --j3) { //plots
		this.plots[j3].drawAt(g, this.columnX[j3 % 6],
						 	 this.rowY[j3 / 6]);
	}	
	j3=this.selectedSlots[0];
	this.plots[j3].drawOverlay(g, this.columnX[j3 % 6],
					 		this.rowY[j3 / 6]);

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

    g.translate(-g.getTranslateX(), -g.getTranslateY());
    if (visitedPlayer != null) {
        //visited player's info
        visitedPlayer.drawText(g, Notifier.rightX - 20, 2);
    } else {
        //own player info
        SkyGardenMidlet.m_myPlayerInfo.drawText(g, 2, 2);
    }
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
    if (logCount > 1) {
	    boolean boolCondition = false;
	    String nameLengthVal = "";
        String textLengthVal = "";
        int nameWidth = 0;
        for (k = 1; k <= logCount; ++k) {
        	boolCondition = false;
        	this.drawChatLine(g, k);
	        String nameStr = GardenScreen.chatNames.elementAt(
            							GardenScreen.chatNames.size() - k).toString() + " : ";
	        String msgStr = GardenScreen.chatTexts.elementAt(
            							GardenScreen.chatTexts.size() - k).toString();
            int text_length = TextRenderer.font.stringWidth(nameStr) + 
                              TextRenderer.font.stringWidth(msgStr);
            if (text_length >= this.maxTextWidth) {
                int o;
                for (o = 0; o < nameStr.length(); ++o) {
                    nameLengthVal = nameStr.substring(0, o + 1);

                    nameWidth = TextRenderer.font.stringWidth(nameLengthVal);
                    if (nameWidth >= this.maxTextWidth) {
                        boolCondition = true;
                        break;
                    }
                }
                if (boolCondition) {
                    TextRenderer.drawText(g, nameLengthVal, (Notifier.screenWidth/6)+6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19 - 
								  (k - 1) * this.messageLineHeight, 
                			  	  0xffc400, 0, this.textAnchor);
                    TextRenderer.drawText(g, "...", TextRenderer.font.stringWidth(nameLengthVal) + 
						    (Notifier.screenWidth/6) + 6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19 - 
								  (k - 1) * this.messageLineHeight, 
                            	  0, this.textAnchor);
                }

                if (!boolCondition) {
                    int q;
                    for (q = 0; q < msgStr.length(); ++q) {
                        textLengthVal = msgStr.substring(0, q + 1);
                        text_length = TextRenderer.font.stringWidth(textLengthVal);
                        if (text_length + nameWidth >= this.maxTextWidth) {
                            break;
                        }
                    }
                    TextRenderer.drawText(g, nameStr, (Notifier.screenWidth/6)+6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19 - 
								  (k - 1) * this.messageLineHeight, 
                            	  0xffc400, 0, this.textAnchor);
                    TextRenderer.drawText(g, textLengthVal + "...", TextRenderer.font.stringWidth(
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
	    boolean boolCondition = false;
	    String nameLengthVal = "";
        String textLengthVal = "";
        int nameWidth = 0;
        if (System.currentTimeMillis() - GardenScreen.chatTimes[GardenScreen.messageCount] <
                    this.messageTimeoutMs) {
        	this.drawChatLine(g, 1);
            String nameStr = GardenScreen.chatNames.elementAt(GardenScreen.chatNames.size() - 1).toString() + " : ";
            String msgStr = GardenScreen.chatTexts.elementAt(GardenScreen.chatTexts.size() - 1).toString();
            int text_length = TextRenderer.font.stringWidth(nameStr) + TextRenderer.font
                    .stringWidth(msgStr);
            if (text_length >= this.maxTextWidth) {
                int o;
                for (o = 0; o < nameStr.length(); ++o) {
                    nameLengthVal = nameStr.substring(0, o + 1);

                    nameWidth = TextRenderer.font.stringWidth(nameLengthVal);
                    if (nameWidth >= this.maxTextWidth) {
                        boolCondition = true;
                        break;
                    }
                }
                if (boolCondition) {
                    TextRenderer.drawText(g, nameLengthVal, (Notifier.screenWidth/6)+6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19, 
                            	  0xffc400, 0, this.textAnchor);
                    TextRenderer.drawText(g, "...", TextRenderer.font.stringWidth(nameLengthVal) + 
							(Notifier.screenWidth/6) + 6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19, 
                            	  0, this.textAnchor);
                }

                if (!boolCondition) {
                    int q;
                    for (q = 0; q < msgStr.length(); ++q) {
                        textLengthVal = msgStr.substring(0, q);
                        text_length = TextRenderer.font.stringWidth(textLengthVal);
                        if (text_length + nameWidth >= this.maxTextWidth) {
                            break;
                        }
                    }
                    TextRenderer.drawText(g, nameStr, (Notifier.screenWidth/6)+6,
                                  Notifier.screenHeight - Notifier.bottomMargin - 19,
                            	  0xffc400, 0, this.textAnchor);
                    TextRenderer.drawText(g, textLengthVal + "...", TextRenderer.font.stringWidth(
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

	private static int
swapSlots(ItemSlot[] itemSlots, int i, int j) {
    int temp = itemSlots[j].itemId;
    itemSlots[j].itemId = itemSlots[i].itemId;
    itemSlots[i].itemId = temp;
    itemSlots[j].selected = true;
    itemSlots[i].selected = false;
    return j;
}

public final void handleInput() {
    int i, j, k, l;

	ItemSlot[] currentItems = tabIndex == 0 ? plots : toys;//selected items 

    boolean selectByPointer = false;//set when the selection moved; scrolls it into view
	int savedDragY;
	
    if (Notifier.pointerPressed) {
        if (Math.abs(scrollOffset - this.scrollTarget) < 40) {
        	//click slot 
        	savedDragY = Notifier.touchY;
            Notifier.touchY -= scrollOffset;
            if (this.tabIndex == 1) {
            
                int pointerX;
                int pointerY;
                ToySlot currentAnimalItem;
            	i = 0;
                for (; i < this.toys.length; ++i) {
                    currentAnimalItem = this.toys[i];
                    j = i % 6;
                    l = i / 6;
                    pointerX = this.columnX[j] - (currentAnimalItem).width / 2;
                    pointerY = this.rowY[l + 1] + this.toyOffsetY - 10;

                    if (Notifier.isPointerIn(pointerX, pointerY,
                            			 (currentAnimalItem).width, (currentAnimalItem).height + 10)) {
                        if (this.isMoving) {
                            if (this.selectedSlots[1] == i) {
                                Notifier.keys[5] = true;
                            } else if (this.toys[i].itemId == -1) {
                                this.selectedSlots[1] = GardenScreen.swapSlots(
														this.toys, this.selectedSlots[1], i);
                                selectByPointer = true;
                            } else {
                                Notifier.showMessage("Không di chuyển được " +
						                             "đến vị trí này");
                            }
                        } else if (this.selectedSlots[1] == i) {
                            Notifier.keys[5] = true;
                        } else {
                            this.selectedSlots[1] = i;
                            selectByPointer = true;
                        }
                        break;
                    }
                }
            } else {
                PotSlot plotSlot;
                
                int pointerX;
                int pointerY;
                i = 0;
                l = this.plots.length;
                for (; i < l; ++i) {
                    plotSlot = this.plots[i];
                    j = this.columnX[i % 6];
                    k = this.rowY[i / 6];

                    pointerX = j - (plotSlot).width / 2;
                    pointerY = k - (plotSlot).height / 2 - 10;

                    if (Notifier.isPointerIn(pointerX, pointerY,
                            (plotSlot).width, (plotSlot).height)) {
                        if (this.isMoving) {
                            if (this.selectedSlots[0] == i) {
                                Notifier.keys[5] = true;
                            } else if (this.plots[i].itemId == -1) {
                                this.selectedSlots[0] = GardenScreen.swapSlots(
													this.plots, this.selectedSlots[0], i);
                                selectByPointer = true;
                            } else {
                                Notifier.showMessage("Không di chuyển được " +
							                         "đến vị trí này");
                            }
                        } else if (this.selectedSlots[0] == i) {
                            Notifier.keys[5] = true;
                        } else {
                            this.selectedSlots[0] = i;
                            selectByPointer = true;
                        }
                        break;
                    }
                }
            }
            Notifier.touchY = savedDragY;
        }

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
    if (Notifier.keys[8]) {
		if (isMoving) { //move upward to the first free slot in a row above
           	int currentSlotId = this.selectedSlots[tabIndex];
           	int emptySlotId;
           	i = -1;
            j = currentSlotId / 6;
            if (j > 0) {
            	--j;
            	slots1:
                for (; j >= 0; --j) {
                    for (k = 0; k < 6; ++k) {
                    	emptySlotId = j * 6 + k;
                    	if (currentItems[emptySlotId].itemId == -1) {
                    		i = emptySlotId;
                    		break slots1;
                		}
                    }
                }
            }
            if(i != -1) {
            	this.selectedSlots[tabIndex] = GardenScreen.swapSlots(currentItems
                                                                      ,this.selectedSlots[tabIndex], i);
	            selectByPointer = true;
            }
        } else {		
	        if (this.selectedSlots[tabIndex] >= 6) {
	            this.selectedSlots[tabIndex] -= 6;
	            selectByPointer = true;
	        }
        }
        Notifier.keys[8] = false;
    } else if (Notifier.keys[2]) {
		if (isMoving) { //move downward to the first free slot in a row below
           	int currentSlotId = this.selectedSlots[tabIndex];
           	int emptySlotId, rowLimit;
           	i = -1;
            j = currentSlotId / 6;
            rowLimit = currentItems.length/6;
            if (j < rowLimit) {
            	++j;
            	slots2:
                for (; j < rowLimit; ++j) {
                    for (k = 0; k < 6; ++k) {
                    	emptySlotId = j * 6 + k;
                    	if (currentItems[emptySlotId].itemId == -1) {
                    		i = emptySlotId;
                    		break slots2;
                		}
                    }
                }
            }
            if(i != -1) {
            	this.selectedSlots[tabIndex] = GardenScreen.swapSlots(currentItems
                                                                      ,this.selectedSlots[tabIndex], i);
	            selectByPointer = true;
            }
        } else {		
			if (this.selectedSlots[this.tabIndex] + 6 < currentItems.length) {
				
            	this.selectedSlots[this.tabIndex] += 6;
                selectByPointer = true;
			}
        }
        Notifier.keys[2] = false;
    } else if (Notifier.keys[4]) {//move left
		if (isMoving) {
           	int currentSlotId = this.selectedSlots[tabIndex];
           	int emptySlotId = -1;

           	for (i = currentSlotId; i >= 0; --i) {
                if (currentItems[i].itemId == -1) {
	                emptySlotId = i;
            		break;
            	}
            }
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
	            selectByPointer = true;
            }
        } else {		
	  		--this.selectedSlots[tabIndex];
	        if (this.selectedSlots[this.tabIndex] < 0) {
	            this.selectedSlots[this.tabIndex] = 0;
	        }
            selectByPointer = true;
        }
        Notifier.keys[4] = false;
    } else if (Notifier.keys[6]) {//move right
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
	            selectByPointer = true;
            }
        } else {		
	  		++this.selectedSlots[tabIndex];
	        if (this.selectedSlots[tabIndex] >= currentItems.length) {
	            this.selectedSlots[tabIndex] = currentItems.length - 1;
	        }
            selectByPointer = true;
        }
        Notifier.keys[6] = false;
    } else if (Notifier.keys[5]) {

        if (tabIndex == 1) { //toy tab
            
            if (isMoving) {
                if (this.moveFromIndex == this.selectedSlots[1]) {//cancel move
                	isMoving = false;

                    (this.toys[this.selectedSlots[1]]).selected = false;
                } else {
                    PacketSender.getInstance().sendMoveToy(
                                                  this.moveFromIndex, this.selectedSlots[1]);
                }
                selectByPointer = true;
            } else {
                ToySlot currentAnimalItem;
                if ((currentAnimalItem = this.toys[this.selectedSlots[1]]).itemId == -1) {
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
                if (this.moveFromIndex == this.selectedSlots[0]) {//cancel move
                	isMoving = false;
                    (this.plots[this.selectedSlots[0]]).selected = false;
                } else {
                    PacketSender.getInstance().sendMovePot(this.moveFromIndex,
                                                                this.selectedSlots[0]);
                }
                selectByPointer = true;
            } else {
            
                PotSlot plot;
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
						boolean is_full = plot.plant.hasWorm;
                        switch (plot.plant.state) {	
							case -52:
                                if (is_full) {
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
							case -51:
								if(is_full) {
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
                            menuOptions.addElement(this.menuCollectCoins);
                            menuOptions.addElement(this.menuCatchWorm);
                       }
					}
					
                    if (menuOptions.size() > 0) {
                        Notifier.popupMenu.show(menuOptions, Notifier.centerX,
                        Notifier.screenHeight - 65, 32);

                    }
                }
            }
        }
        Notifier.keys[5] = false;
    }
	if (selectByPointer) {
    	int nextRowIndex, targetY;
    	// scroll the selected row into view
        nextRowIndex = this.selectedSlots[this.tabIndex] / 6 + this.tabIndex;
        targetY = Math.max(Notifier.screenHeight - this.rowY[nextRowIndex], Notifier.middleY);
        targetY = Math.min(targetY, this.contentHeight - Notifier.middleY);
        this.scrollTarget = targetY - Notifier.middleY;
    }
    super.handleInput();
}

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

	public final void
updatePlot(short slotIndex, short itemId, short growth) {
	EffectAnimation effect;
	int x, y;
	if (itemId == -1) {
		//del
	    x = slotIndex % 6;
	    y = slotIndex / 6;
	    effect = new EffectAnimation();
	    effect.start(0, this.columnX[x] - 10, this.rowY[y] - 40);
	    this.effects.addElement(effect);
	    this.plots[slotIndex].clear();
	    this.plots[slotIndex].reset();	
	} else {
		//add
		ItemStore.getInstance().consumeItem(0, itemId, 1);
	    FlowerInfo flowerItem;
	    flowerItem = ItemStore.getInstance().findFlower(itemId);
	    this.plots[slotIndex].setPlant(flowerItem, growth);
	}
}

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

	public final void
showFriends(Vector vector) {
	MenuItem chatMenu, visitMenu, playerInfoMenu;
    ItemStore.getInstance().friendList = vector;
    ItemMenu.getInstance().setItems(vector);
    chatMenu = new MenuItem("Chat", new OpenChatAction(this));
    visitMenu = new MenuItem("Thăm nhà", new VisitFriendAction(this));
    playerInfoMenu = new MenuItem("Menu", new FriendMenuAction(this));
    ItemMenu.getInstance().showThreeButtons("Bạn bè", playerInfoMenu, chatMenu, visitMenu);
    Notifier.closePopup();
}
	public final void
showItemList(Vector items) {
	MenuItem chatMenu, detailMenu, notesMenu;
    int screenWidth = Notifier.screenWidth;

    ItemStore.getInstance().levelRanking = null;
    ItemStore.getInstance().goldRanking = null;
    ItemStore.getInstance().dinaRanking = null;
    if (this.listType == 0) {
        ItemStore.getInstance().levelRanking = items;
    } else if (this.listType == 1) {
        ItemStore.getInstance().goldRanking = items;
    } else if (this.listType == 2) {
        ItemStore.getInstance().dinaRanking = items;
    }

    ItemMenu.getInstance().setItems(items);
    chatMenu = new MenuItem("Chat", new OpenChatAction(this));
    detailMenu = new MenuItem(screenWidth > 160 ? "Xem thông tin" : "Xem", new ShowInfoCommand(this));
    notesMenu = new MenuItem("Kỷ lục", new RankingMenuAction(this));

    if (this.listType == 0) {
		ItemMenu.getInstance().showThreeButtons("Cấp độ",
                                              notesMenu, chatMenu,
                                              detailMenu);
    } else if (this.listType == 1) {
		ItemMenu.getInstance().showThreeButtons("Địa chủ",
                                              notesMenu, chatMenu,
                                              detailMenu);
    } else if (this.listType == 2) {
		ItemMenu.getInstance().showThreeButtons("Đại gia",
                                              notesMenu, chatMenu,
                                              detailMenu);
    }
    Notifier.closePopup();
}

	public static void
applyRemoteStat(byte type, short itemId, short quantity, byte amount, int balance) {
	SkyGardenMidlet.m_myPlayerInfo.subtractBalance(balance, amount);

	ItemStore.getInstance().addItem(type, itemId, quantity);
}

		public static void
applySale(short type, short itemId, short currencyType, int amount, short quantity) {
	SkyGardenMidlet.m_myPlayerInfo.addBalance(amount, currencyType);

	ItemStore.getInstance().consumeItem(type, itemId, quantity);
}
	public final void
resetSlotState(int type, short index) {
    if (type == 1) {
        (this.plots[index]).selected = false;
    } else if (type == 3) {
        (this.toys[index]).selected = false;
    }
    this.isMoving = false;
}
		public final void
plantSeed(short slotIndex, short itemId, short growth, short fertilizerId) {
	EffectAnimation effect1;
	GrowthEffect effect2;
	PotSlot plot;
	int x, y;
    (plot = this.plots[slotIndex]).plant.itemId = itemId;
    plot.plant.setElapsed(growth);
    ItemStore.getInstance().consumeItem(5, fertilizerId, 1);

    x = slotIndex % 6;
    y = slotIndex / 6;
    effect1 = new EffectAnimation();
    effect1.start(2, this.columnX[x] + 8, this.rowY[y] - 50);
    effect2 = new GrowthEffect();
    effect2.frameDelay = 10;
    effect2.start(this.columnX[x], this.rowY[y] - 50, 0, 3);

    this.effects.addElement(effect1);
    this.effects.addElement(effect2);
}

	public final void
applyHarvest(short slotIndex, int goldValue, int expValue, int expGain) {
	int x, y;
    if (goldValue < 0) {
        goldValue = 0;
    }

    SkyGardenMidlet.m_myPlayerInfo.addBalance(goldValue, 0);

    if (SkyGardenMidlet.m_myPlayerInfo.updateLevel(expValue)) {
        Notifier.showMessage("Chúc mừng bạn đã được lên cấp " +
                SkyGardenMidlet.m_myPlayerInfo.getLevel());
    }
    this.plots[slotIndex].update();

    x = slotIndex % 6;
    y = slotIndex / 6;
	FloatingText floating1;
    FloatingText floating2;
    floating1 = new FloatingText();
    floating1.show("+" + goldValue, this.columnX[x], 
					this.rowY[y] - 20, 0xffff00, 0);
    this.effects.addElement(floating1);
    floating2=new FloatingText();
    floating2.show("+" + expGain, this.columnX[x] + 10,
                            this.rowY[y] - 10, 0x00ff00, 0);
    this.effects.addElement(floating2);
	
}

	public static void
openMyProfile() {
    ProfileScreen.getInstance().openProfile(SkyGardenMidlet.m_myPlayerInfo);
}

    public static void clearSession() {
        CardTopUpScreen.getInstance().onEnter();
    }

		public final void
collectCoins(short slotIndex, int harvestAmount) {
	int x, y;
	FloatingText floatingText;
	
    x = slotIndex % 6;
    y = slotIndex / 6;
    if (harvestAmount > 0) {
	GrowthEffect effect;
        SkyGardenMidlet.m_myPlayerInfo.addBalance(harvestAmount, 0);
        
		floatingText = new FloatingText();
        floatingText.show("+" + harvestAmount, this.columnX[x], 
				this.rowY[y] - 20, 0xffff00, 0);
        effect = new GrowthEffect();
        effect.start(this.columnX[x], this.rowY[y] - 50, 2, 3);
        this.effects.addElement(floatingText);
        this.effects.addElement(effect);
        (this.plots[slotIndex]).reset();
    } else if (harvestAmount == 0) {
        floatingText = new FloatingText();
        floatingText.show("Hết rồi", this.columnX[x] - 20, 
        		this.rowY[y] - 20, 0xff0000, 0);
        this.effects.addElement(floatingText);
    }
}

	public final void
upgradeItem(byte step, short slotIndex, short potId, int cost, short wormId, short requiredQuantity) {
	int x, y;

	PotInfo potItem;
    ParticleBurstEffect overlayEffect;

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

        x = slotIndex % 6;
        y = slotIndex / 6;
        overlayEffect = new ParticleBurstEffect();
        overlayEffect.setRange(this.columnX[x], this.rowY[y]);
        this.effects.addElement(overlayEffect);
    } else {
        Notifier.showMessage("Có lỗi xảy ra");
    }
}

	public final void
catchWorm(short potId, short baitId) {
    this.plots[potId].plant.wormItemId = -1;
    ItemStore.getInstance().addItem(4, baitId, 1);
}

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

	public final void
handleGemPurchase(int level, int cost) {
    if (level == 0) {
        Notifier.showConfirm("Giá của viên ngọc là " + cost +
                " Bạn có muốn mua ", new GemPurchaseAction(this));
    } else {
        SkyGardenMidlet.m_myPlayerInfo.subtractBalance(cost, 0);
        Notifier.showNotice("Bạn đã mở thành công tầng mây mới",
                new CloudUnlockedAction(this));
    }
}

	public static void
postChatMessage(int level, String name, String message, String source) {
    ChatScreen.getInstance().addMessage(level, name, message, source);
    if (Notifier.currentScreen != ChatScreen.getInstance()) {
        // a full table drops its oldest time; slot 0 stays the old mark drawChatLog stops at
        if (messageCount == chatTimes.length - 1) System.arraycopy(chatTimes, 2, chatTimes, 1, --messageCount);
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

	public final void
showFriendSearch(Vector payments) {
    if (payments.size() > 0) {
        if (ItemStore.getInstance().friendSearchResults != null) {
            ItemStore.getInstance().friendSearchResults.removeAllElements();
            ItemStore.getInstance().friendSearchResults = null;
        }
        ItemStore.getInstance().friendSearchResults = payments;
        ItemMenu.getInstance().setItems(payments);
        MenuItem friendMenu = new MenuItem("Kết bạn", new AddFriendAction(this));
        ItemMenu.getInstance().showTwoButtons("Tìm kiếm", null, friendMenu);
        Notifier.closePopup();
    } else {
        Notifier.showMessage("Không tìm thấy bạn");
    }
}

	public static void
showQuest(short questId, Vector rewards, short d, short v, short p, Vector questDetails) {
    QuestScreen.getInstance().open("Nhiệm vụ " + questId, rewards, questDetails, d, v, p,
			null,null);
    Notifier.closePopup();
}

	public final void
finishQuest(short potId, short nphase, short id, short quantity, Vector reward, int points) {
	ItemSlot rewardItem;
	int i, len;
    i = 0;
	len = reward.size();
    for (; i < len; ++i) {
        rewardItem = (ItemSlot)reward.elementAt(i);
        ItemStore.getInstance().addItem(rewardItem.itemType, rewardItem.itemId, rewardItem.quantity);
    }

    Notifier.showRewardDialog(potId, nphase, id, quantity, reward,
            new MenuItem("OK", new LevelUpAction(this, nphase, id, points)));
}

	public final void
showPayments(Vector payments) {
    ItemStore.getInstance().spareList3 = payments;
    ItemMenu.getInstance().setItems(payments);
    MenuItem paymentMenu = new MenuItem("Chọn", new SendSmsAction(this));
    Notifier.closePopup();
    ItemMenu.getInstance().showTwoButtons("Nạp Tiền", null, paymentMenu);
}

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

    GardenScreen.chatNames.addElement("Admin");
    GardenScreen.chatTexts.addElement("Bạn vừa nạp " + amount + " " + content + " vào tài khoản");
    ChatScreen.getInstance().addMessage(-9999, "Admin", "Bạn vừa nạp " + amount + " " + content + " vào tài khoản", "");
    if (messageCount == chatTimes.length - 1) System.arraycopy(chatTimes, 2, chatTimes, 1, --messageCount);
    ++GardenScreen.messageCount;
    GardenScreen.chatTimes[GardenScreen.messageCount] = System.currentTimeMillis();
}

	public static void
showDiary(Vector payments) {
    Notifier.closePopup();
    if (ItemStore.getInstance().diaryItems != null) {
        ItemStore.getInstance().diaryItems.removeAllElements();
        ItemStore.getInstance().diaryItems = null;
    }
    ItemStore.getInstance().diaryItems = payments;
    ItemMenu.getInstance().setItems(payments);
    ItemMenu.getInstance().showTwoButtons("Nhật ký", null, null);
}

	public final void
showDailyQuests(byte count, int nrew, int ncomp, int nitem, int value, int remain, Vector details,
	boolean active, Vector rewards, int id) {
	
    Notifier.closePopup();
    if (count != -1) {
		MenuItem acceptBtn;
		acceptBtn = null;
		menuHelp = null;
        if (!active) {
            acceptBtn = new MenuItem(Notifier.screenWidth > 160 ? "Nhận nhiệm vụ" : "Nhận NV", new AcceptDailyQuestAction(this, value, remain));
        } else {
            menuHelp = new MenuItem("Cứu trợ", new CompleteQuestAction(this, id));
        }

        QuestScreen.getInstance().open("Nhiệm vụ mỗi ngày " + count, rewards, details, nrew, ncomp, nitem,
                menuHelp, acceptBtn);
    } else {
        Notifier.showMessage("Bạn đã hoàn thành hết nhiệm vụ trong ngày!");
    }
}

	public final void
acceptQuest(int ncomp, int next) {
    Notifier.showNotice("Nhận nhiệm vụ thành công", new QuestAcceptedAction(this, ncomp, next));
}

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

	public static void
giftItem(String playerName, byte type, int quantity, int source) {
    Sprite temp;
    String persent;
    temp = null;
    switch (type) {
        case 0:
            temp = ItemStore.getInstance().findFlower(source);
            break;
        case 1:
            temp = ItemStore.getInstance().findPot(source);
            break;
        case 2:
            temp = ItemStore.getInstance().findAnimal(source);
            break;
        case 3:
            temp = ItemStore.getInstance().findToy(source);
            break;
        case 4:
            temp = ItemStore.getInstance().findWorm(source);
            break;
        case 5:
            temp = ItemStore.getInstance().findFertilizer(source);
            break;
        case 7:
            temp = ItemStore.getInstance().findAvatar(source);
            break;
        default:
            temp = new ItemSlot();
            break;
    }
    persent = temp.name;
    ItemStore.getInstance().addItem(type, source, quantity);
    persent = "Bạn vừa được tặng " + quantity + " " + persent + " từ " + playerName;
    GardenScreen.chatNames.addElement("Admin");
    GardenScreen.chatTexts.addElement(persent);
    ChatScreen.getInstance().addMessage(-9999, "Admin", persent, "");
    if (messageCount == chatTimes.length - 1) System.arraycopy(chatTimes, 2, chatTimes, 1, --messageCount);
    ++messageCount;
    chatTimes[messageCount] = System.currentTimeMillis();
}

	public static void
applyRemoteStat(int amount, short stat1, short stat2, int stat3) {
    SkyGardenMidlet.m_myPlayerInfo.subtractBalance(amount, 1);
    ItemStore.getInstance().consumeItem(stat1, stat2, stat3);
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

	static void setMoving(GardenScreen screen, boolean moving) {
		screen.isMoving = moving;
	}
}
