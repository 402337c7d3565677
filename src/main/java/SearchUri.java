/*
 * Labelled single-line entry that can be taken out of its parent and put back. hide clears focus,
 * saves the parent and detaches the view; show reattaches it to that parent and asks the parent to
 * set focus. The infocus flag records which state the view is in, so a repeated hide or show does
 * nothing.
 */
import netscape.application.Target;
import netscape.application.View;

public class SearchUri extends View implements Target, InputWidget
{
    Label      label;
    EntryField entry;
    boolean    infocus = true;
    View       superView;

    public SearchUri(int x, int y, int w, int h, String Title)
    {
        super(x,y,w,h);

        y=x=0;
        label = new Label(x, y, 100, h, Title);
        addSubview(label);

        x+=label.width();
        // The entry starts right after the 100-wide label and leaves 40 pixels at the right, so in
        // a 300-wide view it is 160 wide.
        entry = new EntryField(this, label, x, y, (width()-label.width()-40), 20);
        addSubview(entry);
    }

    public void hide ()        {
        if (infocus==true) {
            superView=superview();
            rootView().setFocusedView(null);
            superView.setDirty(true);
            removeFromSuperview();
            superView.setDirty(true);
            infocus = false;
        }
    }

    public void show ()        {
        // A show only has an effect after a hide. infocus starts true, and superView is set only
        // in hide.
        if ( infocus == false) {
            superView.addSubview(this);
            superView.setFocusedView();
            superView.setDirty(true);
            infocus = true;
        }
    }
    public String stringValue (){
        if (entry.stringValue().length()!=0)
            return entry.stringValue();
        else
            return "";
    }

    public void setStringValue (String aString) {
        entry.setStringValue(aString);
    }

    public void performCommand(String aCommand, Object anObject) {}
}
