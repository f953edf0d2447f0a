package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Action;
import unnamed.LoginScreen;
import unnamed.PacketDispatcher;
import unnamed.PlayerData;
import unnamed.SocketClient;

public class SkyGardenMidlet extends MIDlet {
   public static SkyGardenMidlet instance;
   // game server address, from the JAD/manifest attributes Server-Host and Server-Port
   public static String IP;
   public static int PORT;
   public static String version;
   public static PlayerData m_myPlayerInfo;

   public SkyGardenMidlet() {
      instance = this;
   }

   protected final void startApp() {
      // startApp runs again after a pause. Setup happens once, and later calls only show the
      // canvas again.
      if (Notifier.canvas == null) {
         IP = this.getAppProperty("Server-Host");
         // Server-Port must be present and numeric, or startup throws here.
         PORT = Integer.parseInt(this.getAppProperty("Server-Port").trim());
         version = this.getAppProperty("MIDlet-Version");
         // sizes are set here, before any screen class loads
         new Notifier();
         SocketClient.getInstance().setListener(PacketDispatcher.getInstance());
         Notifier.loginScreen = new LoginScreen();
         Notifier.loginScreen.onEnter();
         Display.getDisplay(this).setCurrent(Notifier.canvas);
         // The loop thread starts last, once the canvas and the login screen exist.
         new Thread(Notifier.canvas).start();
      } else {
         Display.getDisplay(this).setCurrent(Notifier.canvas);
      }
   }

   protected final void pauseApp() {
   }

   protected final void destroyApp(boolean unconditional) {
      SocketClient.getInstance().onClose();
   }

   // STAND-IN: SMS is carrier billing, and no messaging API (WMA) is available here.
   // Nothing is sent: the "send" runs on its own thread and always reports failure (onFailed), never paid.
   public static void sendSMS(String text, String number, Action onSent, Action onFailed) {
      new Thread(new SmsTask(onFailed)).start();
   }
}
