// Stand-in for the UI library's Image (the library itself can't be had).
package netscape.application;

/**
 * Something that draws itself at a point, as a button's image.
 */
public abstract class Image {
    abstract int width();
    abstract int height();
    abstract void drawAt(Graphics g, int x, int y);
}
