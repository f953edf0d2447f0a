package unnamed;

import main.Notifier;

public final class ScrollController {
   public int offsetX;
   public int offsetY;
   public int maxScrollX;
   private int contentWidth;
   private int contentHeight;
   private int viewWidth;
   private int viewHeight;
   private int cellsDown;
   private int cellsAcross;
   private int cellWidth;
   private int cellHeight;
   private int originX;
   private int originY;
   private int frameCount;
   public int pageWidth;
   public int pageHeight;
   public int maxScrollY;
   public static int anchorScrollX;
   public static int scrollX;
   public static int anchorScrollY;
   public static int scrollY;
   private int frameIndex;
   public boolean active = false;
   private boolean needsUpdate;
   private int dragDeltaX = 0;
   private int dragDeltaY = 0;

   public final void init(int originX, int originY, int cellWidth, int cellHeight, int contentHeight, int contentWidth, int viewHeight, int viewWidth, int frameCount) {
      this.originX = originX;
      this.originY = originY;
      this.cellsAcross = contentWidth / cellHeight;
      this.cellsDown = contentHeight / cellWidth;
      this.frameCount = frameCount;
      this.cellWidth = cellWidth;
      this.cellHeight = cellHeight;
      this.contentWidth = contentWidth;
      this.contentHeight = contentHeight;
      this.viewWidth = viewWidth;
      this.viewHeight = viewHeight;
      this.frameIndex = 0;
      anchorScrollX = scrollX = 0;
      this.maxScrollX = contentWidth - this.viewWidth + 5;
      if(this.maxScrollX < 0) {
         this.maxScrollX = 0;
      }

      anchorScrollY = scrollY = 0;
      this.maxScrollY = contentHeight - this.viewHeight;
      if(this.maxScrollY < 0) {
         this.maxScrollY = 0;
      }

      this.active = true;
   }

   public final void stop() {
      this.active = false;
      System.gc();
   }

   public final void setFrame(int frameIndex) {
      this.frameIndex = frameIndex;
      this.clampScroll();
   }

   public final void update() {
      if(!OptionPicker.menuOpen && Notifier.popup == null) {
         this.needsUpdate = false;
         if(Notifier.keys[8]) {
            this.frameIndex += this.cellsDown;
            if(this.frameIndex >= this.frameCount) {
               this.frameIndex = 0;
            }

            this.needsUpdate = true;
            Notifier.currentScreen.setMenuIndex(this.frameIndex);
            Notifier.keys[8] = false;
         } else if(Notifier.keys[2]) {
            this.frameIndex -= this.cellsDown;
            if(this.frameIndex < 0) {
               this.frameIndex = this.frameCount - 1;
            }

            this.needsUpdate = true;
            Notifier.currentScreen.setMenuIndex(this.frameIndex);
            Notifier.keys[2] = false;
         } else if(Notifier.keys[6]) {
            ++this.frameIndex;
            if(this.frameIndex >= this.frameCount) {
               this.frameIndex = 0;
            }

            this.needsUpdate = true;
            Notifier.currentScreen.setMenuIndex(this.frameIndex);
            Notifier.keys[6] = false;
         } else if(Notifier.keys[4]) {
            --this.frameIndex;
            if(this.frameIndex < 0) {
               this.frameIndex = this.frameCount - 1;
            }

            this.needsUpdate = true;
            Notifier.currentScreen.setMenuIndex(this.frameIndex);
            Notifier.keys[4] = false;
         }

         if(Notifier.canvas.hasPointerEvents() && Notifier.isPointerIn(this.originX, this.originY, this.contentHeight, this.viewWidth)) {
            if(Notifier.pointerDragged) {
               this.dragDeltaX = Notifier.touchY - Notifier.pressY;
               int speed;
               if((speed = this.contentWidth / this.viewWidth << 1) != 0) {
                  this.dragDeltaX *= speed;
               }

               this.dragDeltaY = Notifier.pointerX - Notifier.pressX;
            }

            if(Notifier.pointerReleased) {
               int clampedX;
               int clampedY;
               if((clampedX = anchorScrollX + this.dragDeltaX) < -this.cellsAcross) {
                  clampedX = -this.cellsAcross;
               }

               if(clampedX > this.maxScrollX + this.cellsAcross) {
                  clampedX = this.maxScrollX + this.cellsAcross;
               }

               if((clampedY = anchorScrollY + this.dragDeltaY) < -this.cellsAcross) {
                  clampedY = -this.cellsAcross;
               }

               if(clampedY > this.maxScrollY + this.cellsAcross) {
                  clampedY = this.maxScrollY + this.cellsAcross;
               }

               scrollX = clampedX;
               scrollY = clampedY;
               int row = (clampedX + Notifier.pressY - this.originY) / this.cellHeight;
               if(Math.abs(this.dragDeltaX) < 10) {
                  this.needsUpdate = true;
               }

               this.frameIndex = row * this.cellsDown;
               if(this.cellsDown > 1) {
                  this.frameIndex += (clampedY + Notifier.pressX - this.originX) / this.cellWidth;
               }

               if(this.frameIndex < 0) {
                  this.frameIndex = 0;
               }

               if(this.frameIndex >= this.cellsAcross * this.cellsDown) {
                  this.frameIndex = this.cellsAcross * this.cellsDown - 1;
               }

               Notifier.currentScreen.setMenuIndex(this.frameIndex);
            }
         }

         if(this.needsUpdate) {
            this.clampScroll();
         }
      }

   }

   private void clampScroll() {
      if((scrollX = this.frameIndex / this.cellsDown * this.cellHeight - this.viewWidth / 2) < 0) {
         scrollX = 0;
      }

      if(scrollX > this.maxScrollX) {
         scrollX = this.maxScrollX;
      }

      if(this.frameIndex / this.cellsDown > this.cellsAcross - 1 || this.frameIndex / this.cellsDown == 0) {
         anchorScrollX = scrollX;
      }

      if((scrollY = this.frameIndex % this.cellsDown * this.cellWidth - this.viewHeight / 2) < 0) {
         scrollY = 0;
      }

      if(scrollY > this.maxScrollY) {
         scrollY = this.maxScrollY;
      }

      if(this.frameIndex % this.cellsDown > this.cellsDown - 1 || this.frameIndex % this.cellsDown == 0) {
         anchorScrollY = scrollY;
      }

   }
}
