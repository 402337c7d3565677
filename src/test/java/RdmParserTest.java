/*
 * Writes RDM text by hand, an @RDMSERVER header followed by @COLLECTION blocks, and checks what
 * RdmParser keeps for the server and for each collection. The tests also capture what printHeader
 * and a collection's println print. In every attribute line the number in braces is the value's
 * length in characters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The RDM rules that the collection popup and the attribute popup rest on. */
public class RdmParserTest {
    /**
     * Each header value is one character long, so each field is marked {1}.
     */
    static final String HEADER = "@RDMSERVER { http://here/search\nDescription{1}:\tD\nMaintainer{1}:\tM\n"
        + "Referer{1}:\tR\nSupported-RDM-Query-Language{1}:\tL\nSupported-Catalog-Service-ID{1}:\tC\n"
        + "Supported-RDM-Type{1}:\tT\n}\n";

    /**
     * split with a limit of 2 keeps any later "=" in the value. For example, "ScoreRange=0..100"
     * becomes "ScoreRange{6}:\t0..100".
     */
    static String collection(String name, String... attributes) {
        String text = "@COLLECTION { " + name + "\n";
        for (String attribute : attributes) {
            String[] pair = attribute.split("=", 2);
            text += pair[0] + "{" + pair[1].length() + "}:\t" + pair[1] + "\n";
        }
        return text + "}\n";
    }

    /**
     * The content attributes every collection here carries.
     */
    static final String[] CONTENT = {"ContentCharsets=iso", "ContentLanguages=en", "ContentTypes=text/html"};

    /**
     * Joins the two arrays, first before more.
     */
    static String[] with(String[] first, String... more) {
        String[] all = new String[first.length + more.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }

    @BeforeClass
    public static void phrases() {
        // Installs a LangPhrase through setStatic once, before any test runs.
        new LangPhrase().setStatic(new LangPhrase());
    }

    @Test
    public void collectionsAreReadWithAndWithoutTheirOptionalAttributes() {
        RdmParser rdm = new RdmParser(HEADER
            + collection("full", with(with(new String[] {"CollectionAlias=Full"}, CONTENT),
                         "FieldsSupported=A_X,B,C", "FieldsWithTypes=Auth-or{TXT},Born{DAT},Count{NUM}",
                         "NumberOfDocuments=3", "ScoreRange=0..100"))
            + collection("untyped", with(CONTENT, "FieldsSupported=a,,b,", "NumberOfDocuments=4", "ScoreRange=1"))
            + collection("plain", with(CONTENT, "NumberOfDocuments=5", "ScoreRange=2")));
        assertEquals("T", rdm.Supported_RDM_Type);
        assertEquals(3, rdm.collectionCount());
        CollectionDesc full = rdm.collectionDesc("full");
        assertEquals("Full", full.CollectionAlias);
        assertEquals("text/html", full.ContentTypes);
        // FieldsSupported gives the names and FieldsWithTypes gives alias and type, matched by
        // position: A_X pairs with Auth-or{TXT}.
        assertEquals(3, full.attrcount);
        assertEquals("A_X Auth-or TXT", full.attrDesc[0].name + " " + full.attrDesc[0].alias + " " + full.attrDesc[0].type);
        assertEquals("Born DAT", full.attrDesc[1].alias + " " + full.attrDesc[1].type);
        assertEquals("Count NUM", full.attrDesc[2].alias + " " + full.attrDesc[2].type);
        CollectionDesc untyped = rdm.collectionDesc("untyped");
        assertEquals("the alias defaults to the name", "untyped", untyped.CollectionAlias);
        // "a,,b," gives only a and b. With no FieldsWithTypes, b's alias is its name and its type
        // is TXT.
        assertEquals("empty segments are skipped", 2, untyped.attrcount);
        assertEquals("b TXT", untyped.attrDesc[1].alias + " " + untyped.attrDesc[1].type);
        CollectionDesc plain = rdm.collectionDesc("plain");
        assertEquals(0, plain.attrcount);
        assertEquals("5 2", plain.NumberOfDocuments + " " + plain.ScoreRange);
        // Lookup is case-sensitive: "Plain" does not find "plain".
        assertNull(rdm.collectionDesc("Plain"));
        // Null text gives a parser with no collections rather than an exception.
        assertEquals(0, new RdmParser(null).collectionCount());
    }

    @Test
    public void printHeaderAndPrintlnPrintWhatWasRead() {
        RdmParser rdm = new RdmParser(HEADER + collection("c", with(CONTENT, "NumberOfDocuments=7", "ScoreRange=0..9")));
        String header = Page.printed(() -> rdm.printHeader());
        // The header values are printed one per line, in the order they were written.
        assertTrue(header, header.contains("http://here/search\nD\nM\nR\nL\nC\nT\n"));
        String description = Page.printed(() -> rdm.collectionDesc("c").println());
        // NumberOfDocuments, ScoreRange and the attribute count (0 here) are each printed between
        // *** marks.
        assertTrue(description, description.contains("*** 7 ***\n*** 0..9 ***\n*** 0 ***"));
    }
}
