// Stand-in for the UI library's View (the library itself can't be had): a rectangle of the screen
// with subviews, shown by a Swing component of its own.
package netscape.application;

import java.awt.Font;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Bounds are relative to the superview. A subview added later lies above the earlier ones.
 */
public class View {
    JComponent component;
    View superview;
    Vector subviews = new Vector();
    Rect bounds;

    public View(int x, int y, int width, int height) {
        bounds = new Rect(x, y, width, height);
        component = createComponent();
        component.setFont(new Font("Dialog", Font.PLAIN, 11));
        component.setBounds(x, y, width, height);
    }

    /**
     * Makes the component that shows this view. It runs inside View's constructor, before the
     * subclass's own fields are set.
     */
    JComponent createComponent() {
        JPanel panel = new JPanel(null);
        panel.setOpaque(false);
        return panel;
    }

    public int x() {
        return bounds.x;
    }

    public int y() {
        return bounds.y;
    }

    public int width() {
        return bounds.width;
    }

    public int height() {
        return bounds.height;
    }

    public void setBounds(Rect rect) {
        bounds = new Rect(rect.x, rect.y, rect.width, rect.height);
        component.setBounds(rect.x, rect.y, rect.width, rect.height);
        setDirty(true);
    }

    /**
     * Adding a view that is already a subview here changes nothing; one from another superview
     * moves here.
     */
    public void addSubview(View view) {
        if (view == null || view.superview == this) return;
        view.removeFromSuperview();
        view.superview = this;
        subviews.addElement(view);
        component.add(view.component, 0);
        component.revalidate();
        setDirty(true);
    }

    public void removeFromSuperview() {
        if (superview == null) return;
        View parent = superview;
        superview = null;
        parent.subviews.removeElement(this);
        parent.component.remove(component);
        parent.setDirty(true);
    }

    public View superview() {
        return superview;
    }

    /**
     * The root view at the top of the superview chain, or null while the chain ends elsewhere.
     */
    public RootView rootView() {
        View top = this;
        while (top.superview != null) top = top.superview;
        return top instanceof RootView ? (RootView)top : null;
    }

    /**
     * True while this view is attached to a superview.
     */
    public boolean isInViewHierarchy() {
        return superview != null;
    }

    public void setDirty(boolean dirty) {
        if (dirty) component.repaint();
    }

    public void setFocusedView() {
        RootView root = rootView();
        if (root != null) root.setFocusedView(this);
    }

    public void setBackgroundColor(Color color) {
        component.setBackground(color);
        component.setOpaque(true);
    }
}
