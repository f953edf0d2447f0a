/*
 * End-to-end tests that drive ann's phone client with GameHarness key presses while ben, a raw
 * socket Peer, talks to the same server. Setup makes the two friends once and plants a fast flower
 * for ben. The After hook closes any popup or gift form and backs out to the garden, so each test
 * starts in ann's own garden. Tests that remove the friendship add it back before they finish,
 * because later tests need ben on the list. actInTheFriendsGarden sleeps until the flower planted
 * in setup has ripened.
 */
package main;

import static main.GameHarness.awaitAnswer;
import static main.GameHarness.awaitPopup;
import static main.GameHarness.expectPopup;
import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import unnamed.*;

/** Friends' gardens, gifts from storage, chat and the diary; ann plays on the phone, ben is a socket Peer. */
public class ChatDiaryTest {
   /**
    * Key codes passed to press; some tests also call press(-4) directly to move to the next choice
    * in a popup.
    */
   static final int FIRE = -5, UP = -1, DOWN = -2, BACK = -8, MENU = -6, RIGHT_SOFT = -7;
   /**
    * Shared by all tests; its log of received packets is searched by answers and
    * unfriendThenDecline.
    */
   static Peer ben;
   /**
    * Time of planting in setup; actInTheFriendsGarden waits until 61 s after it.
    */
   static long planted;

   @BeforeClass
   public static void friends() throws Exception {
      ben = FriendsTest.loginPair();
      press(MENU); for (int i = 0; i < 5; i++) press(DOWN); press(FIRE);          // Menu > Tin nhắn, before any chat
      expectPopup("Không có tin nhắn đến");
      ben.send(-32, d -> d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId));   // ben asks, ann says "Có"
      awaitPopup("ben muốn kết bạn với bạn");
      press(FIRE);
      // Waits for ben to get the -30 answer, so the friendship exists before the flower is
      // planted.
      ben.await("-30 ");
      ben.send(-17, d -> { d.writeShort(1); d.writeShort(4); });                 // a fast flower: a coin and a worm in a minute
      // Taken after the plant request is sent, so the later wait errs on the late side.
      planted = System.currentTimeMillis();
   }

   @After
   public void backToGarden() throws Exception {
      // Dismisses any popup a failed test left open before the screen checks.
      if (Notifier.popup != null) press(FIRE);
      if (Notifier.currentScreen == FriendGiftScreen.getInstance()) press(MENU);    // Đóng
      // Up to three right-soft presses to back out of nested screens; waitFor then requires the
      // garden to be current.
      for (int i = 0; i < 3 && Notifier.currentScreen != GardenScreen.getInstance(); i++) press(RIGHT_SOFT);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }

   static void openFriends() throws Exception {
      press(MENU); press(DOWN); press(DOWN); press(FIRE);                          // Menu > Bạn bè
      // Waits for a list holding exactly one entry, ben.
      waitFor("friend list", () -> Notifier.currentScreen == ItemMenu.getInstance() && ItemMenu.getInstance().getItemCount() == 1);
   }

   static void openGift() throws Exception {
      press(MENU); press(DOWN); press(FIRE);                                       // Menu > Kho
      waitFor("storage", () -> Notifier.currentScreen == StorageScreen.getInstance());
      type("2"); press(RIGHT_SOFT); press(FIRE);                                   // Hoa hồng: Chọn > Tặng bạn bè
      waitFor("gift form", () -> Notifier.currentScreen == FriendGiftScreen.getInstance());
      for (int i = 0; i < 6; i++) press(BACK);                                     // the name stays from the last gift
   }

   /**
    * Reads GardenScreen's ownerId field by reflection, to tell whose garden is on screen.
    */
   static int owner() throws Exception {
      Field f = GardenScreen.class.getDeclaredField("ownerId");
      f.setAccessible(true);
      return f.getInt(GardenScreen.getInstance());
   }

   @Test
   public void visitFriendAndComeHome() throws Exception {
      int me = SkyGardenMidlet.m_myPlayerInfo.itemId;
      openFriends();
      press(RIGHT_SOFT);                                                           // Thăm nhà
      // Exceptions inside the lambda count as not yet; the popup must also be gone so the next
      // press reaches the garden.
      waitFor("ben's garden", () -> { try { return owner() != me && Notifier.popup == null; } catch (Exception e) { return false; } });
      PlayerData host = GardenScreen.getInstance().visitedPlayer;
      assertEquals("the header and the steal label are ben's", "ben", host.name);
      waitFor("ben's header drawn", () -> host.width > 0);
      // Ben's header must fit fully within the screen width.
      assertTrue("on screen", host.drawX >= 0 && host.drawX + host.width <= Notifier.screenWidth);
      // Taps 10 px right of and 5 px below the header's drawn corner.
      Notifier.canvas.pointerPressed(host.drawX + 10, host.drawY + 5);             // a tap on ben's header
      waitFor("ben's info", () -> Notifier.currentScreen == PlayerInfoScreen.getInstance());
      press(MENU);                                                                 // Đóng
      waitFor("ben's garden again", () -> Notifier.currentScreen == GardenScreen.getInstance());
      press(RIGHT_SOFT);                                                           // Về nhà
      waitFor("own garden", () -> { try { return owner() == me && Notifier.popup == null; } catch (Exception e) { return false; } });
      // Coming home clears visitedPlayer.
      assertNull(GardenScreen.getInstance().visitedPlayer);
   }

   @Test
   public void giftFromStorageReachesTheFriend() throws Exception {
      openGift();
      // Name, then the quantity field, then fire to send; ben must receive a -61 packet.
      type("ben"); press(DOWN); type("1"); press(FIRE);
      ben.await("-61 ");
      awaitAnswer();                                                               // the "Xin chờ" box gives way
   }

   @Test
   public void giftQuantityRules() throws Exception {
      openGift();
      // Upper-case ANN must still be refused as ann herself, so the test expects the name check to
      // ignore case.
      type("ANN"); press(DOWN); type("1"); press(FIRE);
      awaitPopup("Bạn không thể tặng quà cho chính mình");
      press(FIRE);
      // Back to the name field, where three backspaces erase ANN; then ben is entered and the form
      // is submitted, and a quantity must be asked for.
      press(UP); for (int i = 0; i < 3; i++) press(BACK); type("ben"); press(DOWN); press(FIRE);
      awaitPopup("Mời bạn nhập số lượng cần tặng");
      press(FIRE);
      // Zero is rejected as not positive, and the gift form stays open.
      type("0"); press(FIRE);
      awaitPopup("Số lượng tặng phải là số dương");
      assertEquals(FriendGiftScreen.getInstance(), Notifier.currentScreen);
   }

   @Test
   public void chatReachesTheFriend() throws Exception {
      openFriends();
      press(FIRE);                                                                 // Chat
      waitFor("chat", () -> Notifier.currentScreen == ChatScreen.getInstance());
      type("hi ben"); press(FIRE);                                                 // Gửi
      ben.await("hi ben");
      // The reply carries 16 " :D" smileys, enough for the chat window to wrap it over several
      // lines.
      ben.send(-34, d -> { d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId); d.writeUTF("hi ann" + String.join("", java.util.Collections.nCopies(16, " :D"))); });
      waitFor("reply in ann's chat log", () -> chatLogHas("hi ann"));
      // Paints chat window 1 into a Recorder so the smiley image can be counted among the drawn
      // regions.
      GameHarness.Recorder shown = new GameHarness.Recorder();
      ChatScreen.getInstance().getWindow(1).paint(shown);
      assertEquals("every smiley, also where a wrapped line begins with one", 16, java.util.Collections.frequency(shown.regions, OptionPicker.smileyImage));
      press(MENU); press(FIRE); press(FIRE);                                       // Menu > Biểu tượng, pick
      assertEquals(ChatLog.smileyCodes[0], ChatScreen.getInstance().inputField.getText());
      press(FIRE);                                                                 // Gửi
      ben.await(ChatLog.smileyCodes[0]);
      press('*');                                                                  // quick chat ends with *
      assertEquals(GardenScreen.getInstance(), Notifier.currentScreen);
      ben.send(-34, d -> { d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId); d.writeUTF("in the garden"); });
      // A chat that arrives in the garden raises messageCount, which must fall back to 0 after it
      // has been shown.
      waitFor("shown over the garden", () -> GardenScreen.messageCount > 0);
      waitFor("drawn, then gone after 6 s", () -> GardenScreen.messageCount == 0);
   }

   @Test
   public void aHundredUnreadMessagesAreAllKept() throws Exception {
      // Sends 100 chats back to back; text is a new variable on each pass because the lambda needs
      // an effectively final value.
      for (int i = 0; i < 100; i++) {
         String text = "tin " + i;
         ben.send(-34, d -> { d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId); d.writeUTF(text); });
      }
      waitFor("the hundredth message over the garden", () -> GardenScreen.chatTexts.contains("tin 99"));
      // After all 100 have arrived, messageCount must stay below the length of chatTimes.
      assertTrue(GardenScreen.messageCount < GardenScreen.chatTimes.length);
   }

   /**
    * Reads the messages of chat window 1; any exception counts as not found yet.
    */
   static boolean chatLogHas(String text) {
      try { return String.valueOf(messagesOf(ChatScreen.getInstance().getWindow(1))).contains(text); } catch (Exception e) { return false; }
   }

   /**
    * Returns the first declared Vector field of the log, whatever its name, or null when there is
    * none.
    */
   static Object messagesOf(Object log) throws Exception {
      for (Field f : log.getClass().getDeclaredFields()) if (java.util.Vector.class.isAssignableFrom(f.getType())) { f.setAccessible(true); return f.get(log); }
      return null;
   }

   @Test
   public void diaryListsTheGardensEventsAndScrollsToTheLast() throws Exception {
      for (int i = 0; i < 5; i++) ben.send(-12, d -> { d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId); d.writeShort(0); }); // ben waters ann's garden
      press(MENU); for (int i = 0; i < 8; i++) press(DOWN); press(FIRE);           // Menu > Nhật ký
      // Needs at least seven diary entries before counting them.
      waitFor("diary", () -> Notifier.currentScreen == ItemMenu.getInstance() && ItemMenu.getInstance().getItemCount() >= 7);
      int n = ItemMenu.getInstance().getItemCount();
      // The entry selected on opening must mention ben.
      assertTrue("ben's deeds are listed", ((ItemSlot) ItemMenu.getInstance().getSelectedItem()).name.contains("ben"));
      // Steps down to the last entry; drawIndex reaching the entry count shows the list scrolled
      // to its end.
      for (int i = 1; i < n; i++) press(DOWN);                                     // more than the screen holds
      waitFor("the last entry drawn", () -> ItemMenu.getInstance().drawIndex == n);
   }

   @Test
   public void unfriendThenDecline() throws Exception {
      openFriends();
      press(MENU); press(FIRE);                                                    // Menu > Xóa
      // Deleting removes ben from the list at once.
      assertEquals(0, ItemMenu.getInstance().getItemCount());
      // Counts ben's -30 answers so far, so the next one can be detected.
      long answered = answers();
      ben.send(-32, d -> d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId));      // ann says "Không"
      awaitPopup("ben muốn kết bạn với bạn");
      press(-4); press(FIRE);                                                      // Có > Không
      waitFor("ben's no (the server had dropped the friendship)", () -> answers() == answered + 1);
      // The last -30 packet ben received must end with a zero byte, ann's refusal.
      assertTrue(ben.log.stream().filter(l -> l.startsWith("-30 ")).reduce((a, b) -> b).get().endsWith("\0"));
      ben.send(-32, d -> d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId));      // friends again for the other tests
      awaitPopup("ben muốn kết bạn với bạn");
      press(FIRE);
      waitFor("friends again", () -> answers() == answered + 2);
   }

   @Test
   public void requesterSeesTheDecline() throws Exception {
      openFriends();
      press(MENU); press(FIRE);                                                    // Menu > Xóa
      press(MENU); press(DOWN); press(DOWN); press(FIRE);                          // Menu > Tìm kiếm
      type("ben"); press(FIRE);
      waitFor("ben found", () -> ItemMenu.getInstance().getItemCount() == 1);
      press(FIRE);                                                                 // Kết bạn
      ben.await("-32 ");
      // Ben turns down ann's request with false, which must appear as a refusal popup.
      ben.send(-30, d -> { d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId); d.writeBoolean(false); });
      awaitPopup("ben không đồng ý");
      press(FIRE);
      ben.send(-32, d -> d.writeInt(SkyGardenMidlet.m_myPlayerInfo.itemId));      // friends again for the other tests
      awaitPopup("ben muốn kết bạn với bạn");
      press(FIRE);
   }

   @Test
   public void actInTheFriendsGarden() throws Exception {
      int me = SkyGardenMidlet.m_myPlayerInfo.itemId, gold = SkyGardenMidlet.m_myPlayerInfo.values[0];
      // Sleeps until 61 s after planting; Math.max stops the argument going negative, which
      // Thread.sleep rejects, once that time has already passed.
      Thread.sleep(Math.max(0, planted + 61000 - System.currentTimeMillis()));
      openFriends();
      press(RIGHT_SOFT);                                                           // Thăm nhà
      waitFor("ben's garden", () -> { try { return owner() != me && Notifier.popup == null; } catch (Exception e) { return false; } });
      press(-4); press(FIRE); GardenTest.pick("Bắt sâu");                       // plot 1, no bird yet
      awaitPopup("Không có chim thích hợp để bắt sâu");
      press(FIRE); press(FIRE); press(FIRE);                                       // Có: the shop's birds, Chim sẻ, Mua
      waitFor("bird", () -> ItemStore.getInstance().animalItems.size() == 1);
      press(RIGHT_SOFT);                                                           // back to ben's garden
      press(FIRE); GardenTest.pick("Bắt sâu");
      // Exactly one worm with id 1 must now be in storage.
      waitFor("worm caught", () -> GameHarness.count(ItemStore.getInstance().wormItems, 1) == 1);
      press(FIRE); GardenTest.pick("Bắt sâu");
      awaitPopup("Cây không có sâu");
      press(FIRE);
      press(FIRE); GardenTest.pick("Lượm tiền");
      // Gold must equal the starting amount minus 300 for the bird, plus the one coin picked up.
      waitFor("a coin", () -> SkyGardenMidlet.m_myPlayerInfo.values[0] == gold - 300 + 1);
      press(FIRE); GardenTest.pick("Lượm tiền");
      // Picking again with no coins left shows "Hết rồi" as floating text rather than a popup.
      waitFor("Hết rồi", () -> { try { return floatingTexts().contains("Hết rồi"); } catch (Exception e) { return false; } });
      press(RIGHT_SOFT);                                                           // Về nhà
      waitFor("own garden", () -> { try { return owner() == me && Notifier.popup == null; } catch (Exception e) { return false; } });
   }

   /**
    * Joins the text of every FloatingText in the garden's effects, read by reflection.
    */
   static String floatingTexts() throws Exception {
      String texts = "";
      for (Object e : (java.util.Vector) GameHarness.get(GardenScreen.getInstance(), "effects")) if (e instanceof FloatingText) texts += GameHarness.get(e, "text");
      return texts;
   }

   /**
    * Number of -30 packets in ben's log.
    */
   static long answers() { return ben.log.stream().filter(l -> l.startsWith("-30 ")).count(); }
}
