/*
 * Wraps one text field in a titled container and switches its editing state. focusOn gives it
 * focus and a yellow background, focusOff removes focus, selection and text, and reset clears only
 * the text and color. Its own performCommand ignores whatever the field sends.
 */
import netscape.application.Color;
import netscape.application.ContainerView;
import netscape.application.Target;
import netscape.application.TextField;

/**
 * A container view holding the query input field.
 */
 
 
public class QueryInput extends ContainerView implements Target { 

	TextField query;
  

   public QueryInput(int x, int y, int w, int h)
   {
        super(x, y, w, h);
        this.setTitle("Query Input");
		x = 10;y = 20;
        query = new TextField(x, y, w - 20, 20);
        query.setTarget(this);
       	this.addSubview(query);
    }

	public void focusOn()
	{
		query.startFocus();
		query.setSelectable(true);
		query.setBackgroundColor(Color.yellow);
	}
	
	public void focusOff()
	{
		query.stopFocus();
		query.setSelectable(false);
		query.setBackgroundColor(Color.white);
		query.setStringValue("");
	}
	
	public void reset()
	{
		query.setBackgroundColor(Color.white);
		query.setStringValue("");
	}
		 	
	public void performCommand(String command, Object object) 
    { }
}
