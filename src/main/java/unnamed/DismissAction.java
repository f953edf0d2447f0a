package unnamed;

final class DismissAction implements Action
{
    DismissAction(QuestRewardAction outer) 
    { 
                 
    }
    
    public final void run()
    {
        main.Notifier.refresh();
    }
}
