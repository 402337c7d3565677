/*
 * Draws a row of radio-type buttons, one per item, and swaps which RadioViewItem is shown when one
 * is pressed. Each button's command is its index as text; performCommand turns it back into an
 * index, hides the current item and shows viewitem at that index. The viewitem array starts with
 * every slot null, so callers must fill it; pressing a button whose slot is empty leaves nothing
 * shown.
 */
import netscape.application.ContainerView;
import netscape.application.Target;
import netscape.application.View;

public class RadioView implements Target {

public Target target;
public View rootview;  
public ContainerView view;

int itemcount;

RadioViewItem active; // active view item in view

public RadioViewItem viewitem[];

public RoundedButton buttonitem[];

int itemwidth;

int itemheight;

int buttonheight = 20;

int width;

int height;

int activeid;

public RadioView(View arootview, Target atarget, int anitemcount,
                 int x, int y, int awidth, int aheight) {
         int i;     
         this.width  = awidth;
         this.height = aheight;
         this.rootview = arootview;
         this.target = atarget;
         this.itemcount = anitemcount;
         // Integer division splits the width evenly: width 300 with 3 items gives 100 each,
         // placing buttons at 0, 100 and 200; an item count of zero throws ArithmeticException.
         this.itemwidth = width/itemcount;
         this.itemheight = height/itemcount;
         this.view = new ContainerView(x,y,width,height);
         this.rootview.addSubview(view);
        
     this.buttonitem = new RoundedButton[itemcount];
     this.viewitem   = new RadioViewItem[itemcount];
     for (i=0;i<itemcount;i++){
          buttonitem[i] = new RoundedButton(i*itemwidth, 0,
                                            itemwidth, this.buttonheight);
          buttonitem[i].setType(2); // radio button type
          buttonitem[i].setTarget(this);
          buttonitem[i].setCommand(String.valueOf(i));                          
			 view.addSubview(buttonitem[i]);
     } 
} 

public int getViewHeight(){
 return height-buttonheight;
}    
public void setTarget(Target aTarget) {
 this.target = aTarget;
}

public void performCommand(String command, Object anObject) {
     int id = (new Integer(command)).intValue();
     if (active != null)
       active.hide();
     active = viewitem[id];
     activeid = id;
     if (active!= null) active.show();
     
}

}
