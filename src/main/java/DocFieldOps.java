/*
 * View holding one popup of comparison operators for the chosen attribute's type, filled by
 * makeOpsPopup() from AttrTypeOp's parallel title and command arrays; DocFields reads the selected
 * command directly.
 */
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.View;

// Document Comparison operator selection
public class DocFieldOps extends View implements
Target
{
  Popup op;
  Target target;

  public
  DocFieldOps(int x,
              int y,
              int width,
              int height)
  {
    super(x, y, width, height);
    // The popup is a subview, so it sits at this view's own origin.
    x = 0;
    y = 0;
    op = new Popup(x, y, width, height);
    op.setTarget(this);
  }

  void makeOpsPopup(AttributeDesc ad) {
    op.removeAllItems();
    // A null attribute leaves the popup empty.
    if (ad != null) {
      AttrTypeOp ato = new AttrTypeOp();
      String[] opTitle = ato.getOpTitle(ad.type);
      String[] opCommand = ato.getOpCommand(ad.type);
      for (int i = 0; i < opTitle.length; i++) {
        op.addItem(opTitle[i], opCommand[i]);
      }
    }
    if (!op.isInViewHierarchy()) {
      addSubview(op);
    }
    setDirty(true);
  }

  public void
  setTarget(Target aTarget) {
    target = aTarget;
  }

  public void
  performCommand(String command,
                 Object object)
  {
  }
}
