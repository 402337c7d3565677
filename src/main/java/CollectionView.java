/*
 * At construction, fetches the list of search collections over HTTP GET, parses it with RdmParser
 * and builds a popup with one entry per collection, plus an Advanced check button. When no
 * collection is found it shows a message instead. Choosing a collection or toggling Advanced is
 * forwarded to the SearchPattern, which must be set with setSearchPattern before any such command
 * arrives. Other views call updateDocFields to fill their attribute popup from the selected
 * collection's attributes.
 */
import java.io.IOException;
import java.net.URL;

import netscape.application.AWTCompatibility;
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.ListItem;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

public class CollectionView extends View  implements Target {


    TextField label;

    Popup menu;
    ListItem webpub;

    // RDM parser
    RdmParser rdmp;

    WebPubCollection webpubCollection;

    Button advancedButton;

    SearchPattern sp;

    public CollectionView( int x, int y, int width, int height ) {

        super(x,y,width,height);

        String  response = null;

        try {
            String url;
            URL hostUrl;

            // When running as an applet, the request goes to the host and port the applet was
            // loaded from; otherwise a fixed default address is used.
            hostUrl = AWTCompatibility.awtApplet() == null ? null : AWTCompatibility.awtApplet().getCodeBase();
            if (hostUrl == null || hostUrl.getHost().equals("")) {
                url = "http://search.example:80/search?NS-search-page=contents&NS-rdm-output=YES";
            }
            else {
                url = new StringBuffer("http://")
                    .append(hostUrl.getHost())
                    .append(":")
                    .append(hostUrl.getPort())
                    .append("/search?NS-search-page=contents&NS-rdm-output=YES")
                    .toString();
            }

            HttpGet httpget = new HttpGet( url, "" );

            // Only a 200 response keeps its body; any other status or an IOException leaves
            // response null, and it is passed to RdmParser as is.
            if ( httpget.getResponseStatus() == 200 )
               response = httpget.getResponseBody();

        } catch (IOException e ) {

           System.out.println( String.valueOf( e ) );

        }

    	rdmp = new RdmParser( response );

        webpubCollection = new WebPubCollection();

		if ( rdmp.collectionCount() > 0 ) {
			x = 10;
			y = 0;

		    label = new TextField(x, y+2, 60, 20);
            label.setBorder(null);
	 	    label.setBackgroundColor(Color.lightGray);
            label.setTextColor(Color.black);
			label.setStringValue(LangPhrase.lp.Search_in);
            label.setEditable(false);
            label.setSelectable(false);
            label.setTarget(null);
            label.setJustification(2);
            addSubview(label);


		    x += label.width() + 5;

		    menu = new Popup(x, y, 130, 20 );

	        for ( int i=0; i < rdmp.collectionCount(); i++ ) {
               	// Each item shows the collection alias but carries the collection name as its
               	// command, which activeCollection uses as the lookup key.
               	menu.addItem( rdmp.colldesc[i].CollectionAlias, rdmp.colldesc[i].CollectionName );
    	    }
            // The first collection is selected and sent before setTarget(this), so this first send
            // does not go through this view's performCommand.
            menu.selectItemAt(0);
    	    menu.sendCommand();
        	menu.setTarget(this);

            addSubview(menu);


			x = menu.x() + menu.width() + 40;

			advancedButton = Button.createCheckButton( x, y, 80, 20 );
			advancedButton.setTitle( LangPhrase.lp.Advanced );
			advancedButton.sizeToMinSize();
			advancedButton.setTarget( this );
			advancedButton.setCommand( "advanced");
			addSubview( advancedButton );


			advancedButton.setState( false );

        } else {
               y = 0;
               x = 10;
			   // In this branch menu and advancedButton stay null, so selectWebPub,
			   // setActiveCollection and activeCollection must not be called.
			   label = new Label(x, y+5, 0, 20, "No search collections available");
               addSubview(label);
        }

    }

    String WebPubCommand() {
        return webpubCollection.CollectionName;
    }

	public void setSearchPattern( SearchPattern searchpattern ) {
		sp = searchpattern;
	}

	/**
	 * Empties the popup, then adds one item for each attribute with a non-empty alias. The title
	 * turns '-' and '_' into spaces while the command keeps the raw alias; for example,
	 * "last-mod_date" is shown as "last mod date". An unknown collection or one with no attributes
	 * leaves the popup empty.
	 */
	public void updateDocFields( Popup popup, String aCollectionName ) {

        if ( popup != null) popup.removeAllItems();

    	CollectionDesc collecDesc = rdmp.collectionDesc( aCollectionName );

    	if (  collecDesc != null ) {

			if ( collecDesc.attrcount == 0 ) return;

    		String s;

    		for ( int i=0; i < collecDesc.attrcount; i++ ) {
				if ( collecDesc.attrDesc[i].alias.length() > 0 ) {
	    			s = collecDesc.attrDesc[i].alias.replace('-',' ');
    				popup.addItem( s.replace('_',' '), collecDesc.attrDesc[i].alias );
    			}
    		}

    		popup.selectItemAt(0);

 	    }

	}

	public void selectWebPub() {

		// Picks the first item whose command is "web_htm" and sends it; with no match the current
		// selection is kept.
		for ( int i = 0; i < rdmp.collectionCount(); i++ ) {
			if ( menu.itemAt(i).command().equals("web_htm") ) {
				webpub = menu.itemAt(i);
				menu.selectItemAt( i );
        		menu.sendCommand();
				break;
			}
		}
	}

	public void setActiveCollection( String aCollectionName ) {


        if ( aCollectionName == null ) return;

		// Matches on the item title, which is the collection alias, not the name used as command.
		for ( int i = 0; i < rdmp.collectionCount(); i++ ) {
			if ( menu.itemAt(i).title().equals(aCollectionName) ) {
				menu.selectItemAt( i );
        		menu.sendCommand();
				break;
			}
		}

	}

	CollectionDesc activeCollection() {
		// The selected item's command is the collection name, which rdmp resolves to its
		// description.
		return rdmp.collectionDesc( menu.selectedItem().command() );
	}

    public void performCommand( String command, java.lang.Object object ) {

		// The two checks are independent: Advanced toggles reach sp as "advanced", and popup
		// changes reach sp as "collection" with the popup as source.
		if ( command.equals("advanced") ) {
			sp.performCommand( command, this );
		}

        if ( object == menu ) {
           sp.performCommand( "collection", menu );
        }
    }
}
