/*
 * Edits and saves the player's profile through the garden menu, then checks the saved values on
 * the player object and in the reopened form. A second test puts bad values straight into the
 * form's fields and expects the save to be refused. openMenuEntry is also the way other tests
 * reach the garden's menu entries.
 */
package main;

import static main.GameHarness.expectPopup;
import static main.GameHarness.press;
import static main.GameHarness.type;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GardenScreen;
import unnamed.InputField;
import unnamed.ProfileScreen;

/** The profile ("Cá Nhân") edit and save, and its form checks. */
public class ProfileTest {
   static final int FIRE = -5, UP = -1, DOWN = -2, MENU = -6, RIGHT_SOFT = -7;

   /** Opens the n-th entry of the garden's Menu. */
   static void openMenuEntry(int n) throws Exception {
      // Sleeps 500 ms first, then counts n DOWN presses from the top entry, so n is zero-based: 9
      // is Cá Nhân.
      Thread.sleep(500);
      press(MENU);
      for (int i = 0; i < n; i++) press(DOWN);
      press(FIRE);
   }

   /**
    * Reads ProfileScreen's private fields array by reflection; as the tests use it, index 0 is the
    * name, 1 the status, 2 the mobile and 3 the gender.
    */
   static InputField field(int i) throws Exception {
      java.lang.reflect.Field f = ProfileScreen.class.getDeclaredField("fields");
      f.setAccessible(true);
      return ((InputField[]) f.get(ProfileScreen.getInstance()))[i];
   }

   @BeforeClass
   public static void logIn() throws Exception {
      GameHarness.registerAndLogIn("hoa", "matkhau");
   }

   @Test
   public void savedProfileComesBackFromTheServer() throws Exception {
      openMenuEntry(9);                                  // Cá Nhân
      waitFor("profile", () -> Notifier.currentScreen == ProfileScreen.getInstance());
      type("Hoa Mai");
      press(DOWN); type("vui");
      press(DOWN); type("0913");                          // 2, 5 and 8 move or save: the mobile is typed with others
      // RIGHT_SOFT opens the gender choices, and DOWN then FIRE picks the second one, Nữ, which is
      // saved as genderCode 1.
      press(DOWN); press(RIGHT_SOFT); press(DOWN); press(FIRE);   // Giới tính -> Nữ
      press(FIRE);                                       // Cập nhật
      expectPopup("Bạn thực sự muốn thay đổi thông tin cá nhân");
      expectPopup("Thông tin cá nhân của bạn đã được cập nhật");
      assertEquals("Hoa Mai", SkyGardenMidlet.m_myPlayerInfo.profileName);
      assertEquals("vui", SkyGardenMidlet.m_myPlayerInfo.statusText);
      assertEquals("0913", SkyGardenMidlet.m_myPlayerInfo.mobileNumber);
      assertEquals(1, SkyGardenMidlet.m_myPlayerInfo.genderCode);
      openMenuEntry(9);                                  // reopened: shows what was saved, and nothing changed
      assertEquals("Hoa Mai", field(0).getText());
      assertEquals("Nữ", field(3).getText());
      // Saving again with nothing edited must bring the no-change popup.
      press(FIRE);
      expectPopup("Không có thông tin nào thay đổi");
      press(MENU);                                       // Đóng
   }

   @Test
   public void formChecksStopTheSave() throws Exception {
      openMenuEntry(9);
      waitFor("profile", () -> Notifier.currentScreen == ProfileScreen.getInstance());
      String mobile = field(2).getText(), status = field(1).getText();
      field(2).setText("091300000000");                  // 12 digits
      press(FIRE);
      expectPopup("Số mobile không hợp lệ");
      // Each bad value is put back before the next check, so the second save is stopped only by
      // the 257-character status, one past the 256 limit.
      field(2).setText(mobile);
      StringBuffer longStatus = new StringBuffer();
      for (int i = 0; i < 257; i++) longStatus.append('x');
      field(1).setText(longStatus.toString());
      press(FIRE);
      expectPopup("Dòng trạng thái không dài quá 256 kí tự");
      field(1).setText(status);
      press(MENU);
      waitFor("garden", () -> Notifier.currentScreen == GardenScreen.getInstance());
   }
}
