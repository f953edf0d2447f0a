package unnamed;

final class VtcSelectAction implements Action
{
    private final CarrierMenuAction owner;
    
    VtcSelectAction(final CarrierMenuAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierMenuAction.getOwner(this.owner))[2].setText("VTC");
    }
}
