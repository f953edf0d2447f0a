package main;

import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.FishingSpot;
import unnamed.GardenScreen;
import unnamed.ItemSlot;
import unnamed.ItemStore;
import unnamed.MenuItem;
import unnamed.PacketSender;

/** Job: work the own garden through its keys against the stand-in server (issue 10). */
public class GardenJobTest {
   static final int FIRE = -5, RIGHT = -4, LEFT = -3, DOWN = -2, MENU = -6;
   static GardenScreen garden;

   @BeforeClass
   public static void registerAndLogIn() throws Exception {
      GameHarness.start();
      press(MENU); press(FIRE);                          // Menu -> Đăng ký
      type("gardenjob"); press(DOWN); type("pwab"); press(DOWN); type("pwab"); press(FIRE);
      Thread.sleep(1500);
      press(FIRE); press(MENU); press(FIRE); press(FIRE); // close notice, Menu -> Đăng nhập, log in
      garden = GardenScreen.getInstance();
      waitFor("own garden", () -> garden.loaded && Notifier.currentScreen == garden);
   }

   static Object get(Object o, String name) throws Exception {
      Class c = o.getClass();
      while (true) {
         try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
         } catch (NoSuchFieldException e) {
            c = c.getSuperclass();
         }
      }
   }

   static FishingSpot plot(int i) throws Exception { return ((FishingSpot[]) get(garden, "plots"))[i]; }

   static int count(Vector items, int id) {
      for (int i = 0; i < items.size(); i++) if (((ItemSlot) items.elementAt(i)).itemId == id) return ((ItemSlot) items.elementAt(i)).quantity;
      return 0;
   }

   static void pick(String label) throws Exception {                // move the open icon menu to label, choose it
      Thread.sleep(300);
      Vector opts = (Vector) get(Notifier.popupMenu, "options");
      int want = 0;
      while (!((MenuItem) opts.elementAt(want)).label.equals(label)) want++;
      while ((Integer) get(Notifier.popupMenu, "selected") != want) press((Integer) get(Notifier.popupMenu, "selected") < want ? RIGHT : LEFT);
      press(FIRE);
   }

   @Test
   public void plantPotFertilizeAndStoreBack() throws Exception {
      ItemStore store = ItemStore.getInstance();
      assertNotSame("own garden, not a visit", get(garden, "menuHome"), get(garden, "rightButton"));
      ((int[]) get(garden, "selectedIndex"))[0] = 0;
      press(RIGHT); press(FIRE); press(FIRE); press(FIRE);          // plot 1 (empty pot): Hoa -> Hoa hồng
      waitFor("rose planted", () -> { try { return plot(1).plant.itemId == 1; } catch (Exception e) { return false; } });
      assertEquals(4, count(store.flowerItems, 1));
      press(RIGHT); press(RIGHT); press(FIRE); press(FIRE); press(FIRE); // plot 3 (no pot): Chậu -> Chậu đất
      waitFor("pot placed", () -> { try { return plot(3).itemId == 1; } catch (Exception e) { return false; } });
      assertEquals(1, count(store.potItems, 1));
      press(FIRE); press(RIGHT); press(RIGHT); press(RIGHT); press(FIRE); // Cất vào kho
      waitFor("pot stored", () -> { try { return plot(3).itemId == -1; } catch (Exception e) { return false; } });
      assertEquals(2, count(store.potItems, 1));
      press(LEFT); press(LEFT); press(FIRE); press(FIRE); press(FIRE); // plot 1: Phân bón -> Phân xanh
      waitFor("fertilized", () -> count(store.fertilizerItems, 1) == 1);
      assertEquals(1, plot(1).plant.itemId);
   }

   @Test
   public void upgradeWithoutEnoughLeavesPotAndGold() throws Exception {
      Thread.sleep(1000);                                          // let earlier balance changes settle
      int gold = SkyGardenMidlet.m_myPlayerInfo.values[0];
      ((int[]) get(garden, "selectedIndex"))[0] = 2;
      press(FIRE); press(RIGHT); press(RIGHT); press(FIRE);        // plot 2 (empty pot): Nâng cấp
      Thread.sleep(800);
      press(FIRE);                                                 // "Nâng cấp Chậu sứ cần ..." -> Có
      Thread.sleep(800);
      assertEquals(1, plot(2).itemId);
      assertEquals(gold, SkyGardenMidlet.m_myPlayerInfo.values[0]);
   }

   @Test
   public void collectedCoinsKeepThePlant() throws Exception {
      plot(0).plant.harvestCount = 3;
      garden.harvestPlot((short) 0, 3);                            // the server's -11 reply: 3 coins picked up
      assertEquals(1, plot(0).plant.itemId);
      assertEquals(0, plot(0).plant.harvestCount);
   }

   @Test
   public void moveDigAndOpenCloudFloor() throws Exception {
      int[] selected = (int[]) get(garden, "selectedIndex");
      Thread.sleep(1000);
      if (GameHarness.popupText().length() > 0) press(FIRE);       // an earlier test's message box
      int gold = SkyGardenMidlet.m_myPlayerInfo.values[0], roses = count(ItemStore.getInstance().flowerItems, 1);
      selected[0] = 1; press(FIRE); pick("Làm đất"); Thread.sleep(500);
      assertEquals("Bạn có muốn phá cây trồng", GameHarness.popupText());
      press(FIRE);                                                 // Có: the rose is dug up, not stored
      waitFor("plant dug up", () -> { try { return plot(1).plant.itemId == -1; } catch (Exception e) { return false; } });
      selected[0] = 2; press(FIRE); pick("Di chuyển"); press(RIGHT); press(RIGHT); press(FIRE); // pot 2 -> plot 4
      waitFor("pot moved", () -> { try { return plot(4).itemId == 1 && plot(2).itemId == -1; } catch (Exception e) { return false; } });
      assertEquals("the server's garden keeps the dug plot", -1, plot(1).plant.itemId);
      assertEquals(roses, count(ItemStore.getInstance().flowerItems, 1));
      PacketSender.getInstance().sendByteOne(0);                   // as the shop's "mở tầng mây" item does
      waitFor("price", () -> { try { return GameHarness.popupText().startsWith("Giá"); } catch (Exception e) { return false; } });
      press(FIRE);
      waitFor("floor opened", () -> { try { return GameHarness.popupText().startsWith("Bạn đã mở"); } catch (Exception e) { return false; } });
      press(FIRE);
      waitFor("new row", () -> { try { return ((FishingSpot[]) get(garden, "plots")).length == 18; } catch (Exception e) { return false; } });
      assertEquals(gold - 1000, SkyGardenMidlet.m_myPlayerInfo.values[0]);
   }
}
