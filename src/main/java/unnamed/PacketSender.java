package unnamed;

import java.io.IOException;

/**
 * Builds client packets; each method writes one command with its payload and sends it.
 */
public final class PacketSender {

    public PacketSender() {
        conn = SocketClient.getInstance();
    }

    private void flushPacket() {
        conn.onResult(packet);
        packet.close();
    }

    public static PacketSender getInstance() {
        if (instance == null) {
            instance = new PacketSender();
        }
        return instance;
    }

    public final void sendPlantTriple(int i, int j, int k) {
        packet = new ByteStream((byte) -63);
        try {
            packet.getDataOut().writeShort(j);
            packet.getDataOut().writeShort(k);
            packet.getDataOut().writeShort(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendNamedTriple(String s, int i, int j, int k) {
        packet = new ByteStream((byte) -60);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
            packet.getDataOut().writeShort(k);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendSimple() {
        packet = new ByteStream((byte) -44);
        flushPacket();
    }

    public final void sendNameStrings(String s, int i, String s1, String s2) {
        packet = new ByteStream((byte) -58);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeUTF(s2);
            packet.getDataOut().writeUTF(s1);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendBasic() {
        conn.onClose();
    }

    public final void sendByteCode(int i) {
        packet = new ByteStream((byte) -43);
        try {
            packet.getDataOut().writeByte(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendThreeStrings(String s, String s1, String s2) {
        packet = new ByteStream((byte) -1);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeUTF(s1);
            packet.getDataOut().writeUTF(s2);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendTwoStrings(String s, String s1) {
        packet = new ByteStream((byte) -2);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeUTF(s1);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendEmpty() {
        packet = new ByteStream((byte) -4);
        flushPacket();
    }

    public final void sendShortCode(int i) {
        packet = new ByteStream((byte) -52);
        try {
            packet.getDataOut().writeShort(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendShortPair(int i, int j) {
        packet = new ByteStream((byte) -16);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendShortPairAlt(int i, int j) {
        packet = new ByteStream((byte) -18);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFlagOff() {
        packet = new ByteStream((byte) -39);
        flushPacket();
    }

    public final void sendByteShort(int i, int j) {
        packet = new ByteStream((byte) -24);
        try {
            packet.getDataOut().writeByte(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendIntShort(int i, int j) {
        packet = new ByteStream((byte) -12);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendIntShortAlt(int i, int j) {
        packet = new ByteStream((byte) -23);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendShortPairF(int i, int j) {
        packet = new ByteStream((byte) -15);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendShortPairG(int i, int j) {
        packet = new ByteStream((byte) -17);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendByteCodeOf(byte byte0) {
        packet = new ByteStream((byte) -5);
        try {
            packet.getDataOut().writeByte(byte0);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendQuery() {
        packet = new ByteStream((byte) -41);
        flushPacket();
    }

    public final void sendRequest() {
        packet = new ByteStream((byte) -57);
        flushPacket();
    }

    public final void sendAck() {
        packet = new ByteStream((byte) -36);
        flushPacket();
    }

    public final void sendCancel() {
        packet = new ByteStream((byte) -8);
        flushPacket();
    }

    public final void sendConfirm() {
        packet = new ByteStream((byte) -40);
        flushPacket();
    }

    public final void sendInt(int i) {
        packet = new ByteStream((byte) -7);
        try {
            packet.getDataOut().writeInt(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendPing() {
        packet = new ByteStream((byte) -6);
        flushPacket();
    }

    public final void sendQuad(int i, int j, int k, int l) {
        packet = new ByteStream((byte) -14);
        try {
            packet.getDataOut().writeByte(i);
            packet.getDataOut().writeShort(j);
            packet.getDataOut().writeShort(k);
            packet.getDataOut().writeByte(l);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendShortPairH(int i, int j) {
        packet = new ByteStream((byte) -19);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendShortPairI(int i, int j) {
        packet = new ByteStream((byte) -20);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendNamedShort(String s, int i) {
        packet = new ByteStream((byte) -51);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeUTF(s);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void sendShort(int i) {
        packet = new ByteStream((byte) -10);
        try {
            packet.getDataOut().writeShort(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendIntPair(int i, int j) {
        packet = new ByteStream((byte) -11);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendShortOne(int i) {
        packet = new ByteStream((byte) -25);
        try {
            packet.getDataOut().writeShort(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendByteOne(int i) {
        packet = new ByteStream((byte) -13);
        try {
            packet.getDataOut().writeByte(i);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void sendByteTwo(int i) {
        packet = new ByteStream((byte) -59);
        try {
            packet.getDataOut().writeByte(i);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void sendPlainRequest() {
        packet = new ByteStream((byte) -62);
        flushPacket();
    }

    public final void sendFlagged(int i, boolean flag) {
        packet = new ByteStream((byte) -30);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeBoolean(flag);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendIntOne(int i) {
        packet = new ByteStream((byte) -32);
        try {
            packet.getDataOut().writeInt(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendIntTwo(int i) {
        packet = new ByteStream((byte) -31);
        try {
            packet.getDataOut().writeInt(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendIntString(int i, String s) {
        packet = new ByteStream((byte) -34);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeUTF(s);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendTypedValue(int i, String s, int j, int k, int l) {
        packet = new ByteStream((byte) -35);
        try {
            packet.getDataOut().writeByte(i);
            if (i == 0) {
                packet.getDataOut().writeUTF(s);
            } else if (i == 1) {
                packet.getDataOut().writeInt(j);
            } else if (i == 2) {
                packet.getDataOut().writeInt(k);
            } else if (i == 3) {
                packet.getDataOut().writeByte(l);
            }
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendThreeStringsAlt(String s, String s1, String s2) {
        packet = new ByteStream((byte) -55);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeUTF(s1);
            packet.getDataOut().writeUTF(s2);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFourStringsInt(String s, String s1, String s2, String s3, int i) {
        packet = new ByteStream((byte) -53);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeUTF(s1);
            packet.getDataOut().writeUTF(s2);
            packet.getDataOut().writeUTF(s3);
            packet.getDataOut().writeByte(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    private ByteStream packet;
    private Listener conn;
    private static PacketSender instance;
}
