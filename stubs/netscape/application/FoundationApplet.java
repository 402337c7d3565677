// Stand-in for the UI library's FoundationApplet (the library itself can't be had): the applet that
// runs an Application inside a page.
package netscape.application;

import java.applet.Applet;
import java.awt.BorderLayout;

/**
 * On init it makes the application whose class the page's ApplicationClass parameter names,
 * through classForName, and builds it in a root view that fills the applet.
 */
public class FoundationApplet extends Applet {
    static FoundationApplet running;
    Application application;

    public Class classForName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public void init() {
        running = this;
        RootView root = new RootView();
        setLayout(new BorderLayout());
        add(root.component, BorderLayout.CENTER);
        try {
            application = (Application)classForName(getParameter("ApplicationClass"))
                .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot make the application " + getParameter("ApplicationClass"), e);
        }
        application.setMainRootView(root);
        application.init();
    }

    /** The running application, whose public methods the page's scripts call. */
    public Application application() {
        return application;
    }
}
