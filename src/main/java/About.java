import netscape.application.Color;
import netscape.application.InternalWindow;
import netscape.application.TextField;

public class About extends InternalWindow {

    // gui components
    TextField cpr = new TextField(); // it is copyright to put in About panel

    int x,
        y;
    
    int width = 400,
        height= 60;

    public About() {

        super(0,0,400,60);
        // The x and y fields are never assigned, so they keep Java's default of 0 and the field
        // sits at the window's top-left corner.
        cpr = new TextField(x, y, 400, 20);
        cpr.setBorder(null);
        cpr.setBackgroundColor(Color.lightGray);
        cpr.setTextColor(Color.black);
        cpr.setStringValue("Copyright \u00a9 1997 Example Corporation. All Rights ReservedSearch Applet written by Jane Doe");
        cpr.setEditable(false);
        cpr.setSelectable(false);
        cpr.setTarget(null);
        cpr.setJustification(1);
        addSubview(cpr);

    }


}
