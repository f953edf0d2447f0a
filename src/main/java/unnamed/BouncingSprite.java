/*
 * Moves and draws one garden creature whose type id indexes ImageBank.treeFrames, a sheet cut into
 * four frames stacked vertically. Its velocity is kept in the width and height fields of its
 * position. update walks the creature and bounces it off the screen edges, and when its foot lands
 * exactly on a row line in rowYs it flips a coin between walking and resting. paint draws the
 * frame update chose, in the facing direction, plus a timed overlay for type 6 and a hungry label.
 * drawAt and drawBox draw the top frame as a still icon in lists.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Notifier;

public final class BouncingSprite extends ItemSlot {
   /**
    * Y values of the garden's row lines, shared by all instances; must be assigned before the
    * first update, which compares each one with the sprite's foot line.
    */
   public static int[] rowYs;
   /**
    * Indexes 0–3 form the walking cycle 1,2,3,2; index 4 maps to frame 0, shown while resting or
    * hungry.
    */
   private static int[] frameSequence = new int[]{1, 2, 3, 2, 0};
   public Vec2i position = new Vec2i();
   public SpriteAnimation sprite;
   private int facingRight;
   private int frameIndex;
   private int animFrame;
   private int frameTicks;
   private int animTicks;
   /**
    * 0 walks, 1 rests in place while stateTicks counts toward a new coin flip.
    */
   private int state;
   public boolean hungry;
   private int stateTicks = 0;
   /**
    * Right-hand limit for position.x, leaving the frame width plus 10 pixels free at the right
    * edge.
    */
   private int maxX;
   public short foodItemId;
   public short wormItemId;

   public final void setPosition(int x, int y) {
      Vec2i positionRef;
      Vec2i pos = positionRef = this.position;
      pos.x = x;
      positionRef.y = y;
   }

   public final void drawAt(Graphics g, int x, int y) {
      // Ids past the end of the frame table draw nothing; the icon is the top quarter of the sheet
      // centred on (x, y) with TOP|LEFT anchoring, and types 3, 4 and 5 are raised by 10, 8 and 8
      // pixels.
      if (this.itemId - 1 < ImageBank.instance.treeFrames.length) {
         Image image = ImageBank.instance.treeFrames[this.itemId - 1];
         int frameHeight = image.getHeight() / 4;
         if (this.itemId == 3) {
            g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 10, 20);
         } else if (this.itemId == 4) {
            g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 8, 20);
         } else if (this.itemId == 5) {
            g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 8, 20);
         } else {
            g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2, 20);
         }
      }

   }

   public final void drawBox(Graphics g, int x, int y, int width, int height) {
      // Icon centred 18 pixels in from the box corner, name 46 pixels in, hunger status 20 pixels
      // from the right edge.
      this.drawAt(g, x + 18, y + 18);
      TextRenderer.drawText(g, this.name, x + 36 + 10, y + 18, 16776960, 0, 6);
      if (this.hungry) {
         TextRenderer.drawText(g, "Đói", x + width - 20, y + 18, 16711680, 0, 6);
      } else {
         TextRenderer.drawText(g, "No", x + width - 20, y + 18, '\uff00', 0, 6);
      }

   }

   public BouncingSprite(int typeId) {
      // Each frame is the full sheet width and a quarter of its height; type ids beyond the table
      // get a default SpriteAnimation.
      if (typeId - 1 < ImageBank.instance.treeFrames.length) {
         Image image = ImageBank.instance.treeFrames[typeId - 1];
         this.sprite = new SpriteAnimation(image, image.getWidth(), image.getHeight() / 4);
      } else {
         this.sprite = new SpriteAnimation();
      }

      this.facingRight = 1;
      this.frameTicks = 0;
      this.frameIndex = 0;
      this.position.x = Math.abs(PersistentStore.randomInt(Notifier.screenWidth));
      this.position.y = Math.abs(PersistentStore.randomInt(Notifier.screenHeight));
      this.position.width = 3;
      this.position.height = 2;
      this.state = 0;
      this.itemId = typeId;
      this.maxX = Notifier.screenWidth - this.sprite.frameWidth - 10;
   }

   public final void paint(Graphics g) {
      int frame;
      if (this.facingRight == 1) {
         SpriteAnimation rightSprite = this.sprite;
         frame = frameSequence[this.frameIndex];
         rightSprite.drawFrame(frame, this.position.x, this.position.y, 0, g);
         // Type 6 adds an overlay driven by animTicks, one count per paint: counts 21–25 draw
         // frame 0, 26–30 frame 1, and at 31 the counter restarts without drawing, so it shows for
         // 10 of every 31 paints, 4 pixels lower while resting.
         if (this.itemId == 6) {
            ++this.animTicks;
            if (this.animTicks > 20) {
               if (this.animTicks > 30) {
                  this.animFrame = 0;
                  this.animTicks = 0;
               } else {
                  if (this.animTicks > 25) {
                     if (this.animFrame != 1) {
                        this.animFrame = 1;
                     }
                  } else if (this.animFrame != 5) {
                     this.animFrame = 0;
                  }

                  if (this.state == 1) {
                     ImageBank.instance.drawFade(g, this.animFrame, this.position.x + 31, this.position.y + 25, 0);
                  } else {
                     ImageBank.instance.drawFade(g, this.animFrame, this.position.x + 31, this.position.y + 21, 0);
                  }
               }
            }
         }
      } else {
         SpriteAnimation leftSprite = this.sprite;
         frame = frameSequence[this.frameIndex];
         // Mirror of the branch above, passing 2 instead of 0 and placing the overlay 20 pixels
         // left of the sprite instead of 31 to the right.
         leftSprite.drawFrame(frame, this.position.x, this.position.y, 2, g);
         if (this.itemId == 6) {
            ++this.animTicks;
            if (this.animTicks > 20) {
               if (this.animTicks > 30) {
                  this.animFrame = 0;
                  this.animTicks = 0;
               } else {
                  if (this.animTicks > 25) {
                     if (this.animFrame != 1) {
                        this.animFrame = 1;
                     }
                  } else if (this.animFrame != 5) {
                     this.animFrame = 0;
                  }

                  if (this.state == 1) {
                     ImageBank.instance.drawFade(g, this.animFrame, this.position.x - 20, this.position.y + 25, 2);
                  } else {
                     ImageBank.instance.drawFade(g, this.animFrame, this.position.x - 20, this.position.y + 21, 2);
                  }
               }
            }
         }
      }

      if (this.hungry) {
         TextRenderer.drawText(g, "Đói", this.position.x + this.sprite.frameWidth / 2, this.position.y, 16711680, 0, 3);
      }

   }

   public final void update() {
      if (this.hungry) {
         this.frameIndex = 4;
      } else {
         int choice;
         if (this.state == 0) {
            this.position.x += this.position.width;
            this.position.y += this.position.height;
            // Facing is read from the velocity before the edge checks, so a bounce shows its new
            // direction on the next update.
            if (this.position.width < 0) {
               if (this.facingRight == 1) {
                  this.facingRight = 0;
               }
            } else if (this.facingRight == 0) {
               this.facingRight = 1;
            }

            if (this.position.x < 0) {
               this.position.x = 0;
               this.position.width = -this.position.width;
            }

            if (this.position.x > this.maxX) {
               this.position.x = this.maxX;
               this.position.width = -this.position.width;
            }

            // Vertical range runs from -GardenScreen.maxScroll down to where the frame's bottom
            // meets the screen bottom; each hit clamps and negates that velocity component.
            if (this.position.y > Notifier.screenHeight - this.sprite.frameHeight) {
               this.position.y = Notifier.screenHeight - this.sprite.frameHeight;
               this.position.height = -this.position.height;
            }

            if (this.position.y < -GardenScreen.maxScroll) {
               this.position.y = -GardenScreen.maxScroll;
               this.position.height = -this.position.height;
            }

            int count = rowYs.length;
            // Foot line is 10 pixels above the frame bottom; the match is exact, so a sprite
            // stepping 2 pixels at a time skips rows whose y differs in parity from its foot line.
            int footY = this.position.y + this.sprite.frameHeight - 10;

            for(int i = 0; i < count; ++i) {
               if (rowYs[i] == footY) {
                  switch(PersistentStore.randomInt(100) % 2) {
                  case 0:
                     this.state = 0;
                     break;
                  case 1:
                     this.state = 1;
                  }
                  break;
               }
            }
         }

         ++this.frameTicks;
         // Frames advance every fourth update; walking wraps frameIndex through 0–3, resting pins
         // it to 4.
         if (this.frameTicks > 3) {
            ++this.frameIndex;
            switch(this.state) {
            case 0:
               this.frameIndex %= 4;
               break;
            case 1:
               this.frameIndex = 4;
            }

            this.frameTicks = 0;
         }

         if (this.state == 1) {
            ++this.stateTicks;
            // After 101 resting updates a coin flip either resumes walking with a new vertical
            // speed from randomRange(1, 5), keeping the horizontal speed, or rests another 101.
            if (this.stateTicks > 100) {
               switch(choice = PersistentStore.randomInt(100) % 2) {
               case 0:
                  this.state = 0;
                  this.position.height = PersistentStore.randomRange(1, 5);
                  break;
               case 1:
                  this.state = 1;
               }

               this.stateTicks = 0;
            }
         }

      }
   }
}
