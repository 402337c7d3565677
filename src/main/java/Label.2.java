import netscape.application.Color;
import netscape.application.TextField;
import netscape.application.View;

// non interactive TextField
//CLASS Label extends TextField
public class Label extends TextField {
  //CONSTRUCTOR
  //ARGS: x,y, width,height, title
  public Label(int x, int y, int width, int height, String title){
    super(x,y,width,height);
    setBorder(null);
    setBackgroundColor(Color.lightGray);
    setTextColor(Color.black);
    setStringValue(title);
    setEditable(false);
    setSelectable(false);
    // The label shrinks to fit its title, so callers must place neighbours using width() rather
    // than the width passed in.
    sizeToMinSize();
    // With no target the label sends no commands.
    setTarget(null);
  }
}
