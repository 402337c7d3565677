/*
 * Wraps an entry field, with an optional label beside it, for a content search query: show() and
 * hide() add and remove the widgets in the given view, and stringValue() wraps the typed text in
 * the search command. The entry's OK command reaches this object until setTarget() hands the entry
 * to another target.
 */
import netscape.application.Target;
import netscape.application.View;

// content search control object
public class ContentSearch implements
Target,
InputWidget
{
  View view;
  Target target;
  Label label;
  EntryField entry;
  boolean infocus = true; // has focus
  /**
   * Tokenizing takes precedence over quoting in stringValue().
   */
  boolean tokenize = true;
  boolean quote = false;

  String searchCommand = "<near>";

  TokenSequence ts;

  public ContentSearch(View aView,
                       int x,
                       int y,
                       int width,
                       int height)
  {
    view = aView;
    // The x argument is discarded, so the entry's width is what remains of width, e.g. width 300
    // gives 227; height is not used, since the entry is always 20 high.
    x = 73; // make room for label
    entry = new EntryField(view,
                           null,
                           x,
                           y,
                           width - x,
                           20);
    entry.setTarget(this);
    entry.setCommand("InputWidget.OK");
    entry.setStringValue("");

    ts = new TokenSequence();
  }

  public
  ContentSearch(View aView,
                String aLabelTitle,
                int x,
                int y,
                int width,
                int height)
  {
    view = aView;
    if (aLabelTitle != null) {
      label = new Label(x,
                        y,
                        120,
                        20,
                        aLabelTitle);
      // Label sizes itself to its text, so the entry starts 10 pixels past the label's actual
      // width and takes the rest of width.
      x += label.width() + 10;
    }
    entry = new EntryField(view,
                           null,
                           x,
                           y,
                           width - x,
                           20);
    entry.setTarget(this);
    entry.setCommand("InputWidget.OK");
    entry.setStringValue("");

    ts = new TokenSequence();
  }

  public void hide() {
    infocus = false;
    if (entry.isInViewHierarchy()) {
      entry.removeFromSuperview();
    }
    if (label != null) {
      if (label.isInViewHierarchy()) {
        label.removeFromSuperview();
      }
    }
    view.setDirty(true);
  }

  public void show() {
    // Focus moves back to the view only when hide() has run since the last show(). infocus starts
    // true, so the first show() leaves focus alone.
    if (infocus == false) {
      view.setFocusedView();
      infocus = true;
    }
    if (!entry.isInViewHierarchy()) {
      view.addSubview(entry);
    }
    if (label != null) {
      if (!label.isInViewHierarchy()) {
        view.addSubview(label);
      }
    }
    view.setDirty(true);
  }

  /**
   * After this, the entry reports OK to aTarget directly instead of to performCommand here.
   */
  void setTarget(Target aTarget) {
    target = aTarget;
    entry.setTarget(target);
  }

  public void setTokenize(boolean tokenizeSwitch) {
    tokenize = tokenizeSwitch;
  }

  public void setQuotes(boolean quoteSwitch) {
    quote = quoteSwitch;
  }

  public String stringValue() {
    // An empty entry gives an empty query, whatever the switches are.
    if (entry.stringValue().length() == 0) {
      return "";
    }
    if (tokenize) {
      return searchCommand + "( " + ts.scanTokens(entry.stringValue())+ " )";
    }
    else if (quote) {
      return searchCommand + "(\"" + entry.stringValue() + "\")";
    }
    // E.g. with the default command and entry text a b this returns <near>( a b ); with quoting on
    // and tokenizing off it returns <near>("a b").
    return searchCommand + "( " + entry.stringValue() + " )";
  }

  public void setStringValue(String aString) {
    entry.setStringValue(aString);
  }

  public void setSearchCommand(String command) {
    searchCommand = command;
  }

  public void performCommand(String command,
                             Object object)
  {
    // OK needs no action here; CLEAR empties the entry and marks it for redraw.
    if (command.equals("InputWidget.OK")) {
      return;
    }
    else if (command.equals("InputWidget.CLEAR")) {
      entry.setStringValue("");
      entry.setDirty(true);
    }
  }
}
