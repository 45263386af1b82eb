package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Quick-and-dirty model that is a pair consisting of an image and a label style.
 */
public class StyledImage {
	/**
	 * Both fields are fixed at construction. NumberCard and DropSlot build their tile and label
	 * from them.
	 */
	private final Drawable image;
	private final LabelStyle style;
	
	public StyledImage(Drawable image, LabelStyle style) {
		this.image = image;
		this.style = style;
	}

	public Drawable getImage() {
		return image;
	}

	public LabelStyle getStyle() {
		return style;
	}
}
