/*
 * Tracks which cell of a grid is selected and how far the grid is scrolled. init derives the row
 * and column counts and the scroll limits. update moves the selection with the direction keys or
 * with a pointer drag and release, and reports each new index to Notifier.currentScreen.
 * clampScroll centres the view on the selected cell. The scroll offsets and their anchors are
 * static, so all instances share them.
 */
package unnamed;

import main.Notifier;

public final class ScrollController {
   public int offsetX;
   public int offsetY;
   public int maxScrollY;
   private int contentHeight;
   private int contentWidth;
   private int viewHeight;
   private int viewWidth;
   private int columnCount;
   private int rowCount;
   private int cellWidth;
   private int cellHeight;
   private int originX;
   private int originY;
   private int cellCount;
   public int pageWidth;
   public int pageHeight;
   public int maxScrollX;
   public static int anchorScrollY;
   /**
    * Current vertical scroll; the anchor keeps the value a pointer drag is measured from.
    */
   public static int scrollY;
   public static int anchorScrollX;
   public static int scrollX;
   private int selectedCell;
   public boolean active = false;
   private boolean needsUpdate;
   private int dragDeltaY = 0;
   private int dragDeltaX = 0;

   /**
    * cellWidth, cellHeight and viewHeight must be non-zero, and contentWidth must be at least
    * cellWidth so that columnCount is at least 1. clampScroll divides by it.
    */
   public final void init(int originX, int originY, int cellWidth, int cellHeight, int contentWidth, int contentHeight, int viewWidth, int viewHeight, int cellCount) {
      this.originX = originX;
      this.originY = originY;
      // Integer division drops partial rows. For example, content 200 high in 40-pixel cells gives
      // 5 rows.
      this.rowCount = contentHeight / cellHeight;
      this.columnCount = contentWidth / cellWidth;
      this.cellCount = cellCount;
      this.cellWidth = cellWidth;
      this.cellHeight = cellHeight;
      this.contentHeight = contentHeight;
      this.contentWidth = contentWidth;
      this.viewHeight = viewHeight;
      this.viewWidth = viewWidth;
      this.selectedCell = 0;
      anchorScrollY = scrollY = 0;
      // For 200 pixels of content in a 120-pixel view, the limit is 200 − 120 + 5 = 85. Content
      // shorter than the view clamps to 0.
      this.maxScrollY = contentHeight - this.viewHeight + 5;
      if(this.maxScrollY < 0) {
         this.maxScrollY = 0;
      }

      anchorScrollX = scrollX = 0;
      this.maxScrollX = contentWidth - this.viewWidth;
      if(this.maxScrollX < 0) {
         this.maxScrollX = 0;
      }

      this.active = true;
   }

   public final void stop() {
      this.active = false;
      System.gc();
   }

   public final void setSelection(int selectedCell) {
      this.selectedCell = selectedCell;
      this.clampScroll();
   }

   public final void update() {
      // Nothing moves while the option menu or a popup is open.
      if(!OptionPicker.menuOpen && Notifier.popup == null) {
         this.needsUpdate = false;
         // Only one direction key is handled per update. Down and up move a whole row and wrap:
         // with 3 columns and 7 cells, cell 6 plus 3 gives 9, which wraps to 0.
         if(Notifier.keys[8]) {
            this.selectedCell += this.columnCount;
            if(this.selectedCell >= this.cellCount) {
               this.selectedCell = 0;
            }

            this.needsUpdate = true;
            Notifier.currentScreen.setMenuIndex(this.selectedCell);
            Notifier.keys[8] = false;
         } else if(Notifier.keys[2]) {
            this.selectedCell -= this.columnCount;
            if(this.selectedCell < 0) {
               this.selectedCell = this.cellCount - 1;
            }

            this.needsUpdate = true;
            Notifier.currentScreen.setMenuIndex(this.selectedCell);
            Notifier.keys[2] = false;
         } else if(Notifier.keys[6]) {
            // Right and left move one cell and wrap past either end of cellCount.
            ++this.selectedCell;
            if(this.selectedCell >= this.cellCount) {
               this.selectedCell = 0;
            }

            this.needsUpdate = true;
            Notifier.currentScreen.setMenuIndex(this.selectedCell);
            Notifier.keys[6] = false;
         } else if(Notifier.keys[4]) {
            --this.selectedCell;
            if(this.selectedCell < 0) {
               this.selectedCell = this.cellCount - 1;
            }

            this.needsUpdate = true;
            Notifier.currentScreen.setMenuIndex(this.selectedCell);
            Notifier.keys[4] = false;
         }

         // Pointer handling covers only the grid's area, as wide as the content and as tall as the
         // view.
         if(Notifier.canvas.hasPointerEvents() && Notifier.isPointerIn(this.originX, this.originY, this.contentWidth, this.viewHeight)) {
            if(Notifier.pointerDragged) {
               this.dragDeltaY = Notifier.touchY - Notifier.pressY;
               int speed;
               // Java evaluates the division before the shift. Content three times the view height
               // gives speed (3) << 1 = 6, and content shorter than the view gives 0, which leaves
               // the drag unscaled.
               if((speed = this.contentHeight / this.viewHeight << 1) != 0) {
                  this.dragDeltaY *= speed;
               }

               this.dragDeltaX = Notifier.pointerX - Notifier.pressX;
            }

            if(Notifier.pointerReleased) {
               int clampedY;
               int clampedX;
               // The released scroll may overshoot each end by rowCount pixels on both axes.
               if((clampedY = anchorScrollY + this.dragDeltaY) < -this.rowCount) {
                  clampedY = -this.rowCount;
               }

               if(clampedY > this.maxScrollY + this.rowCount) {
                  clampedY = this.maxScrollY + this.rowCount;
               }

               if((clampedX = anchorScrollX + this.dragDeltaX) < -this.rowCount) {
                  clampedX = -this.rowCount;
               }

               if(clampedX > this.maxScrollX + this.rowCount) {
                  clampedX = this.maxScrollX + this.rowCount;
               }

               scrollY = clampedY;
               scrollX = clampedX;
               // The pressed point plus the scroll picks the row. With scroll 40, press at y 150
               // and origin 50, 40-pixel cells give (40 + 150 − 50) / 40 = 3.
               int row = (clampedY + Notifier.pressY - this.originY) / this.cellHeight;
               // A movement under 10 pixels counts as a tap, so the view is recentred on the
               // tapped cell. A longer drag keeps the dragged scroll.
               if(Math.abs(this.dragDeltaY) < 10) {
                  this.needsUpdate = true;
               }

               this.selectedCell = row * this.columnCount;
               if(this.columnCount > 1) {
                  this.selectedCell += (clampedX + Notifier.pressX - this.originX) / this.cellWidth;
               }

               if(this.selectedCell < 0) {
                  this.selectedCell = 0;
               }

               // The upper bound is the full grid, rows × columns, not cellCount.
               if(this.selectedCell >= this.rowCount * this.columnCount) {
                  this.selectedCell = this.rowCount * this.columnCount - 1;
               }

               Notifier.currentScreen.setMenuIndex(this.selectedCell);
            }
         }

         if(this.needsUpdate) {
            this.clampScroll();
         }
      }

   }

   /**
    * Puts the selected cell's row and column at the middle of the view, clamped to the scroll
    * limits. Example: cell 7 with 3 columns is row 2; 40-pixel rows and a 120-pixel view give 80 −
    * 60 = 20.
    */
   private void clampScroll() {
      if((scrollY = this.selectedCell / this.columnCount * this.cellHeight - this.viewHeight / 2) < 0) {
         scrollY = 0;
      }

      if(scrollY > this.maxScrollY) {
         scrollY = this.maxScrollY;
      }

      // The anchor follows the new scroll only when the selection is in the first row or past the
      // last one.
      if(this.selectedCell / this.columnCount > this.rowCount - 1 || this.selectedCell / this.columnCount == 0) {
         anchorScrollY = scrollY;
      }

      if((scrollX = this.selectedCell % this.columnCount * this.cellWidth - this.viewWidth / 2) < 0) {
         scrollX = 0;
      }

      if(scrollX > this.maxScrollX) {
         scrollX = this.maxScrollX;
      }

      // In effect the anchor is updated only in the first column, because a remainder never
      // exceeds columnCount − 1.
      if(this.selectedCell % this.columnCount > this.columnCount - 1 || this.selectedCell % this.columnCount == 0) {
         anchorScrollX = scrollX;
      }

   }
}
