/*
 * Text entry widget for a canvas screen. handleKey edits a StringBuffer from keypad multi-tap,
 * digit-only or plain character keys, and update drives the cursor blink and the multi-tap
 * timeout. paint draws the box with the text scrolled so its end stays visible. run opens a native
 * TextBox filled with the text, and commandAction copies it back on OK and returns to
 * Notifier.canvas. The static midlet must be set before run is used.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import main.Notifier;

public final class InputField implements Action, CommandListener {
   public static MIDlet midlet;
   public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   /**
    * Multi-tap characters for keys 0 to 9, indexed by key - KEY_NUM0; the last character of each
    * string is the key's own digit.
    */
   private static final String[] keyChars = new String[]{" 0", ".,?!_@-1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
   public int x;
   public int y;
   public int width;
   public int height;
   public boolean focused;
   public MenuItem command = new MenuItem("Nhập", this);
   /**
    * Type 1 accepts digits only and uses a phone-number box; type 2 masks the text with asterisks
    * and uses a password box; other values accept any text.
    */
   private int type;
   private StringBuffer text = new StringBuffer();
   /**
    * Key that the current multi-tap cycle is on, or -1 when the next press must start a new
    * character.
    */
   private int lastKey = -1;
   private int tapIndex;
   /**
    * Updates left before the multi-tap cycle ends; each keypad press sets it to 15.
    */
   private int tapTimer;
   private int blinkTimer;
   private TextBox textBox;
   private Command okCommand;

   /**
    * Accepts ASCII letters, digits and underscore only.
    */
   public static boolean isValidChar(char c) {
      return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == '_';
   }

   public final void setType(int type) {
      this.type = type;
   }

   public final void setText(String text) {
      this.text.setLength(0);
      if (text != null) {
         this.text.append(text);
      }

      // Resetting lastKey keeps the next key press from overwriting the last character of the new
      // text.
      this.lastKey = -1;
   }

   public final String getText() {
      return this.text.toString();
   }

   public final void update() {
      ++this.blinkTimer;
      if (this.tapTimer > 0) {
         --this.tapTimer;
         // After 15 idle updates, a further press of the same key appends a new character instead
         // of cycling.
         if (this.tapTimer == 0) {
            this.lastKey = -1;
         }
      }
   }

   public final void handleKey(int key) {
      // 8 and 127 are ASCII backspace and delete; each of these codes removes one character, and
      // on empty text nothing is removed.
      if (key == -8 || key == 8 || key == 127) {
         if (this.text.length() > 0) {
            this.text.setLength(this.text.length() - 1);
         }

         this.lastKey = -1;
      } else if (key >= Canvas.KEY_NUM0 && key <= Canvas.KEY_NUM9) {
         // Digit-only fields append the digit itself, since KEY_NUM0 to KEY_NUM9 equal the codes
         // of '0' to '9'.
         if (this.type == 1) {
            this.text.append((char) key);
            return;
         }

         String chars = keyChars[key - Canvas.KEY_NUM0];
         // Pressing key 2 three times quickly gives a, then b, then c in the same position; a
         // fourth press gives 2 and a fifth wraps back to a.
         if (key == this.lastKey && this.text.length() > 0) {
            this.tapIndex = (this.tapIndex + 1) % chars.length();
            this.text.setCharAt(this.text.length() - 1, chars.charAt(this.tapIndex));
         } else {
            this.tapIndex = 0;
            this.text.append(chars.charAt(0));
         }

         this.lastKey = key;
         this.tapTimer = 15;
      } else if (key >= 32 && key < 127 && key != Canvas.KEY_POUND && key != Canvas.KEY_STAR && this.type != 1) {
         this.text.append((char) key);
         this.lastKey = -1;
      }
   }

   public final void paint(Graphics g) {
      // The clip is saved so the narrower text clip can be undone at the end.
      int clipX = g.getClipX();
      int clipY = g.getClipY();
      int clipWidth = g.getClipWidth();
      int clipHeight = g.getClipHeight();
      g.setColor(this.focused ? 16777215 : 14737632);
      g.fillRect(this.x, this.y, this.width, this.height);
      g.setColor(this.focused ? 16711680 : 5512199);
      g.drawRect(this.x, this.y, this.width, this.height);
      String shown = this.getText();
      if (this.type == 2) {
         StringBuffer mask = new StringBuffer();
         for (int i = 0; i < shown.length(); ++i) {
            mask.append('*');
         }

         shown = mask.toString();
      }

      int textWidth = font.stringWidth(shown);
      int textX = this.x + 3;
      // Text wider than the box is right-aligned so its end stays visible: a box 50 wide with text
      // 60 wide puts the text at x + 50 - 3 - 60 = x - 13.
      if (textWidth > this.width - 6) {
         textX = this.x + this.width - 3 - textWidth;
      }

      g.clipRect(this.x + 1, this.y + 1, this.width - 1, this.height - 1);
      g.setFont(font);
      g.setColor(0);
      g.drawString(shown, textX, this.y + (this.height - font.getHeight()) / 2 + 1, Graphics.TOP | Graphics.LEFT);
      // The cursor shows for 8 of every 16 updates.
      if (this.focused && this.blinkTimer % 16 < 8) {
         g.drawLine(textX + textWidth + 1, this.y + 3, textX + textWidth + 1, this.y + this.height - 3);
      }

      g.setClip(clipX, clipY, clipWidth, clipHeight);
   }

   public final void run() {
      int constraints = TextField.ANY;
      if (this.type == 1) {
         constraints = TextField.PHONENUMBER;
      } else if (this.type == 2) {
         constraints = TextField.ANY | TextField.PASSWORD;
      }

      // Box capacity is at least 64 and never smaller than the current text.
      this.textBox = new TextBox(this.command.label, this.getText(), Math.max(64, this.text.length()), constraints);
      this.okCommand = new Command("OK", Command.OK, 1);
      this.textBox.addCommand(this.okCommand);
      this.textBox.addCommand(new Command("Hủy", Command.BACK, 2));
      this.textBox.setCommandListener(this);
      Display.getDisplay(midlet).setCurrent(this.textBox);
   }

   public final void commandAction(Command c, Displayable d) {
      if (c == this.okCommand) {
         // Cancel leaves the text unchanged; either command returns to the game canvas.
         this.setText(this.textBox.getString());
      }

      Display.getDisplay(midlet).setCurrent(Notifier.canvas);
   }
}
