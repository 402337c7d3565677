/*
 * Shows the query being built in a scrolling entry area topped by Undo and Clear buttons, whose
 * captions come from LangPhrase.lp. Both buttons target the area directly, so their clicks skip
 * this class's performCommand. performCommand serves other callers that send "clear" or
 * "InputWidget.CLEAR", passing "clear" on to the area.
 */
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.ContainerView;
import netscape.application.Target;

/**
 * A container view showing the formulated query
 * for Editing and operations on it.
 */
 
 
public class QueryClipBoard extends ContainerView implements Target { 

	Button qclear, undo;
	ScrollEntry area;

   public QueryClipBoard(int x, int y, int w, int h)
   {
        super(x, y, w, h);
        int px, py, pw, ph, pbw;
        pbw=70;
        	// buttons
        px = w - 20 - 2*pbw - 5;
        py = 10;
        undo =  Button.createPushButton(px, py, pbw, 20);
        undo.setTitle(LangPhrase.lp.Undo_line);
        undo.setCommand("undo");
        undo.setLoweredColor(Color.white);
        this.addSubview(undo);
        px = undo.x() + undo.width() + 5;
        qclear =  Button.createPushButton(px, py, pbw, 20);
        qclear.setTitle(LangPhrase.lp.Clear);
        qclear.setCommand("clear");
        qclear.setLoweredColor(Color.white);
        this.addSubview(qclear);
        	// scroll entry 
        px = 20;
		py += undo.height() + 5;
		pw = w - 20;		//20 for left offset
		ph = h - py - 10;
        area = new ScrollEntry(px, py, pw, ph);
		this.addSubview(area);
       	
       	undo.setTarget(area);
        qclear.setTarget(area);
    }

	public void performCommand(String command, Object object) 
    {
    	if (command.equals("clear") || command.equals("InputWidget.CLEAR")) 
        {
        	area.performCommand("clear", this);
        }
    }
}
