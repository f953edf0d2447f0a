/*
 * Shows a quest as a panel over the screen that was current when it opened: a scrollable list of
 * objective rows, then a reward area with bonus items, gold, dina and experience. open sets the
 * buttons, swaps in the item vectors, sizes the panel and list and initialises the shared scroll
 * controller. paint draws the previous screen first and then the panel. dispose clears the
 * buttons, stops scrolling and re-enters the previous screen. The instance is created once and
 * reused, so open must run before paint or onUpdate, which both use previousScreen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class QuestScreen extends GameScreen {
	
	private static QuestScreen instance;
	
	private MenuItem closeCommand = new MenuItem("Đóng", new CloseAction(this));
	/**
	 * Objective rows, each cast to QuestObjective when painted; replaced on each open.
	 */
	private Vector items;
	private GameScreen previousScreen;
	/**
	 * Pixel height of the visible list window: 36 per row, capped so the reward area keeps room.
	 */
	private int listHeight;
	private int gold;
	private int dina;
	private int experience;
	/**
	 * ItemSlot rewards drawn in a row under the list.
	 */
	private Vector bonusItems;
	
	/**
	 * Created on the first call and reused afterwards, so fields keep their last values between
	 * quests.
	 */
	public static QuestScreen getInstance() {
		if (instance == null) {
			instance = new QuestScreen();
		}
		return instance;
	}
	
	public final void open(String title, Vector items, Vector bonusItems, int gold, int dina, int experience, MenuItem leftCommand, MenuItem centerCommand) {
		selectedIndex = 0;
		leftButton = leftCommand;
		rightButton = closeCommand;
		centerButton = centerCommand;
		// Kept so that paint and onUpdate can draw and tick the underlying screen, and dispose can
		// return to it.
		previousScreen = main.Notifier.currentScreen;
		// The previous vector is emptied before the new one is stored, so callers must pass a
		// fresh vector rather than the one given last time.
		if (this.items != null) {
			this.items.removeAllElements();
			this.items = null;
		}
		this.items = items;
		
		this.gold = gold;
		this.dina = dina;
		this.experience = experience;
		
		if (this.bonusItems != null) {
			this.bonusItems.removeAllElements();
			this.bonusItems = null;
		}
		this.bonusItems = bonusItems;
		
		// Screens narrower than 160 pixels use the whole screen. Wider ones get a centred panel 40
		// pixels smaller each way; for example, 240x320 gives a 200x280 panel at (20,20).
		if (main.Notifier.screenWidth < 160) {
			panelX = 0;
			panelY = 0;
			panelWidth = main.Notifier.screenWidth;
			panelHeight = main.Notifier.screenHeight;
		} else {
			panelWidth = main.Notifier.screenWidth - 40;
			panelHeight = main.Notifier.screenHeight - 40;
			panelX = main.Notifier.screenWidth - panelWidth >> 1;
			panelY = main.Notifier.screenHeight - panelHeight >> 1;
		}
		// Rows are 36 pixels high, and the list is capped at the panel height minus 120, or minus
		// 110 on screens 160 pixels high or less. For example, 8 rows on a 280-high panel want 288
		// and get 160.
		listHeight = items.size() * 36;
		if (listHeight > panelHeight - 120) {
			if (main.Notifier.screenHeight > 160) {
				listHeight = panelHeight - 120;
			} else {
				listHeight = panelHeight - 110;
			}
		}
		OptionMenu.getInstance().setup(title, "", panelWidth, panelHeight, 1);
		super.onEnter();
		
		QuestScreen questScreen = this;
		
		int contentHeight = this.items.size() * 36;
		// On short screens the scroll viewport is one row shorter than listHeight.
		if (main.Notifier.screenHeight > 160) {
			main.Notifier.scrollController.init(20, menuHeight + 25, questScreen.panelWidth, 36, questScreen.panelWidth, contentHeight, questScreen.panelWidth, questScreen.listHeight, questScreen.items.size());
		} else {
			main.Notifier.scrollController.init(20, menuHeight + 25, questScreen.panelWidth, 36, questScreen.panelWidth, contentHeight, questScreen.panelWidth, questScreen.listHeight - 36, questScreen.items.size());
		}
	}

	public final void paint(Graphics graphics) {
		try {
			graphics.setClip(0, 0, main.Notifier.screenWidth, main.Notifier.screenHeight);
			previousScreen.paint(graphics);
			OptionMenu.getInstance().drawMenu(graphics);
			
			Graphics g = graphics;
			QuestScreen questScreen = this;
			
			try {
				// Only rows in the visible range are drawn, and y starts at the first visible
				// row's offset, 36 pixels per row.
				Vec2i range = main.Notifier.visibleRange(ScrollController.scrollY, 40, questScreen.items.size(), 1, questScreen.panelHeight);
				int y = 36 * range.x;
				// Clips to the list window, then shifts drawing up by the scroll offset and down
				// past the menu header; short screens skip the extra 25 pixels.
				g.setClip(questScreen.panelX, questScreen.panelY + 25, questScreen.panelWidth, questScreen.listHeight);
				if (main.Notifier.screenHeight > 160) {
					g.translate(0, -ScrollController.scrollY + menuHeight + 25);
				} else {
					g.translate(0, -ScrollController.scrollY + menuHeight);
				}
				for (int row = range.x; row < range.y; row++) {
					if (row == questScreen.selectedIndex) {
						OptionMenu.drawRowHighlight(g, 25, y, main.Notifier.screenWidth - 50, 36);
					}
					QuestObjective objective = (QuestObjective) questScreen.items.elementAt(row);
					if (main.Notifier.screenWidth < 160) {
						objective.drawBox(g, 0, y, main.Notifier.screenWidth, 36);
					} else {
						objective.drawBox(g, 25, y, main.Notifier.screenWidth - 50, 36);
					}
					y += 36;
				}
				int textY = questScreen.panelY + 25 + questScreen.listHeight;
				
				// Undoes all translation so the reward area is drawn in screen coordinates.
				g.translate(-g.getTranslateX(), -g.getTranslateY());
				
				// The reward area starts right under the list window and fills the rest of the
				// panel.
				g.setClip(questScreen.panelX, textY, questScreen.panelWidth, questScreen.panelHeight - questScreen.listHeight);
				// Tall screens use wider spacing (10, 30, 20, 15) than short ones (5, 22, 12, 12);
				// otherwise both branches draw the same things.
				if (main.Notifier.screenHeight > 160) {
					textY += 10;
					int textX = questScreen.panelX + 10;
					g.setColor(10092458);
					g.drawLine(textX, textY - 5, textX + questScreen.panelWidth - 20, textY - 5);
					TextRenderer.drawText(g, "Phần thưởng", textX, textY, 16711680, 0, 4);
					if (questScreen.bonusItems.size() > 0) {
						textY += 30;
						textX += 10;
						
						int size = questScreen.bonusItems.size();
						
						// Each bonus gets its icon and then a label with a space and its quantity;
						// the next bonus starts 20 pixels after that label.
						for (int index = 0; index < size; index++) {
							ItemSlot bonus;
							(bonus = (ItemSlot) questScreen.bonusItems.elementAt(index)).drawAt(g, textX, textY);
							textX += 15;
							String countText = new StringBuffer().append(" ").append(bonus.quantity).toString();
							TextRenderer.drawText(g, countText, textX, textY, 16711680, 0, 4);
							textX += TextRenderer.font.stringWidth(countText) + 20;
						}
					}
					
					int lineX = questScreen.panelX + 10;
					textY += 20;
					TextRenderer.drawText(g, new StringBuffer().append("Gold ").append(questScreen.gold).append(" ").append("Dina").append(" ").append(questScreen.dina).toString(), lineX, textY, 16776960, 0, 4);
					textY += 15;
					TextRenderer.drawText(g, new StringBuffer().append("Kinh nghiệm ").append(questScreen.experience).toString(), lineX, textY, 16776960, 0, 4);
				} else {
					textY += 5;
					int textX = questScreen.panelX + 10;
					g.setColor(10092458);
					g.drawLine(textX, textY - 5, textX + questScreen.panelWidth - 20, textY - 5);
					TextRenderer.drawText(g, "Phần thưởng", textX, textY, 16711680, 0, 4);
					if (questScreen.bonusItems.size() > 0) {
						textY += 22;
						textX += 10;
						
						int size = questScreen.bonusItems.size();
						
						for (int index = 0; index < size; index++) {
							ItemSlot bonus;
							(bonus = (ItemSlot) questScreen.bonusItems.elementAt(index)).drawAt(g, textX, textY);
							textX += 15;
							String countText = new StringBuffer().append(" ").append(bonus.quantity).toString();
							TextRenderer.drawText(g, countText, textX, textY, 16711680, 0, 4);
							textX += TextRenderer.font.stringWidth(countText) + 20;
						}
					}
					
					int lineX = questScreen.panelX + 10;
					textY += 12;
					TextRenderer.drawText(g, new StringBuffer().append("Gold ").append(questScreen.gold).append(" ").append("Dina").append(" ").append(questScreen.dina).toString(), lineX, textY, 16776960, 0, 4);
					textY += 12;
					TextRenderer.drawText(g, new StringBuffer().append("Kinh nghiệm ").append(questScreen.experience).toString(), lineX, textY, 16776960, 0, 4);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.paint(graphics);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void handleInput() {
		super.handleInput();
	}

	/**
	 * Ticks the underlying screen so it keeps updating behind the panel.
	 */
	public final void onUpdate() {
		previousScreen.onUpdate();
	}
	
	/**
	 * Clears all three buttons, stops the shared scroll controller and re-enters the previous
	 * screen; previousScreen itself stays set.
	 */
	public final void dispose() {
		centerButton = null;
		rightButton = null;
		leftButton = null;
		main.Notifier.scrollController.stop();
		previousScreen.onEnter();
	}
}
