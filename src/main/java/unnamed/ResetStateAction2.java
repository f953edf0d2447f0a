package unnamed;

final class ResetStateAction2 implements Action {
	
	private final BoardMenuAction owner;
	
	ResetStateAction2(BoardMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		if (BoardMenuAction.getBoard(this.owner).quantity > 1) {
			BoardMenuAction.getBoard(this.owner).state = 1;
			BoardMenuAction.getBoard(this.owner).cachedMenu = null;
			BoardMenuAction.getBoard(this.owner).menu = GardenScreen.getCloseMenu(BoardMenuAction.getBoard(this.owner));
		}
	}
}
