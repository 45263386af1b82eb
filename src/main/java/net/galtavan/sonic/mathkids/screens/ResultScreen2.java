package net.galtavan.sonic.mathkids.screens;

import c.a.a.y.a.b_2;
import c.a.a.y.a.j.a_2;
import c.a.a.y.a.k.e;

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

    private final e[] stars = new e[5];

    /*
     * Constructor
     */

    public ResultScreen2(MathKidsGame game) {
        super(game);
    }

    /**
     * Shared setup for the three icons so they get the same placement steps and the same
     * appearance sequence as the two labels below, keeping all five in step.
     */
    private void placeResultIcon(e icon, float scale, float x, float y) {
        icon.b0(1);
        icon.g0(scale);
        icon.e0(x, y, 1);
        icon.l0(false);
        icon.j(a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
    }

    @Override
    public void goBack() {
        // play sound
        game.sounds.playClick();
        // move elements out
        for (b_2 actor : menuGroup.z0()) {
            // Every child of menuGroup gets the same 0.15 action, including the sound buttons and
            // the stars; the back button is on uiStage, so it is not in this loop.
            actor.j(a_2.g(0.15f));
        }
        // reset and return to the game screen
        backButton.j(a_2.q(
                a_2.g(0.15f),
                a_2.m(() -> {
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
    public void o() {
        // super.o() creates uiStage and menuGroup, so it must run before anything here is added to
        // menuGroup.
        super.o();

        // stat icon
        e statButton = new e(game.atlases.getAtlas().w(appendOperationSuffix("stat")));
        placeResultIcon(statButton, 0.75f, 540, 1690);
        menuGroup.p0(statButton);

        // correct icon
        e goodButton = new e(game.atlases.getAtlas().w("face_good_big"));
        placeResultIcon(goodButton, 0.9f, 275, 1250);
        menuGroup.p0(goodButton);

        // label
        AnimatedNumberLabel goodLabel = new AnimatedNumberLabel("0", game.skins.getBlue267Style());
        goodLabel.W(540, 1100, 520, 300);
        goodLabel.w0(1);
        // The same getter serves both labels: true gives the correct count here, false gives the
        // wrong count below.
        goodLabel.setNumber(game.settings.getModeCorrect(game.operation, true));
        goodLabel.l0(false);
        goodLabel.j(a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
        menuGroup.p0(goodLabel);

        // error icon
        e badButton = new e(game.atlases.getAtlas().w("face_bad_big"));
        placeResultIcon(badButton, 0.9f, 275, 850);
        menuGroup.p0(badButton);

        // label
        AnimatedNumberLabel badLabel = new AnimatedNumberLabel("0", game.skins.getBlue267Style());
        badLabel.W(540, 700, 520, 300);
        badLabel.w0(1);
        badLabel.setNumber(game.settings.getModeCorrect(game.operation, false));
        badLabel.l0(false);
        badLabel.j(a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
        menuGroup.p0(badLabel);

        // stars
        for (int i = 0; i < 5; i++) {
            // Star i (0-based) is lit when i + 1 <= stars. For example, 3 stars lights i = 0..2
            // and leaves i = 3 and 4 dark. A value of 0 or less leaves all five dark, and 5 or
            // more lights all five.
            boolean isDark = (i + 1) > game.settings.getStars(game.operation);
            stars[i] = new e(game.atlases.getAtlas().w(isDark ? "big_star_off" : "big_star_on"));
            stars[i].b0(1);
            stars[i].g0(0);
            // x = 130 + 200i gives 130, 330, 530, 730 and 930, all at y 425.
            stars[i].e0(130 + (i * 200), 425, 1);
            // The delay of 0.2 * i staggers the stars at 0, 0.2, 0.4, 0.6 and 0.8. playStar is
            // told whether this star is lit.
            stars[i].j(a_2.q(
                    a_2.e(0.2f * i),
                    a_2.l(
                            a_2.m(() -> game.sounds.playStarSound(!isDark)),
                            a_2.o(1, 1, 0.2f))));
            menuGroup.p0(stars[i]);
        }
    }

}
