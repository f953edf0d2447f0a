package main;

import static main.GameHarness.awaitPopup;
import static main.GameHarness.count;
import static main.GameHarness.get;
import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static main.GardenTest.pick;
import static main.GardenTest.plot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.BouncingSprite;
import unnamed.GardenScreen;
import unnamed.ItemStore;
import unnamed.ShopScreen;

/** Collect the first coin, harvest a ripe plant (level up), feed a bird bought in the shop, against the stand-in. */
public class GardenHarvestTest {
   static final int FIRE = -5, DOWN = -2, MENU = -6, SELECT = -7;
   static GardenScreen garden;

   @BeforeClass
   public static void registerAndLogIn() throws Exception {
      GameHarness.registerAndLogIn("harvestjob", "pwab");
      garden = GardenScreen.getInstance();
      // plot reads GardenTest.garden through get, so that field must point at this screen.
      GardenTest.garden = garden;
   }

   @Test
   public void collectTheFirstCoinThenHarvestTheRipeFlowerLevelsUp() throws Exception {
      ItemStore store = ItemStore.getInstance();
      ((int[]) get(garden, "selectedSlots"))[0] = 1;
      press(FIRE); pick("Hoa"); pick("Hoa mười giờ(3)");            // the stand-in's fast flower: a coin at 1 minute, ripe at 2
      waitFor("planted", () -> { try { return plot(1).plant.itemId == 4; } catch (Exception e) { return false; } });
      // planted is the start for both waits below. The coin wait gives up after 75 s; the ripeness
      // wait wants state -50 with at least 122 s passed and gives up at 150 s. Neither loop fails
      // by itself: only the later waits and assertions do.
      long planted = System.currentTimeMillis();
      while (plot(1).plant.harvestCount == 0 && System.currentTimeMillis() - planted < 75000) Thread.sleep(500); // the first coin shows
      int gold = SkyGardenMidlet.m_myPlayerInfo.values[0];
      press(FIRE); pick("Lượm tiền");
      waitFor("+1 Gold", () -> SkyGardenMidlet.m_myPlayerInfo.values[0] == gold + 1);
      while ((plot(1).plant.state != -50 || System.currentTimeMillis() - planted < 122000) && System.currentTimeMillis() - planted < 150000) Thread.sleep(500);
      press(FIRE);                                                  // ripe: fire harvests
      awaitPopup("Chúc mừng bạn đã được lên cấp 2");
      assertEquals(2, SkyGardenMidlet.m_myPlayerInfo.getLevel());
      // The balance after harvesting must be 1 from the coin plus 30 more.
      waitFor("30 Gold", () -> SkyGardenMidlet.m_myPlayerInfo.values[0] == gold + 1 + 30);
      assertEquals(2, count(store.flowerItems, 4));
      assertEquals("regrowing, not still ripe", -52, plot(1).plant.state);
      // Answers the level-up message box.
      press(FIRE);
   }

   @Test
   public void feedTheBoughtBird() throws Exception {
      ItemStore store = ItemStore.getInstance();
      if (Notifier.popup != null) press(FIRE);                     // the other test's message box
      press(MENU); press(FIRE);                                     // Menu -> Cửa hàng
      waitFor("shop", () -> Notifier.currentScreen == ShopScreen.getInstance());
      type("4"); press(FIRE); press(FIRE);                          // Chim sẻ, 300 Gold
      waitFor("bird", () -> store.animalItems.size() == 1);
      // Select returns from the shop to the garden screen.
      press(SELECT);
      waitFor("garden", () -> Notifier.currentScreen == garden);
      press(SELECT); pick("Vật nuôi"); press(MENU);                 // Chọn -> Vật nuôi -> Cho ăn
      awaitPopup("Đã cho chim ăn");
      assertFalse("fed", ((BouncingSprite) store.animalItems.elementAt(0)).hungry);
      assertEquals(2, count(store.wormItems, 3));                   // one Thức ăn chim eaten
      press(FIRE); press(SELECT);                                   // close the message, then Vật nuôi
      waitFor("garden", () -> Notifier.currentScreen == garden);
   }
}
