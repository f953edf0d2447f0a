/*
 * Menu action that enters the lottery screen's shared instance.
 */
package unnamed;

final class OpenLotteryAction implements Action {
	
	OpenLotteryAction(BoardMenuAction board) {
		
	}

	public final void run() {
		LotteryScreen.getInstance().onEnter();
	}
}
