/*
 * Connects to a local port as a second client, reads the handshake's chained key, then decodes
 * every incoming packet on a daemon thread into the text log. Packets in both directions are a
 * tag, a 16-bit length and a payload. Each of their bytes is XORed with the key, using separate
 * running positions for reading (rx) and writing (tx).
 */
package main;

import java.io.*;
import java.net.Socket;
import java.util.List;
import java.util.Vector;

/** A second player for the tests: a plain socket client speaking the stand-in server's protocol. */
final class Peer {
   interface Body { void write(DataOutputStream d) throws IOException; }

   final List<String> log = new Vector<>();   // tag + payload as text, one line per packet received
   private final DataInputStream in;
   private final OutputStream out;
   private byte[] key;
   private int rx, tx;

   Peer(int port) throws IOException {
      Socket s = new Socket("127.0.0.1", port);
      in = new DataInputStream(s.getInputStream());
      out = s.getOutputStream();
      in.readByte(); in.readUnsignedShort();
      key = new byte[in.readByte()];
      // Each key byte arrives XORed with the previous decoded key byte; the first arrives as is.
      for (int i = 0; i < key.length; i++) key[i] = (byte) (in.readByte() ^ (i == 0 ? 0 : key[i - 1]));
      Thread t = new Thread(() -> {
         try {
            while (true) {
               int tag = (byte) (in.readByte() ^ k());
               // The length is big-endian, built from two key-XORed bytes, each masked to 0..255
               // before shifting.
               byte[] p = new byte[((in.readByte() ^ k()) & 255) << 8 | (in.readByte() ^ k()) & 255];
               in.readFully(p);
               for (int i = 0; i < p.length; i++) p[i] ^= k();
               log.add(tag + " " + new String(p, "UTF-8"));
            }
         } catch (IOException e) { /* closed */ }
      });
      t.setDaemon(true);
      t.start();
   }

   private byte k() { byte b = key[rx]; rx = (rx + 1) % key.length; return b; }

   /**
    * Synchronized so that concurrent senders advance tx in step with the bytes written. The
    * payload length must fit in 16 bits.
    */
   synchronized void send(int tag, Body body) throws IOException {
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      body.write(new DataOutputStream(b));
      byte[] p = b.toByteArray(), w = new byte[p.length + 3];
      w[0] = (byte) tag; w[1] = (byte) (p.length >> 8); w[2] = (byte) p.length;
      System.arraycopy(p, 0, w, 3, p.length);
      for (int i = 0; i < w.length; i++) { w[i] ^= key[tx]; tx = (tx + 1) % key.length; }
      out.write(w);
      out.flush();
   }

   /** Waits until a received packet's line contains the text. */
   String await(String text) throws InterruptedException {
      // Polls the whole log every 50 ms for up to 10 s; a line logged before the call also
      // matches.
      long end = System.currentTimeMillis() + 10000;
      while (System.currentTimeMillis() < end) {
         for (String s : log) if (s.contains(text)) return s;
         Thread.sleep(50);
      }
      throw new AssertionError("peer never got " + text + " in " + log);
   }
}
