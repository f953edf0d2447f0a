/*
 * SkyGardenServer - a STAND-IN for the real Sky Garden game server, which can't be had.
 *
 * It speaks the client's wire protocol (as the client's SocketClient,
 * PacketReader, PacketSender, PacketDispatcher): frames of [tag byte][u16 length][payload], the XOR key
 * packet -27 sent first and in clear, then every byte in each direction XORed with the key, one cursor
 * per direction. It has no game rules of its own: it answers each request with the reply the client's
 * PacketDispatcher reads, built from what the client sent, a small seed catalog, a starting garden and
 * a small in-memory record per account (lost when it stops). Billing is not real: SMS top-up (-36) only
 * lists options (the MIDlet's SMS stand-in fails them) and scratch cards (-58) are answered unpaid.
 *
 * Start:  java stubs/SkyGardenServer.java [port] [-v]     (default port 19999, binds 127.0.0.1 only;
 *         port 0 picks a free port). Prints "listening on 127.0.0.1:PORT" when ready; -v logs requests.
 */

import java.io.*;
import java.net.*;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class SkyGardenServer {

   static final Object LOCK = new Object();               // one lock around all shared state
   static final Map<String, Account> BY_NAME = new HashMap<>();
   static final Map<Integer, Account> BY_ID = new HashMap<>();
   static int nextId = 1001;
   static boolean verbose;
   static final Random RANDOM = new Random();
   static final int[] PRIZES = new int[16];             // 3 x (gold, dina) spin fees, then 10 lucky numbers
   static final int MAX_PLOTS = 36, GIFT_FEE_DINA = 0, HELP_PRICE_DINA = 5, DAILY_QUESTS = 3;

   // ---------------------------------------------------------------- seed catalog (kinds 0..7)
   // 0 flowers: id, name, level, gold, dina, developTime(min), wormId, harvestGold, exp, coinInterval(min per coin)
   static final Object[][] FLOWERS = {
      {1, "Hoa hồng", 1, 50, 1, 4, 1, 120, 10, 1},
      {2, "Hoa cúc", 1, 80, 2, 10, 2, 200, 15, 2},
      {3, "Hoa lan", 3, 200, 5, 60, 1, 600, 40, 5},
      {4, "Hoa mười giờ", 1, 20, 1, 2, 1, 30, 100, 1}};   // fast: a coin and a worm in 1 minute, ripe in 2, the first harvest levels up
   // 1 pots: id, name, gold, dina, upgradeGold (the catalog's price field)
   static final Object[][] POTS = {
      {1, "Chậu đất", 30, 1, 0}, {2, "Chậu sứ", 150, 3, 300}, {3, "Chậu vàng", 0, 20, 800}};
   // 2 birds: id, name, gold, dina, wormId it catches, foodId it eats
   static final Object[][] BIRDS = {{1, "Chim sẻ", 300, 5, 1, 3}, {2, "Chim sáo", 0, 10, 2, 3}};
   // 3 decorations, 4 worms/food, 5 fertilizers (last value = percent of growth time saved), 7 avatars
   static final Object[][] TOYS = {{1, "Hàng rào", 100, 2}, {2, "Đèn lồng", 0, 5}, {3, "Xích đu", 250, 4}};
   static final Object[][] WORMS = {{1, "Sâu xanh", 20, 1}, {2, "Sâu đỏ", 40, 1}, {3, "Thức ăn chim", 10, 1}};
   static final Object[][] FERTS = {{1, "Phân xanh", 40, 1, 20}, {2, "Phân vàng", 0, 2, 50}};
   static final Object[][] SPECIAL = {{1, "Hộp quà"}};
   static final Object[][] AVATARS = {{1, "Cậu bé", 0, 0}, {2, "Cô bé", 0, 0}, {3, "Nông dân", 500, 5}, {4, "Tiên nữ", 0, 10}};
   static final String[] KIND_NAMES = {"Hoa", "Chậu", "Chim", "Trang trí", "Sâu", "Phân bón", "Đặc biệt", "Avatar"};
   static final Object[][][] CATALOG = {FLOWERS, POTS, BIRDS, TOYS, WORMS, FERTS, SPECIAL, AVATARS};

   static Object[] find(int kind, int id) {
      for (Object[] e : CATALOG[kind]) if ((Integer) e[0] == id) return e;
      return null;
   }

   static int n(Object[] e, int i) { return (Integer) e[i]; }

   /** Price of one item in currency cur (0 gold, 1 dina): columns 2 and 3 in every buyable kind but flowers. */
   static int price(int kind, Object[] e, int cur) {
      return kind == 0 ? n(e, 3 + cur) : n(e, 2 + cur);
   }

   static byte[] catalog(int kind) {
      P p = new P(-5).b(kind).s(CATALOG[kind].length);
      int order = 0;
      for (Object[] e : CATALOG[kind]) {
         int id = n(e, 0);
         String name = (String) e[1];
         order++;
         switch (kind) {
            case 0 -> p.s(id).u(name).s(id).s(n(e, 2)).i(n(e, 3)).i(n(e, 4)).s(n(e, 5)).s(n(e, 6)).i(n(e, 7)).s(order).i(n(e, 8)).s(n(e, 9));
            case 1 -> p.s(id).u(name).s(id).i(n(e, 2)).i(n(e, 3)).b(0).s(100).s(0).i(n(e, 4)).s(0).s(order).s(0).s(0).s(0);
            case 2 -> p.b(id).u(name).i(n(e, 2)).i(n(e, 3)).s(n(e, 4)).s(order).b(7).s(n(e, 5)).b(0).b(0);
            case 3, 4 -> p.b(id).s(id).u(name).i(n(e, 2)).i(n(e, 3)).s(order);
            case 5 -> p.b(id).s(id).u(name).b(n(e, 4)).i(n(e, 2)).i(n(e, 3)).s(order);
            case 6 -> p.b(id).u(name).u("");
            default -> p.s(id).u(name).i(n(e, 2)).i(n(e, 3)).s(id);
         }
      }
      return p.bytes();
   }

   // ---------------------------------------------------------------- per-account record
   static final class Plot {
      int pot = -1, plant = -1, collected;
      long plantedAt;
      boolean wormCaught;

      int elapsed() { return (int) Math.min(Short.MAX_VALUE, (System.currentTimeMillis() - plantedAt) / 60000); }

      Object[] flower() { return plant < 0 ? null : find(0, plant); }

      /** Coins as the client's Plant.update counts them: one per coinInterval minutes from the minute that
       *  leaves half the growth time (rounded down) until ripe, the first at once; minus those collected. */
      int coins() {
         Object[] f = flower();
         if (f == null || elapsed() >= n(f, 5) + 2880) return 0;
         int grown = Math.min(elapsed(), n(f, 5) - 1) - (n(f, 5) + 1) / 2 + 1;
         return Math.max(0, grown / Math.max(1, n(f, 9)) - collected);
      }

      boolean hasWorm() {
         Object[] f = flower();
         return f != null && !wormCaught && elapsed() >= n(f, 5) / 2 && elapsed() < n(f, 5) + 2880;
      }
   }

   static final class Pet { int id; long fedAt; }

   static final class Account {
      int id, level = 1, exp, gold = 2000, dina = 20, avatar = 1, gender, harvests, waterings;
      String name, pass, fullName = "", status = "", mobile = "", shareKey;
      Plot[] plots;
      short[] decos;
      final List<Pet> pets = new ArrayList<>();
      final Map<Integer, Integer> storage = new TreeMap<>();   // kind * 65536 + id -> count
      final Set<Integer> friends = new LinkedHashSet<>(), askedBy = new HashSet<>();
      final List<String> diary = new ArrayList<>();
      int mainQuest = 1, mainBase, dailyNo = 1, dailyBase, spins;
      boolean dailyAccepted;
      LocalDate day = LocalDate.now();
      Conn conn;

      int count(int kind, int id) { return storage.getOrDefault(kind * 65536 + id, 0); }

      void add(int kind, int id, int qty) {
         int c = count(kind, id) + qty;
         if (c > 0) storage.put(kind * 65536 + id, c); else storage.remove(kind * 65536 + id);
      }

      void log(String text) {
         diary.add(0, LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm dd/MM")) + " " + text);
         if (diary.size() > 30) diary.remove(30);
      }

      void newDay() {
         if (!LocalDate.now().equals(day)) { day = LocalDate.now(); spins = 0; dailyNo = 1; dailyAccepted = false; }
      }

      boolean online() { return conn != null; }

      Pet pet(int id) {
         for (Pet p : pets) if (p.id == id) return p;
         return null;
      }
   }

   static Account newAccount(String name, String pass) {
      Account a = new Account();
      a.id = nextId++;
      a.name = name;
      a.pass = pass;
      byte[] key = new byte[16];
      new SecureRandom().nextBytes(key);
      a.shareKey = HexFormat.of().formatHex(key);
      a.plots = new Plot[12];
      for (int i = 0; i < a.plots.length; i++) a.plots[i] = new Plot();
      a.decos = new short[a.plots.length - 6];
      Arrays.fill(a.decos, (short) -1);
      // starting garden: three pots, one rose already growing; a few things in storage
      for (int i = 0; i < 3; i++) a.plots[i].pot = 1;
      a.plots[0].plant = 1;
      a.plots[0].plantedAt = System.currentTimeMillis();
      a.add(0, 1, 5); a.add(0, 2, 2); a.add(0, 4, 3); a.add(1, 1, 2); a.add(3, 1, 1); a.add(4, 3, 3); a.add(5, 1, 2); a.add(7, 1, 1);
      BY_NAME.put(name.toLowerCase(), a);
      BY_ID.put(a.id, a);
      return a;
   }

   // ---------------------------------------------------------------- packet building
   static final class P {
      final int tag;
      final ByteArrayOutputStream buf = new ByteArrayOutputStream();
      final DataOutputStream d = new DataOutputStream(buf);

      P(int tag) { this.tag = tag; }

      interface W { void w() throws IOException; }

      P put(W w) {
         try { w.w(); } catch (IOException e) { throw new UncheckedIOException(e); }
         return this;
      }

      P b(int v) { return put(() -> d.writeByte(v)); }
      P s(int v) { return put(() -> d.writeShort(v)); }
      P i(int v) { return put(() -> d.writeInt(v)); }
      P z(boolean v) { return put(() -> d.writeBoolean(v)); }
      P u(String v) { return put(() -> d.writeUTF(v)); }

      byte[] bytes() {
         byte[] body = buf.toByteArray();
         byte[] out = new byte[body.length + 3];
         out[0] = (byte) tag;
         out[1] = (byte) (body.length >> 8);
         out[2] = (byte) body.length;
         System.arraycopy(body, 0, out, 3, body.length);
         return out;
      }
   }

   // ---------------------------------------------------------------- one connection
   static final class Conn implements Runnable {
      final Socket socket;
      final byte[] key = new byte[8];
      int rx, tx;
      OutputStream out;
      Account acc;
      String tried;                                      // account named in the last login or sign-up on this connection
      DataInputStream in;

      Conn(Socket socket) {
         this.socket = socket;
         RANDOM.nextBytes(key);
      }

      public void run() {
         try (socket) {
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new BufferedOutputStream(socket.getOutputStream());
            byte[] wire = new byte[key.length];   // -27 in clear: each key byte XORed with the one before it
            wire[0] = key[0];
            for (int k = 1; k < key.length; k++) wire[k] = (byte) (key[k] ^ key[k - 1]);
            P hello = new P(-27).b(key.length);
            for (byte w : wire) hello.b(w);
            synchronized (this) { out.write(hello.bytes()); out.flush(); }
            while (true) {
               int tag = (byte) (in.readByte() ^ key[rx++ % key.length]);
               int len = ((in.readByte() ^ key[rx++ % key.length]) & 0xff) << 8 | (in.readByte() ^ key[rx++ % key.length]) & 0xff;
               byte[] payload = new byte[len];
               in.readFully(payload);
               for (int k = 0; k < len; k++) payload[k] ^= key[rx++ % key.length];
               rx %= key.length;
               if (verbose) System.err.println((acc == null ? "?" : acc.name) + " -> " + tag + " (" + len + " bytes)");
               synchronized (LOCK) {
                  try {
                     handle(tag, new DataInputStream(new ByteArrayInputStream(payload)));
                  } catch (EOFException | RuntimeException e) {
                     if (verbose) e.printStackTrace();
                  }
               }
            }
         } catch (IOException e) {
            // client gone
         } finally {
            synchronized (LOCK) { if (acc != null && acc.conn == this) acc.conn = null; }
         }
      }

      synchronized void send(P p) {
         byte[] b = p.bytes();
         for (int k = 0; k < b.length; k++) { b[k] ^= key[tx]; tx = (tx + 1) % key.length; }
         try { out.write(b); out.flush(); } catch (IOException e) { /* reader side notices */ }
      }

      void msg(String text) { send(new P(-50).u(text)); }

      // ------------------------------------------------------------ request dispatch
      void handle(int tag, DataInputStream d) throws IOException {
         switch (tag) {
            case -43 -> d.readByte();                           // client type, nothing to answer
            case -1 -> login(d.readUTF(), d.readUTF());
            case -2 -> register(d.readUTF(), d.readUTF());
            case -44 -> forgot();
            default -> {
               if (acc == null) { send(new P(-2).u("Thông báo").u("Bạn chưa đăng nhập")); return; }
               acc.newDay();
               switch (tag) {
                  case -4 -> versions();
                  case -5 -> send(raw(catalog(d.readByte())));
                  case -7 -> garden(d.readInt());
                  case -10 -> harvest(d.readShort());
                  case -11 -> collect(d.readInt(), d.readShort());
                  case -12 -> water(d.readInt(), d.readShort());
                  case -13 -> cloudFloor(d.readByte());
                  case -14 -> buy(d.readByte(), d.readShort(), d.readShort(), d.readByte());
                  case -15 -> fertilize(d.readShort(), d.readShort());
                  case -16 -> placePot(d.readShort(), d.readShort());
                  case -17 -> plantSeed(d.readShort(), d.readShort());
                  case -18 -> placeDeco(d.readShort(), d.readShort());
                  case -19 -> movePot(d.readShort(), d.readShort());
                  case -20 -> moveDeco(d.readShort(), d.readShort());
                  case -23 -> catchWorm(d.readInt(), d.readShort());
                  case -24 -> upgradePot(d.readByte(), d.readShort());
                  case -25 -> feedPet(d.readShort());
                  case -6 -> friends();
                  case -30 -> answerFriend(d.readInt(), d.readBoolean());
                  case -31 -> unfriend(d.readInt());
                  case -32 -> askFriend(d.readInt());
                  case -34 -> chat(d.readInt(), d.readUTF());
                  case -35 -> search(d);
                  case -36 -> smsOptions();
                  case -39 -> diary();
                  case -8 -> mainQuest();
                  case -40 -> dailyQuest();
                  case -41 -> acceptDaily();
                  case -57 -> helpDaily();
                  case -51 -> { acc.avatar = d.readShort(); d.readUTF(); }
                  case -52 -> ranks(d.readShort());
                  case -53 -> profile(d.readUTF(), d.readUTF(), d.readUTF(), d.readUTF(), d.readByte());
                  case -55 -> changePassword(d.readUTF(), d.readUTF(), d.readUTF());
                  case -58 -> scratchCard(d.readUTF(), d.readShort(), d.readUTF(), d.readUTF());
                  case -59 -> lottery(d.readByte());
                  case -60 -> gift(d.readUTF(), d.readShort(), d.readShort(), d.readShort());
                  case -62 -> { P p = new P(-62); for (int v : PRIZES) p.i(v); send(p); }
                  case -63 -> sell(d.readShort(), d.readShort(), d.readShort());
                  default -> { if (verbose) System.err.println("no answer for tag " + tag); }
               }
            }
         }
      }

      static P raw(byte[] framed) {
         P p = new P(framed[0]);
         p.buf.write(framed, 3, framed.length - 3);
         return p;
      }

      // ------------------------------------------------------------ accounts
      void login(String name, String pass) {
         tried = name;
         Account a = BY_NAME.get(name.toLowerCase());
         if (a == null || !a.pass.equals(pass)) {
            send(new P(-2).u("Đăng nhập").u(a == null ? "Tài khoản không tồn tại" : "Sai mật khẩu"));
            return;
         }
         if (a.conn != null && a.conn != this) a.conn.acc = null;
         if (acc != null && acc.conn == this) acc.conn = null;
         acc = a;
         a.conn = this;
         a.newDay();
         send(new P(-3).i(a.id).u(a.name).i(a.level).s(0).i(a.gold).i(a.dina).i(a.avatar)
               .u("http://127.0.0.1/skygarden/share?d=").u(a.shareKey).u("Vườn của " + a.name).i(rankOf(a))
               .u(a.fullName).u(a.status).u(a.mobile).b(a.gender));
      }

      // forgot password: the client sends no name, so answer for the account last tried on this connection
      void forgot() {
         Account a = tried == null ? null : BY_NAME.get(tried.toLowerCase());
         send(new P(-44).u("Quên mật khẩu").u(a == null ? "Hãy đăng nhập bằng tài khoản của bạn trước, rồi chọn Quên mật khẩu."
               : "Tài khoản: " + a.name + "\nMật khẩu: " + a.pass));
      }

      void register(String name, String pass) {
         if (name.isEmpty() || pass.isEmpty() || BY_NAME.containsKey(name.toLowerCase())) {
            send(new P(-2).u("Đăng ký").u(name.isEmpty() ? "Tài khoản không hợp lệ" : "Tài khoản " + name + " đã có người dùng"));
            return;
         }
         newAccount(name, pass).log("Tạo vườn mới");
         tried = name;
         send(new P(-1).u(name).u(pass));
         send(new P(-2).u("Đăng ký").u("Đăng ký thành công tài khoản " + name + ". Mời bạn đăng nhập."));
      }

      void changePassword(String name, String oldPass, String newPass) {
         boolean ok = acc.name.equalsIgnoreCase(name) && acc.pass.equals(oldPass) && !newPass.isEmpty();
         if (ok) acc.pass = newPass;
         send(new P(-55).u("Đổi mật khẩu").u(ok ? "Đổi mật khẩu thành công" : "Mật khẩu cũ không đúng"));
      }

      void profile(String name, String fullName, String status, String mobile, int gender) {
         if (!acc.name.equalsIgnoreCase(name)) { send(new P(-53).b(0)); return; }
         acc.fullName = fullName; acc.status = status; acc.mobile = mobile; acc.gender = gender;
         send(new P(-53).b(1).u(fullName).u(status).u(mobile).b(gender));
      }

      // ------------------------------------------------------------ catalogs and garden
      void versions() {
         P p = new P(-4).b(CATALOG.length);
         for (int k = 0; k < CATALOG.length; k++) p.b(k).u(KIND_NAMES[k]).i(1);
         send(p);
      }

      void garden(int ownerId) {
         Account o = BY_ID.get(ownerId);
         if (o == null) { msg("Không tìm thấy vườn"); return; }
         P p = new P(-7).i(o.id).s(o.plots.length);
         for (Plot pl : o.plots) {
            p.s(pl.pot);
            if (pl.pot < 0) continue;
            p.s(pl.plant);
            if (pl.plant >= 0) p.s(pl.elapsed()).i(pl.coins()).i(0).b(pl.hasWorm() ? 1 : 0).b(1);
         }
         p.s(o.pets.size());
         for (Pet pet : o.pets) p.s(pet.id).b(0).z(hungry(pet));
         p.s(o.decos.length);
         for (short deco : o.decos) p.s(deco);
         if (o == acc) {
            p.s(o.storage.size());
            for (Map.Entry<Integer, Integer> e : o.storage.entrySet()) p.b(e.getKey() / 65536).s(e.getKey() % 65536).s(e.getValue());
         }
         send(p);
      }

      static boolean hungry(Pet pet) { return System.currentTimeMillis() - pet.fedAt > 24L * 3600 * 1000; }

      Plot plot(Account o, int i) { return i >= 0 && i < o.plots.length ? o.plots[i] : null; }

      void harvest(int i) {
         Plot pl = plot(acc, i);
         Object[] f = pl == null ? null : pl.flower();
         if (f == null || pl.elapsed() < n(f, 5) || pl.elapsed() >= n(f, 5) + 2880) { msg("Cây chưa thể thu hoạch"); return; }
         acc.gold += n(f, 7);
         acc.exp += n(f, 8);
         acc.level = 1 + acc.exp / 100;
         acc.harvests++;
         pl.plantedAt = System.currentTimeMillis();
         pl.collected = 0;
         pl.wormCaught = false;
         acc.log("Thu hoạch " + f[1] + " được " + n(f, 7) + " Gold");
         garden(acc.id);                   // the client keeps the plant ripe: send the regrown garden first
         send(new P(-10).s(i).i(n(f, 7)).i(n(f, 8)).i(acc.level));
         checkMainQuest();
      }

      void collect(int ownerId, int i) {
         Account o = BY_ID.get(ownerId);
         Plot pl = o == null ? null : plot(o, i);
         int coins = pl == null ? 0 : pl.coins();
         if (pl != null) pl.collected += coins;
         acc.gold += coins;
         if (coins > 0 && o != acc) o.log(acc.name + " lượm " + coins + " Gold trong vườn của bạn");
         send(new P(-11).i(ownerId).s(i).i(coins));
      }

      void water(int ownerId, int i) {
         Account o = BY_ID.get(ownerId);
         if (o == null || plot(o, i) == null) return;
         acc.waterings++;
         if (o != acc) o.log(acc.name + " tưới nước cho vườn của bạn");
         if (acc.dailyAccepted && acc.waterings - acc.dailyBase >= 3) finishDaily();
      }

      void cloudFloor(int step) {
         int cost = 1000 * (acc.plots.length / 6 - 1);
         if (acc.plots.length >= MAX_PLOTS) { msg("Bạn đã mở hết các tầng mây"); return; }
         if (step == 0) { send(new P(-13).b(0).i(cost)); return; }
         if (acc.gold < cost) { msg("Không đủ tiền"); return; }
         acc.gold -= cost;
         Plot[] plots = Arrays.copyOf(acc.plots, acc.plots.length + 6);
         for (int k = acc.plots.length; k < plots.length; k++) plots[k] = new Plot();
         short[] decos = Arrays.copyOf(acc.decos, plots.length - 6);
         Arrays.fill(decos, acc.decos.length, decos.length, (short) -1);
         acc.plots = plots;
         acc.decos = decos;
         acc.log("Mở tầng mây mới");
         send(new P(-13).b(1).i(cost));   // the client adds the row itself (CloudUnlockedAction -> addRow)
      }

      void buy(int kind, int id, int qty, int cur) {
         Object[] e = kind >= 0 && kind < 8 && kind != 6 ? find(kind, id) : null;
         if (e == null || qty <= 0 || cur < 0 || cur > 1) { msg("Vật phẩm không tồn tại"); return; }
         if (kind == 2 || kind == 7) qty = 1;
         int total = price(kind, e, cur) * qty;
         if (price(kind, e, cur) <= 0) { msg("Vật phẩm không bán bằng " + (cur == 0 ? "Gold" : "Dina")); return; }
         if ((cur == 0 ? acc.gold : acc.dina) < total) { msg("Không đủ tiền"); return; }
         if (kind == 2 && acc.pet(id) != null || kind == 7 && acc.count(7, id) > 0) { msg("Bạn đã có " + e[1] + " rồi"); return; }
         if (cur == 0) acc.gold -= total; else acc.dina -= total;
         if (kind == 2) { Pet p = new Pet(); p.id = id; acc.pets.add(p); } else acc.add(kind, id, qty);
         acc.log("Mua " + qty + " " + e[1]);
         send(new P(-14).b(kind).s(id).s(qty).b(cur).i(total));
      }

      void sell(int kind, int id, int qty) {   // the client writes kind (its sellItemKind), then item id
         Object[] e = kind >= 0 && kind < 8 ? find(kind, id) : null;
         if (e == null || qty <= 0 || acc.count(kind, id) < qty) { msg("Không đủ vật phẩm để bán"); return; }
         int amount = kind == 6 ? 0 : price(kind, e, 0) / 2 * qty;
         acc.add(kind, id, -qty);
         acc.gold += amount;
         acc.log("Bán " + qty + " " + e[1] + " được " + amount + " Gold");
         send(new P(-63).s(qty).s(kind).s(id).s(0).i(amount));
         msg("Bạn đã bán " + qty + " " + e[1] + " được " + amount + " Gold");   // the client's -63 handler leaves its "Xin chờ" box up
      }

      void fertilize(int i, int fert) {
         Plot pl = plot(acc, i);
         Object[] f = pl == null ? null : pl.flower(), fe = find(5, fert);
         if (f == null || fe == null || acc.count(5, fert) <= 0) { msg("Không bón phân được"); return; }
         acc.add(5, fert, -1);
         pl.plantedAt -= 60000L * n(f, 5) * n(fe, 4) / 100;
         send(new P(-15).s(i).s(pl.elapsed()).s(fert).s(pl.plant));
      }

      void placePot(int i, int pot) {
         Plot pl = plot(acc, i);
         if (pl == null) return;
         if (pot == -1) {
            if (pl.pot < 0 || pl.plant >= 0) { msg("Không cất chậu được"); return; }
            acc.add(1, pl.pot, 1);
            pl.pot = -1;
         } else {
            if (pl.pot >= 0 || acc.count(1, pot) <= 0) { msg("Không đặt chậu được"); return; }
            acc.add(1, pot, -1);
            pl.pot = pot;
         }
         send(new P(-16).s(i).s(pot));
      }

      void plantSeed(int i, int seed) {
         Plot pl = plot(acc, i);
         if (pl == null || pl.pot < 0) return;
         if (seed == -1) {
            pl.plant = -1;
         } else {
            if (pl.plant >= 0 || acc.count(0, seed) <= 0 || find(0, seed) == null) { msg("Không trồng được"); return; }
            acc.add(0, seed, -1);
            pl.plant = seed;
            pl.plantedAt = System.currentTimeMillis();
         }
         pl.collected = 0;
         pl.wormCaught = false;
         send(new P(-17).s(i).s(seed).s(0));
      }

      void placeDeco(int i, int deco) {
         if (i < 0 || i >= acc.decos.length) return;
         if (deco == -1) {
            if (acc.decos[i] < 0) return;
            acc.add(3, acc.decos[i], 1);
         } else {
            if (acc.decos[i] >= 0 || acc.count(3, deco) <= 0) { msg("Không trang trí được"); return; }
            acc.add(3, deco, -1);
         }
         acc.decos[i] = (short) deco;
         send(new P(-18).s(i).s(deco));
      }

      void movePot(int from, int to) {
         if (plot(acc, from) == null || plot(acc, to) == null) return;
         Plot t = acc.plots[from]; acc.plots[from] = acc.plots[to]; acc.plots[to] = t;
         send(new P(-19).s(from).s(to));
         garden(acc.id);                   // the client does not swap itself: send the garden again
      }

      void moveDeco(int from, int to) {
         if (from < 0 || to < 0 || from >= acc.decos.length || to >= acc.decos.length) return;
         short t = acc.decos[from]; acc.decos[from] = acc.decos[to]; acc.decos[to] = t;
         send(new P(-20).s(from).s(to));
         garden(acc.id);
      }

      void catchWorm(int ownerId, int i) {
         Account o = BY_ID.get(ownerId);
         Plot pl = o == null ? null : plot(o, i);
         if (pl == null || !pl.hasWorm()) { msg("Cây không có sâu"); return; }
         int worm = n(pl.flower(), 6);
         boolean bird = false;
         for (Pet p : acc.pets) bird |= n(find(2, p.id), 4) == worm;
         if (!bird) { msg("Không có chim thích hợp để bắt sâu"); return; }
         pl.wormCaught = true;
         acc.add(4, worm, 1);
         if (o != acc) o.log(acc.name + " bắt sâu giúp vườn của bạn");
         send(new P(-23).s(i).s(worm));
      }

      void upgradePot(int step, int i) {
         Plot pl = plot(acc, i);
         Object[] next = pl == null || pl.pot < 0 ? null : find(1, pl.pot + 1);
         if (next == null) { msg("Không nâng cấp được chậu này"); return; }
         int cost = n(next, 4), worm = 1, qty = 2 * pl.pot;
         if (step == 1) {
            if (acc.gold < cost || acc.count(4, worm) < qty) { send(new P(-24).b(2).s(i).s(pl.pot).i(0).s(worm).s(0)); return; }
            acc.gold -= cost;
            acc.add(4, worm, -qty);
            pl.pot = n(next, 0);
            acc.log("Nâng cấp lên " + next[1]);
         }
         send(new P(-24).b(step == 1 ? 1 : 0).s(i).s(n(next, 0)).i(cost).s(worm).s(qty));
      }

      void feedPet(int id) {
         Pet pet = acc.pet(id);
         if (pet == null) return;
         int food = n(find(2, id), 5);
         if (acc.count(4, food) <= 0) { msg("Bạn không có " + find(4, food)[1]); return; }
         acc.add(4, food, -1);
         pet.fedAt = System.currentTimeMillis();
         send(new P(-25).s(id));
      }

      void gift(String to, int kind, int id, int qty) {
         Account r = BY_NAME.get(to.toLowerCase());
         Object[] e = kind >= 0 && kind < 8 ? find(kind, id) : null;
         if (r == null || r == acc) { msg("Không tìm thấy người chơi " + to); return; }
         if (e == null || qty <= 0 || acc.count(kind, id) < qty) { msg("Bạn không đủ vật phẩm để tặng"); return; }
         if (acc.dina < GIFT_FEE_DINA) { msg("Không đủ tiền"); return; }
         acc.dina -= GIFT_FEE_DINA;
         acc.add(kind, id, -qty);
         if (kind == 2) { if (r.pet(id) == null) { Pet p = new Pet(); p.id = id; r.pets.add(p); } } else r.add(kind, id, qty);
         acc.log("Tặng " + r.name + " " + qty + " " + e[1]);
         r.log(acc.name + " tặng bạn " + qty + " " + e[1]);
         send(new P(-60).i(GIFT_FEE_DINA).s(kind).s(id).i(qty));
         msg("Bạn đã tặng " + qty + " " + e[1] + " cho " + r.name);   // the client's -60 handler leaves its "Xin chờ" box up
         if (r.online()) r.conn.send(new P(-61).u(acc.name).b(kind).i(qty).i(id));
      }

      // ------------------------------------------------------------ friends and chat
      void friends() {
         P p = new P(-6).s(acc.friends.size());
         int order = 0;
         for (int fid : acc.friends) {
            Account f = BY_ID.get(fid);
            p.i(f.id).u(f.name).i(f.level).i(f.gold).i(f.dina).z(f.online()).i(f.avatar).i(++order).u(f.status);
         }
         send(p);
      }

      void search(DataInputStream d) throws IOException {
         int mode = d.readByte();
         String name = mode == 0 ? d.readUTF().toLowerCase() : "";
         int v = mode == 1 || mode == 2 ? d.readInt() : mode == 3 ? d.readByte() : 0;
         List<Account> found = new ArrayList<>();
         for (Account a : BY_ID.values()) {
            if (a == acc || found.size() >= 20) continue;
            boolean hit = switch (mode) {
               case 0 -> a.name.toLowerCase().contains(name);
               case 1 -> v == 0 || a.level == v;
               case 2 -> a.gold >= v;
               default -> a.gender == (v == 1 ? 0 : 1);   // search sends 1 = "Nam"; profile stores 1 = "Nữ"
            };
            if (hit) found.add(a);
         }
         P p = new P(-35).s(found.size());
         for (Account a : found) p.i(a.id).u(a.name).i(a.level).i(a.gold).i(a.dina).z(!acc.friends.contains(a.id)).i(a.avatar);
         send(p);
      }

      void askFriend(int target) {
         Account t = BY_ID.get(target);
         if (t == null || t == acc) { msg("Không tìm thấy người chơi"); return; }
         if (acc.friends.contains(target)) { msg(t.name + " đã là bạn của bạn"); return; }
         if (!t.online()) { msg(t.name + " hiện không trực tuyến"); return; }
         t.askedBy.add(acc.id);
         t.conn.send(new P(-32).i(acc.id).u(acc.name).i(acc.level).i(acc.gold).i(acc.dina));
         msg("Đã gửi lời mời kết bạn tới " + t.name);
      }

      void answerFriend(int requester, boolean accept) {
         Account r = BY_ID.get(requester);
         if (r == null || !acc.askedBy.remove(requester)) return;
         if (accept) {
            acc.friends.add(r.id);
            r.friends.add(acc.id);
            acc.log("Kết bạn với " + r.name);
            r.log("Kết bạn với " + acc.name);
         }
         if (r.online()) r.conn.send(new P(-30).i(acc.id).u(acc.name).i(acc.level).i(acc.gold).i(acc.dina).z(accept));
      }

      void unfriend(int id) {
         acc.friends.remove(id);
         Account f = BY_ID.get(id);
         if (f != null) f.friends.remove(acc.id);
      }

      void chat(int target, String text) {
         Account t = BY_ID.get(target);
         if (t == null) { msg("Không tìm thấy người chơi"); return; }
         if (!t.online()) { msg(t.name + " hiện không trực tuyến"); return; }
         t.conn.send(new P(-34).i(acc.id).u(acc.name).u(text).u(""));
      }

      void diary() {
         P p = new P(-39).s(acc.diary.size());
         for (String line : acc.diary) p.u(line);
         send(p);
      }

      void ranks(int type) {
         List<Account> all = new ArrayList<>(BY_ID.values());
         all.sort(Comparator.comparingInt((Account a) -> type == 1 ? a.gold : type == 2 ? a.dina : a.exp).reversed());
         List<Account> top = all.subList(0, Math.min(10, all.size()));
         P p = new P(-52).s(type).s(top.size());
         int order = 0;
         for (Account a : top) p.i(a.id).u(a.name).i(a.level).i(a.gold).i(a.dina).i(a.avatar).z(a.online()).u(a.status).i(++order);
         send(p);
      }

      static int rankOf(Account me) {
         int r = 1;
         for (Account a : BY_ID.values()) if (a.exp > me.exp) r++;
         return r;
      }

      // ------------------------------------------------------------ quests: main = harvest 2k times, daily = water 3 times
      void mainQuest() {
         int k = acc.mainQuest, target = 2 * k, done = Math.min(target, acc.harvests - acc.mainBase);
         send(new P(-8).s(k).s(100 * k).s(k).s(20 * k).s(1).b(0).s(1).s(k)
               .b(1).b(1).u("Thu hoạch hoa").s(done).u("0," + target));
      }

      void checkMainQuest() {
         int k = acc.mainQuest;
         if (acc.harvests - acc.mainBase < 2 * k) return;
         reward(-9, k, 100 * k, k, 20 * k, 0, 1, k);
         acc.mainQuest++;
         acc.mainBase = acc.harvests;
      }

      /** -9 / -42: adds gold, dina, exp and one item kind/id/qty to the account, tells the client. */
      void reward(int tag, int quest, int gold, int dina, int exp, int kind, int id, int qty) {
         acc.gold += gold;
         acc.dina += dina;
         acc.exp += exp;
         acc.level = 1 + acc.exp / 100;
         acc.add(kind, id, qty);
         acc.log("Hoàn thành nhiệm vụ " + quest);
         send(new P(tag).s(quest).s(gold).s(dina).s(exp).i(acc.level).s(1).b(kind).s(id).s(qty));
      }

      void dailyQuest() {
         if (acc.dailyNo > DAILY_QUESTS) { send(new P(-40).b(-1)); return; }
         int done = acc.dailyAccepted ? Math.min(3, acc.waterings - acc.dailyBase) : 0;
         send(new P(-40).b(acc.dailyNo).i(200).i(0).i(30).i(50).i(0).s(1).b(5).s(1).s(1)
               .z(acc.dailyAccepted).s(1).b(5).u("Tưới nước").s(done).u("3").i(HELP_PRICE_DINA));
      }

      void acceptDaily() {
         if (acc.dailyNo > DAILY_QUESTS || acc.dailyAccepted) { msg("Không nhận được nhiệm vụ"); return; }
         if (acc.gold < 50) { msg("Không đủ tiền"); return; }
         acc.gold -= 50;
         acc.dailyAccepted = true;
         acc.dailyBase = acc.waterings;
         send(new P(-41).s(0).i(50).i(0));
      }

      void helpDaily() {
         if (!acc.dailyAccepted || acc.dina < HELP_PRICE_DINA) { msg("Không đủ tiền"); return; }
         acc.dina -= HELP_PRICE_DINA;
         finishDaily();
      }

      void finishDaily() {
         reward(-42, acc.dailyNo, 200, 0, 30, 5, 1, 1);
         acc.dailyNo++;
         acc.dailyAccepted = false;
      }

      // ------------------------------------------------------------ billing (unpaid) and lottery
      void smsOptions() {
         send(new P(-36).u("15.000đ: 150 Dina").u("SG NAP ").u("0000").u("5.000đ: 5.000 Gold").u("SG GOLD ").u("0000"));
      }

      void scratchCard(String name, int carrier, String code, String serial) {
         acc.log("Nạp thẻ " + serial + " không thành công");
         msg("Nạp thẻ không thành công: máy chủ thử không thu tiền, tài khoản không được cộng.");
      }

      void lottery(int step) {
         if (acc.spins >= 3) { msg("Bạn đã hết lượt quay trong ngày"); return; }
         int gold = PRIZES[2 * acc.spins], dina = PRIZES[2 * acc.spins + 1];
         if (step == 0) { send(new P(-59).b(0).i(gold).i(dina).i(acc.spins + 1)); return; }
         if (acc.gold < gold || acc.dina < dina) { msg("Không đủ tiền"); return; }
         acc.gold -= gold;
         acc.dina -= dina;
         acc.spins++;
         int pick = RANDOM.nextInt(40);                     // 1 in 4: one of the 10 lucky numbers
         if (pick < 10) {
            String prize = "số may mắn " + PRIZES[6 + pick];
            acc.log("Trúng thưởng " + prize);
            send(new P(-59).b(1).i(acc.gold).i(acc.dina).i(PRIZES[6 + pick]).u(prize));
         } else {
            int number;
            do { number = RANDOM.nextInt(10000); } while (isLucky(number));
            send(new P(-59).b(2).i(acc.gold).i(acc.dina).i(number));
         }
      }

      static boolean isLucky(int number) {
         for (int k = 6; k < 16; k++) if (PRIZES[k] == number) return true;
         return false;
      }
   }

   public static void main(String[] args) throws IOException {
      int port = 19999;
      for (String a : args) if (a.equals("-v")) verbose = true; else port = Integer.parseInt(a);
      int[] fees = {100, 0, 200, 0, 300, 1};
      System.arraycopy(fees, 0, PRIZES, 0, 6);
      for (int k = 6; k < 16; k++) PRIZES[k] = 1000 + RANDOM.nextInt(9000);
      ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
      System.out.println("listening on 127.0.0.1:" + server.getLocalPort());
      System.out.flush();
      while (true) {
         Socket s = server.accept();
         s.setTcpNoDelay(true);
         new Thread(new Conn(s), "conn-" + s.getPort()).start();
      }
   }
}
