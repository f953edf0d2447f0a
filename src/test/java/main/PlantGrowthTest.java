/*
 * Builds a plant from a flower with a 4-minute develop time, then checks the state it reports at
 * chosen elapsed minutes and after counted update calls.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.FlowerInfo;
import unnamed.Plant;

/** Growth rules the garden rests on: state from elapsed minutes, and the board tick (one minute per 60 ticks). */
public class PlantGrowthTest {
   static Plant rose(int elapsed) {
      FlowerInfo flower = new FlowerInfo();
      flower.itemId = 1;
      flower.developTime = 4;
      flower.coinInterval = 1;
      Plant plant = new Plant();
      plant.setup(flower, flower.developTime);
      plant.setElapsed(elapsed);
      return plant;
   }

   @Test
   public void stateFollowsElapsedTime() {
      assertEquals("growing", -52, rose(1).state);
      assertEquals("half grown: coins", -51, rose(2).state);
      assertEquals("ripe", -50, rose(4).state);
      // 2879 minutes past ripe the plant still holds; at 2880, two days, it withers.
      assertEquals("still ripe two days on", -50, rose(4 + 2879).state);
      assertEquals("withered", -49, rose(4 + 2880).state);
   }

   @Test
   public void boardTickGrowsThePlant() {
      Plant plant = rose(1);
      // 61 ticks take rose(1) one more minute to 2 elapsed, half of 4; 120 more add two minutes,
      // reaching 4.
      for (int t = 0; t < 61; t++) plant.update();
      assertEquals(-51, plant.state);
      assertEquals(1, plant.timeLeft);
      for (int t = 0; t < 120; t++) plant.update();
      assertEquals(-50, plant.state);
   }
}
