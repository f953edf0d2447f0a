package unnamed;

// Form of a password as the player's account keeps it; login, "onpass" and password change all use the plain text
public final class PasswordHasher {
   /**
    * Returns the argument itself, so null in gives null out.
    */
   public static String hash(String plain) {
      return plain;
   }
}
