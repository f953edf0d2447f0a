package unnamed;

import main.SkyGardenMidlet;

final class BuyWithGoldAction2 implements Action
{
    private final QuestRewardAction owner;
    
    BuyWithGoldAction2(QuestRewardAction outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        main.Notifier.refresh();
        
        if (((PlayerData) SkyGardenMidlet.m_myPlayerInfo).values[0] < QuestRewardAction.getGold(owner))
        {
            main.Notifier.showMessage("Không đủ tiền");
            return;
        }
        
        PacketSender.getInstance().sendQuery();
    }
}
