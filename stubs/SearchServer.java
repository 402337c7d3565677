// Stand-in for the search server that serves the applet's page (it can't be had here): a small
// HTTP/1.0 server on loopback that answers the program's three kinds of request.
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Vector;

/**
 * Usage: java SearchServer port [collections file]. The collections file (stubs/collections.txt
 * by default) is read once at start; each request is answered and its connection closed.
 */
public class SearchServer implements Runnable {
    ServerSocket listener;
    Vector collections = new Vector();

    public SearchServer(int port, String collectionsFile) throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(collectionsFile));
        for (String line = in.readLine(); line != null; line = in.readLine())
            if (line.length() > 0 && !line.startsWith("#")) collections.addElement(line.split("\t"));
        in.close();
        listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return listener.getLocalPort();
    }

    public void run() {
        while (true) {
            try {
                Socket client = listener.accept();
                try {
                    answer(client.getInputStream(), client.getOutputStream());
                } finally {
                    client.close();
                }
            } catch (IOException e) {
                System.out.println("SearchServer: " + e);
            }
        }
    }

    /** Reads a line ended by LF or CRLF, without its ending; null at the end of the stream. */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') line.write(c);
        if (c == -1 && line.size() == 0) return null;
        String text = line.toString("ISO-8859-1");
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    void answer(InputStream in, OutputStream out) throws IOException {
        String request = readLine(in);
        // The headers, up to the blank line, are read and left unused.
        for (String header = request; header != null && header.length() > 0; header = readLine(in)) {
        }
        String[] parts = request == null ? new String[0] : request.split(" ");
        String target = parts.length > 1 ? parts[1] : "";
        String path = target.indexOf('?') < 0 ? target : target.substring(0, target.indexOf('?'));
        String query = target.indexOf('?') < 0 ? "" : target.substring(target.indexOf('?') + 1);
        String status = "200 OK", type = "text/html", body;
        if (parts.length == 0 || !parts[0].equals("GET")) {
            status = "404 Not Found";
            body = "<html><body>Not found</body></html>\n";
        } else if (path.equals("/search") && "contents".equals(parameter(query, "NS-search-page"))
                   && "YES".equals(parameter(query, "NS-rdm-output"))) {
            type = "text/plain";
            body = rdm();
        } else if (path.equals("/search") && "result".equals(parameter(query, "NS-search-page"))) {
            body = "<html><body><h1>Search results</h1>\n<p>Collection: " + parameter(query, "NS-collection")
                + "</p>\n<p>Query: " + parameter(query, "NS-query") + "</p>\n<p>No documents found.</p></body></html>\n";
        } else if (path.equals("/help/5search.htm")) {
            body = "<html><body><h1>Searching</h1>\n<p>Choose a collection, type what to look for and press"
                + " Search. In Advanced mode, Add Line joins several lines with and/or.</p></body></html>\n";
        } else {
            status = "404 Not Found";
            body = "<html><body>Not found</body></html>\n";
        }
        out.write(("HTTP/1.0 " + status + "\r\nContent-Type: " + type + "\r\n\r\n" + body).getBytes("ISO-8859-1"));
        out.flush();
    }

    /** The decoded value of a name=value pair of the query string, or null. */
    static String parameter(String query, String name) throws IOException {
        String[] pairs = query.split("&");
        for (int i = 0; i < pairs.length; i++)
            if (pairs[i].startsWith(name + "="))
                return URLDecoder.decode(pairs[i].substring(name.length() + 1), "ISO-8859-1");
        return null;
    }

    /** The RDM document: a server header, then each collection's attributes. */
    String rdm() {
        StringBuffer doc = new StringBuffer("@RDMSERVER { http://" + listener.getInetAddress().getHostAddress()
                                            + ":" + port() + "/search\n");
        attribute(doc, "Description", "Search server stand-in");
        attribute(doc, "Maintainer", "webmaster");
        attribute(doc, "Referer", "-");
        attribute(doc, "Supported-RDM-Query-Language", "verity");
        attribute(doc, "Supported-Catalog-Service-ID", "none");
        attribute(doc, "Supported-RDM-Type", "collection-list");
        doc.append("}\n");
        String[] names = {"CollectionAlias", "ContentCharsets", "ContentLanguages", "ContentTypes",
                          "FieldsSupported", "FieldsWithTypes", "NumberOfDocuments", "ScoreRange"};
        for (int i = 0; i < collections.size(); i++) {
            String[] c = (String[])collections.elementAt(i);
            doc.append("@COLLECTION { " + c[0] + "\n");
            for (int j = 0; j < names.length; j++)
                if (!c[j + 1].equals("-")) attribute(doc, names[j], c[j + 1]);
            doc.append("}\n");
        }
        return doc.toString();
    }

    static void attribute(StringBuffer doc, String name, String value) {
        doc.append(name + "{" + value.length() + "}:\t" + value + "\n");
    }

    public static void main(String[] argv) throws IOException {
        SearchServer server = new SearchServer(Integer.parseInt(argv[0]),
                                               argv.length > 1 ? argv[1] : "stubs/collections.txt");
        System.out.println("SearchServer listening on port " + server.port());
        server.run();
    }
}
