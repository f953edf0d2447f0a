package unnamed;

final class FptSelectAction implements Action
{
    private final CarrierMenuAction owner;
    
    FptSelectAction(final CarrierMenuAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierMenuAction.getOwner(this.owner))[2].setText("FPT");
    }
}
