/*
 * The gold choice of the daily-quest dialog. It closes the dialog first so that a following
 * message can take the popup slot, then compares the player's values[0] with the quest's gold
 * price. A lower balance shows a not-enough-money message; otherwise acceptance is sent.
 */
package unnamed;

import main.SkyGardenMidlet;

final class AcceptQuestGoldAction implements Action
{
    private final AcceptDailyQuestAction owner;
    
    AcceptQuestGoldAction(AcceptDailyQuestAction outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        main.Notifier.closePopup();
        
        if (((PlayerData) SkyGardenMidlet.m_myPlayerInfo).values[0] < AcceptDailyQuestAction.getGold(owner))
        {
            main.Notifier.showMessage("Không đủ tiền");
            return;
        }
        
        PacketSender.getInstance().sendAcceptDailyQuest();
    }
}
