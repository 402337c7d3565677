// Stand-in for the UI library's TextField (the library itself can't be had): a Swing text field.
package netscape.application;

import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Enter sends the command to the target; Tab and Shift-Tab move the focus to the tab and backtab
 * fields. Gaining and losing the focus call startFocus and stopFocus, so subclasses hear of it.
 */
public class TextField extends View implements Target {
    Target target;
    String command;
    boolean selectable = true;
    TextField tabField, backtabField;

    public TextField() {
        this(0, 0, 0, 0);
    }

    public TextField(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    JComponent createComponent() {
        JTextField field = new JTextField();
        field.setFocusTraversalKeysEnabled(false);
        Events events = new Events();
        field.addActionListener(events);
        field.addFocusListener(events);
        field.addKeyListener(events);
        return field;
    }

    class Events extends KeyAdapter implements ActionListener, FocusListener {
        public void actionPerformed(ActionEvent e) {
            if (target != null) target.performCommand(command, TextField.this);
        }

        public void focusGained(FocusEvent e) {
            startFocus();
        }

        public void focusLost(FocusEvent e) {
            stopFocus();
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() != KeyEvent.VK_TAB) return;
            e.consume();
            TextField next = e.isShiftDown() ? backtabField : tabField;
            if (next != null) next.startFocus();
            else if (e.isShiftDown()) field().transferFocusBackward();
            else field().transferFocus();
        }
    }

    JTextField field() {
        return (JTextField)component;
    }

    public String stringValue() {
        return field().getText();
    }

    public void setStringValue(String value) {
        field().setText(value);
    }

    public void setEditable(boolean editable) {
        field().setEditable(editable);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        field().setFocusable(selectable);
    }

    public boolean isSelectable() {
        return selectable;
    }

    /** Null leaves the field without a border. */
    public void setBorder(BezelBorder border) {
        field().setBorder(border);
    }

    public void setTextColor(Color color) {
        field().setForeground(color);
    }

    /** 0 left, 1 centre, 2 right. */
    public void setJustification(int justification) {
        field().setHorizontalAlignment(justification == 1 ? JTextField.CENTER
                                       : justification == 2 ? JTextField.RIGHT : JTextField.LEFT);
    }

    /** Fits the field to its text. */
    public void sizeToMinSize() {
        FontMetrics metrics = field().getFontMetrics(field().getFont());
        Insets insets = field().getInsets();
        setBounds(new Rect(x(), y(), metrics.stringWidth(stringValue()) + insets.left + insets.right + 4,
                           metrics.getHeight() + insets.top + insets.bottom + 2));
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void startFocus() {
        if (!field().isFocusOwner()) field().requestFocusInWindow();
    }

    public void stopFocus() {
        RootView root = rootView();
        if (field().isFocusOwner() && root != null) root.setFocusedView(null);
    }

    public void setTabField(TextField field) {
        tabField = field;
    }

    public void setBacktabField(TextField field) {
        backtabField = field;
    }

    /** "selectText" selects the whole text and takes the focus. */
    public void performCommand(String command, Object data) {
        if ("selectText".equals(command)) {
            startFocus();
            field().selectAll();
        }
    }
}
