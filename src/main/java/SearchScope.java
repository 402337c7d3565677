import netscape.application.Button;
import netscape.application.ContainerView;
import netscape.application.Target;
import netscape.application.View;

public class SearchScope extends ContainerView implements Target, InputWidget
{
    Button searchAllButton;
    Button searchUpdatedButton;
    String expString = "";

    public SearchScope(int x, int y, int w, int h)
    {
        super(x,y,w,h);

        setTitle("Choose scope of search");

        x=10;
        y=15;

        // Despite the names, searchUpdatedButton is the "All documents" choice and starts
        // selected. searchAllButton is the "updated since last activation" choice.
        searchUpdatedButton = Button.createRadioButton (x,y,10,10);
        searchUpdatedButton.setTitle ("All documents");
        searchUpdatedButton.sizeToMinSize ();
        searchUpdatedButton.setState (true);
        searchUpdatedButton.setTarget (this);
        addSubview (searchUpdatedButton);

        y=y+20;
        searchAllButton = Button.createRadioButton (x,y,10,10);
        searchAllButton.setTitle ("Documents updated since last activation");
        searchAllButton.sizeToMinSize ();
        searchAllButton.setState (false);
        searchAllButton.setTarget (this);
        addSubview (searchAllButton);
    }

    public void hide ()        {}
    public void show ()        {}
    /**
     * Returns whatever setStringValue last stored, initially empty. The radio buttons never change
     * it.
     */
    public String stringValue (){return expString;}

    public void setStringValue (String aString) {
        expString = aString;
    }

    public void performCommand(String aCommand, Object anObject) {}

}
