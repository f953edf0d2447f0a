package unnamed;

final class DigTreeAction implements Action {

    private final GardenScreen owner;

    DigTreeAction(GardenScreen screen) {
        owner = screen;
    }

    public final void run() {
        FishingSpot pump = owner.plots[owner.selectedIndex[0]];
        if (pump.bait.animalId != -1 && pump.bait.ready) {
            boolean foundBird = false;
            int birdSize = owner.pets.size();
            for (int birdIndex = 0; birdIndex < birdSize; birdIndex++) {
                BouncingSprite bird = (BouncingSprite) owner.pets.elementAt(birdIndex);
                if (pump.bait.animalId == bird.cellY) {
                    foundBird = true;
                    break;
                }
            }
            if (foundBird) {
                PacketSender.getInstance().sendIntShortAlt(owner.ownerId, owner.selectedIndex[0]);
            } else {
                Main.notifier.show("Không có chim thích hợp để bắt sâu, vui lòng mua tại cửa hàng",
                        new OpenShopAction(this));
            }
        } else {
            Main.notifier.show("Cây không có sâu");
        }
    }

    static GardenScreen ownerOf(DigTreeAction action) {
        return action.owner;
    }
}
