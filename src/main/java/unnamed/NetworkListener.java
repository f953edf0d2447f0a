/*
 * Callbacks for a network exchange: a result stream, a timeout or a close.
 */
package unnamed;

public interface NetworkListener {
   void onResult(ByteStream stream);

   void onTimeout();

   void onClose();
}
