package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

// Loads the game's images from the jar: image id n is "/img/n.png"
public final class ResourceLoader {
   /**
    * A missing image becomes an unchecked RuntimeException naming the path; the IOException itself
    * is not kept.
    */
   public static Image getImage(int id) {
      String path = "/img/" + id + ".png";
      try {
         return Image.createImage(path);
      } catch (IOException e) {
         throw new RuntimeException("Cannot load image " + path);
      }
   }
}
