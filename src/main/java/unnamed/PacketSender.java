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
        conn.send(packet);
        packet.close();
    }

    public static PacketSender getInstance() {
        if (instance == null) {
            instance = new PacketSender();
        }
        return instance;
    }

    public final void sendSellItem(int i, int j, int k) {
        packet = new ByteStream((byte) -63);
        try {
            packet.getDataOut().writeShort(j);
            packet.getDataOut().writeShort(k);
            packet.getDataOut().writeShort(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendGift(String s, int i, int j, int k) {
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

    public final void sendForgotPassword() {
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

    public final void disconnect() {
        conn.onClose();
    }

    public final void sendClientType(int i) {
        packet = new ByteStream((byte) -43);
        try {
            packet.getDataOut().writeByte(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendLogin(String s, String s1, String s2) {
        packet = new ByteStream((byte) -1);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeUTF(s1);
            packet.getDataOut().writeUTF(s2);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendRegister(String s, String s1) {
        packet = new ByteStream((byte) -2);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeUTF(s1);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void requestCatalogVersions() {
        packet = new ByteStream((byte) -4);
        flushPacket();
    }

    public final void requestRanking(int i) {
        packet = new ByteStream((byte) -52);
        try {
            packet.getDataOut().writeShort(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendPlacePot(int i, int j) {
        packet = new ByteStream((byte) -16);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendPlaceToy(int i, int j) {
        packet = new ByteStream((byte) -18);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void requestDiary() {
        packet = new ByteStream((byte) -39);
        flushPacket();
    }

    public final void sendUpgradePot(int i, int j) {
        packet = new ByteStream((byte) -24);
        try {
            packet.getDataOut().writeByte(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendWater(int i, int j) {
        packet = new ByteStream((byte) -12);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendCatchWorm(int i, int j) {
        packet = new ByteStream((byte) -23);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFertilize(int i, int j) {
        packet = new ByteStream((byte) -15);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendPlantSeed(int i, int j) {
        packet = new ByteStream((byte) -17);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void requestCatalog(byte byte0) {
        packet = new ByteStream((byte) -5);
        try {
            packet.getDataOut().writeByte(byte0);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendAcceptDailyQuest() {
        packet = new ByteStream((byte) -41);
        flushPacket();
    }

    public final void sendDailyQuestHelp() {
        packet = new ByteStream((byte) -57);
        flushPacket();
    }

    public final void sendAck() {
        packet = new ByteStream((byte) -36);
        flushPacket();
    }

    public final void requestMainQuest() {
        packet = new ByteStream((byte) -8);
        flushPacket();
    }

    public final void requestDailyQuest() {
        packet = new ByteStream((byte) -40);
        flushPacket();
    }

    public final void requestGarden(int i) {
        packet = new ByteStream((byte) -7);
        try {
            packet.getDataOut().writeInt(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void requestFriendList() {
        packet = new ByteStream((byte) -6);
        flushPacket();
    }

    public final void sendBuy(int i, int j, int k, int l) {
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

    public final void sendMovePot(int i, int j) {
        packet = new ByteStream((byte) -19);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendMoveToy(int i, int j) {
        packet = new ByteStream((byte) -20);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendAvatarChange(String s, int i) {
        packet = new ByteStream((byte) -51);
        try {
            packet.getDataOut().writeShort(i);
            packet.getDataOut().writeUTF(s);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void sendHarvest(int i) {
        packet = new ByteStream((byte) -10);
        try {
            packet.getDataOut().writeShort(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendCollectCoins(int i, int j) {
        packet = new ByteStream((byte) -11);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeShort(j);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFeedPet(int i) {
        packet = new ByteStream((byte) -25);
        try {
            packet.getDataOut().writeShort(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendBuyCloudFloor(int i) {
        packet = new ByteStream((byte) -13);
        try {
            packet.getDataOut().writeByte(i);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void sendLotterySpin(int i) {
        packet = new ByteStream((byte) -59);
        try {
            packet.getDataOut().writeByte(i);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void requestPrizeTable() {
        packet = new ByteStream((byte) -62);
        flushPacket();
    }

    public final void sendFriendAnswer(int i, boolean flag) {
        packet = new ByteStream((byte) -30);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeBoolean(flag);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFriendRequest(int i) {
        packet = new ByteStream((byte) -32);
        try {
            packet.getDataOut().writeInt(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendUnfriend(int i) {
        packet = new ByteStream((byte) -31);
        try {
            packet.getDataOut().writeInt(i);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendChat(int i, String s) {
        packet = new ByteStream((byte) -34);
        try {
            packet.getDataOut().writeInt(i);
            packet.getDataOut().writeUTF(s);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFriendSearch(int i, String s, int j, int k, int l) {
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

    public final void sendPasswordChange(String s, String s1, String s2) {
        packet = new ByteStream((byte) -55);
        try {
            packet.getDataOut().writeUTF(s);
            packet.getDataOut().writeUTF(s1);
            packet.getDataOut().writeUTF(s2);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendProfile(String s, String s1, String s2, String s3, int i) {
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
    private PacketConnection conn;
    private static PacketSender instance;
}
