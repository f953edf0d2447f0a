package main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/** Starts the stand-in server and the MIDlet in MicroEmulator's headless mode, as the JAD does; drives keys. */
public final class GameHarness {
   static Process server;
   static int port;

   /** Starts the stand-in server on a free port, then the MIDlet pointed at it; waits for the login screen. */
   public static synchronized void start() throws Exception {
      if (server != null) return;
      server = new ProcessBuilder("java", "stubs/SkyGardenServer.java", "0").redirectErrorStream(false).start();
      BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
      String line = out.readLine();
      port = Integer.parseInt(line.substring(line.lastIndexOf(':') + 1).trim());
      Runtime.getRuntime().addShutdownHook(new Thread(() -> server.destroy()));
      File jad = File.createTempFile("skygarden", ".jad");
      jad.deleteOnExit();
      try (FileWriter w = new FileWriter(jad)) {
         w.write("MIDlet-1: Sky Garden,,main.SkyGardenMidlet\nMIDlet-Name: Sky Garden\nMIDlet-Vendor: Sky Garden\n"
               + "MIDlet-Version: 1.0.0\nServer-Host: 127.0.0.1\nServer-Port: " + port + "\n");
      }
      Headless.main(new String[] {"--usesystemclassloader", "main.SkyGardenMidlet", "--propertiesjad", jad.getPath()});
      waitFor("login screen", () -> Notifier.currentScreen != null && Notifier.currentScreen == Notifier.loginScreen);
   }

   public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
      long end = System.currentTimeMillis() + 15000;
      while (!condition.getAsBoolean()) {
         if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
         Thread.sleep(50);
      }
   }

   /** Presses and releases a key as the phone does; lets the frame loop see it. */
   public static void press(int keyCode) throws InterruptedException {
      Notifier.canvas.keyPressed(keyCode);
      Thread.sleep(150);
      Notifier.canvas.keyReleased(keyCode);
      Thread.sleep(150);
   }

   /** Types text into the focused field the way the phone's keys reach it. */
   public static void type(String text) throws InterruptedException {
      for (int i = 0; i < text.length(); i++) press(text.charAt(i));
   }

   /** The text of the message box shown (its wrapped lines joined by spaces), or "" when none is shown. */
   public static String popupText() throws Exception {
      Object box = Notifier.popup;
      if (!(box instanceof unnamed.PopupMenu)) return "";
      java.lang.reflect.Field f = unnamed.PopupMenu.class.getDeclaredField("lines");
      f.setAccessible(true);
      return String.join(" ", (String[]) f.get(box));
   }
}
