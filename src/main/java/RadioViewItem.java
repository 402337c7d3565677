/*
 * A view that adds itself to its root view or removes itself from it, so RadioView can show one
 * item at a time. The constructor calls drawRadioView, a hook that subclasses override to draw
 * their content. Because the hook runs inside the superclass constructor, subclass field
 * initializers have not run yet when the override executes. activate hides the previously active
 * item, if any, shows this one and returns it, so the caller can keep it as the new active item.
 */
import netscape.application.Target;
import netscape.application.View;
import netscape.util.Hashtable;

public class RadioViewItem extends View implements Target {

public Target target;
public View rootview;  
public View view;
public Hashtable state;


public RadioViewItem(View arootview, Target atarget, int x, int y, int width, int height) {
super(x, y, width, height);
 this.rootview = arootview;
 this.target   = atarget;
 this.view = this;   // this line is here in order when extends this class
 this.drawRadioView(this.view);
} 


public void drawRadioView(View view) {
//this method must be overridden in subclasses
}

public View getView(){
return view;
}

public void hide(){
         if (view.isInViewHierarchy()) {
            view.removeFromSuperview();
            view.setDirty(true);
            rootview.setDirty(true);
         } 
}

public void show(){
         if (!view.isInViewHierarchy()) {
            rootview.addSubview(view);
            view.setDirty(true);
            rootview.setDirty(true);
         } 
}

public RadioViewItem activate(RadioViewItem active_view){
            if (active_view == null){
              this.show();
              return this;
           }
           active_view.hide();
           
           this.show();

           return this;
}

public void setState(Hashtable aState){
     this.state = aState;
}

public Hashtable getState(){
     return this.state;
}


public void performCommand(String command, Object data) {
}

}
