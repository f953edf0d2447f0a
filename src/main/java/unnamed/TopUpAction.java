/*
 * Checks the card top-up form and asks for confirmation before handing the carrier code and serial
 * to ApplyTradeAction.
 */
package unnamed;

import main.Notifier;

final class TopUpAction implements Action
{
   /**
    * An entry's position in this array is the carrier code that gets passed on.
    */
   private static final String[] carriers =
   { "Mobiphone", "Vinaphone", "Viettel", "VTC", "FPT" };

   private final CardTopUpScreen owner;

   TopUpAction(CardTopUpScreen cardtopupscreen)
   {
      super();
      owner = cardtopupscreen;
   }

   public final void run()
   {
      // Card code and serial are trimmed, so input made only of spaces counts as empty; the
      // carrier text is not trimmed.
      String code = CardTopUpScreen.getCardFields(owner)[0].getText().trim();
      String serial = CardTopUpScreen.getCardFields(owner)[1].getText().trim();
      String carrier = CardTopUpScreen.getCardFields(owner)[2].getText();
      if (code.length() == 0)
      {
         Notifier.showMessage("Mời bạn nhập mã số thẻ");
         return;
      }
      if (serial.length() == 0)
      {
         Notifier.showMessage("Mời bạn nhập số series");
         return;
      }
      // The carrier text must match an entry exactly; for example "Viettel" gives 2, and text that
      // matches no entry keeps code 0.
      int carrierCode = 0;
      for (int i = 0; i < carriers.length; i++)
         if (carriers[i].equals(carrier))
            carrierCode = i;
      Notifier.showConfirm("Bạn có muốn nạp thẻ " + carrier + " không?", new ApplyTradeAction(this, carrierCode, serial));
   }

   static CardTopUpScreen getTopUp(TopUpAction action)
   {
      return action.owner;
   }
}
