package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PopupMenu extends BaseDialog {

	private String[] lines;
	private Vector items = new Vector();

	private int selectedIndex = 0;

	private int width, height;
	private int x, y;
	public boolean showScrollHint = false;
	private int itemCount = 0;

	private static SpriteAnimation arrowIcon = new SpriteAnimation(GameImages.instance.shade, 16, 16);
	private int blinkPhase = 2;

	public final void open(String message, MenuItem menuItem, Vector items) {
		String text = message;
		PopupMenu popup = this;

		popup.width = main.canvas.dialogWidth;

		popup.lines = GameFont.regular.splitLines(text, popup.width - 16);

		popup.height = popup.lines.length * 0x000f + 0x001e;

		if(popup.height < 55) {
			popup.height = 55;
		}

		popup.x = main.canvas.halfWidth - popup.width / 2;
		popup.y = main.canvas.halfHeight - popup.height / 2;

		this.target = null;
		this.target = menuItem;

		this.selectedIndex = 0;

		if(items != null) {
			if(this.items != null) {
				this.items.removeAllElements();
				this.items = null;
			}
			this.items = items;
			menuItem.action = ((MenuItem)items.elementAt(this.selectedIndex)).action;

		}
		else {
			this.items.removeAllElements();
		}

		this.itemCount = this.items.size();

	}

	public final void paint(Graphics g) {
		Graphics graphics = g;
		PopupMenu menu = this;

		DrawUtil.drawBox(graphics, menu.x, menu.y, menu.width, menu.height, 0x00fb8d34, 0x00541c07, 1);

		if(menu.showScrollHint) {
			arrowIcon.drawNextFrame(main.canvas.halfWidth - 10, menu.y + menu.height - 0x001e, 3, graphics);
		}

		int lineY = menu.y + menu.height - 20;

		if(menu.itemCount > 0) {
			MenuItem option = (MenuItem)menu.items.elementAt(menu.selectedIndex);
			GameFont.drawString(graphics, option.label, main.canvas.halfWidth, lineY, 0x003a001e, 1);

			if(menu.itemCount > 1) {
				int textWidth = GameFont.regular.getWidth(option.label);
				DrawUtil.drawArrows(graphics, (main.canvas.halfWidth - textWidth / 2) - 0x0f, lineY, textWidth + 0x1e, menu.blinkPhase);
				menu.blinkPhase = 2 - menu.blinkPhase;
			}
		} else if(menu.target != null) {
			GameFont.drawString(graphics, ((MenuItem)menu.target).label, main.canvas.halfWidth, lineY, 0x003a001e, 1);
		}

		int textY = menu.y + 0x05;

		for(int i = 0, length = menu.lines.length; i < length; i++) {
			if(menu.lines[i].length() > 0) {
				GameFont.drawOutlined(graphics, menu.lines[i], main.canvas.halfWidth, textY, 0x00ffff00, 0, 1);
				textY += 0x000f;
			}
		}
	}

	private void moveSelection(int dir) {
		if(this.itemCount > 0) {
			this.selectedIndex += dir;

			if(this.selectedIndex < 0) {
				this.selectedIndex = this.itemCount - 1;
			}

			if(this.selectedIndex >= this.itemCount) {
				this.selectedIndex = 0;
			}

			MenuItem option = (MenuItem)this.items.elementAt(this.selectedIndex);
			this.target.action = option.action;

		}
	}

	public final void update() {

		if(main.canvas.keys[4]) {
			main.canvas.keys[4] = false;
			this.moveSelection(-1);
		}
		else if(main.canvas.keys[6]) {
			main.canvas.keys[6] = false;
			this.moveSelection(1);
		}

		if(main.canvas.pointerReleased) {
			int confirmW = 0;

			if(this.items != null && this.items.size() > 0) {
				MenuItem option = (MenuItem)this.items.elementAt(this.selectedIndex);
				confirmW = GameFont.regular.getWidth(option.label) + 0x11;
			}
			else if(this.target != null) {
				confirmW = GameFont.regular.getWidth(((MenuItem)this.target).label) + 0x11;
			}

			int hitY = this.y + this.height - 20;

			if(this.target != null && main.canvas.isPointerIn(main.canvas.halfWidth - confirmW / 2, hitY, confirmW, 20)) {
				this.target.action.run();
			}
			else if(main.canvas.isPointerIn(this.x, hitY, this.width, 20)) {
				// Tapping left or right of the label cycles through the options
				int targetScale = main.canvas.halfWidth - main.canvas.pointerX;

				if(targetScale > confirmW / 2) {
					this.moveSelection(-1);
				} else if(targetScale < -confirmW / 2) {
					this.moveSelection(1);
				}
			}
		}

		super.update();
	}
}
