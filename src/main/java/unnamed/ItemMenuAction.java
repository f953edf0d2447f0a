package unnamed;

import java.util.Vector;

final class ItemMenuAction implements Action {
	
	private final GameScreen2 owner;
	
	ItemMenuAction(GameScreen2 owner) {
		this.owner = owner;
	}

	public final void run() {
		Vector list;
		
		(list = new Vector()).addElement(new MenuItem("Tặng bạn bè", new UseItemAction(this)));
		list.addElement(new MenuItem("Bán vật phẩm", new SellAction2(this)));
		list.addElement(new MenuItem("Đóng", new CloseItemMenuAction(this)));
		main.Notifier.popupMenu.showList(list, 1);
	}

	static GameScreen2 getOwner(ItemMenuAction action) {
		return action.owner;
	}
}
