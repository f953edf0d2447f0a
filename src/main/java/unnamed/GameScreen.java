/*
 * Base class for screens with three soft buttons along the bottom edge. Entering a screen
 * registers it as Notifier.currentScreen in full-screen mode. paint draws the button bar.
 * handleInput runs the actions of the left, center and right MenuItems in response to taps or
 * keys. Subclasses supply onUpdate and may override the other hooks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Notifier;

public abstract class GameScreen {
   public boolean paused = false;
   /**
    * Height of the bottom menu bar: the small font's height plus 6 pixels of padding.
    */
   public static final int menuHeight = TextRenderer.smallFont.getHeight() + 6;
   public MenuItem leftButton;
   public MenuItem centerButton;
   protected MenuItem rightButton;
   /**
    * Top-left corners of the left, center and right buttons. handleInput tests each as a 40 × 22
    * area.
    */
   public static Vec2i[] buttonRects;
   public int x;
   public int y;
   public int width;
   public int height;
   public int panelX;
   public int panelY;
   public int panelWidth;
   public int panelHeight;
   public static int buttonWidth;
   public static int buttonHeight;
   public static int buttonGap;
   public static int screenWidth;
   public int selectedIndex = 0;

   public final void setMenuIndex(int menuIndex) {
      this.selectedIndex = menuIndex;
   }

   public void onEnter() {
      Notifier.prepareScreen();
      Notifier.currentScreen = this;
      Notifier.canvas.setFullScreenMode(true);
   }

   /**
    * Same steps as onEnter, but final, so subclasses that override onEnter can still use the base
    * behaviour.
    */
   public final void enterScreen() {
      Notifier.prepareScreen();
      Notifier.currentScreen = this;
      Notifier.canvas.setFullScreenMode(true);
   }

   public void paint(Graphics g) {
      // Clears any translation and clip left by earlier drawing so the bar is placed in absolute
      // screen coordinates.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Notifier.screenWidth, Notifier.screenHeight);
      // The bar is hidden only when the option menu and the smiley grid are both open.
      if(!OptionPicker.menuOpen || !OptionPicker.smileyGridOpen) {
         OptionMenu.drawBottomBar(g, this.leftButton, this.centerButton, this.rightButton);
      }
   }

   public abstract void onUpdate();

   public void handleInput() {
      // On a pointer release, each of the three button areas is hit-tested, and a slot whose item
      // or action is null is ignored.
      if(Notifier.pointerReleased) {
         for(int index = 0; index < 3; ++index) {
            if(Notifier.isPointerIn(buttonRects[index].x, buttonRects[index].y, 40, 22)) {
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

      // Fire key: runs the center action, or the left one if there is no center action. Each key
      // flag is cleared so its action runs once per press.
      if(Notifier.keys[5]) {
         Notifier.keys[5] = false;
         if(this.centerButton != null && this.centerButton.action != null) {
            this.centerButton.action.run();
         } else if(this.leftButton != null && this.leftButton.action != null) {
            this.leftButton.action.run();
         }
      }

      if(Notifier.keys[12]) {
         Notifier.keys[12] = false;
         if(this.leftButton != null && this.leftButton.action != null) {
            this.leftButton.action.run();
         }
      }

      if(Notifier.keys[13]) {
         Notifier.keys[13] = false;
         if(this.rightButton != null && this.rightButton.action != null) {
            this.rightButton.action.run();
         }
      }

      // This number-key flag is cleared on every call, whether or not it was handled.
      Notifier.numKeys[10] = false;
   }

   public void onCommand(int command) {
   }

   static {
      (buttonRects = new Vec2i[3])[0] = new Vec2i(0, Notifier.screenHeight - 24);
      buttonRects[1] = new Vec2i(Notifier.centerX - 20, Notifier.screenHeight - 24);
      buttonRects[2] = new Vec2i(Notifier.screenWidth - 40, Notifier.screenHeight - 24);
   }
}
