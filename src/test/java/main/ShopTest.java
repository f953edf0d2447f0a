package main;

import static main.GameHarness.awaitPopup;
import static main.GameHarness.count;
import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.StorageScreen;
import unnamed.GardenScreen;
import unnamed.ItemStore;
import unnamed.ShopScreen;

/** The shop "Cửa hàng" and the storage "Kho" through their keys against the stand-in server. */
public class ShopTest {
   static final int FIRE = -5, RIGHT = -4, LEFT = -3, DOWN = -2, MENU = -6, CLOSE = -7;
   /**
    * One shared store instance. Its item lists are what count(...) reads before and after each buy
    * or sell.
    */
   static final ItemStore store = ItemStore.getInstance();

   @BeforeClass
   public static void registerAndLogIn() throws Exception {
      GameHarness.registerAndLogIn("shopjob", "pwab");
   }

   /** Back in the garden after each test: close any message, then the shop or storage. */
   @After
   public void backToGarden() throws Exception {
      if (Notifier.popup != null) press(FIRE);
      // At most three closes, ending early as soon as the garden shows. The waitFor below fails
      // the test if they were not enough.
      for (int i = 0; i < 3 && Notifier.currentScreen != GardenScreen.getInstance(); i++) press(CLOSE);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }

   /**
    * values[0] is the Gold balance.
    */
   static int gold() { return SkyGardenMidlet.m_myPlayerInfo.values[0]; }

   /** The shown balance counts up or down to the new one a step per frame. */
   static void expectGold(int gold) throws Exception {
      waitFor(gold + " Gold", () -> gold() == gold);
   }

   static void openShop(String page) throws Exception {
      press(MENU); press(FIRE);                          // Menu -> Cửa hàng
      waitFor("shop", () -> Notifier.currentScreen == ShopScreen.getInstance());
      type(page);
   }

   @Test
   public void buyTwoPotsWithGoldThenSellRosesFromStorage() throws Exception {
      // Counts are taken first, so the checks hold whatever earlier tests left in storage. Id 1 is
      // Chậu đất among pots and Hoa hồng among flowers.
      int gold = gold(), pots = count(store.potItems, 1), roses = count(store.flowerItems, 1);
      openShop("1");
      press(FIRE); press(RIGHT); press(FIRE); press(FIRE);        // Chậu đất (30 Gold): quantity 2 -> Gold
      waitFor("pots in storage", () -> count(store.potItems, 1) == pots + 2);
      // 2 pots x 30 Gold = 60 Gold spent.
      expectGold(gold - 60);
      press(CLOSE);
      press(MENU); press(DOWN); press(FIRE);                       // Menu -> Kho
      StorageScreen kho = StorageScreen.getInstance();
      waitFor("storage", () -> Notifier.currentScreen == kho);
      assertSame("the shop's first page, pots, is the storage's first", store.potItems, kho.itemGrids[0]);
      type("2"); press(CLOSE); press(DOWN); press(FIRE);          // Hoa hồng: Chọn -> Bán vật phẩm
      // A rose sells for half its 50 Gold price, 25 each, so 2 roses bring back 50.
      type("2"); press(FIRE);                                      // 2 roses at 50 / 2 Gold each
      waitFor("roses sold", () -> count(store.flowerItems, 1) == roses - 2);
      GameHarness.awaitAnswer();                                   // the "Xin chờ" box gives way
      expectGold(gold - 60 + 50);
   }

   @Test
   public void aTapChoosesTheCellDrawnThere() throws Exception {
      openShop("1");
      ShopScreen shop = ShopScreen.getInstance();
      // Cells start 60 px right and 30 px below the panel, 34 px apart. The +16 lands inside cell
      // index 2: panelX + 144, panelY + 46.
      Notifier.canvas.pointerPressed(shop.panelX + 60 + 34 * 2 + 16, shop.panelY + 30 + 16); // the third cell as painted
      waitFor("the shop's third cell", () -> shop.cursor == 2);
      press(CLOSE);
      press(MENU); press(DOWN); press(FIRE);                       // Menu -> Kho
      StorageScreen kho = StorageScreen.getInstance();
      waitFor("storage", () -> Notifier.currentScreen == kho);
      // The storage grid uses the same offsets from its own x and y.
      Notifier.canvas.pointerPressed(kho.x + 60 + 34 * 2 + 16, kho.y + 30 + 16);
      waitFor("the storage's third cell", () -> kho.selectedItem == 2);
      press(MENU);                                                 // Cửa hàng, then the @After closes it
   }

   @Test
   public void quantityZeroOrBeyondTheBalanceBuysNothing() throws Exception {
      int gold = gold(), pots = count(store.potItems, 1);
      openShop("1");
      press(FIRE); type("0"); press(FIRE); press(FIRE);            // typed quantity 0 -> Gold
      awaitPopup("Số lượng mua phải lớn hơn 0");
      press(FIRE);
      press(LEFT);                                                 // below 1 the quantity wraps to 99
      assertEquals(99, ShopScreen.getInstance().quantity);
      // 99 x 30 = 2970 Gold. This is refused only while the balance is below that; a new account
      // has 2000.
      press(FIRE); press(FIRE);                                    // 99 x 30 Gold with under 2970 Gold
      awaitPopup("Không đủ tiền");
      // After the refusal the quantity is back at 1.
      assertEquals(1, ShopScreen.getInstance().quantity);
      // Gives a late purchase reply time to land before the balance and pot count are checked
      // unchanged.
      Thread.sleep(500);
      assertEquals(gold, gold());
      assertEquals(pots, count(store.potItems, 1));
   }

   @Test
   public void levelAndOwnedAvatarRulesBlockTheBuy() throws Exception {
      openShop("2");
      press(RIGHT); press(RIGHT); press(FIRE);                     // Hoa lan needs level 3
      awaitPopup("Bạn chưa đủ cấp độ để mua");
      press(FIRE);
      // Every new account holds avatar 1 in storage, so buying it again is refused.
      type("7"); press(FIRE);                                      // avatar 1 comes with the account
      awaitPopup("Bạn đã mua avatar này rồi!");
   }
}
