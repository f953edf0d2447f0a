package unnamed;

final class RefreshDataAction2 implements Action {
  RefreshDataAction2(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    ItemStore.clearAllRecords();
  }
}
