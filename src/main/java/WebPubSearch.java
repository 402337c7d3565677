/*
 * Lays out a search form as a view. It has a phrase row, a words row, and three rows that each
 * hold an AND/OR popup, a document-field popup, an operator popup and an entry field, followed by
 * a "continue" button. Rows stack downward, and each starts below the previous row's entry plus a
 * 10-pixel gap. The query expression is kept as a string and read or replaced through stringValue
 * and setStringValue.
 */
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.View;

public class WebPubSearch extends View implements Target ,  InputWidget {

    /**
     * Starts empty, and within this class only setStringValue changes it.
     */
    String          expString = "";
    
    Label           phraseLabel;
    EntryField      phraseEntry;

    Popup           boolopPhrase;
        
    Label           nearLabel;
    EntryField      nearEntry;

    Popup           boolopNear;
    
    EntryField      [] entry;
    Popup           [] attrop;
    Popup           [] docfield;
    Popup           [] boolop;

    /**
     * Sets both the number of field rows and the length of the four parallel arrays. Index i in
     * each array belongs to the same row.
     */
    int             maxentry = 3; 
    Button          more;

    public WebPubSearch(CollectionView collecView, int x, int y, int width, int height) {
        super(x,y,width,height);
        int colwidth = 80;
        int labwidth = 160;
        
        // The constructor's x and y have already placed the view through super. From here on they
        // serve as a layout cursor inside it.
        x =0;
        y =  10;
        boolopPhrase = createBoolOp(x,y);
        // createBoolOp has already added the popup to the view. Removing it keeps the phrase row
        // without a visible operator, while its position still places the label at x 60.
        boolopPhrase.removeFromSuperview();
        // The label runs from 60 to 140, and the phrase entry starts at 140 and is 160 wide.
        phraseLabel = new Label(boolopPhrase.x() + boolopPhrase.width() + 10, y, colwidth, 20, "Phrase like: ");
        addSubview(phraseLabel);
        phraseEntry = new EntryField(this,
                                phraseLabel,
                                phraseLabel.x() + phraseLabel.width(),
                                y,
                                labwidth,20);
        addSubview(phraseEntry);
        
        x = 0;
        y += phraseEntry.height() + 10;
        // Unlike the phrase row, this operator popup is left in the view.
        boolopNear = createBoolOp(x,y);
        
        nearLabel = new Label(boolopNear.x() + boolopNear.width() + 10, y, colwidth, 20, "Words like:  ");
        addSubview(nearLabel);
        nearEntry = new EntryField(this,
                                nearLabel,
                                nearLabel.x() + nearLabel.width(),
                                y,
                                labwidth,20);
        addSubview(nearEntry);
        
        x = 0;
        y += nearEntry.height() + 10;
        entry = new EntryField[maxentry];
        attrop = new Popup[maxentry];
        docfield = new Popup[maxentry];
        boolop = new Popup[maxentry];
        
        x = 0;
        for ( int i = 0 ; i < maxentry ; i++ ) {
            boolop[i] = createBoolOp(x,y);
            
            // Each row is laid out left to right: AND/OR from 0 to 50, field popup from 50 to 150,
            // and operator from 150 to 220.
            docfield[i] = new Popup(boolop[i].x() + boolop[i].width(), y, 100, 20);
            // The field popup is filled through the collection view using the web_htm collection
            // name.
            collecView.updateDocFields(docfield[i],WebPubCollection.COLLECTION_NAME);
            docfield[i].setTarget(this);
            addSubview(docfield[i]);
            attrop[i]= new Popup(docfield[i].x() + docfield[i].width(), y,  70, 20);
            addAttrOp(attrop[i]);
            addSubview(attrop[i]);
            
            // Row entries get no label. Each starts 10 pixels after the operator popup and ends 20
            // pixels before the right edge, so a 400-wide view gives a 170-pixel entry from 230 to
            // 400 minus that margin.
            entry[i] = new EntryField(this,
                            null, 
                            attrop[i].x() + attrop[i].width() + 10,
                            y,
                            width - attrop[i].x() -attrop[i].width() - 20,
                            20);
            y += entry[i].height() + 10;
            addSubview(entry[i]);
            
            
        }
        // The button is right-aligned under the last row, and its clicks go to this view as the
        // "more" command.
        more = Button.createPushButton(width -80 , y, 80, 20);
        more.setTitle("continue");
        more.setTarget(this);
        more.setCommand("more");
        more.setLoweredColor(Color.white);
        addSubview(more);
        
    }
    
    /**
     * Adds ten operators, each with a visible title and the operator text used as its command.
     */
    void addAttrOp(Popup attrop) {
        attrop.addItem("contains","<contains>");
        attrop.addItem("starts","<starts>");
        attrop.addItem("ends","<ends>");
        attrop.addItem("substring","<substring>");
        attrop.addItem("matches","<matches>");
        attrop.addItem("=","=");
        attrop.addItem(">",">");
        attrop.addItem(" < ","<");
        attrop.addItem(" >= ",">=");
        attrop.addItem("<=","<=");
    }
    
    /**
     * Every popup made here is already a subview, so a caller that does not want it shown must
     * remove it.
     */
    Popup createBoolOp(int x,int y) {
        Popup popup = new Popup(x,y, 50, 20);
        popup.addItem(" AND "," <and> ");
        popup.addItem(" OR "," <or> ");
        addSubview(popup);
        return popup;
    }
    
    

/* --------------implement target ------------------------------------------- */
    public void performCommand(String command, Object object){
    }
    
/* --------------implement inputwidget ------------------------------------------- */
    public void hide() {
        
    }
    
    public void show() {
        
    }
    
    public String stringValue() {
        return expString;
    }
    
    public void setStringValue(String aString) {
        expString = aString;
    }
}
