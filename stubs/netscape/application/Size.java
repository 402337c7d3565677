// Stand-in for the UI library's Size (the library itself can't be had).
package netscape.application;

public class Size {
    public int width, height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
