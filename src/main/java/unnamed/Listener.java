package unnamed;

public interface Listener {
   void onResult(ByteStream stream);

   void onClose();
}
