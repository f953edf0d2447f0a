/*
 * Reads the five profile fields, checks for changes and length limits, and asks the user to
 * confirm before SendProfileAction takes the trimmed values.
 */
package unnamed;

import main.Notifier;

final class SaveProfileAction implements Action {
   private final ProfileScreen screen;

   SaveProfileAction(ProfileScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      String name = ProfileScreen.getFields(this.screen)[0].getText().trim();
      String status = ProfileScreen.getFields(this.screen)[1].getText().trim();
      String mobile = ProfileScreen.getFields(this.screen)[2].getText().trim();
      // Gender and friend-request policy are taken from the field text and coded 1 or 0.
      boolean female = "Nữ".equals(ProfileScreen.getFields(this.screen)[3].getText().trim());
      boolean declined = "Không Đồng ý".equals(ProfileScreen.getFields(this.screen)[4].getText().trim());
      // Only if all five values match the stored player is the "nothing changed" message shown.
      if(ProfileScreen.getPlayer(this.screen).profileName.equals(name) && ProfileScreen.getPlayer(this.screen).statusText.equals(status) && ProfileScreen.getPlayer(this.screen).mobileNumber.equals(mobile) && ProfileScreen.getPlayer(this.screen).genderCode == (female?1:0) && ProfileScreen.getPlayer(this.screen).friendRequestPolicy == (declined?1:0)) {
         Notifier.showMessage("Không có thông tin nào thay đổi");
      } else if(name.length() > 128) {
         Notifier.showMessage("Tên không dài quá 128 kí tự");
      } else if(mobile.length() > 11) {
         Notifier.showMessage("Số mobile không hợp lệ");
      } else if(status.length() > 256) {
         Notifier.showMessage("Dòng trạng thái không dài quá 256 kí tự");
      } else {
         Notifier.showConfirm("Bạn thực sự muốn thay đổi thông tin cá nhân", new SendProfileAction(this, name, status, mobile, female?1:0, declined?1:0));
      }
   }

   static ProfileScreen getScreen(SaveProfileAction action) {
      return action.screen;
   }
}
