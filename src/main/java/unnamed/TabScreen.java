package unnamed;

import java.util.Vector;

final class TabScreen
    implements Action
{

    TabScreen(GardenScreen gardenscreen)
    {
        screen = gardenscreen;
    }

    public final void run()
    {
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Địa chủ", new SelectTab1Action(this)));
        vector.addElement(new MenuItem("Đại gia", new SelectTab2Action(this)));
        MenuItem levelItem = new MenuItem("Cấp độ", new SelectTab0Action(this));
        MenuItem closeItem = new MenuItem("Đóng", new ResetTabAction(this));
        vector.addElement(levelItem);
        vector.addElement(closeItem);
        main.Notifier.popupMenu.showList(vector, 0);
    }

    static GardenScreen getBoard(TabScreen command)
    {
        return command.screen;
    }

    private final GardenScreen screen;
}
