package main;

import static main.GameHarness.press;
import static main.GameHarness.expectPopup;

import org.junit.Test;

/** The forum link on the login screen asks, then hands its URL to the phone and ends the MIDlet. */
public class LinkTest {
   @Test
   public void forumAsksThenLeavesTheGame() throws Exception {
      GameHarness.start();
      // Menu, two DOWNs, then FIRE pick the forum entry on the login screen.
      press(-6); press(-2); press(-2); press(-5);        // Menu -> Diễn đàn
      expectPopup("Bạn có muốn chuyển đến diễn đàn không?");
      // After the confirmation the MIDlet ends, so the bridge reports no MIDlet access.
      GameHarness.waitFor("MIDlet ended after platformRequest", () -> org.microemu.MIDletBridge.getMIDletAccess() == null);
   }
}
