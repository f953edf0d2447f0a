package main;

import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GardenScreen;
import unnamed.InputField;

/** Job: register an account, forgot password, the SMS route (issue 9). */
public class RegisterTest {
   static final int FIRE = -5, UP = -1, DOWN = -2, MENU = -6;

   @BeforeClass
   public static void startGame() throws Exception {
      GameHarness.start();
   }

   static void fill(InputField field, String text) throws Exception {
      while (!field.focused) press(DOWN);
      while (field.getText().length() > 0) press(8);
      type(text);
   }

   static void register(String name, String pass, String again) throws Exception {
      press(MENU); press(FIRE);                         // Menu -> Đăng ký
      fill(Notifier.loginScreen.accountField, name);
      fill(Notifier.loginScreen.passwordField, pass);
      fill(Notifier.loginScreen.confirmField, again);
      press(FIRE);
   }

   static void expectPopup(String text) throws Exception {
      waitFor("\"" + text + "\"", () -> { try { return GameHarness.popupText().contains(text); } catch (Exception e) { return false; } });
      press(FIRE);
      press(MENU); press(FIRE);                         // back to the login form (Menu -> Đăng nhập)
   }

   @Test
   public void registerThenLogIn() throws Exception {
      register("dana", "secret", "secret");
      expectPopup("Đăng ký thành công tài khoản dana");
      press(FIRE);                                      // Đăng nhập with the fields as registered
      waitFor("garden", () -> SkyGardenMidlet.m_myPlayerInfo != null && Notifier.currentScreen == GardenScreen.getInstance());
      assertEquals("dana", SkyGardenMidlet.m_myPlayerInfo.name);
      press(MENU); press(UP); press(FIRE); press(FIRE);  // log out: Menu -> Thoát -> Có
      waitFor("login screen", () -> Notifier.currentScreen == Notifier.loginScreen);
   }

   @Test
   public void refusedForms() throws Exception {
      register("da@na", "secret", "secret");
      expectPopup("Tài khoản không được có ký tự đặt biệt");
      register("erin", "secret", "secreb");
      expectPopup("Mật khẩu không chính xác");
      register("erin", "secret", "");
      expectPopup("Vui lòng nhập đầy đủ thông tin");
   }

   @Test
   public void forgotPasswordAndSmsFailure() throws Exception {
      register("fred", "secret", "secret");
      expectPopup("Đăng ký thành công");
      fill(Notifier.loginScreen.passwordField, "wrong");
      press(FIRE);
      waitFor("refusal", () -> { try { return GameHarness.popupText().contains("Sai mật khẩu"); } catch (Exception e) { return false; } });
      press(FIRE);
      press(MENU); press(DOWN); press(FIRE);            // Menu -> Quên mật khẩu
      press(FIRE);
      waitFor("account details", () -> { try { return GameHarness.popupText().matches("Quên mật khẩu.*fred.*secret.*"); } catch (Exception e) { return false; } });
      press(FIRE);
      Notifier.loginScreen.sendRegisterSms("SG DK", "0000");
      waitFor("unpaid SMS", () -> { try { return GameHarness.popupText().contains("Gửi tin nhắn thất bại"); } catch (Exception e) { return false; } });
      press(FIRE);
   }
}
