/*
 * Image that can be taken out of play: disableTouch turns off its touch input, hides it and
 * centres its origin so any later scaling pivots on its middle.
 */
package net.galtavan.sonic.mathkids.widgets;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Image whose touch input can be switched off.
 */
public class LockedDragSource extends Image {
	public LockedDragSource(Drawable image) {
		super(image);
	}

	public void disableTouch() {
		super.setTouchable(Touchable.disabled);
		super.setVisible(false);
		super.setOrigin(Align.center);
	}
}
