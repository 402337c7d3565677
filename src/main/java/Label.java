/*
 * Non-editable, unselectable light gray text with no border; sizeToMinSize() after the title is
 * set makes the given width and height only a starting size.
 */
import netscape.application.Color;
import netscape.application.TextField;

// non interactive TextField
public
class Label extends TextField
{
  public
  Label(int x,
        int y,
        int width,
        int height,
        String title)
  {
    super(x, y, width, height);
    setBorder(null);
    setBackgroundColor(Color.lightGray);
    setTextColor(Color.black);
    setStringValue(title);
    setEditable(false);
    setSelectable(false);
    sizeToMinSize();
    setTarget(null);
  }
}
