/*
 * Writes "Vinaphone" into card field 2 of the CardTopUpScreen owned by the CarrierSelectAction.
 */
package unnamed;

final class VinaphoneSelectAction implements Action
{
    private final CarrierSelectAction owner;
    
    VinaphoneSelectAction(final CarrierSelectAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierSelectAction.getOwner(this.owner))[2].setText("Vinaphone");
    }
}
