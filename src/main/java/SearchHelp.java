/*
 * Works out the help page URL from the applet's code base, falling back to a fixed host on port 80
 * when there is no applet or the code base has no host. showHelp opens it in a new browser window,
 * or prints it when running standalone.
 */
import java.io.IOException;
import java.net.URL;

import netscape.application.AWTCompatibility;
import netscape.application.Target;

public class SearchHelp implements Target {
    String host;
    int port = 80;
    String url;
    URL urlObj;

    public SearchHelp() {
        URL appletbase = AWTCompatibility.awtApplet() == null ? null : AWTCompatibility.awtApplet().getCodeBase();
        if (appletbase != null &&
	    !(appletbase.getHost().equals("")) ) {
            host = appletbase.getHost();
	    // getPort gives -1 when the code base names no port, and then 80 is kept.
	    if (appletbase.getPort() != -1) port = appletbase.getPort();
        } else {
	   host = "searchhost.example";
	   port = 80;
        }

        url  = "http://"+host
             +":"+port
             +"/help/5search.htm";

        try {
            urlObj = new URL(url);
        } catch (IOException e) {
            System.out.println("httpget:" + e);
        }
    }

    public void showHelp() {
        if(urlObj!=null) {
            if (AWTCompatibility.awtApplet() == null)
                System.out.println(url);
            else AWTCompatibility.awtApplet()
                            .getAppletContext()
                            .showDocument(urlObj,"_blank");
        }
    }

    public void performCommand (String aCommand, Object anObject) {
    }
}
