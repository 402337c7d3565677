// Stand-in for the UI library's Application (the library itself can't be had).
package netscape.application;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

/**
 * A subclass builds its views in init. Views are built and commands arrive on the AWT event
 * thread.
 */
public class Application {
    RootView mainRootView;

    public void init() {
    }

    public RootView mainRootView() {
        return mainRootView;
    }

    public void setMainRootView(RootView rootView) {
        mainRootView = rootView;
    }

    /**
     * Runs init, then returns when the main root view's window is closed.
     */
    public void run() {
        try {
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                    init();
                }
            });
            if (mainRootView != null && mainRootView.window != null) mainRootView.window.waitUntilClosed();
        } catch (InterruptedException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
