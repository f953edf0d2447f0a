package unnamed;

// Client (distributor) id sent with forum shares
public final class ClientInfo {
   /**
    * A compile-time constant, so every share sends this same id.
    */
   public static final String id = "0";
}
