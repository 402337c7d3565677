// Stand-in for the UI library's Button (the library itself can't be had): a Swing button that
// this class paints itself, so that a subclass's drawViewInterior shows on screen.
package netscape.application;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Type 0 is a push button, 1 a toggle and 2 a radio button. A click flips a toggle, turns a radio
 * button on and the other radio buttons of its superview off, then sends the command to the
 * target.
 */
public class Button extends View {
    String title = "";
    String command;
    Target target;
    boolean state, transparent;
    int type;
    Image image, altImage;
    Color loweredColor = Color.lightGray;
    Color titleColor = Color.black;

    public Button(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public static Button createPushButton(int x, int y, int width, int height) {
        return new Button(x, y, width, height);
    }

    public static Button createCheckButton(int x, int y, int width, int height) {
        return createMarkedButton(x, y, width, height, 1, false);
    }

    public static Button createRadioButton(int x, int y, int width, int height) {
        return createMarkedButton(x, y, width, height, 2, true);
    }

    static Button createMarkedButton(int x, int y, int width, int height, int type, boolean round) {
        Button button = new Button(x, y, width, height);
        button.setType(type);
        button.setImage(new CheckButtonImage(false, round));
        button.setAltImage(new CheckButtonImage(true, round));
        button.setTransparent(true);
        return button;
    }

    JComponent createComponent() {
        JButton button = new JButton() {
            protected void paintComponent(java.awt.Graphics g) {
                drawView(new Graphics(g));
            }

            protected void paintBorder(java.awt.Graphics g) {
            }
        };
        button.setContentAreaFilled(false);
        button.setFocusPainted(false);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                click();
            }
        });
        return button;
    }

    void click() {
        if (type == 1) {
            setState(!state);
        } else if (type == 2) {
            for (int i = 0; superview != null && i < superview.subviews.size(); i++) {
                Object sibling = superview.subviews.elementAt(i);
                if (sibling != this && sibling instanceof Button && ((Button)sibling).type == 2)
                    ((Button)sibling).setState(false);
            }
            setState(true);
        }
        if (target != null) target.performCommand(command, this);
    }

    /** Draws the bezel unless transparent, then the interior. */
    void drawView(Graphics g) {
        boolean down = ((JButton)component).getModel().isPressed() || (type != 0 && state);
        if (!transparent) {
            g.awt.setColor(down ? loweredColor : Color.lightGray);
            g.awt.fillRect(0, 0, width(), height());
            g.awt.setColor(Color.lightGray);
            g.awt.draw3DRect(0, 0, width() - 1, height() - 1, !down);
        }
        drawViewInterior(g, title, state && altImage != null ? altImage : image,
                         new Rect(2, 2, width() - 4, height() - 4));
    }

    /** Draws the image at the left, then the title: centred when there is no image. */
    public void drawViewInterior(Graphics g, String title, Image image, Rect rect) {
        int x = rect.x;
        if (image != null) {
            image.drawAt(g, x, rect.y + (rect.height - image.height()) / 2);
            x += image.width() + 4;
        }
        g.setColor(titleColor);
        drawViewTitleInRect(g, title, font(), new Rect(x, rect.y, rect.x + rect.width - x, rect.height),
                            image == null ? 1 : 0);
    }

    /** Draws the title in the current colour; justification 0 left, 1 centre, 2 right. */
    public void drawViewTitleInRect(Graphics g, String title, Font font, Rect rect, int justification) {
        g.awt.setFont(font);
        FontMetrics metrics = g.awt.getFontMetrics();
        int x = rect.x + (rect.width - metrics.stringWidth(title)) * justification / 2;
        g.awt.drawString(title, x, rect.y + (rect.height + metrics.getAscent() - metrics.getDescent()) / 2);
    }

    /** Fits the button to its title and image. */
    public void sizeToMinSize() {
        FontMetrics metrics = component.getFontMetrics(font());
        int imageWidth = image == null ? 12 : image.width() + 8;
        setBounds(new Rect(x(), y(), metrics.stringWidth(title) + imageWidth, metrics.getHeight() + 4));
    }

    public void setTitle(String title) {
        this.title = title;
        ((JButton)component).setText(title);
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String command() {
        return command;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public boolean state() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
        setDirty(true);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImage(Image image) {
        this.image = image;
        setDirty(true);
    }

    /** The image shown while the state is on. */
    public void setAltImage(Image image) {
        altImage = image;
        setDirty(true);
    }

    /** Images always stand left of the title here, whatever the position asked for. */
    public void setImagePosition(int position) {
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
        setDirty(true);
    }

    /** The fill of a pushed or switched-on button. */
    public void setLoweredColor(Color color) {
        loweredColor = color;
    }

    public void setTitleColor(Color color) {
        titleColor = color;
    }

    public Color titleColor() {
        return titleColor;
    }

    public Font font() {
        return component.getFont();
    }
}
