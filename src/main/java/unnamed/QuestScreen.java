package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class QuestScreen extends GameScreen {
	
	private static QuestScreen instance;
	
	private MenuItem closeCommand = new MenuItem("Đóng", new CloseAction(this));
	private Vector items;
	private GameScreen previousScreen;
	private int listHeight;
	private int gold;
	private int dina;
	private int experience;
	private Vector bonusItems;
	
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
		previousScreen = main.Notifier.currentScreen;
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
		
		QuestScreen reward = this;
		
		int contentHeight = this.items.size() * 36;
		if (main.Notifier.screenHeight > 160) {
			main.Notifier.scrollController.init(20, menuHeight + 25, reward.panelWidth, 36, reward.panelWidth, contentHeight, reward.panelWidth, reward.listHeight, reward.items.size());
		} else {
			main.Notifier.scrollController.init(20, menuHeight + 25, reward.panelWidth, 36, reward.panelWidth, contentHeight, reward.panelWidth, reward.listHeight - 36, reward.items.size());
		}
	}

	public final void paint(Graphics graphics) {
		try {
			graphics.setClip(0, 0, main.Notifier.screenWidth, main.Notifier.screenHeight);
			previousScreen.paint(graphics);
			OptionMenu.getInstance().drawMenu(graphics);
			
			Graphics g = graphics;
			QuestScreen reward = this;
			
			try {
				Vec2i range = main.Notifier.visibleRange(ScrollController.scrollY, 40, reward.items.size(), 1, reward.panelHeight);
				int y = 36 * range.x;
				g.setClip(reward.panelX, reward.panelY + 25, reward.panelWidth, reward.listHeight);
				if (main.Notifier.screenHeight > 160) {
					g.translate(0, -ScrollController.scrollY + menuHeight + 25);
				} else {
					g.translate(0, -ScrollController.scrollY + menuHeight);
				}
				for (int row = range.x; row < range.y; row++) {
					if (row == reward.selectedIndex) {
						OptionMenu.drawRowHighlight(g, 25, y, main.Notifier.screenWidth - 50, 36);
					}
					QuestObjective slot = (QuestObjective) reward.items.elementAt(row);
					if (main.Notifier.screenWidth < 160) {
						slot.drawBox(g, 0, y, main.Notifier.screenWidth, 36);
					} else {
						slot.drawBox(g, 25, y, main.Notifier.screenWidth - 50, 36);
					}
					y += 36;
				}
				int textY = reward.panelY + 25 + reward.listHeight;
				
				g.translate(-g.getTranslateX(), -g.getTranslateY());
				
				g.setClip(reward.panelX, textY, reward.panelWidth, reward.panelHeight - reward.listHeight);
				if (main.Notifier.screenHeight > 160) {
					textY += 10;
					int textX = reward.panelX + 10;
					g.setColor(10092458);
					g.drawLine(textX, textY - 5, textX + reward.panelWidth - 20, textY - 5);
					TextRenderer.drawText(g, "Phần thưởng", textX, textY, 16711680, 0, 4);
					if (reward.bonusItems.size() > 0) {
						textY += 30;
						textX += 10;
						
						int size = reward.bonusItems.size();
						
						for (int index = 0; index < size; index++) {
							ItemSlot bonus;
							(bonus = (ItemSlot) reward.bonusItems.elementAt(index)).drawAt(g, textX, textY);
							textX += 15;
							String s = new StringBuffer().append(" ").append(bonus.quantity).toString();
							TextRenderer.drawText(g, s, textX, textY, 16711680, 0, 4);
							textX += TextRenderer.font.stringWidth(s) + 20;
						}
					}
					
					int index = reward.panelX + 10;
					textY += 20;
					TextRenderer.drawText(g, new StringBuffer().append("Gold ").append(reward.gold).append(" ").append("Dina").append(" ").append(reward.dina).toString(), index, textY, 16776960, 0, 4);
					textY += 15;
					TextRenderer.drawText(g, new StringBuffer().append("Kinh nghiệm ").append(reward.experience).toString(), index, textY, 16776960, 0, 4);
				} else {
					textY += 5;
					int textX = reward.panelX + 10;
					g.setColor(10092458);
					g.drawLine(textX, textY - 5, textX + reward.panelWidth - 20, textY - 5);
					TextRenderer.drawText(g, "Phần thưởng", textX, textY, 16711680, 0, 4);
					if (reward.bonusItems.size() > 0) {
						textY += 22;
						textX += 10;
						
						int size = reward.bonusItems.size();
						
						for (int index = 0; index < size; index++) {
							ItemSlot bonus;
							(bonus = (ItemSlot) reward.bonusItems.elementAt(index)).drawAt(g, textX, textY);
							textX += 15;
							String s = new StringBuffer().append(" ").append(bonus.quantity).toString();
							TextRenderer.drawText(g, s, textX, textY, 16711680, 0, 4);
							textX += TextRenderer.font.stringWidth(s) + 20;
						}
					}
					
					int index = reward.panelX + 10;
					textY += 12;
					TextRenderer.drawText(g, new StringBuffer().append("Gold ").append(reward.gold).append(" ").append("Dina").append(" ").append(reward.dina).toString(), index, textY, 16776960, 0, 4);
					textY += 12;
					TextRenderer.drawText(g, new StringBuffer().append("Kinh nghiệm ").append(reward.experience).toString(), index, textY, 16776960, 0, 4);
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

	public final void onUpdate() {
		previousScreen.onUpdate();
	}
	
	public final void dispose() {
		centerButton = null;
		rightButton = null;
		leftButton = null;
		main.Notifier.scrollController.stop();
		previousScreen.onEnter();
	}
}
