package main;

import static main.GameHarness.press;
import static main.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.GardenScreen;
import unnamed.LotteryScreen;
import unnamed.PlayerData;
import unnamed.PrizeDetailScreen;
import unnamed.TextRenderer;

/** Spin the lottery for its fee, see the result, read the prize table whole. */
public class LotteryTest {
   static final int FIRE = -5, DOWN = -2, MENU = -6, SELECT = -7;

   static boolean shows(String text) {
      return GameHarness.popupText().startsWith(text);
   }

   @Test
   public void spinForTheFeeThenReadThePrizeTable() throws Exception {
      GameHarness.registerAndLogIn("lotteryjob", "pwab");
      PlayerData me = SkyGardenMidlet.m_myPlayerInfo;

      // SELECT is the right soft key (-7) and opens the "Chọn" menu.
      press(SELECT); press(DOWN); press(DOWN); press(FIRE); // Chọn -> "Quay số"
      assertSame(LotteryScreen.getInstance(), Notifier.currentScreen);
      press(FIRE);                                        // "Quay số": the server asks the fee
      waitFor("fee question", () -> shows("Đây là lần quay thứ 1 trong ngày của bạn. Lệ phí quay: 100 Gold và 0 Dina"));
      press(FIRE);                                        // "Có"
      // The fee takes 100 gold from 2000, leaving 1900, and 0 Dina, leaving 20.
      waitFor("fee taken", () -> me.values[0] == 1900 && me.values[1] == 20);
      waitFor("reels spinning", () -> LotteryScreen.resultPending);
      // One waitFor may end before the reels stop, so up to three waits run and only the third
      // failure is raised.
      for (int i = 0; i < 3 && !shows("Chúc"); i++) {      // the last reel stops after about 16 s
         try {
            waitFor("result", () -> shows("Chúc mừng bạn đã trúng giải thưởng ") || shows("Chúc bạn may mắn lần sau"));
         } catch (AssertionError e) {
            if (i == 2) throw e;
         }
      }
      press(FIRE);

      press(SELECT);                                      // "Chi tiết"
      waitFor("prize table", () -> Notifier.currentScreen == PrizeDetailScreen.getInstance());
      // The prize table is read from the server's reply.
      assertEquals(100, PrizeDetailScreen.getInstance().prizes[0]);
      assertEquals(300, PrizeDetailScreen.getInstance().prizes[4]);
      // Every wrapped line must fit between x = 30 and screenWidth - 25.
      for (String[] row : (String[][]) GameHarness.get(PrizeDetailScreen.getInstance(), "lines"))   // drawn from x = 30, clipped at screenWidth - 25
         if (row != null) for (String line : row) assertTrue(line, 30 + TextRenderer.font.stringWidth(line) <= Notifier.screenWidth - 25);
      press(SELECT);                                      // "Đóng": back to the lottery, the game still runs
      assertSame(LotteryScreen.getInstance(), Notifier.currentScreen);
      press(MENU);                                        // "Đóng" the lottery
      waitFor("garden again", () -> Notifier.currentScreen == GardenScreen.getInstance());
      // Opening and closing the table charges nothing more.
      assertTrue(me.values[0] == 1900);
   }
}
