/*
 * Builds the search form, with a collection chooser and an expression editor in a builder area and
 * a query area below, and routes button and widget commands through performCommand. Expressions
 * accepted by the editor become lines in the query area, prefixed after the first by the chosen
 * boolean operator. SEARCH hands those lines to SearchQuery with the active collection and a host
 * from the applet code base. The advanced button decides whether the query area is shown and
 * collects lines, or is cleared to hold only the latest expression.
 */
import java.net.URL;

import netscape.application.AWTCompatibility;
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.ContainerView;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.View;

public class SearchPattern extends RadioViewItem
{
    static final String SEARCH  = "search";
    static final String NEXT    = "next";
    static final String CLEAR   = "query";
    static final String UNDO    = "undo";
    static final String ADVANCED= "advanced";
    static final String COLLECTION = "collection";
    static final String QUERYAREA  = "queryarea";
    static final String HELP    = "help";

    QueryClipBoard  query;
    Button          queryButton;
    CollectionView  collectionView;
    BaseSearchExp   baseExp;
    ContainerView   builder;
    SearchHelp      searchhelp;
    View            active;

    WebPubSearch    webpubSearch;
    SearchQuery     searchQuery;
    About           about;

    public SearchPattern(View arootview, Target atarget, int x, int y,
                           int w, int h) {
        super(arootview, atarget, x, y, w, h);
    }

    public void drawRadioView (View aRootView) {
        int x=0;
        int y=0;

        searchQuery = new SearchQuery();
        builder     = new ContainerView(x, y, aRootView.width(), 162);
        addSubview(builder);

        y=10;
        collectionView = new CollectionView(x, y, aRootView.width(), 25);
        builder.addSubview(collectionView);
        collectionView.setSearchPattern(this);

        // The expression editor, query button and query area are created only when the collection
        // view has a menu; the command handlers below use them.
        if (collectionView.menu !=null ) {
            y = collectionView.y()+collectionView.height();

            baseExp = new BaseSearchExp(x, y, aRootView.width(), 132);
            baseExp.setSearchPattern(this);
            x = 20;

            // The query button and the query area sit directly below the builder.
            y = builder.height()+builder.y();
            queryButton = Button.createCheckButton(x, y, 100, 20);
            queryButton.setTitle("Show Query");
            queryButton.setTarget(this);
            queryButton.sizeToMinSize();
            queryButton.setCommand(QUERYAREA);
            queryButton.setState(false);

            x=0;
            // The query area starts two pixels above the button, at y 160, so its 105 height ends
            // at 265, the form height used by SearchInterface.
            query = new QueryClipBoard(x, y-2, aRootView.width(), 105);

            // The button state is set before ADVANCED is performed because that handler reads it;
            // COLLECTION then loads the fields for the selected collection.
            collectionView.advancedButton.setState(true);
            collectionView.performCommand(ADVANCED, this);
            collectionView.selectWebPub();
            performCommand (COLLECTION, collectionView.menu);
        }
    }

    Button addPushButton(String name, int x, int y){
        // The command is the title, so performCommand receives the name shown on the button.
        Button aButton = Button.createPushButton(x, y, 80, 20);
        aButton.setTitle(name);
        aButton.setTarget(this);
        aButton.setCommand(name);
        aButton.setLoweredColor(Color.white);
        return aButton;
    }

    Button addToggleButton(String name, int x, int y){
        Button aButton = new ToggleButton(x, y, 10, 10);
        aButton.setTitle(name);
        // Every toggle button built here sends the same command, whatever its title.
        aButton.setCommand("toggleclick");
        aButton.setTarget(this);
        aButton.setType(1);
        aButton.sizeToMinSize();
        aButton.setState(false);
        aButton.setLoweredColor(Color.white);
        return aButton;
    }

    public void show(View aView) {
        // Nothing happens for the view that is already active. Views passed here must implement
        // InputWidget, since hide and show are called through that interface.
        if (active != aView) {
            if (active != null) {
                ((InputWidget)active).hide();
                active.removeFromSuperview();
                active.setDirty(true);
                setDirty(true);
            }
            active= aView;
            addSubview(active);
            ((InputWidget)active).show();
            active.setDirty(true);
            setDirty(true);
        }
    }

    public void hide(View aView) {
        // Only the active view is removed, and active keeps pointing at it.
        if (aView != null && active==aView) {
            if (aView.isInViewHierarchy()) {
                aView.removeFromSuperview();
                setDirty(true);
            }
        }
    }

    public void showView(View aView) {
        if (aView != null && !aView.isInViewHierarchy()) {
            addSubview(aView);
            setDirty(true);
        }
    }

    /**
     * The view is added to the given parent, but this view is the one marked dirty; as with the
     * one-argument form, a view already in a hierarchy is left alone.
     */
    public void showView(View aView, View par) {
        if (aView != null && !aView.isInViewHierarchy()) {
            par.addSubview(aView);
            setDirty(true);
        }
    }

    public void hideView(View aView) {
        if (aView != null && aView.isInViewHierarchy()) {
            aView.removeFromSuperview();
            setDirty(true);
        }
    }

    void setCollectionName(String aCollection) {
        collectionView.setActiveCollection(aCollection);
    }

    // Splits the query into one line per <and>/<or> operator
    void setSearchQuery(String aQuery) {
        // Each search starts one past the current segment start, so the operator opening a segment
        // is not matched again and one at position 0 never splits. For x<and>y<or>z: ban is 1 and
        // bor 6, so x is added; from a = 1 the cut is at 6, adding <and>y; then nothing is found
        // and <or>z is added, each line ending in a newline.
        int a=0, ban=0, bor=0, b=0;

        if (aQuery != null ) {
            // A null or empty query leaves the query area as it was; otherwise the area is cleared
            // first.
            if (aQuery.length()>0) {
                query.area.performCommand("InputWidget.CLEAR", this);
                while(true) {
                    ban = aQuery.indexOf("<and>", a+1);
                    bor = aQuery.indexOf("<or>",  a+1);
                    if (bor>0 && (bor<ban || ban<0)){
                        b = bor;
                    } else {
                        if (ban>0 && (ban<bor || bor<0))
                            b = ban;
                        else {
                            query.area.addToken(aQuery.substring(a)+"\n");
                            return;
                        }
                    }
                    query.area.addToken(aQuery.substring(a,b)+"\n");
                    a=b;
                }
            }
        }
    }

    public void performCommand(String aCommand, Object anObject) {
        if (aCommand.equals(ADVANCED)) {
            // Advanced mode passes the selected collection's command to the field list and shows
            // the query area, setting the query button on but hiding it; simple mode hides both.
            if (collectionView.advancedButton.state()) {
                baseExp.docfields.performCommand(collectionView.menu.selectedItem().command(),
                                                 collectionView );
                baseExp.showAdv();
                active = baseExp;
                showView(baseExp, builder);
                queryButton.setState(true);
                hideView(queryButton);
                showView(query);
            } else {
                baseExp.showSimple();
                showView(baseExp, builder);
                active=baseExp;                                           
                hideView(queryButton);
                hideView(query);
            }
        } else if (aCommand.equals(HELP)) {
            if (searchhelp == null)
                searchhelp = new SearchHelp();
            if (searchhelp != null)
                searchhelp.showHelp();
        } else if (aCommand.equals(COLLECTION)
                   && anObject instanceof Popup) {

            // Only a Popup sender is handled; in advanced mode the field list and full expression
            // menu are rebuilt for its selected item.
            Popup menu = (Popup) anObject;
            showView(baseExp, builder);
            active = baseExp;
            if (collectionView.advancedButton.state()) {
                baseExp.docfields.performCommand(menu.selectedItem().command(),
                                                 collectionView );
                baseExp.buildFullExpMenu();
            }
        } else if (aCommand.equals(UNDO)){
            query.area.performCommand(UNDO, this);
        } else if (aCommand.equals(QUERYAREA)) {
            if (queryButton.state())
                showView(query);
            else
                hideView(query);
        } else if (aCommand.equals(CLEAR)) {
            query.area.performCommand("InputWidget.CLEAR", this);
            searchQuery.performCommand("InputWidget.CLEAR", this);
            baseExp.performCommand("InputWidget.CLEAR", this);
        } else if (aCommand.equals(NEXT)) {
            baseExp.performCommand("InputWidget.OK", this);
        } else if (aCommand.equals(SEARCH)) {
            // In simple mode the query is emptied first, so only the current expression is
            // searched.
            if (!collectionView.advancedButton.state())
                query.performCommand("InputWidget.CLEAR", this);
            baseExp.performCommand("InputWidget.OK", this);
            query.setDirty(true);
            if (query.area.stringValue().length()>0 ) {
              URL appletbase = AWTCompatibility.awtApplet() == null ? null : AWTCompatibility.awtApplet()
                                               .getCodeBase();
              // When the code base has no host, only the host is replaced, and when it has no port
              // the port keeps the value SearchQuery already holds.
              if (appletbase != null &&
                  !(appletbase.getHost().equals("")) ) {
                searchQuery.setHost(appletbase.getHost());
                if (appletbase.getPort() != -1) searchQuery.setPort(appletbase.getPort());
              } else
                searchQuery.setHost("searchhost.example");
              searchQuery.setCollection(collectionView.activeCollection());
              searchQuery.process(query.area.stringValue());
            }

        } else if (aCommand.equals("InputWidget.OK")
            && baseExp == anObject ) {
            // Simple mode keeps a single line: the query is cleared before the new token is added.
            if (!collectionView.advancedButton.state()) {
                query.performCommand("InputWidget.CLEAR",this);
            }
            String token = ((InputWidget)anObject).stringValue();
            if (token.length()>0) {
                // The operator text is prefixed only when earlier lines exist and the operator
                // control is on screen, so the first line never carries one.
                if (query.area.itemCount()>0 &&
                    baseExp.boolop.isInViewHierarchy())
                        query.area.addToken(baseExp.boolop.stringValue()
                                           +token+"\n");
                else
                        query.area.addToken(token+"\n");
            }
            // In advanced mode the editor is emptied after each accepted line, ready for the next
            // expression.
            if (collectionView.advancedButton.state()) {
                ((Target)anObject).performCommand("InputWidget.CLEAR", this);
            }
        }
    }
}
