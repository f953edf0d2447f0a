/*
 * Drives the change-password form through the garden menu, then logs out and back in to show the
 * new password is the one that logs in. Both tests share the account logged in once for the class.
 * formChecks reads the current password from the login form, so it holds whichever test runs
 * first.
 */
package main;

import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static main.GameHarness.expectPopup;
import static main.ProfileTest.openMenuEntry;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AccountScreen;
import unnamed.NoticeScreen;
import unnamed.GardenScreen;

/** Change password ("Đổi mật khẩu"), then log in with the new one; its form checks. */
public class PasswordTest {
   static final int FIRE = -5, UP = -1, DOWN = -2, MENU = -6;

   @BeforeClass
   public static void logIn() throws Exception {
      GameHarness.registerAndLogIn("lan", "cucai");
   }

   /**
    * Types the three rows in order (old, new, repeat), moving down between them, then saves with
    * FIRE.
    */
   static void fillAndSave(String old, String fresh, String again) throws Exception {
      openMenuEntry(10);                                 // Đổi mật khẩu
      waitFor("password form", () -> Notifier.currentScreen == AccountScreen.getInstance());
      type(old); press(DOWN); type(fresh); press(DOWN); type(again);
      press(FIRE);
   }

   @Test
   public void newPasswordLogsIn() throws Exception {
      fillAndSave("cucai", "hoahong", "hoahong");
      expectPopup("Bạn chắc chắn muốn thay đổi mật khẩu");
      waitFor("server answer", () -> Notifier.currentScreen == NoticeScreen.getInstance());
      press(MENU);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
      press(MENU); press(UP); press(FIRE);               // Thoát
      expectPopup("thoát");
      waitFor("login screen", () -> Notifier.currentScreen == Notifier.loginScreen && Notifier.popup == null);
      // Cleared so the wait below can only pass on a fresh login, not on the old player object.
      SkyGardenMidlet.m_myPlayerInfo = null;
      Notifier.loginScreen.passwordField.setText("hoahong");
      press(FIRE);
      waitFor("garden", () -> SkyGardenMidlet.m_myPlayerInfo != null && Notifier.currentScreen == GardenScreen.getInstance());
      assertEquals("lan", SkyGardenMidlet.m_myPlayerInfo.name);
   }

   @Test
   public void formChecks() throws Exception {
      String pass = Notifier.loginScreen.passwordField.getText();
      // Each save breaks one rule only: "abc" has 3 characters against the more-than-5 rule, the
      // next differs only in the old password, and the last only in the repeat.
      fillAndSave(pass, "abc", "abc");
      expectPopup("Mật khẩu phải nhiều hơn 5 kí tự");
      press(MENU);
      fillAndSave("sai" + pass, "cucaixanh", "cucaixanh");
      expectPopup("Mật khẩu cũ không chính xác");
      press(MENU);
      fillAndSave(pass, "cucaixanh", "cucaido");
      expectPopup("Mật khẩu nhập lại không khớp");
      press(MENU);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }
}
