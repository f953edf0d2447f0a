/*
 * Each byte becomes two digits, high nibble first, and null input gives an empty string; decode
 * parses the pairs back and drops a trailing odd character.
 */
package unnamed;

// Bytes <-> lowercase hex text
public final class HexUtil {
   private static final String DIGITS = "0123456789abcdef";

   public static String encode(byte[] data) {
      StringBuffer sb = new StringBuffer();
      if (data != null) {
         for (int i = 0; i < data.length; i++) {
            // Masking after the shift keeps negative bytes in 0 to 15: (byte) 0xAB gives "a" then
            // "b".
            sb.append(DIGITS.charAt((data[i] >> 4) & 0xF));
            sb.append(DIGITS.charAt(data[i] & 0xF));
         }
      }
      return sb.toString();
   }

   public static byte[] decode(String hex) {
      byte[] data = new byte[hex.length() / 2];
      for (int i = 0; i < data.length; i++)
         data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
      return data;
   }
}
