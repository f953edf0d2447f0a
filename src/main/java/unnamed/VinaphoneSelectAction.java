package unnamed;

final class VinaphoneSelectAction implements Action
{
    private final CarrierMenuAction owner;
    
    VinaphoneSelectAction(final CarrierMenuAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierMenuAction.getOwner(this.owner))[2].setText("Vinaphone");
    }
}
