package net.galtavan.sonic.mathkids.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Label that can automatically adjust its font size to fit within bounds.
 */
public class AutoFitLabel extends Label {
	public AutoFitLabel(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	@Override
	public void setText(CharSequence text) {
		// Unchanged text skips the refit. A null text throws here.
		if (!getText().toString().equals(text.toString())) {
			super.setText(text);
			fitToBounds();
		}
	}

	/**
	 * Works in steps of 0.01. It shrinks while getPrefWidth() > getWidth() or getPrefHeight() > getHeight(). Otherwise it grows, but
	 * never past 1.25.
	 */
	public void fitToBounds() {
		if (getPrefWidth() > getWidth()) {
			while (getPrefWidth() > getWidth()) {
				setFontScale(getFontScaleX() - 0.01f);
			}
		} else if (getPrefHeight() > getHeight()) {
			while (getPrefHeight() > getHeight()) {
				setFontScale(getFontScaleY() - 0.01f);
			}
		} else {
			while (getFontScaleX() < 1.25f && getPrefWidth() < getWidth() && getPrefHeight() < getHeight()) {
				setFontScale(getFontScaleX() + 0.01f);
			}
		}
	}
}
