/*
 * Stores up to 256 buttons in a fixed array; addItem wraps count back to 0 after the 256th item,
 * after which getItem returns null until new items overwrite the slots from the start.
 */
import netscape.application.Button;
import netscape.application.Target;

public class ButtonFactory implements Target{

    int count;
    int max = 256;

    Button[] item;
    public ButtonFactory() {
        item = new Button[max];
        count = 0;
    }

    public void addItem( Button anItem ) {
        item[count] = anItem;
        count = (count+1)%max;
    }
    public Button getItem( int i ) {
        if ( i >= 0 && i < count ){
            return item[i];
        } else return null;
    }

    public void performCommand(String command, Object anObject) {
        // not used
    }
}
