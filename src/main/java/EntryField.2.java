import netscape.application.BezelBorder;
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

//CLASS EntryField extends TextField
public class EntryField extends TextField {
  View rootwin;
  TextField label;
  String fieldid;
  String _default;
  EntryField next, prev;
  Target viewtarget;
  boolean red = false; // for cycles in tab flow
  TabFlow tabflow;

  //CONSTRUCTOR
  //ARGS: rooview, alabel, x,y, width,height
  //LABEL: is optional and can be null
  public EntryField(View arootwin, TextField alabel,
                    int x, int y, int width, int height){
    super(x,y,width,height);
    rootwin = arootwin;
    label = alabel;
    setBorder(null);
    setBorder( new BezelBorder(1, Color.lightGray) );
    setBackgroundColor(Color.white);
    setEditable(true);
    setSelectable(true);
  }

  //METHOD startFocus
  public void startFocus(){
    super.startFocus();
    if (label != null) {
      label.setTextColor(Color.black);
      label.setBackgroundColor(Color.lightGray);
    }
  }
  
  //METHOD stopFocus
  public void stopFocus(){
    super.stopFocus();
    // Losing focus restores the white background, and the label loses the green it got from
    // selectText.
    setBackgroundColor(Color.white);
    if (label != null){
      label.setTextColor(Color.black);
      label.setBackgroundColor(Color.lightGray);
    }
  }

  //METHOD setEntryTarget
  public void setEntryTarget(Target aTarget){
    viewtarget  = aTarget;
  }

  //METHOD setId
  public void setId(String aFieldId){
    fieldid = aFieldId;
  }
  //METHOD getId
  public String getId(){
    return fieldid;
  }
  //METHOD setDefault
  public void setDefault(String adefault){
    _default = adefault;
  }
  //METHOD setPrev
  public void setPrev(EntryField aprev){
    prev = aprev;
    this.setBacktabField(prev);
  }
  //METHOD setNext
  public EntryField setNext(EntryField anext){
    // Only the first call stores next, so later calls keep the existing link and choose the tab
    // target from it, skipping fields that are not selectable.
    if (next == null) {
      next = anext;
      red = false;
      this.setTabField(next);
      return next;
    } else if (next.isSelectable()){
      this.setTabField(next);
      red = false;
      return next;
    }
    EntryField EntryFieldSelectabile = getNextSelectable();
    this.setTabField(EntryFieldSelectabile);
    red = false;
    return EntryFieldSelectabile;
  }

  //METHOD getNextSelectable
  EntryField getNextSelectable(){
    // Follows next links to the first selectable field. The red flag marks fields passed over, and
    // meeting a marked one again means the chain loops with nothing selectable, so the field whose
    // next is marked is returned.
    if (next == null){
      return null;
    } else if (next.isSelectable()){
      next.red = false;
      return next;
    } else if (next.red) {
      next.red = false;
      return this;
    }
    next.red = true;
    return next.getNextSelectable();
  }

  //METHOD getNext
  public EntryField getNext(){
    return next; 
  }

  //METHOD setTabFlow
  public void setTabFlow(TabFlow aTabFlow){
    tabflow = aTabFlow;
  }

  //METHOD performCommand
  //COMMAND: "selectText"
  public void performCommand(String command, Object anObject){
    // selectText also highlights the label in green until focus is lost.
    if (command.equals("selectText")) {
      super.performCommand(command,anObject);
      if (label != null) {
        label.setTextColor(Color.black);
        label.setBackgroundColor(Color.green);
      }
    } else  if (anObject instanceof ToggleButton ) {
      ToggleButton button = (ToggleButton) anObject;
      if (button.state()) {
        this.setSelectable(true);
        tabflow.reset();
        rootwin.addSubview(this);
        rootwin.setDirty(true);
      } else {
        this.setSelectable(false);
        tabflow.reset();
        this.setStringValue("");
        this.removeFromSuperview();
        rootwin.setDirty(true);
      }
    } 
  }
}
