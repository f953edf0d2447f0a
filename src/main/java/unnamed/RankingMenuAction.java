/*
 * When run, opens a popup list of three ranking choices plus a close entry. Each choice's action
 * is built with this object and reaches the garden screen through getBoard.
 */
package unnamed;

import java.util.Vector;

final class RankingMenuAction
    implements Action
{

    RankingMenuAction(GardenScreen gardenscreen)
    {
        screen = gardenscreen;
    }

    public final void run()
    {
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Địa chủ", new ShowGoldRankingAction(this)));
        vector.addElement(new MenuItem("Đại gia", new ShowDinaRankingAction(this)));
        MenuItem levelItem = new MenuItem("Cấp độ", new ShowLevelRankingAction(this));
        MenuItem closeItem = new MenuItem("Đóng", new CloseRankingMenuAction(this));
        vector.addElement(levelItem);
        vector.addElement(closeItem);
        main.Notifier.popupMenu.showList(vector, 0);
    }

    /**
     * Static accessor the nested actions use to read the private screen field.
     */
    static GardenScreen getBoard(RankingMenuAction command)
    {
        return command.screen;
    }

    private final GardenScreen screen;
}
