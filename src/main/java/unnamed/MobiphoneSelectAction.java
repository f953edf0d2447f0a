package unnamed;

final class MobiphoneSelectAction implements Action
{
    private final CarrierMenuAction owner;
    
    MobiphoneSelectAction(final CarrierMenuAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        CardTopUpScreen.getCardFields(CarrierMenuAction.getOwner(this.owner))[2].setText("Mobiphone");
    }
}
