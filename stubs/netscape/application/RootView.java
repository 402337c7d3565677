// Stand-in for the UI library's RootView (the library itself can't be had): the view that fills a
// window or an applet.
package netscape.application;

import java.awt.Component;
import java.awt.Dimension;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class RootView extends View {
    ExternalWindow window;

    RootView() {
        super(0, 0, 0, 0);
    }

    /**
     * Its preferred size just holds its subviews, so a host can fit the applet to the panel.
     */
    JComponent createComponent() {
        JPanel panel = new JPanel(null) {
            public Dimension getPreferredSize() {
                Dimension size = new Dimension();
                Component[] children = getComponents();
                for (int i = 0; i < children.length; i++) {
                    size.width = Math.max(size.width, children[i].getX() + children[i].getWidth());
                    size.height = Math.max(size.height, children[i].getY() + children[i].getHeight());
                }
                return size;
            }
        };
        panel.setBackground(Color.lightGray);
        panel.setFocusable(true);
        return panel;
    }

    /**
     * Gives the keyboard focus to the view, or with null takes it away from every view.
     */
    public void setFocusedView(View view) {
        (view == null ? component : view.component).requestFocusInWindow();
    }
}
