// Stand-in for the UI library's Graphics (the library itself can't be had): draws on a view's
// component or on a Bitmap through AWT.
package netscape.application;

public class Graphics {
    java.awt.Graphics awt;

    Graphics(java.awt.Graphics awt) {
        this.awt = awt;
    }

    public Graphics(Bitmap bitmap) {
        this(bitmap.image.getGraphics());
    }

    public void setColor(Color color) {
        awt.setColor(color);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        awt.drawLine(x1, y1, x2, y2);
    }

    public void drawBitmapAt(Bitmap bitmap, int x, int y) {
        awt.drawImage(bitmap.image, x, y, null);
    }
}
