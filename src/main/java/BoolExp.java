/*
 * Shows an And/Or radio pair that decides how the next query line joins the previous ones, plus
 * Help, Add line and Search buttons. stringValue returns the command of the chosen radio button,
 * either "<and>" or "<or>". After setSearchPattern the three push buttons report directly to the
 * SearchPattern. The NEXT and CLEAR commands are passed on to the target set by setTarget, as
 * InputWidget.OK and InputWidget.CLEAR, only when that target is set.
 */
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.Target;
import netscape.application.View;

public class BoolExp extends View implements Target, InputWidget {

	 final static String AND = "<and>",
						 OR = "<or>",
						 NEXT = "next";

	// object variables
	// visible cursor in the field
   	boolean infocus = true;

	// gui components

	Button and, or, activeButton, next, search, help;

	Target target;
	SearchPattern sp;

	public BoolExp( int x, int y, int width, int height ) {

		super( x, y, width, height );

		x = 0;
		y = 10;

		and = Button.createRadioButton( x, y, width, height );
		and.setTitle( LangPhrase.lp.And_search_for );
		and.sizeToMinSize();
		and.setType( 2 );
		and.setCommand( AND );
		and.setTarget( this );
		and.setState( true );
		addSubview( and );

		// Calling performCommand here makes activeButton start as and, matching the radio button
		// that is checked at the start.
		performCommand( AND, this );

		y += and.height()+8;

		or = Button.createRadioButton( x, y, width, height );
		or.setTitle( LangPhrase.lp.Or_search_for );
		or.sizeToMinSize();
		or.setType( 2 );
		or.setCommand( OR );
		or.setTarget( this );
		or.setState( false );
		addSubview( or );

		// The push buttons sit on the Or row, raised by 5 pixels.
		y = or.y() - 5;
		// Three 70 pixel buttons with 5 pixel gaps take 220 pixels, so they span width-230 to
		// width-10.
		x = width - 225-5;
		help = Button.createPushButton( x, y, 70, 20 );
		help.setTitle( LangPhrase.lp.Help );
		help.setTarget( this );
		help.setCommand( "help" );
		help.setLoweredColor(Color.white);
		addSubview( help );

		x += help.width() + 5;
		next = Button.createPushButton( x, y, 70, 20 );
		next.setTitle( LangPhrase.lp.Add_line );
		next.setTarget( this );
		next.setCommand( NEXT );
		next.setLoweredColor(Color.white);
		addSubview( next );

		x += help.width() + 5;
		search = Button.createPushButton( x, y, 70, 20 );
		search.setTitle( LangPhrase.lp.Search );
		search.setTarget( this );
		search.setCommand( "search" );
		search.setLoweredColor(Color.white);
		addSubview( search );

	}

	public void setSearchPattern( SearchPattern searchpattern ) {
		sp = searchpattern;
		help.setTarget( sp );
	  	search.setTarget( sp );
  	    next.setTarget( sp );
	}

	// setting the cursor out of focus

	public void hide() {

		// Focus is cleared on the whole root view, not only inside this view; show restores it
		// through the superview only if hide ran earlier.
		rootView().setFocusedView(null);
		infocus = false;

	}

	public void show() {

		if ( !infocus ) {
			superview().setFocusedView();

			infocus = true;
		}
	}

	public String stringValue() {
		if ( activeButton != null )
			return activeButton.command();
		else
			return "";
	}

	/**
	 * The argument is ignored: And becomes the active choice whatever string is passed.
	 */
	public void setStringValue( String aString ) {
		activeButton = and;
	}

	public void setTarget( Target aTarget ) {
		target = aTarget;
	}

	public void performCommand(String command, Object object) {

		if ( command.equals(NEXT) && target != null ) {
			target.performCommand( "InputWidget.OK", this );
		}

		if ( command.equals( "InputWidget.CLEAR" ) && target != null ) {
			target.performCommand( "InputWidget.CLEAR", this );
		}

		// The AND and OR checks run after the forwarding checks, so a command both forwards and
		// updates the choice where both apply.
		if ( command.equals(AND)  ) {
			activeButton = and;
		} else if ( command.equals(OR) ) {
      	   	activeButton = or;
	   	}
	}

}
