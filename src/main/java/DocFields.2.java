import netscape.application.Color;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

// Document Comparison Fields Field/Op/Value
//CLASS DocFields implements Target, InputWidget
public class DocFields implements Target, InputWidget {
  View view;
  Target target;
  Popup field;
  boolean infocuse = true;
  DocFieldOps docfieldops;
  EntryField entry;
  String activeOp = "";
  TextField label;
  CollectionDesc cd;
  CollectionView collectView;
  int currentItem;

  //CONSTRUCTOR
  //ARGS: aView, x,y, width
  public DocFields(View aView, int x, int y, int width, int height) {
    view = aView;
    // The field popup is 25 pixels narrower than width-x, leaving 5 at the left and 20 at the
    // right.
    field = new Popup(x+5, y, width-x-20-5, 20);
    field.setTarget(this);
    // The lower rows start at a fixed x of 10 and stack 5 pixels apart: the field row, then the
    // label and operator row, then the entry row.
    x = 10;
    y = y+field.height()+5;
    label = new TextField(x, y+2, 60, 20);
    label.setBorder(null);
    label.setBackgroundColor(Color.lightGray);
    label.setTextColor(Color.black);
    label.setStringValue(LangPhrase.lp.That);
    label.setEditable(false);
    label.setSelectable(false);
    label.setTarget(null);
    label.setJustification(2);
    x = x+label.width()+5;
    docfieldops = new DocFieldOps(x, y, 130, 20);
    docfieldops.setTarget(this);
    // The entry lines up under the operator popup at 10 + 60 + 5 = 75.
    x = 10+label.width()+5;
    y = y+docfieldops.height()+5;
    entry = new EntryField(view, null , x, y, width-x-20, 20);
    entry.setTarget(this);
    entry.setCommand(InputWidget.OK);
  }

  //METHOD setTarget
  void setTarget(Target aTarget){
    target = aTarget;
    entry.setTarget(target);
  }

  //METHOD hide
  public void hide(){
    infocuse = false;
    if (field.isInViewHierarchy())        field.removeFromSuperview();
    if (docfieldops.isInViewHierarchy())  docfieldops.removeFromSuperview();
    if (entry.isInViewHierarchy())        entry.removeFromSuperview();
    if (label.isInViewHierarchy())        label.removeFromSuperview();
    view.setDirty(true);
  }

  //METHOD show
  public void show(){
    if (!infocuse){
      view.setFocusedView();
      infocuse = true;
    }
    if (!field.isInViewHierarchy()) view.addSubview(field);
    if (!docfieldops.isInViewHierarchy()) {
      // Operators are filled from the first attribute only while the popup is empty, so cd must
      // already be set by a CollectionView command.
      if (docfieldops.op.count()==0){
        currentItem = 0;
        docfieldops.makeOpsPopup(cd.attrDesc[currentItem]);
      }
      view.addSubview(docfieldops);
    }
    if (!entry.isInViewHierarchy()) view.addSubview(entry);
    if (!label.isInViewHierarchy()) view.addSubview(label);
    view.setDirty(true);
  }

  //METHOD stringValue
  public String stringValue(){
    // The result has the form ( fieldCommand opCommand text ), so both popups need a selected item
    // once the entry holds text.
    if (entry.stringValue().length() > 0)
      return "( " + field.selectedItem().command() + " " + docfieldops.op.selectedItem().command() +
         " " + entry.stringValue() + " )";
    return "";
  }

  //METHOD setStringValue
  public void setStringValue(String aString){
    entry.setStringValue(aString);
  }

  //METHOD hasAttributes
  public boolean hasAttributes(){
    // With no descriptor loaded this reports no attributes.
    if (cd != null) {
      return (cd.attrcount > 0);
    }
    return false;
  }

  //METHOD performCommand
  //COMMAND:  InputWidget.OK, InputWidget.CLEAR
  public void performCommand(String command, Object object){
    // A CollectionView sender means a collection was chosen, so fields, descriptor, entry and
    // operators are all reloaded.
    if (( object instanceof CollectionView))  {
      collectView = (CollectionView) object;
      collectView.updateDocFields( field, command);
      cd = collectView.rdmp.collectionDesc(command);
      entry.setStringValue("");
      if ( field.count()  > 0) {
        activeOp = field.selectedItem().command();
        currentItem = field.selectedIndex();
        docfieldops.makeOpsPopup(cd.attrDesc[field.selectedIndex()] );
        view.setDirty(true);
      } else {
        // A currentItem of -1 marks an empty field list, and operator changes below are then
        // ignored.
        activeOp = null;
        currentItem = -1;
      } 

    } else {
      if (command.equals(InputWidget.OK)) return;
      if (command.equals(InputWidget.CLEAR) ){
        activeOp="";
        entry.setStringValue("");
        entry.setDirty(true);
      } else if ((object == docfieldops) || (object == field)){
        if (currentItem<0) return;
        activeOp = command;
        // check that type is the same
        if (!docfieldops.op.isInViewHierarchy() ||
            !cd.attrDesc[currentItem].type.equals(cd.attrDesc[field.selectedIndex()].type)){
          docfieldops.makeOpsPopup(cd.attrDesc[field.selectedIndex()] );
        }
        // This is updated after the type check, which needs the old index.
        currentItem = field.selectedIndex();
      }
    }

  }

}
