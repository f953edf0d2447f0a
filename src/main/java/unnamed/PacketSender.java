/*
 * Turns game actions into outgoing packets sent over the connection returned by
 * SocketClient.getInstance(). Each method that sends replaces the shared packet field with a new
 * ByteStream tagged by a negative command byte, writes its fields through getDataOut() in a fixed
 * order, and ends with flushPacket, which sends and then closes it. The written order and widths
 * are the payload layout, so a signature's parameter order does not always match the byte order.
 * An IOException while writing is caught and the packet still goes out with what was written.
 */
package unnamed;

import java.io.IOException;

/**
 * Builds client packets; each method writes one command with its payload and sends it.
 */
public final class PacketSender {

    /**
     * The connection is taken once here; every later send goes through it.
     */
    public PacketSender() {
        conn = SocketClient.getInstance();
    }

    /**
     * Sending must come before closing, and the caller must have set packet first.
     */
    private void flushPacket() {
        conn.send(packet);
        packet.close();
    }

    /**
     * Lazy singleton: the first call builds the sender and binds the connection.
     */
    public static PacketSender getInstance() {
        if (instance == null) {
            instance = new PacketSender();
        }
        return instance;
    }

    /**
     * Payload order is kind, item id, quantity, each a 2-byte short, not the parameter order.
     */
    public final void sendSellItem(int sellQuantity, int sellKind, int sellItemId) {
        packet = new ByteStream((byte) -63);
        try {
            packet.getDataOut().writeShort(sellKind);
            packet.getDataOut().writeShort(sellItemId);
            packet.getDataOut().writeShort(sellQuantity);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * A UTF string is a 2-byte length then modified UTF-8 bytes, so the name "abc" takes 5 bytes
     * and the three shorts 6 more, 11 in all.
     */
    public final void sendGift(String receiverName, int giftType, int giftItemId, int giftQuantity) {
        packet = new ByteStream((byte) -60);
        try {
            packet.getDataOut().writeUTF(receiverName);
            packet.getDataOut().writeShort(giftType);
            packet.getDataOut().writeShort(giftItemId);
            packet.getDataOut().writeShort(giftQuantity);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * Command byte only, with no payload; the other parameterless request methods work the same
     * way.
     */
    public final void sendForgotPassword() {
        packet = new ByteStream((byte) -44);
        flushPacket();
    }

    /**
     * s2 is written before s1, the reverse of their parameter order.
     */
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

    /**
     * Closes through the connection without building a packet.
     */
    public final void disconnect() {
        conn.onClose();
    }

    /**
     * writeByte keeps only the low 8 bits, so 300 goes out as 44.
     */
    public final void sendClientType(int clientType) {
        packet = new ByteStream((byte) -43);
        try {
            packet.getDataOut().writeByte(clientType);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * Three UTF strings in order: name, password, client version.
     */
    public final void sendLogin(String loginName, String loginPassword, String clientVersion) {
        packet = new ByteStream((byte) -1);
        try {
            packet.getDataOut().writeUTF(loginName);
            packet.getDataOut().writeUTF(loginPassword);
            packet.getDataOut().writeUTF(clientVersion);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendRegister(String loginName, String loginPassword) {
        packet = new ByteStream((byte) -2);
        try {
            packet.getDataOut().writeUTF(loginName);
            packet.getDataOut().writeUTF(loginPassword);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void requestCatalogVersions() {
        packet = new ByteStream((byte) -4);
        flushPacket();
    }

    /**
     * writeShort keeps only the low 16 bits of the int.
     */
    public final void requestRanking(int rankingType) {
        packet = new ByteStream((byte) -52);
        try {
            packet.getDataOut().writeShort(rankingType);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendPlacePot(int plotIndex, int potItemId) {
        packet = new ByteStream((byte) -16);
        try {
            packet.getDataOut().writeShort(plotIndex);
            packet.getDataOut().writeShort(potItemId);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendPlaceToy(int toySlotIndex, int toyItemId) {
        packet = new ByteStream((byte) -18);
        try {
            packet.getDataOut().writeShort(toySlotIndex);
            packet.getDataOut().writeShort(toyItemId);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void requestDiary() {
        packet = new ByteStream((byte) -39);
        flushPacket();
    }

    /**
     * One byte for the step, then a 2-byte plot index: three payload bytes.
     */
    public final void sendUpgradePot(int upgradeStep, int plotIndex) {
        packet = new ByteStream((byte) -24);
        try {
            packet.getDataOut().writeByte(upgradeStep);
            packet.getDataOut().writeShort(plotIndex);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * Owner id as a 4-byte int, then the plot as a short: six payload bytes, the same layout
     * sendCatchWorm and sendCollectCoins use.
     */
    public final void sendWater(int gardenOwnerId, int plotIndex) {
        packet = new ByteStream((byte) -12);
        try {
            packet.getDataOut().writeInt(gardenOwnerId);
            packet.getDataOut().writeShort(plotIndex);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendCatchWorm(int gardenOwnerId, int plotIndex) {
        packet = new ByteStream((byte) -23);
        try {
            packet.getDataOut().writeInt(gardenOwnerId);
            packet.getDataOut().writeShort(plotIndex);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFertilize(int plotIndex, int fertilizerItemId) {
        packet = new ByteStream((byte) -15);
        try {
            packet.getDataOut().writeShort(plotIndex);
            packet.getDataOut().writeShort(fertilizerItemId);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * RemoveTreeAction passes -1 as the item id, which writeShort sends as 0xFFFF.
     */
    public final void sendPlantSeed(int plotIndex, int flowerItemId) {
        packet = new ByteStream((byte) -17);
        try {
            packet.getDataOut().writeShort(plotIndex);
            packet.getDataOut().writeShort(flowerItemId);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * catalogType is already a byte and is written unchanged.
     */
    public final void requestCatalog(byte catalogType) {
        packet = new ByteStream((byte) -5);
        try {
            packet.getDataOut().writeByte(catalogType);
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

    public final void requestGarden(int gardenOwnerId) {
        packet = new ByteStream((byte) -7);
        try {
            packet.getDataOut().writeInt(gardenOwnerId);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void requestFriendList() {
        packet = new ByteStream((byte) -6);
        flushPacket();
    }

    /**
     * Layout is byte, short, short, byte: six payload bytes.
     */
    public final void sendBuy(int buyType, int shopItemId, int buyQuantity, int currencyIndex) {
        packet = new ByteStream((byte) -14);
        try {
            packet.getDataOut().writeByte(buyType);
            packet.getDataOut().writeShort(shopItemId);
            packet.getDataOut().writeShort(buyQuantity);
            packet.getDataOut().writeByte(currencyIndex);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendMovePot(int fromIndex, int toIndex) {
        packet = new ByteStream((byte) -19);
        try {
            packet.getDataOut().writeShort(fromIndex);
            packet.getDataOut().writeShort(toIndex);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendMoveToy(int fromIndex, int toIndex) {
        packet = new ByteStream((byte) -20);
        try {
            packet.getDataOut().writeShort(fromIndex);
            packet.getDataOut().writeShort(toIndex);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * The avatar number goes before the name, the reverse of the parameters; this and the next two
     * methods print a stack trace when a write fails.
     */
    public final void sendAvatarChange(String loginName, int avatarNumber) {
        packet = new ByteStream((byte) -51);
        try {
            packet.getDataOut().writeShort(avatarNumber);
            packet.getDataOut().writeUTF(loginName);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void sendHarvest(int plotIndex) {
        packet = new ByteStream((byte) -10);
        try {
            packet.getDataOut().writeShort(plotIndex);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendCollectCoins(int gardenOwnerId, int plotIndex) {
        packet = new ByteStream((byte) -11);
        try {
            packet.getDataOut().writeInt(gardenOwnerId);
            packet.getDataOut().writeShort(plotIndex);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFeedPet(int petItemId) {
        packet = new ByteStream((byte) -25);
        try {
            packet.getDataOut().writeShort(petItemId);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendBuyCloudFloor(int purchaseStep) {
        packet = new ByteStream((byte) -13);
        try {
            packet.getDataOut().writeByte(purchaseStep);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void sendLotterySpin(int spinStep) {
        packet = new ByteStream((byte) -59);
        try {
            packet.getDataOut().writeByte(spinStep);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        flushPacket();
    }

    public final void requestPrizeTable() {
        packet = new ByteStream((byte) -62);
        flushPacket();
    }

    /**
     * writeBoolean writes one byte, 1 to accept and 0 to refuse.
     */
    public final void sendFriendAnswer(int requesterId, boolean acceptRequest) {
        packet = new ByteStream((byte) -30);
        try {
            packet.getDataOut().writeInt(requesterId);
            packet.getDataOut().writeBoolean(acceptRequest);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendFriendRequest(int targetPlayerId) {
        packet = new ByteStream((byte) -32);
        try {
            packet.getDataOut().writeInt(targetPlayerId);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendUnfriend(int friendId) {
        packet = new ByteStream((byte) -31);
        try {
            packet.getDataOut().writeInt(friendId);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendChat(int recipientId, String chatText) {
        packet = new ByteStream((byte) -34);
        try {
            packet.getDataOut().writeInt(recipientId);
            packet.getDataOut().writeUTF(chatText);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * The mode byte decides the one following field: 0 a UTF name, 1 an int level, 2 an int gold,
     * 3 a gender byte; any other mode sends the mode byte alone.
     */
    public final void sendFriendSearch(int searchMode, String nameQuery, int searchLevel, int searchGold, int searchGender) {
        packet = new ByteStream((byte) -35);
        try {
            packet.getDataOut().writeByte(searchMode);
            if (searchMode == 0) {
                packet.getDataOut().writeUTF(nameQuery);
            } else if (searchMode == 1) {
                packet.getDataOut().writeInt(searchLevel);
            } else if (searchMode == 2) {
                packet.getDataOut().writeInt(searchGold);
            } else if (searchMode == 3) {
                packet.getDataOut().writeByte(searchGender);
            }
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    public final void sendPasswordChange(String loginName, String oldPassword, String newPassword) {
        packet = new ByteStream((byte) -55);
        try {
            packet.getDataOut().writeUTF(loginName);
            packet.getDataOut().writeUTF(oldPassword);
            packet.getDataOut().writeUTF(newPassword);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * Four UTF strings followed by the gender in a single byte.
     */
    public final void sendProfile(String loginName, String newProfileName, String newStatus, String newMobile, int newGender) {
        packet = new ByteStream((byte) -53);
        try {
            packet.getDataOut().writeUTF(loginName);
            packet.getDataOut().writeUTF(newProfileName);
            packet.getDataOut().writeUTF(newStatus);
            packet.getDataOut().writeUTF(newMobile);
            packet.getDataOut().writeByte(newGender);
        } catch (IOException ioexception) {
        }
        flushPacket();
    }

    /**
     * Replaced by each sending method and closed by flushPacket, so it is only meaningful between
     * those two steps.
     */
    private ByteStream packet;
    private PacketConnection conn;
    private static PacketSender instance;
}
