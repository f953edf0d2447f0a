/*
 * Writes "Mobiphone" into card field 2 of the CardTopUpScreen owned by the CarrierSelectAction.
 */
package unnamed;

final class MobiphoneSelectAction implements Action
{
    private final CarrierSelectAction owner;
    
    MobiphoneSelectAction(final CarrierSelectAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierSelectAction.getOwner(this.owner))[2].setText("Mobiphone");
    }
}
