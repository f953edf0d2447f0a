/*
 * Shows a centred quest-completion popup listing the gold, dina and experience gained, any reward
 * item slots, and one tappable button taken from the target MenuItem. init must run before paint
 * or update, since it fixes the title, size and position that both use. setTarget supplies the
 * button whose label paint draws and whose action update runs when a pointer release lands on it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MissionPopup extends BaseDialog
{
    private String title;
    private int width;
    private int height;
    private int x;
    private int y;
    private int gold;
    private int dina;
    private int exp;
    private Vector rewards;
    
    public final void setTarget(MenuItem item)
    {
        target = item;
    }
    
    public final void init(int questId, int gold, int dina, int exp, Vector rewards)
    {
        title = "Nhiệm vụ " + questId + " hoàn thành";
        this.gold = gold;
        this.dina = dina;
        this.exp = exp;
        // The base height is 120 px, grown by 50 when there is at least one reward so the slot row
        // fits above the button.
        height = 120;
        this.rewards = rewards;
        
        if (this.rewards != null && this.rewards.size() > 0)
            this.height += 50;
        
        width = main.Notifier.maxPanelWidth;
        // Shift binds more loosely than minus, so this is (screenWidth - width) / 2; for example,
        // widths 240 and 200 give x = 20.
        x = main.Notifier.screenWidth - width >> 1;
        y = main.Notifier.screenHeight - height >> 1;
    }
    
    public final void paint(Graphics g)
    {
        OptionMenu.drawFramedRect(g, x, y, width, height, 0xFB8D34, 0x541C07, 1);
        int centerX = x + (width >> 1);
        int drawY = y + 20;
        
        TextRenderer.drawText(g, title, centerX, drawY, 0xFF0000, 0, 
            Graphics.HCENTER | Graphics.VCENTER);
        
        drawY += 20;
        TextRenderer.drawText(g, "Bạn nhận được ", centerX, drawY, 0xFFFF00, 0, 
            Graphics.HCENTER | Graphics.VCENTER);
        
        drawY += 20;
        String text = "Gold: " + gold + " " + "Dina" + ": " + dina;
        TextRenderer.drawText(g, text, x + 10, drawY, 0xFFFF00, 0, 
            Graphics.VCENTER | Graphics.LEFT);
        
        drawY += 20;
        text = "Kinh nghiệm: " + exp;
        TextRenderer.drawText(g, text, x + 10, drawY, 0xFFFF00, 0, 
            Graphics.VCENTER | Graphics.LEFT);
        
        // centerX is reused as a running x for the reward row: each slot takes 15 px for its icon,
        // then its quantity text width plus 20.
        centerX = x + 15;
        drawY += 30;
        if (rewards != null)
        {
            int count = rewards.size();
            
            for (int i = 0; i < count; ++i)
            {
                ItemSlot slot = (ItemSlot) rewards.elementAt(i);
                slot.drawAt(g, centerX, drawY);
                centerX += 15;
                
                text = " "+slot.quantity;
                TextRenderer.drawText(g, text, centerX, drawY, 0xFF0000, 0, 
                        Graphics.LEFT);
                
                centerX += TextRenderer.font.stringWidth(text) + 20;
            }
        }
        
        drawY = y + height - 20;
        TextRenderer.drawText(g, target.label, main.Notifier.centerX, drawY, 0x3A001E, Graphics.HCENTER);
    }
    
    public final void update()
    {
        if (main.Notifier.pointerReleased)
        {
            // The hit box matches the label painted at the bottom: the label width plus 17 wide,
            // 20 tall, centred on the screen.
            int btnW = TextRenderer.font.stringWidth(target.label) + 17;
            int btnY = y + height - 20;
            
            if (target != null)
            {
                int btnX = main.Notifier.centerX - btnW / 2;
                if (main.Notifier.isPointerIn(btnX, btnY, btnW, 20)) 
                {
                    target.action.run();
                }
            }
        }
        
        super.update();
    }
}
