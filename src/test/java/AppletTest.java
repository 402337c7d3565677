import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

/**
 * The applet in the page's host stand-in against the server stand-in: its start, the collections,
 * Search, Help and the page's script calls.
 */
public class AppletTest {
    /**
     * Set by each test. It stays null when a test ends before any Page is built.
     */
    Page page;

    @After
    public void close() {
        // Guards the test that fails before page is assigned, so the failure reported is the real
        // one and not a NullPointerException.
        if (page != null) page.close();
    }

    /**
     * Gives an absolute URL on the shared server's port, the same host and port the applet's code
     * base carries.
     */
    String url(String path) throws Exception {
        return "http://localhost:" + Page.serverPort() + path;
    }

    @Test
    public void phrasesAndPresetsComeFromThePageParameters() throws Exception {
        // Each parameter is a "name=value" string, passed after the ApplicationClass entry that
        // Page puts first.
        page = Page.start("search-applet-search=Find", "search-applet-add-line=Next line",
                          "NS-collection=Company_News", "NS-display-query=( a )<and>( b )<or>( c )");
        assertTrue(page.button("Find") != null && page.button("Next line") != null);
        assertTrue("a missing parameter keeps the English default", page.button("Help") != null);
        assertEquals("Company_News", page.popup("WebPub").getSelectedItem().toString());
        // The preset query is split before each operator, and every line ends in a newline: three
        // lines here.
        assertEquals("( a )\n<and>( b )\n<or>( c )\n", page.query());
    }

    @Test
    public void theCollectionPopupShowsTheServersCollectionsWithWebPubChosen() throws Exception {
        page = Page.start();
        assertEquals(Arrays.asList("WebPub", "Company_News", "archive"), Page.items(page.popup("WebPub")));
        assertEquals("WebPub", page.popup("WebPub").getSelectedItem().toString());
    }

    @Test
    public void withNoServerOnlyTheNoticeShows() throws Exception {
        // Binds a free port and closes it at once, so nothing listens there and the applet's
        // connection is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        page = new Page("http://localhost:" + port + "/");
        // texts lists every showing JTextField, so only the notice is left and no editable entry
        // shows.
        assertEquals(Arrays.asList("No search collections available"), page.texts());
        assertTrue(page.entries().isEmpty());
    }

    @Test
    public void searchHandsTheEncodedResultUrlToTheBrowser() throws Exception {
        page = Page.start();
        // With the default Words kind, "a b" becomes "( a, b )". Encoded, that is %28+a%2C+b+%29,
        // and the chosen WebPub item is sent as web_htm.
        page.type("a b");
        String shown = Page.printed(() -> page.click("Search"));
        assertEquals("ns_search_results " + url("/search?NS-collection=web_htm&NS-query=%28+a%2C+b+%29"
                     + "&NS-doc-number=20&NS-search-page=result") + "\n", shown);
    }

    @Test
    public void helpShowsTheHelpPageInANewWindow() throws Exception {
        page = Page.start();
        assertEquals("_blank " + url("/help/5search.htm") + "\n", Page.printed(() -> page.click("Help")));
    }

    @Test
    public void aCodeBaseWithNoPortSearchesAndHelpsOnPort80() throws Exception {
        // A code base with no port: the search and help URLs must still name :80 explicitly.
        Thread server = new Thread(new SearchServer(80, "stubs/collections.txt"));
        server.setDaemon(true);
        server.start();
        page = new Page("http://localhost/");
        page.type("a");
        assertEquals("ns_search_results http://localhost:80/search?NS-collection=web_htm&NS-query=%28+a+%29"
                     + "&NS-doc-number=20&NS-search-page=result\n", Page.printed(() -> page.click("Search")));
        assertEquals("_blank http://localhost:80/help/5search.htm\n", Page.printed(() -> page.click("Help")));
    }

    @Test
    public void thePageReadsAndSetsTheQueryAndTheCollection() throws Exception {
        page = Page.start();
        // setSearchQuery gives the page nothing back.
        assertNull(page.host.call("setSearchQuery", "( x )<or>( y )"));
        page.type("z");
        assertEquals("the pending entry is committed first", "( x )<or>( y )<and>( z )",
                     page.host.call("getSearchQuery", null));
        page.host.call("setCollectionName", "Company_News");
        // The popup shows the title Company_News, but the page reads back the collection's name,
        // news.
        assertEquals("news", page.host.call("getCollectionName", null));
        assertTrue(((String)page.host.call("getAbout", null)).startsWith("Copyright"));
    }
}
