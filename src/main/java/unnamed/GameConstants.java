package unnamed;

public final class GameConstants
{
    public static byte BYTE_LIMIT = 27;
}
