// Stand-in for the UI library's AWTCompatibility (the library itself can't be had).
package netscape.application;

import java.applet.Applet;

public class AWTCompatibility {

    /** The running applet, or null when the program was started by main. */
    public static Applet awtApplet() {
        return FoundationApplet.running;
    }
}
