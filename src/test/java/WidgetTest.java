/*
 * Removes the panel from the applet's root view, places one widget there on the event thread, and
 * drives that widget through Page's lookups. Those lookups find the Swing components the widget
 * puts on the page. Some tests borrow parts of the live panel, such as pattern.baseExp or the
 * collection view. Widget calls that change the view tree go through Page.onEdt.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JTextField;
import netscape.application.Button;
import netscape.application.RootView;
import netscape.application.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The widgets that the panel does not use, each placed by the test in the applet's root
 * view (the panel taken away) as a caller would place it.
 */
public class WidgetTest {
    Page page;
    RootView root;

    @Before
    public void start() throws Exception {
        page = Page.start();
        root = page.si.mainRootView();
        // With the panel gone, Page's button, popup and entry lookups find only what a test
        // places.
        Page.onEdt(() -> page.si.view.removeFromSuperview());
    }

    @After
    public void close() {
        page.close();
    }

    void place(View view) {
        // Views are added on the event thread, as every other change to the tree here is made.
        Page.onEdt(() -> root.addSubview(view));
    }

    @Test
    public void tabFlowLinksARingAndTabSkipsAFieldToggledOff() throws Exception {
        EntryField[] entries = new EntryField[3];
        TabFlow flow = new TabFlow();
        for (int i = 0; i < 3; i++) {
            // Three entries stacked 30 apart, at y 10, 40 and 70.
            entries[i] = new EntryField(root, null, 10, 10 + 30 * i, 100, 20);
            place(entries[i]);
            flow.add(entries[i]);
        }
        // reset links the added fields into a ring: 0 to 1, 1 to 2, and 2 back to 0.
        flow.reset();
        assertSame(entries[1], entries[0].getNext());
        assertSame(entries[0], entries[2].getNext());
        placeToggle("second", 40, entries[1]);
        placeToggle("first", 10, entries[0]);
        // Toggling off removes entry 1 from the hierarchy and makes it unselectable.
        page.click("second");
        assertFalse(entries[1].isInViewHierarchy() || entries[1].isSelectable());
        // With entry 1 hidden, the second showing field is entries[2], and Tab from entries[0]
        // must land there.
        assertSame("Tab skips the field toggled off", fieldAfterTab(0), page.entries().get(1));
        page.click("second");
        assertTrue(entries[1].isInViewHierarchy() && entries[1].isSelectable());
        // Entry 1 is turned off again, and entry 0 is toggled off and back on before the walk from
        // it.
        page.click("second");
        page.click("first");
        page.click("first");
        assertSame("a later walk past the field still off reaches the next one", fieldAfterTab(0), page.entries().get(1));
    }

    void placeToggle(String title, int y, EntryField entry) {
        ToggleButton toggle = new ToggleButton(200, y, 10, 10);
        toggle.setTitle(title);
        // sizeToMinSize fits the button to its title after the fixed 10 by 10 size.
        toggle.sizeToMinSize();
        // Each click sends TOGGLECLICK to the entry. The state starts true, matching a field that
        // shows.
        toggle.setCommand(ToggleButton.TOGGLECLICK);
        toggle.setState(true);
        toggle.setTarget(entry);
        place(toggle);
    }

    /** Puts the focus into the index-th showing entry, presses Tab and returns the new focus owner. */
    Object fieldAfterTab(int index) throws Exception {
        JTextField field = page.entries().get(index);
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Focus arrives asynchronously, so this retries up to 150 times, 20 ms apart, bringing the
        // frame to the front each time.
        for (int i = 0; i < 150 && !field.isFocusOwner(); i++) {
            Page.onEdt(() -> {
                page.host.frame.toFront();
                field.requestFocus();
            });
            Thread.sleep(20);
        }
        assertTrue("the entry takes the focus", field.isFocusOwner());
        // A synthetic Tab KEY_PRESSED is dispatched straight to the field.
        Page.onEdt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                                                          KeyEvent.VK_TAB, '\t')));
        // Waits until the focus has left the field and a new owner is known.
        for (int i = 0; i < 150 && (field.isFocusOwner() || focus.getFocusOwner() == null); i++) Thread.sleep(20);
        return focus.getFocusOwner();
    }

    @Test
    public void radioViewShowsTheChosenItemDrawnOnRoundedButtons() throws Exception {
        RadioView radio = new RadioView(root, null, 3, 40, 0, 300, 100);
        // Three items across a width of 300 put the third button at 200, measured inside the view,
        // whatever the view's x of 40.
        assertEquals("buttons sit inside the view, whatever its x", 200, radio.buttonitem[2].x());
        for (int i = 0; i < 3; i++) {
            radio.buttonitem[i].setTitle("tab " + i);
            // Each page item is as tall as the radio view's content area allows.
            radio.viewitem[i] = new RadioViewItem(radio.view, null, 0, 20, 300, radio.getViewHeight());
        }
        page.click("tab 1");
        assertTrue(radio.viewitem[1].isInViewHierarchy() && radio.buttonitem[1].state());
        page.click("tab 2");
        // Choosing tab 2 takes tab 1's page out of the hierarchy and switches tab 1's button off.
        assertFalse(radio.viewitem[1].isInViewHierarchy() || radio.buttonitem[1].state());
        assertTrue(radio.viewitem[2].isInViewHierarchy() && radio.buttonitem[2].state());
        AbstractButton button = page.button("tab 2");
        BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_RGB);
        Page.onEdt(() -> button.paint(image.getGraphics()));
        // Paints the chosen button off screen and compares red near its top and near its bottom.
        // The top must be more than 60 brighter.
        int top = new Color(image.getRGB(3, 3)).getRed(), bottom = new Color(image.getRGB(3, button.getHeight() - 4)).getRed();
        assertTrue("a gradient light at the top: " + top + " over " + bottom, top > bottom + 60);
    }

    @Test
    public void collectionForwardsAChoiceToItsTarget() {
        Collection collection = new Collection(0, 0, 250, 20);
        List<Object> heard = new ArrayList<>();
        // The target records command and sender. Picking "Collection 1" must send "collection 1"
        // with the widget itself.
        collection.setTarget((command, sender) -> heard.addAll(Arrays.asList(command, sender)));
        place(collection);
        page.pick("Collection 1");
        assertEquals(Arrays.asList("collection 1", collection), heard);
    }

    @Test
    public void webPubSearchOffersTheWebPubFieldsOnEachRow() {
        // Built on the panel's collection view, so each row's field popup lists WebPub's four
        // fields.
        WebPubSearch search = new WebPubSearch(page.si.pattern.collectionView, 0, 0, 390, 200);
        place(search);
        assertEquals(4, search.docfield[2].count());
        assertEquals("Modified Date", search.docfield[2].itemAt(2).title());
        assertFalse("the phrase row has no operator", search.boolopPhrase.isInViewHierarchy());
        assertTrue(search.boolopNear.isInViewHierarchy());
        // The attribute operator popup on a row holds 10 items.
        assertEquals(10, search.attrop[0].count());
    }

    @Test
    public void searchScopeRadioButtonsExcludeEachOther() {
        SearchScope scope = new SearchScope(0, 0, 300, 70);
        place(scope);
        // Search all starts chosen. Choosing the other button switches it off.
        assertTrue(scope.searchAllButton.state());
        page.click("Documents updated since last activation");
        assertTrue(scope.searchUpdatedButton.state());
        assertFalse(scope.searchAllButton.state());
    }

    @Test
    public void searchUriHidesShowsAndReadsItsEntry() {
        SearchUri uri = new SearchUri(0, 0, 300, 20, "URI:");
        place(uri);
        page.type("/docs");
        assertEquals("/docs", uri.stringValue());
        // hide detaches the widget from its superview, and show puts it back under the same root.
        Page.onEdt(() -> uri.hide());
        assertNull(uri.superview());
        Page.onEdt(() -> uri.show());
        assertSame(root, uri.superview());
    }

    @Test
    public void queryInputFocusOffAndResetClearTheQuery() {
        QueryInput input = new QueryInput(0, 0, 300, 60);
        place(input);
        // focusOn makes the query entry selectable. reset clears the text and keeps it selectable,
        // while focusOff clears it and makes it unselectable.
        Page.onEdt(() -> input.focusOn());
        assertTrue(input.query.isSelectable());
        page.type("q");
        Page.onEdt(() -> input.reset());
        assertEquals("", input.query.stringValue());
        assertTrue(input.query.isSelectable());
        page.type("q");
        Page.onEdt(() -> input.focusOff());
        assertEquals("", input.query.stringValue());
        assertFalse(input.query.isSelectable());
    }

    @Test
    public void nearWrapsItsWordsAndOkHandsOnBeforeClearing() {
        BaseSearchExp base = page.si.pattern.baseExp;
        Near near = new Near(base, 10, 60, 300, 100);
        // Runs of blanks and commas separate words, so "x  y,z" gives "x, y, z".
        near.setStringValue("x  y,z");
        assertEquals("<near>( x, y, z )", near.stringValue());
        base.words.setStringValue("w");
        // OK adds the base expression's words entry ("w") as a line, not Near's own text, and then
        // empties Near's entry.
        Page.onEdt(() -> near.performCommand("OK", near.ok));
        assertEquals("the panel's own entry is what OK adds", "( w )\n", page.query());
        assertEquals("", near.entry.stringValue());
    }

    @Test
    public void phraseWrapsItsWordsShowsHidesAndClears() {
        View view = new View(0, 0, 300, 200);
        place(view);
        Phrase phrase = new Phrase(view, 10, 10, 300, 100);
        // Phrase shows its entry only after show, which makes it the single entry that type needs.
        Page.onEdt(() -> phrase.show());
        page.type("a b");
        assertEquals("<phrase>( a, b )", phrase.stringValue());
        Page.onEdt(() -> phrase.performCommand("Clear", phrase.clear));
        // With the entry emptied, the parentheses hold two blanks and nothing else.
        assertEquals("<phrase>(  )", phrase.stringValue());
        Page.onEdt(() -> phrase.hide());
        assertFalse(phrase.entry.isInViewHierarchy() || phrase.ok.isInViewHierarchy());
    }

    @Test
    public void buttonFactoryWrapsAfter256Items() {
        ButtonFactory factory = new ButtonFactory();
        Button last = null;
        // 257 adds in all. Afterwards slot 0 holds the last button and slot 1 is empty.
        for (int i = 0; i <= 256; i++) factory.addItem(last = Button.createPushButton(0, 0, 10, 10));
        assertSame(last, factory.getItem(0));
        assertNull(factory.getItem(1));
    }

    @Test
    public void tokenSequenceJoinsBlankOrCommaSeparatedWords() {
        TokenSequence tokens = new TokenSequence();
        // Words are joined with ", ". Blanks, commas and runs of both separate them, and an empty
        // string gives "".
        assertEquals("a, b", tokens.scanTokens("a b"));
        assertEquals("a, b", tokens.scanTokens("a , b"));
        assertEquals("a, b, c", tokens.scanTokens("a,b  c"));
        assertEquals("", tokens.scanTokens(""));
    }
}
