/*
 * Writes "FPT" into card field 2 of the CardTopUpScreen that the owning CarrierSelectAction
 * belongs to.
 */
package unnamed;

final class FptSelectAction implements Action
{
    private final CarrierSelectAction owner;
    
    FptSelectAction(final CarrierSelectAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierSelectAction.getOwner(this.owner))[2].setText("FPT");
    }
}
