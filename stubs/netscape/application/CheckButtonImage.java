// Stand-in for the UI library's CheckButtonImage (the library itself can't be had): the box of a
// check button, ticked or not; round for a radio button.
package netscape.application;

public class CheckButtonImage extends Image {
    boolean checked, round;

    public CheckButtonImage(boolean checked) {
        this(checked, false);
    }

    CheckButtonImage(boolean checked, boolean round) {
        this.checked = checked;
        this.round = round;
    }

    int width() {
        return 13;
    }

    int height() {
        return 13;
    }

    void drawAt(Graphics g, int x, int y) {
        java.awt.Graphics a = g.awt;
        a.setColor(Color.white);
        if (round) a.fillOval(x, y, 12, 12); else a.fillRect(x, y, 12, 12);
        a.setColor(Color.darkGray);
        if (round) a.drawOval(x, y, 12, 12); else a.drawRect(x, y, 12, 12);
        if (checked) {
            a.setColor(Color.black);
            if (round) {
                a.fillOval(x + 3, y + 3, 7, 7);
            } else {
                a.drawLine(x + 3, y + 6, x + 5, y + 9);
                a.drawLine(x + 5, y + 9, x + 9, y + 3);
            }
        }
    }
}
