/*
 * Runs as the socket's read loop. Each frame is a one-byte tag, a two-byte big-endian length and a
 * body. Once a key packet has been read, every later byte is passed through SocketClient.decrypt
 * in wire order. Tag -27 installs the key, and each other frame goes to the connection's listener.
 * When reading stops while the connected flag is still set, the listener hears onTimeout or
 * onClose and the socket is closed.
 */
package unnamed;

import java.io.IOException;

final class PacketReader implements Runnable {
  private final SocketClient connection;
  
  PacketReader(SocketClient socketClient) {
    this.connection = socketClient;
  }
  
  public final void run() {
    try {
      while (this.connection.isConnected()) {
        byte packetTag = this.connection.inputStream.readByte();
        if (this.connection.encrypted)
          packetTag = SocketClient.decrypt(this.connection, packetTag); 
        int payloadLength;
        if (this.connection.encrypted) {
          byte lengthHigh = this.connection.inputStream.readByte();
          byte lengthLow = this.connection.inputStream.readByte();
          // Same big-endian order as readUnsignedShort: decrypted bytes 0x01 and 0x02 give length
          // 258.
          payloadLength = (SocketClient.decrypt(this.connection, lengthHigh) & 0xFF) << 8 | SocketClient.decrypt(this.connection, lengthLow) & 0xFF;
        } else {
          payloadLength = this.connection.inputStream.readUnsignedShort();
        } 
        byte[] packetBody = new byte[payloadLength];
        int readCount = 0;
        int received = 0;
        // Loops until the full length has arrived; a read of -1 (end of stream) ends the loop with
        // a short body.
        while (readCount != -1 && received < payloadLength) {
          if ((readCount = this.connection.inputStream.read(packetBody, received, payloadLength - received)) > 0)
            received += readCount; 
        } 
        // Adds a fixed 5 to the body size of each frame.
        this.connection.bytesReceived += received + 5;
        int totalBytes = SocketClient.getInstance().bytesReceived + SocketClient.getInstance().bytesSent;
        (new StringBuffer()).append(totalBytes / 1024).append(".").append(totalBytes % 1024 / 1024).append("Kb").toString();
        if (this.connection.encrypted)
          for (int m = 0; m < packetBody.length; m++)
            packetBody[m] = SocketClient.decrypt(this.connection, packetBody[m]);  
        ByteStream byteStream = new ByteStream(packetTag, packetBody);
        if (byteStream == null)
          break; 
        try {
          // tag -27 carries the key for the following packets
          if (byteStream.tag == -27) {
            readKeyTable(byteStream);
            continue;
          } 
          this.connection.listener.onResult(byteStream);
        } catch (Exception exception) {
          exception.printStackTrace();
        } 
      } 
    } catch (Exception exception) {}
    if (this.connection.connected) {
      if (this.connection.listener != null)
        if (System.currentTimeMillis() - this.connection.lastActivity > 500L) {
          this.connection.listener.onTimeout();
        } else {
          this.connection.listener.onClose();
        }  
      if (SocketClient.getSocket(this.connection) != null)
        SocketClient.closeFrom(this.connection); 
    } 
  }
  
  /**
   * Reads a length byte and that many key bytes, undoes the chaining in place, then turns on
   * decryption for all later frames.
   */
  private void readKeyTable(ByteStream keyPacket) throws IOException {
    byte keyLength = keyPacket.getDataIn().readByte();
    this.connection.encryptionKey = new byte[keyLength];
    for (int i = 0; i < keyLength; i++)
      this.connection.encryptionKey[i] = keyPacket.getDataIn().readByte(); 
    // each key byte is sent XORed with the one before it
    int lastIndex = this.connection.encryptionKey.length - 1;
    // Each step uses the byte already decoded: received 0x0A, 0x03, 0x05 become 0x0A, 0x09, 0x0C.
    for (int i = 0; i < lastIndex; i++)
      this.connection.encryptionKey[i + 1] = (byte)(this.connection.encryptionKey[i + 1] ^ this.connection.encryptionKey[i]); 
    this.connection.encrypted = true;
  }
}
