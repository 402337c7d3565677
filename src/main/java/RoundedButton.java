/*
 * Draws a button over a cached grey gradient bitmap and picks the title colour from the button
 * state on every redraw. The bitmap is built on the first draw at the interior size and dropped
 * when the bounds change size, so the next draw rebuilds it.
 */
import netscape.application.Bitmap;
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.Graphics;
import netscape.application.Image;
import netscape.application.Rect;
import netscape.application.View;

public class RoundedButton extends Button {
	Bitmap bitmap;
	Color title_color_off = Color.cyan;
	Color title_color_on  = Color.green;

	public RoundedButton(int x, int y, int w, int h) {
		super(x, y, w, h);
	}

	// Fills the background with a vertical grey gradient, light at the top
	private void createBitmap(int w, int h) {
		int i;
		// Brightness falls by 0.5 in total across the h+1 lines: for a height of 20, hstep is
		// 0.5/21, so the rows run from 0.7 down to about 0.22.
		w++; h++;
		bitmap = new Bitmap(w, h);
		Graphics g = new Graphics(bitmap);
		float b = 0.7f;
		float hstep = 0.5f/h;
		for (i=0; i<h; i++) {
			g.setColor(Color.colorForHSB(0, 0, b));
			g.drawLine(0,i,w,i);
			b -= hstep;
		}
	}

	public void drawViewInterior(Graphics g, String title, Image i, Rect r)
	{
		if (bitmap==null)
			createBitmap(r.width, r.height);
		g.drawBitmapAt(bitmap, r.x, r.y);
		// The title colour is reset from the two colour fields on each draw, so a change made
		// through the setters appears at the next redraw.
		if (state()) {
			setTitleColor(title_color_on);
			g.setColor(titleColor());
		}
		else {
			setTitleColor(title_color_off);
			g.setColor(titleColor());
		}
		drawViewTitleInRect(g, title, font(), r, 1);
	}

	public void setBounds(Rect r) {
		// The old size is compared before super.setBounds applies the new one, so a plain move
		// keeps the cached bitmap.
		if (r.width!=width() || r.height!=height())
			bitmap = null;
		super.setBounds(r);
	}

	public void setTitleColorOff(Color c) {
		title_color_off = c;
	}

	public void setTitleColorOn(Color c) {
		title_color_on = c;
	}

}
