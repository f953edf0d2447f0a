/*
 * Drives one friends flow from both sides: the MIDlet logs in as ann while a socket Peer on the
 * harness port plays ben and answers the client's packets by hand. The test opens the friend list
 * with menu keys and searches for an unknown name and then for ben. It asks ben to be a friend and
 * has the Peer accept. Finally it has the Peer send a gift and checks the chat line that results.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import unnamed.*;

/** Friends: list, search (miss, hit), add (the other player accepts), receive a gift; the other player is a socket Peer. */
public class FriendsTest {
   /**
    * Sets up ben's side before the client logs in: the Peer sends its packets and waits for "-3 ".
    * Then the keys type ann, move down, type pw and press fire. The Peer is returned so the test
    * can script ben's replies.
    */
   static Peer loginPair() throws Exception {
      GameHarness.start();
      Peer ben = new Peer(GameHarness.port);
      ben.send(-2, d -> { d.writeUTF("ann"); d.writeUTF("pw"); });
      ben.send(-2, d -> { d.writeUTF("ben"); d.writeUTF("pw"); });
      ben.send(-1, d -> { d.writeUTF("ben"); d.writeUTF("pw"); d.writeUTF("1.0.0"); });
      ben.await("-3 ");
      GameHarness.type("ann"); GameHarness.press(-2); GameHarness.type("pw"); GameHarness.press(-5);
      GameHarness.waitFor("garden", () -> GardenScreen.getInstance().loaded);
      return ben;
   }

   @Test
   public void searchAddAcceptAndReceiveGift() throws Exception {
      Peer ben = loginPair();
      GameHarness.press(-6); GameHarness.press(-2); GameHarness.press(-2); GameHarness.press(-5);   // Menu > Bạn bè
      GameHarness.waitFor("friend list", () -> Notifier.currentScreen == ItemMenu.getInstance());
      // The list holds no items before any friend is added.
      assertEquals(0, ItemMenu.getInstance().getItemCount());
      GameHarness.press(-6); GameHarness.press(-2); GameHarness.press(-2); GameHarness.press(-5);   // Menu > Tìm kiếm
      GameHarness.type("nobody"); GameHarness.press(-5);
      GameHarness.awaitPopup("Không tìm thấy bạn");
      Notifier.closePopup();
      GameHarness.press(-6); GameHarness.press(-2); GameHarness.press(-2); GameHarness.press(-5);   // back on the garden
      GameHarness.press(-6); GameHarness.press(-2); GameHarness.press(-2); GameHarness.press(-5);
      for (int i = 0; i < 6; i++) GameHarness.press(-8);
      GameHarness.type("ben"); GameHarness.press(-5);
      GameHarness.waitFor("search result", () -> ItemMenu.getInstance().getItemCount() == 1);
      GameHarness.press(-5);                                                                        // Kết bạn
      ben.await("-32 ");
      ben.send(-30, d -> { d.writeInt(1001); d.writeBoolean(true); });
      GameHarness.awaitPopup("ben đã nhận lời kết bạn");
      assertEquals(1, ItemStore.getInstance().friendList.size());
      Notifier.closePopup();
      // The chat check looks for 2, the last short written here.
      ben.send(-60, d -> { d.writeUTF("ann"); d.writeShort(0); d.writeShort(1); d.writeShort(2); });
      GameHarness.waitFor("gift", () -> GardenScreen.chatTexts.toString().contains("Bạn vừa được tặng 2 "));
   }
}
