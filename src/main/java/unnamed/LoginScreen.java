/*
 * Runs the login screen. The constructor pre-renders a scenery strip, sizes three input fields and
 * restores saved credentials. Each frame, onUpdate slides the fields and logo into place, picks
 * the center button and moves the clouds; paint draws them, and handleInput moves focus among rows
 * 0 to 2. The registerMode and recoveryMode flags change which fields are drawn and which action
 * the center button runs. Login, registration and account recovery each connect the socket and
 * send the client type before their own packet, and remembered credentials live in PersistentStore
 * under oncheck, onac and onpass.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Notifier;
import main.SkyGardenMidlet;

public final class LoginScreen extends GameScreen {

    public static String accountName;
    public static String accountPassword;
    private static boolean loaded = false;
    public InputField accountField;
    public InputField passwordField;
    public InputField confirmField;
    /**
     * Row 0 is the account field, row 1 the password field and row 2 the remember checkbox, or the
     * confirm field in register mode; up and down keys wrap within 0 to 2.
     */
    int focusedRow;
    private int logoY;
    /**
     * X position the fields slide toward; resetPositions parks them at the negative of this value,
     * off the left edge.
     */
    private int targetX;
    private int logoTargetY;
    boolean rememberLogin = false;
    boolean registerMode = false;
    boolean recoveryMode = false;
    private MenuItem loginButton;
    private MenuItem rememberButton;
    private MenuItem registerButton;
    private MenuItem forgotButton;
    public Image backgroundImage;
    /**
     * Each entry holds a position and a level; the level is both the drift speed minus one and the
     * index into ImageBank.cropFrames.
     */
    private Vec2i[] cloudSprites;
    /**
     * bobTimer, bobOffset and bobDirection drive the logo's drop-and-bounce offset in onUpdate;
     * the effect stops once bobTimer goes negative.
     */
    private int bobTimer = 0;
    private int bobOffset = -40;
    private int bobDirection = 1;

    /**
     * Restarting the logo at -50 and parking the fields off screen makes them slide in again each
     * time the screen is entered.
     */
    public final void onEnter() {
        logoY = -50;
        resetPositions();
        super.onEnter();
    }

    public static void exitApp() {
        SkyGardenMidlet.instance.notifyDestroyed();
    }

    public LoginScreen() {
        cloudSprites = new Vec2i[7];
        int k;
        // Cloud positions are random across the width, and at least 20 pixels down within the
        // upper half.
        for (k = 0; k < 7; k++) {
            cloudSprites[k] = new Vec2i(PersistentStore.randomInt(Notifier.screenWidth), PersistentStore.randomInt(Notifier.middleY) + 20, Math.abs(PersistentStore.randomInt(2)) % 3);
        }
        // Pre-render the scenery strip drawn at the bottom of the screen
        Image cornerSide = ImageBank.instance.cornerSide;
        Image divider = ImageBank.instance.divider;
        Image arrow = ImageBank.instance.arrow;
        Image slot = ImageBank.instance.slot;
        // The strip is two cornerSide rows tall, plus one divider and half a slot. For example,
        // heights of 10, 8 and 20 give 20 + 8 + 10 = 38.
        int bgHeight = (cornerSide.getHeight() << 1) + divider.getHeight() + slot.getHeight() / 2;
        backgroundImage = Image.createImage(Notifier.screenWidth, bgHeight);
        Graphics graphics = backgroundImage.getGraphics();
        int slotWidth = slot.getWidth();
        for (int x = 0; x < Notifier.screenWidth; x += slotWidth) {
            graphics.drawImage(slot, x, 0, 0);
        }
        // The divider row starts at half the slot height, so it overlaps the lower half of the
        // slot tiles.
        int dividerY = slot.getHeight() / 2;
        int dividerWidth = divider.getWidth();
        for (int x = 0; x < Notifier.screenWidth; x += dividerWidth) {
            graphics.drawImage(divider, x, dividerY, 0);
        }
        int arrowY = dividerY + divider.getHeight() - arrow.getHeight();
        graphics.drawImage(arrow, -10, arrowY, 0);
        graphics.drawImage(arrow, -10 + arrow.getWidth(), arrowY, 0);
        graphics.drawImage(arrow, Notifier.screenWidth - arrow.getWidth() / 2, arrowY, 0);
        // k keeps the y just below the arrows, where the corner rows start; the tag, badge and
        // medal are placed relative to it.
        k = arrowY + arrow.getHeight();
        arrowY = k;
        for (int cornerSideWidth = cornerSide.getWidth(), row = 0; row < 2; row++) {
            for (int x = 0; x < Notifier.screenWidth; x += cornerSideWidth) {
                graphics.drawImage(cornerSide, x, arrowY, 0);
            }
            arrowY += cornerSide.getHeight();
        }
        graphics.drawImage(ImageBank.instance.tag, 20, k, 0);
        graphics.drawImage(ImageBank.instance.badge, Notifier.centerX, k - 3, 0);
        graphics.drawImage(ImageBank.instance.medal, Notifier.centerX / 2, k + 3, 0);
        Image lock = ImageBank.instance.lock;
        // The lock row sits 2 pixels above the strip's bottom edge.
        int lockY = bgHeight - lock.getHeight() - 2;
        int lockWidth = lock.getWidth();
        for (int x = 0; x < Notifier.screenWidth; x += lockWidth) {
            graphics.drawImage(lock, x, lockY, 0);
        }
        logoTargetY = Notifier.middleY - 70;
        logoY = -50;
        int fieldWidth;
        // Field width is screenWidth - 30, clamped to 70..99, and the fields are centred with a
        // 20-pixel right shift. For example, a width of 176 gives 99 and targetX = (77 >> 1) + 20
        // = 58.
        if ((fieldWidth = Notifier.screenWidth - 30) < 70) {
            fieldWidth = 70;
        }
        if (fieldWidth > 99) {
            fieldWidth = 99;
        }
        targetX = (Notifier.screenWidth - fieldWidth >> 1) + 20;
        // Narrow screens use a fixed width of 80 and a 10-pixel shift; a width of 128 gives
        // targetX = 24 + 10 = 34.
        if (Notifier.screenWidth <= 128) {
            fieldWidth = 80;
            targetX = (Notifier.screenWidth - fieldWidth >> 1) + 10;
        }
        accountField = new InputField();
        accountField.y = Notifier.middleY - menuHeight - 10;
        accountField.width = fieldWidth - 15;
        accountField.height = menuHeight + 2;
        accountField.focused = true;
        accountField.setType(3);
        // The midlet and font are static on InputField, so they are shared by all three fields.
        InputField.midlet = SkyGardenMidlet.instance;
        InputField.font = TextRenderer.font;
        passwordField = new InputField();
        passwordField.y = Notifier.middleY - 5;
        passwordField.width = fieldWidth - 15;
        passwordField.height = menuHeight + 2;
        passwordField.focused = false;
        passwordField.setType(2);
        confirmField = new InputField();
        confirmField.y = Notifier.middleY + 19;
        confirmField.width = fieldWidth - 15;
        confirmField.height = menuHeight + 2;
        confirmField.focused = false;
        confirmField.setType(2);
        int rememberFlag;
        // A stored byte of 0 means the credentials were remembered; submitLogin writes 0 or 1 to
        // match rememberLogin.
        if ((rememberFlag = PersistentStore.loadByte("oncheck")) == 0) {
            rememberLogin = true;
        } else {
            rememberLogin = false;
        }
        accountField.setText(PersistentStore.loadText("onac"));
        passwordField.setText(PersistentStore.loadText("onpass"));
        // The fields need targetX and must exist before they are parked off screen.
        resetPositions();
        focusedRow = 0;
        loginButton = new MenuItem(Notifier.screenWidth > 160 ? "Đăng nhập" : "ĐN", new SubmitLoginAction(this));
        rememberButton = new MenuItem("Nhớ", new ToggleRememberAction(this));
        leftButton = new MenuItem("Menu", new LoginMenuAction(this));
        registerButton = new MenuItem("Đăng ký", new RegisterAction(this));
        forgotButton = new MenuItem("Quên mật khẩu", new SendForgotPasswordAction(this));
        centerButton = loginButton;
        // The right soft key follows the focused field's command; handleInput reassigns it when
        // focus moves.
        rightButton = accountField.command;
    }

    protected final void submitRegistration() {
        // All three fields must be non-empty, every account character must pass
        // InputField.isValidChar, and the password must equal the confirmation; otherwise a
        // message is shown and nothing is sent.
        if (!accountField.getText().equals("") && !passwordField.getText().equals("") && !confirmField.getText().equals("")) {
            char[] chars;
            for (int length = (chars = accountField.getText().toCharArray()).length, k = 0; k < length; k++) {
                if (!InputField.isValidChar(chars[k])) {
                    Notifier.showMessage("Tài khoản không được có ký tự đặt biệt");
                    return;
                }
            }
            if (!passwordField.getText().equals(confirmField.getText())) {
                Notifier.showMessage("Mật khẩu không chính xác");
                return;
            }
            // Connect first, then the client type, then the register packet.
            SocketClient.getInstance().connect(SkyGardenMidlet.IP, SkyGardenMidlet.PORT);
            PacketSender.getInstance().sendClientType(GameConstants.CLIENT_TYPE);
            PacketSender.getInstance().sendRegister(accountField.getText(), passwordField.getText());
            return;
        }
        Notifier.showMessage("Vui lòng nhập đầy đủ thông tin");
    }

    protected final void showMenu() {
        Vector menuEntries = new Vector();
        // Register mode offers only a switch back to login; otherwise the full list is shown. Exit
        // is appended in both cases.
        if (registerMode) {
            menuEntries.addElement(new MenuItem("Đăng nhập", new ShowLoginFormAction(this)));
        } else {
            menuEntries.addElement(new MenuItem("Đăng ký", new ShowRegisterFormAction(this)));
            menuEntries.addElement(new MenuItem("Quên mật khẩu", new ShowForgotPasswordAction(this)));
            menuEntries.addElement(new MenuItem("Diễn đàn", new ForumMoveConfirmAction(this)));
            menuEntries.addElement(new MenuItem("Cập nhật phiên bản", new UpdateVersionAction(this)));
            menuEntries.addElement(new MenuItem("Xóa dữ liệu", new ClearRecordsAction(this)));
            menuEntries.addElement(new MenuItem("Giới thiệu", new ShowAboutAction(this)));
        }
        menuEntries.addElement(new MenuItem("Thoát", new ExitConfirmAction(this)));
        Notifier.popupMenu.showList(menuEntries, 0);
    }

    protected final void submitLogin() {
        // Both account and password must be non-empty. The login packet carries the midlet version
        // after the client type packet.
        if (accountField.getText().length() != 0 && passwordField.getText().length() != 0) {
            Notifier.showWaiting("Xin chờ");
            SocketClient.getInstance().connect(SkyGardenMidlet.IP, SkyGardenMidlet.PORT);
            PacketSender.getInstance().sendClientType(GameConstants.CLIENT_TYPE);
            PacketSender.getInstance().sendLogin(accountField.getText(), passwordField.getText(), SkyGardenMidlet.version);
            LoginScreen screen;
            // If remembered, the flag and current texts are saved; if not, flag 1 and empty
            // strings overwrite any saved credentials. The texts are read from
            // Notifier.loginScreen.
            if ((screen = this).rememberLogin) {
                PersistentStore.saveByte("oncheck", 0);
                PersistentStore.saveText("onac", Notifier.loginScreen.accountField.getText());
                PersistentStore.saveText("onpass", Notifier.loginScreen.passwordField.getText());
            } else {
                PersistentStore.saveByte("oncheck", 1);
                PersistentStore.saveText("onac", "");
                PersistentStore.saveText("onpass", "");
            }
        } else {
            Notifier.showMessage("Vui lòng nhập đầy đủ thông tin");
        }
    }

    public final void onUpdate() {
        if (accountField.x != targetX) {
            // Moves half the remaining distance each frame, rounded up. From -58 toward 58, x goes
            // 0, 29, 44, 51, 55, 57, 58.
            accountField.x += (targetX - accountField.x + 1) >> 1;
        }
        if (passwordField.x != targetX) {
            passwordField.x += targetX - passwordField.x >> 1;
        }
        if (confirmField.x != targetX) {
            confirmField.x += (targetX - confirmField.x + 1) >> 1;
        }
        accountField.update();
        passwordField.update();
        // The confirm field only updates in register mode, the only mode where it is drawn.
        if (registerMode) {
            confirmField.update();
        }
        int k;
        LoginScreen screen = this;
        if (logoTargetY != (k = logoY)) {
            // The logo closes half its gap to logoTargetY per frame.
            logoY += screen.logoTargetY - k >> 1;
        }
        // Priority is recovery, then register, then the checkbox row, then login. The shared
        // rememberButton label is rewritten each frame to match rememberLogin.
        if (recoveryMode) {
            centerButton = forgotButton;
        } else if (registerMode) {
            centerButton = registerButton;
        } else if (focusedRow == 2) {
            centerButton = rememberButton;
            if (rememberLogin) {
                centerButton.label = "Không";
            } else {
                centerButton.label = "Nhớ";
            }
        } else {
            centerButton = loginButton;
        }
        // Starting from offset -40 with timer 0, the offset steps -38, -34, -28, -20, -10, 2. Once
        // it passes 0, the direction flips and the timer drops by 4, so each bounce is smaller.
        if (bobTimer >= 0) {
            bobOffset += bobDirection * bobTimer;
            bobTimer += bobDirection << 1;
            if (bobTimer <= 0) {
                bobDirection = -bobDirection;
            }
            if (bobOffset > 0) {
                bobDirection = -bobDirection;
                bobTimer -= 4;
            }
        }
        for (k = 0; k < 7; k++) {
            Vec2i cloud;
            (cloud = cloudSprites[k]).x -= cloud.level + 1;
            // Past -50 a cloud respawns 20 pixels beyond the right edge with a new height and a
            // level of 0 or 1.
            if (cloud.x < -50) {
                cloud.x = Notifier.screenWidth + 20;
                cloud.y = PersistentStore.randomInt(Notifier.middleY) + 20;
                cloud.level = Math.abs(PersistentStore.randomInt(2)) % 2;
            }
        }
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(4371711);
        graphics.fillRect(0, 0, Notifier.screenWidth, Notifier.screenHeight);
        // The pre-rendered strip is anchored to the bottom, above Notifier.bottomMargin.
        graphics.drawImage(backgroundImage, 0, Notifier.screenHeight - backgroundImage.getHeight() - Notifier.bottomMargin, 0);
        Graphics g = graphics;
        LoginScreen screen = this;
        int k;
        for (k = 0; k < 7; k++) {
            Vec2i cloud = screen.cloudSprites[k];
            g.drawImage(ImageBank.instance.cropFrames[cloud.level], cloud.x, cloud.y, 3);
        }
        k = accountField.x - 68;
        if (Notifier.screenWidth <= 200) {
            k = accountField.x - 48;
        }
        // The panel is horizontally symmetric: it starts k pixels in and spans screenWidth - 2k.
        OptionMenu.drawPanel(graphics, k, logoTargetY + 30, Notifier.screenWidth - (k << 1), 100);
        OptionMenu.drawGameLogo(graphics, Notifier.centerX, logoY + bobOffset);
        k = 12;
        // The fields are shifted right by 12 only while drawing and restored below, so the x used
        // by onUpdate and hit testing stays unchanged.
        accountField.x = accountField.x + k;
        passwordField.x = passwordField.x + k;
        confirmField.x = confirmField.x + k;
        accountField.paint(graphics);
        if (!recoveryMode) {
            passwordField.paint(graphics);
        }
        if (registerMode) {
            confirmField.paint(graphics);
        }
        // Resets the clip to the full screen so the labels drawn beside the fields are not cut
        // off.
        graphics.setClip(0, 0, Notifier.screenWidth, Notifier.screenHeight);
        int labelShift;
        // Screens wider than 200 get full labels and shift the checkbox 10 pixels right; narrower
        // screens use short labels.
        if (Notifier.screenWidth > 200) {
            TextRenderer.drawText(graphics, "Tài khoản MZ", accountField.x - 75, accountField.y + 4, 3801118, 0);
            if (!recoveryMode) {
                TextRenderer.drawText(graphics, "Mật khẩu", passwordField.x - 72, passwordField.y + 4, 3801118, 0);
            }
            if (registerMode) {
                TextRenderer.drawText(graphics, "Nhập lại", confirmField.x - 72, confirmField.y - 3, 3801118, 0);
                TextRenderer.drawText(graphics, "Mật khẩu", confirmField.x - 72, confirmField.y + 11, 3801118, 0);
            }
            labelShift = 10;
        } else {
            TextRenderer.drawText(graphics, "TK:", accountField.x - 35, accountField.y + 4, 3801118, 0);
            if (!recoveryMode) {
                TextRenderer.drawText(graphics, "MK:", passwordField.x - 35, passwordField.y + 4, 3801118, 0);
            }
            if (registerMode) {
                TextRenderer.drawText(graphics, "NL", confirmField.x - 35, confirmField.y - 3, 3801118, 0);
                TextRenderer.drawText(graphics, "MK", confirmField.x - 35, confirmField.y + 11, 3801118, 0);
            }
            labelShift = 0;
        }
        if (!registerMode && !recoveryMode) {
            // The checkbox sheet holds 12-pixel frames stacked vertically: frame 0 is normal,
            // frame 1 focused, and frame 2 at y 24 is the tick overlay drawn when remembered.
            graphics.drawRegion(ImageBank.instance.checkboxSheet, 0, (focusedRow == 2 ? 1 : 0) * 12, 12, 12, 0, accountField.x - 30 + labelShift, confirmField.y + 11, 20);
            if (rememberLogin) {
                graphics.drawRegion(ImageBank.instance.checkboxSheet, 0, 24, 12, 12, 0, accountField.x - 30 + labelShift, confirmField.y + 11, 20);
            }
            TextRenderer.drawText(graphics, "Nhớ thông tin", accountField.x - 15 + labelShift, confirmField.y + 10, 3801118, 0);
        }
        accountField.x = accountField.x - k;
        passwordField.x = passwordField.x - k;
        confirmField.x = confirmField.x - k;
        String versionText = SkyGardenMidlet.version;
        k = TextRenderer.font.stringWidth(versionText);
        // The version text is drawn in the top strip using its measured width.
        TextRenderer.drawText(graphics, versionText, Notifier.screenWidth - k + 20, 2, 16776960, 0, 24);
        super.paint(graphics);
    }

    public final void handleInput() {
        if (Notifier.pointerPressed) {
            int checkboxShift = 0;
            // The tap rectangle matches where paint draws the checkbox row, including the 10-pixel
            // shift on wide screens.
            if (Notifier.screenWidth > 200) {
                checkboxShift = 10;
            }
            // Tap on the "remember" checkbox row
            if (Notifier.isPointerIn(targetX - 30 + checkboxShift, Notifier.middleY + 31, 93, 12)) {
                // The first tap on the row focuses it and a second tap toggles. Any other tap only
                // sets focusedRow to 1 and leaves the fields' focus flags as they were.
                if (!registerMode && focusedRow == 2) {
                    rememberButton.action.run();
                } else {
                    focusedRow = 2;
                }
            } else {
                focusedRow = 1;
            }
        }
        if (Notifier.keys[2]) {
            --focusedRow;
            if (focusedRow < 0) {
                focusedRow = 2;
            }
        } else if (Notifier.keys[8]) {
            focusedRow++;
            if (focusedRow > 2) {
                focusedRow = 0;
            }
        }
        // Field focus and the right soft key are synced only after a key move. On row 2 outside
        // register mode, no field is focused and rightButton keeps its last command.
        if (Notifier.keys[2] || Notifier.keys[8]) {
            Notifier.consumeKeys();
            if (focusedRow == 1) {
                accountField.focused = false;
                passwordField.focused = true;
                confirmField.focused = false;
                rightButton = passwordField.command;
            } else if (focusedRow == 0) {
                accountField.focused = true;
                passwordField.focused = false;
                confirmField.focused = false;
                rightButton = accountField.command;
            } else {
                accountField.focused = false;
                passwordField.focused = false;
                if (registerMode) {
                    confirmField.focused = true;
                    rightButton = confirmField.command;
                }
            }
        }
        super.handleInput();
    }

    public final void onCommand(int key) {
        // Keys go to the single focused field; the confirm field receives them only in register
        // mode.
        if (accountField.focused) {
            accountField.handleKey(key);
        } else if (passwordField.focused) {
            passwordField.handleKey(key);
        } else if (registerMode && confirmField.focused) {
            confirmField.handleKey(key);
        }
        super.onCommand(key);
    }

    public final void resetPositions() {
        accountField.x = -targetX;
        passwordField.x = -targetX;
        confirmField.x = -targetX;
    }

    public final void sendRegisterSms(String phone, String cmd) {
        // The SMS body is phone, a space and the account name; sendLoginSms also appends the
        // password.
        SkyGardenMidlet.sendSMS(phone + " " + accountField.getText(), cmd, new SendOkAction(this), new SendFailAction(this));
    }

    public final void sendLoginSms(String phone, String cmd) {
        SkyGardenMidlet.sendSMS(phone + " " + accountField.getText() + " " + passwordField.getText(), cmd, new SendOkAltAction(this), new SendFailAltAction(this));
    }

    /**
     * Only the account field is checked, and the forgot-password packet is sent with no arguments
     * after the client type.
     */
    static void requestAccount(LoginScreen screen) {
        if (screen.accountField.getText().equals("")) {
            Notifier.showMessage("Vui lòng nhập đầy đủ thông tin");
            return;
        }
        SocketClient.getInstance().connect(SkyGardenMidlet.IP, SkyGardenMidlet.PORT);
        PacketSender.getInstance().sendClientType(GameConstants.CLIENT_TYPE);
        PacketSender.getInstance().sendForgotPassword();
    }
}
