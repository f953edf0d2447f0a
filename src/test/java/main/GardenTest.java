package main;

import static main.GameHarness.count;
import static main.GameHarness.expectPopup;
import static main.GameHarness.get;
import static main.GameHarness.popupText;
import static main.GameHarness.press;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.PotSlot;
import unnamed.GardenScreen;
import unnamed.ItemStore;
import unnamed.MenuItem;
import unnamed.PacketSender;
import unnamed.ParticleBurstEffect;
import unnamed.Vec2i;

/** Work the own garden through its keys against the stand-in server. */
public class GardenTest {
   static final int FIRE = -5, RIGHT = -4, LEFT = -3, DOWN = -2, MENU = -6;
   /**
    * Also assigned by GardenHarvestTest so plot works there.
    */
   static GardenScreen garden;

   @BeforeClass
   public static void registerAndLogIn() throws Exception {
      GameHarness.registerAndLogIn("gardenjob", "pwab");
      garden = GardenScreen.getInstance();
   }

   /**
    * Reads the private plots array afresh on each call, so it follows a reload that replaces the
    * array. An index out of range or a missing plant throws, and the waitFor lambdas catch that as
    * not yet.
    */
   static PotSlot plot(int i) throws Exception { return ((PotSlot[]) get(garden, "plots"))[i]; }

   /**
    * Sleeps so the menu is open, then finds the label's index in options; an absent label runs
    * past the end and throws. It then presses right or left until selected matches, and fires. For
    * example, going from selected 3 to want 1 presses LEFT, LEFT, FIRE.
    */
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
      ((int[]) get(garden, "selectedSlots"))[0] = 0;
      press(RIGHT); press(FIRE); press(FIRE); press(FIRE);          // plot 1 (empty pot): Hoa -> Hoa hồng
      waitFor("rose planted", () -> { try { return plot(1).plant.itemId == 1; } catch (Exception e) { return false; } });
      // Storage must hold four of item 1 once the rose is planted.
      assertEquals(4, count(store.flowerItems, 1));
      press(RIGHT); press(RIGHT); press(FIRE); press(FIRE); press(FIRE); // plot 3 (no pot): Chậu -> Chậu đất
      waitFor("pot placed", () -> { try { return plot(3).itemId == 1; } catch (Exception e) { return false; } });
      assertEquals(1, count(store.potItems, 1));
      press(FIRE); press(RIGHT); press(RIGHT); press(RIGHT); press(FIRE); // Cất vào kho
      waitFor("pot stored", () -> { try { return plot(3).itemId == -1; } catch (Exception e) { return false; } });
      // Storing raises the pot count from 1 back to 2, so the pot returned to storage.
      assertEquals(2, count(store.potItems, 1));
      press(LEFT); press(LEFT); press(FIRE); press(FIRE); press(FIRE); // plot 1: Phân bón -> Phân xanh
      waitFor("fertilized", () -> count(store.fertilizerItems, 1) == 1);
      assertEquals(1, plot(1).plant.itemId);
   }

   @Test
   public void upgradeWithoutTheWormsIsRefused() throws Exception {
      Thread.sleep(1000);                                          // let earlier balance changes settle
      if (Notifier.popup != null) press(FIRE);                     // an earlier test's message box
      // The snapshot is taken after earlier changes settle, so the refusal can be shown to cost
      // nothing.
      int gold = SkyGardenMidlet.m_myPlayerInfo.values[0];
      ((int[]) get(garden, "selectedSlots"))[0] = 2;
      press(FIRE); pick("Nâng cấp");                               // plot 2 (empty pot)
      expectPopup("Nâng cấp ");                                    // "... cần 300Gold và2 ..." -> Có
      expectPopup("Có lỗi xảy ra");                                // the server refuses: no worms in storage
      // Plot 2 still holds pot 1 and the balance is unchanged: nothing was charged or upgraded.
      assertEquals(1, plot(2).itemId);
      assertEquals(gold, SkyGardenMidlet.m_myPlayerInfo.values[0]);
   }

   @Test
   public void witheredPlantIsDugUpAtOnce() throws Exception {
      Thread.sleep(1000);
      if (Notifier.popup != null) press(FIRE);                     // an earlier test's message box
      plot(0).plant.setElapsed(plot(0).plant.totalTime + 2880);    // the rose has withered
      ((int[]) get(garden, "selectedSlots"))[0] = 0;
      press(FIRE);
      Thread.sleep(300);
      // Running the first option's action on the test thread lets the next assertion see the plot
      // before any server reply.
      Vector opts = (Vector) get(Notifier.popupMenu, "options");
      assertEquals("Làm đất", ((MenuItem) opts.elementAt(0)).label);
      ((MenuItem) opts.elementAt(0)).action.run();                 // chosen: no question, the spot is cleared
      assertEquals("cleared before the server answers", -1, plot(0).plant.itemId);
      press(-7);                                                   // Không: close the icon menu
   }

   @Test
   public void burstSpreadsOnAnEvenRing() throws Exception {
      ParticleBurstEffect burst = new ParticleBurstEffect();      // as a new coin or an upgraded pot shows it
      burst.setRange(80, 100);
      for (int i = 0; i < 11; i++) burst.update();                 // the points stand 40 px out
      Vector points = (Vector) get(burst, "points");
      for (int i = 0; i < 10; i++) {
         Vec2i p = (Vec2i) points.elementAt(i);
         // atan2 takes x first here, so angles count from straight below the centre, since screen
         // y grows downward. Point 0 sits at 0 degrees, point 1 at 36, and so on up to point 9 at
         // 324, each within 2 degrees. Adding 360 and taking the remainder maps negative angles
         // into 0 to 360.
         assertEquals("point " + i, 36 * i, (Math.toDegrees(Math.atan2(p.x - 80, p.y - 100)) + 360) % 360, 2);
      }
   }

   @Test
   public void aStorageKindWithNoPageIsPassedOver() throws Exception {
      int me = SkyGardenMidlet.m_myPlayerInfo.itemId, spots = ((PotSlot[]) get(garden, "plots")).length;
      // The 7 roses can only be counted if the kind 8 entry written before them is read past
      // correctly.
      GameHarness.dispatch(-7, d -> {                              // the own garden, empty; in storage a kind 8 item and 7 roses
         d.writeInt(me); d.writeShort(spots);
         for (int i = 0; i < spots; i++) d.writeShort(-1);
         d.writeShort(0); d.writeShort(spots - 6);
         for (int i = 6; i < spots; i++) d.writeShort(-1);
         d.writeShort(2); d.writeByte(8); d.writeShort(1); d.writeShort(1); d.writeByte(0); d.writeShort(1); d.writeShort(7);
      });
      assertEquals(7, count(ItemStore.getInstance().flowerItems, 1));
      Object empty = get(garden, "plots");
      PacketSender.getInstance().requestGarden(me);                      // the stand-in's garden again
      waitFor("garden reloaded", () -> { try { return get(garden, "plots") != empty; } catch (Exception e) { return false; } });
   }

   @Test
   public void moveDigAndOpenCloudFloor() throws Exception {
      int[] selected = (int[]) get(garden, "selectedSlots");
      Thread.sleep(1000);
      if (Notifier.popup != null) press(FIRE);                     // an earlier test's message box
      // Both snapshots are taken before the dig, the move and the floor purchase.
      int gold = SkyGardenMidlet.m_myPlayerInfo.values[0], roses = count(ItemStore.getInstance().flowerItems, 1);
      selected[0] = 1; press(FIRE); pick("Làm đất"); Thread.sleep(500);
      assertEquals("Bạn có muốn phá cây trồng", popupText());
      press(FIRE);                                                 // Có: the rose is dug up, not stored
      waitFor("plant dug up", () -> { try { return plot(1).plant.itemId == -1; } catch (Exception e) { return false; } });
      selected[0] = 2; press(FIRE); pick("Di chuyển"); press(RIGHT); press(RIGHT); press(FIRE); // pot 2 -> plot 4
      waitFor("pot moved", () -> { try { return plot(4).itemId == 1 && plot(2).itemId == -1; } catch (Exception e) { return false; } });
      assertEquals("the server's garden keeps the dug plot", -1, plot(1).plant.itemId);
      // Digging up the rose leaves the storage count unchanged.
      assertEquals(roses, count(ItemStore.getInstance().flowerItems, 1));
      PacketSender.getInstance().sendBuyCloudFloor(0);                   // as the shop's "mở tầng mây" item does
      waitFor("price", () -> popupText().startsWith("Giá"));
      // Accepts the price.
      press(FIRE);
      waitFor("floor opened", () -> popupText().startsWith("Bạn đã mở thành công"));
      press(FIRE);
      waitFor("new row", () -> { try { return ((PotSlot[]) get(garden, "plots")).length == 18; } catch (Exception e) { return false; } });
      // Over the whole test, dig and move included, the balance must fall by exactly 1000.
      assertEquals(gold - 1000, SkyGardenMidlet.m_myPlayerInfo.values[0]);
   }
}
