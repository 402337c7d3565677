// Stand-in for the UI library's ScrollGroup (the library itself can't be had): a Swing scroll pane.
package netscape.application;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class ScrollGroup extends View {
    ScrollView scrollView = new ScrollView();

    public ScrollGroup(int x, int y, int width, int height) {
        super(x, y, width, height);
        pane().setViewport((JViewport)scrollView.component);
    }

    JComponent createComponent() {
        return new JScrollPane();
    }

    JScrollPane pane() {
        return (JScrollPane)component;
    }

    public void setHasVertScrollBar(boolean flag) {
        pane().setVerticalScrollBarPolicy(flag ? JScrollPane.VERTICAL_SCROLLBAR_ALWAYS
                                          : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    }

    public void setBorder(BezelBorder border) {
        pane().setBorder(border);
    }

    public ScrollView scrollView() {
        return scrollView;
    }
}
