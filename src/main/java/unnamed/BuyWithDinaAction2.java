package unnamed;

import main.SkyGardenMidlet;

final class BuyWithDinaAction2 implements Action
{
    private final QuestRewardAction owner;
    
    BuyWithDinaAction2(QuestRewardAction outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        main.Notifier.refresh();
        
        if (((PlayerData) SkyGardenMidlet.m_myPlayerInfo).values[1] < QuestRewardAction.getDina(owner))
        {
            main.Notifier.showMessage("Không đủ tiền");
            return;
        }
        
        PacketSender.getInstance().sendQuery();
    }
}
