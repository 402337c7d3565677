/*
 * Scrolling text list that collects tokens as appended text and records the range of each append
 * so the newest ones can be removed. performCommand clears all text and ranges, undoes the newest
 * token, or detaches and reattaches the view, keeping the parent in superView so a later show or
 * toggle can put it back.
 */
import netscape.application.BezelBorder;
import netscape.application.Color;
import netscape.application.Range;
import netscape.application.ScrollGroup;
import netscape.application.Target;
import netscape.application.TextView;
import netscape.application.View;

public class ScrollEntry extends View implements Target, InputWidget
{
    static final String UNDO   = "undo";
    static final String HIDE   = "hide";
    static final String SHOW   = "show";
    static final String CLEAR  = "clear";
    static final String TOGGLECLICK = "TOGGLECLICK";

    View         superView;
    TextView     infoView;
    ScrollGroup  infoGroup;

    /**
     * Field initialisers run in textual order, so maxrange is already 512 when the range array
     * below is allocated; tokens beyond that count are ignored.
     */
    int          maxrange = 512;
    int          count;

    public ScrollEntry(int x, int y, int w, int h) {
        super(x, y, w, h);

        x = y = 0;
        infoGroup = new ScrollGroup(x, y, (w-20), h);
        infoGroup.setHasVertScrollBar(true);
        infoGroup.setBorder(new BezelBorder(1,
                                             Color.lightGray));
        infoGroup.scrollView().setBackgroundColor(Color.white);

        infoView = new TextView(0, 0, (w-20), h);
        infoView.setBackgroundColor(Color.white);
        infoGroup.scrollView().setContentView(infoView);

        addSubview(infoGroup);

    }

    Range[] range = new Range[maxrange];

    public int itemCount() {
        return count;
    }

    public void addToken (String aToken) {
        // Empty tokens and tokens past capacity leave everything unchanged; each accepted one is
        // scrolled into view and its range stored at index count.
        if(aToken.length()>0){
            if(count<maxrange) {
                range[count]=infoView.appendString(aToken);
                infoView.scrollRangeToVisible(range[count]);
                count++;
                setDirty(true);
            }
        }
    }

    public String stringValue() {
        return infoView.string();
    }

    public void setStringValue(String aString) {
        infoView.setString(aString);
    }

    public void hide () {
    }

    public void show () {
    }

    public void setSuperView(View aView) {
        superView=aView;
    }

    public void performCommand(String aCommand, Object anObject) {
        if (aCommand.equals(CLEAR) || aCommand.equals("InputWidget.CLEAR")) {
            infoView.setString("");
            // Emptying the stored ranges down to zero leaves undo nothing to remove.
            while (count>0) {
                count--;
                range[count]=null;
            }
            setDirty(true);
        }
        if (aCommand.equals (UNDO)) {
            if (count>0) {
                // count is decremented before indexing, so the newest range is replaced: by a
                // newline while other tokens remain, by nothing when it is the only one.
                if (count>1) {
                    infoView.replaceRangeWithString(range[--count], "\n");
                } else {
                    infoView.replaceRangeWithString(range[--count], "");
                }
                range[count]=null;
                setDirty(true);
            }
        }
        if (aCommand.equals (TOGGLECLICK)) {
            // The parent is saved before removal so the else branch and SHOW can reattach to it
            // later.
            if (isInViewHierarchy()){
                superView=superview();
                removeFromSuperview();
                superView.setDirty(true);
            } else {
                // With no saved or set parent, the toggle adds nothing.
                if (superView != null) {
                    superView.addSubview(this);
                    superView.setDirty(true);
                }
            }
        }
        if (aCommand.equals(HIDE)) {
            if (isInViewHierarchy()) superView=superview();
            removeFromSuperview();
        }
        if (aCommand.equals(SHOW)) {
            if (superView != null) superView.addSubview(this);
        }
    }
}
