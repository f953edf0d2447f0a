/*
 * Full-screen canvas that runs the game loop and holds, in static fields, the UI state that all
 * screens share. Key and pointer callbacks only record input into the keys/numKeys arrays and the
 * pointer fields. Each loop pass calls update, which hands that input to one receiver: the popup
 * dialog, the open option menu, or the current screen. It then repaints, drawing the screen, the
 * chat log, the menu or smiley grid, and the popup on top. The static show helpers fill the single
 * popup slot, which closePopup empties; the constructor must run before any screen is built,
 * because screens size themselves from these fields.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.BaseDialog;
import unnamed.GameScreen;
import unnamed.GardenScreen;
import unnamed.LoginScreen;
import unnamed.MenuItem;
import unnamed.MissionPopup;
import unnamed.OptionPicker;
import unnamed.PopupMenu;
import unnamed.ScrollController;
import unnamed.Vec2i;

public class Notifier extends Canvas implements Runnable {
   public static int screenWidth;
   public static int screenHeight;
   public static int centerX;
   public static int middleY;
   public static int bottomMargin;
   public static int maxPanelWidth;
   public static int contentWidth;
   public static int rightX;
   public static int scrollStep;
   public static Notifier canvas;
   public static GameScreen currentScreen;
   public static LoginScreen loginScreen;
   /**
    * Indexed by keyIndex. An entry is set on press and is not cleared on release, so it stays true
    * until consumeKeys or a handler clears it; this is why handlers consume after acting.
    */
   public static boolean[] keys = new boolean[14];
   /**
    * Set on press only for digits and '*', and cleared again on release, so it reports whether
    * such a key is still held.
    */
   public static boolean[] numKeys = new boolean[14];
   public static int pointerX;
   /**
    * Current pointer Y, paired with pointerX; isPointerIn tests these two.
    */
   public static int touchY;
   /**
    * Where the last press began; drags and releases do not change it.
    */
   public static int pressX;
   public static int pressY;
   /**
    * pointerPressed and pointerReleased last one frame because update clears them at its end;
    * pointerDragged stays true until the next press or release.
    */
   public static boolean pointerPressed;
   public static boolean pointerDragged;
   public static boolean pointerReleased;
   public static OptionPicker popupMenu;
   public static int menuX;
   public static ScrollController scrollController;
   /**
    * The single modal slot. While it is non-null it takes all input in update and is painted last,
    * over everything else.
    */
   public static BaseDialog popup;

   public Notifier() {
      this.setFullScreenMode(true);
      canvas = this;
      // the screens read these in their static initialisers and constructors
      screenWidth = this.getWidth();
      screenHeight = this.getHeight();
      centerX = screenWidth / 2;
      middleY = screenHeight / 2;
      bottomMargin = 20;
      // For example, a width of 240 gives 170, and a width of 128 gives 118.
      maxPanelWidth = screenWidth > 180 ? 170 : screenWidth - 10;
      contentWidth = screenWidth > 168 ? screenWidth - 50 : screenWidth - 25; // a text panel's clip, from x = 25
      rightX = 22; // a visited player's header, at rightX - 20, takes the own header's place
      scrollStep = 15;
      menuX = centerX;
      popupMenu = new OptionPicker();
      scrollController = new ScrollController();
   }

   public final void run() {
      while (true) {
         long start = System.currentTimeMillis();
         try {
            this.update();
            this.repaint();
            this.serviceRepaints();
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Keeps a frame near 60 ms. A 20 ms frame sleeps 40 ms; a 55 ms frame would sleep 5 ms
         // but is raised to 10, so every pass yields at least 10 ms. An exception in a frame is
         // printed and the loop carries on.
         long wait = 60 - (System.currentTimeMillis() - start);
         try {
            Thread.sleep(wait > 10 ? wait : 10);
         } catch (InterruptedException e) {
         }
      }
   }

   private void update() {
      // Captured once for the null check and input. onUpdate below reads currentScreen again, so
      // if handleInput switched screens, the new screen gets onUpdate in the same frame.
      GameScreen screen = currentScreen;
      if (screen == null) {
         return;
      }
      // reads numKeys[10], which handleInput clears every frame
      GardenScreen.processMessages();
      // Input goes to only one receiver: the dialog first, else the open menu, else the screen,
      // with the smiley grid stepped before the screen's own input.
      BaseDialog dialog = popup;
      if (dialog != null) {
         dialog.update();
      } else if (OptionPicker.menuOpen) {
         popupMenu.update();
      } else {
         if (OptionPicker.smileyGridOpen) {
            OptionPicker.updateGrid();
         }
         screen.handleInput();
      }
      // Animation, the screen's per-frame update and scrolling run even while a dialog or menu
      // holds the input.
      popupMenu.animate();
      currentScreen.onUpdate();
      if (scrollController.active) {
         scrollController.update();
      }
      pointerPressed = false;
      pointerReleased = false;
   }

   protected final void paint(Graphics g) {
      GameScreen screen = currentScreen;
      if (screen == null) {
         return;
      }
      screen.paint(g);
      // screen.paint may leave a translation or clip behind, so the origin and the full-screen
      // clip are restored before the overlays are drawn.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, screenWidth, screenHeight);
      if (screen instanceof GardenScreen) {
         ((GardenScreen) screen).drawChatLog(g);
      }
      if (OptionPicker.menuOpen) {
         popupMenu.paint(g);
      } else if (OptionPicker.smileyGridOpen) {
         popupMenu.paintGrid(g);
      }
      BaseDialog dialog = popup;
      if (dialog != null) {
         // The menu or grid painting may have moved the origin again, so it is reset once more
         // before the dialog is drawn.
         g.translate(-g.getTranslateX(), -g.getTranslateY());
         g.setClip(0, 0, screenWidth, screenHeight);
         dialog.paint(g);
      }
   }

   protected final void keyPressed(int keyCode) {
      // Unmapped keys give -1 and touch neither array, but the screen still gets the raw code in
      // onCommand, for text entry for example.
      int key = keyIndex(keyCode);
      if (key >= 0) {
         keys[key] = true;
         numKeys[key] = keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 || keyCode == KEY_STAR; // digits pick pages, not the arrows/fire on 2-8
      }
      if (currentScreen != null) {
         currentScreen.onCommand(keyCode);
      }
   }

   protected final void keyReleased(int keyCode) {
      int key = keyIndex(keyCode);
      if (key >= 0) {
         // Only numKeys follows the release; keys stays set until it is consumed.
         numKeys[key] = false;
      }
   }

   // 0-9 digits, 10 '*', 11 '#', 12 left soft key, 13 right soft key; arrows and fire land on 2/4/6/8 and 5
   private int keyIndex(int keyCode) {
      if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
         return keyCode - KEY_NUM0;
      }
      if (keyCode == KEY_STAR) {
         return 10;
      }
      if (keyCode == KEY_POUND) {
         return 11;
      }
      if (keyCode == -6) {
         return 12;
      }
      if (keyCode == -7) {
         return 13;
      }
      int action;
      try {
         // getGameAction throws IllegalArgumentException for a code that is not valid on the
         // device; such keys map to -1 and are ignored.
         action = this.getGameAction(keyCode);
      } catch (IllegalArgumentException e) {
         return -1;
      }
      switch (action) {
      case UP:
         return 2;
      case LEFT:
         return 4;
      case FIRE:
         return 5;
      case RIGHT:
         return 6;
      case DOWN:
         return 8;
      default:
         return -1;
      }
   }

   protected final void pointerPressed(int x, int y) {
      pointerX = pressX = x;
      touchY = pressY = y;
      pointerDragged = false;
      pointerPressed = true;
   }

   protected final void pointerDragged(int x, int y) {
      pointerX = x;
      touchY = y;
      pointerDragged = true;
   }

   protected final void pointerReleased(int x, int y) {
      pointerX = x;
      touchY = y;
      pointerDragged = false;
      pointerReleased = true;
   }

   public static boolean isPointerIn(int x, int y, int w, int h) {
      // Both bounds are inclusive: a box with x = 10 and w = 20 matches pointerX from 10 to 30.
      return pointerX >= x && pointerX <= x + w && touchY >= y && touchY <= y + h;
   }

   public static void consumeKeys() {
      for (int i = 0; i < keys.length; i++) {
         keys[i] = false;
         numKeys[i] = false;
      }
   }

   public static void prepareScreen() {
      consumeKeys();
   }

   // x = first visible item, y = end (exclusive), both within [0, count]
   public static Vec2i visibleRange(int offset, int itemSize, int count, int perRow, int viewSize) {
      // first is the first item of the row holding offset; end adds one row so that a partly
      // visible last row is included. For example, offset 35, itemSize 20, perRow 3, viewSize 40
      // and count 10 give first 3 and end (75/20+1)*3 = 12, which is clamped to 10.
      int first = offset / itemSize * perRow;
      int end = ((offset + viewSize) / itemSize + 1) * perRow;
      if (first < 0) {
         first = 0;
      }
      if (first > count) {
         first = count;
      }
      if (end < first) {
         end = first;
      }
      if (end > count) {
         end = count;
      }
      return new Vec2i(first, end);
   }

   public static void showMessage(String text) {
      showNotice(text, null);
   }

   public static void showNotice(String text, Action action) {
      PopupMenu box = new PopupMenu();
      // CloseDialogAction empties the slot before it runs the action, so the action may open a new
      // popup without it being cleared afterwards.
      box.open(text, new MenuItem("OK", new CloseDialogAction(action)), null);
      popup = box;
   }

   public static void showConfirm(String text, Action action) {
      Vector choices = new Vector();
      // "Có" closes and then runs the action; "Không" only closes.
      choices.addElement(new MenuItem("Có", new CloseDialogAction(action)));
      choices.addElement(new MenuItem("Không", new CloseDialogAction(null)));
      showMessage(text, choices);
   }

   public static void showMessage(String text, Vector choices) {
      PopupMenu box = new PopupMenu();
      // The OK item is passed with a null action; the choices carry their own actions.
      box.open(text, new MenuItem("OK", null), choices);
      popup = box;
   }

   public static void showWaiting(String text) {
      PopupMenu box = new PopupMenu();
      // No OK item and no choices are passed, so the box stays until it is replaced or closePopup
      // is called.
      box.open(text, null, null);
      popup = box;
   }

   public static void showRewardDialog(int questId, int gold, int dina, int exp, Vector rewards, MenuItem ok) {
      MissionPopup box = new MissionPopup();
      box.init(questId, gold, dina, exp, rewards);
      box.setTarget(ok);
      popup = box;
   }

   public static void closePopup() {
      // From the next frame, update routes input to the menu or screen again.
      popup = null;
   }
}
