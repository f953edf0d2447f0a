/*
 * A mutable holder for a position, a size and a level; a constructor that does not take level,
 * width or height leaves them at Java's default 0.
 */
package unnamed;

public final class Vec2i {
  public int x;
  
  public int y;
  
  public int width;
  
  public int height;
  
  public int level;
  
  public Vec2i() {
    this.x = 0;
    this.y = 0;
  }
  
  public Vec2i(int x, int y, int level) {
    this.x = x;
    this.y = y;
    this.level = level;
  }
  
  public Vec2i(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
