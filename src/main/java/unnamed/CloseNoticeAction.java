package unnamed;

final class CloseNoticeAction implements Action
{
   private final FriendNoticeScreen owner;

   CloseNoticeAction(FriendNoticeScreen friendnoticescreen)
   {
      super();
      owner = friendnoticescreen;
   }

   public final void run()
   {
      owner.onHide();
   }
}
