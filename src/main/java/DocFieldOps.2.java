import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.View;

// Document Comparison operator selection
//CLASS DocFieldOps extends View implements Target
public  class DocFieldOps extends View implements Target {
  Popup op;
  Target target;
  
  //CONSTRUCTOR
  //ARGS: x,y, width,height
  public DocFieldOps(int x, int y, int width, int height) {
    super(x, y, width, height);

    // The popup fills this view, so it sits at 0,0 in local coordinates, not at the x,y given for
    // the view.
    x = 0;
    y = 0;
    op = new Popup(x, y, width, height);
    op.setTarget(this);
  }

  //METHOD makeOpsPopup 
  void makeOpsPopup(AttributeDesc ad){
    // Items are rebuilt on every call, and a null descriptor leaves the popup empty. Titles and
    // commands pair by index, so opCommand must be at least as long as opTitle.
    op.removeAllItems();
    if (ad != null){
      AttrTypeOp ato = new AttrTypeOp();
      String opTitle[] = ato.getOpTitle( ad.type );
      String opCommand[] = ato.getOpCommand( ad.type );
      for (int i=0;i<opTitle.length;i++){
        op.addItem(opTitle[i], opCommand[i]);
      }
    }
    if (!op.isInViewHierarchy()){
      addSubview(op);
    }
    setDirty(true);
  }
 
  //METHOD setTarget
  public void setTarget(Target aTarget){
    target = aTarget;
  }

  //METHOD performCommand
  public void performCommand(String command, Object object){
  }

}
