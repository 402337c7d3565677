// Stand-in for the web page and browser that host the applet (no browser here runs applets): it
// does the browser's part and no more.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Usage: java PageHost codeBaseUrl name=value ... It makes NetscapeApplet with those page
 * parameters, shows it in a window and starts it. showDocument prints the target window and the
 * URL. Each line on standard input stands for a script call of the page, "method" or
 * "method argument", made on the running application; its result is printed.
 */
public class PageHost implements AppletStub, AppletContext {
    URL codeBase;
    Hashtable parameters = new Hashtable();
    NetscapeApplet applet = new NetscapeApplet();
    // A plain AWT frame, as a browser's: in a Swing frame the popup lists, which are lightweight,
    // would cut holes into the applet's heavyweight panel that stay after they close.
    Frame frame = new Frame("Search applet");

    public PageHost(String codeBase, String[] parameters) throws Exception {
        this.codeBase = new URL(codeBase);
        for (int i = 0; i < parameters.length; i++) {
            int eq = parameters[i].indexOf('=');
            this.parameters.put(parameters[i].substring(0, eq), parameters[i].substring(eq + 1));
        }
        applet.setStub(this);
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                applet.init();
                frame.add(applet);
                frame.pack();
                frame.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                frame.setVisible(true);
                applet.start();
            }
        });
    }

    /**
     * Calls the application's public method of that name, with the argument when one is given,
     * and returns its result.
     */
    public Object call(String method, String argument) throws Exception {
        final Object application = applet.application();
        final Method m = argument == null ? application.getClass().getMethod(method)
            : application.getClass().getMethod(method, String.class);
        final Object[] args = argument == null ? new Object[0] : new Object[] {argument};
        final Object[] result = new Object[1];
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result[0] = m.invoke(application, args);
                } catch (Exception e) {
                    result[0] = e;
                }
            }
        });
        if (result[0] instanceof Exception) throw (Exception)result[0];
        return result[0];
    }

    public static void main(String[] argv) throws Exception {
        String[] parameters = new String[argv.length - 1];
        System.arraycopy(argv, 1, parameters, 0, parameters.length);
        PageHost host = new PageHost(argv[0], parameters);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.length() == 0) continue;
            int blank = line.indexOf(' ');
            try {
                Object result = blank < 0 ? host.call(line, null)
                    : host.call(line.substring(0, blank), line.substring(blank + 1));
                System.out.println(result == null ? line + ": done" : String.valueOf(result));
            } catch (Exception e) {
                System.out.println(line + ": " + e);
            }
        }
    }

    // AppletStub
    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return codeBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return (String)parameters.get(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
    }

    // AppletContext: the browser shows a document; here it is printed.
    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
        System.out.println(target + " " + url);
    }

    public void showStatus(String status) {
        System.out.println(status);
    }

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Image getImage(URL url) {
        return null;
    }

    public Applet getApplet(String name) {
        return applet;
    }

    public Enumeration getApplets() {
        Vector applets = new Vector();
        applets.addElement(applet);
        return applets.elements();
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator getStreamKeys() {
        return new Vector().iterator();
    }
}
