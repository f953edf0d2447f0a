package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class SocketClient implements PacketConnection {
    
    private static SocketClient instance = new SocketClient();
    private DataOutputStream outputStream;
    public  DataInputStream  inputStream;
    public  NetworkListener  listener;
    private SocketConnection socket;
    public  boolean          connected;
    private final MessageQueueWorker sender = new MessageQueueWorker(this);
    private Thread thread;
    public  Thread readerThread;
    public  int    bytesSent;
    public  int    bytesReceived;
    boolean        encrypted;
    public  byte[] encryptionKey = null;
    /**
     * The read and write positions advance independently, so each direction walks the key on its
     * own from 0.
     */
    private byte   readKeyIndex;
    private byte   writeKeyIndex;
    long           lastActivity;

    public static SocketClient getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return this.connected;
    }

	public final void setListener(NetworkListener listener) {
		this.listener = listener;
	}
	
	public final void send(ByteStream packet) {
		sender.enqueue(packet);
	}
    
	/**
	 * Synchronized so concurrent callers cannot interleave bytes of two packets. An unencrypted
	 * 10-byte payload goes out as the tag, 0x000A, then the 10 bytes, and bytesSent grows by 15.
	 * IO errors are printed, not rethrown.
	 */
	private synchronized void writePacket(ByteStream packet) {
		byte[] bytes = packet.toBytes();
		
		try {
			if (encrypted) {
				outputStream.writeByte(this.encrypt(packet.tag));
			} else {
				outputStream.writeByte(packet.tag);
			}
			if (bytes != null) {
				int length = bytes.length;
				
				if (encrypted) {
					// The high byte is sent before the low byte, the same order writeShort uses,
					// so each byte can be XORed separately.
					outputStream.writeByte(this.encrypt((byte) (length >> 8)));
					outputStream.writeByte(this.encrypt((byte) length));
				} else {
					outputStream.writeShort(length);
				}
				if (encrypted) {
					int count = bytes.length;
					
					for (int i = 0; i < count; i++) {
						// Encryption overwrites the array returned by toBytes in place before it
						// is written.
						bytes[i] = this.encrypt(bytes[i]);
					}
				}
				outputStream.write(bytes);
				bytesSent += 5 + bytes.length;
			} else {
				outputStream.writeShort(0);
				bytesSent += 5;
			}
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    // XORs one byte with the key, advancing the outgoing key position
    private byte encrypt(byte b) {
        // With a key of length 4 and writeKeyIndex 3, key[3] is used, and the index becomes 4 then
        // wraps to 0.
        byte result = (byte) (this.encryptionKey[this.writeKeyIndex++] & 0xff ^ b & 0xff);

        if (this.writeKeyIndex >= this.encryptionKey.length) {
            this.writeKeyIndex %= this.encryptionKey.length;
        }
        return result;
    }

    public final void onClose() {
        this.closeStreams();
    }
 
    /**
     * The key and positions are reset first. A close that throws is printed and skips the
     * remaining steps.
     */
    private void closeStreams() {
        this.encryptionKey = null;
        this.readKeyIndex = 0;
        this.writeKeyIndex = 0;
        try {
			this.connected = false;
			if (socket != null) {
				socket.close();
				this.socket = null;
			}
			if (outputStream != null) {
				outputStream.close();
				this.outputStream = null;
			}
			if (inputStream != null) {
				inputStream.close();
				this.inputStream = null;
			}
			this.readerThread = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
 
    public final void connect(String host, int port) {
        String url = new StringBuffer().append("socket://").append(host).append(":").append(port).toString();
        // Calls made while connected are ignored. Otherwise encryption is switched off and the old
        // socket reference is dropped before the connect thread starts.
        if (!this.connected) {
            this.encrypted = false;
            this.socket = null;
            this.thread = new Thread(new ConnectTask(this, url));
            this.thread.start();
        }
    }
 
    /**
     * Static accessors give other classes in the package access to the private socket, stream,
     * worker, write and close paths.
     */
    static SocketConnection setSocket(SocketClient client, SocketConnection socket) {
        return client.socket = socket;
    }

    static DataOutputStream setOutputStream(SocketClient client, DataOutputStream dataOutputStream) {
        return client.outputStream = dataOutputStream;
    }

    static SocketConnection getSocket(SocketClient client) {
        return client.socket;
    }

    static MessageQueueWorker getSender(SocketClient client) {
        return client.sender;
    }

    static void sendPacket(SocketClient client, ByteStream message) throws IOException {
        client.writePacket(message);
    }

    static void closeFrom(SocketClient client) {
        client.closeStreams();
    }

    // XORs one byte with the key, using a key position separate from the outgoing one
	static byte decrypt(SocketClient client, byte b) {
        // XOR is its own inverse, so the same key byte at the same position restores the sender's
        // byte.
        byte result = (byte) (client.encryptionKey[client.readKeyIndex++] & 0xff ^ b & 0xff);

        if (client.readKeyIndex >= client.encryptionKey.length) {
            client.readKeyIndex %= client.encryptionKey.length;
        }
        return result;
    }
}
