/*
 * Calls onHide on the notice screen it holds, which is set once at construction.
 */
package unnamed;

final class CloseNoticeAction implements Action
{
   private final NoticeScreen owner;

   CloseNoticeAction(NoticeScreen friendnoticescreen)
   {
      super();
      owner = friendnoticescreen;
   }

   public final void run()
   {
      owner.onHide();
   }
}
