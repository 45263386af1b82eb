package net.galtavan.sonic.mathkids.circles.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.IntArray;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.model.StyledImage;

/* Base class for other screens, contains helper methods */
public abstract class CircleBaseScreen extends BaseScreen {
	/* Recently used circle indices, so that colors don't repeat */
	private final IntArray usedCircleIndices = new IntArray(new int[] { 0, 1, 2 });

	public CircleBaseScreen(final MathKidsGame mathKidsGame) {
		super(mathKidsGame);
	}

	/* Creates StyledImage that is filled with random circle icon */
	protected StyledImage createRandomCircle() {
		// Always asks for the full-size image; createCircle(true) gives the "_small" variant.
		return createCircle(false);
	}

	/* Creates StyledImage that is filled with random circle icon */
	protected StyledImage createCircle(final boolean isSmall) {
		/* Randomly get circle icon index that is not used previously */
		int circleIndex;
		do {
			// MathUtils.random(int, int) includes both ends, so this draws one of seven indices, 0
			// to 6, one for each case below. It redraws as long as usedCircleIndices.contains returns
			// true for the drawn index.
			circleIndex = MathUtils.random(0, 6);
		} while (usedCircleIndices.contains(circleIndex));

		/* Keep only the three most recently used indices */
		usedCircleIndices.removeIndex(0);
		usedCircleIndices.add(circleIndex);

		/* Pick the image and style for the chosen circle */
		switch (circleIndex) {
		case 1:
			// With isSmall set the region name gains "_small", e.g. "circle_red" becomes
			// "circle_red_small".
			return new StyledImage(game.atlases.getAtlas().getDrawable("circle_red"
					+ (isSmall ? "_small" : "")), game.skins.getRedStyle());

		case 2:
			return new StyledImage(game.atlases.getAtlas().getDrawable("circle_pink"
					+ (isSmall ? "_small" : "")), game.skins.getPinkStyle());

		case 3:
			return new StyledImage(game.atlases.getAtlas().getDrawable("circle_yellow"
					+ (isSmall ? "_small" : "")), game.skins.getYellowStyle());

		case 4:
			return new StyledImage(game.atlases.getAtlas().getDrawable("circle_cyan"
					+ (isSmall ? "_small" : "")), game.skins.getCyanStyle());

		case 5:
			return new StyledImage(game.atlases.getAtlas().getDrawable("circle_dark-blue"
					+ (isSmall ? "_small" : "")), game.skins.getDarkBlueStyle());

		case 6:
			return new StyledImage(game.atlases.getAtlas().getDrawable("circle_purple"
					+ (isSmall ? "_small" : "")), game.skins.getPurpleStyle());

		case 0:
		// Index 0 and any value outside 1 to 6 give the blue circle.
		default:
			return new StyledImage(game.atlases.getAtlas().getDrawable(
					"circle_blue" + (isSmall ? "_small" : "")),
					game.skins.getBlueStyle());
		}
	}

	/* Appends current operation name and language to specified path */
	protected String appendOperationSuffix(final String path) {
		// A null operation throws NullPointerException, as any Java switch on an enum does.
		// Example: path "stars" with ADDITION in English gives "stars_addition_en".
		switch (game.operation) {
		case ADDITION:
			return path + "_addition_" + game.settings.getLanguage();

		case SUBTRACTION:
			return path + "_subtraction_" + game.settings.getLanguage();

		case MULTIPLICATION:
			return path + "_multiplication_" + game.settings.getLanguage();

		case DIVISION:
			return path + "_division_" + game.settings.getLanguage();

		case COUNTING:
			return path + "_count_" + game.settings.getLanguage();

		default:
			// Every operation not listed above gets "_comparison_", not only comparison.
			return path + "_comparison_" + game.settings.getLanguage();
		}
	}

	@Override
	public void show() {
		super.show();

		/* Show background */
		background = new Image(game.assetLoader.get("bg-" + game.settings.getResolvedColor() + ".png",
				Texture.class));
		background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// Without the fade-in setting, the background is added as created.
		if (game.settings.isRandomColor()) {
			background.setVisible(false);
			background.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true), Actions.fadeIn(0.15f)));
		}
		hudStage.addActor(background);
	}
}
