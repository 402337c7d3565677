/*
 * Turns a finished query into a search request: process removes line feeds and encodes the
 * collection name, the query, a document count of 20 and a result page name as URL parameters. The
 * URL opens in a named browser window, or is printed when there is no applet. Host and port come
 * from the applet code base unless setHost or setPort override them, and setCollection must be
 * called before process.
 */
import java.io.IOException;
import java.net.URL;

import netscape.application.AWTCompatibility;
import netscape.application.Target;
import netscape.util.Hashtable;

public class SearchQuery implements Target {
    CollectionDesc collection;
    String url;
    String host;
    String query;
    int port=80;

    public SearchQuery() {
       URL appletbase = AWTCompatibility.awtApplet() == null ? null : AWTCompatibility.awtApplet().getCodeBase();
       if (appletbase != null &&
	   !(appletbase.getHost().equals("")) ) {
         host = appletbase.getHost();
	 // A code base without a port keeps 80, as does the fallback host branch.
	 if (appletbase.getPort() != -1) port = appletbase.getPort();
       }
       else
	 host ="searchhost.example";
    }

    public void setCollection(CollectionDesc aCollection) {
        collection = aCollection;
    }

    public void setHost(String aHost) {
        host = aHost;
    }

    public void setPort(int aPort) {
        port = aPort;
    }

    String VerifiedQuery(String aQuery) {
        String clean="";
        // Only line feeds are removed; carriage returns and every other character pass through in
        // order.
        for (int i=0; i<aQuery.length(); i++)
            if (aQuery.charAt(i) != '\n')
                clean = clean+aQuery.charAt(i);
        return clean;
    }

    public void process(String aQuery) {
        query = VerifiedQuery(aQuery);
        String[] query_names = {  "NS-collection","NS-query",
                                  "NS-doc-number","NS-search-page"};
        Hashtable query_pairs = new Hashtable();
        query_pairs.put("NS-collection",collection.CollectionName);
        query_pairs.put("NS-query",query);
        query_pairs.put("NS-doc-number","20");
        query_pairs.put("NS-search-page","result");

        HttpPostEncoder encoder = new HttpPostEncoder();

        url = "http://"+host
            + ":"+port
            + "/search?"+encoder.Encode(query_pairs,query_names);

        try
        {
            URL urlObj = new URL(url);
            // Without an applet the URL is printed; inside one it is shown in the named results
            // window.
            if (AWTCompatibility.awtApplet() == null)
                System.out.println(url);
            else AWTCompatibility.awtApplet().
                    getAppletContext().
                    showDocument(urlObj ,"ns_search_results");
        } catch (IOException e) {
            System.out.println("httpget:" + e);
        }
    }

    public void performCommand(String aCommand, Object anObject) {
        // Clearing resets only the last URL and query; host, port and collection stay for the next
        // search.
        if (aCommand.equals("InputWidget.CLEAR")) {
            url = "";
            query = "";
        }
    }
}
