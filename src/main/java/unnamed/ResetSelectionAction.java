package unnamed;

final class ResetSelectionAction implements Action {
   ResetSelectionAction(FriendsScreen screen) {
   }

   public final void run() {
      if(GardenScreen.getInstance().listType != -1) {
         GardenScreen.getInstance().listType = -1;
      }

      ItemMenu.getInstance().release();
   }
}
