/*
 * Turns each reply from the server into client state. onResult picks a branch by the packet's tag,
 * reads that reply's fields from packet.getDataIn() in the exact order they sit on the wire, and
 * hands the decoded values to GardenScreen, ItemStore, ChatScreen, LotteryScreen and other
 * screens, or writes them into static fields such as SkyGardenMidlet.m_myPlayerInfo. Catalog
 * replies go through the private static read helpers; each builds a Vector of info records and
 * passes it to the matching ItemStore save method before onResult calls the matching load method.
 * A single lazily created instance serves as the NetworkListener, and the helpPrice field is the
 * only state it owns. An IOException in any branch ends that branch and is only printed, while
 * onClose and onTimeout report a lost link to the player.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import main.Notifier;
import main.SkyGardenMidlet;

/**
 * Every branch must consume exactly the bytes its reply carries, in order. Reading one field too
 * many or too few shifts every later field of that packet into the wrong variable.
 */
public final class PacketDispatcher implements NetworkListener
{
    /**
     * Created on the first getInstance call and kept for the rest of the run.
     */
    private static PacketDispatcher instance = null;
    /**
     * Fee taken from the last daily-quest reply (tag -40), or 5 when that reply ends before the
     * fee. It keeps its value between replies and is passed to showDailyQuests each time a quest
     * is shown.
     */
    private int helpPrice;

    /**
     * Returns the one shared dispatcher, building it only when none exists yet, so every caller
     * registers the same listener and sees the same helpPrice.
     */
    public static PacketDispatcher getInstance() {
        if (PacketDispatcher.instance == null) {
            PacketDispatcher.instance = new PacketDispatcher();
        }
        return PacketDispatcher.instance;
    }

    /**
     * Dispatches one reply by comparing its tag against the known negative codes in turn. A tag
     * that matches none is ignored without reading any bytes. Only IOException is caught here, so
     * a runtime exception thrown by a called screen method reaches the caller.
     */
    public final void onResult(ByteStream packet) {
        final int tag = packet.tag;
        try {
            // Login reply: the account name and the password come back as two UTF strings and are
            // stored in LoginScreen statics, in that order.
            if (tag == -1) {
                LoginScreen.accountName = packet.getDataIn().readUTF();
                LoginScreen.accountPassword = packet.getDataIn().readUTF();
            }
            else if (tag == -3) {
                try {
                    // Both the own profile and the visited player are cleared first, so nothing
                    // from an earlier profile survives if the reads below stop partway.
                    SkyGardenMidlet.m_myPlayerInfo = null;
                    GardenScreen.getInstance().visitedPlayer = null;
                    (SkyGardenMidlet.m_myPlayerInfo = new PlayerData()).itemId = packet.getDataIn().readInt();
                    SkyGardenMidlet.m_myPlayerInfo.name = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.level = packet.getDataIn().readInt();
                    // A short sits between the level and the two values; it is read only to keep
                    // the stream in step.
                    packet.getDataIn().readShort();
                    // values[0] and values[1] take the two ints in wire order; every PlayerData
                    // decoded in this method fills the pair the same way.
                    SkyGardenMidlet.m_myPlayerInfo.values[0] = packet.getDataIn().readInt();
                    SkyGardenMidlet.m_myPlayerInfo.values[1] = packet.getDataIn().readInt();
                    // Subtracting 1 turns the wire number into a zero-based index, so a wire value
                    // of 1 becomes icon 0 and a wire value of 0 becomes -1.
                    SkyGardenMidlet.m_myPlayerInfo.iconIndex = packet.getDataIn().readInt() - 1;
                    SkyGardenMidlet.m_myPlayerInfo.title = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.description = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.detail = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.rank = packet.getDataIn().readInt();
                    SkyGardenMidlet.m_myPlayerInfo.profileName = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.statusText = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.mobileNumber = packet.getDataIn().readUTF();
                    // The gender code is the last field. If any read above throws, the catch below
                    // swallows it, and the fields not yet read keep whatever a fresh PlayerData
                    // holds.
                    SkyGardenMidlet.m_myPlayerInfo.genderCode = packet.getDataIn().readByte();
                }
                catch (Throwable t) {}
                // This runs after the catch, so the friend policy is loaded from PersistentStore
                // under the addFriendStatus key, and the catalog request is sent, even when the
                // profile reads failed.
                SkyGardenMidlet.m_myPlayerInfo.friendRequestPolicy = PersistentStore.loadByte("addFriendStatus");
                if (SkyGardenMidlet.m_myPlayerInfo.friendRequestPolicy < 0) SkyGardenMidlet.m_myPlayerInfo.friendRequestPolicy = 0; // nothing saved yet: "Đồng ý"
                // The catalog version request is sent on every profile reply, not only the first
                // one of a session.
                PacketSender.getInstance().requestCatalogVersions();
            }
            else if (tag == -42 || tag == -9) {
                final short questId = packet.getDataIn().readShort();
                final short goldReward = packet.getDataIn().readShort();
                final short dinaReward = packet.getDataIn().readShort();
                final short expReward = packet.getDataIn().readShort();
                final int newLevel = packet.getDataIn().readInt();
                final short itemCount = packet.getDataIn().readShort();
                // The same item-record loop appears again for tags -40 and -8, so a change to the
                // item layout has to be made in all three places.
                final Vector<ItemSlot> items = new Vector<ItemSlot>();
                for (int i = 0; i < itemCount; ++i) {
                    final byte itemType = packet.getDataIn().readByte();
                    final short typeId = packet.getDataIn().readShort();
                    ItemSlot itemSlot = null;
                    // The type byte picks the slot class: 0 plant, 1 pot, 2 animal sprite built
                    // with the id, 3 toy, 4 worm, 5 fertilizer. Types 6 and 7 and any unknown
                    // value all end up as a plain ItemSlot, so itemSlot is never null after the
                    // switch.
                    switch (itemType) {
                        case 0: {
                            itemSlot = new Plant();
                            break;
                        }
                        case 1: {
                            itemSlot = new PotSlot();
                            break;
                        }
                        case 2: {
                            itemSlot = new BouncingSprite(typeId);
                            break;
                        }
                        case 3: {
                            itemSlot = new ToySlot();
                            break;
                        }
                        case 4: {
                            itemSlot = new WormSlot();
                            break;
                        }
                        case 5: {
                            itemSlot = new FertilizerSlot();
                            break;
                        }
                        case 6: {
                            itemSlot = new ItemSlot();
                            break;
                        }
                        case 7: {
                            // falls through to a plain slot
                            new AvatarSlot();
                        }
                        default: {
                            itemSlot = new ItemSlot();
                            break;
                        }
                    }
                    // The quantity short comes after the id short already read above the switch,
                    // so each record's fields follow the wire order type, id, quantity.
                    itemSlot.itemType = itemType;
                    itemSlot.itemId = typeId;
                    itemSlot.quantity = packet.getDataIn().readShort();
                    items.addElement(itemSlot);
                }
                // finishQuest takes the rewards in wire order, but with the new level moved to the
                // last argument.
                GardenScreen.getInstance().finishQuest(questId, goldReward, dinaReward, expReward, items, newLevel);
            }
            else if (tag == -41) {
                // The leading short is skipped. The two ints that follow reach acceptQuest in the
                // order read, because Java evaluates call arguments left to right.
                packet.getDataIn().readShort();
                GardenScreen.getInstance().acceptQuest(packet.getDataIn().readInt(), packet.getDataIn().readInt());
            }
            else if (tag == -5) {
                // The catalog byte says which list follows: 0 flowers, 1 pots, 2 animals, 3 toys,
                // 4 worms, 5 fertilizers, 6 special items, 7 avatars. Each reader saves its list
                // into ItemStore before the matching load call runs.
                final byte catalog = packet.getDataIn().readByte();
                switch (catalog) {
                    case 0: {
                        readFlowerList(packet);
                        ItemStore.getInstance().loadFlowers();
                        break;
                    }
                    case 1: {
                        readPotList(packet);
                        ItemStore.getInstance().loadPots();
                        break;
                    }
                    case 2: {
                        readAnimalList(packet);
                        ItemStore.getInstance().loadAnimals();
                        break;
                    }
                    case 3: {
                        readToyList(packet);
                        ItemStore.getInstance().loadToys();
                        break;
                    }
                    case 4: {
                        readWormList(packet);
                        ItemStore.getInstance().loadWorms();
                        break;
                    }
                    case 5: {
                        readFertilizerList(packet);
                        ItemStore.getInstance().loadFertilizers();
                        break;
                    }
                    case 6: {
                        readSpecialItemList(packet);
                        ItemStore.getInstance().loadSpecialItems();
                        break;
                    }
                    case 7: {
                        readAvatarList(packet);
                        ItemStore.getInstance().loadAvatars();
                        break;
                    }
                }
                // Clearing the flag before rebuilding forces the info lines to be regenerated on
                // every catalog reply. This includes a reply whose catalog byte falls outside 0 to
                // 7, for which no list was read.
                ItemStore.catalogLinesBuilt = false;
                ItemStore.getInstance().buildCatalogInfoLines();
            }
            else if (tag == -40) {
                // A quest number of -1 means no daily quest is offered and no more fields follow.
                // Any other value is followed by three reward ints, two fee ints, the item list,
                // the accepted flag and the objectives.
                final byte questNumber = packet.getDataIn().readByte();
                if (questNumber != -1) {
                    final int rewardGold = packet.getDataIn().readInt();
                    final int rewardDina = packet.getDataIn().readInt();
                    final int rewardExp = packet.getDataIn().readInt();
                    final int goldFee = packet.getDataIn().readInt();
                    final int dinaFee = packet.getDataIn().readInt();
                    final short itemCount = packet.getDataIn().readShort();
                    final Vector<ItemSlot> items = new Vector<ItemSlot>();
                    for (int i = 0; i < itemCount; ++i) {
                        final byte itemType = packet.getDataIn().readByte();
                        final short typeId = packet.getDataIn().readShort();
                        ItemSlot itemSlot = null;
                        switch (itemType) {
                            case 0: {
                                itemSlot = new Plant();
                                break;
                            }
                            case 1: {
                                itemSlot = new PotSlot();
                                break;
                            }
                            case 2: {
                                itemSlot = new BouncingSprite(typeId);
                                break;
                            }
                            case 3: {
                                itemSlot = new ToySlot();
                                break;
                            }
                            case 4: {
                                itemSlot = new WormSlot();
                                break;
                            }
                            case 5: {
                                itemSlot = new FertilizerSlot();
                                break;
                            }
                            case 6: {
                                itemSlot = new ItemSlot();
                                break;
                            }
                            case 7: {
                                // falls through to a plain slot
                                new AvatarSlot();
                            }
                            default: {
                                itemSlot = new ItemSlot();
                                break;
                            }
                        }
                        itemSlot.itemType = itemType;
                        itemSlot.itemId = typeId;
                        itemSlot.quantity = packet.getDataIn().readShort();
                        items.addElement(itemSlot);
                    }
                    final boolean questAccepted = packet.getDataIn().readBoolean();
                    // Objectives have a short count; each one is a type byte, a name, a
                    // current-count short and a UTF data string handed to setData.
                    final short entryCount = packet.getDataIn().readShort();
                    final Vector<QuestObjective> entries = new Vector<QuestObjective>();
                    for (int i = 0; i < entryCount; ++i) {
                        final QuestObjective entry = new QuestObjective();
                        entry.itemType = packet.getDataIn().readByte();
                        entry.name = packet.getDataIn().readUTF();
                        entry.currentCount = packet.getDataIn().readShort();
                        entry.setData(packet.getDataIn().readUTF());
                        entries.addElement(entry);
                    }
                    try {
                        // The fee is the last field of the reply and is read after all objectives.
                        this.helpPrice = packet.getDataIn().readInt();
                    }
                    catch (Throwable t) {
                        // older servers omit the code
                        this.helpPrice = 5;
                    }
                    // The stored helpPrice is passed here; the -1 branch below passes 0 instead
                    // and leaves the field unchanged.
                    GardenScreen.getInstance().showDailyQuests(questNumber, rewardGold, rewardDina, rewardExp, goldFee, dinaFee, items, questAccepted, entries, this.helpPrice);
                }
                else {
                    // With no quest the screen is still called, with zero amounts and null lists
                    // in place of the fields that were not sent.
                    GardenScreen.getInstance().showDailyQuests(questNumber, 0, 0, 0, 0, 0, null, false, null, 0);
                }
            }
            else if (tag == -19) {
                // Both slot-reset replies skip a leading short and pass the second short with a
                // fixed first argument: 1 for tag -19 and 3 for tag -20.
                packet.getDataIn().readShort();
                GardenScreen.getInstance().resetSlotState(1, packet.getDataIn().readShort());
            }
            else if (tag == -20) {
                packet.getDataIn().readShort();
                GardenScreen.getInstance().resetSlotState(3, packet.getDataIn().readShort());
            }
            else if (tag == -23) {
                // Two shorts are read inline; left-to-right argument evaluation keeps them in wire
                // order.
                GardenScreen.getInstance().catchWorm(packet.getDataIn().readShort(), packet.getDataIn().readShort());
            }
            else if (tag == -25) {
                // A single short is the whole reply.
                GardenScreen.getInstance().feedPets(packet.getDataIn().readShort());
            }
            else if (tag == -24) {
                // Six inline reads, in the wire order byte, short, short, int, short, short, map
                // one to one onto upgradeItem's parameters.
                GardenScreen.getInstance().upgradeItem(packet.getDataIn().readByte(), packet.getDataIn().readShort(), packet.getDataIn().readShort(), packet.getDataIn().readInt(), packet.getDataIn().readShort(), packet.getDataIn().readShort());
            }
            else if (tag == -17) {
                // Three shorts, passed inline in wire order.
                GardenScreen.getInstance().updatePlot(packet.getDataIn().readShort(), packet.getDataIn().readShort(), packet.getDataIn().readShort());
            }
            else if (tag == -18) {
                GardenScreen.getInstance().setToyItem(packet.getDataIn().readShort(), packet.getDataIn().readShort());
            }
            else if (tag == -16) {
                GardenScreen.getInstance().setPlotItem(packet.getDataIn().readShort(), packet.getDataIn().readShort());
            }
            else if (tag == -15) {
                // The wire order is plot, elapsed, fertilizer, flower, while fertilizePlot takes
                // plot, flower, elapsed, fertilizer; the named locals make that reordering
                // visible.
                final short plotIndex = packet.getDataIn().readShort();
                final short newElapsed = packet.getDataIn().readShort();
                final short usedFertilizerId = packet.getDataIn().readShort();
                final short flowerId = packet.getDataIn().readShort();
                GardenScreen.getInstance().fertilizePlot(plotIndex, flowerId, newElapsed, usedFertilizerId);
            }
            else if (tag == -14) {
                // Purchase result: a type byte, an item id short, a quantity short, a currency
                // index byte and the int price, all passed on unchanged.
                final byte boughtType = packet.getDataIn().readByte();
                final short boughtItemId = packet.getDataIn().readShort();
                final short boughtQuantity = packet.getDataIn().readShort();
                final byte currencyIndex = packet.getDataIn().readByte();
                final int pricePaid = packet.getDataIn().readInt();
                GardenScreen.getInstance().applyPurchase(boughtType, boughtItemId, boughtQuantity, currencyIndex, pricePaid);
            }
            else if (tag == -11) {
                // A leading int is read and dropped before the slot short and the coin int.
                packet.getDataIn().readInt();
                GardenScreen.getInstance().collectCoins(packet.getDataIn().readShort(), packet.getDataIn().readInt());
            }
            else if (tag == -10) {
                // Harvest result. applyHarvest takes the new level before the experience, the
                // reverse of the wire order.
                final short slot = packet.getDataIn().readShort();
                final int goldEarned = packet.getDataIn().readInt();
                final int expEarned = packet.getDataIn().readInt();
                final int newLevel = packet.getDataIn().readInt();
                GardenScreen.getInstance().applyHarvest(slot, goldEarned, newLevel, expEarned);
            }
            else if (tag == -13) {
                // A byte and an int, passed inline in wire order; tag -37 below has the same
                // layout.
                GardenScreen.getInstance().handleGemPurchase(packet.getDataIn().readByte(), packet.getDataIn().readInt());
            }
            else if (tag == -37) {
                GardenScreen.getInstance().giveCurrency(packet.getDataIn().readByte(), packet.getDataIn().readInt());
            }
            else if (tag == -8) {
                // Quest details. Unlike the -42/-9 layout there is no new-level int, and the
                // objective count that follows the items is one byte, widened into a short local.
                final short questId = packet.getDataIn().readShort();
                final short goldReward = packet.getDataIn().readShort();
                final short dinaReward = packet.getDataIn().readShort();
                final short expReward = packet.getDataIn().readShort();
                final short itemCount = packet.getDataIn().readShort();
                final Vector<ItemSlot> items = new Vector<ItemSlot>();
                for (int i = 0; i < itemCount; ++i) {
                    final byte itemType = packet.getDataIn().readByte();
                    final short typeId = packet.getDataIn().readShort();
                    ItemSlot itemSlot = null;
                    // This switch has no case 7, so type 7 lands in the default and becomes a
                    // plain ItemSlot, the same result the other two reward loops give.
                    switch (itemType) {
                        case 0: {
                            itemSlot = new Plant();
                            break;
                        }
                        case 1: {
                            itemSlot = new PotSlot();
                            break;
                        }
                        case 2: {
                            itemSlot = new BouncingSprite(typeId);
                            break;
                        }
                        case 3: {
                            itemSlot = new ToySlot();
                            break;
                        }
                        case 4: {
                            itemSlot = new WormSlot();
                            break;
                        }
                        case 5: {
                            itemSlot = new FertilizerSlot();
                            break;
                        }
                        case 6: {
                            itemSlot = new ItemSlot();
                            break;
                        }
                        default: {
                            itemSlot = new ItemSlot();
                            break;
                        }
                    }
                    itemSlot.itemType = itemType;
                    itemSlot.itemId = typeId;
                    itemSlot.quantity = packet.getDataIn().readShort();
                    items.addElement(itemSlot);
                }
                final short entryCount = packet.getDataIn().readByte();
                final Vector<QuestObjective> entries = new Vector<QuestObjective>();
                for (int i = 0; i < entryCount; ++i) {
                    final QuestObjective entry = new QuestObjective();
                    entry.itemType = packet.getDataIn().readByte();
                    entry.name = packet.getDataIn().readUTF();
                    entry.currentCount = packet.getDataIn().readShort();
                    entry.setData(packet.getDataIn().readUTF());
                    entries.addElement(entry);
                }
                // showQuest takes the objectives before the reward amounts, which differs from the
                // wire order.
                GardenScreen.getInstance().showQuest(questId, entries, goldReward, dinaReward, expReward, items);
            }
            else if (tag == -38) {
                // Admin broadcast: one UTF string. It is shown in chat under the fixed sender id
                // -9999 and the name Admin, and is also queued for the garden's chat overlay.
                final String text = packet.getDataIn().readUTF();
                ChatScreen.getInstance().addMessage(-9999, "Admin", text, "");
                // makeRoomForChatTime runs before the count is raised; the name and the text then
                // go into parallel vectors.
                GardenScreen.makeRoomForChatTime();
                GardenScreen.messageCount++;
                GardenScreen.chatNames.addElement("Admin");
                GardenScreen.chatTexts.addElement(text);
                // Because of the bounds check, a count at or beyond chatTimes.length records no
                // timestamp, while the name and the text are still appended.
                if (GardenScreen.messageCount >= 0 && GardenScreen.messageCount < GardenScreen.chatTimes.length) {
                    GardenScreen.chatTimes[GardenScreen.messageCount] = System.currentTimeMillis();
                }
            }
            else if (tag == -44) {
                // The title and text are joined with a newline into one message; tag -2 below is
                // handled the same way.
                final String title = packet.getDataIn().readUTF();
                final String text = packet.getDataIn().readUTF();
                Notifier.showMessage(title + "\n" + text);
            }
            else if (tag == -45) {
                // The flag is set only after both strings are read, so a failed read leaves
                // hasPendingMessage as it was.
                GardenScreen.pendingMessage = packet.getDataIn().readUTF();
                GardenScreen.pendingUrl = packet.getDataIn().readUTF();
                GardenScreen.hasPendingMessage = true;
            }
            else if (tag == -7) {
                // Garden contents for the player whose id comes first. Pots come next, then
                // animals, then toys, then the inventory, which is sent only for the player's own
                // garden.
                final int ownerId = packet.getDataIn().readInt();
                final short spotCount = packet.getDataIn().readShort();
                // A negative count is rejected before the array is sized; the branch then ends in
                // the IOException handler below without touching the garden.
                if (spotCount < 0) {
                    throw new IOException("Invalid spot count: " + spotCount);
                }
                final PotSlot[] spots = new PotSlot[spotCount];
                for (int i = 0; i < spotCount; ++i) {
                    spots[i] = new PotSlot();
                    spots[i].itemId = packet.getDataIn().readShort();
                    // A spot id of -1 marks an empty spot and ends its record. Otherwise a plant
                    // id follows, and -1 there means a pot with no plant.
                    if (spots[i].itemId != -1) {
                        spots[i].plant.itemId = packet.getDataIn().readShort();
                        if (spots[i].plant.itemId != -1) {
                            // Grow time, coin interval, name and worm id come from the flower
                            // catalog saved earlier, not from this packet. Only elapsed time,
                            // harvest count and the worm and water flags are sent per plot.
                            // totalTime and duration both start from the same develop time.
                            final FlowerInfo flower = ItemStore.getInstance().findFlower(spots[i].plant.itemId);
                            spots[i].plant.totalTime = flower.developTime;
                            spots[i].plant.duration = flower.developTime;
                            spots[i].plant.yieldInterval = flower.coinInterval;
                            spots[i].plant.name = flower.name;
                            final short elapsed = packet.getDataIn().readShort();
                            spots[i].plant.setElapsed(elapsed);
                            spots[i].plant.harvestCount = packet.getDataIn().readInt();
                            // setElapsed is called before this test because it sets the plant's
                            // state. A state of -49 then zeroes the harvest count that was just
                            // read.
                            if (spots[i].plant.state == -49) {
                                spots[i].plant.harvestCount = 0;
                            }
                            // An int between the harvest count and the worm flag is read and
                            // dropped.
                            packet.getDataIn().readInt();
                            // The flags are bytes compared with 1, so any other value, including
                            // 2, reads as false.
                            spots[i].plant.hasWorm = (packet.getDataIn().readByte() == 1);
                            spots[i].plant.wormItemId = flower.wormItemId;
                            spots[i].plant.needsWater = (packet.getDataIn().readByte() == 1);
                        }
                    }
                }
                final short animalCount = packet.getDataIn().readShort();
                final Vector<BouncingSprite> animals = new Vector<BouncingSprite>();
                // Each animal record is an id short, a dropped byte and a hungry boolean. Name,
                // food and worm come from the animal catalog, and every sprite gets quantity 1.
                for (int i = 0; i < animalCount; ++i) {
                    final short animalId = packet.getDataIn().readShort();
                    final BouncingSprite sprite = new BouncingSprite(animalId);
                    final AnimalInfo animal = ItemStore.getInstance().findAnimal(animalId);
                    sprite.name = animal.name;
                    sprite.foodItemId = animal.foodItemId;
                    sprite.wormItemId = animal.wormItemId;
                    packet.getDataIn().readByte();
                    sprite.hungry = packet.getDataIn().readBoolean();
                    sprite.quantity = 1;
                    animals.addElement(sprite);
                }
                // A short is dropped before the toy ids.
                packet.getDataIn().readShort();
                // The number of toy ids is not sent. It is the spot count minus 6, floored at 0,
                // so 9 spots mean 3 toy shorts follow and 4 spots mean none.
                final short toyCount = (short)Math.max(0, spots.length - 6);
                final ToySlot[] toySlots = new ToySlot[toyCount];
                for (int i = 0; i < toyCount; ++i) {
                    toySlots[i] = new ToySlot();
                    toySlots[i].itemId = packet.getDataIn().readShort();
                }
                // PlayerData.itemId holds the player id set by the -3 branch. An inventory section
                // is read only when the garden belongs to that player; for a visited garden no
                // further bytes are read.
                if (ownerId == SkyGardenMidlet.m_myPlayerInfo.itemId) {
                    final short inventoryCount = packet.getDataIn().readShort();
                    final Vector<ItemSlot> inventory = new Vector<ItemSlot>();
                    for (int i = 0; i < inventoryCount; ++i) {
                        ItemSlot itemSlot = null;
                        final byte itemType = packet.getDataIn().readByte();
                        // Inventory records are a type byte, an id short and a quantity short.
                        // Here type 6 becomes a ToySlot and type 7 an AvatarSlot, unlike the
                        // reward loops above.
                        switch (itemType) {
                            case 0: {
                                itemSlot = new Plant();
                                break;
                            }
                            case 1: {
                                itemSlot = new PotSlot();
                                ((PotSlot)itemSlot).plant = null;
                                break;
                            }
                            case 2: {
                                itemSlot = new BouncingSprite(itemType);
                                break;
                            }
                            case 3: {
                                itemSlot = new ToySlot();
                                break;
                            }
                            case 4: {
                                itemSlot = new WormSlot();
                                break;
                            }
                            case 5: {
                                itemSlot = new FertilizerSlot();
                                break;
                            }
                            case 6: {
                                itemSlot = new ToySlot();
                                break;
                            }
                            case 7: {
                                itemSlot = new AvatarSlot();
                                break;
                            }
                            default: {
                                itemSlot = new ItemSlot();   // a kind the storage has no page for: read, then passed over
                                break;
                            }
                        }
                        itemSlot.itemType = itemType;
                        itemSlot.itemId = packet.getDataIn().readShort();
                        itemSlot.quantity = packet.getDataIn().readShort();
                        // Records with an id of 0 or below are still read, to stay in step, but
                        // are left out of the inventory.
                        if (itemSlot.itemId > 0) {
                            inventory.addElement(itemSlot);
                        }
                    }
                    // The catalog info lines are rebuilt before the collected inventory is handed
                    // to sortItems.
                    ItemStore.getInstance().buildCatalogInfoLines();
                    ItemStore.getInstance().sortItems(inventory);
                }
                // loadGarden runs first, then onEnter, and the loaded flag is set last, so it
                // becomes true only after both calls return.
                GardenScreen.getInstance().loadGarden(ownerId, spots, animals, toySlots);
                GardenScreen.getInstance().onEnter();
                GardenScreen.getInstance().loaded = true;
            }
            else if (tag == -30) {
                // Reply to a friend request: the basic profile fields, followed by an accepted
                // flag.
                final PlayerData playerData = new PlayerData();
                playerData.itemId = packet.getDataIn().readInt();
                playerData.name = packet.getDataIn().readUTF();
                playerData.level = packet.getDataIn().readInt();
                playerData.values[0] = packet.getDataIn().readInt();
                playerData.values[1] = packet.getDataIn().readInt();
                final boolean accepted = packet.getDataIn().readBoolean();
                GardenScreen.getInstance().respondFriendRequest(playerData, accepted);
            }
            else if (tag == -35) {
                // Friend search results. Each record carries an online flag, and only players
                // marked online are kept for the list.
                final short playerCount = packet.getDataIn().readShort();
                final Vector<PlayerData> players = new Vector<PlayerData>();
                for (int i = 0; i < playerCount; ++i) {
                    final PlayerData playerData = new PlayerData();
                    playerData.itemId = packet.getDataIn().readInt();
                    playerData.name = packet.getDataIn().readUTF();
                    playerData.level = packet.getDataIn().readInt();
                    playerData.values[0] = packet.getDataIn().readInt();
                    playerData.values[1] = packet.getDataIn().readInt();
                    playerData.online = packet.getDataIn().readBoolean();
                    playerData.iconIndex = packet.getDataIn().readInt() - 1;
                    if (playerData.online) {
                        players.addElement(playerData);
                    }
                }
                GardenScreen.getInstance().showFriendSearch(players);
            }
            else if (tag == -32) {
                final PlayerData playerData = new PlayerData();
                playerData.itemId = packet.getDataIn().readInt();
                playerData.name = packet.getDataIn().readUTF();
                playerData.level = packet.getDataIn().readInt();
                playerData.values[0] = packet.getDataIn().readInt();
                playerData.values[1] = packet.getDataIn().readInt();
                playerData.online = true;
                GardenScreen.getInstance().requestFriend(playerData);
            }
            else if (tag == -6) {
                // Friend list. Unlike the search results, every record is kept, and each one adds
                // an extra int and a status string after the icon.
                final short playerCount = packet.getDataIn().readShort();
                final Vector<PlayerData> players = new Vector<PlayerData>();
                for (int i = 0; i < playerCount; ++i) {
                    final PlayerData playerData = new PlayerData();
                    playerData.itemId = packet.getDataIn().readInt();
                    playerData.name = packet.getDataIn().readUTF();
                    playerData.level = packet.getDataIn().readInt();
                    playerData.values[0] = packet.getDataIn().readInt();
                    playerData.values[1] = packet.getDataIn().readInt();
                    playerData.online = packet.getDataIn().readBoolean();
                    playerData.iconIndex = packet.getDataIn().readInt() - 1;
                    playerData.extra = packet.getDataIn().readInt();
                    playerData.statusText = packet.getDataIn().readUTF();
                    players.addElement(playerData);
                }
                GardenScreen.getInstance().showFriends(players);
            }
            else if (tag == -52) {
                // Ranking list. Its record order differs from the friend list: the icon comes
                // before the online flag, then the status string, then the extra int.
                final short rankingType = packet.getDataIn().readShort();
                final short playerCount = packet.getDataIn().readShort();
                final Vector<PlayerData> players = new Vector<PlayerData>();
                for (int i = 0; i < playerCount; ++i) {
                    final PlayerData playerData = new PlayerData();
                    playerData.itemId = packet.getDataIn().readInt();
                    playerData.name = packet.getDataIn().readUTF();
                    playerData.level = packet.getDataIn().readInt();
                    playerData.values[0] = packet.getDataIn().readInt();
                    playerData.values[1] = packet.getDataIn().readInt();
                    playerData.iconIndex = packet.getDataIn().readInt() - 1;
                    playerData.online = packet.getDataIn().readBoolean();
                    playerData.statusText = packet.getDataIn().readUTF();
                    playerData.extra = packet.getDataIn().readInt();
                    players.addElement(playerData);
                }
                // The ranking type is stored on the screen before showItemList runs.
                GardenScreen.getInstance().listType = rankingType;
                GardenScreen.getInstance().showItemList(players);
            }
            else if (tag == -62) {
                // Exactly 16 ints are read, with no count in front of them.
                final int[] prizes = new int[16];
                for (int i = 0; i < prizes.length; ++i) {
                    prizes[i] = packet.getDataIn().readInt();
                }
                PrizeDetailScreen.getInstance().setPrizes(prizes);
            }
            else if (tag == -4) {
                // Catalog version entries: a byte count, then a type byte, a name and an int
                // version for each, carried in Friend objects.
                final byte catalogCount = packet.getDataIn().readByte();
                final Vector<Friend> catalogVersions = new Vector<Friend>();
                for (int i = 0; i < catalogCount; ++i) {
                    final Friend versionEntry = new Friend();
                    versionEntry.type = packet.getDataIn().readByte();
                    versionEntry.name = packet.getDataIn().readUTF();
                    versionEntry.version = packet.getDataIn().readInt();
                    catalogVersions.addElement(versionEntry);
                }
                ItemStore.getInstance().checkCatalogVersions(catalogVersions);
            }
            else if (tag == -53) {
                // A result of 0 means the update failed and no more fields follow. Any other value
                // is followed by the four profile fields, which replace the local ones.
                final byte result = packet.getDataIn().readByte();
                if (result == 0) {
                    Notifier.showMessage("Có lỗi xảy ra trong quá trình cập nhật thông tin");
                }
                else {
                    SkyGardenMidlet.m_myPlayerInfo.profileName = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.statusText = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.mobileNumber = packet.getDataIn().readUTF();
                    SkyGardenMidlet.m_myPlayerInfo.genderCode = packet.getDataIn().readByte();
                    Notifier.showMessage("Thông tin cá nhân của bạn đã được cập nhật");
                }
            }
            else if (tag == -50) {
                // One UTF string, shown as is.
                Notifier.showMessage(packet.getDataIn().readUTF());
            }
            else if (tag == -39) {
                // Diary: a short count of UTF lines, each wrapped in an ItemSlot whose name holds
                // the text.
                final short entryCount = packet.getDataIn().readShort();
                final Vector<ItemSlot> entries = new Vector<ItemSlot>();
                for (int i = 0; i < entryCount; ++i) {
                    final ItemSlot entry = new ItemSlot();
                    entry.name = packet.getDataIn().readUTF();
                    entries.addElement(entry);
                }
                GardenScreen.getInstance().showDiary(entries);
            }
            else if (tag == -55) {
                // Tags -55 and -54 carry the same title and text pair, and both open NoticeScreen
                // with it.
                final String title = packet.getDataIn().readUTF();
                final String text = packet.getDataIn().readUTF();
                NoticeScreen.getInstance().show(title, text);
            }
            else if (tag == -54) {
                final String title = packet.getDataIn().readUTF();
                final String text = packet.getDataIn().readUTF();
                NoticeScreen.getInstance().show(title, text);
            }
            else if (tag == -59) {
                // Spin result. The type byte decides what follows the gold and dina ints: 0 an
                // ordinal int, 1 a result int and a prize name, 2 a result int. For any other type
                // nothing more is read and no spin starts.
                final byte spinType = packet.getDataIn().readByte();
                final int spinGold = packet.getDataIn().readInt();
                final int spinDina = packet.getDataIn().readInt();
                if (spinType == 0) {
                    final int spinOrdinal = packet.getDataIn().readInt();
                    LotteryScreen.getInstance().startSpin(spinType, spinGold, spinDina, 0, null, spinOrdinal);
                }
                else if (spinType == 1) {
                    final int resultNumber = packet.getDataIn().readInt();
                    final String prizeName = packet.getDataIn().readUTF();
                    LotteryScreen.getInstance().startSpin(spinType, spinGold, spinDina, resultNumber, prizeName, 0);
                }
                else if (spinType == 2) {
                    final int resultNumber = packet.getDataIn().readInt();
                    LotteryScreen.getInstance().startSpin(spinType, spinGold, spinDina, resultNumber, null, 0);
                }
            }
            else if (tag == -61) {
                // Received gift: the giver's name and a type byte, then quantity before item id,
                // both as ints.
                final String giverName = packet.getDataIn().readUTF();
                final byte giftType = packet.getDataIn().readByte();
                final int giftQuantity = packet.getDataIn().readInt();
                final int giftItemId = packet.getDataIn().readInt();
                GardenScreen.getInstance().giftItem(giverName, giftType, giftQuantity, giftItemId);
            }
            else if (tag == -60) {
                // Sent-gift confirmation: a dina cost int, type and item id shorts, then a
                // quantity int.
                final int dinaCost = packet.getDataIn().readInt();
                final short giftType = packet.getDataIn().readShort();
                final short giftItemId = packet.getDataIn().readShort();
                final int giftQuantity = packet.getDataIn().readInt();
                GardenScreen.getInstance().applyGiftSent(dinaCost, giftType, giftItemId, giftQuantity);
            }
            else if (tag == -36) {
                // Payments have no count. Triples of UTF strings are read until the stream reports
                // no bytes left. A cut-off triple throws, and then showPayments is not called at
                // all.
                final Vector<TextListItem> payments = new Vector<TextListItem>();
                while (packet.getDataIn().available() > 0) {
                    final TextListItem textListItem = new TextListItem();
                    textListItem.text = packet.getDataIn().readUTF();
                    textListItem.subtitle = packet.getDataIn().readUTF();
                    textListItem.caption = packet.getDataIn().readUTF();
                    payments.addElement(textListItem);
                }
                GardenScreen.getInstance().showPayments(payments);
            }
            else if (tag == -34) {
                // Chat message from another player: sender id, name, text and a detail string, in
                // wire order.
                final int senderId = packet.getDataIn().readInt();
                final String senderName = packet.getDataIn().readUTF();
                final String messageText = packet.getDataIn().readUTF();
                final String senderDetail = packet.getDataIn().readUTF();
                GardenScreen.getInstance().postChatMessage(senderId, senderName, messageText, senderDetail);
            }
            else if (tag == -63) {
                // Sale result. The quantity comes first on the wire but is the last argument to
                // applySale.
                final short soldQuantity = packet.getDataIn().readShort();
                final short soldType = packet.getDataIn().readShort();
                final short soldItemId = packet.getDataIn().readShort();
                final short saleCurrency = packet.getDataIn().readShort();
                final int saleAmount = packet.getDataIn().readInt();
                GardenScreen.getInstance().applySale(soldType, soldItemId, saleCurrency, saleAmount, soldQuantity);
            }
            else if (tag == -2) {
                // Same handling as tag -44.
                final String title = packet.getDataIn().readUTF();
                final String text = packet.getDataIn().readUTF();
                Notifier.showMessage(title + "\n" + text);
            }
        }
        catch (IOException ex) {
            // The failed branch ends here; any state it set before the failure stays as it is.
            ex.printStackTrace();
        }
    }

    /**
     * Special items: a short count, then for each a byte id, a name and a UTF string that is read
     * but not kept; every entry gets type 6. Ids come from readByte, which is signed, so they
     * range from -128 to 127.
     */
    private static void readSpecialItemList(final ByteStream catalogStream) throws IOException {
        final short count = catalogStream.getDataIn().readShort();
        final Vector<Friend> specialItemList = new Vector<Friend>();
        for (int i = 0; i < count; ++i) {
            final Friend specialItem = new Friend();
            specialItem.type = 6;
            specialItem.itemId = catalogStream.getDataIn().readByte();
            specialItem.name = catalogStream.getDataIn().readUTF();
            catalogStream.getDataIn().readUTF();
            specialItemList.addElement(specialItem);
        }
        ItemStore.getInstance().saveSpecialItems(specialItemList);
    }

    /**
     * Fertilizers: for each entry a byte id, a variant short, a name, a percent byte, two value
     * ints and an extra short, all with type 5.
     */
    private static void readFertilizerList(final ByteStream catalogStream) throws IOException {
        final short count = catalogStream.getDataIn().readShort();
        final Vector<FertilizerInfo> fertilizerList = new Vector<FertilizerInfo>();
        for (int i = 0; i < count; ++i) {
            final FertilizerInfo fertilizerInfo = new FertilizerInfo();
            fertilizerInfo.type = 5;
            fertilizerInfo.itemId = catalogStream.getDataIn().readByte();
            fertilizerInfo.variant = catalogStream.getDataIn().readShort();
            fertilizerInfo.name = catalogStream.getDataIn().readUTF();
            fertilizerInfo.percent = catalogStream.getDataIn().readByte();
            fertilizerInfo.values[0] = catalogStream.getDataIn().readInt();
            fertilizerInfo.values[1] = catalogStream.getDataIn().readInt();
            fertilizerInfo.extra = catalogStream.getDataIn().readShort();
            fertilizerList.addElement(fertilizerInfo);
        }
        ItemStore.getInstance().saveFertilizers(fertilizerList);
    }

    /**
     * Worms: the same shape as fertilizers without the percent byte, all with type 4.
     */
    private static void readWormList(final ByteStream byteStream) throws IOException {
        final short count = byteStream.getDataIn().readShort();
        final Vector<WormInfo> wormList = new Vector<WormInfo>();
        for (int i = 0; i < count; ++i) {
            final WormInfo wormInfo = new WormInfo();
            wormInfo.type = 4;
            wormInfo.itemId = byteStream.getDataIn().readByte();
            wormInfo.variant = byteStream.getDataIn().readShort();
            wormInfo.name = byteStream.getDataIn().readUTF();
            wormInfo.values[0] = byteStream.getDataIn().readInt();
            wormInfo.values[1] = byteStream.getDataIn().readInt();
            wormInfo.extra = byteStream.getDataIn().readShort();
            wormList.addElement(wormInfo);
        }
        ItemStore.getInstance().saveWorms(wormList);
    }

    /**
     * Animals: a byte id, a name, two value ints, a worm id, an extra short, a days-to-fly-away
     * byte, a food id and a flag byte, then a byte count of short triples that are read and
     * dropped.
     */
    private static void readAnimalList(final ByteStream byteStream) throws IOException {
        final short count = byteStream.getDataIn().readShort();
        final Vector<AnimalInfo> animalList = new Vector<AnimalInfo>();
        for (int i = 0; i < count; ++i) {
            final AnimalInfo animalInfo = new AnimalInfo();
            animalInfo.type = 2;
            animalInfo.itemId = byteStream.getDataIn().readByte();
            animalInfo.name = byteStream.getDataIn().readUTF();
            animalInfo.values[0] = byteStream.getDataIn().readInt();
            animalInfo.values[1] = byteStream.getDataIn().readInt();
            animalInfo.wormItemId = byteStream.getDataIn().readShort();
            animalInfo.extra = byteStream.getDataIn().readShort();
            animalInfo.daysToFlyAway = byteStream.getDataIn().readByte();
            animalInfo.foodItemId = byteStream.getDataIn().readShort();
            animalInfo.extraFlag = byteStream.getDataIn().readByte();
            // skip the trailing triples of shorts
            for (int tripleCount = byteStream.getDataIn().readByte(), j = 0; j < tripleCount; ++j) {
                byteStream.getDataIn().readShort();
                byteStream.getDataIn().readShort();
                byteStream.getDataIn().readShort();
            }
            animalList.addElement(animalInfo);
        }
        ItemStore.getInstance().saveAnimals(animalList);
    }

    /**
     * Pots: unlike most catalogs the id is a short. It is followed by a name, variant, two values,
     * a kind byte, durability, attack, an int price, defense, extra and three percentage shorts,
     * all with type 1.
     */
    private static void readPotList(final ByteStream byteStream) throws IOException {
        final short count = byteStream.getDataIn().readShort();
        final Vector<PotInfo> potList = new Vector<PotInfo>();
        for (int i = 0; i < count; ++i) {
            final PotInfo potInfo = new PotInfo();
            potInfo.type = 1;
            potInfo.itemId = byteStream.getDataIn().readShort();
            potInfo.name = byteStream.getDataIn().readUTF();
            potInfo.variant = byteStream.getDataIn().readShort();
            potInfo.values[0] = byteStream.getDataIn().readInt();
            potInfo.values[1] = byteStream.getDataIn().readInt();
            potInfo.kind = byteStream.getDataIn().readByte();
            potInfo.durability = byteStream.getDataIn().readShort();
            potInfo.attackBonus = byteStream.getDataIn().readShort();
            potInfo.price = byteStream.getDataIn().readInt();
            potInfo.defenseBonus = byteStream.getDataIn().readShort();
            potInfo.extra = byteStream.getDataIn().readShort();
            potInfo.declinePercent = byteStream.getDataIn().readShort();
            potInfo.expGainPercent = byteStream.getDataIn().readShort();
            potInfo.goldGainPercent = byteStream.getDataIn().readShort();
            potList.addElement(potInfo);
        }
        ItemStore.getInstance().savePots(potList);
    }

    /**
     * Toys: a byte id, a variant, a name, two values and an extra short, all with type 3.
     */
    private static void readToyList(final ByteStream byteStream) throws IOException {
        final short count = byteStream.getDataIn().readShort();
        final Vector<ToyInfo> toyList = new Vector<ToyInfo>();
        for (int i = 0; i < count; ++i) {
            final ToyInfo toyInfo = new ToyInfo();
            toyInfo.type = 3;
            toyInfo.itemId = byteStream.getDataIn().readByte();
            toyInfo.variant = byteStream.getDataIn().readShort();
            toyInfo.name = byteStream.getDataIn().readUTF();
            toyInfo.values[0] = byteStream.getDataIn().readInt();
            toyInfo.values[1] = byteStream.getDataIn().readInt();
            toyInfo.extra = byteStream.getDataIn().readShort();
            toyList.addElement(toyInfo);
        }
        // After the toys from the server, one more entry with id -99 and a fixed name is appended
        // on every call, so the saved toy list is always one longer than the count received.
        final ToyInfo cloudFloorGem = new ToyInfo();
        cloudFloorGem.type = 3;
        cloudFloorGem.itemId = -99;
        cloudFloorGem.name = "Ngọc thần";
        toyList.addElement(cloudFloorGem);
        ItemStore.getInstance().saveToys(toyList);
    }

    /**
     * Avatars: an id short, a name, two values and a variant short, all with type 7.
     */
    private static void readAvatarList(final ByteStream byteStream) throws IOException {
        final short count = byteStream.getDataIn().readShort();
        final Vector<AvatarInfo> avatarList = new Vector<AvatarInfo>();
        for (int i = 0; i < count; ++i) {
            final AvatarInfo avatarInfo = new AvatarInfo();
            avatarInfo.type = 7;
            avatarInfo.itemId = byteStream.getDataIn().readShort();
            avatarInfo.name = byteStream.getDataIn().readUTF();
            avatarInfo.values[0] = byteStream.getDataIn().readInt();
            avatarInfo.values[1] = byteStream.getDataIn().readInt();
            avatarInfo.variant = byteStream.getDataIn().readShort();
            // The id read first is replaced by the variant, so a record sent as id 3 with variant
            // 12 is saved with itemId 12.
            avatarInfo.itemId = avatarInfo.variant;
            avatarList.addElement(avatarInfo);
        }
        ItemStore.getInstance().saveAvatars(avatarList);
    }

    /**
     * Flowers: a short id, name, variant, level, two values, develop time, worm id, harvest gold
     * int, extra, harvest exp int and coin interval, all with type 0. The -7 branch copies develop
     * time, worm id and coin interval into each planted flower.
     */
    private static void readFlowerList(final ByteStream catalogStream) throws IOException {
        final short count = catalogStream.getDataIn().readShort();
        final Vector<FlowerInfo> flowerList = new Vector<FlowerInfo>();
        for (int i = 0; i < count; ++i) {
            final FlowerInfo flower = new FlowerInfo();
            flower.type = 0;
            flower.itemId = catalogStream.getDataIn().readShort();
            flower.name = catalogStream.getDataIn().readUTF();
            flower.variant = catalogStream.getDataIn().readShort();
            flower.level = catalogStream.getDataIn().readShort();
            flower.values[0] = catalogStream.getDataIn().readInt();
            flower.values[1] = catalogStream.getDataIn().readInt();
            flower.developTime = catalogStream.getDataIn().readShort();
            flower.wormItemId = catalogStream.getDataIn().readShort();
            flower.harvestGold = catalogStream.getDataIn().readInt();
            flower.extra = catalogStream.getDataIn().readShort();
            flower.harvestExp = catalogStream.getDataIn().readInt();
            flower.coinInterval = catalogStream.getDataIn().readShort();
            flowerList.addElement(flower);
        }
        ItemStore.getInstance().saveFlowers(flowerList);
    }

    // PacketReader calls onClose when the link drops within 500 ms of connecting (ConnectTask too, when it fails), onTimeout later
    public final void onClose() {
        // Shown as a plain message; nothing else is reset here.
        Notifier.showMessage("Không thể kết nối, kiểm tra đường truyền");
    }

    /**
     * A timeout shows a notice whose action is built with this dispatcher; going back to login is
     * left to that action.
     */
    public final void onTimeout() {
        Notifier.showNotice("Mất kết nối", new BackToLoginAction(this));
    }
}
