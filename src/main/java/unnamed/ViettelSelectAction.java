/*
 * Writes "Viettel" into card field 2 of the CardTopUpScreen owned by the CarrierSelectAction.
 */
package unnamed;

final class ViettelSelectAction implements Action
{
    private final CarrierSelectAction owner;
    
    ViettelSelectAction(final CarrierSelectAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierSelectAction.getOwner(this.owner))[2].setText("Viettel");
    }
}
