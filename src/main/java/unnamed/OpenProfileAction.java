/*
 * Menu action that opens the player's own profile through the garden screen.
 */
package unnamed;

final class OpenProfileAction implements Action
{
    OpenProfileAction(final MainMenuAction shopMenu) {
    }
    
    public final void run() {
        GardenScreen.getInstance();
        GardenScreen.openMyProfile();
    }
}
