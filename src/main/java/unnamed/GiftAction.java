/*
 * Checks the gift form and sends the gift request. The checks run in order: the recipient is not
 * the player (compared ignoring case), the amount is not blank, it parses as an int, it is
 * positive, and the item kind is not 2 or 6. Each failure shows a message, clears the amount field
 * and returns.
 */
package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class GiftAction implements Action {
  private final FriendGiftScreen panel;
  
  GiftAction(FriendGiftScreen giftScreen) {
    this.panel = giftScreen;
  }
  
  public final void run() {
    String amountText;
    String recipientName = FriendGiftScreen.getSlots(this.panel)[0].getText().toLowerCase();
    if (recipientName.compareTo(SkyGardenMidlet.m_myPlayerInfo.name.toLowerCase()) == 0) {
      Notifier.showMessage("Bạn không thể tặng quà cho chính mình");
      FriendGiftScreen.getSlots(this.panel)[1].setText("");
      return;
    } 
    if ((amountText = FriendGiftScreen.getSlots(this.panel)[1].getText().trim()).equals("")) {
      Notifier.showMessage("Mời bạn nhập số lượng cần tặng");
      FriendGiftScreen.getSlots(this.panel)[1].setText("");
      return;
    } 
    if (amountText.compareTo("") != 0)
      try {
        // giftQuantity is written before the sign check: "abc" fails parsing and lands in the
        // catch, while "-3" parses and is then rejected below.
        this.panel.giftQuantity = Integer.parseInt(amountText);
      } catch (Exception exception) {
        Notifier.showMessage("Số lượng phải là kiểu số nguyên dương");
        FriendGiftScreen.getSlots(this.panel)[1].setText("");
        return;
      }  
    if (this.panel.giftQuantity <= 0) {
      Notifier.showMessage("Số lượng tặng phải là số dương");
      FriendGiftScreen.getSlots(this.panel)[1].setText("");
      return;
    } 
    if (this.panel.giftItemKind == 2 || this.panel.giftItemKind == 6) {
      Notifier.showMessage("Vật phẩm này không thể tặng");
      FriendGiftScreen.getSlots(this.panel)[1].setText("");
      return;
    } 
    Notifier.showWaiting("Xin chờ");
    // Sends the name as typed, not the lowercased copy used for the self-check.
    PacketSender.getInstance().sendGift(FriendGiftScreen.getSlots(this.panel)[0].getText(), this.panel.giftItemKind, this.panel.giftItemId, this.panel.giftQuantity);
    FriendGiftScreen.getSlots(this.panel)[1].setText("");
    this.panel.leave();
  }
}
