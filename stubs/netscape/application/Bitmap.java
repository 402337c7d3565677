// Stand-in for the UI library's Bitmap (the library itself can't be had): an off-screen picture.
package netscape.application;

import java.awt.image.BufferedImage;

public class Bitmap extends Image {
    BufferedImage image;

    public Bitmap(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    }

    int width() {
        return image.getWidth();
    }

    int height() {
        return image.getHeight();
    }

    void drawAt(Graphics g, int x, int y) {
        g.drawBitmapAt(this, x, y);
    }
}
