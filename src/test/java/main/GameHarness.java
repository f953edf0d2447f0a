package main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/** Starts the stand-in server and the MIDlet in MicroEmulator's headless mode, as the JAD does; drives keys. */
public final class GameHarness {
   /**
    * One server and one MIDlet serve every test class in the JVM.
    */
   static Process server;
   static int port;

   /** Starts the stand-in server on a free port, then the MIDlet pointed at it; waits for the login screen. */
   public static synchronized void start() throws Exception {
      // Later calls return at once, so classes can share the running game.
      if (server != null) return;
      server = new ProcessBuilder("java", "stubs/SkyGardenServer.java", "0").redirectErrorStream(false).start();
      BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
      String line = out.readLine();
      // The port follows the last colon of the server's first output line, e.g. "port: 50123"
      // gives 50123.
      port = Integer.parseInt(line.substring(line.lastIndexOf(':') + 1).trim());
      // Destroys the server when the JVM exits, also after failures.
      Runtime.getRuntime().addShutdownHook(new Thread(() -> server.destroy()));
      // The JAD carries the host and port the MIDlet reads as properties.
      File jad = File.createTempFile("skygarden", ".jad");
      jad.deleteOnExit();
      try (FileWriter w = new FileWriter(jad)) {
         w.write("MIDlet-1: Sky Garden,,main.SkyGardenMidlet\nMIDlet-Name: Sky Garden\nMIDlet-Vendor: Sky Garden\n"
               + "MIDlet-Version: 1.0.0\nServer-Host: 127.0.0.1\nServer-Port: " + port + "\n");
      }
      // The system class loader lets the tests and the MIDlet share one copy of the game's classes
      // and their static fields.
      Headless.main(new String[] {"--usesystemclassloader", "main.SkyGardenMidlet", "--propertiesjad", jad.getPath()});
      // currentScreen must be non-null: while both are null the equality alone would hold.
      waitFor("login screen", () -> Notifier.currentScreen != null && Notifier.currentScreen == Notifier.loginScreen);
   }

   public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
      // Polls every 50 ms for up to 15 s, then fails naming what was awaited.
      long end = System.currentTimeMillis() + 15000;
      while (!condition.getAsBoolean()) {
         if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
         Thread.sleep(50);
      }
   }

   /** Presses and releases a key as the phone does; lets the frame loop see it. */
   public static void press(int keyCode) throws InterruptedException {
      Notifier.canvas.keyPressed(keyCode);
      // 150 ms after each edge lets the frame loop see the key go down and come up separately.
      Thread.sleep(150);
      Notifier.canvas.keyReleased(keyCode);
      Thread.sleep(150);
   }

   /** Types text into the focused field the way the phone's keys reach it. */
   public static void type(String text) throws InterruptedException {
      // Each char is pressed as its own key code.
      for (int i = 0; i < text.length(); i++) press(text.charAt(i));
   }

   /** Moves the focus down to the field, clears it and types text into it. */
   public static void fill(unnamed.InputField field, String text) throws InterruptedException {
      // Gives up after 11 down presses.
      for (int i = 0; !field.focused; i++) { if (i > 10) throw new AssertionError("field not focused"); press(-2); }
      // Presses code 8 until the field is empty, giving up after 41 presses.
      for (int i = 0; field.getText().length() > 0; i++) { if (i > 40) throw new AssertionError("field not cleared"); press(8); }
      type(text);
   }

   /** The text of the message box shown (its wrapped lines joined by spaces), or "" when none is shown. */
   public static String popupText() {
      Object box = Notifier.popup;
      // Only a PopupMenu counts; any other box reads as empty.
      if (!(box instanceof unnamed.PopupMenu)) return "";
      try {
         // Reflection failures give "", so waits keep polling.
         return String.join(" ", (String[]) get(box, "lines"));
      } catch (Exception e) {
         return "";
      }
   }

   /** Waits until the message box shows text. */
   public static void awaitPopup(String text) throws InterruptedException {
      waitFor("\"" + text + "\"", () -> popupText().contains(text));
   }

   /** Waits until the message box shows text, then answers it with the centre key. */
   public static void expectPopup(String text) throws InterruptedException {
      awaitPopup(text);
      press(-5);
   }

   /** Waits for the server's answer in a message box (not the client's "Xin chờ" box) and returns its text. */
   public static String awaitAnswer() throws InterruptedException {
      waitFor("the server's answer", () -> popupText().length() > 0 && !popupText().equals("Xin chờ"));
      return popupText();
   }

   /** Registers name/pass from the login screen's menu and logs in with it, as a new player does. */
   public static void registerAndLogIn(String name, String pass) throws Exception {
      start();
      press(-6); press(-5);                              // Menu -> Đăng ký
      type(name); press(-2); type(pass); press(-2); type(pass); press(-5);
      // Waits for the account name and a box, then closes the box.
      waitFor("registered " + name, () -> name.equals(unnamed.LoginScreen.accountName) && popupText().length() > 0);
      press(-5);
      press(-6); press(-5);                              // Menu -> Đăng nhập: the fields keep the new account
      press(-5);
      waitFor("garden", () -> SkyGardenMidlet.m_myPlayerInfo != null && unnamed.GardenScreen.getInstance().loaded
            && Notifier.currentScreen == unnamed.GardenScreen.getInstance());
   }

   /** Hands the client a packet as its reader does, for what the stand-in never sends. */
   static void dispatch(int tag, Peer.Body body) throws Exception {
      java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
      body.write(new java.io.DataOutputStream(bytes));
      // The (byte, byte[]) constructor is not public, so reflection opens it.
      java.lang.reflect.Constructor<unnamed.ByteStream> packet = unnamed.ByteStream.class.getDeclaredConstructor(byte.class, byte[].class);
      packet.setAccessible(true);
      // onResult runs on the calling test thread here, not on the socket reader.
      unnamed.SocketClient.getInstance().listener.onResult(packet.newInstance((byte) tag, bytes.toByteArray()));
   }

   /** Paints into a phone-sized image and keeps each string drawn, with its y on the screen, and each image drawn by region. */
   static final class Recorder extends org.microemu.device.j2se.J2SEDisplayGraphics {
      /**
       * A string drawn twice keeps only its last y.
       */
      final java.util.Map<String, Integer> strings = new java.util.HashMap<>();
      final java.util.List<Object> regions = new java.util.ArrayList<>();

      Recorder() { this(new org.microemu.device.j2se.J2SEMutableImage(Notifier.screenWidth, Notifier.screenHeight)); }

      private Recorder(org.microemu.device.j2se.J2SEMutableImage image) { super(clipped(image), image); }

      private static java.awt.Graphics2D clipped(org.microemu.device.j2se.J2SEMutableImage image) {
         java.awt.Graphics2D g = (java.awt.Graphics2D) image.getImage().getGraphics();
         // The clip covers the whole image before the J2SE graphics wraps it.
         g.setClip(0, 0, image.getWidth(), image.getHeight());
         return g;
      }

      public void drawString(String s, int x, int y, int anchor) {
         // Adds the current translation so y is in screen terms.
         strings.put(s, y + getTranslateY());
         super.drawString(s, x, y, anchor);
      }

      public void drawRegion(javax.microedition.lcdui.Image src, int x, int y, int w, int h, int turn, int toX, int toY, int anchor) {
         regions.add(src);
         super.drawRegion(src, x, y, w, h, turn, toX, toY, anchor);
      }
   }

   /** A field of o or of its superclasses, read by reflection. */
   public static Object get(Object o, String name) throws Exception {
      // Walks up the superclasses; NoSuchFieldException is rethrown only once Object is passed.
      for (Class c = o.getClass(); ; c = c.getSuperclass()) {
         try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
         } catch (NoSuchFieldException e) {
            if (c.getSuperclass() == null) throw e;
         }
      }
   }

   /** How many of item id a storage list holds. */
   public static int count(java.util.Vector items, int id) {
      // Quantity of the first slot with that id, 0 if none.
      for (int i = 0; i < items.size(); i++) if (((unnamed.ItemSlot) items.elementAt(i)).itemId == id) return ((unnamed.ItemSlot) items.elementAt(i)).quantity;
      return 0;
   }
}
