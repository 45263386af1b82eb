package net.galtavan.sonic.mathkids.widgets;

import c.a.a.y.a.e;
import com.badlogic.gdx.math.l;
import net.galtavan.sonic.mathkids.model.StyledImage;

/**
 * Card that shows a number or a symbol.
 */
public class NumberCard extends e {
	/**
	 * Neither position nor done is changed by this class after construction; only outside callers
	 * update them.
	 */
	public l position;
	private final c.a.a.y.a.k.e background;
	private final AnimatedNumberLabel valueLabel;
	private boolean done = false;

	public NumberCard(StyledImage styled, float x, float y) {
		position = new l(x, y);

		background = new c.a.a.y.a.k.e(styled.getImage());
		p0(background);

		valueLabel = new AnimatedNumberLabel("255", styled.getStyle());
		valueLabel.W(75, 90, 200, 150);
		valueLabel.w0(1);
		p0(valueLabel);

		d0(x, y);
		i0(350, 330);
		b0(1);
	}

	public void applyStyle(StyledImage style) {
		valueLabel.A0(style.getStyle());
		background.t0(style.getImage());
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}
	
	/**
	 * Only ">", "<" and "=" start the symbol animation. Any other text must parse as an int, or
	 * Integer.parseInt throws. A null answer throws at equals.
	 */
	public void setAnswer(String answer) {
		if (answer.equals(">") || answer.equals("<") || answer.equals("=")) {
			valueLabel.setSymbol(answer);
		} else {
			valueLabel.setNumber(Integer.parseInt(answer));
		}
	}
}
