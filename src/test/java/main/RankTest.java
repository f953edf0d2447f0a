/*
 * Opens the ranking from the garden's menu as a newly registered player and switches through its
 * three tabs. For each tab it checks the list type the garden screen records and the first row of
 * the ranking the item store receives.
 */
package main;

import static main.GameHarness.press;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import unnamed.GardenScreen;
import unnamed.ItemMenu;
import unnamed.ItemStore;
import unnamed.PlayerData;

/** The ranks board and its three tabs, as the server lists them. */
public class RankTest {
   static final int FIRE = -5, DOWN = -2, MENU = -6;

   /**
    * Row 0 of a ranking vector, cast to PlayerData; an empty list throws.
    */
   static PlayerData first(Vector list) {
      return (PlayerData) list.elementAt(0);
   }

   @Test
   public void levelLandlordAndTycoonTabs() throws Exception {
      GameHarness.registerAndLogIn("rankjob", "pwab");
      GardenScreen garden = GardenScreen.getInstance();
      ItemStore store = ItemStore.getInstance();

      press(MENU);
      for (int i = 0; i < 11; i++) press(DOWN);
      press(FIRE);                                        // "Bảng Xếp Hạng": level tab
      // Waits until the store holds the level list, not for a fixed delay.
      waitFor("level tab", () -> Notifier.currentScreen == ItemMenu.getInstance() && store.levelRanking != null);
      assertEquals(0, garden.listType);
      assertEquals("rankjob", first(store.levelRanking).name);
      assertEquals(1, first(store.levelRanking).level);

      press(MENU); press(FIRE);                           // "Kỷ lục" -> "Địa chủ"
      waitFor("landlord tab", () -> store.goldRanking != null);
      assertEquals(1, garden.listType);
      // 2000 gold here and 20 Dina below are what the new account is expected to hold.
      assertEquals(2000, first(store.goldRanking).values[0]);

      press(MENU); press(DOWN); press(FIRE);              // "Kỷ lục" -> "Đại gia"
      waitFor("tycoon tab", () -> store.dinaRanking != null);
      assertEquals(2, garden.listType);
      assertEquals(20, first(store.dinaRanking).values[1]);
   }
}
