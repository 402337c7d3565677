import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

// content search control object
//CLASS ContentSearch implements Target, InputWidget
public class ContentSearch implements Target, InputWidget {
  View view;
  Target target;
  Label label;
  EntryField entry;
  boolean infocuse = true; // has focus
  boolean tokenize = true;
  boolean quote = false;
  String searchCommand  = "<near>";
  TokenSequence ts;

  //CONSTRUCTOR
  //ARGS: aView, x,y, width
  public ContentSearch(View aView, int x, int y, int width, int height) {
    view = aView;
    // The x argument is replaced, so the entry always starts at 73 whatever is passed; a width of
    // 300 gives an entry 227 wide.
    x=73; // make room for label
    entry = new EntryField(view, null , x, y, width-x, 20);
    entry.setTarget(this);
    entry.setCommand(InputWidget.OK);
    entry.setStringValue("");
    ts = new TokenSequence();
  }

  //CONSTRUCTOR
  //ARGS: aView, aLabelTitle, x,y, width
  public ContentSearch(View aView, String aLabelTitle,
                       int x, int y, int width, int height) {
    view = aView;
    if (aLabelTitle != null){
      label = new Label(x,y,120,20,aLabelTitle);
      // Label's constructor shrinks the label to fit its title, so the entry starts 10 pixels past
      // that fitted width, not past 120.
      x += label.width()+10;
    }
    entry = new EntryField(view, null , x, y, width-x, 20);
    entry.setTarget(this);
    entry.setCommand(InputWidget.OK);
    entry.setStringValue("");
    ts = new TokenSequence();
  }

  //METHOD hide
  public void hide(){
    infocuse = false;
    if (entry.isInViewHierarchy()) entry.removeFromSuperview();
    if (label != null){
      if (label.isInViewHierarchy()) label.removeFromSuperview();
    }
    view.setDirty(true);
  }

  //METHOD show
  public void show(){
    // Focus is requested again only after hide() cleared the flag, so repeated show() calls do not
    // move focus.
    if (!infocuse){
      view.setFocusedView();
      infocuse = true;
    }
    if (!entry.isInViewHierarchy()) view.addSubview(entry);
    if (label != null){
      if (!label.isInViewHierarchy()) view.addSubview(label);
    }
    view.setDirty(true);
  }

  //METHOD setTarget
  void setTarget(Target aTarget){
    target = aTarget;
    // Enter in the entry now reaches the outer target instead of this object.
    entry.setTarget(target);
  }

  //METHOD setTokenize
  public void setTokenize(boolean tokenizeSwitch){
    tokenize = tokenizeSwitch;
  }

  //METHOD setQuotes
  public void setQuotes(boolean quoteSwitch){
    quote = quoteSwitch;
  }

  //METHOD stringValue
  public String stringValue(){

    // An empty entry yields an empty string rather than an empty search call.
    if (entry.stringValue().length()==0 ) return "";
    // Tokenizing takes precedence, so quotes apply only when tokenize is off; with quoting, text a
    // b gives <near>("a b").
    if (tokenize){
       return searchCommand + "( "+ts.scanTokens(entry.stringValue()) + " )";
    } else if (quote) {
       return searchCommand + "(\"" + entry.stringValue() + "\")";
    }
    return searchCommand + "( " + entry.stringValue() + " )";
  }


  //METHOD setStringValue
  public void setStringValue(String aString){
    entry.setStringValue(aString);
  }

  //METHOD setSearchCommand
  public void setSearchCommand(String command){
    searchCommand = command;  
  }

  //METHOD performCommand
  public void performCommand(String command, Object object){
    // OK is ignored here, and CLEAR empties the entry and redraws it.
    if ( command.equals(InputWidget.OK) ) return;
    if ( command.equals(InputWidget.CLEAR) ){
      entry.setStringValue("");
      entry.setDirty(true);
    }

  }

}
