package main;

import static main.GameHarness.awaitAnswer;
import static main.GameHarness.expectPopup;
import static main.GameHarness.fill;
import static main.GameHarness.press;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameConstants;
import unnamed.GardenScreen;
import unnamed.LoginScreen;
import unnamed.PacketSender;
import unnamed.PersistentStore;
import unnamed.SocketClient;

/** Log in, remember me, reconnect, log out; a login through SocketClient/PacketSender/PacketDispatcher. */
public class LoginTest {
   static final int FIRE = -5, UP = -1, DOWN = -2, MENU = -6;

   /**
    * Each round connects and sends the client type before registering. It then waits for
    * LoginScreen.accountName to show that name, so the three registrations run one after another.
    * The final fire press answers the message left on screen, as registerAndLogIn does.
    */
   @BeforeClass
   public static void registerAccounts() throws Exception {
      GameHarness.start();
      for (String name : new String[] {"alice", "bob", "carl"}) {
         SocketClient.getInstance().connect(SkyGardenMidlet.IP, SkyGardenMidlet.PORT);
         PacketSender.getInstance().sendClientType(GameConstants.CLIENT_TYPE);
         PacketSender.getInstance().sendRegister(name, "secret");
         waitFor("registered " + name, () -> name.equals(LoginScreen.accountName));
      }
      press(FIRE);
   }

   /**
    * fill moves focus down to each field and clears it first, so text left by an earlier attempt
    * never mixes in.
    */
   static void submit(String name, String pass) throws Exception {
      fill(Notifier.loginScreen.accountField, name);
      fill(Notifier.loginScreen.passwordField, pass);
      press(FIRE);
   }

   static void logIn(String name) throws Exception {
      // Cleared first so the wait cannot pass on the previous session's player info.
      SkyGardenMidlet.m_myPlayerInfo = null;
      submit(name, "secret");
      waitFor("garden", () -> SkyGardenMidlet.m_myPlayerInfo != null && Notifier.currentScreen == GardenScreen.getInstance());
   }

   @Test
   public void logInRememberedThenLogOut() throws Exception {
      while (!Notifier.loginScreen.accountField.focused) press(DOWN);
      press(UP);                                        // the "Nhớ thông tin" row: its key reads "Không" while remembering
      // Turns remembering on only when it is off, so the test works whatever an earlier run
      // stored.
      if (Notifier.loginScreen.centerButton.label.equals("Nhớ")) press(FIRE);
      logIn("alice");
      assertEquals("alice", SkyGardenMidlet.m_myPlayerInfo.name);
      assertEquals(1, SkyGardenMidlet.m_myPlayerInfo.level);
      assertEquals(2000, SkyGardenMidlet.m_myPlayerInfo.values[0]);
      assertEquals(20, SkyGardenMidlet.m_myPlayerInfo.values[1]);
      LoginScreen next = new LoginScreen();             // the next start fills the fields from the record store
      assertEquals("alice", next.accountField.getText());
      assertEquals("secret", next.passwordField.getText());
      logOut();
   }

   static void logOut() throws Exception {
      press(MENU); press(UP); press(FIRE);              // Menu -> Thoát -> "Bạn có muốn thoát không?"
      expectPopup("thoát");                             // Có
      // Also waits for the box to close, so the next test starts on a bare login screen.
      waitFor("login screen", () -> Notifier.currentScreen == Notifier.loginScreen && Notifier.popup == null);
   }

   @Test
   public void aCatalogsNewVersionIsKeptOnlyOnceTheCatalogCame() throws Exception {
      logIn("bob");
      GameHarness.dispatch(-4, d -> { d.writeByte(1); d.writeByte(0); d.writeUTF("Hoa"); d.writeInt(77); }); // the flowers changed
      // Checked as soon as dispatch returns, the version must not be stored yet; it is written
      // only later, once the catalog arrives.
      assertNotEquals("kept before the catalog came", 77, storedVersion(0));
      waitFor("kept with the catalog", () -> storedVersion(0) == 77);
      Thread.sleep(1000);                               // the garden the catalogs' end asks for comes before the menu is used
      logOut();
   }

   /**
    * Reads the record's leading byte, then a string, then the int. Any failure, such as a missing
    * record, gives -1, which never matches 77, so the wait keeps polling.
    */
   static int storedVersion(int type) {
      try {
         DataInputStream record = new DataInputStream(new ByteArrayInputStream(PersistentStore.loadBytes("ItemType" + type)));
         record.readByte();
         record.readUTF();
         return record.readInt();
      } catch (Exception e) {
         return -1;
      }
   }

   @Test
   public void emptyFieldAndWrongPasswordAreRefused() throws Exception {
      submit("bob", "");
      expectPopup("Vui lòng nhập đầy đủ thông tin");
      // Nulled so the last assertion proves the wrong password logged nobody in.
      SkyGardenMidlet.m_myPlayerInfo = null;
      submit("bob", "wrong");
      awaitAnswer();                                    // the server's refusal
      press(FIRE);
      assertEquals(Notifier.loginScreen, Notifier.currentScreen);
      assertEquals(null, SkyGardenMidlet.m_myPlayerInfo);
   }

   @Test
   public void lostConnectionReturnsToLoginAndServerDownIsReported() throws Exception {
      logIn("carl");
      Thread.sleep(600);                                // a while after connecting (sooner reads as "can't connect")
      // Closes the client's private socket by reflection to cut the link.
      java.lang.reflect.Field link = SocketClient.class.getDeclaredField("socket");
      link.setAccessible(true);
      ((javax.microedition.io.SocketConnection) link.get(SocketClient.getInstance())).close(); // the link drops
      expectPopup("Mất kết nối");
      waitFor("login screen", () -> Notifier.currentScreen == Notifier.loginScreen);
      int port = SkyGardenMidlet.PORT;
      // Takes a free port and releases it at once, so nothing listens there when the client
      // connects.
      try (ServerSocket free = new ServerSocket(0)) {
         SkyGardenMidlet.PORT = free.getLocalPort();
      }
      submit("carl", "secret");                         // nothing listens there
      expectPopup("Không thể kết nối, kiểm tra đường truyền");
      // Restored before the reconnect, which would otherwise fail too.
      SkyGardenMidlet.PORT = port;
      logIn("carl");                                    // reconnects
      assertEquals("carl", SkyGardenMidlet.m_myPlayerInfo.name);
      logOut();
   }
}
