package main;

import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static main.ProfileTest.expectPopup;
import static main.ProfileTest.openMenuEntry;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.CardTopUpScreen;
import unnamed.GardenScreen;

/** Job: top-up by SMS and by scratch card; neither stand-in lets a payment through (issue 17). */
public class TopUpTest {
   static final int FIRE = -5, DOWN = -2, MENU = -6;

   @BeforeClass
   public static void logIn() throws Exception {
      ProfileTest.signUpAndLogIn("cuc", "matkhau");
   }

   @Test
   public void smsAndCardTopUpsAreRefused() throws Exception {
      int gold = SkyGardenMidlet.m_myPlayerInfo.values[0], dina = SkyGardenMidlet.m_myPlayerInfo.values[1];
      openMenuEntry(3);                                  // Nạp Tiền: the SMS options come from the server
      Thread.sleep(1500);
      press(FIRE);                                       // Chọn the first option
      expectPopup("Gửi tin nhắn thất bại");
      press(-7);                                         // Đóng the SMS list
      openMenuEntry(4);                                  // Nạp tiền thẻ cào
      waitFor("card form", () -> Notifier.currentScreen == CardTopUpScreen.getInstance());
      press(FIRE);
      expectPopup("Mời bạn nhập mã số thẻ");
      type("1379"); press(FIRE);
      expectPopup("Mời bạn nhập số series");
      press(DOWN); type("sr"); press(FIRE);
      expectPopup("Bạn có muốn nạp thẻ Mobiphone không?");
      expectPopup("Nạp thẻ không thành công");
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
      assertEquals(gold, SkyGardenMidlet.m_myPlayerInfo.values[0]);
      assertEquals(dina, SkyGardenMidlet.m_myPlayerInfo.values[1]);
   }
}
