package unnamed;

final class SendProfileAction
    implements Action
{

     SendProfileAction(SaveProfileAction saveprofileaction, String s, String s1, String s2, int i, int j)
    {
        action = saveprofileaction;
        text1 = s;
        text2 = s1;
        text3 = s2;
        code = i;
        status = j;
    }

    public final void run()
    {
        PacketSender packetsender = PacketSender.getInstance();
        packetsender.sendProfile(ProfileScreen.getPlayer(SaveProfileAction.getScreen(action)).name, text1, text2, text3, code);
        PersistentStore.saveByte("addFriendStatus", status);
        ProfileScreen.getPlayer(SaveProfileAction.getScreen(action)).friendRequestPolicy = status;
        SaveProfileAction.getScreen(action).close();
    }

    private final SaveProfileAction action;
    private final String text1;
    private final String text2;
    private final String text3;
    private final int code;
    private final int status;
}
