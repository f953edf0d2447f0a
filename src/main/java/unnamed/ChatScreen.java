/*
 * Chat overlay with one ChatLog per conversation partner, looked up by partner id, where tab 0 is
 * the system tab. Incoming messages create tabs on demand. The screen updates and paints its
 * parent underneath itself each frame. Left/right switch tabs, saving the input field's text as
 * the draft of the tab being left; up/down scroll, and '*' closes. Sent lines go out through
 * PacketSender and are added to the log straight away. Every tab change reconfigures OptionMenu's
 * tab strip.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Notifier;
import main.SkyGardenMidlet;

public final class ChatScreen extends GameScreen
{
   private static ChatScreen instance;

   public static int marginX = 2;
   /**
    * Read when the class initialises, so Notifier must already have set bottomMargin by then.
    */
   public static int marginY = Notifier.bottomMargin;
   /**
    * Holds ChatLog entries in creation order; index 0 is the "Admin" log once findWindow has run.
    */
   public Vector chatWindows = new Vector();
   public int currentIndex;
   public InputField inputField;
   private MenuItem sendCommand;
   private GameScreen parentScreen;

   public static ChatScreen getInstance()
   {
      if (instance == null)
         instance = new ChatScreen();
      return instance;
   }

   public ChatScreen()
   {
      inputField = new InputField();
      inputField.height = menuHeight + 2;
      inputField.x = marginX + 6;
      // The field sits at the bottom, above the margin. For example, a height of 320, a
      // bottomMargin of 20 and a menuHeight of 14 give y = 320-20-16-5 = 279.
      inputField.y = Notifier.screenHeight - marginY - inputField.height - 5;
      inputField.width = Notifier.screenWidth - (marginX << 1) - 12;
      inputField.focused = true;
      sendCommand = new MenuItem("Gửi", new SendChatAction(this));
   }

   public final ChatLog getWindow(int index)
   {
      return (ChatLog) chatWindows.elementAt(index);
   }

   // Tab of a conversation; tab 0 is always the system ("Admin") tab
   private ChatLog findWindow(int id, String name, String description)
   {
      if (chatWindows.size() == 0)
         chatWindows.addElement(new ChatLog("Admin", "", -9999, null, null, true));
      for (int i = 0; i < chatWindows.size(); i++)
         if (getWindow(i).partnerId == id)
            return getWindow(i);
      ChatLog window = new ChatLog(name, description, id, null, null, true);
      chatWindows.addElement(window);
      if (Notifier.currentScreen == this)
      {
         // Only needed while the chat is shown; otherwise selectWindow sets the tab count the next
         // time the screen is entered.
         OptionMenu.getInstance().setCount(chatWindows.size());
         // a new log resets the shared scroll state
         getWindow(currentIndex).reset();
      }
      return window;
   }

   public final void addMessage(int senderId, String name, String text, String partnerDescription)
   {
      ChatLog window = findWindow(senderId, name, partnerDescription);
      // The last argument is 0 here, and 1 where sendMessage adds the player's own lines.
      window.addMessage(text, name, 0);
      // keep the shown log at its newest line
      if (window == getWindow(currentIndex))
         window.reset();
   }

   public final void openChat(int id, String name, String description)
   {
      ChatLog window = findWindow(id, name, description);
      // The draft is saved before switching. When the found tab is the current one, the same draft
      // is restored straight back.
      getWindow(currentIndex).input = inputField.getText();
      selectWindow(chatWindows.indexOf(window));
   }

   private void selectWindow(int index)
   {
      // Restores the tab's draft, resets its scroll, hides the send button on the system tab, and
      // sizes the tab area to the screen minus the margins; for example, 240x320 gives 236x280.
      currentIndex = index;
      ChatLog window = getWindow(index);
      inputField.setText(window.input);
      window.reset();
      centerButton = index == 0 ? null : sendCommand;
      OptionMenu.getInstance().setup(window.partnerName, "", Notifier.screenWidth - (marginX << 1), Notifier.screenHeight - (marginY << 1), chatWindows.size());
      OptionMenu.getInstance().setLabel(window.partnerName, index);
   }

   public final void show(GameScreen parent)
   {
      // Re-showing from the chat itself keeps the old parent, since the chat as its own parent
      // would recurse in onUpdate and paint.
      if (parent != this)
         parentScreen = parent;
      // Makes sure tab 0 exists before onEnter selects currentIndex; getWindow on an empty Vector
      // would throw.
      findWindow(-9999, "Admin", "");
      onEnter();
   }

   public final void onEnter()
   {
      OptionPicker.smileyGridOpen = false;
      leftButton = buildAction(this);
      rightButton = inputField.command;
      selectWindow(currentIndex);
      super.onEnter();
   }

   public final void close()
   {
      // Keeps the typed text as the tab's draft for the next visit.
      getWindow(currentIndex).input = inputField.getText();
      OptionPicker.smileyGridOpen = false;
      leftButton = null;
      centerButton = null;
      rightButton = null;
      parentScreen.onEnter();
   }

   // "Đóng tab": drops the current conversation and shows the previous one
   public static void clearHistory()
   {
      ChatScreen screen = getInstance();
      // The system tab cannot be closed.
      if (screen.currentIndex == 0)
         return;
      screen.chatWindows.removeElementAt(screen.currentIndex);
      // For example, closing tab 2 of four shows tab 1, and the later tabs shift down by one;
      // selectWindow also updates the tab count.
      screen.selectWindow(screen.currentIndex - 1);
   }

   public final void sendMessage()
   {
      // Nothing is sent from the system tab or when the text is blank after trimming; in those
      // cases the field keeps its text.
      if (currentIndex == 0)
         return;
      String text = inputField.getText().trim();
      if (text.length() == 0)
         return;
      ChatLog window = getWindow(currentIndex);
      // The line is added to the log right away, not after a server echo, and the field is then
      // emptied.
      PacketSender.getInstance().sendChat(window.partnerId, text);
      window.addMessage(text, SkyGardenMidlet.m_myPlayerInfo.name, 1);
      window.reset();
      inputField.setText("");
   }

   static MenuItem buildAction(ChatScreen screen)
   {
      return new MenuItem("Menu", new ChatMenu(screen));
   }

   static MenuItem createMessageTab(ChatScreen screen)
   {
      return new MenuItem("Chọn", new InsertSmileyAction(screen));
   }

   static MenuItem createFriendTab(ChatScreen screen)
   {
      return new MenuItem("Đóng", new CloseSmileyPickerAction(screen));
   }

   public final void onUpdate()
   {
      parentScreen.onUpdate();
      inputField.update();
      getWindow(currentIndex).scroll(0);
   }

   public final void handleInput()
   {
      if (OptionPicker.smileyGridOpen)
      {
         OptionPicker.updateGrid();
         // fire picks the smiley, as "Chọn" does
         if (Notifier.keys[5])
         {
            Notifier.keys[5] = false;
            leftButton.action.run();
         }
      }
      else
      {
         // '*' ends the chat
         if (Notifier.keys[10])
         {
            Notifier.consumeKeys();
            close();
            return;
         }
         if (Notifier.keys[4] || Notifier.keys[6])
         {
            // Switching wraps around: left from tab 0 goes to the last tab, and right from the
            // last tab goes to tab 0.
            int index = currentIndex + (Notifier.keys[4] ? -1 : 1);
            if (index < 0)
               index = chatWindows.size() - 1;
            else if (index >= chatWindows.size())
               index = 0;
            getWindow(currentIndex).input = inputField.getText();
            selectWindow(index);
         }
         else if (Notifier.keys[2])
            getWindow(currentIndex).scroll(-1);
         else if (Notifier.keys[8])
            getWindow(currentIndex).scroll(1);
         // Keys stay set until they are consumed, so this makes one press move one tab or one
         // step.
         if (Notifier.keys[2] || Notifier.keys[4] || Notifier.keys[6] || Notifier.keys[8])
            Notifier.consumeKeys();
      }
      super.handleInput();
   }

   public final void onCommand(int key)
   {
      // Text keys reach the field only outside the smiley grid and never on the system tab, which
      // makes that tab read-only.
      if (!OptionPicker.smileyGridOpen && currentIndex != 0)
         inputField.handleKey(key);
      super.onCommand(key);
   }

   public final void paint(Graphics g)
   {
      // Drawing order is the parent, the tab strip, the log, the input field, the base buttons,
      // and finally the smiley grid on top.
      parentScreen.paint(g);
      OptionMenu.getInstance().drawItems(g);
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      // the log starts under the tab strip and the description line
      g.translate(marginX, marginY + 21);
      getWindow(currentIndex).paint(g);
      // The log may leave a clip or translation behind, so both are reset before the input field
      // is drawn.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Notifier.screenWidth, Notifier.screenHeight);
      inputField.paint(g);
      super.paint(g);
      if (OptionPicker.smileyGridOpen)
         Notifier.popupMenu.paintGrid(g);
   }
}
