package unnamed;

final class FptSelectAction implements Action
{
    private final CarrierSelectAction owner;
    
    FptSelectAction(final CarrierSelectAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        FormScreen.getFields(CarrierSelectAction.getOwner(this.owner))[2].setText("FPT");
    }
}
