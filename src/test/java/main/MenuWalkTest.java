/*
 * Walks three menu paths by pressing keys: a friend's info, a ranked player's info, and the
 * storage screen's centre key. A second player connected over a socket makes the friendship once,
 * before either test runs. Each test ends back on the garden screen, so the next one can open the
 * garden's menu again.
 */
package main;

import static main.GameHarness.press;
import static main.GameHarness.waitFor;
import static main.ProfileTest.openMenuEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import unnamed.*;

/** Menu entries no other test walks: a player's info from the friend list and the ranking; the storage's centre key. */
public class MenuWalkTest {
   static final int FIRE = -5, DOWN = -2, MENU = -6, RIGHT_SOFT = -7;

   /**
    * Reads PlayerInfoScreen's private player field by reflection and returns its name, so a test
    * can tell which player the screen was opened for.
    */
   static String shownPlayer() throws Exception {
      Field f = PlayerInfoScreen.class.getDeclaredField("player");
      f.setAccessible(true);
      return ((PlayerData) f.get(PlayerInfoScreen.getInstance())).name;
   }

   /**
    * A null name skips the check, for screens where the test does not fix which row was chosen.
    */
   static void infoThenClose(String name) throws Exception {
      waitFor("player info", () -> Notifier.currentScreen == PlayerInfoScreen.getInstance());
      if (name != null) assertEquals(name, shownPlayer());
      press(MENU);                                                                 // Đóng
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }

   @BeforeClass
   public static void friends() throws Exception {
      Peer ben = FriendsTest.loginPair();
      // Tag -32 carries the logged-in player's itemId, so ben's request names this player.
      ben.send(-32, d -> d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId));      // ben asks, ann says "Có"
      GameHarness.awaitPopup("ben muốn kết bạn với bạn");
      press(FIRE);
      // Peer log lines start with the signed tag and a space, so this waits for a packet tagged
      // -30 (or a payload holding that text) before any test reads the friend list.
      ben.await("-30 ");
   }

   @Test
   public void playerInfoFromFriendsAndRanking() throws Exception {
      openMenuEntry(2);                                                            // Bạn bè
      // Exactly one entry: the friend made in friends().
      waitFor("friend list", () -> Notifier.currentScreen == ItemMenu.getInstance() && ItemMenu.getInstance().getItemCount() == 1);
      press(MENU); press(DOWN); press(FIRE);                                       // Menu > Xem thông tin
      infoThenClose("ben");
      openMenuEntry(11);                                                           // Bảng Xếp Hạng
      waitFor("ranking", () -> Notifier.currentScreen == ItemMenu.getInstance() && ItemMenu.getInstance().getItemCount() > 0);
      press(RIGHT_SOFT);                                                           // Xem thông tin
      infoThenClose(null);
   }

   @Test
   public void storageCentreKeyOffTheAvatarPageDoesNothing() throws Exception {
      openMenuEntry(1);                                                            // Kho, first page: pots
      waitFor("storage", () -> Notifier.currentScreen == StorageScreen.getInstance());
      // System.err is captured while the key is handled so that any printed exception shows up in
      // the assertion; finally puts the stream back even if the press throws.
      PrintStream err = System.err;
      ByteArrayOutputStream frameLoop = new ByteArrayOutputStream();
      System.setErr(new PrintStream(frameLoop, true));
      try {
         press(FIRE);
         Thread.sleep(300);
      } finally {
         System.setErr(err);
      }
      assertFalse(frameLoop.toString(), frameLoop.toString().contains("Exception"));
      assertEquals(null, Notifier.popup);
      press(RIGHT_SOFT); press(DOWN); press(DOWN); press(FIRE);                    // Chọn > Đóng
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }
}
