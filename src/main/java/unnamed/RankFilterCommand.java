package unnamed;

import java.util.Vector;

final class RankFilterCommand
    implements Action
{

    RankFilterCommand(GardenScreen gardenscreen)
    {
        screen = gardenscreen;
    }

    public final void run()
    {
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Địa chủ", new LandlordRankAction(this)));
        vector.addElement(new MenuItem("Đại gia", new TycoonRankAction(this)));
        MenuItem levelItem = new MenuItem("Cấp độ", new LevelRankAction(this));
        MenuItem closeItem = new MenuItem("Đóng", new CloseRankAction(this));
        vector.addElement(levelItem);
        vector.addElement(closeItem);
        main.Notifier.popupMenu.open(vector, 0);
    }

    static GardenScreen getScreen(RankFilterCommand command)
    {
        return command.screen;
    }

    private final GardenScreen screen;
}
