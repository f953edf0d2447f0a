package unnamed;

final class RefreshShopAction implements Action {
	
	RefreshShopAction(BoardMenuAction board) {
		
	}

	public final void run() {
		LotteryScreen.getInstance().onEnter();
	}
}
