package main;

import static main.GameHarness.popupText;
import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static main.GardenJobTest.count;
import static main.GardenJobTest.get;
import static main.GardenJobTest.pick;
import static main.GardenJobTest.plot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.BouncingSprite;
import unnamed.GardenScreen;
import unnamed.ItemStore;
import unnamed.StorageScreen;

/** Job: harvest a ripe plant (level up) and feed a bird bought in the shop, against the stand-in (issue 10). */
public class GardenHarvestTest {
   static final int FIRE = -5, DOWN = -2, MENU = -6, SELECT = -7;
   static GardenScreen garden;

   @BeforeClass
   public static void registerAndLogIn() throws Exception {
      GameHarness.start();
      press(MENU); press(FIRE);                          // Menu -> Đăng ký
      type("harvestjob"); press(DOWN); type("pwab"); press(DOWN); type("pwab"); press(FIRE);
      Thread.sleep(1500);
      press(FIRE); press(MENU); press(FIRE); press(FIRE); // close notice, Menu -> Đăng nhập, log in
      garden = GardenScreen.getInstance();
      waitFor("own garden", () -> garden.loaded && Notifier.currentScreen == garden);
      GardenJobTest.garden = garden;
   }

   static void expectMessage(String text) throws Exception {
      waitFor("\"" + text + "\"", () -> { try { return popupText().startsWith(text); } catch (Exception e) { return false; } });
   }

   @Test
   public void harvestTheRipeFlowerLevelsUp() throws Exception {
      ItemStore store = ItemStore.getInstance();
      ((int[]) get(garden, "selectedIndex"))[0] = 1;
      press(FIRE); pick("Hoa"); pick("Hoa mười giờ(3)");            // the stand-in's one-minute flower
      waitFor("planted", () -> { try { return plot(1).plant.itemId == 4; } catch (Exception e) { return false; } });
      long planted = System.currentTimeMillis();
      while (plot(1).plant.state != -50 || System.currentTimeMillis() - planted < 62000) Thread.sleep(500);
      int gold = SkyGardenMidlet.m_myPlayerInfo.values[0];
      press(FIRE);                                                  // ripe: fire harvests
      expectMessage("Chúc mừng bạn đã được lên cấp 2");
      assertEquals(2, SkyGardenMidlet.m_myPlayerInfo.getLevel());
      waitFor("30 Gold", () -> SkyGardenMidlet.m_myPlayerInfo.values[0] == gold + 30);
      assertEquals(2, count(store.flowerItems, 4));
      assertEquals("regrowing, not still ripe", -52, plot(1).plant.state);
      press(FIRE);
   }

   @Test
   public void feedTheBoughtBird() throws Exception {
      ItemStore store = ItemStore.getInstance();
      if (popupText().length() > 0) press(FIRE);                  // the other test's message box
      press(MENU); press(FIRE);                                     // Menu -> Cửa hàng
      waitFor("shop", () -> Notifier.currentScreen == StorageScreen.getInstance());
      type("4"); press(FIRE); press(FIRE);                          // Chim sẻ, 300 Gold
      waitFor("bird", () -> store.animalItems.size() == 1);
      press(SELECT);
      waitFor("garden", () -> Notifier.currentScreen == garden);
      press(SELECT); pick("Vật nuôi"); press(MENU);                 // Chọn -> Vật nuôi -> Cho ăn
      expectMessage("Đã cho chim ăn");
      assertFalse("fed", ((BouncingSprite) store.animalItems.elementAt(0)).marked);
      assertEquals(2, count(store.wormItems, 3));                   // one Thức ăn chim eaten
      press(FIRE); press(SELECT);                                   // close the message, then Vật nuôi
      waitFor("garden", () -> Notifier.currentScreen == garden);
   }
}
