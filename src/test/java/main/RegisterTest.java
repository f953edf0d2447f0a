package main;

import static main.GameHarness.awaitAnswer;
import static main.GameHarness.fill;
import static main.GameHarness.press;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GardenScreen;
import unnamed.InputField;
import unnamed.LoginScreen;

/** Register an account, forgot password. */
public class RegisterTest {
   static final int FIRE = -5, UP = -1, DOWN = -2, MENU = -6;

   /**
    * The MIDlet starts once for the whole class and all tests share its state. Each test must
    * therefore end on the login form, where register expects the next one to begin.
    */
   @BeforeClass
   public static void startGame() throws Exception {
      GameHarness.start();
   }

   /**
    * The caller must be on the login form. The confirm field gets `again`, so passing a value
    * other than `pass` tests the mismatch refusal.
    */
   static void register(String name, String pass, String again) throws Exception {
      press(MENU); press(FIRE);                         // Menu -> Đăng ký
      fill(Notifier.loginScreen.accountField, name);
      fill(Notifier.loginScreen.passwordField, pass);
      fill(Notifier.loginScreen.confirmField, again);
      press(FIRE);
   }

   /**
    * Checks the refusal text, then returns to the login form so the next register call starts
    * where it expects.
    */
   static void expectPopup(String text) throws Exception {
      GameHarness.expectPopup(text);
      press(MENU); press(FIRE);                         // back to the login form (Menu -> Đăng nhập)
   }

   /** Waits until the server has taken the sign-up, answers its message and goes back to the login form. */
   static void registered(String name) throws Exception {
      // The name is awaited first, so the message that awaitAnswer reads is the sign-up's own.
      waitFor("registered " + name, () -> name.equals(LoginScreen.accountName));
      awaitAnswer();
      // Dismisses the sign-up message.
      press(FIRE);
      press(MENU); press(FIRE);                         // Menu -> Đăng nhập
   }

   @Test
   public void registerThenLogIn() throws Exception {
      register("dana", "secret", "secret");
      registered("dana");
      press(FIRE);                                      // Đăng nhập with the fields as registered
      waitFor("garden", () -> SkyGardenMidlet.m_myPlayerInfo != null && Notifier.currentScreen == GardenScreen.getInstance());
      assertEquals("dana", SkyGardenMidlet.m_myPlayerInfo.name);
      // Logs out so the next test starts on the login screen.
      press(MENU); press(UP); press(FIRE); press(FIRE);  // log out: Menu -> Thoát -> Có
      waitFor("login screen", () -> Notifier.currentScreen == Notifier.loginScreen);
   }

   @Test
   public void confirmTypedInThePhonesTextBox() throws Exception {
      press(MENU); press(FIRE);                         // Menu -> Đăng ký
      fill(Notifier.loginScreen.accountField, "gina");
      fill(Notifier.loginScreen.passwordField, "secret");
      press(DOWN);                                      // the confirm row
      press(-7);                                        // Nhập: the phone's text box for that row
      waitFor("text box", () -> Display.getDisplay(SkyGardenMidlet.instance).getCurrent() instanceof TextBox);
      TextBox box = (TextBox) Display.getDisplay(SkyGardenMidlet.instance).getCurrent();
      InputField confirm = Notifier.loginScreen.confirmField;
      assertEquals("the confirm row's text, not the account's", confirm.getText(), box.getString());
      box.setString("secret");
      // Fires the field's own OK command with the box, as OK on the phone would, so the typed text
      // reaches the confirm field.
      confirm.commandAction((Command) GameHarness.get(confirm, "okCommand"), box);
      press(FIRE);
      registered("gina");
   }

   @Test
   public void refusedForms() throws Exception {
      // Each case changes one field of an otherwise valid form, so each message belongs to that
      // one field.
      register("da@na", "secret", "secret");
      expectPopup("Tài khoản không được có ký tự đặt biệt");
      register("erin", "secret", "secreb");
      expectPopup("Mật khẩu không chính xác");
      register("erin", "secret", "");
      expectPopup("Vui lòng nhập đầy đủ thông tin");
   }

   @Test
   public void forgotPasswordShowsTheServersAnswer() throws Exception {
      register("fred", "secret", "secret");
      registered("fred");
      // The server answers for the account last named on this connection. Here that is the one
      // just registered, so the answer carries fred's name and password.
      press(MENU); press(DOWN); press(FIRE);            // Menu -> Quên mật khẩu
      press(FIRE);
      String answer = awaitAnswer();
      assertTrue(answer, answer.contains("fred") && answer.contains("secret"));
      press(FIRE);
      press(MENU); press(FIRE); press(MENU); press(FIRE); // Menu -> Đăng ký, Menu -> Đăng nhập: the login form again
   }
}
