package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameController;

public abstract class GameScreen {
   public boolean paused = false;
   public static final int menuHeight = BitmapFont.small.getHeight() + 6;
   public MenuItem leftButton;
   public MenuItem centerButton;
   protected MenuItem rightButton;
   public static Vec2i[] buttonRects;
   protected int contentX;
   protected int contentY;
   protected int contentWidth;
   protected int contentHeight;
   public static int buttonWidth;
   public static int buttonHeight;
   public static int buttonGap;
   public static int screenWidth;
   public int menuIndex = 0;

   public final void setMenuIndex(int menuIndex) {
      this.menuIndex = menuIndex;
   }

   public void onEnter() {
      GameController.prepareScreen();
      GameController.currentScreen = this;
      GameController.canvas.setFullScreenMode(true);
   }

   public final void enterScreen() {
      GameController.prepareScreen();
      GameController.currentScreen = this;
      GameController.canvas.setFullScreenMode(true);
   }

   public void paint(Graphics g) {
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, GameController.screenWidth, GameController.screenHeight);
      if(!OptionPicker.menuOpen || !OptionPicker.pickerOpen) {
         SoftKeyBar.draw(g, this.leftButton, this.centerButton, this.rightButton);
      }
   }

   public abstract void onUpdate();

   public void handleInput() {
      if(GameController.pointerReleased) {
         for(int index = 0; index < 3; ++index) {
            if(GameController.isPointerInRect(buttonRects[index].x, buttonRects[index].y, 40, 22)) {
               switch(index) {
               case 0:
                  if(this.leftButton != null && this.leftButton.action != null) {
                     this.leftButton.action.run();
                  }
                  break;
               case 1:
                  if(this.centerButton != null && this.centerButton.action != null) {
                     this.centerButton.action.run();
                  }
                  break;
               case 2:
                  if(this.rightButton != null && this.rightButton.action != null) {
                     this.rightButton.action.run();
                  }
               }
            }
         }
      }

      if(GameController.keyPressed[5]) {
         GameController.keyPressed[5] = false;
         if(this.centerButton != null && this.centerButton.action != null) {
            this.centerButton.action.run();
         } else if(this.leftButton != null && this.leftButton.action != null) {
            this.leftButton.action.run();
         }
      }

      if(GameController.keyPressed[12]) {
         GameController.keyPressed[12] = false;
         if(this.leftButton != null && this.leftButton.action != null) {
            this.leftButton.action.run();
         }
      }

      if(GameController.keyPressed[13]) {
         GameController.keyPressed[13] = false;
         if(this.rightButton != null && this.rightButton.action != null) {
            this.rightButton.action.run();
         }
      }

      GameController.keyHeld[10] = false;
   }

   public void onCommand(int command) {
   }

   static {
      (buttonRects = new Vec2i[3])[0] = new Vec2i(0, GameController.screenHeight - 24);
      buttonRects[1] = new Vec2i(GameController.halfWidth - 20, GameController.screenHeight - 24);
      buttonRects[2] = new Vec2i(GameController.screenWidth - 40, GameController.screenHeight - 24);
   }
}
