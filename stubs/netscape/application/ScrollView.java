// Stand-in for the UI library's ScrollView (the library itself can't be had): the part of a
// ScrollGroup that shows its content view.
package netscape.application;

import javax.swing.JComponent;
import javax.swing.JViewport;

public class ScrollView extends View {

    ScrollView() {
        super(0, 0, 0, 0);
    }

    JComponent createComponent() {
        return new JViewport();
    }

    public void setContentView(View view) {
        ((JViewport)component).setView(view.component);
    }
}
