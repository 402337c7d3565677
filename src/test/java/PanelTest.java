/*
 * Drives the search panel as a person would: clicking buttons, typing into the one showing entry
 * and picking popup items by title. Afterwards it reads back the query area's text or which
 * components show. A popup is found by an item it holds, so "Words" finds the kind menu, "Author"
 * the field menu and "Contains" the operator menu. The server's collections are WebPub with four
 * fields, Company_News with two and archive with none. In the query area every line ends in a
 * newline, and every line after the first starts with its operator.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import javax.swing.JTextArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The panel as a person uses it (collection, Simple and Advanced, query lines, Undo Line, Clear,
 * Search), and the rules it rests on.
 */
public class PanelTest {
    /** The kind menu of a collection that has no fields. */
    static final List<String> KINDS_WITHOUT_ATTRIBUTE =
        Arrays.asList("Words", "Words in Proximity", "Phrase", "Literal", "Any Pattern");

    /**
     * A fresh Page per test, so no panel state carries over from one test to the next.
     */
    Page page;

    @Before
    public void start() throws Exception {
        page = Page.start();
    }

    @After
    public void close() {
        page.close();
    }

    /**
     * The kind menu holds "Words" whether or not Attribute is offered, so it can always be found
     * by that item.
     */
    String kind() {
        return page.popup("Words").getSelectedItem().toString();
    }

    /**
     * Any showing JTextArea is taken as the query area.
     */
    boolean queryAreaShows() {
        return page.showing().stream().anyMatch(c -> c instanceof JTextArea);
    }

    @Test
    public void theAttributeAndOperatorPopupsFollowTheCollectionAndField() {
        // Picking Attribute shows the field and operator popups for WebPub's fields.
        page.pick("Attribute");
        assertEquals(Arrays.asList("Author", "Title", "Modified Date", "Size"), Page.items(page.popup("Author")));
        assertEquals(Arrays.asList("Contains", "Starts", "Ends", "Matches", "Has a substring"),
                     Page.items(page.popup("Contains")));
        page.pick("Starts");
        page.pick("Title");
        assertEquals("a field of the same type keeps the operator", "Starts",
                     page.popup("Contains").getSelectedItem().toString());
        // Size is a number field, so the operator menu changes to comparisons.
        page.pick("Size");
        assertEquals(Arrays.asList("=", "<", ">", "<=", ">="), Page.items(page.popup("=")));
        page.pick("Company_News");
        assertEquals(Arrays.asList("Subject", "Posted on"), Page.items(page.popup("Subject")));
        page.pick("archive");
        // archive has no fields, so Attribute leaves the kind menu.
        assertEquals(KINDS_WITHOUT_ATTRIBUTE, Page.items(page.popup("Words")));
    }

    @Test
    public void advancedSwapsTheSimpleEntryAndTheFullBuilder() {
        // The panel starts with the full builder. The first click leaves only the single entry
        // with Help and Search, and a second click brings the builder back.
        page.click("Advanced");
        assertNull(page.popup("Words"));
        assertNull(page.button("Add Line"));
        assertNull(page.button("and search for ..."));
        assertNotNull(page.button("Help"));
        assertNotNull(page.button("Search"));
        assertEquals(1, page.entries().size());
        assertFalse(queryAreaShows());
        page.click("Advanced");
        assertNotNull(page.popup("Words"));
        assertNotNull(page.button("Add Line"));
        // Back in the builder, the operator button again offers "or search for ...", its starting
        // title.
        assertNotNull(page.button("or search for ..."));
        assertTrue(queryAreaShows());
    }

    @Test
    public void turningAdvancedOnLoadsTheFieldsOfTheCollectionChosenInSimpleMode() {
        // Company_News is picked in the builder, archive in the single-entry mode. When the
        // builder returns, its kind menu must follow archive.
        page.pick("Company_News");
        page.click("Advanced");
        page.pick("archive");
        page.click("Advanced");
        assertEquals(KINDS_WITHOUT_ATTRIBUTE, Page.items(page.popup("Words")));
    }

    @Test
    public void theQueryAreaHiddenTwiceShowsAgain() {
        ScrollEntry area = page.si.pattern.query.area;
        // Hiding is not counted: after two HIDEs, one SHOW shows the area again.
        Page.onEdt(() -> {
            area.performCommand(ScrollEntry.HIDE, null);
            area.performCommand(ScrollEntry.HIDE, null);
            area.performCommand(ScrollEntry.SHOW, null);
        });
        assertTrue(queryAreaShows());
    }

    @Test
    public void eachKindAddsItsLineJoinedByTheChosenOperator() {
        // Words gives "( a, b )". Proximity, Phrase, Literal, Attribute (Author, Contains) and Any
        // Pattern each wrap the entry as the expected text shows.
        page.type("a b");
        page.click("Add Line");
        page.pick("Words in Proximity");
        page.type("a b");
        // The operator button names the operator not in use. A click switches to that operator for
        // the following lines and flips the title, so the Phrase line is back to <and>.
        page.click("or search for ...");
        page.click("Add Line");
        page.pick("Phrase");
        page.type("a b");
        page.click("and search for ...");
        page.click("Add Line");
        page.pick("Literal");
        page.type("a b");
        page.click("Add Line");
        page.pick("Attribute");
        page.type("x");
        page.click("Add Line");
        page.pick("Any Pattern");
        page.type("a*");
        page.click("Add Line");
        // A second Add Line with the entry emptied adds no line.
        page.click("Add Line");
        assertEquals("( a, b )\n<or><near>( a, b )\n<and>( a b )\n<and>(\"a b\")\n"
                     + "<and>( Author <contains> x )\n<and>( a* )\n", page.query());
        assertEquals("the entry is emptied after each line", "", page.entry().getText());
    }

    @Test
    public void undoLineTakesBackTheLastLineAndClearEmptiesTheArea() {
        for (String word : new String[] {"a", "b", "c"}) {
            page.type(word);
            page.click("Add Line");
        }
        page.click("Undo Line");
        // Undo Line removes the last line's text but leaves its newline, hence the "\n\n".
        assertEquals("( a )\n<and>( b )\n\n", page.query());
        page.click("Undo Line");
        page.click("Undo Line");
        assertEquals("", page.query().trim());
        page.type("d");
        page.click("Add Line");
        page.click("Clear");
        assertEquals("", page.query());
        page.type("e");
        page.click("Add Line");
        // Clear also resets the operator state: the next line is written as the first.
        assertEquals("after Clear the first line has no operator", "( e )\n", page.query());
    }

    @Test
    public void searchSendsTheWholeQueryInAdvancedAndOnlyTheEntryInSimpleMode() {
        // An empty query prints nothing, so no search document is opened.
        assertEquals("an empty query sends nothing", "", Page.printed(() -> page.click("Search")));
        page.type("a");
        page.click("Add Line");
        page.type("b");
        // Enter commits the pending "b" before searching. < and > are sent as %3C and %3E, and the
        // trailing & marks where NS-query ends.
        assertTrue(Page.printed(() -> page.enter()).contains("NS-query=%28+a+%29%3Cand%3E%28+b+%29&"));
        page.click("Advanced");
        page.type("c");
        // In the single-entry mode only the entry is sent. The builder's earlier lines are not.
        assertTrue(Page.printed(() -> page.click("Search")).contains("NS-query=%28+c+%29&"));
    }

    @Test
    public void theKindMenuKeepsOrMovesTheChoiceWhenAttributeComesAndGoes() {
        page.pick("Any Pattern");
        // Rebuilding the kind menu for archive keeps a choice that still exists in it.
        page.pick("archive");
        assertEquals("Any Pattern", kind());
        page.pick("WebPub");
        assertEquals("Any Pattern", kind());
        page.pick("Literal");
        page.pick("Company_News");
        assertEquals("Literal", kind());
        page.pick("Attribute");
        // Attribute is gone for archive, so the choice moves to Any Pattern.
        page.pick("archive");
        assertEquals("Any Pattern", kind());
        page.type("z");
        page.click("Add Line");
        // The entry that shows belongs to the new choice, so "z" is added as an Any Pattern line.
        assertEquals("the Any Pattern entry is the one that shows", "( z )\n", page.query());
    }

    @Test
    public void setSearchQuerySplitsBeforeEachOperatorButTheFirstAndReplacesTheLines() {
        // A split happens before each operator except one at the very start. The new lines replace
        // the old ones.
        page.si.setSearchQuery("<or>a<and>b<or>c");
        assertEquals("<or>a\n<and>b\n<or>c\n", page.query());
        page.si.setSearchQuery("");
        page.si.setSearchQuery(null);
        assertEquals("an empty or missing query leaves the area", "<or>a\n<and>b\n<or>c\n", page.query());
        page.si.setSearchQuery("( x )");
        // A line that was set counts as a line for Undo Line.
        page.click("Undo Line");
        assertEquals("Undo Line takes back the line that was set", "", page.query());
    }
}
