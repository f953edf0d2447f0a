/*
 * Calls GameHarness.start, then checks that a MIDlet instance exists and that the current screen
 * is the login screen.
 */
package main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {
   @Test
   public void midletStartsOnTheLoginScreen() throws Exception {
      GameHarness.start();
      assertNotNull(SkyGardenMidlet.instance);
      assertSame(Notifier.loginScreen, Notifier.currentScreen);
   }
}
