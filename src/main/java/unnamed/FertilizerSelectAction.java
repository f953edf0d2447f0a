package unnamed;

final class FertilizerSelectAction implements Action
{
    private final ShopPurchaseAction owner;
    private final IconDrawable fertilizer;
    
    FertilizerSelectAction(final ShopPurchaseAction owner, final IconDrawable fertilizer) {
        this.owner = owner;
        this.fertilizer = fertilizer;
    }
    
    public final void run() {
        PacketSender.getInstance().sendShortPairF(ShopPurchaseAction.getOwner(this.owner).selectedIndex[0], this.fertilizer.itemId);
    }
}
