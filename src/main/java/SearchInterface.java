/*
 * Application entry point that builds the search form inside a 390 by 265 container, fills the
 * phrase table from applet parameters or built-in defaults, and applies any collection and query
 * passed as parameters. The phrases are set before the SearchPattern is created and the query data
 * after it, since setQueryData works through the pattern. getSearchQuery and getCollectionName
 * read state back out of the built views, so they are only usable after init.
 */
import java.applet.Applet;

import netscape.application.AWTCompatibility;
import netscape.application.Application;
import netscape.application.ContainerView;
import netscape.application.ExternalWindow;
import netscape.application.Size;
import netscape.application.Target;
import netscape.application.View;

public class SearchInterface extends Application implements Target {
    LangPhrase lp;
    ContainerView view;
    public SearchPattern pattern;

    public void init() {
        super.init();

        int x = 0, y = 0, w = 390, h = 265;

        setPhrases();

        view = new ContainerView(x, y, w, h);

        pattern = new SearchPattern(view, null, x, y, w, h);

        // The collection is applied before the query text, and both go through pattern, which must
        // already exist here.
        setQueryData();

        view.addSubview(pattern.getView());
        mainRootView().addSubview(view);
    }

    void setQueryData() {
        Applet app = AWTCompatibility.awtApplet();
        // Each parameter is applied only when present; without an applet, as in main, neither is
        // touched.
        if (app != null) {
            if (app.getParameter("NS-collection") != null)
                setCollectionName(app.getParameter("NS-collection"));
            if (app.getParameter("NS-display-query") != null)
                setSearchQuery(app.getParameter("NS-display-query"));
        }
    }

    void setPhrases() {
        lp = new LangPhrase();
        lp.setStatic(lp);


        Applet app = AWTCompatibility.awtApplet();
        if (app != null) {
            // Inside an applet every phrase comes from a search-applet parameter; an absent
            // parameter makes getParameter return null, which is passed on as it is.
            lp.set_search ( app.getParameter("search-applet-search"));

            lp.set_search_in                ( app.getParameter("search-applet-search-in"));
            lp.set_for                      ( app.getParameter("search-applet-for"));
            lp.set_advanced                 ( app.getParameter("search-applet-advanced"));
            lp.set_help                     ( app.getParameter("search-applet-help"));
            lp.set_add_line                 ( app.getParameter("search-applet-add-line"));
            lp.set_undo_line                ( app.getParameter("search-applet-undo-line"));
            lp.set_clear                    ( app.getParameter("search-applet-clear"));
            lp.set_and_search_for           ( app.getParameter("search-applet-and-search-for"));
            lp.set_or_search_for            ( app.getParameter("search-applet-or-search-for"));

            lp.set_words                    ( app.getParameter("search-applet-words"));
            lp.set_words_in_proximity       ( app.getParameter("search-applet-words-in-proximity"));
            lp.set_phrase                   ( app.getParameter("search-applet-phrase"));
            lp.set_literal                  ( app.getParameter("search-applet-literal"));
            lp.set_attribute                ( app.getParameter("search-applet-attribute"));
            lp.set_any_pattern              ( app.getParameter("search-applet-any-pattern"));

            lp.set_that                     ( app.getParameter("search-applet-that"));
            lp.set_contains                 ( app.getParameter("search-applet-contains"));
            lp.set_starts                   ( app.getParameter("search-applet-starts"));
            lp.set_ends                     ( app.getParameter("search-applet-ends"));
            lp.set_matches                  ( app.getParameter("search-applet-matches"));
            lp.set_has_a_substring          ( app.getParameter("search-applet-has-a-substring"));

        }
        else {
            // Without an applet the built-in default texts are used instead.
            lp.set_search_in                ("Szukaj w:");
            lp.set_for                      ("czego:");
            lp.set_advanced                 ("Zaawansowany");
            lp.set_search                   ("Szukaj");
            lp.set_help                     ("Pomoc");
            lp.set_add_line                 ("Dodaj linie");
            lp.set_undo_line                ("Skresl linie");
            lp.set_clear                    ("Wymaz");
            lp.set_and_search_for           ("i szukaj w ...");
            lp.set_or_search_for            ("lub szukaj w ...");
            lp.set_words                    ("slow");
            lp.set_words_in_proximity       ("slow blisko siebie");
            lp.set_phrase                   ("sekwencji slow");
            lp.set_literal                  ("doslownych wyrazen");
            lp.set_attribute                ("atrybutow");
            lp.set_any_pattern              ("dowolnych wyrazen");
            lp.set_that                     ("ktory");
            lp.set_contains                 ("zawiera");
            lp.set_starts                   ("zaczyna sie");
            lp.set_ends                     ("konczy sie");
            lp.set_matches                  ("pasuje do");
            lp.set_has_a_substring          ("zawiera tekst");
        }
    }

    public String getSearchQuery() {
        String query="", word="";

        // The base expression receives the OK command, with this object as sender, before the
        // query area text is read.
        pattern.baseExp.performCommand("InputWidget.OK",this);

        // Copies the query area text without line feeds or carriage returns, joining the lines:
        // the two lines x and <and>y come back as x<and>y.
        for (int i=0; i<pattern.query.area.stringValue().length(); i++) {
            if (pattern.query.area.stringValue().charAt(i) != '\n'
               && pattern.query.area.stringValue().charAt(i) != '\r'
              ) {
                query= query + pattern.query.area.stringValue().charAt(i);
            }
        }
        return query;
    }

    public String getCollectionName() {
        // Returns the name held by whichever collection the collection view reports as active.
        return pattern.collectionView.activeCollection().CollectionName;
    }

    public void setSearchQuery(String aQuery) {
        pattern.setSearchQuery(aQuery);
    }

    public void setCollectionName(String aCollection) {
        pattern.setCollectionName(aCollection);
    }

    public String getAbout() {
        // A new About is built on each call and only the string value of its cpr field is
        // returned.
        return new About().cpr.stringValue();
    }

    public void performCommand(String aCommand, Object anObject) {
    }

    public static void main(String[] argv) {
        // Standalone start: the root view comes from an external window sized so its content area
        // matches the 390 by 265 used in init, and the process exits once run returns.
        SearchInterface si = new SearchInterface();
        ExternalWindow w = new ExternalWindow();
        si.setMainRootView(w.rootView());
        Size size = w.windowSizeForContentSize(390, 265);
        w.sizeTo(size.width, size.height);
        w.show();
        si.run();
        System.exit(0);
    }

}
