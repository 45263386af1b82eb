package net.galtavan.sonic.mathkids.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import net.galtavan.sonic.mathkids.model.StyledImage;

/**
 * Tile with a background image and a text label, scaled down while its
 * listener is active.
 */
public class DropSlot extends Group {
	/**
	 * Registered through addListener in the constructor. Its isPressed() result drives the press
	 * scaling in act.
	 */
	private ClickListener clickListener = new ClickListener();
	private final Image answerBackground;
	private final AutoFitLabel answerLabel;
	private boolean pressed = false;

	public DropSlot(StyledImage styled, float x, float y) {
		answerBackground = new Image(styled.getImage());
		addActor(answerBackground);

		answerLabel = new AutoFitLabel("25", styled.getStyle());
		answerLabel.setBounds(65, 65, 125, 125);
		answerLabel.setAlignment(Align.center);
		addActor(answerLabel);

		setPosition(x, y);
		setSize(263, 248);
		setOrigin(Align.center);

		addListener(clickListener);
	}

	public void setAnswerText(String text) {
		answerLabel.setText(text);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// pressed remembers the last applied state, so setScale runs once per change of
		// clickListener.isPressed(), not on every frame.
		if (!pressed && clickListener.isPressed()) {
			pressed = true;
			setScale(0.92f);
		} else if (!clickListener.isPressed() && pressed) {
			setScale(1);
			pressed = false;
		}
	}
}
