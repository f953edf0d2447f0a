/*
 * Action that sets the player's avatar from the chosen item. It stores the item's 0-based index on
 * the player, sends the 1-based id through PacketSender, redraws the player info and closes the
 * popup. The stored sprite must be an ItemSlot.
 */
package unnamed;

import main.SkyGardenMidlet;

final class ItemUseCommand
    implements Action
{

    ItemUseCommand(GardenScreen gardenscreen, Sprite sprite)
    {
        item = sprite;
    }

    public final void run()
    {
        SkyGardenMidlet.m_myPlayerInfo.iconIndex = ((ItemSlot) item).itemId - 1;
        PacketSender.getInstance().sendAvatarChange(SkyGardenMidlet.m_myPlayerInfo.name, SkyGardenMidlet.m_myPlayerInfo.iconIndex + 1);
        SkyGardenMidlet.m_myPlayerInfo.drawText(SkyGardenMidlet.m_myPlayerInfo.graphics, SkyGardenMidlet.m_myPlayerInfo.drawX, SkyGardenMidlet.m_myPlayerInfo.drawY);
        main.Notifier.closePopup();
    }

    private final Sprite item;
}
