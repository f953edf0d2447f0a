/*
 * Loads the shared game images once and hands them out to the rest of the program. The static
 * instance is built the first time the class is used, and its constructor fetches each picture
 * from ResourceLoader by numeric index into public Image fields and arrays. Some sheets are
 * wrapped in SpriteAnimation objects; each one except digitAnim has a draw method here that
 * forwards the position and w to drawFrame, while digitAnim, fertilizerAnim and glowAnim are also
 * reachable as public fields.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageBank {

    /**
     * Like most draw methods here, ignores h and passes w with a fixed 0 as the third and fourth
     * drawFrame values.
     */
    public final void drawFlower(Graphics g, int x, int y, int w, int h) {
        flowerAnim.drawFrame(x, y, w, 0, g);
    }

    public final void drawTop(Graphics g, int x, int y, int w, int h) {
        topAnim.drawFrame(x, y, w, 0, g);
    }

    public final void drawToy(Graphics g, int x, int y, int w, int h) {
        toyAnim.drawFrame(x, y, w, 0, g);
    }

    public final void drawFertilizer(Graphics g, int x, int y, int w, int h) {
        fertilizerAnim.drawFrame(x, y, w, 0, g);
    }

    public final void drawSide(Graphics g, int x, int y, int w, int h) {
        sideAnim.drawFrame(x, y, w, 0, g);
    }

    public final void drawPot(Graphics g, int x, int y, int w, int h) {
        potAnim.drawFrame(x, y, w, 0, g);
    }

    public final void drawWorm(Graphics g, int x, int y, int w, int h) {
        wormAnim.drawFrame(x, y, w, 0, g);
    }

    public final void drawAvatar(Graphics g, int x, int y, int w, int h) {
        avatarAnim.drawFrame(x, y, w, 0, g);
    }

    public final void drawPulse(Graphics g, int x, int y, int w, int h) {
        pulseAnim.drawFrame(x, y, w, 0, g);
    }

    /**
     * Unlike most draw methods, forwards h in place of the fixed 0.
     */
    public final void drawGlow(Graphics g, int x, int y, int w, int h) {
        glowAnim.drawFrame(x, y, w, h, g);
    }

    public final void drawFade(Graphics g, int x, int y, int w, int h) {
        fadeAnim.drawFrame(x, y, w, h, g);
    }

    /**
     * Images are fetched in a fixed order; stageFrames[1] is filled near the end, after slots 0
     * and 2, but every array slot is set before the constructor returns.
     */
    public ImageBank() {
        Date nowDate = new Date();
        Calendar cal;
        (cal = Calendar.getInstance()).setTime(nowDate);
        cal.get(Calendar.HOUR_OF_DAY);
        logo = ResourceLoader.getImage(29);
        plate = ResourceLoader.getImage(42);
        sign = ResourceLoader.getImage(0);
        frame = ResourceLoader.getImage(30);
        cornerTop = ResourceLoader.getImage(31);
        stageFrames = new Image[3];
        stageFrames[0] = ResourceLoader.getImage(52);
        stageFrames[2] = ResourceLoader.getImage(54);
        cornerSide = ResourceLoader.getImage(21);
        divider = ResourceLoader.getImage(35);
        arrow = ResourceLoader.getImage(36);
        slot = ResourceLoader.getImage(45);
        tag = ResourceLoader.getImage(41);
        badge = ResourceLoader.getImage(50);
        medal = ResourceLoader.getImage(51);
        cropFrames = new Image[3];
        cropFrames[0] = ResourceLoader.getImage(16);
        cropFrames[1] = ResourceLoader.getImage(17);
        cropFrames[2] = ResourceLoader.getImage(18);
        background = ResourceLoader.getImage(15);
        panel = ResourceLoader.getImage(14);
        stageFrames[1] = ResourceLoader.getImage(53);
        smileySheet = ResourceLoader.getImage(55);
        lock = ResourceLoader.getImage(19);
        header = ResourceLoader.getImage(28);
        footer = ResourceLoader.getImage(34);
        icon = ResourceLoader.getImage(20);
        coinIcon = ResourceLoader.getImage(46);
        gemIcon = ResourceLoader.getImage(47);
        keyIcon = ResourceLoader.getImage(48);
        // Tree frames come from consecutive indices 2 to 7; seedFrames below use 22 to 25,
        // cropFrames above use 16 to 18.
        treeFrames = new Image[6];
        treeFrames[0] = ResourceLoader.getImage(2);
        treeFrames[1] = ResourceLoader.getImage(3);
        treeFrames[2] = ResourceLoader.getImage(4);
        treeFrames[3] = ResourceLoader.getImage(5);
        treeFrames[4] = ResourceLoader.getImage(6);
        treeFrames[5] = ResourceLoader.getImage(7);
        seedFrames = new Image[4];
        seedFrames[0] = ResourceLoader.getImage(22);
        seedFrames[1] = ResourceLoader.getImage(23);
        seedFrames[2] = ResourceLoader.getImage(24);
        seedFrames[3] = ResourceLoader.getImage(25);
        banner = ResourceLoader.getImage(33);
        ribbon = ResourceLoader.getImage(38);
        bubble = ResourceLoader.getImage(8);
        checkboxSheet = ResourceLoader.getImage(12);
        placeholderIcon = ResourceLoader.getImage(37);
        shade = ResourceLoader.getImage(9);
        // img is reused: each sheet is loaded and at once wrapped with two size values, for
        // example 33 and 30 for the avatar, flower and top sheets, 11 and 16 for digits.
        Image img = ResourceLoader.getImage(11);
        potAnim = new SpriteAnimation(img, 22, 22);
        img = ResourceLoader.getImage(44);
        pulseAnim = new SpriteAnimation(img, 17, 17);
        img = ResourceLoader.getImage(39);
        fertilizerAnim = new SpriteAnimation(img, 21, 21);
        img = ResourceLoader.getImage(43);
        wormAnim = new SpriteAnimation(img, 22, 20);
        img = ResourceLoader.getImage(1);
        avatarAnim = new SpriteAnimation(img, 33, 30);
        img = ResourceLoader.getImage(49);
        toyAnim = new SpriteAnimation(img, 21, 21);
        img = ResourceLoader.getImage(26);
        flowerAnim = new SpriteAnimation(img, 33, 30);
        img = ResourceLoader.getImage(10);
        topAnim = new SpriteAnimation(img, 33, 30);
        img = ResourceLoader.getImage(27);
        sideAnim = new SpriteAnimation(img, 30, 20);
        img = ResourceLoader.getImage(13);
        glowAnim = new SpriteAnimation(img, 21, 21);
        img = ResourceLoader.getImage(32);
        digitAnim = new SpriteAnimation(img, 11, 16);
        img = ResourceLoader.getImage(40);
        fadeAnim = new SpriteAnimation(img, 25, 16);
    }

    /**
     * Built during class initialization, so every image is loaded on the first use of ImageBank,
     * before any other member can be read.
     */
    public static ImageBank instance = new ImageBank();
    /**
     * Multi-line text split by \n characters.
     */
    public static String aboutText =
            "Khu vườn địa đàng\nVersion 1.1.9\nBản quyền thuộc công ty Example Games\nCSKH : 19000000";
    /**
     * Image fields are set only by the constructor and keep whatever ResourceLoader returned for
     * each index.
     */
    public Image cropFrames[];
    public Image background;
    public Image panel;
    public Image banner;
    public Image header;
    public Image footer;
    public Image icon;
    public Image coinIcon;
    public Image gemIcon;
    public Image keyIcon;
    public Image stageFrames[];
    public Image treeFrames[];
    public Image plate;
    public Image seedFrames[];
    public Image logo;
    public Image bubble;
    public Image checkboxSheet;
    public Image ribbon;
    public Image placeholderIcon;
    public Image shade;
    public Image sign;
    public Image frame;
    public Image cornerTop;
    public Image cornerSide;
    public Image divider;
    public Image arrow;
    public Image slot;
    public Image tag;
    public Image badge;
    public Image medal;
    public Image lock;
    public Image smileySheet;
    /**
     * The private animations are drawn only through the matching draw methods; digitAnim has no
     * draw method and is used through its field.
     */
    private SpriteAnimation sideAnim;
    private SpriteAnimation topAnim;
    private SpriteAnimation flowerAnim;
    private SpriteAnimation potAnim;
    private SpriteAnimation toyAnim;
    private SpriteAnimation wormAnim;
    private SpriteAnimation avatarAnim;
    public SpriteAnimation fertilizerAnim;
    private SpriteAnimation pulseAnim;
    public SpriteAnimation glowAnim;
    public SpriteAnimation digitAnim;
    private SpriteAnimation fadeAnim;
}
