/*
 * Outgoing side of a network link: sends a byte stream and reports closing.
 */
package unnamed;

public interface PacketConnection {
   void send(ByteStream stream);

   void onClose();
}
