import netscape.application.BezelBorder;
import netscape.application.Color;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

public class EntryField extends TextField {
  View  rootwin;
  TextField label;
  String fieldid;
  String _default;

  EntryField next; // Only used if a next pointer is required for a
  // fixed tab order.

  EntryField prev;

  Target viewtarget;
  boolean red = false; // Used for pointer chasing, detecting if
  // a field has been visited before,
  // taking care of not activating an
  // infinite loop.
  TabFlow tabflow;

  // The label is optional and can be null.
  public
  EntryField(View arootwin,
             TextField alabel,
             int x,
             int y,
             int width,
             int height)
  {
    super(x, y, width, height);
    rootwin = arootwin;
    label = alabel;
    setBorder(null);
    setBorder(new BezelBorder(1,
                              Color.lightGray));
    setBackgroundColor(Color.white);
    setEditable(true);
    setSelectable(true);
  }

  public void startFocus() {
    super.startFocus();
    if (label != null) {
      label.setTextColor(Color.black);
      label.setBackgroundColor(Color.lightGray);
    }
  }

  public void stopFocus() {
    super.stopFocus();
    // Clears the background after losing focus. Both focus changes return the label to lightGray,
    // undoing the green set on selectText.
    setBackgroundColor(Color.white);
    if (label != null) {
      label.setTextColor(Color.black);
      label.setBackgroundColor(Color.lightGray);
    }
  }

  public void setEntryTarget(Target aTarget) {
    viewtarget = aTarget;
  }

  public void setId(String aFieldId) {
    fieldid = aFieldId;
  }

  public String getId() {
    return fieldid;
  }

  public void setDefault(String adefault) {
    _default = adefault;
  }

  // Used to create multiple entry fields on the same form or data panel.

  public void setPrev(EntryField aprev) {
    prev = aprev;
    // The backtab link is set from the same value, so prev and backtab order always agree.
    setBacktabField(prev);
  }

  // In case the next field is not selectable, search for the next
  // selectable field.

  public EntryField setNext(EntryField anext) {

    // Only the first call stores anext. Later calls ignore the argument and point the tab field at
    // next, or at the next selectable field if next is not selectable. The returned field may be
    // null or this.
    if (next == null) {
      next = anext;
      red = false;
      setTabField(next);
      return next;
    }
    else if (next.isSelectable()) {
      setTabField(next);
      red = false;
      return next;
    }
    else {

      EntryField selectableField = getNextSelectable();

      setTabField(selectableField);
      red = false;
      return selectableField;
    }
  }

  /**
   * Walks the next chain past unselectable fields, marking each one visited red while the walk
   * runs. Returns null at the chain's end and this on reaching a field already red, so a ring of
   * unselectable fields stops instead of recursing forever.
   */
  EntryField getNextSelectable() {
    if (next == null) {
      return null;
    }
    else if (next.isSelectable()) {
      next.red = false;
      return next;
    }
    else if (next.red == true) {
      next.red = false;
      return this;
    }
    else {
      next.red = true;
      EntryField selectable = next.getNextSelectable();
      next.red = false;
      return selectable;
    }
  }

  public EntryField getNext() {
    return next;
  }

  public void setTabFlow(TabFlow aTabFlow) {
    tabflow = aTabFlow;
  }

  // Here is where the entry field catches some actions to
  // decide what to do.

  public void
  performCommand(String command,
                 Object anObject)
  {
    if (command.equals("selectText")) {
      super.performCommand(command, anObject);
      if (label != null) {
        label.setTextColor(Color.black);
        label.setBackgroundColor(Color.green);
      }
    }
    else if (anObject instanceof ToggleButton) {

      ToggleButton button =
      (ToggleButton)anObject;

      // Toggling on makes the field selectable and adds it back to rootwin. Toggling off also
      // clears its text and removes it. tabflow and rootwin must be set before any toggle arrives.
      if (button.state() == true) {
        setSelectable(true);
        tabflow.reset();
        rootwin.addSubview(this);
        rootwin.setDirty(true);
      }
      else {
        setSelectable(false);
        tabflow.reset();
        setStringValue("");

        removeFromSuperview();
        rootwin.setDirty(true);
      }
    }
  }
}
