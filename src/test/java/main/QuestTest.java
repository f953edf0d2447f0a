/*
 * Checks the quest and daily quest screens against the server's answers: objectives, rewards, fees
 * and the help option, reached through the garden's menu keys. All tests share one player
 * registered for the class; its values array holds gold at 0 and Dina at 1, as the assertions read
 * them. One test instead feeds a quest packet straight into the client to check scrolling.
 */
package main;

import static main.GameHarness.awaitPopup;
import static main.GameHarness.count;
import static main.GameHarness.get;
import static main.GameHarness.popupText;
import static main.GameHarness.press;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GardenScreen;
import unnamed.ItemSlot;
import unnamed.QuestObjective;
import unnamed.ItemStore;
import unnamed.MissionPopup;
import unnamed.PacketSender;
import unnamed.PlayerData;
import unnamed.QuestScreen;

/** The quest and the daily quests, their objectives and rewards, against the stand-in server. */
public class QuestTest {
   static final int FIRE = -5, DOWN = -2, MENU = -6, CLOSE = -7;
   static PlayerData me;

   @BeforeClass
   public static void registerAndLogIn() throws Exception {
      GameHarness.registerAndLogIn("questjob", "pwab");
      me = SkyGardenMidlet.m_myPlayerInfo;
   }

   /** Menu -> the n-th entry of the garden's main menu; waits for the reward screen the server's reply opens. */
   static QuestScreen openFromMenu(int n) throws Exception {
      // Unlike openMenuEntry there is no pause before MENU. The wait also requires no popup, so
      // the caller gets the screen with nothing drawn over it.
      press(MENU);
      for (int i = 0; i < n; i++) press(DOWN);
      press(FIRE);
      waitFor("quest screen", () -> Notifier.currentScreen == QuestScreen.getInstance() && Notifier.popup == null);
      return QuestScreen.getInstance();
   }

   /**
    * The first objective in the screen's private items vector, read by reflection.
    */
   static QuestObjective objective(QuestScreen screen) throws Exception {
      return (QuestObjective) ((Vector) get(screen, "items")).elementAt(0);
   }

   static void water(int times) {
      // Sends the water request straight through PacketSender with the player's itemId and 0, so
      // objective progress builds up without walking the garden UI.
      for (int i = 0; i < times; i++) PacketSender.getInstance().sendWater(me.itemId, 0);   // the garden's "Tưới nước"
   }

   @Test
   public void questShowsItsObjectiveAndRewards() throws Exception {
      QuestScreen quest = openFromMenu(6);               // "Nhiệm vụ"
      QuestObjective harvest = objective(quest);
      assertEquals(0, harvest.currentCount);
      assertEquals(2, harvest.quantity);
      assertEquals(100, get(quest, "gold"));
      assertEquals(1, get(quest, "dina"));
      assertEquals(20, get(quest, "experience"));
      ItemSlot seed = (ItemSlot) ((Vector) get(quest, "bonusItems")).elementAt(0);
      assertEquals(0, seed.itemType);
      assertEquals(1, seed.quantity);
      press(CLOSE);
      waitFor("garden again", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }

   @Test
   public void aLongObjectiveListScrollsToTheChosenRow() throws Exception {
      // Hands the client a -8 packet as if it came from the server: five shorts, a count of 8,
      // then for each objective a byte, its name, a short and a text.
      GameHarness.dispatch(-8, d -> {                     // a quest of eight objectives, more than the list shows
         d.writeShort(9); d.writeShort(100); d.writeShort(1); d.writeShort(20); d.writeShort(0);
         d.writeByte(8);
         for (int i = 0; i < 8; i++) { d.writeByte(5); d.writeUTF("Mục " + i); d.writeShort(0); d.writeUTF("3"); }
      });
      QuestScreen quest = QuestScreen.getInstance();
      waitFor("quest screen", () -> Notifier.currentScreen == quest);
      // Seven DOWNs from row 0 select the last row, index 7.
      for (int i = 0; i < 7; i++) press(DOWN);
      assertEquals(7, quest.selectedIndex);
      // Paints the screen into a Recorder, whose strings map keeps the y each text was drawn at.
      // The chosen row must fall between panelY + 25 and that plus listHeight.
      GameHarness.Recorder shown = new GameHarness.Recorder();
      quest.paint(shown);
      Integer y = shown.strings.get("Mục 7");
      int top = quest.panelY + 25;
      assertTrue("the chosen row is drawn inside the list: " + y, y != null && y >= top && y < top + (Integer) get(quest, "listHeight"));
      press(CLOSE);
      waitFor("garden again", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }

   @Test
   public void dailyQuestAcceptProgressRewardAndHelp() throws Exception {
      QuestScreen daily = openFromMenu(7);               // "Nhiệm vụ mỗi ngày"
      assertEquals(0, objective(daily).currentCount);
      // Worked gold path from a start of g: accepting takes 50 (g-50), and the finished quest pays
      // 200 (g+150). The second accept takes 50 more and its reward adds 200, ending at g-100+400.
      // Dina falls only by the 5 paid for help.
      int gold = me.values[0], dina = me.values[1];
      press(FIRE); press(FIRE);                           // "Nhận nhiệm vụ" -> pay 50 Gold
      awaitPopup("Nhận nhiệm vụ thành công");
      press(FIRE);
      waitFor("fee taken", () -> me.values[0] == gold - 50);
      press(CLOSE);

      water(1);                                           // objective progress comes from the server
      daily = openFromMenu(7);
      assertEquals(1, objective(daily).currentCount);
      assertEquals(3, objective(daily).quantity);
      press(CLOSE);

      // Counts fertilizer id 1 before the reward, so the check holds whatever the store already
      // had.
      int fertilizers = count(ItemStore.getInstance().fertilizerItems, 1);
      water(2);                                           // the third watering finishes it: reward pushed
      waitFor("reward", () -> Notifier.popup instanceof MissionPopup);
      assertEquals(fertilizers + 1, count(ItemStore.getInstance().fertilizerItems, 1));
      press(FIRE);                                        // OK
      waitFor("reward gold", () -> me.values[0] == gold - 50 + 200);

      daily = openFromMenu(7);                            // quest 2: accept, then "Cứu trợ" for 5 Dina
      press(FIRE); press(FIRE);
      awaitPopup("Nhận nhiệm vụ thành công");
      press(FIRE);
      press(CLOSE);
      daily = openFromMenu(7);
      press(MENU);                                        // "Cứu trợ"
      assertTrue(popupText().startsWith("Hệ thống sẽ giúp bạn hoàn thành nhiệm vụ với 5"));
      press(FIRE);
      waitFor("reward", () -> Notifier.popup instanceof MissionPopup);
      press(FIRE);
      waitFor("help price taken", () -> me.values[1] == dina - 5 && me.values[0] == gold - 100 + 400);
   }
}
