package net.galtavan.sonic.mathkids.widgets;

import c.a.a.y.a.e;
import net.galtavan.sonic.mathkids.model.StyledImage;

/**
 * Tile with a background image and a text label, scaled down while its
 * listener is active.
 */
public class DropSlot extends e {
	/**
	 * Registered through k in the constructor. Its r() result drives the hover scaling in i.
	 */
	private c.a.a.y.a.l.c_2 dragSource = new c.a.a.y.a.l.c_2();
	private final c.a.a.y.a.k.e answerBackground;
	private final AutoFitLabel answerLabel;
	private boolean hovering = false;

	public DropSlot(StyledImage styled, float x, float y) {
		c.a.a.y.a.l.e image = styled.getImage();
		answerBackground = new c.a.a.y.a.k.e(image);
		p0(answerBackground);

		answerLabel = new AutoFitLabel("25", styled.getStyle());
		answerLabel.W(65, 65, 125, 125);
		answerLabel.w0(1);
		p0(answerLabel);

		d0(x, y);
		i0(263, 248);
		b0(1);

		k(dragSource);
	}

	public void setAnswerText(String text) {
		answerLabel.B0(text);
	}

	@Override
	public void i(float delta) {
		super.i(delta);

		// hovering remembers the last applied state, so g0 runs once per change of dragSource.r(),
		// not on every frame.
		if (!hovering && dragSource.r()) {
			hovering = true;
			g0(0.92f);
		} else if (!dragSource.r() && hovering) {
			g0(1);
			hovering = false;
		}
	}
}
