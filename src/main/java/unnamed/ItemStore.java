/*
 * Keeps the item catalogs and the player's inventory in one shared instance. Catalogs use type
 * codes: 0 flowers, 1 pots, 2 animals, 3 toys, 4 worms, 5 fertilizers, 6 special items, 7 avatars.
 * Each catalog sits in a PersistentStore record beside a per-type version record.
 * checkCatalogVersions compares server metadata with the stored versions, loads current catalogs
 * from storage and requests the others. Each save* call counts one pending write down, and at zero
 * the held version records are written and the garden is requested. sortItems, addItem and
 * consumeItem keep per-type inventory lists filled from catalog data.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import main.SkyGardenMidlet;

/**
 * Instance state is reached through getInstance(), but the pending-write counter and held version
 * records are static, so a new checkCatalogVersions call discards whatever an earlier pass left
 * behind.
 */
public final class ItemStore
{
    /**
     * Counts the catalogs requested by the current checkCatalogVersions pass whose save* call has
     * not yet run, and the garden request waits for it to reach zero. Example: two outdated
     * catalogs set it to 2, the first save leaves 1 and the second leaves 0, which triggers the
     * request.
     */
    private static int pendingWrites = 0;
    // each requested catalog's version record, stored once the catalogs have come
    private static byte[][] pendingVersions = new byte[9][];
    /**
     * Public and static so clearAllRecords can reset it; while it is true, buildCatalogInfoLines
     * returns at once.
     */
    public static boolean catalogLinesBuilt = false;
    /**
     * Created eagerly with the class, so getInstance needs no lazy check and never returns null.
     */
    private static ItemStore instance = new ItemStore();

    /**
     * Player inventory split by type code (flowers 0, pots 1, animals 2, toys 3, worms 4,
     * fertilizers 5, avatars 7). sortItems refills these lists from a mixed list, and addItem and
     * consumeItem change entries in place. The lists themselves are never null.
     */
    public Vector potItems = new Vector();
    public Vector flowerItems = new Vector();
    public Vector animalItems = new Vector();
    public Vector toyItems = new Vector();
    public Vector fertilizerItems = new Vector();
    public Vector wormItems = new Vector();
    public Vector avatarItems = new Vector();

    /**
     * These lists start as null, and nothing in this class assigns them. clearVector skips a null
     * vector, so it can be called on them before they are set.
     */
    public Vector friendList = null;
    public Vector diaryItems = null;
    public Vector spareList3 = null;
    public Vector friendSearchResults = null;
    public Vector levelRanking = null;
    public Vector goldRanking = null;
    public Vector dinaRanking = null;

    /**
     * Catalog definitions per type. Each stays null until its load* reads a stored record or its
     * save* adopts a received list, and every find* treats null as having no match.
     */
    private Vector animalCatalog = null;
    private Vector toyCatalog = null;
    private Vector potCatalog = null;
    private Vector flowerCatalog = null;
    private Vector fertilizerCatalog = null;
    private Vector wormCatalog = null;
    private Vector specialItemCatalog = null;
    private Vector avatarCatalog = null;

    public static ItemStore getInstance()
    {
        return instance;
    }

    /**
     * Empties the vector in place rather than replacing it, so every holder of the same reference
     * sees it empty; a null argument is ignored.
     */
    public static void clearVector(Vector target)
    {
        if (target != null)
        {
            target.removeAllElements();
        }
    }

    /**
     * Asks each entry of every loaded catalog to prepare its display lines, through the per-type
     * method (buildInfoLines, buildLines or layout). Catalogs that are still null are skipped.
     * Because the flag is set before the walk, a catalog loaded after this call is not processed
     * here until the flag is reset.
     */
    public final void buildCatalogInfoLines()
    {
        if (catalogLinesBuilt)
        {
            return;
        }
        // Runs only once until clearAllRecords() resets the flag.
        catalogLinesBuilt = true;
        int count;
        int i;
        if (animalCatalog != null)
        {
            count = animalCatalog.size();
            i = 0;
            while (i < count)
            {
                AnimalInfo item = (AnimalInfo)animalCatalog.elementAt(i);
                item.buildInfoLines();
                i++;
            }
        }
        if (toyCatalog != null)
        {
            count = toyCatalog.size();
            i = 0;
            while (i < count)
            {
                ToyInfo item = (ToyInfo)toyCatalog.elementAt(i);
                item.buildLines();
                i++;
            }
        }
        if (potCatalog != null)
        {
            count = potCatalog.size();
            i = 0;
            while (i < count)
            {
                PotInfo item = (PotInfo)potCatalog.elementAt(i);
                item.layout();
                i++;
            }
        }
        if (flowerCatalog != null)
        {
            count = flowerCatalog.size();
            i = 0;
            while (i < count)
            {
                FlowerInfo item = (FlowerInfo)flowerCatalog.elementAt(i);
                item.buildInfoLines();
                i++;
            }
        }
        if (fertilizerCatalog != null)
        {
            count = fertilizerCatalog.size();
            i = 0;
            while (i < count)
            {
                FertilizerInfo item = (FertilizerInfo)fertilizerCatalog.elementAt(i);
                item.buildInfoLines();
                i++;
            }
        }
        if (wormCatalog != null)
        {
            count = wormCatalog.size();
            i = 0;
            while (i < count)
            {
                WormInfo item = (WormInfo)wormCatalog.elementAt(i);
                item.layout();
                i++;
            }
        }
        // Special-item entries are Friend records (type, id, name), the same class
        // checkCatalogVersions uses for version metadata.
        if (specialItemCatalog != null)
        {
            count = specialItemCatalog.size();
            i = 0;
            while (i < count)
            {
                Friend item = (Friend)specialItemCatalog.elementAt(i);
                item.buildInfoLines();
                i++;
            }
        }
        if (avatarCatalog != null)
        {
            count = avatarCatalog.size();
            i = 0;
            while (i < count)
            {
                AvatarInfo item = (AvatarInfo)avatarCatalog.elementAt(i);
                item.buildInfoLines();
                i++;
            }
        }
    }

    /**
     * Rebuilds the seven inventory lists from one mixed list of slots and gives each slot its
     * catalog name. All seven lists are cleared first, even those with no slot in source, so
     * source must hold the whole inventory; an empty source leaves every list empty.
     */
    public final void sortItems(Vector source)
    {
        flowerItems.removeAllElements();
        potItems.removeAllElements();
        animalItems.removeAllElements();
        toyItems.removeAllElements();
        wormItems.removeAllElements();
        fertilizerItems.removeAllElements();
        avatarItems.removeAllElements();
        int count = source.size();
        int i = 0;
        // The exit check sits inside the loop so that source is emptied exactly when every slot
        // has been visited; after that, the kept slots are reachable only through the per-type
        // lists.
        for (;;)
        {
            if (i >= count)
            {
                source.removeAllElements();
                return;
            }
            ItemSlot slot = (ItemSlot)source.elementAt(i);
            // Type 6 and unknown codes match no case, so those slots are dropped. Example: slots
            // of types 0, 6 and 7 leave one entry in flowerItems and one in avatarItems, and the
            // type 6 slot ends up nowhere.
            switch (slot.itemType)
            {
                case 0:
                    flowerItems.addElement(slot);
                    {
                        FlowerInfo def = findFlower(slot.itemId);
                        // Here and in each case below, a slot whose id is absent from the catalog,
                        // or whose catalog is not loaded yet, keeps the name it already had.
                        if (def != null)
                        {
                            slot.name = def.name;
                        }
                    }
                    break;
                case 1:
                    potItems.addElement(slot);
                    {
                        PotInfo def = findPot(slot.itemId);
                        if (def != null)
                        {
                            slot.name = def.name;
                        }
                    }
                    break;
                case 2:
                    animalItems.addElement(slot);
                    {
                        AnimalInfo def = findAnimal(slot.itemId);
                        if (def != null)
                        {
                            slot.name = def.name;
                        }
                    }
                    break;
                case 3:
                    toyItems.addElement(slot);
                    {
                        ToyInfo def = findToy(slot.itemId);
                        if (def != null)
                        {
                            slot.name = def.name;
                        }
                    }
                    break;
                case 4:
                    wormItems.addElement(slot);
                    {
                        WormInfo def = findWorm(slot.itemId);
                        if (def != null)
                        {
                            slot.name = def.name;
                        }
                    }
                    break;
                case 5:
                    fertilizerItems.addElement(slot);
                    {
                        FertilizerInfo def = findFertilizer(slot.itemId);
                        if (def != null)
                        {
                            slot.name = def.name;
                        }
                    }
                    break;
                case 7:
                    avatarItems.addElement(slot);
                    {
                        AvatarInfo def = findAvatar(slot.itemId);
                        if (def != null)
                        {
                            slot.name = def.name;
                            slot.itemId = def.itemId;
                        }
                    }
                    break;
            }
            i++;
        }
    }

    /**
     * Subtracts quantity from the inventory entry with the given type and id and drops the entry
     * once it reaches zero or below. Animals (2) and special items (6) are left alone, and an
     * unknown type or absent id changes nothing.
     */
    public final void consumeItem(int itemType, int targetItemId, int quantity)
    {
        int size;
        switch (itemType)
        {
            case 0:
                size = flowerItems.size();
                for (int i = 0; i < size; i++)
                {
                    Plant s = (Plant)flowerItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        // Example: an entry holding 3 that consumes 2 keeps 1 and stays in the
                        // list; consuming 3 or more brings it to 0 or less and removes it.
                        s.quantity -= quantity;
                        if (s.quantity <= 0)
                        {
                            // Returning right after removeElementAt stops the loop before it reads
                            // shifted indexes or runs past the list's reduced size.
                            flowerItems.removeElementAt(i);
                            return;
                        }
                    }
                }
                return;

            case 1:
                size = potItems.size();
                for (int i = 0; i < size; i++)
                {
                    PotSlot s = (PotSlot)potItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity -= quantity;
                        if (s.quantity <= 0)
                        {
                            potItems.removeElementAt(i);
                            return;
                        }
                    }
                }
                return;

            // Animals are not consumed here; in this class only addItem and sortItems change their
            // list.
            case 2:
                return;

            case 3:
                size = toyItems.size();
                for (int i = 0; i < size; i++)
                {
                    ToySlot s = (ToySlot)toyItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity -= quantity;
                        if (s.quantity <= 0)
                        {
                            toyItems.removeElementAt(i);
                            return;
                        }
                    }
                }
                return;

            case 4:
                size = wormItems.size();
                for (int i = 0; i < size; i++)
                {
                    WormSlot s = (WormSlot)wormItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity -= quantity;
                        if (s.quantity <= 0)
                        {
                            wormItems.removeElementAt(i);
                            return;
                        }
                    }
                }
                return;

            case 5:
                size = fertilizerItems.size();
                for (int i = 0; i < size; i++)
                {
                    FertilizerSlot s = (FertilizerSlot)fertilizerItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity -= quantity;
                        if (s.quantity <= 0)
                        {
                            fertilizerItems.removeElementAt(i);
                            return;
                        }
                    }
                }
                return;

            // Special items have no inventory list in this class, so there is nothing to subtract.
            case 6:
                return;

            case 7:
                size = avatarItems.size();
                for (int i = 0; i < size; i++)
                {
                    AvatarSlot s = (AvatarSlot)avatarItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity -= quantity;
                        if (s.quantity <= 0)
                        {
                            avatarItems.removeElementAt(i);
                            return;
                        }
                    }
                }
                return;
        }
    }

    /**
     * Adds quantity to an existing inventory entry of this type and id, or creates one from the
     * catalog entry when none exists. If the catalog is not loaded or lacks the id, nothing is
     * added. Animals and avatars are held at most once per id, with quantity 1, and special items
     * (6) are ignored.
     */
    public final void addItem(int itemType, int targetItemId, int quantity)
    {
        boolean found = false;
        int size;
        switch (itemType)
        {
            case 0:
                size = flowerItems.size();
                for (int i = 0; i < size; i++)
                {
                    Plant s = (Plant)flowerItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        // Only the first matching entry is increased; break ends the scan, and
                        // found skips the creation step below.
                        s.quantity += quantity;
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    FlowerInfo catalogEntry = findFlower(targetItemId);
                    if (catalogEntry != null)
                    {
                        Plant s = new Plant();
                        s.itemId = targetItemId;
                        s.quantity = quantity;
                        // A new flower takes its figures from the catalog entry: harvestGold goes
                        // into harvestCount, coinInterval into yieldInterval and developTime into
                        // duration.
                        s.harvestCount = catalogEntry.harvestGold;
                        s.name = catalogEntry.name;
                        s.wormItemId = catalogEntry.wormItemId;
                        s.yieldInterval = catalogEntry.coinInterval;
                        s.duration = catalogEntry.developTime;
                        flowerItems.addElement(s);
                    }
                }
                break;

            case 1:
                size = potItems.size();
                for (int i = 0; i < size; i++)
                {
                    PotSlot s = (PotSlot)potItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity += quantity;
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    PotInfo catalogEntry = findPot(targetItemId);
                    if (catalogEntry != null)
                    {
                        PotSlot s = new PotSlot();
                        s.quantity = quantity;
                        s.itemId = targetItemId;
                        s.name = catalogEntry.name;
                        potItems.addElement(s);
                    }
                }
                break;

            // An animal that is already owned makes the method return with no change, so a second
            // add never raises its quantity above 1.
            case 2:
            {
                size = animalItems.size();
                for (int i = 0; i < size; i++)
                {
                    BouncingSprite s = (BouncingSprite)animalItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        return;
                    }
                }
                AnimalInfo catalogEntry = findAnimal(targetItemId);
                if (catalogEntry != null)
                {
                    // The id goes both to the constructor and to the field. The new animal starts
                    // with hungry set and takes its worm and food ids from the catalog entry.
                    BouncingSprite s = new BouncingSprite(targetItemId);
                    s.itemId = targetItemId;
                    s.quantity = 1;
                    s.name = catalogEntry.name;
                    s.wormItemId = catalogEntry.wormItemId;
                    s.foodItemId = catalogEntry.foodItemId;
                    s.hungry = true;
                    animalItems.addElement(s);
                }
                break;
            }

            case 3:
                size = toyItems.size();
                for (int i = 0; i < size; i++)
                {
                    ToySlot s = (ToySlot)toyItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity += quantity;
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    ToyInfo catalogEntry = findToy(targetItemId);
                    if (catalogEntry != null)
                    {
                        ToySlot s = new ToySlot();
                        s.itemId = targetItemId;
                        s.quantity = quantity;
                        s.name = catalogEntry.name;
                        toyItems.addElement(s);
                    }
                }
                break;

            case 4:
                size = wormItems.size();
                for (int i = 0; i < size; i++)
                {
                    WormSlot s = (WormSlot)wormItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity += quantity;
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    WormInfo catalogEntry = findWorm(targetItemId);
                    if (catalogEntry != null)
                    {
                        WormSlot s = new WormSlot();
                        s.itemId = targetItemId;
                        s.quantity = quantity;
                        s.name = catalogEntry.name;
                        wormItems.addElement(s);
                    }
                }
                break;

            case 5:
                size = fertilizerItems.size();
                for (int i = 0; i < size; i++)
                {
                    FertilizerSlot s = (FertilizerSlot)fertilizerItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        s.quantity += quantity;
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    FertilizerInfo catalogEntry = findFertilizer(targetItemId);
                    if (catalogEntry != null)
                    {
                        FertilizerSlot s = new FertilizerSlot();
                        s.itemId = targetItemId;
                        s.quantity = quantity;
                        s.name = catalogEntry.name;
                        fertilizerItems.addElement(s);
                    }
                }
                break;

            case 6:
                return;

            // Avatars behave like animals: a match only sets found, so the quantity stays 1 and no
            // second entry is made.
            case 7:
                size = avatarItems.size();
                for (int i = 0; i < size; i++)
                {
                    AvatarSlot s = (AvatarSlot)avatarItems.elementAt(i);
                    if (s.itemId == targetItemId)
                    {
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    AvatarInfo catalogEntry = findAvatar(targetItemId);
                    if (catalogEntry != null)
                    {
                        AvatarSlot s = new AvatarSlot();
                        s.itemId = targetItemId;
                        s.quantity = 1;
                        s.name = catalogEntry.name;
                        avatarItems.addElement(s);
                    }
                }
                break;
        }
    }

    /**
     * Returns the live catalog vector, not a copy, or null if it is not loaded; the getters below
     * work the same way, so changes made through the result change the store.
     */
    public final Vector getAnimalCatalog()
    {
        return animalCatalog;
    }

    public final Vector getToyCatalog()
    {
        return toyCatalog;
    }

    public final Vector getPotCatalog()
    {
        return potCatalog;
    }

    public final Vector getFlowerCatalog()
    {
        return flowerCatalog;
    }

    public final Vector getFertilizerCatalog()
    {
        return fertilizerCatalog;
    }

    public final Vector getWormCatalog()
    {
        return wormCatalog;
    }

    public final Vector getAvatarCatalog()
    {
        return avatarCatalog;
    }

    /**
     * Linear scan that returns the first entry whose itemId equals id. It returns null when the
     * catalog is not loaded or holds no such id, and the other find* methods below work the same
     * way on their own catalogs.
     */
    public final ToyInfo findToy(int id)
    {
        if (toyCatalog != null)
        {
            int count = toyCatalog.size();
            for (int i = 0; i < count; i++)
            {
                ToyInfo item = (ToyInfo)toyCatalog.elementAt(i);
                if (item.itemId == id)
                {
                    return item;
                }
            }
        }
        return null;
    }

    public final AnimalInfo findAnimal(int id)
    {
        if (animalCatalog != null)
        {
            int count = animalCatalog.size();
            for (int i = 0; i < count; i++)
            {
                AnimalInfo item = (AnimalInfo)animalCatalog.elementAt(i);
                if (item.itemId == id)
                {
                    return item;
                }
            }
        }
        return null;
    }

    public final WormInfo findWorm(int id)
    {
        if (wormCatalog != null)
        {
            int count = wormCatalog.size();
            for (int i = 0; i < count; i++)
            {
                WormInfo item = (WormInfo)wormCatalog.elementAt(i);
                if (item.itemId == id)
                {
                    return item;
                }
            }
        }
        return null;
    }

    public final AvatarInfo findAvatar(int id)
    {
        if (avatarCatalog != null)
        {
            int count = avatarCatalog.size();
            for (int i = 0; i < count; i++)
            {
                AvatarInfo item = (AvatarInfo)avatarCatalog.elementAt(i);
                if (item.itemId == id)
                {
                    return item;
                }
            }
        }
        return null;
    }

    public final FertilizerInfo findFertilizer(int id)
    {
        if (fertilizerCatalog != null)
        {
            int count = fertilizerCatalog.size();
            for (int i = 0; i < count; i++)
            {
                FertilizerInfo item = (FertilizerInfo)fertilizerCatalog.elementAt(i);
                if (item.itemId == id)
                {
                    return item;
                }
            }
        }
        return null;
    }

    public final FlowerInfo findFlower(int id)
    {
        if (flowerCatalog != null)
        {
            int count = flowerCatalog.size();
            for (int i = 0; i < count; i++)
            {
                FlowerInfo item = (FlowerInfo)flowerCatalog.elementAt(i);
                if (item.itemId == id)
                {
                    return item;
                }
            }
        }
        return null;
    }

    public final PotInfo findPot(int id)
    {
        if (potCatalog != null)
        {
            int count = potCatalog.size();
            for (int i = 0; i < count; i++)
            {
                PotInfo item = (PotInfo)potCatalog.elementAt(i);
                if (item.itemId == id)
                {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Starts a catalog sync from server metadata, where each entry carries a type code, a name and
     * a version. A stored version that matches leads to a load from storage. A missing or
     * different version leads to a server request, and its new version record is held back until
     * that catalog's save* runs. Source is emptied at the end.
     */
    public final void checkCatalogVersions(Vector source)
    {
        // Resetting here means only this pass's requests decide when the garden is requested.
        pendingWrites = 0;
        pendingVersions = new byte[9][];
        int count = source.size();
        for (int i = 0; i < count; i++)
        {
            Friend meta = (Friend)source.elementAt(i);
            // meta.type selects the stored record to compare, and the same byte later indexes
            // pendingVersions.
            Friend stored = loadCatalogVersion(meta.type);
            // A missing record, an unreadable one, or any version difference, higher or lower,
            // counts as outdated. Example: stored 4 and server 5 requests the catalog; stored 5
            // and server 5 loads it from storage.
            if (stored == null || stored.version != meta.version)
            {
                // The request is sent and counted here; pendingWrites is the number
                // requestOwnGardenWhenReady waits on.
                PacketSender.getInstance().requestCatalog(meta.type);
                pendingWrites++;
                Friend versionEntry = meta;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                try
                {
                    // The layout is the type as one byte, the name as modified UTF-8 and the
                    // version as a 4-byte int. loadCatalogVersion reads these back in the same
                    // order, so the two must change together.
                    dataOutputStream.write(versionEntry.type);
                    dataOutputStream.writeUTF(versionEntry.name);
                    dataOutputStream.writeInt(versionEntry.version);
                    byte[] bytes = byteArrayOutputStream.toByteArray();
                    // Held in memory instead of saved now, so if the catalog never arrives, no new
                    // version is recorded and the next check finds it outdated again.
                    pendingVersions[versionEntry.type] = bytes;
                    dataOutputStream.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Skips the load switch, because this type's catalog is filled later by its save*
                // call.
                continue;
            }
            // Each load* does nothing when its catalog is already in memory or has no stored
            // record.
            switch (meta.type)
            {
                case 0:
                    loadFlowers();
                    break;
                case 1:
                    loadPots();
                    break;
                case 2:
                    loadAnimals();
                    break;
                case 3:
                    loadToys();
                    break;
                case 4:
                    loadWorms();
                    break;
                case 5:
                    loadFertilizers();
                    break;
                case 6:
                    loadSpecialItems();
                    break;
                case 7:
                    loadAvatars();
                    break;
            }
        }
        source.removeAllElements();
        // When no catalog was requested, pendingWrites is still 0 at this point and the garden is
        // requested at once.
        requestOwnGardenWhenReady();
    }

    /**
     * Reads one type's stored version record, kept under "ItemType" followed by the code in
     * decimal, e.g. "ItemType3" for toys. It returns null when the record is absent or cannot be
     * parsed.
     */
    private static Friend loadCatalogVersion(byte index)
    {
        byte[] savedBytes = PersistentStore.loadBytes("ItemType" + index);
        if (savedBytes == null)
        {
            return null;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(savedBytes);
        DataInputStream dis = new DataInputStream(bais);
        try
        {
            Friend metadata = new Friend();
            // Reads type, name and version in the order checkCatalogVersions writes them; any read
            // error returns null, which the caller treats as outdated.
            metadata.type = dis.readByte();
            metadata.name = dis.readUTF();
            metadata.version = dis.readInt();
            return metadata;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    // Sent once no requested catalog is still waiting to be saved; their versions are stored then.
    private static void requestOwnGardenWhenReady()
    {
        // A nonzero count means a requested catalog has not been saved yet; each later save* call
        // checks again.
        if (pendingWrites == 0)
        {
            for (int i = 0; i < pendingVersions.length; i++)
            {
                if (pendingVersions[i] != null)
                {
                    try
                    {
                        // A write failure is only printed, and the slot is still cleared, so the
                        // garden request below goes ahead anyway.
                        PersistentStore.saveBytes("ItemType" + i, pendingVersions[i]);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Clearing the slot keeps a later call in the same pass from writing this
                    // record again.
                    pendingVersions[i] = null;
                }
            }
            // Uses the player's own id from the midlet's player info; this is the only place in
            // this class where the garden is requested.
            PacketSender.getInstance().requestGarden(SkyGardenMidlet.m_myPlayerInfo.itemId);
        }
    }

    /**
     * Reads the fertilizer catalog from its record on first use. The record holds a short entry
     * count, then per entry a type byte, an id byte, a variant short, a UTF name, a percent byte,
     * two ints and an extra short. saveFertilizers must write exactly this order.
     */
    public final void loadFertilizers()
    {
        if (fertilizerCatalog == null)
        {
            byte[] record = PersistentStore.loadBytes("ListFertilizerInfo");
            if (record == null)
            {
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(record);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            try
            {
                // As in every load* method, the vector is assigned before parsing. A truncated or
                // corrupt record therefore leaves a catalog holding the entries read before the
                // failure. Later calls do not retry, because the catalog is no longer null.
                fertilizerCatalog = new Vector();
                // Read as a signed short, matching the writeShort in saveFertilizers.
                short count = dataInputStream.readShort();
                for (short i = 0; i < count; i++)
                {
                    FertilizerInfo data = new FertilizerInfo();
                    data.type = dataInputStream.readByte();
                    data.itemId = dataInputStream.readByte();
                    data.variant = dataInputStream.readShort();
                    data.name = dataInputStream.readUTF();
                    data.percent = dataInputStream.readByte();
                    data.values[0] = dataInputStream.readInt();
                    data.values[1] = dataInputStream.readInt();
                    data.extra = dataInputStream.readShort();
                    fertilizerCatalog.addElement(data);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adopts the received list as the fertilizer catalog, writes it to storage and counts one
     * pending write down. The previous vector is emptied first, so other code still holding it
     * sees an empty list, and source itself becomes the catalog rather than a copy.
     */
    public final void saveFertilizers(Vector source)
    {
        if (fertilizerCatalog != null)
        {
            fertilizerCatalog.removeAllElements();
            fertilizerCatalog = null;
        }
        fertilizerCatalog = source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
            int count = source.size();
            dataOutputStream.writeShort(count);
            for (int i = 0; i < source.size(); i++)
            {
                FertilizerInfo data = (FertilizerInfo)source.elementAt(i);
                dataOutputStream.writeByte(data.type);
                dataOutputStream.writeByte(data.itemId);
                dataOutputStream.writeShort(data.variant);
                dataOutputStream.writeUTF(data.name);
                dataOutputStream.writeByte(data.percent);
                dataOutputStream.writeInt(data.values[0]);
                dataOutputStream.writeInt(data.values[1]);
                dataOutputStream.writeShort(data.extra);
            }
            PersistentStore.saveBytes("ListFertilizerInfo", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Runs even when writing failed, so a storage error does not hold back the garden request;
        // every save* method below ends the same way.
        pendingWrites--;
        requestOwnGardenWhenReady();
    }

    /**
     * Special items are stored as a short count, then per entry a type byte, an id byte and a UTF
     * name, matching saveSpecialItems.
     */
    public final void loadSpecialItems()
    {
        if (specialItemCatalog == null)
        {
            byte[] record = PersistentStore.loadBytes("ListSpecialItem");
            if (record == null)
            {
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(record);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            try
            {
                specialItemCatalog = new Vector();
                short count = dataInputStream.readShort();
                for (int i = 0; i < count; i++)
                {
                    Friend data = new Friend();
                    data.type = dataInputStream.readByte();
                    data.itemId = dataInputStream.readByte();
                    data.name = dataInputStream.readUTF();
                    specialItemCatalog.addElement(data);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same replace, write and count-down sequence as saveFertilizers, using the three-field
     * special-item layout.
     */
    public final void saveSpecialItems(Vector source)
    {
        if (specialItemCatalog != null)
        {
            specialItemCatalog.removeAllElements();
            specialItemCatalog = null;
        }
        specialItemCatalog = source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
            int count = source.size();
            dataOutputStream.writeShort(count);
            for (int i = 0; i < count; i++)
            {
                Friend data = (Friend)source.elementAt(i);
                dataOutputStream.writeByte(data.type);
                dataOutputStream.writeByte(data.itemId);
                dataOutputStream.writeUTF(data.name);
            }
            PersistentStore.saveBytes("ListSpecialItem", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        pendingWrites--;
        requestOwnGardenWhenReady();
    }

    /**
     * The toy layout is a count short, then a type byte, an id byte, a variant short, a UTF name,
     * two ints and an extra short, which is the fertilizer layout without the percent byte.
     */
    public final void loadToys()
    {
        if (toyCatalog == null)
        {
            byte[] record = PersistentStore.loadBytes("ListToyInfo");
            if (record == null)
            {
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(record);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            try
            {
                toyCatalog = new Vector();
                short count = dataInputStream.readShort();
                for (int i = 0; i < count; i++)
                {
                    ToyInfo data = new ToyInfo();
                    data.type = dataInputStream.readByte();
                    data.itemId = dataInputStream.readByte();
                    data.variant = dataInputStream.readShort();
                    data.name = dataInputStream.readUTF();
                    data.values[0] = dataInputStream.readInt();
                    data.values[1] = dataInputStream.readInt();
                    data.extra = dataInputStream.readShort();
                    toyCatalog.addElement(data);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the toy catalog with source, writes it in the loadToys order and counts one pending
     * write down.
     */
    public final void saveToys(Vector source)
    {
        if (toyCatalog != null)
        {
            toyCatalog.removeAllElements();
            toyCatalog = null;
        }
        toyCatalog = source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
            int count = source.size();
            dataOutputStream.writeShort(count);
            for (int i = 0; i < count; i++)
            {
                ToyInfo data = (ToyInfo)source.elementAt(i);
                dataOutputStream.writeByte(data.type);
                dataOutputStream.writeByte(data.itemId);
                dataOutputStream.writeShort(data.variant);
                dataOutputStream.writeUTF(data.name);
                dataOutputStream.writeInt(data.values[0]);
                dataOutputStream.writeInt(data.values[1]);
                dataOutputStream.writeShort(data.extra);
            }
            PersistentStore.saveBytes("ListToyInfo", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        pendingWrites--;
        requestOwnGardenWhenReady();
    }

    /**
     * The animal layout is a count short, then a type byte, an id byte, a UTF name, two ints, a
     * worm id short, an extra short, a days-to-fly-away byte, a food id short and a flag byte. It
     * has no variant field, and the name comes straight after the id.
     */
    public final void loadAnimals()
    {
        if (animalCatalog == null)
        {
            byte[] record = PersistentStore.loadBytes("ListAnimalInfo");
            if (record == null)
            {
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(record);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            try
            {
                animalCatalog = new Vector();
                short count = dataInputStream.readShort();
                for (int i = 0; i < count; i++)
                {
                    AnimalInfo data = new AnimalInfo();
                    data.type = dataInputStream.readByte();
                    data.itemId = dataInputStream.readByte();
                    data.name = dataInputStream.readUTF();
                    data.values[0] = dataInputStream.readInt();
                    data.values[1] = dataInputStream.readInt();
                    data.wormItemId = dataInputStream.readShort();
                    data.extra = dataInputStream.readShort();
                    data.daysToFlyAway = dataInputStream.readByte();
                    data.foodItemId = dataInputStream.readShort();
                    data.extraFlag = dataInputStream.readByte();
                    animalCatalog.addElement(data);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes animals in the loadAnimals order; the worm and food ids written here are the values
     * addItem copies into new animals.
     */
    public final void saveAnimals(Vector source)
    {
        if (animalCatalog != null)
        {
            animalCatalog.removeAllElements();
            animalCatalog = null;
        }
        animalCatalog = source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
            int count = source.size();
            dataOutputStream.writeShort(count);
            for (int i = 0; i < count; i++)
            {
                AnimalInfo data = (AnimalInfo)source.elementAt(i);
                dataOutputStream.writeByte(data.type);
                dataOutputStream.writeByte(data.itemId);
                dataOutputStream.writeUTF(data.name);
                dataOutputStream.writeInt(data.values[0]);
                dataOutputStream.writeInt(data.values[1]);
                dataOutputStream.writeShort(data.wormItemId);
                dataOutputStream.writeShort(data.extra);
                dataOutputStream.writeByte(data.daysToFlyAway);
                dataOutputStream.writeShort(data.foodItemId);
                dataOutputStream.writeByte(data.extraFlag);
            }
            PersistentStore.saveBytes("ListAnimalInfo", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        pendingWrites--;
        requestOwnGardenWhenReady();
    }

    /**
     * Pots use a short id, unlike the byte ids of toys, worms, animals, avatars and fertilizers,
     * and the name comes before the variant. Then follow two ints, a kind byte, durability and
     * attack bonus shorts, an int price, and five shorts: defense bonus, extra, decline, exp gain
     * and gold gain percents.
     */
    public final void loadPots()
    {
        if (potCatalog == null)
        {
            byte[] record = PersistentStore.loadBytes("ListPotInfo");
            if (record == null)
            {
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(record);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            try
            {
                potCatalog = new Vector();
                short count = dataInputStream.readShort();
                for (int i = 0; i < count; i++)
                {
                    PotInfo data = new PotInfo();
                    data.type = dataInputStream.readByte();
                    data.itemId = dataInputStream.readShort();
                    data.name = dataInputStream.readUTF();
                    data.variant = dataInputStream.readShort();
                    data.values[0] = dataInputStream.readInt();
                    data.values[1] = dataInputStream.readInt();
                    data.kind = dataInputStream.readByte();
                    data.durability = dataInputStream.readShort();
                    data.attackBonus = dataInputStream.readShort();
                    data.price = dataInputStream.readInt();
                    data.defenseBonus = dataInputStream.readShort();
                    data.extra = dataInputStream.readShort();
                    data.declinePercent = dataInputStream.readShort();
                    data.expGainPercent = dataInputStream.readShort();
                    data.goldGainPercent = dataInputStream.readShort();
                    potCatalog.addElement(data);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes pots in the exact loadPots order; changing a field width here without changing
     * loadPots would misread every field after it.
     */
    public final void savePots(Vector source)
    {
        if (potCatalog != null)
        {
            potCatalog.removeAllElements();
            potCatalog = null;
        }
        potCatalog = source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
            int count = source.size();
            dataOutputStream.writeShort(source.size());
            for (int i = 0; i < count; i++)
            {
                PotInfo data = (PotInfo)source.elementAt(i);
                dataOutputStream.writeByte(data.type);
                dataOutputStream.writeShort(data.itemId);
                dataOutputStream.writeUTF(data.name);
                dataOutputStream.writeShort(data.variant);
                dataOutputStream.writeInt(data.values[0]);
                dataOutputStream.writeInt(data.values[1]);
                dataOutputStream.writeByte(data.kind);
                dataOutputStream.writeShort(data.durability);
                dataOutputStream.writeShort(data.attackBonus);
                dataOutputStream.writeInt(data.price);
                dataOutputStream.writeShort(data.defenseBonus);
                dataOutputStream.writeShort(data.extra);
                dataOutputStream.writeShort(data.declinePercent);
                dataOutputStream.writeShort(data.expGainPercent);
                dataOutputStream.writeShort(data.goldGainPercent);
            }
            PersistentStore.saveBytes("ListPotInfo", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        pendingWrites--;
        requestOwnGardenWhenReady();
    }

    /**
     * The flower layout is a count short, then a type byte, a short id, a UTF name, variant and
     * level shorts, two ints, develop time and worm id shorts, a harvest gold int, and extra,
     * harvest exp and coin interval shorts.
     */
    public final void loadFlowers()
    {
        if (flowerCatalog == null)
        {
            byte[] record = PersistentStore.loadBytes("ListFlowerInfo");
            if (record == null)
            {
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(record);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            try
            {
                flowerCatalog = new Vector();
                short count = dataInputStream.readShort();
                for (int i = 0; i < count; i++)
                {
                    FlowerInfo data = new FlowerInfo();
                    data.type = dataInputStream.readByte();
                    data.itemId = dataInputStream.readShort();
                    data.name = dataInputStream.readUTF();
                    data.variant = dataInputStream.readShort();
                    data.level = dataInputStream.readShort();
                    data.values[0] = dataInputStream.readInt();
                    data.values[1] = dataInputStream.readInt();
                    data.developTime = dataInputStream.readShort();
                    data.wormItemId = dataInputStream.readShort();
                    data.harvestGold = dataInputStream.readInt();
                    data.extra = dataInputStream.readShort();
                    data.harvestExp = dataInputStream.readShort();
                    data.coinInterval = dataInputStream.readShort();
                    flowerCatalog.addElement(data);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same replace, write and count-down sequence for flowers; the developTime, wormItemId,
     * harvestGold and coinInterval written here are the values addItem copies into new flower
     * entries.
     */
    public final void saveFlowers(Vector source)
    {
        if (flowerCatalog != null)
        {
            flowerCatalog.removeAllElements();
            flowerCatalog = null;
        }
        flowerCatalog = source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
            dataOutputStream.writeShort(source.size());
            for (int i = 0; i < source.size(); i++)
            {
                FlowerInfo data = (FlowerInfo)source.elementAt(i);
                dataOutputStream.writeByte(data.type);
                dataOutputStream.writeShort(data.itemId);
                dataOutputStream.writeUTF(data.name);
                dataOutputStream.writeShort(data.variant);
                dataOutputStream.writeShort(data.level);
                dataOutputStream.writeInt(data.values[0]);
                dataOutputStream.writeInt(data.values[1]);
                dataOutputStream.writeShort(data.developTime);
                dataOutputStream.writeShort(data.wormItemId);
                dataOutputStream.writeInt(data.harvestGold);
                dataOutputStream.writeShort(data.extra);
                dataOutputStream.writeShort(data.harvestExp);
                dataOutputStream.writeShort(data.coinInterval);
            }
            PersistentStore.saveBytes("ListFlowerInfo", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        pendingWrites--;
        requestOwnGardenWhenReady();
    }

    /**
     * The worm layout is the same as the toy layout: a type byte, an id byte, a variant short, a
     * UTF name, two ints and an extra short.
     */
    public final void loadWorms()
    {
        if (wormCatalog == null)
        {
            byte[] record = PersistentStore.loadBytes("ListWormInfo");
            if (record == null)
            {
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(record);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            try
            {
                wormCatalog = new Vector();
                short count = dataInputStream.readShort();
                for (int i = 0; i < count; i++)
                {
                    WormInfo data = new WormInfo();
                    data.type = dataInputStream.readByte();
                    data.itemId = dataInputStream.readByte();
                    data.variant = dataInputStream.readShort();
                    data.name = dataInputStream.readUTF();
                    data.values[0] = dataInputStream.readInt();
                    data.values[1] = dataInputStream.readInt();
                    data.extra = dataInputStream.readShort();
                    wormCatalog.addElement(data);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes worms in the loadWorms order, then counts one pending write down.
     */
    public final void saveWorms(Vector source)
    {
        if (wormCatalog != null)
        {
            wormCatalog.removeAllElements();
            wormCatalog = null;
        }
        wormCatalog = source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
            int count = source.size();
            dataOutputStream.writeShort(count);
            for (int i = 0; i < count; i++)
            {
                WormInfo data = (WormInfo)source.elementAt(i);
                dataOutputStream.writeByte(data.type);
                dataOutputStream.writeByte(data.itemId);
                dataOutputStream.writeShort(data.variant);
                dataOutputStream.writeUTF(data.name);
                dataOutputStream.writeInt(data.values[0]);
                dataOutputStream.writeInt(data.values[1]);
                dataOutputStream.writeShort(data.extra);
            }
            PersistentStore.saveBytes("ListWormInfo", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        pendingWrites--;
        requestOwnGardenWhenReady();
    }

    /**
     * The avatar layout is a type byte, an id byte, a variant short, a UTF name and two ints, with
     * no trailing extra field.
     */
    public final void loadAvatars()
    {
        if (avatarCatalog == null)
        {
            byte[] record = PersistentStore.loadBytes("ListAvatarInfo");
            if (record == null)
            {
                return;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(record);
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            try
            {
                avatarCatalog = new Vector();
                short count = dataInputStream.readShort();
                for (int i = 0; i < count; i++)
                {
                    AvatarInfo data = new AvatarInfo();
                    data.type = dataInputStream.readByte();
                    data.itemId = dataInputStream.readByte();
                    data.variant = dataInputStream.readShort();
                    data.name = dataInputStream.readUTF();
                    data.values[0] = dataInputStream.readInt();
                    data.values[1] = dataInputStream.readInt();
                    avatarCatalog.addElement(data);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes avatars in the loadAvatars order, then counts one pending write down.
     */
    public final void saveAvatars(Vector source)
    {
        if (avatarCatalog != null)
        {
            avatarCatalog.removeAllElements();
            avatarCatalog = null;
        }
        avatarCatalog = source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
        {
            int count = source.size();
            dataOutputStream.writeShort(count);
            for (int i = 0; i < count; i++)
            {
                AvatarInfo data = (AvatarInfo)source.elementAt(i);
                dataOutputStream.writeByte(data.type);
                dataOutputStream.writeByte(data.itemId);
                dataOutputStream.writeShort(data.variant);
                dataOutputStream.writeUTF(data.name);
                dataOutputStream.writeInt(data.values[0]);
                dataOutputStream.writeInt(data.values[1]);
            }
            PersistentStore.saveBytes("ListAvatarInfo", byteArrayOutputStream.toByteArray());
            dataOutputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        pendingWrites--;
        requestOwnGardenWhenReady();
    }

    /**
     * Deletes every stored version record and catalog record and resets catalogLinesBuilt. With
     * the version records gone, the next checkCatalogVersions finds none stored and requests every
     * listed catalog. Catalog vectors already held in memory are left as they are.
     */
    public static void clearAllRecords()
    {
        try
        {
            // Nine names, matching the size of pendingVersions, cover type codes 0 through 8.
            for (int i = 0; i < 9; i++)
            {
                try
                {
                    // Each delete has its own catch, so a record that was never written does not
                    // stop the remaining deletes.
                    PersistentStore.deleteStore("ItemType" + i);
                }
                catch (Exception ignored)
                {
                }
            }
            // These eight deletes and the flag reset share the outer catch, so an exception from
            // one of them skips the steps after it.
            PersistentStore.deleteStore("ListFertilizerInfo");
            PersistentStore.deleteStore("ListSpecialItem");
            PersistentStore.deleteStore("ListToyInfo");
            PersistentStore.deleteStore("ListAnimalInfo");
            PersistentStore.deleteStore("ListWormInfo");
            PersistentStore.deleteStore("ListPotInfo");
            PersistentStore.deleteStore("ListFlowerInfo");
            PersistentStore.deleteStore("ListAvatarInfo");
            catalogLinesBuilt = false;
        }
        catch (Exception ignored)
        {
        }
    }
}
