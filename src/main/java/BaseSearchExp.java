/*
 * Builds the query entry panel: a popup chooses which input is shown, either one of several
 * ContentSearch fields or the DocFields attribute input. performCommand hides every other input,
 * shows the chosen one and records it as activeInputWidget. showAdv adds the full popup menu and
 * the BoolExp row, while showSimple removes both and shows a single anyexpSimple field with its
 * own Search and Help buttons. setSearchPattern must be called after construction, because it
 * points the buttons and inputs at the SearchPattern that receives the finished query.
 */
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.ListItem;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

public class BaseSearchExp extends View implements Target, InputWidget {

	 /**
	  * These are the command strings of the popup items and of performCommand; ANYEXPSIMPLE is
	  * never put into the popup and is sent only by showSimple.
	  */
	 final static String WORD = "word",
						WORDS = "words",
						PHRASE = "phrase",
						NEAR = "near",
						LITERAL = "literal",
						DOCFIELDS = "docfields",
						ANYEXP = "anyexp",
						ANYEXPSIMPLE = "anyexpsimple";

	// object variables
	String expString = "";

	// gui components
	Popup exp;
	/**
	 * All content inputs share the same bounds below the popup, and at most one is shown at a
	 * time.
	 */
	ContentSearch phrase, near, words, literal, anyexp, anyexpSimple;
	DocFields docfields;
	BoolExp boolop;

	Button ok;
	TextField label;

	// active subset input widget
	InputWidget activeInputWidget;

	SearchPattern sp;

	Button search, help;

	/**
	 * After super, the x and y parameters are reused as a layout cursor; changing them no longer
	 * moves this view.
	 */
	public BaseSearchExp( int x, int y, int width, int height ) {

		super(x,y,width,height);

		x = 10;
		y = 0;

		label = new TextField(x, y+2, 60, 20);
		label.setBorder(null);
		label.setBackgroundColor(Color.lightGray);
		label.setTextColor(Color.black);
		label.setStringValue(LangPhrase.lp.For);
		label.setEditable(false);
		label.setSelectable(false);
		label.setTarget(null);
		label.setJustification(2);
		addSubview(label);
		x = label.x() + label.width() + 5;

		exp = new Popup (x,y, 130, 20 );
		exp.setTarget( this );
		x += exp.width();


		// DocFields starts at the x just past the popup, on the popup's row.
		docfields = new DocFields( this, x, y, width, height);
		docfields.setTarget( this );

		x = 10;
		// Content inputs start one popup height plus 5 pixels down and keep a 10 pixel margin on
		// each side.
		phrase = new ContentSearch( this, x, y+exp.height()+5, width - x - 10, height - y - 10);
		phrase.setSearchCommand( "" );
		phrase.setTokenize( false );
		phrase.setTarget( this );


		// literal is set up like phrase except that setQuotes(true) is also called on it.
		literal = new ContentSearch( this, x, y+exp.height()+5, width - x - 10, height - y - 10 );
		literal.setSearchCommand( "" );
		literal.setTokenize( false );
		literal.setQuotes( true );
		literal.setTarget( this );

		near = new ContentSearch( this, x, y+exp.height()+5, width - x - 10, height - y - 10 );
		// near differs from words only by its "<near>" search command.
		near.setSearchCommand( "<near>" );
		near.setTarget( this );

		words = new ContentSearch( this, x, y+exp.height()+5, width - x - 10, height - y - 10);
		words.setSearchCommand( "" );
		words.setTarget( this );


		anyexp = new ContentSearch( this, x, y+exp.height()+5, width - x - 10, height - y - 10);
		anyexp.setSearchCommand( "" );
		anyexp.setTokenize( false );
		anyexp.setTarget( this );

        // anyexpSimple sits on the label's row instead of below the popup, because simple mode
        // removes the popup.
        anyexpSimple = new ContentSearch( this, x, label.y(), width - x - 10, height - y - 10);
		anyexpSimple.setSearchCommand( "" );
		anyexpSimple.setTokenize( false );
		anyexpSimple.setTarget( this );

		x = 10;
		// Every content input has the same geometry, so placing boolop 25 pixels below near's
		// entry field puts it below whichever input is shown.
		y = near.entry.y() + near.entry.height() + 25;
		boolop = new BoolExp( x, y, width - x - 10, 50);

		// Help and Search form a right-aligned pair: help spans width-165 to width-95, search
		// spans width-90 to width-20. Neither is added here; showSimple adds them.
		x = width - 150 - 15;
		y = boolop.y();
		y += 30;

		help = Button.createPushButton( x, y, 70, 20 );
		help.setTitle(LangPhrase.lp.Help);
		help.setTarget( this );
		help.setCommand( "help" );
		help.setLoweredColor(Color.white);

		x = help.x() + help.width() + 5;

		search = Button.createPushButton( x, y, 70, 20 );
		search.setTitle(LangPhrase.lp.Search);
		search.setTarget( this );
		search.setCommand( "search" );
		search.setLoweredColor(Color.white);

		setDirty( true );
	}

	/**
	 * Replaces the targets set in the constructor, so Search, Help and every input report straight
	 * to sp. Until this runs sp is null, and an InputWidget.OK command would fail at
	 * sp.performCommand.
	 */
	public void setSearchPattern( SearchPattern searchpattern ) {
		sp = searchpattern;
		search.setTarget( sp );
	    help.setTarget( sp );

		boolop.setSearchPattern( searchpattern );

		words.entry.setCommand("search");
		words.setTarget( sp );

		phrase.entry.setCommand("search");
		phrase.setTarget( sp );

		literal.entry.setCommand("search");
		literal.setTarget( sp );
		near.entry.setCommand("search");
		near.setTarget( sp );

		anyexp.setTarget( sp );
		anyexp.entry.setCommand("search");

		anyexpSimple.setTarget( sp );
		anyexpSimple.entry.setCommand("search");

		docfields.setTarget( sp );
		docfields.entry.setCommand("search");
	}

	/**
	 * Returns a button whose title and command are both name and whose target is this view; the
	 * caller must add it to a view.
	 */
	Button addPushButton( String name, int x, int y ) {

		Button aButton = Button.createPushButton( x, y, 80, 20 );

		aButton.setTitle( name );
		aButton.setTarget( this );
		aButton.setCommand( name );
		aButton.setLoweredColor(Color.white);

		return aButton;
	}

	/**
	 * Rebuilds the popup items while trying to keep the user's choice: the same index is reused
	 * when it still holds the same command, otherwise the index is shifted or clamped.
	 */
	void buildFullExpMenu() {

		ListItem item;
		String sel = "";
		int oldsel = 0,
			oldcount = 0;


        // showSimple removed the popup from the view, so it is put back here when coming from
        // simple mode.
        if ( !exp.isInViewHierarchy() ) addSubview( exp );

        // Count, command and index are captured before removeAllItems clears them.
        item = exp.selectedItem();

        if ( item != null ) {
		   	oldcount = exp.count();
			sel = exp.selectedItem().command();
			oldsel = exp.selectedIndex();
		}

		exp.removeAllItems();

		exp.addItem( LangPhrase.lp.Words, WORDS );
		exp.addItem( LangPhrase.lp.Words_in_proximity, NEAR );
		exp.addItem( LangPhrase.lp.Phrase, PHRASE );
		exp.addItem( LangPhrase.lp.Literal, LITERAL );
		// Attribute appears only when docfields reports attributes, so the menu has either 5 or 6
		// items.
		if ( docfields != null && docfields.hasAttributes() ) exp.addItem( LangPhrase.lp.Attribute, DOCFIELDS );
		exp.addItem( LangPhrase.lp.Any_pattern, ANYEXP );

        // When the same command is still at the old index, only the selection is restored;
        // performCommand is not called here, and showAdv relies on its own call afterwards.
        if ( item != null && oldsel < exp.count() && sel.equals( exp.itemAt(oldsel).command() ) )  {
			exp.setCommand( exp.itemAt(oldsel).command() );
			exp.selectItem( exp.itemAt(oldsel) );
		} else if ( item != null ) {
			// With 5 items and Any pattern at index 4, adding Attribute puts Any pattern at 5, so
			// the index moves up to 5; from Simple mode's one item it moves to the last, Any
			// pattern. Shrinking from 6 items with index 5 clamps the index down to 4.
			if ( oldcount < exp.count() ) {
				oldsel += exp.count() - oldcount;
			} else if ( exp.count() <= oldsel ) {
				while ( oldsel >= exp.count() ) oldsel--;
			}
			exp.setCommand( exp.itemAt(oldsel).command() );
			exp.selectItem( exp.itemAt(oldsel) );
		   	performCommand( exp.itemAt(oldsel).command(), exp );
		} else {
		   	// With no earlier selection, the first item, Words, is selected and its input shown.
		   	exp.setCommand( exp.itemAt(0).command() );
			exp.selectItem( exp.itemAt(0) );
		   	performCommand( exp.itemAt(0).command(), exp );
		}

	}

	/**
	 * Leaves Any pattern as the only popup item and takes the popup out of the view, so a later
	 * buildFullExpMenu finds one old item whose command is ANYEXP.
	 */
	void buildSimpleExpMenu() {

		if ( exp != null ) {

			exp.removeAllItems();

			exp.addItem( LangPhrase.lp.Any_pattern, ANYEXP );

            if ( exp.isInViewHierarchy() ) {
               	exp.removeFromSuperview();
		   	    setDirty( true );
		   }
		}
	}

	/**
	 * show and hide do nothing for this panel; which parts are visible is decided by showAdv,
	 * showSimple and performCommand.
	 */
	public void hide() {
	}

	public void show() {
	}

	/**
	 * Search and help are removed because the BoolExp row has its own Help and Search buttons. The
	 * final performCommand re-applies the selected item, so the matching input is shown even when
	 * buildFullExpMenu kept the selection silently.
	 */
	public void showAdv() {

		buildFullExpMenu();

		if ( ! boolop.isInViewHierarchy() )  addSubview( boolop );

		if ( search != null && search.isInViewHierarchy() ) search.removeFromSuperview();
		if ( help != null && help.isInViewHierarchy() ) help.removeFromSuperview();

		performCommand( exp.itemAt(exp.selectedIndex()).command(), exp );

	}

	/**
	 * The order swaps the advanced row for the single simple field, then adds this view's own
	 * Search and Help buttons.
	 */
	public void showSimple() {

		if ( boolop.isInViewHierarchy() )  boolop.removeFromSuperview();

		buildSimpleExpMenu();

		docfields.hide();		// in case it was the last displayed

		// SWITCHING to any expression perform the simple text field
		performCommand( ANYEXPSIMPLE, this );

		if ( ! search.isInViewHierarchy() )  addSubview( search );
		if ( ! help.isInViewHierarchy() )  addSubview( help );
	}

	public void show( View aView ) {
	}

	public String stringValue() {
		return expString;
	}

	public void setStringValue( String aString ) {
		expString = aString;
	}

	// InputWidget and Target interface
	public void performCommand(String command, Object object) {

		// Each branch hides every other input before showing its own, so a new input type needs a
		// hide call added to every branch.
		if ( command.equals( PHRASE ) ) {

			anyexpSimple.hide();
			docfields.hide();
			near.hide();
			words.hide();
			anyexp.hide();
			phrase.show();
			literal.hide();

			// new active input widget
			activeInputWidget = phrase;

		} else if ( command.equals( LITERAL ) ) {

			anyexpSimple.hide();
			docfields.hide();
			near.hide();
			words.hide();
			anyexp.hide();
			phrase.hide();
			literal.show();

			// new active input widget
			activeInputWidget = literal;

		} else if ( command.equals( NEAR ) ) {

			anyexpSimple.hide();
			phrase.hide();
			anyexp.hide();
			docfields.hide();
			words.hide();
			literal.hide();
			near.show();

			// new active input widget
			activeInputWidget = near;

		} else if ( command.equals( WORDS ) ) {

			anyexpSimple.hide();
			phrase.hide();
			near.hide();
			anyexp.hide();
			literal.hide();
			docfields.hide();
			words.show();

			// new active input widget
			activeInputWidget = words;

		} else if ( command.equals( DOCFIELDS ) ) {

			anyexpSimple.hide();
			near.hide();
			phrase.hide();
			anyexp.hide();
			words.hide();
			literal.hide();
			docfields.show();

			// new active input widget
			activeInputWidget = docfields;

		} else if ( command.equals( ANYEXP )  ) {

			anyexpSimple.hide();
			docfields.hide();
			near.hide();
			words.hide();
			phrase.hide();
			literal.hide();
			anyexp.show();

			// new active input widget
			activeInputWidget = anyexp;

    	} else if ( command.equals( ANYEXPSIMPLE ) ) {

			docfields.hide();
			near.hide();
			words.hide();
			literal.hide();
			phrase.hide();
			anyexp.hide();
			anyexpSimple.show();

			// new active input widget
			activeInputWidget = anyexpSimple;

        } else if ( command.equals("InputWidget.CLEAR")) {

			( (Target)activeInputWidget ).performCommand( "InputWidget.CLEAR", this );

		} else if ( command.equals("InputWidget.OK")) {

			( (Target)activeInputWidget ).performCommand( "InputWidget.OK", this );

			// The active widget handles OK first so that its stringValue is current; the value is
			// then copied into expString before sp is told, so sp can read it through this view's
			// stringValue.
			expString = activeInputWidget.stringValue();
			sp.performCommand( "InputWidget.OK", this );

		}
	}

}
