package unnamed;

final class ViettelSelectAction implements Action
{
    private final CarrierMenuAction owner;
    
    ViettelSelectAction(final CarrierMenuAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierMenuAction.getOwner(this.owner))[2].setText("Viettel");
    }
}
