/*
 * Builds a field, operator, value comparison from three rows: a popup of attribute fields, a label
 * with an operator popup, and an entry field. A CollectionView command fills the field popup and
 * the collection description; choosing a field rebuilds the operator list from that attribute's
 * type, and stringValue() joins the three selections into one clause.
 */
import netscape.application.Color;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

// Document Comparison Fields Field/Op/Value
public
class DocFields implements
  Target,
  InputWidget
{
  View view;
  Target target;
  Popup field;
  boolean infocus = true;
  DocFieldOps docfieldops;
  EntryField entry;
  String activeOp = "";
  TextField label;
  CollectionDesc cd;
  CollectionView collectView; // Connector
  /**
   * Index of the attribute whose operators the popup now shows; -1 when the collection has no
   * fields.
   */
  int currentItem;

  public
  DocFields(View aView,
            int x,
            int y,
            int width,
            int height)
  {
    view = aView;
    field = new Popup(x+5, y, width-x-20-5, 20);
    field.setTarget(this);

    // Rows below the field popup start at x 10, each 5 pixels under the last; the entry lines up
    // with the operator popup at 10 + 60 + 5 = 75.
    x = 10;
    y += field.height() + 5;

    label = new TextField(x, y+2, 60, 20);
    label.setBorder(null);
    label.setBackgroundColor(Color.lightGray);
    label.setTextColor(Color.black);
    label.setStringValue(LangPhrase.lp.That);
    label.setEditable(false);
    label.setSelectable(false);
    label.setTarget(null);
    label.setJustification(2);

    x += label.width() + 5;

    docfieldops = new DocFieldOps(x, y, 130, 20);
    docfieldops.setTarget(this);

    x = 10;
    x += label.width() + 5;
    y += docfieldops.height() + 5;

    entry = new EntryField(view,
                           null,
                           x,
                           y,
                           width - x - 20,
                           20);
    entry.setTarget(this);
    entry.setCommand("InputWidget.OK");
  }

  void setTarget(Target aTarget) {
    target = aTarget;
    entry.setTarget(target);
  }

  public void hide() {
    infocus = false;
    if (field.isInViewHierarchy()) {
      field.removeFromSuperview();
    }
    if (docfieldops.isInViewHierarchy()) {
      docfieldops.removeFromSuperview();
    }
    if (entry.isInViewHierarchy()) {
      entry.removeFromSuperview();
    }
    if (label.isInViewHierarchy()) {
      label.removeFromSuperview();
    }
    view.setDirty(true);
  }

  public void show() {
    if (infocus == false) {
      view.setFocusedView();
      infocus = true;
    }
    if (!field.isInViewHierarchy()) {
      view.addSubview(field);
    }
    if (!docfieldops.isInViewHierarchy()) {
      // cd must already be set by a CollectionView command, because an empty operator popup is
      // filled here from the first attribute.
      if (docfieldops.op.count() == 0) {
        currentItem = 0;
        docfieldops.makeOpsPopup(cd.attrDesc[currentItem]);
      }
      view.addSubview(docfieldops);
    }
    if (!entry.isInViewHierarchy()) {
      view.addSubview(entry);
    }
    if (!label.isInViewHierarchy()) {
      view.addSubview(label);
    }
    view.setDirty(true);
  }

  public String stringValue() {
    if (entry.stringValue().length() > 0) {
      // E.g. field command title, operator command =, entry abc gives ( title = abc ); an empty
      // entry gives an empty string.
      return "( " + field.selectedItem().command() + " "
               + docfieldops.op.selectedItem().command() + " "
               + entry.stringValue() + " )";
    }
    return "";
  }

  public void setStringValue(String aString) {
    entry.setStringValue(aString);
  }

  public boolean hasAttributes() {
    return cd != null && cd.attrcount > 0;
  }

  public void performCommand(String command,
                             Object object)
  {
    if (object instanceof CollectionView) {
      collectView = (CollectionView)object;
      collectView.updateDocFields(field, command);
      cd = collectView.rdmp.collectionDesc(command);
      entry.setStringValue("");
      // A collection with no fields sets currentItem to -1, which blocks the selection branch
      // below until another collection arrives.
      if (field.count() > 0) {
        activeOp = field.selectedItem().command();
        currentItem = field.selectedIndex();
        docfieldops.makeOpsPopup(cd.attrDesc[field.selectedIndex()]);
        view.setDirty(true);
      }
      else {
        activeOp = null;
        currentItem = -1;
      }
    }
    else if (command.equals("InputWidget.OK")) {
      return;
    }
    else if (command.equals("InputWidget.CLEAR")) {
      activeOp = "";
      entry.setStringValue("");
      entry.setDirty(true);
    }
    else if (((object == docfieldops) ||
              (object == field))
             && (currentItem >= 0)) {
      activeOp = command;
      // Operators are rebuilt only if the popup is not shown or the newly selected attribute's
      // type differs from the previous one, so moving between attributes of one type keeps the
      // list; currentItem is updated after this test because the test needs the old index.
      if (!docfieldops.op.isInViewHierarchy() || 
          !cd.attrDesc[currentItem].type.equals(cd.attrDesc[
                                                field.selectedIndex()].type)) {
        docfieldops.makeOpsPopup(cd.attrDesc[
                                 field.selectedIndex()]);
      }
      currentItem = field.selectedIndex();
    }
  }
}
