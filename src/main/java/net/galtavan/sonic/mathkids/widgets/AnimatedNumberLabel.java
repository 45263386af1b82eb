/*
 * Drives the label's text from act in one of two modes chosen by showingNumber: a count rising
 * toward a target number, or a run of random symbols that ends on the chosen one. setNumber and
 * setSymbol prime the shared fields flipsLeft and frameTicks, which the two modes use differently.
 */
package net.galtavan.sonic.mathkids.widgets;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Label that counts up to a number, or flips through the symbols >, = and <
 * before settling on the given one.
 */
public class AnimatedNumberLabel extends AutoFitLabel {
	private final String[] symbols = new String[] { ">", "=", "<" };
	private String symbol;
	private float flipsLeft;
	private float frameTicks;
	private float number;
	private boolean showingNumber;

	public AnimatedNumberLabel(CharSequence text, LabelStyle style) {
		super(text, style);
	}
	
	/**
	 * The step grows with the value, so a larger target advances more per frame.
	 */
	private float stepSizeFor(long value) {
		if (value < 5) return 5;
		else if (value < 10) return 10;
		else if (value < 25) return 15;
		else if (value < 50) return 20;
		else if (value < 100) return 30;
		else return 40;
	}

	public void setNumber(long number) {
		this.number = number;
		this.flipsLeft = 0;
		// setNumber(12) picks step 15, so the count rises by 0.8 per frame and reaches 12 after
		// about 15 frames.
		this.frameTicks = number / stepSizeFor(number);
		setText(String.valueOf(number));
		showingNumber = true;
	}
	
	public void setSymbol(String symbol) {
		this.symbol = symbol;
		// The symbol mode waits 5 to 10 frames between flips and flips 3 to 6 times before showing
		// the chosen symbol.
		frameTicks = MathUtils.random(5, 10);
		flipsLeft = MathUtils.random(3, 6);
		setText(symbols[MathUtils.random(0, 2)]);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (showingNumber) {
			setText(String.valueOf((int)flipsLeft));
			// Clamps to number once the next step would pass it; comparing absolute values lets a
			// negative target count down the same way.
			flipsLeft = (Math.abs(flipsLeft + frameTicks) > Math.abs(number)) ? number : flipsLeft + frameTicks;
		} else if (frameTicks > 0) {
			frameTicks--;
		} else {
			String nextText = symbol;
			if (flipsLeft > 0) {
				frameTicks = MathUtils.random(5, 10);
				flipsLeft--;
				nextText = symbols[MathUtils.random(0, 2)];
			}

			// Writing the final symbol every frame is cheap, because AutoFitLabel.setText ignores
			// unchanged text.
			setText(nextText);
		}
	}
}
