/*
 * Encrypts text with AES under a hex-encoded key and returns the ciphertext as a hex string.
 * encryptToHex turns the text into bytes and passes them to encrypt, which builds the cipher,
 * sizes the output buffer for padding and runs one doFinal call. getInstance creates one shared
 * instance on first use.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {
   private byte[] iv = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
   private static AesEncryptor instance;

   private AesEncryptor() {
   }

   public static AesEncryptor getInstance() {
      if(instance == null) {
         instance = new AesEncryptor();
      }

      return instance;
   }

   /**
    * The text is converted with the platform default charset. Any exception is printed and turned
    * into an empty string.
    */
   public final String encryptToHex(String key, String text) {
      try {
         return HexUtil.encode(this.encrypt(key, text.getBytes()));
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   private byte[] encrypt(String key, byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException {
      byte[] output = null;
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      // The key is hex-decoded, so 32 hex digits give a 16-byte AES key.
      byte[] keyBytes = HexUtil.decode(key);
      SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
      if(this.iv != null) {
         new IvParameterSpec(this.iv, 0, this.iv.length);
      }

      try {
         int length;
         int remainder;
         // PKCS5 padding always adds at least one byte, so a full extra block is needed on block-aligned input
         if((remainder = data.length % 16) == 0) {
            length = data.length + 16;
         } else {
            length = data.length - remainder + 16;
         }

         output = new byte[length];
         cipher.init(Cipher.ENCRYPT_MODE, keySpec, (AlgorithmParameterSpec)null);
         cipher.doFinal(data, 0, data.length, output, 0);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return output;
   }
}
