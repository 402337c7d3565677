// Stand-in for the UI library's BezelBorder (the library itself can't be had): a bevelled edge,
// raised for type 0 and lowered otherwise, shaded from the given colour.
package netscape.application;

import javax.swing.border.BevelBorder;

public class BezelBorder extends BevelBorder {

    public BezelBorder(int type, Color color) {
        super(type == 0 ? RAISED : LOWERED, color.brighter(), color.darker());
    }
}
