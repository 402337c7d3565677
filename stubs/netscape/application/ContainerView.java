// Stand-in for the UI library's ContainerView (the library itself can't be had): a grey view,
// framed under a title once setTitle is called.
package netscape.application;

import javax.swing.BorderFactory;

public class ContainerView extends View {

    public ContainerView(int x, int y, int width, int height) {
        super(x, y, width, height);
        setBackgroundColor(Color.lightGray);
    }

    public void setTitle(String title) {
        component.setBorder(BorderFactory.createTitledBorder(title));
    }
}
