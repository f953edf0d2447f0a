/*
 * Holds the client type code as a public, mutable static byte.
 */
package unnamed;

public final class GameConstants
{
    public static byte CLIENT_TYPE = 27;
}
