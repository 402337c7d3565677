/*
 * Builds a search-input panel inside a parent view that also handles the finished input: a caption
 * label, one entry field, and OK and Clear buttons. The constructor only creates the widgets; show
 * adds any that are not yet in the view and hide removes them, with infocus recording which of the
 * two ran last. Pressing OK casts the parent to BaseSearchExp and asks it to handle
 * "InputWidget.OK" with this panel. The parent can then read stringValue, the tokenized entry text
 * wrapped as "<near>( ... )".
 */
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.Target;
import netscape.application.View;

public class Near implements Target, InputWidget {

View view;
Label label;
EntryField entry;
Button ok, clear;
boolean infocus = true;  

public Near(View aView, int x, int y, int width, int height){
    view = aView;
    label = new Label(x, y, 120, 20, "like :");
    y+=label.height() + 10;
    entry = new EntryField(view, null, x, y, width-20, 20);
    entry.setTarget(this);
    entry.setCommand("entryOK");
    entry.setStringValue("");
    
    // Buttons always start at x = 10, whatever x was given; with label and entry 20 high and y =
    // 0, the entry sits at 30, OK at 60 and Clear at 80.
    x = 10;
    y += entry.height() + 10;
    ok = addPushButton("OK", x, y);
	y+= 20;
    clear = addPushButton("Clear", x, y);
   }
   
   Button addPushButton(String name, int x, int y){
	Button aButton =  Button.createPushButton(x, y, 80,20);
	aButton.setTitle(name);
	aButton.setTarget(this);
	aButton.setCommand(name);
	aButton.setLoweredColor(Color.white);
	return aButton;
   }

public void hide(){
   infocus = false;
   if (entry.isInViewHierarchy()) entry.removeFromSuperview();
   if (ok.isInViewHierarchy()) ok.removeFromSuperview();
   if (clear.isInViewHierarchy()) clear.removeFromSuperview();
   if (label.isInViewHierarchy()) label.removeFromSuperview();
   view.setDirty(true);
}

public void show(){
if (!this.infocus) {
   view.setFocusedView();
   infocus = true;
  }
  if (!entry.isInViewHierarchy()) view.addSubview(entry);
  if (!ok.isInViewHierarchy()) view.addSubview(ok);
  if (!clear.isInViewHierarchy()) view.addSubview(clear);
  if (!label.isInViewHierarchy()) view.addSubview(label);
  view.setDirty(true);
}

public String stringValue(){
	TokenSequence ts = new TokenSequence();
	return new StringBuffer("<near>( ").append(ts.scanTokens(entry.stringValue())).append(" )").toString();
}

public void setStringValue(String aString){
	entry.setStringValue(aString);
}

public void performCommand(String command, Object object)
{	
   System.out.println(new StringBuffer("Phrase:").append(command).append("  object: ").append(object).append("  entry:").append(entry).toString());
   if (command.equals("OK")) {
	   BaseSearchExp bsp = (BaseSearchExp)view;
	   bsp.performCommand("InputWidget.OK", this);
	   entry.setStringValue("");
	   entry.setDirty(true);
	  } 
	  else
	  if (command.equals("Clear")) {
	  	entry.setStringValue("");
	  	entry.setDirty(true);
	  }
}

 
}
