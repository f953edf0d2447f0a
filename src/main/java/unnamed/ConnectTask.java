/*
 * Runnable that opens a socket to a URL for a SocketClient, stores both data streams and marks the
 * client connected. On success it starts two threads, a PacketReader on the client and the
 * client's sender. On IOException it prints the trace, clears the sender and calls the listener's
 * onClose if a listener is set.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ConnectTask implements Runnable {
   private final SocketClient client;
   private final String url;

   ConnectTask(SocketClient client, String url) {
      this.client = client;
      this.url = url;
   }

   public final void run() {
      try {
         SocketConnection socket = SocketClient.setSocket(this.client, (SocketConnection)Connector.open(this.url));
         SocketClient.setOutputStream(this.client, socket.openDataOutputStream());
         this.client.inputStream = socket.openDataInputStream();
         // Set only after both streams are open, so connected implies the streams exist.
         this.client.connected = true;
         this.client.lastActivity = System.currentTimeMillis();
         this.client.readerThread = new Thread(new PacketReader(this.client));
         this.client.readerThread.start();
         new Thread(SocketClient.getSender(this.client)).start();
      } catch (IOException e) {
         e.printStackTrace();
         SocketClient.getSender(this.client).clear();
         if (this.client.listener != null) {
            this.client.listener.onClose();
         }
      }
   }
}
