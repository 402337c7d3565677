import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTextField;

/**
 * Runs SearchInterface.main, prints the texts its window shows and closes the window; main's own
 * System.exit(0) then ends the process. Any other way out exits with 1.
 */
public class StandaloneProbe {

    public static void main(String[] args) throws Exception {
        // main runs on its own thread so this thread can keep polling for the window.
        new Thread(() -> SearchInterface.main(args)).start();
        // Polls every 100 ms, 300 times, which is about 30 seconds.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(100);
            for (Frame frame : Frame.getFrames()) {
                List<String> texts = new ArrayList<>();
                collect(frame, texts);
                // A frame counts only once it shows and holds at least one showing text field.
                if (!frame.isShowing() || texts.isEmpty()) continue;
                System.out.println("shows: " + texts);
                // Posts WINDOW_CLOSING as a click on the window's close box would.
                Toolkit.getDefaultToolkit().getSystemEventQueue()
                    .postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
                // main's exit should end the process during this wait. Getting past it means it
                // did not.
                Thread.sleep(20000);
                System.exit(1);
            }
        }
        System.exit(1);
    }

    /**
     * Unlike Page.collect, this walks into hidden containers too and keeps only JTextFields that
     * show.
     */
    static void collect(Container parent, List<String> texts) {
        for (Component c : parent.getComponents()) {
            if (c instanceof JTextField && c.isShowing()) texts.add(((JTextField)c).getText());
            if (c instanceof Container) collect((Container)c, texts);
        }
    }
}
