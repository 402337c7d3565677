/*
 * Titled panel offering a scope choice as two radio buttons, with all documents selected at the
 * start and updated documents on the row below. Its InputWidget value is only the string last
 * given to setStringValue, empty at first; the button states are not read by any method here.
 */
import netscape.application.Button;
import netscape.application.ContainerView;
import netscape.application.Target;
import netscape.application.View;

public class SearchScope extends ContainerView implements Target, InputWidget
{
    Button searchUpdatedButton;
    Button searchAllButton;
    String expString = "";

    public SearchScope(int x, int y, int w, int h)
    {
        super(x,y,w,h);

        setTitle("Choose scope of search");

        // Button positions are local to the panel: x 10, with rows at y 15 and y 35.
        x=10;
        y=15;

        searchAllButton = Button.createRadioButton (x,y,10,10);
        searchAllButton.setTitle ("All documents");
        searchAllButton.sizeToMinSize ();
        searchAllButton.setState (true);
        searchAllButton.setTarget (this);
        addSubview (searchAllButton);

        y=y+20;
        searchUpdatedButton = Button.createRadioButton (x,y,10,10);
        searchUpdatedButton.setTitle ("Documents updated since last activation");
        searchUpdatedButton.sizeToMinSize ();
        searchUpdatedButton.setState (false);
        searchUpdatedButton.setTarget (this);
        addSubview (searchUpdatedButton);
    }

    public void hide ()        {}
    public void show ()        {}
    public String stringValue (){return expString;}

    public void setStringValue (String aString) {
        expString = aString;
    }

    public void performCommand(String aCommand, Object anObject) {}

}
