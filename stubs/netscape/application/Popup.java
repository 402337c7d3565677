// Stand-in for the UI library's Popup (the library itself can't be had): a Swing combo box.
package netscape.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Changes made by the program send nothing; an item picked on screen is selected and sent.
 */
public class Popup extends View {
    Target target;
    String command;
    boolean quiet;

    public Popup(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    JComponent createComponent() {
        JComboBox box = new JComboBox();
        box.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!quiet) sendCommand();
            }
        });
        return box;
    }

    JComboBox box() {
        return (JComboBox)component;
    }

    public ListItem addItem(String title, String command) {
        ListItem item = new ListItem(title, command);
        quiet = true;
        box().addItem(item);
        quiet = false;
        return item;
    }

    public void removeAllItems() {
        quiet = true;
        box().removeAllItems();
        quiet = false;
    }

    public int count() {
        return box().getItemCount();
    }

    public ListItem itemAt(int index) {
        return (ListItem)box().getItemAt(index);
    }

    public void selectItem(ListItem item) {
        quiet = true;
        box().setSelectedItem(item);
        quiet = false;
    }

    public void selectItemAt(int index) {
        if (index >= 0 && index < count()) selectItem(itemAt(index));
    }

    /** Null while the popup is empty. */
    public ListItem selectedItem() {
        return (ListItem)box().getSelectedItem();
    }

    public int selectedIndex() {
        return box().getSelectedIndex();
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    /**
     * Sends the selected item's command, or the popup's own when there is none, with the popup
     * as the sender.
     */
    public void sendCommand() {
        ListItem item = selectedItem();
        if (target != null)
            target.performCommand(item != null && item.command() != null ? item.command() : command, this);
    }
}
