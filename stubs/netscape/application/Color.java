// Stand-in for the UI library's Color (the library itself can't be had), usable wherever AWT
// takes a colour.
package netscape.application;

public class Color extends java.awt.Color {
    public static final Color black = new Color(0, 0, 0),
                              white = new Color(255, 255, 255),
                              lightGray = new Color(192, 192, 192),
                              green = new Color(0, 255, 0),
                              cyan = new Color(0, 255, 255),
                              yellow = new Color(255, 255, 0);

    public Color(int red, int green, int blue) {
        super(red, green, blue);
    }

    public static Color colorForHSB(float hue, float saturation, float brightness) {
        java.awt.Color c = getHSBColor(hue, saturation, brightness);
        return new Color(c.getRed(), c.getGreen(), c.getBlue());
    }
}
