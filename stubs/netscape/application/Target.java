// Stand-in for the UI library's Target (the library itself can't be had).
package netscape.application;

/**
 * Receives the commands that buttons, text fields and popups send.
 */
public interface Target {
    public void performCommand(String command, Object data);
}
