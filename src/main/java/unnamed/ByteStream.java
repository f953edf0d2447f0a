/*
 * Wraps a byte array in data streams in one of two modes, tagged with a byte. The public
 * constructor opens an in-memory DataOutputStream whose bytes toBytes returns, and the package
 * constructor reads a given payload through a DataInputStream. Only the streams for the chosen
 * mode exist; the other pair stays null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteStream {

    public byte tag;
    private ByteArrayOutputStream outBuffer = null;
    private DataOutputStream dataOut = null;
    private ByteArrayInputStream inBuffer = null;
    private DataInputStream dataIn = null;

    public ByteStream() {
    }

    public ByteStream(byte mode) {
        this.tag = mode;
        this.outBuffer = new ByteArrayOutputStream();
        this.dataOut = new DataOutputStream(this.outBuffer);
    }

    ByteStream(byte mode, byte[] payload) {
        this.tag = mode;
        this.inBuffer = new ByteArrayInputStream(payload);
        this.dataIn = new DataInputStream(this.inBuffer);
    }

    public final byte[] toBytes() {
        return this.outBuffer.toByteArray();
    }

    public final DataInputStream getDataIn() {
        return this.dataIn;
    }

    public final DataOutputStream getDataOut() {
        return this.dataOut;
    }

    /**
     * Closes whichever stream exists and ignores any IOException.
     */
    public final void close() {
        try {
            if (this.dataIn != null) {
                this.dataIn.close();
            }
            if (this.dataOut != null) {
                this.dataOut.close();
            }
        } catch (IOException e) {
        }
    }
}
