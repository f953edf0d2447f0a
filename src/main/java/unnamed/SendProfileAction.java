/*
 * Sends the edited profile for the profile screen's player, then stores the friend request policy
 * both persistently under "addFriendStatus" and on the player object, and finally closes the
 * profile screen. All values are captured when the action is built, so later edits to the form do
 * not change what is sent.
 */
package unnamed;

final class SendProfileAction
    implements Action
{

     SendProfileAction(SaveProfileAction saveAction, String nameText, String statusLine, String mobileText, int genderValue, int policyValue)
    {
        action = saveAction;
        newName = nameText;
        newStatus = statusLine;
        newMobile = mobileText;
        newGender = genderValue;
        newRequestPolicy = policyValue;
    }

    public final void run()
    {
        PacketSender packetsender = PacketSender.getInstance();
        // The player's current name is sent first, followed by the new name, status, mobile and
        // gender.
        packetsender.sendProfile(ProfileScreen.getPlayer(SaveProfileAction.getScreen(action)).name, newName, newStatus, newMobile, newGender);
        PersistentStore.saveByte("addFriendStatus", newRequestPolicy);
        ProfileScreen.getPlayer(SaveProfileAction.getScreen(action)).friendRequestPolicy = newRequestPolicy;
        SaveProfileAction.getScreen(action).close();
    }

    private final SaveProfileAction action;
    private final String newName;
    private final String newStatus;
    private final String newMobile;
    private final int newGender;
    private final int newRequestPolicy;
}
