import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * The applet as the page's host stand-in starts it against the server stand-in, and a person's
 * clicks, typing and choices on its panel.
 */
class Page {
    static SearchServer server;
    PageHost host;
    SearchInterface si;

    static int serverPort() throws Exception {
        if (server == null) {
            server = new SearchServer(0, "stubs/collections.txt");
            Thread thread = new Thread(server);
            thread.setDaemon(true);
            thread.start();
        }
        return server.port();
    }

    static Page start(String... parameters) throws Exception {
        return new Page("http://localhost:" + serverPort() + "/", parameters);
    }

    Page(String codeBase, String... parameters) throws Exception {
        String[] all = new String[parameters.length + 1];
        all[0] = "ApplicationClass=SearchInterface";
        System.arraycopy(parameters, 0, all, 1, parameters.length);
        host = new PageHost(codeBase, all);
        si = (SearchInterface)host.applet.application();
    }

    void close() {
        onEdt(() -> host.frame.dispose());
    }

    static void onEdt(Runnable action) {
        try {
            EventQueue.invokeAndWait(action);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The components showing on the page, top to bottom as the tree holds them. */
    List<Component> showing() {
        List<Component> found = new ArrayList<>();
        collect(host.applet, found);
        return found;
    }

    static void collect(Container parent, List<Component> found) {
        for (Component c : parent.getComponents()) {
            if (!c.isShowing()) continue;
            found.add(c);
            if (c instanceof Container) collect((Container)c, found);
        }
    }

    AbstractButton button(String title) {
        for (Component c : showing())
            if (c instanceof AbstractButton && title.equals(((AbstractButton)c).getText())) return (AbstractButton)c;
        return null;
    }

    /** The showing popup that holds an item of this title. */
    JComboBox popup(String itemTitle) {
        for (Component c : showing())
            if (c instanceof JComboBox && items((JComboBox)c).contains(itemTitle)) return (JComboBox)c;
        return null;
    }

    static List<String> items(JComboBox box) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) titles.add(String.valueOf(box.getItemAt(i)));
        return titles;
    }

    List<JTextField> entries() {
        List<JTextField> found = new ArrayList<>();
        for (Component c : showing())
            if (c instanceof JTextField && ((JTextField)c).isEditable()) found.add((JTextField)c);
        return found;
    }

    /** The one entry that shows, as in every mode but Attribute's. */
    JTextField entry() {
        List<JTextField> found = entries();
        if (found.size() != 1) throw new AssertionError(found.size() + " entries show");
        return found.get(0);
    }

    /** The texts that show, labels and entries alike. */
    List<String> texts() {
        List<String> found = new ArrayList<>();
        for (Component c : showing())
            if (c instanceof JTextField) found.add(((JTextField)c).getText());
        return found;
    }

    void click(String title) {
        onEdt(() -> button(title).doClick());
    }

    void type(String text) {
        onEdt(() -> entry().setText(text));
    }

    void enter() {
        onEdt(() -> entry().postActionEvent());
    }

    /** Picks the item of that title in the popup that holds it. */
    void pick(String itemTitle) {
        onEdt(() -> popup(itemTitle).setSelectedIndex(items(popup(itemTitle)).indexOf(itemTitle)));
    }

    String query() {
        return si.pattern.query.area.stringValue();
    }

    /** What the action prints, as the host prints each document the applet shows. */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }
}
