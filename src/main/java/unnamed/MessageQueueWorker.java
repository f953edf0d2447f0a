/*
 * Sends queued messages through the owning SocketClient on a background loop that runs while the
 * owner is connected. Messages are sent in the order queued, but only once the owner reports
 * encryption; until then they wait. The loop polls every 10 ms, and an IOException from a send
 * ends the thread.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

final class MessageQueueWorker implements Runnable {
	public MessageQueueWorker(SocketClient owner) {
		this.owner = owner;
		queue = new Vector();
	}

	public final void enqueue(ByteStream message) {
		queue.addElement(message);
	}

	// drops what a failed connect left unsent, so the next connection doesn't send it
	public final void clear() {
		queue.removeAllElements();
	}
	
	private final SocketClient owner;
	
	private final Vector queue;

	@Override
	public final void run() {
		try {
			while (owner.connected) {
				if (owner.encrypted)
					while (queue.size() > 0) {
						ByteStream message = (ByteStream)queue.elementAt(0);
						// Removed before sending, so a send that throws loses this message.
						queue.removeElementAt(0);
						SocketClient.sendPacket(owner, message);
					} 
		
				try {
					Thread.sleep(10L);
				
				} catch (InterruptedException exception) { }
			} 
		} catch (IOException exception) {
			exception.printStackTrace();
		} 
	}
}
