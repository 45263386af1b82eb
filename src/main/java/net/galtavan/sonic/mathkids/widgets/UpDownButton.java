/*
 * ImageButton whose up and down images are the atlas drawables named name plus "_up" and "_down";
 * setImages replaces both on the button's current style.
 */
package net.galtavan.sonic.mathkids.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class UpDownButton extends ImageButton {
	public UpDownButton(Skin atlas, String name) {
		super(
				atlas.getDrawable(name + "_up"),
				atlas.getDrawable(name + "_down"));
	}

	public void setImages(Skin atlas, String name) {
		getStyle().imageUp = atlas.getDrawable(name + "_up");
		getStyle().imageDown = atlas.getDrawable(name + "_down");
	}
}
