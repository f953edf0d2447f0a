/*
 * When run, calls the static ItemStore.clearAllRecords, whatever login screen built it.
 */
package unnamed;

final class ClearRecordsAction implements Action {
  ClearRecordsAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    ItemStore.clearAllRecords();
  }
}
