/*
 * Keeps one chat conversation as a list of pre-wrapped lines and draws it with inline smiley
 * images and vertical scrolling. addMessage turns smiley codes into marker chars, adds a
 * message-type char and the sender, wraps the result to the screen width and appends the rows;
 * paint reads those markers back while drawing. The scroll offset, target and easing values are
 * static, so all ChatLog instances share one scroll state, and building a new log resets it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ChatLog {

    public static int pickedSmiley = 0;
    public boolean visible;
    public MenuItem leftButton;
    public MenuItem rightButton;
    public String partnerName;
    public String description;
    private Vector lines;
    private int viewHeight;
    private int lineHeight;
    public String input;
    public int partnerId;
    private int maxScroll;
    private static int scrollTarget;
    private static int scrollOffset;
    private static int scrollVelocity;
    private static int scrollStep;
    /**
     * A code that contains a shorter one comes earlier (":-SS" before ":-S", ":*)" before ":*"),
     * so the longer code is replaced first and the shorter one cannot split it.
     */
    public static String smileyCodes[] = {
            ":-SS", ">:)", ":*)", ":-&", "(:|", ":*", ":X", ":((", ";)",
            ":-/", ":))", ";*)", "|-)", "<:-P", ":P", "=((", ":->",
            ":=P~", ":-S", ":D", ">PP", "$-)", ":O", ":|", "*))", "8-|",
            ":-T", "~X(", "=P~", ":-B"
    };

    public ChatLog(String partnerName, String text, int partnerId, MenuItem leftItem, MenuItem rightItem, boolean flag) {
        lines = new Vector();
        lineHeight = 20;
        maxScroll = 0;
        input = "";
        this.partnerName = partnerName;
        this.description = text;
        this.partnerId = partnerId;
        leftButton = leftItem;
        rightButton = rightItem;
        visible = true;
        // Visible text height is the screen height minus both vertical margins and 80 more pixels;
        // with a 320-pixel screen and marginY 20 that is 200, ten 20-pixel lines.
        viewHeight = main.Notifier.screenHeight - (ChatScreen.marginY << 1) - 80;
        reset();
    }

    public final void addMessage(String text, String sender, int type) {
        // each smiley code is replaced by a marker char 30000 + its index
        for (int smileyIndex = 0; smileyIndex < smileyCodes.length; smileyIndex++) {
            int codePos;
            // Matching uses an upper-cased copy, so ":p" also matches ":P"; the loop repeats until
            // no copy of this code is left.
            while ((codePos = text.toUpperCase().indexOf(smileyCodes[smileyIndex])) != -1)
                text = text.substring(0, codePos) + (char) (30000 + smileyIndex) + text.substring(codePos + smileyCodes[smileyIndex].length());

        }

        // first char holds 3100 + message type, char 0x0C80 ends the sender part
        String msgLines[] = TextRenderer.wrap((char) (3100 + type) + sender + " : " + '\u0C80' + text,
                main.Notifier.screenWidth - ((ChatScreen.marginX << 1) + 30));

        for (int lineRow = 0; lineRow < msgLines.length; lineRow++) {
            lines.addElement(msgLines[lineRow]);
        }

        // Only the log shown as ChatScreen's current window recomputes its scroll.
        if ((ChatScreen.getInstance().getWindow(ChatScreen.getInstance().currentIndex)) == this)
            updateScroll();
    }

    /**
     * Passes the view and content heights to the scroll bar, then, only if the content is taller,
     * moves the offset to the last whole-line page. With 13 lines and viewHeight 210, maxScroll is
     * 50 but the offset is 260 - 10*20 = 60.
     */
    public final void updateScroll() {
        int lineCount = lines.size();
        ScrollBar.getInstance().setBounds(viewHeight, lineCount * lineHeight, scrollOffset);
        maxScroll = (lineHeight * lineCount) - viewHeight;
        if (lineHeight * lineCount > viewHeight)
            scrollOffset = (lineCount * lineHeight) - ((viewHeight / lineHeight) * (lineHeight));
    }

    public final void paint(Graphics g) {
        if (maxScroll > 0) {
            ScrollBar.getInstance().draw(g, main.Notifier.screenWidth - 48, 0);
        }

        g.setClip(0, 15, main.Notifier.screenWidth - (ChatScreen.marginX << 1), main.Notifier.screenHeight - (ChatScreen.marginY << 1) - 83);
        g.translate(0, -scrollOffset);
        int startLine;
        if ((startLine = scrollOffset / lineHeight) < 0)
            startLine = 0;
        int endLine;
        if ((endLine = startLine + viewHeight / lineHeight + 1) > lines.size())
            endLine = lines.size();
        // Every line is drawn and the clip hides the rest; line i sits at y = i*20 + 15 before the
        // translate.
        for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
            String accumText = "";
            String line = (String) lines.elementAt(lineIndex);
            int msgType;
            // A first char from 3100 to 3199 is the type marker; any other line counts as type 0
            // and is drawn from its first char.
            if (line.charAt(0) >= '\u0C1C' && line.charAt(0) < '\u0C80') {
                msgType = line.charAt(0) - 3100;
                if (msgType == 0)
                    g.setColor(15783493);
                else if (msgType == 1)
                    g.setColor(16777215);
            } else {
                msgType = 0;
            }
            String text;
            if (line.charAt(0) >= '\u0C1C' && line.charAt(0) < '\u0C80')
                text = line.substring(1, line.length());
            else
                text = line.substring(0, line.length());
            int widthUsed = 0;
            if (text != null) {
                for (int charPos = 0; charPos < text.length(); charPos++) {
                    char c;
                    // Char 3200 ends the sender, which is drawn at x 10 in a type-dependent color;
                    // its width becomes the start of the message text.
                    if ((c = text.charAt(charPos)) == '\u0C80') {
                        if (msgType == 1)
                            TextRenderer.drawText(g, accumText, 10, lineIndex * lineHeight + 15, 0xffff00, 0, 0);
                        else
                            TextRenderer.drawText(g, accumText, 10, lineIndex * lineHeight + 15, 65280, 0, 0);
                        widthUsed += TextRenderer.font.stringWidth(accumText);
                        accumText = "";
                        g.setColor(16777215);
                        continue;
                    }
                    // Chars from 30000 (0x7530) up are smileys: pending text is flushed, then the
                    // 18x18 cell at row (c - 30000) * 18 is drawn, so 30003 uses rows 54 to 71,
                    // and x moves 20.
                    if (c >= '\u7530') {
                        TextRenderer.drawText(g, accumText, 10 + widthUsed, lineIndex * lineHeight + 15, 0, 0);
                        widthUsed += TextRenderer.font.stringWidth(accumText);
                        accumText = "";
                        g.drawRegion(OptionPicker.smileyImage, 0, (c - 30000) * 18, 18, 18, 0, 10 + widthUsed, lineIndex * lineHeight + 15, 20);
                        widthUsed += 20;
                    } else {
                        accumText = accumText + c;
                    }
                }
                TextRenderer.drawText(g, accumText, 10 + widthUsed, lineIndex * lineHeight + 15, 0, 0);
            }
        }
    }

    /**
     * Directions -1 and 1 move the target one line; every call then eases the offset a quarter of
     * the gap, carrying the remainder in sixteenths. From 0 toward 20: +5, then +3 with 12
     * carried.
     */
    public final void scroll(int direction) {
        if (direction == -1 && scrollTarget >= lineHeight)
            scrollTarget -= lineHeight;
        // The target can pass maxScroll to the next whole line: with maxScroll 50 it reaches 60,
        // matching updateScroll.
        if (direction == 1 && maxScroll > 0 && scrollTarget < maxScroll)
            scrollTarget += lineHeight;
        if (scrollOffset != scrollTarget) {
            scrollStep = scrollTarget - scrollOffset << 2;
            scrollVelocity += scrollStep;
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 0xf;
            ScrollBar.getInstance().setRange(scrollOffset, scrollOffset + 1);
        }
    }

    /**
     * Copying the offset into the target after updateScroll stops scroll from easing back to 0.
     */
    public final void reset() {
        scrollOffset = 0;
        scrollTarget = 0;
        updateScroll();
        scrollTarget = scrollOffset;
    }
}
