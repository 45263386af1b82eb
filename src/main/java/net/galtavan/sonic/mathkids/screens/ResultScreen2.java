/*
 * Shows the current operation's stats: its icon, the stored counts of correct and wrong answers
 * beside big good and bad faces, and a row of five stars lit up to the stored rating. Everything
 * goes into menuGroup from BaseMenuScreen. goBack fades that group and the back button, then
 * returns to whichever game screen ScreenManager.showGame picks for the operation.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.circles.base.BaseMenuScreen;
import net.galtavan.sonic.mathkids.widgets.AnimatedNumberLabel;

/**
 * Result screen showing the counts of correct and wrong answers and the star
 * rating of the current operation.
 */
public class ResultScreen2 extends BaseMenuScreen {

    /*
     * Configuration fields
     */

    private final Image[] stars = new Image[5];

    /*
     * Constructor
     */

    public ResultScreen2(MathKidsGame game) {
        super(game);
    }

    /**
     * The icon is scaled around its center and placed by its center. It starts hidden and
     * transparent, then fades in over 0.15 seconds. Callers add it to menuGroup afterwards.
     */
    private void placeResultIcon(Image icon, float scale, float x, float y) {
        icon.setOrigin(Align.center);
        icon.setScale(scale);
        icon.setPosition(x, y, Align.center);
        icon.setVisible(false);
        icon.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
    }

    /**
     * BaseMenuScreen adds backButton to uiStage, not to menuGroup, so the loop does not reach it.
     * It gets its own fade, which also carries the screen switch.
     */
    @Override
    public void goBack() {
        // play sound
        game.sounds.playClick();
        // move elements out
        for (Actor actor : menuGroup.getChildren()) {
            actor.addAction(Actions.fadeOut(0.15f));
        }
        // reset and return to the game screen
        backButton.addAction(Actions.sequence(
                Actions.fadeOut(0.15f),
                Actions.run(() -> {
                    // This runs only at the end of backButton's own sequence, after the same 0.15
                    // step. playReturnSound is called before showGame.
                    game.sounds.playReturnSound();
                    game.screenManager.showGame();
                })));
    }

    /*
     * Overrides
     */

    @Override
    public void show() {
        // super.show() creates uiStage and menuGroup, so it must run before anything here is added to
        // menuGroup.
        super.show();

        // stat icon
        Image statIcon = new Image(game.atlases.getAtlas().getDrawable(appendOperationSuffix("stat")));
        placeResultIcon(statIcon, 0.75f, 540, 1690);
        menuGroup.addActor(statIcon);

        // correct icon
        Image goodIcon = new Image(game.atlases.getAtlas().getDrawable("face_good_big"));
        placeResultIcon(goodIcon, 0.9f, 275, 1250);
        menuGroup.addActor(goodIcon);

        // label
        AnimatedNumberLabel goodLabel = new AnimatedNumberLabel("0", game.skins.getBlue267Style());
        // The box spans x 540 to 1060, to the right of the faces centered at x 275.
        goodLabel.setBounds(540, 1100, 520, 300);
        goodLabel.setAlignment(Align.center);
        // The counts come from settings for game.operation: true gives correct answers and false
        // gives wrong ones.
        goodLabel.setNumber(game.settings.getModeCount(game.operation, true));
        goodLabel.setVisible(false);
        goodLabel.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
        menuGroup.addActor(goodLabel);

        // error icon
        Image badIcon = new Image(game.atlases.getAtlas().getDrawable("face_bad_big"));
        placeResultIcon(badIcon, 0.9f, 275, 850);
        menuGroup.addActor(badIcon);

        // label
        AnimatedNumberLabel badLabel = new AnimatedNumberLabel("0", game.skins.getBlue267Style());
        badLabel.setBounds(540, 700, 520, 300);
        badLabel.setAlignment(Align.center);
        badLabel.setNumber(game.settings.getModeCount(game.operation, false));
        badLabel.setVisible(false);
        badLabel.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
        menuGroup.addActor(badLabel);

        // stars
        for (int i = 0; i < 5; i++) {
            // Star i is lit when its 1-based number is within getStars. With 3 stars, indices 0 to
            // 2 are on and 3 and 4 are off.
            boolean isDark = (i + 1) > game.settings.getStars(game.operation);
            stars[i] = new Image(game.atlases.getAtlas().getDrawable(isDark ? "big_star_off" : "big_star_on"));
            stars[i].setOrigin(Align.center);
            // Scale 0 hides the star until its delayed growth action runs.
            stars[i].setScale(0);
            // Centers fall at x 130, 330, 530, 730 and 930, all at y 425.
            stars[i].setPosition(130 + (i * 200), 425, Align.center);
            // Each star waits 0.2 seconds per index, so the last one starts at 0.8 seconds. Its
            // sound and its 0.2-second growth start together, and the sound is told whether the
            // star is lit.
            stars[i].addAction(Actions.sequence(
                    Actions.delay(0.2f * i),
                    Actions.parallel(
                            Actions.run(() -> game.sounds.playStarSound(!isDark)),
                            Actions.scaleTo(1, 1, 0.2f))));
            menuGroup.addActor(stars[i]);
        }
    }

}
