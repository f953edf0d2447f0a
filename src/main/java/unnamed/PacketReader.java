package unnamed;

import java.io.IOException;

final class PacketReader implements Runnable {
  private final SocketClient connection;
  
  PacketReader(SocketClient paramSocketClient) {
    this.connection = paramSocketClient;
  }
  
  public final void run() {
    try {
      while (this.connection.isConnected()) {
        byte b = this.connection.inputStream.readByte();
        if (this.connection.encrypted)
          b = SocketClient.decrypt(this.connection, b); 
        int i;
        if (this.connection.encrypted) {
          byte b1 = this.connection.inputStream.readByte();
          byte b2 = this.connection.inputStream.readByte();
          i = (SocketClient.decrypt(this.connection, b1) & 0xFF) << 8 | SocketClient.decrypt(this.connection, b2) & 0xFF;
        } else {
          i = this.connection.inputStream.readUnsignedShort();
        } 
        byte[] arrayOfByte = new byte[i];
        int k = 0;
        int j = 0;
        while (k != -1 && j < i) {
          if ((k = this.connection.inputStream.read(arrayOfByte, j, i - j)) > 0)
            j += k; 
        } 
        this.connection.bytesReceived += j + 5;
        int n = SocketClient.getInstance().bytesReceived + SocketClient.getInstance().bytesSent;
        (new StringBuffer()).append(n / 1024).append(".").append(n % 1024 / 1024).append("Kb").toString();
        if (this.connection.encrypted)
          for (int m = 0; m < arrayOfByte.length; m++)
            arrayOfByte[m] = SocketClient.decrypt(this.connection, arrayOfByte[m]);  
        ByteStream byteStream = new ByteStream(b, arrayOfByte);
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
  
  private void readKeyTable(ByteStream paramByteStream) throws IOException {
    byte b = paramByteStream.getDataIn().readByte();
    this.connection.encryptionKey = new byte[b];
    for (int i = 0; i < b; i++)
      this.connection.encryptionKey[i] = paramByteStream.getDataIn().readByte(); 
    // each key byte is sent XORed with the one before it
    int j = this.connection.encryptionKey.length - 1;
    for (int i = 0; i < j; i++)
      this.connection.encryptionKey[i + 1] = (byte)(this.connection.encryptionKey[i + 1] ^ this.connection.encryptionKey[i]); 
    this.connection.encrypted = true;
  }
}
