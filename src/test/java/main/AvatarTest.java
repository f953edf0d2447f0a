package main;

import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static main.GameHarness.expectPopup;
import static main.ProfileTest.openMenuEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.StorageScreen;
import unnamed.GardenScreen;
import unnamed.ItemSlot;
import unnamed.ItemStore;
import unnamed.ProfileScreen;
import unnamed.ShopScreen;

/** The avatar store from the profile's Avatar row; the chosen avatar is saved and shown. */
public class AvatarTest {
   static final int FIRE = -5, RIGHT = -4, DOWN = -2, MENU = -6, RIGHT_SOFT = -7;

   @Test
   public void chosenAvatarIsSavedAndShownInTheGarden() throws Exception {
      GameHarness.registerAndLogIn("avatar", "matkhau");
      openMenuEntry(0);                                  // Cửa hàng, page 7: Nông dân (avatar 3)
      waitFor("shop", () -> Notifier.currentScreen == ShopScreen.getInstance());
      type("7"); press(RIGHT); press(RIGHT); press(FIRE); press(FIRE);
      waitFor("avatar 3 bought", () -> avatarSlot(3) != null);
      press(RIGHT_SOFT);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
      openMenuEntry(9);                                  // Cá Nhân -> Avatar row -> Chọn
      waitFor("profile", () -> Notifier.currentScreen == ProfileScreen.getInstance());
      for (int i = 0; i < 5; i++) press(DOWN);
      press(RIGHT_SOFT);
      expectPopup("Bạn sẽ vào kho avatar và chọn avatar để thay?");
      waitFor("avatar store", () -> Notifier.currentScreen == StorageScreen.getInstance() && StorageScreen.getInstance().selectedTab == 6);
      int slot = ItemStore.getInstance().avatarItems.indexOf(avatarSlot(3));
      for (int i = 0; i < slot; i++) press(RIGHT);
      press(FIRE);                                       // Đổi Avatar
      expectPopup("Bạn có muốn đổi Avatar này không?");
      assertEquals(2, SkyGardenMidlet.m_myPlayerInfo.iconIndex);
      press(RIGHT_SOFT); press(DOWN); press(DOWN); press(FIRE);   // Chọn -> Đóng: back to the profile, then Đóng
      waitFor("profile", () -> Notifier.currentScreen == ProfileScreen.getInstance());
      press(MENU);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
      Thread.sleep(500);
      assertEquals("the garden draws avatar 3", 2, SkyGardenMidlet.m_myPlayerInfo.iconIndex);
      Peer bao = new Peer(GameHarness.port);              // the server saved it: another player finds it by name
      bao.send(-2, d -> { d.writeUTF("bao"); d.writeUTF("pw"); });
      bao.send(-1, d -> { d.writeUTF("bao"); d.writeUTF("pw"); d.writeUTF("1.0.0"); });
      bao.await("-3 ");
      bao.send(-35, d -> { d.writeByte(0); d.writeUTF("avatar"); });
      assertTrue(bao.await("-35 ").endsWith("\u0000\u0000\u0000\u0003"));
   }

   /** The owned avatar with this id in the avatar store, or null. */
   static Object avatarSlot(int id) {
      for (int i = 0; i < ItemStore.getInstance().avatarItems.size(); i++)
         if (((ItemSlot) ItemStore.getInstance().avatarItems.elementAt(i)).itemId == id) return ItemStore.getInstance().avatarItems.elementAt(i);
      return null;
   }
}
