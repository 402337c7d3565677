/*
 * Builds a transparent check-box style button whose plain image is an unchecked CheckButtonImage
 * and whose alternate image is a checked one.
 */
import netscape.application.Button;
import netscape.application.CheckButtonImage;

public class ToggleButton extends Button {

    static final String TOGGLECLICK = "toggleclick";
 
    public ToggleButton ( int x, int y, int width, int height ) {
        super(x,y,width,height);
        setType(1);
        setImage(new CheckButtonImage(false));
        setAltImage(new CheckButtonImage(true));
        setImagePosition(0);
        setTransparent(true);
    }  
}
