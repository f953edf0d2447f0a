/*
 * Switches the board to tab 1 with no left button and the close menu on the right, but only when
 * the board has more than one row; otherwise it does nothing.
 */
package unnamed;

final class DecorateAction implements Action {
	
	private final BoardMenuAction owner;
	
	DecorateAction(BoardMenuAction owner) {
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
