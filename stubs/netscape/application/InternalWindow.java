// Stand-in for the UI library's InternalWindow (the library itself can't be had): a panel meant to
// float inside a root view.
package netscape.application;

public class InternalWindow extends ContainerView {

    public InternalWindow(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
