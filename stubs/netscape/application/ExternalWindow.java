// Stand-in for the UI library's ExternalWindow (the library itself can't be had): a Swing frame
// around a root view.
package netscape.application;

import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;

public class ExternalWindow {
    JFrame frame = new JFrame();
    RootView rootView = new RootView();
    boolean closed;

    public ExternalWindow() {
        rootView.window = this;
        frame.setContentPane(rootView.component);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
    }

    public RootView rootView() {
        return rootView;
    }

    public Size windowSizeForContentSize(int width, int height) {
        frame.addNotify();
        Insets insets = frame.getInsets();
        return new Size(width + insets.left + insets.right, height + insets.top + insets.bottom);
    }

    public void sizeTo(int width, int height) {
        frame.setSize(width, height);
    }

    public void show() {
        frame.setVisible(true);
    }

    synchronized void close() {
        frame.dispose();
        closed = true;
        notifyAll();
    }

    synchronized void waitUntilClosed() throws InterruptedException {
        while (!closed) wait();
    }
}
