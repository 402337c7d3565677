/*
 * Shows a labelled popup with three fixed collection choices. A popup selection is printed and
 * then forwarded to the target set by setTarget, with this view as the source.
 */
import netscape.application.ListItem;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.View;

public class Collection extends View  implements Target {

    Label label;

    Popup menu;
    ListItem webpub;

    Target target;

    public Collection( int x, int y, int width, int height ) {

        super(x,y,width,height);
        y = 0;
        x = 0;
        label = new Label(x, y, 0, height, "Collection:");
        addSubview( label );

        x += label.width();

        menu = new Popup(x, y, width - x, height );
        webpub = menu.addItem("WebPub", WebPubCommand() );
        menu.addItem("Collection 1", "collection 1" );
        menu.addItem("Collection 2", "collection 2" );
        // Both the popup's command and its selected item are set to webpub, so the initial state
        // matches the first item.
        menu.setCommand( WebPubCommand() );
        menu.selectItem( webpub );
        menu.setTarget( this );


        addSubview( menu );
    }

    String WebPubCommand() {
        return "webpub";
    }

    void setTarget( Target aTarget ) {
        target = aTarget;
    }

    public void performCommand( String command, java.lang.Object object ) {

        System.out.println("Collection:"+command+" object: "+object );
        // Only commands that come from the popup are forwarded, and only once a target has been
        // set.
        if ( object == menu && target != null ) {
            target.performCommand(command, this);
        }

    }

}
