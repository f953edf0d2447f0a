package main;

import static main.GameHarness.popupText;
import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameScreen2;
import unnamed.GardenScreen;
import unnamed.ItemSlot;
import unnamed.ItemStore;
import unnamed.StorageScreen;

/** Job: the shop "Cửa hàng" and the storage "Kho" through their keys against the stand-in server (issue 11). */
public class ShopJobTest {
   static final int FIRE = -5, RIGHT = -4, LEFT = -3, DOWN = -2, MENU = -6, CLOSE = -7;
   static final ItemStore store = ItemStore.getInstance();

   @BeforeClass
   public static void registerAndLogIn() throws Exception {
      GameHarness.start();
      press(MENU); press(FIRE);                          // Menu -> Đăng ký
      type("shopjob"); press(DOWN); type("pwab"); press(DOWN); type("pwab"); press(FIRE);
      Thread.sleep(1500);
      press(FIRE); press(MENU); press(FIRE); press(FIRE); // close notice, Menu -> Đăng nhập, log in
      waitFor("own garden", () -> GardenScreen.getInstance().loaded && Notifier.currentScreen == GardenScreen.getInstance());
   }

   /** Back in the garden after each test: close any message, then the shop or storage. */
   @After
   public void backToGarden() throws Exception {
      if (Notifier.popup != null) press(FIRE);
      for (int i = 0; i < 3 && Notifier.currentScreen != GardenScreen.getInstance(); i++) press(CLOSE);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }

   static int gold() { return SkyGardenMidlet.m_myPlayerInfo.values[0]; }

   /** The shown balance counts up or down to the new one a step per frame. */
   static void expectGold(int gold) throws Exception {
      waitFor(gold + " Gold", () -> gold() == gold);
   }

   static int count(Vector items, int id) {
      for (int i = 0; i < items.size(); i++) if (((ItemSlot) items.elementAt(i)).itemId == id) return ((ItemSlot) items.elementAt(i)).quantity;
      return 0;
   }

   static void openShop(String page) throws Exception {
      press(MENU); press(FIRE);                          // Menu -> Cửa hàng
      waitFor("shop", () -> Notifier.currentScreen == StorageScreen.getInstance());
      type(page);
   }

   static void expectMessage(String text) throws Exception {
      waitFor("\"" + text + "\"", () -> { try { return popupText().contains(text); } catch (Exception e) { return false; } });
   }

   @Test
   public void buyTwoPotsWithGoldThenSellRosesFromStorage() throws Exception {
      int gold = gold(), pots = count(store.potItems, 1), roses = count(store.flowerItems, 1);
      openShop("1");
      press(FIRE); press(RIGHT); press(FIRE); press(FIRE);        // Chậu đất (30 Gold): quantity 2 -> Gold
      waitFor("pots in storage", () -> count(store.potItems, 1) == pots + 2);
      expectGold(gold - 60);
      press(CLOSE);
      press(MENU); press(DOWN); press(FIRE);                       // Menu -> Kho
      GameScreen2 kho = GameScreen2.getInstance();
      waitFor("storage", () -> Notifier.currentScreen == kho);
      assertSame("the shop's first page, pots, is the storage's first", store.potItems, kho.itemGrids[0]);
      type("2"); press(CLOSE); press(DOWN); press(FIRE);          // Hoa hồng: Chọn -> Bán vật phẩm
      type("2"); press(FIRE);                                      // 2 roses at 50 / 2 Gold each
      expectMessage("Bạn đã bán 2 Hoa hồng");
      assertEquals(roses - 2, count(store.flowerItems, 1));
      expectGold(gold - 60 + 50);
   }

   @Test
   public void quantityZeroOrBeyondTheBalanceBuysNothing() throws Exception {
      int gold = gold(), pots = count(store.potItems, 1);
      openShop("1");
      press(FIRE); type("0"); press(FIRE); press(FIRE);            // typed quantity 0 -> Gold
      expectMessage("Số lượng mua phải lớn hơn 0");
      press(FIRE);
      press(LEFT);                                                 // below 1 the quantity wraps to 99
      assertEquals(99, StorageScreen.getInstance().quantity);
      press(FIRE); press(FIRE);                                    // 99 x 30 Gold with under 2970 Gold
      expectMessage("Không đủ tiền");
      assertEquals(1, StorageScreen.getInstance().quantity);
      Thread.sleep(500);
      assertEquals(gold, gold());
      assertEquals(pots, count(store.potItems, 1));
   }

   @Test
   public void levelAndOwnedAvatarRulesBlockTheBuy() throws Exception {
      openShop("2");
      press(RIGHT); press(RIGHT); press(FIRE);                     // Hoa lan needs level 3
      expectMessage("Bạn chưa đủ cấp độ để mua Hoa lan");
      press(FIRE);
      type("7"); press(FIRE);                                      // avatar 1 comes with the account
      expectMessage("Bạn đã mua avatar này rồi!");
      press(FIRE);
      int gold = gold();
      press(RIGHT); press(RIGHT); press(FIRE); press(FIRE);        // Nông dân, 500 Gold, bought once
      waitFor("avatar in the avatar store", () -> count(store.avatarItems, 3) == 1);
      expectGold(gold - 500);
      press(FIRE);
      expectMessage("Bạn đã mua avatar này rồi!");
   }
}
