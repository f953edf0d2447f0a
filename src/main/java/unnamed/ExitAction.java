/*
 * When run, exits the application through LoginScreen.exitApp.
 */
package unnamed;

final class ExitAction implements Action {
  private final ExitConfirmAction parent;
  
  ExitAction(ExitConfirmAction paramExitConfirmAction) {
    this.parent = paramExitConfirmAction;
  }
  
  public final void run() {
    LoginScreen.exitApp();
  }
}
