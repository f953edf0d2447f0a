package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class GiftAction implements Action {
  private final GiftPanel panel;
  
  GiftAction(GiftPanel paramPanel) {
    this.panel = paramPanel;
  }
  
  public final void run() {
    String str2;
    String str1 = GiftPanel.getInputs(this.panel)[0].getText().toLowerCase();
    if (str1.compareTo(((PlayerData)SkyGardenMidlet.m_myPlayerInfo).playerName.toLowerCase()) == 0) {
      Notifier.show("Bạn không thể tặng quà cho chính mình");
      GiftPanel.getInputs(this.panel)[1].setText("");
      return;
    } 
    if ((str2 = GiftPanel.getInputs(this.panel)[1].getText().trim()).equals("")) {
      Notifier.show("Mời bạn nhập số lượng cần tặng");
      GiftPanel.getInputs(this.panel)[1].setText("");
      return;
    } 
    if (str2.compareTo("") != 0)
      try {
        this.panel.amount = Integer.parseInt(str2);
      } catch (Exception exception) {
        Notifier.show("Số lượng phải là kiểu số nguyên dương");
        GiftPanel.getInputs(this.panel)[1].setText("");
        return;
      }  
    if (this.panel.amount <= 0) {
      Notifier.show("Số lượng tặng phải là số dương");
      GiftPanel.getInputs(this.panel)[1].setText("");
      return;
    } 
    if (this.panel.itemType == 2 || this.panel.itemType == 6) {
      Notifier.show("Vật phẩm này không thể tặng");
      GiftPanel.getInputs(this.panel)[1].setText("");
      return;
    } 
    Notifier.showWait("Xin chờ");
    PacketSender.getInstance().sendNamedTriple(GiftPanel.getInputs(this.panel)[0].getText(), this.panel.itemType, this.panel.itemId, this.panel.amount);
    GiftPanel.getInputs(this.panel)[1].setText("");
    this.panel.refresh();
  }
}
