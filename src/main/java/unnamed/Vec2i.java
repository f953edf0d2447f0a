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
  
  public Vec2i(int paramInt1, int paramInt2, int paramInt3) {
    this.x = paramInt1;
    this.y = paramInt2;
    this.level = paramInt3;
  }
  
  public Vec2i(int paramInt1, int paramInt2) {
    this.x = paramInt1;
    this.y = paramInt2;
  }
}
