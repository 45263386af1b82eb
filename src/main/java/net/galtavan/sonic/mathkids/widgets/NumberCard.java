/*
 * A 350 by 330 group pairing a background image with an AnimatedNumberLabel, both of which
 * applyStyle swaps at once. setAnswer sends the three comparison symbols to the label's flip
 * animation and any other text through Integer.parseInt to its counting animation.
 */
package net.galtavan.sonic.mathkids.widgets;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import net.galtavan.sonic.mathkids.model.StyledImage;

/**
 * Card that shows a number or a symbol.
 */
public class NumberCard extends Group {
	/**
	 * Neither position nor correct is changed by this class after construction; only outside callers
	 * update them.
	 */
	public Vector2 position;
	private final Image background;
	private final AnimatedNumberLabel valueLabel;
	private boolean correct = false;

	public NumberCard(StyledImage styled, float x, float y) {
		// Starts at the constructor's coordinates.
		position = new Vector2(x, y);

		background = new Image(styled.getImage());
		addActor(background);

		// The label sits 75 from the left and 90 from the bottom of the card, 200 by 150, in card
		// coordinates.
		valueLabel = new AnimatedNumberLabel("255", styled.getStyle());
		valueLabel.setBounds(75, 90, 200, 150);
		valueLabel.setAlignment(Align.center);
		addActor(valueLabel);

		setPosition(x, y);
		setSize(350, 330);
		setOrigin(Align.center);
	}

	public void applyStyle(StyledImage style) {
		valueLabel.setStyle(style.getStyle());
		background.setDrawable(style.getImage());
	}

	public boolean isCorrect() {
		return correct;
	}

	public void setCorrect(boolean correct) {
		this.correct = correct;
	}
	
	public void setAnswer(String answer) {
		if (answer.equals(">") || answer.equals("<") || answer.equals("=")) {
			valueLabel.setSymbol(answer);
		} else {
			// Text such as "7" counts up to 7; text that is not a decimal int makes parseInt throw
			// NumberFormatException.
			valueLabel.setNumber(Integer.parseInt(answer));
		}
	}
}
