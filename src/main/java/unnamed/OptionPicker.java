/*
 * Shows a chooser in one of two layouts: a horizontal strip of fixed-width icon cells opened by
 * show, or a vertical text list opened by showList, with a separate static five-by-six icon grid
 * driven by updateGrid and paintGrid. Each frame, update reads keys and pointer state from
 * main.Notifier, animate eases the scroll offsets, the slide-in and the list's rise, and paint
 * draws the current state. The iconStrip flag decides which branch all three take. Confirming
 * clears the shared menuOpen flag and runs the chosen MenuItem's action, and scroll targets are
 * clamped against maxOffsetX or maxOffsetY, which are computed when the picker opens.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class OptionPicker {

	/**
	 * Shared by every picker: show and showList set it, and it is cleared on confirm, on the
	 * cancel key or on any of the three bottom buttons.
	 */
	public static boolean menuOpen;
	/**
	 * Vector of MenuItem. When a new vector is shown, the previously held one is emptied with
	 * removeAllElements, so passing the same vector again would leave the picker with zero
	 * entries.
	 */
	private Vector options;
	/**
	 * Index into options, kept in 0..count-1 by wrapping for keys and clamping for taps.
	 */
	private int selected;

	/**
	 * In strip mode anchorX is the strip's centre; in list mode it is the panel's left edge.
	 * anchorY is the panel top that listY slides toward.
	 */
	private int anchorX, anchorY;
	/**
	 * Fixed at 32 for the strip; in the list it is the widest label plus 10, but never below 100.
	 */
	private int itemWidth;
	/**
	 * One menuHeight per entry, capped at five rows, plus 4 pixels of padding.
	 */
	private int contentHeight;
	/**
	 * Current top of the list; it starts one row above the screen bottom and animate moves it up
	 * to anchorY.
	 */
	private int listY;

	/**
	 * Per axis, offset is eased toward target by animate, velocity carries the sub-pixel remainder
	 * in sixteenths, and max is the upper scroll bound (the lower one is 0).
	 */
	private int targetOffsetX, offsetX, velocityX, accelX, maxOffsetX;
	private int targetOffsetY, offsetY, velocityY, accelY, maxOffsetY;

	/**
	 * Horizontal slide-in shift applied in paint; it starts at screenHeight and animate halves it
	 * each frame until it reaches 0.
	 */
	private int slideX;

	private int count = 0;

	/**
	 * Pitch in pixels between grid cells, wider than the 18-pixel icons so each icon has a margin.
	 */
	private int cellSize = 24;

	/**
	 * Pointer travel since the press, multiplied by a scale for long contents; 0 on release means
	 * the gesture was a tap.
	 */
	private int dragDelta = 0;
	/**
	 * updateGrid keeps selectedSmiley equal to gridRow * 5 + gridCol across all four key
	 * directions.
	 */
	private static int gridRow = 0;
	private static int gridCol;
	private static int gridCellWidth = 18;
	private static int gridCellHeight = 18;
	/**
	 * Vertical sheet of 18x18 icons; icon k sits at y = k * 18.
	 */
	public static Image smileyImage;
	public boolean iconStrip = false;
	public static int selectedSmiley;
	public static boolean smileyGridOpen;

	static {
		// Runs once when the class initialises, so ImageBank.instance must already exist by then.
		if (smileyImage == null) {
			smileyImage = ImageBank.instance.smileySheet;
		}
	}

	/**
	 * Opens the strip layout centred on anchorX. The previous selection is kept if it is still in
	 * range. maxOffsetX is the strip width plus 20, minus half the screen and minus 3, 4 or 6
	 * cells by screen width. For example, with a width of 240, a centerX of 120 and 10 items, it
	 * is 320 + 20 - 120 - 128 = 92.
	 */
	public final void show(Vector options, int anchorX, int anchorY, int index) {
		this.slideX = main.Notifier.screenHeight;
		this.iconStrip = true;
		menuOpen = true;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.itemWidth = 32;

		if(this.options != null) {
			this.options.removeAllElements();
			this.options = null;
		}

		this.options = options;
		this.count = this.options.size();

		if(this.selected >= this.count) {
			this.selected = 0;
		}

		if(main.Notifier.screenWidth < 200) {
			this.maxOffsetX = this.count * this.itemWidth + 20 - main.Notifier.centerX - 3 * this.itemWidth;
		}
		else if(main.Notifier.screenWidth < 300) {
			this.maxOffsetX = this.count * this.itemWidth + 20 - main.Notifier.centerX - 4 * this.itemWidth;
		}
		else {
			this.maxOffsetX = this.count * this.itemWidth + 20 - main.Notifier.centerX - 6 * this.itemWidth;
		}

		// A short strip gives a negative value; clamping to 0 disables scrolling.
		if(this.maxOffsetX < 0) {
			this.maxOffsetX = 0;
		}
	}

	/**
	 * Opens the text list. alignMode 0 puts it at the left edge, 1 at the right, and any other
	 * value centres it. With 8 entries and a menuHeight of 20, contentHeight is capped at 5 * 20 +
	 * 4 = 104 and maxOffsetY is 160 - 100 = 60.
	 */
	public final void showList(Vector options, int alignMode) {
		this.slideX = main.Notifier.screenHeight;

		if(this.options != null) {
			this.options.removeAllElements();
			this.options = null;
		}

		this.options = options;

		this.count = this.options.size();
		this.contentHeight = 0;
		this.itemWidth = 0;

		for(int i = 0; i < this.count; i++) {
			MenuItem option = (MenuItem)this.options.elementAt(i);

			int optionWidth;

			// Measures each label with the shared font to find the widest.
			if((optionWidth = TextRenderer.font.stringWidth(option.label)) > this.itemWidth) {
				this.itemWidth = optionWidth;
			}

			this.contentHeight += GameScreen.menuHeight;
		}

		this.itemWidth += 10;

		if(this.itemWidth < 100) {
			this.itemWidth = 100;
		}

		this.contentHeight += 4;

		if(alignMode == 0) {
			this.anchorX = 2;
		}
		else if(alignMode == 1) {
			this.anchorX = main.Notifier.screenWidth - this.itemWidth - 2;
		}
		else {
			this.anchorX = main.Notifier.centerX - (this.itemWidth >> 1);
		}

		// At most five rows are visible; longer lists scroll within this height.
		if(this.count > 5) {
			this.contentHeight = GameScreen.menuHeight * 5 + 4;
		}

		// The list rests just above the bottom bar; on screens under 200 pixels tall it sits 10
		// pixels lower.
		this.anchorY = main.Notifier.screenHeight - main.Notifier.bottomMargin - this.contentHeight;

		if(main.Notifier.screenHeight < 200) {
			this.anchorY += 10;
		}

		// Starts low so animate can raise it to anchorY.
		this.listY = main.Notifier.screenHeight - GameScreen.menuHeight;

		menuOpen = true;
		this.iconStrip = false;

		this.selected = 0;
		this.maxOffsetY = this.count * GameScreen.menuHeight - GameScreen.menuHeight * 5;

		if(this.maxOffsetY < 0) {
			this.maxOffsetY = 0;
		}

		this.targetOffsetY = 0;
		this.offsetY = 0;
	}

	/**
	 * Handles one frame of input for whichever layout is open, then handles the confirm and cancel
	 * keys and the three bottom buttons for both layouts.
	 */
	public final void update() {

		if(this.iconStrip) {
			OptionPicker picker = this;

			boolean didMove = false;

			// Each key flag is cleared when read, so a held key moves the selection only once per
			// press.
			if(main.Notifier.keys[4]) {
				main.Notifier.keys[4] = false;
				picker.selected--;

				if(picker.selected < 0) {
					picker.selected = picker.count - 1;
				}

				didMove = true;
			}
			else if(main.Notifier.keys[6]) {
				main.Notifier.keys[6] = false;
				picker.selected++;

				if(picker.selected >= picker.count) {
					picker.selected = 0;
				}

				didMove = true;
			}

			if(main.Notifier.pointerDragged) {
				// The hit box covers the unscrolled strip width centred on anchorX, from anchorY
				// down itemWidth + 9 pixels.
				if(main.Notifier.isPointerIn(picker.anchorX - picker.itemWidth * picker.count / 2, picker.anchorY, picker.itemWidth * picker.count, picker.itemWidth + 9)) {
					picker.dragDelta = main.Notifier.pressX - main.Notifier.pointerX;

					// Parsed as (size * itemWidth / screenWidth) << 1. With 20 cells of 32 on a
					// 240-wide screen this is 4, so a 10-pixel drag scrolls 40. When the strip is
					// narrower than the screen it is 0 and the drag is left unscaled.
					int scale = picker.options.size() * picker.itemWidth / main.Notifier.screenWidth << 1;

					if(scale != 0) {
						picker.dragDelta *= scale;
					}
				}

			}

			if(main.Notifier.pointerReleased) {
				if(main.Notifier.isPointerIn(picker.anchorX - picker.itemWidth * picker.count / 2, picker.anchorY, picker.itemWidth * picker.count, picker.itemWidth + 9)) {
					// The target may overshoot either bound by up to 30 pixels; animate later
					// pulls it back to the bound.
					picker.targetOffsetX = picker.offsetX + picker.dragDelta;

					if(picker.targetOffsetX < -30) {
						picker.targetOffsetX = -30;
					}

					if(picker.targetOffsetX > picker.maxOffsetX + 30) {
						picker.targetOffsetX = picker.maxOffsetX + 30;
					}

					if(picker.dragDelta == 0) {
						didMove = true;
					}

					int selectedIndex;

					// Converts the pointer x to a cell by adding the scroll to its distance from
					// the strip's left edge and dividing by itemWidth, with a bias that depends on
					// parity and screen width when scrolling. Unscrolled example: anchorX 120, 5
					// cells of 32, left edge 40, pointer 105 gives (0 + 105 - 40) / 32 = 2.
					if(picker.maxOffsetX > 0) {
						if(main.Notifier.screenWidth < 300) {
							if(picker.count % 2 == 0) {
								selectedIndex = (picker.targetOffsetX + main.Notifier.pointerX - (picker.anchorX - picker.itemWidth * picker.count / 2) + picker.itemWidth / 2) / picker.itemWidth;
							}
							else {
								selectedIndex = (picker.targetOffsetX + main.Notifier.pointerX - (picker.anchorX - picker.itemWidth * picker.count / 2) + picker.itemWidth) / picker.itemWidth;
							}
						}
						else if(picker.count % 2 == 0) {
							selectedIndex = (picker.targetOffsetX + main.Notifier.pointerX - (picker.anchorX - picker.itemWidth * picker.count / 2) + picker.itemWidth / 2 + 10) / picker.itemWidth;
						}
						else {
							selectedIndex = (picker.targetOffsetX + main.Notifier.pointerX - (picker.anchorX - picker.itemWidth * picker.count / 2) + 10) / picker.itemWidth;
						}
					}
					else {
						selectedIndex = (picker.targetOffsetX + main.Notifier.pointerX - (picker.anchorX - picker.itemWidth * picker.count / 2)) / picker.itemWidth;
					}

					// Correct the tapped index for the extra scroll offset of long strips
					if(main.Notifier.screenWidth > 300) {
						// For 10 to 39 cells this subtracts (count - 8) / 2, with 1 below that
						// range and 16 above. A screen exactly 300 wide falls into the branch
						// below.
						if(picker.maxOffsetX > 20) {
							if(picker.count <= 11) {
								selectedIndex--;
							}
							else if(picker.count <= 13) {
								selectedIndex -= 2;
							}
							else if(picker.count <= 15) {
								selectedIndex -= 3;
							}
							else if(picker.count <= 17) {
								selectedIndex -= 4;
							}
							else if(picker.count <= 19) {
								selectedIndex -= 5;
							}
							else if(picker.count <= 21) {
								selectedIndex -= 6;
							}
							else if(picker.count <= 23) {
								selectedIndex -= 7;
							}
							else if(picker.count <= 25) {
								selectedIndex -= 8;
							}
							else if(picker.count <= 27) {
								selectedIndex -= 9;
							}
							else if(picker.count <= 29) {
								selectedIndex -= 10;
							}
							else if(picker.count <= 31) {
								selectedIndex -= 11;
							}
							else if(picker.count <= 33) {
								selectedIndex -= 12;
							}
							else if(picker.count <= 35) {
								selectedIndex -= 13;
							}
							else if(picker.count <= 37) {
								selectedIndex -= 14;
							}
							else if(picker.count <= 39) {
								selectedIndex -= 15;
							}
							else {
								selectedIndex -= 16;
							}
						}
					}
					else if(picker.maxOffsetX > 0) {
						// For 10 to 40 cells this subtracts (count - 5) / 2, with 1 below 10 and
						// 18 above 40.
						if(picker.count < 10) {
							selectedIndex--;
						}
						else if(picker.count == 10) {
							selectedIndex -= 2;
						}
						else if(picker.count <= 12) {
							selectedIndex -= 3;
						}
						else if(picker.count <= 14) {
							selectedIndex -= 4;
						}
						else if(picker.count <= 16) {
							selectedIndex -= 5;
						}
						else if(picker.count <= 18) {
							selectedIndex -= 6;
						}
						else if(picker.count <= 20) {
							selectedIndex -= 7;
						}
						else if(picker.count <= 22) {
							selectedIndex -= 8;
						}
						else if(picker.count <= 24) {
							selectedIndex -= 9;
						}
						else if(picker.count <= 26) {
							selectedIndex -= 10;
						}
						else if(picker.count <= 28) {
							selectedIndex -= 11;
						}
						else if(picker.count <= 30) {
							selectedIndex -= 12;
						}
						else if(picker.count <= 32) {
							selectedIndex -= 13;
						}
						else if(picker.count <= 34) {
							selectedIndex -= 14;
						}
						else if(picker.count <= 36) {
							selectedIndex -= 15;
						}
						else if(picker.count <= 38) {
							selectedIndex -= 16;
						}
						else if(picker.count <= 40) {
							selectedIndex -= 17;
						}
						else {
							selectedIndex -= 18;
						}
					}

					// Tapping the cell that is already selected confirms it; menuOpen and
					// iconStrip are cleared before the action runs, and the selection is still
					// updated afterwards.
					if(picker.selected == selectedIndex) {
						menuOpen = false;
						picker.iconStrip = false;
						((MenuItem)picker.options.elementAt(picker.selected)).action.run();
					}

					// Taps beyond either end select the first or last entry.
					picker.selected = selectedIndex;

					if(picker.selected < 0) {
						picker.selected = 0;
					}

					if(picker.selected >= picker.options.size()) {
						picker.selected = picker.options.size() - 1;
					}

				}

			}

			// Recentres only when the strip is wider than the screen. For example, selected 6 with
			// itemWidth 32 and centerX 120 gives 192 - 120 + 32 = 104, which is then capped at
			// maxOffsetX.
			if(didMove && picker.count * picker.itemWidth > main.Notifier.screenWidth) {
				picker.targetOffsetX = picker.selected * picker.itemWidth - main.Notifier.centerX + picker.itemWidth;

				if(picker.targetOffsetX > picker.maxOffsetX) {
					picker.targetOffsetX = picker.maxOffsetX;
				}

				if(picker.targetOffsetX < 0) {
					picker.targetOffsetX = 0;
				}

			}
		}
		else {
			OptionPicker picker = this;

			boolean didMove = false;

			// Keys 2 and 4 move up and keys 8 and 6 move down, wrapping at both ends.
			if(main.Notifier.keys[2] || main.Notifier.keys[4]) {
				didMove = true;
				main.Notifier.keys[2] = false;
				main.Notifier.keys[4] = false;
				picker.selected--;

				if(picker.selected < 0) {
					picker.selected = picker.count - 1;
				}

			}
			else if(main.Notifier.keys[8] || main.Notifier.keys[6]) {
				didMove = true;
				main.Notifier.keys[8] = false;
				main.Notifier.keys[6] = false;
				picker.selected++;

				if(picker.selected > picker.count - 1) {
					picker.selected = 0;
				}

			}

			// Same rectangle as the panel drawn in paint, so taps anywhere on the frame count.
			if(main.Notifier.isPointerIn(picker.anchorX - 2, picker.listY - 7, picker.itemWidth + 4, picker.contentHeight + 15)) {

				if(main.Notifier.pointerDragged) {
					picker.dragDelta = main.Notifier.pressY - main.Notifier.touchY;

					// Parsed as size * menuHeight / ((contentHeight + 15) << 1). With 20 rows of
					// 20 and contentHeight 104, this is 400 / 238 = 1.
					int scale = picker.options.size() * GameScreen.menuHeight / (picker.contentHeight + 15 << 1);

					if(scale != 0) {
						picker.dragDelta *= scale;
					}
				}

				if(main.Notifier.pointerReleased) {
					// Unlike the strip, the list target is clamped strictly, with no overshoot.
					picker.targetOffsetY = picker.offsetY + picker.dragDelta;

					if(picker.targetOffsetY < 0) {
						picker.targetOffsetY = 0;
					}

					if(picker.targetOffsetY > picker.maxOffsetY) {
						picker.targetOffsetY = picker.maxOffsetY;
					}

					int listY = picker.listY;

					if(picker.dragDelta == 0) {
						didMove = true;
					}

					// Row under the pointer. For example, listY 150, offsetY 40 and touchY 175
					// with a menuHeight of 20 give (40 + 25) / 20 = 3.
					int selectedIndex = (picker.targetOffsetY + main.Notifier.touchY - listY) / GameScreen.menuHeight;

					// Only a tap without drag on the selected row confirms it.
					if(picker.selected == selectedIndex && picker.dragDelta == 0) {
						menuOpen = false;
						((MenuItem)picker.options.elementAt(picker.selected)).action.run();
					}

					picker.selected = selectedIndex;

					if(picker.selected < 0) {
						picker.selected = 0;
					}

					if(picker.selected >= picker.options.size()) {
						picker.selected = picker.options.size() - 1;
					}

				}
			}

			if(didMove) {
				// Scrolls so the selected row sits two rows below the top, within 0..maxOffsetY.
				picker.targetOffsetY = picker.selected * GameScreen.menuHeight - 2 * GameScreen.menuHeight;

				if(picker.targetOffsetY > picker.maxOffsetY) {
					picker.targetOffsetY = picker.maxOffsetY;
				}

				if(picker.targetOffsetY < 0) {
					picker.targetOffsetY = 0;
				}

				// When the selection wraps to the first or last row, the offset jumps straight to
				// the target instead of easing.
				if(picker.selected == picker.count - 1 || picker.selected == 0) {
					picker.offsetY = picker.targetOffsetY;
				}

			}
		}

		// Keys 5 and 12 confirm the current entry in either layout; key 13 closes without running
		// anything.
		if(main.Notifier.keys[5] || main.Notifier.keys[12]) {
			menuOpen = false;
			main.Notifier.keys[5] = false;
			main.Notifier.keys[12] = false;
			((MenuItem)this.options.elementAt(this.selected)).action.run();
		}
		else if(main.Notifier.keys[13]) {
			menuOpen = false;
			this.iconStrip = false;
			main.Notifier.keys[13] = false;
		}

		// Three 40x22 buttons at GameScreen.buttonRects: the first two confirm the current entry
		// and the third only closes.
		if(main.Notifier.pointerReleased) {
			for(int i = 0; i < 3; i++) {
				if(main.Notifier.isPointerIn(GameScreen.buttonRects[i].x, GameScreen.buttonRects[i].y, 40, 22)) {
					menuOpen = false;

					if(i < 2) {
						((MenuItem)this.options.elementAt(this.selected)).action.run();
					}

				}
			}

		}
	}

	/**
	 * Moves the grid cursor over 30 cells. Right and left step linearly and wrap between 29 and 0,
	 * while up and down move by five and wrap between the top and bottom rows.
	 */
	public static void updateGrid() {
		if (main.Notifier.keys[6]) {
			main.Notifier.keys[6] = false;
			selectedSmiley = (selectedSmiley + 1) % 30;
			gridCol++;

			// Reaching a multiple of 5 means the step crossed into the next row, whose first
			// column is 0.
			if (selectedSmiley % 5 == 0) {
				gridRow = (gridRow + 1) % 6;
				gridCol = 0;
			}

		} else if (main.Notifier.keys[4]) {
			main.Notifier.keys[4] = false;

			// Stepping left from column 0 moves to the previous row's last column.
			if (selectedSmiley % 5 == 0 && gridRow > 0) {
				gridRow--;
			}

			if (gridCol > 0) {
				gridCol--;
			} else {
				gridCol = 4;
			}

			selectedSmiley--;

			if (selectedSmiley < 0) {
				selectedSmiley = 29;
				gridRow = 5;
				gridCol = 4;
			}

		} else if (main.Notifier.keys[2]) {
			main.Notifier.keys[2] = false;

			if (gridRow > 0) {
				gridRow--;
				selectedSmiley -= 5;
			} else {
				gridRow = 5;
				selectedSmiley += 25;
			}

		} else if (main.Notifier.keys[8]) {
			main.Notifier.keys[8] = false;

			if (gridRow < 5) {
				gridRow++;
				selectedSmiley += 5;
			} else {
				gridRow = 0;
				// Down from the bottom row wraps to the same column in the top row.
				if (selectedSmiley > 24) {
					selectedSmiley -= 25;
				}
			}
		}
	}

	/**
	 * Draws the open layout shifted right by slideX. For the strip, the net shift when it is wider
	 * than the screen is anchorX - centerX + 8 - offsetX; otherwise the strip is centred on
	 * anchorX. The bottom bar is drawn last in screen coordinates.
	 */
	public final void paint(Graphics g) {
		Graphics g2 = g;

		g2.translate(this.slideX, 0);

		if (this.iconStrip) {
			int index;

			g2.translate(this.anchorX - this.itemWidth * this.count / 2, 0);

			if(this.count * this.itemWidth > main.Notifier.screenWidth) {
				g2.translate(this.itemWidth * this.count / 2 - main.Notifier.centerX + 8, 0);
			}

			g2.translate(-this.offsetX, 0);

			OptionMenu.drawPanel(g2, -8, this.anchorY, this.itemWidth * this.count + 16, this.itemWidth + 9);

			OptionMenu.drawSelection(g2, this.selected * this.itemWidth, this.anchorY + 4, this.itemWidth);

			// The selected entry's label is drawn 15 pixels above the panel.
			TextRenderer.drawText(g2, ((MenuItem)this.options.elementAt(this.selected)).label, this.selected * this.itemWidth + 11, this.anchorY - 0x0f, 0x00ffff00, 0, 1);

			// The loop paints entries from range.x up to but excluding range.y.
			Vec2i range = main.Notifier.visibleRange(this.offsetX - 10, this.itemWidth, this.count, 1, main.Notifier.screenWidth + 20);

			for(index = range.x; index < range.y; index++) {
				MenuItem option;

				(option = (MenuItem)this.options.elementAt(index)).paint(g2, index * this.itemWidth + this.itemWidth / 2, this.anchorY + 4 + this.itemWidth / 2);
			}

			// Undoes every translation so the bottom bar is drawn in screen coordinates.
			g2.translate(-g2.getTranslateX(), -g2.getTranslateY());

			index = main.Notifier.screenHeight - main.Notifier.bottomMargin;
			g2.setColor(0xE27114);
			g2.fillRect(0, index, main.Notifier.screenWidth, main.Notifier.bottomMargin);
			g2.setColor(0xCAC570);
			g2.drawLine(0, index + 1, main.Notifier.screenWidth, index + 1);
			g2.setColor(0x651B04);
			g2.drawLine(0, index, main.Notifier.screenWidth, index);
			TextRenderer.drawText(g2, "Không", main.Notifier.screenWidth - 5, main.Notifier.screenHeight - 18, 0x003a001e, 9);
			TextRenderer.drawText(g2, "Chọn", main.Notifier.centerX, main.Notifier.screenHeight - 17, 0x003a001e, 1);

		} else if(this.count != 0) {
			Graphics g3 = g2;
			OptionPicker picker2 = this;

			// The list is drawn without slideX; it animates through listY instead.
			g3.translate(-g3.getTranslateX(), -g3.getTranslateY());

			OptionMenu.drawPanel(g3, picker2.anchorX - 2, picker2.listY - 7, picker2.itemWidth + 4, picker2.contentHeight + 15);

			g3.translate(picker2.anchorX + 3, picker2.listY + 1);
			// Clips to the content area so rows scrolled out of view are hidden; the full-screen
			// clip is restored further down.
			g3.setClip(0, 0, picker2.itemWidth - 4, picker2.contentHeight - 2);

			g3.translate(0, -picker2.offsetY);

			for(int i = 0; i < picker2.count; i++) {
				String optionLabel;
				optionLabel = ((MenuItem)picker2.options.elementAt(i)).label;

				if(i == picker2.selected) {
					g3.setColor(0x99FFAA);
					g3.fillRect(-1, i * GameScreen.menuHeight + 1, picker2.itemWidth - 5, GameScreen.menuHeight);
					TextRenderer.drawText(g3, optionLabel, 3, 4 + i * GameScreen.menuHeight, 0x003a001e, 0);
				}
				else {
					TextRenderer.drawText(g3, optionLabel, 3, 4 + i * GameScreen.menuHeight, 0xFDF8F7, 0);
				}
			}
			g2.translate(-g2.getTranslateX(), -g2.getTranslateY());
			g2.setClip(0, 0, main.Notifier.screenWidth, main.Notifier.screenHeight);
			int barTop = main.Notifier.screenHeight - main.Notifier.bottomMargin;
			g2.setColor(0xE27114);
			g2.fillRect(0, barTop, main.Notifier.screenWidth, main.Notifier.bottomMargin);
			g2.setColor(0xCAC570);
			g2.drawLine(0, barTop + 1, main.Notifier.screenWidth, barTop + 1);
			g2.setColor(0x651B04);
			g2.drawLine(0, barTop, main.Notifier.screenWidth, barTop);
			TextRenderer.drawText(g2, "Không", main.Notifier.screenWidth - 5, main.Notifier.screenHeight - 16, 0x003a001e, 9);
			TextRenderer.drawText(g2, "Chọn", 15, main.Notifier.screenHeight - 15, 0x003a001e, 5);
		}

	}

	public final void paintGrid(Graphics g) {
		Graphics g2;
		int barTop;
		// For example, a screenHeight of 320 and a bottomMargin of 20 give 320 - 20 - 144 + 1 =
		// 157.
		int gridTop = main.Notifier.screenHeight - main.Notifier.bottomMargin - (gridCellHeight + 6) * 6 + 0x01;

		OptionMenu.drawPanel(g2 = g, 0, gridTop - 0x06, 5 * cellSize + 8, 6 * cellSize + 15);

		g2.setColor(10092458);
		g2.fillRoundRect(4 + gridCol * cellSize, gridTop + gridRow * cellSize, cellSize, cellSize, 9, 9);

		// 30 icons laid out as 6 rows of 5, taken from a vertical strip
		for (int row = 0, iconRowY = main.Notifier.screenHeight - main.Notifier.bottomMargin - gridCellHeight * 6 - 15; row < 30; iconRowY += cellSize) {
			for (int i = 0, smileyCell = row; i < 5; i++, smileyCell++) {
				// Anchor 36 is Graphics.BOTTOM | Graphics.LEFT, so each icon's bottom-left corner
				// lands at the given point, shifted by this picker's offsetY.
				g2.drawRegion(smileyImage, 0, smileyCell * gridCellHeight, gridCellWidth, gridCellHeight, 0, 6 + i * cellSize, iconRowY + this.offsetY, 36);
			}

			row += 5;
		}

		g2.translate(-g2.getTranslateX(), -g2.getTranslateY());
		g2.setClip(0, 0, main.Notifier.screenWidth, main.Notifier.screenHeight);
		barTop = main.Notifier.screenHeight - main.Notifier.bottomMargin;
		g2.setColor(0xE27114);
		g2.fillRect(0, barTop, main.Notifier.screenWidth, main.Notifier.bottomMargin);
		g2.setColor(0xCAC570);
		g2.drawLine(0, barTop + 1, main.Notifier.screenWidth, barTop + 1);
		g2.setColor(0x651B04);
		g2.drawLine(0, barTop, main.Notifier.screenWidth, barTop);
		TextRenderer.drawText(g2, "Đóng", main.Notifier.screenWidth - 5, main.Notifier.screenHeight - 16, 0x003a001e, 9);
		TextRenderer.drawText(g2, "Chọn", 15, main.Notifier.screenHeight - 15, 0x003a001e, 5);
	}

	/**
	 * Advances all animations by one frame.
	 */
	public final void animate() {
		if (this.slideX != 0) {
			// Halves the slide each frame: 320, 160, 80 and so on down to 1, then 0.
			this.slideX += -this.slideX >> 1;
		}

		// At -1 the step -(-1) >> 1 is 0, so without this the value would never reach 0.
		if (this.slideX == -1) {
			this.slideX = 0;
		}

		// Ease the scroll offsets toward their targets in 1/16 fixed point
		if(this.offsetX != this.targetOffsetX) {
			// accel is four times the gap, velocity keeps sixteenths, and the offset moves by
			// velocity / 16. For example, a gap of 100 moves 25; the next gap of 75 gives 300, so
			// the offset moves 18 and 12 is kept. The & 0xf keeps a non-negative remainder even
			// for negative velocities.
			this.accelX = this.targetOffsetX - this.offsetX << 2;
			this.velocityX += this.accelX;
			this.offsetX += this.velocityX >> 4;
			this.velocityX &= 0xf;
		}

		if(this.offsetY != this.targetOffsetY) {
			this.accelY = this.targetOffsetY - this.offsetY << 2;
			this.velocityY += this.accelY;
			this.offsetY += this.velocityY >> 4;
			this.velocityY &= 0xf;
		}

		OptionPicker picker = this;

		if(this.iconStrip) {
			// Once an overshoot has nearly settled, the target snaps to the nearest bound so the
			// strip springs back.
			if(Math.abs(picker.targetOffsetX - picker.offsetX) < 15 && picker.offsetX < 0) {
				picker.targetOffsetX = 0;
			}

			if(Math.abs(picker.targetOffsetX - picker.offsetX) < 10 && picker.offsetX > picker.maxOffsetX) {
				picker.targetOffsetX = picker.maxOffsetX;
			}

		}

		picker = this;

		if(picker.listY > picker.anchorY) {
			int distance;

			// Rises a quarter of the remaining gap each frame, at least 1 pixel, then locks onto
			// anchorY.
			if((distance = picker.listY - picker.anchorY >> 2) <= 0) {
				distance = 1;
			}

			picker.listY -= distance;
		} else {
			picker.listY = picker.anchorY;
		}
	}
}
