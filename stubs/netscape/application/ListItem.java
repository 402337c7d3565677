// Stand-in for the UI library's ListItem (the library itself can't be had): one entry of a Popup.
package netscape.application;

public class ListItem {
    String title, command;

    ListItem(String title, String command) {
        this.title = title;
        this.command = command;
    }

    public String title() {
        return title;
    }

    public String command() {
        return command;
    }

    /** The popup shows this text. */
    public String toString() {
        return title;
    }
}
