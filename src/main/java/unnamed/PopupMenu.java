/*
 * Shows a centred message box whose wrapped text sits above an optional choice row. Left and right
 * keys, or taps beside the label, cycle through the items, and each change copies the chosen
 * item's action into the inherited target. Tapping the label runs that action. With no items, the
 * row shows the target's own label, and update finishes by delegating to the base dialog.
 */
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

	/**
	 * Built from ImageBank.instance when the class initialises.
	 */
	private static SpriteAnimation arrowIcon = new SpriteAnimation(ImageBank.instance.shade, 16, 16);
	/**
	 * Alternates between 2 and 0 on each paint that draws the arrows.
	 */
	private int blinkPhase = 2;

	/**
	 * Sizes the box at 15 pixels per wrapped line plus 30, at least 55, centred on screen; 3 lines
	 * give 75. When items is given it must be non-empty, and menuItem must be non-null because the
	 * first item's action is copied into it.
	 */
	public final void open(String message, MenuItem menuItem, Vector items) {
		String text = message;
		PopupMenu popup = this;

		popup.width = main.Notifier.maxPanelWidth;

		popup.lines = TextRenderer.wrap(text, popup.width - 16);

		popup.height = popup.lines.length * 0x000f + 0x001e;

		if(popup.height < 55) {
			popup.height = 55;
		}

		popup.x = main.Notifier.centerX - popup.width / 2;
		popup.y = main.Notifier.middleY - popup.height / 2;

		this.target = null;
		this.target = menuItem;

		this.selectedIndex = 0;

		if(items != null) {
			if(this.items != null) {
				// The previously held vector is emptied before the new one replaces it.
				this.items.removeAllElements();
				this.items = null;
			}
			this.items = items;
			menuItem.action = ((MenuItem)items.elementAt(this.selectedIndex)).action;

		}
		else {
			// Without items, the choice row shows the target's label instead.
			this.items.removeAllElements();
		}

		this.itemCount = this.items.size();

	}

	public final void paint(Graphics g) {
		Graphics graphics = g;
		PopupMenu menu = this;

		OptionMenu.drawFramedRect(graphics, menu.x, menu.y, menu.width, menu.height, 0x00fb8d34, 0x00541c07, 1);

		if(menu.showScrollHint) {
			arrowIcon.drawNextFrame(main.Notifier.centerX - 10, menu.y + menu.height - 0x001e, 3, graphics);
		}

		// The choice row sits 20 pixels above the box bottom, matching the hit row in update.
		int lineY = menu.y + menu.height - 20;

		if(menu.itemCount > 0) {
			MenuItem option = (MenuItem)menu.items.elementAt(menu.selectedIndex);
			TextRenderer.drawText(graphics, option.label, main.Notifier.centerX, lineY, 0x003a001e, 1);

			if(menu.itemCount > 1) {
				int textWidth = TextRenderer.font.stringWidth(option.label);
				OptionMenu.drawArrows(graphics, (main.Notifier.centerX - textWidth / 2) - 0x0f, lineY, textWidth + 0x1e, menu.blinkPhase);
				menu.blinkPhase = 2 - menu.blinkPhase;
			}
		} else if(menu.target != null) {
			TextRenderer.drawText(graphics, ((MenuItem)menu.target).label, main.Notifier.centerX, lineY, 0x003a001e, 1);
		}

		int textY = menu.y + 0x05;

		// Empty wrapped lines are skipped and do not advance textY.
		for(int i = 0, length = menu.lines.length; i < length; i++) {
			if(menu.lines[i].length() > 0) {
				TextRenderer.drawText(graphics, menu.lines[i], main.Notifier.centerX, textY, 0x00ffff00, 0, 1);
				textY += 0x000f;
			}
		}
	}

	/**
	 * Wraps the index in either direction and copies that item's action into target, so running
	 * target runs the current choice.
	 */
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

		if(main.Notifier.keys[4]) {
			main.Notifier.keys[4] = false;
			this.moveSelection(-1);
		}
		else if(main.Notifier.keys[6]) {
			main.Notifier.keys[6] = false;
			this.moveSelection(1);
		}

		if(main.Notifier.pointerReleased) {
			// Width of the confirm hit box: the label width plus 17, centred on screen.
			int confirmW = 0;

			if(this.items != null && this.items.size() > 0) {
				MenuItem option = (MenuItem)this.items.elementAt(this.selectedIndex);
				confirmW = TextRenderer.font.stringWidth(option.label) + 0x11;
			}
			else if(this.target != null) {
				confirmW = TextRenderer.font.stringWidth(((MenuItem)this.target).label) + 0x11;
			}

			int hitY = this.y + this.height - 20;

			// A tap on the label runs the action; taps elsewhere on the row step toward the side
			// tapped.
			if(this.target != null && main.Notifier.isPointerIn(main.Notifier.centerX - confirmW / 2, hitY, confirmW, 20)) {
				this.target.action.run();
			}
			else if(main.Notifier.isPointerIn(this.x, hitY, this.width, 20)) {
				// Tapping left or right of the label cycles through the options
				int pointerOffset = main.Notifier.centerX - main.Notifier.pointerX;

				if(pointerOffset > confirmW / 2) {
					this.moveSelection(-1);
				} else if(pointerOffset < -confirmW / 2) {
					this.moveSelection(1);
				}
			}
		}

		// Input handling in the base dialog runs after the popup's own.
		super.update();
	}
}
