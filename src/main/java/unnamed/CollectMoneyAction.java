/*
 * For the first selected plot, asks the server to collect its coins if it has any; otherwise
 * floats the text "Hết rồi" over that plot.
 */
package unnamed;

final class CollectMoneyAction implements Action {
	
	private final GardenScreen board;
	
	CollectMoneyAction(GardenScreen board) {
		this.board = board;
	}

	public final void run() {
		if (board.plots[board.selectedSlots[0]].hasCoins()) {
			PacketSender.getInstance().sendCollectCoins(board.ownerId, board.selectedSlots[0]);
		} else {
			int index = board.selectedSlots[0];
			// Plots form a grid six wide: slot 14 maps to column 14 % 6 = 2 and row 14 / 6 = 2.
			int x = board.columnX[index % 6];
			int y = board.rowY[index / 6];
			FloatingText text;
			(text = new FloatingText()).show("Hết rồi", x - 20, y - 20, 16711680, 0);
			board.effects.addElement(text);
		}
	}
}
