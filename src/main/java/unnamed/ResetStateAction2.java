package unnamed;

final class ResetStateAction2 implements Action {
	
	private final BoardMenuAction owner;
	
	ResetStateAction2(BoardMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		if (BoardMenuAction.getBoard(this.owner).rowCount > 1) {
			BoardMenuAction.getBoard(this.owner).tabIndex = 1;
			BoardMenuAction.getBoard(this.owner).leftButton = null;
			BoardMenuAction.getBoard(this.owner).rightButton = GardenScreen.getCloseMenu(BoardMenuAction.getBoard(this.owner));
		}
	}
}
