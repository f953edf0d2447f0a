/*
 * Implemented by screens that RefreshScreenAction can ask to refresh.
 */
package unnamed;

public interface RefreshableScreen {
   void refresh();
}
