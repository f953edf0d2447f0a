package main;

import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static main.GameHarness.expectPopup;
import static main.ProfileTest.openMenuEntry;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.CardTopUpScreen;
import unnamed.GardenScreen;
import unnamed.InputField;

/** Top-up by SMS and by scratch card (a whole card code through "Nhập"); neither stand-in lets a payment through. */
public class TopUpTest {
   static final int FIRE = -5, DOWN = -2, MENU = -6;

   @BeforeClass
   public static void logIn() throws Exception {
      GameHarness.registerAndLogIn("cuc", "matkhau");
   }

   @Test
   public void smsAndCardTopUpsAreRefused() throws Exception {
      // Both balances are read up front; neither refused top-up may change them.
      int gold = SkyGardenMidlet.m_myPlayerInfo.values[0], dina = SkyGardenMidlet.m_myPlayerInfo.values[1];
      openMenuEntry(3);                                  // Nạp Tiền: the SMS options come from the server
      // A fixed pause gives the server's option list time to arrive before the first option is
      // chosen.
      Thread.sleep(1500);
      press(FIRE);                                       // Chọn the first option
      expectPopup("Gửi tin nhắn thất bại");
      press(-7);                                         // Đóng the SMS list
      openMenuEntry(4);                                  // Nạp tiền thẻ cào
      waitFor("card form", () -> Notifier.currentScreen == CardTopUpScreen.getInstance());
      press(FIRE);
      expectPopup("Mời bạn nhập mã số thẻ");
      press(-7);                                         // Nhập: the phone's text box takes a 12-digit card code
      // cardFields is read by name; index 0 is the card code row, and the serial row is one DOWN
      // below it.
      InputField code = ((InputField[]) GameHarness.get(CardTopUpScreen.getInstance(), "cardFields"))[0];
      waitFor("text box", () -> Display.getDisplay(SkyGardenMidlet.instance).getCurrent() instanceof TextBox);
      TextBox box = (TextBox) Display.getDisplay(SkyGardenMidlet.instance).getCurrent();
      box.setString("123456789012");
      code.commandAction((Command) GameHarness.get(code, "okCommand"), box);
      // The whole 12-digit code must reach the field through the text box.
      assertEquals("123456789012", code.getText());
      press(FIRE);
      expectPopup("Mời bạn nhập số series");
      press(DOWN); type("sr"); press(FIRE);
      expectPopup("Bạn có muốn nạp thẻ Mobiphone không?");
      GameHarness.awaitAnswer();                         // the stand-in answers unpaid
      press(FIRE);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
      // Gold and Dina must be unchanged: the server's scratch-card answer only logs the attempt
      // and sends a message.
      assertEquals(gold, SkyGardenMidlet.m_myPlayerInfo.values[0]);
      assertEquals(dina, SkyGardenMidlet.m_myPlayerInfo.values[1]);
   }
}
