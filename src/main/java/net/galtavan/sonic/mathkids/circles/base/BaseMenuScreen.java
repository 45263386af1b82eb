package net.galtavan.sonic.mathkids.circles.base;

import c.a.a.y.a.j.a_2;

import com.badlogic.gdx.math.f;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.ads.BackListener;
import net.galtavan.sonic.mathkids.widgets.UpDownButton;

/**
 * Base class for menu screens with a back button and the sound toggle buttons.
 */
public abstract class BaseMenuScreen extends CircleBaseScreen implements BackListener {

    /*
     * Configuration fields
     */

    protected UpDownButton backButton;
    /**
     * soundOffButton and soundOnButton sit at the same spot (900, 1740). Only the one matching
     * isSoundEnabled gets the appearance sequence, and toggleSound flips both.
     */
    protected UpDownButton soundOffButton;
    protected UpDownButton soundOnButton;
    protected c.a.a.y.a.e menuGroup;

    /*
     * Constructor
     */

    public BaseMenuScreen(MathKidsGame game) {
        super(game);
    }

    /*
     * Callback
     */

    private void toggleSound() {
        // enabled state toggle
        game.settings.setSoundEnabled(!game.settings.isSoundEnabled());
        // play click
        game.sounds.playClick();
        // set enabled state button
        soundOnButton.l0(game.settings.isSoundEnabled());
        // set disabled button
        soundOffButton.l0(!game.settings.isSoundEnabled());
    }

    /**
     * Keycodes 4 and 111 call goBack. Every key returns true, whether or not it led to goBack.
     */
    @Override
    public boolean H(int keycode) {
        // back key or escape
        if (keycode == 4 || keycode == 111) {
            goBack();
        }
        // marks key as handled
        return true;
    }

    /*
     * Overrides
     */

    @Override
    public void o() {
        // super.o() creates uiStage, which the back button and menuGroup are added to.
        super.o();

        // menu group
        menuGroup = new c.a.a.y.a.e();

        /*
         * Buttons
         */

        // back button
        backButton = new UpDownButton(game.atlases.getAtlas(),
                "back_" + game.settings.getLanguage2());
        // The back button goes straight onto uiStage, not into menuGroup. Subclasses that act on
        // every menuGroup child therefore have to handle it separately.
        backButton.d0(45, 1740);
        addIdlePulse(backButton);
        backButton.k(new c.a.a.y.a.l.c_2() {
            @Override
            public void l(c.a.a.y.a.f event, float x, float y) {
                goBack();

            }
        });
        uiStage.V(backButton);

        // sound off button
        soundOffButton = new UpDownButton(game.atlases.getAtlas(),
                "menu_sound_off_" + game.settings.getLanguage2());
        soundOffButton.d0(900, 1740);
        soundOffButton.b0(1);
        soundOffButton.G0(true);
        // This repeats the pulse from addIdlePulse but leaves out its appearance sequence, because
        // here appearance depends on the sound setting.
        soundOffButton
                .j(a_2.h(a_2.q(a_2.o(
                        f.g(0.96f, 0.98f),
                        f.g(1.05f, 1.025f),
                        f.g(0.5f, 0.75f)),
                        a_2.o(
                                f.g(1.05f, 1.025f),
                                f.g(0.96f, 0.98f),
                                f.g(0.5f, 0.75f)))));
        soundOffButton.l0(false);
        // Only the button that matches the current setting gets the appearance sequence. The other
        // one keeps the state set by l0(false).
        if (!game.settings.isSoundEnabled()) {
            // animate appearance
            soundOffButton
                    .j(a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
        }
        soundOffButton.k(new c.a.a.y.a.l.c_2() {
            @Override
            public void l(c.a.a.y.a.f event, float x, float y) {
                toggleSound();
            }
        });
        menuGroup.p0(soundOffButton);

        // sound on button
        soundOnButton = new UpDownButton(game.atlases.getAtlas(),
                "menu_sound_on_" + game.settings.getLanguage2());
        soundOnButton.d0(900, 1740);
        soundOnButton.b0(1);
        soundOnButton.G0(true);
        soundOnButton
                .j(a_2.h(a_2.q(a_2.o(
                        f.g(0.96f, 0.98f),
                        f.g(1.05f, 1.025f),
                        f.g(0.5f, 0.75f)),
                        a_2.o(
                                f.g(1.05f, 1.025f),
                                f.g(0.96f, 0.98f),
                                f.g(0.5f, 0.75f)))));
        soundOnButton.l0(false);
        if (game.settings.isSoundEnabled()) {
            // animate appearance
            soundOnButton.j(a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
        }
        soundOnButton.k(new c.a.a.y.a.l.c_2() {
            @Override
            public void l(c.a.a.y.a.f event, float x, float y) {
                toggleSound();
            }
        });
        menuGroup.p0(soundOnButton);

        // add the group to the stage
        uiStage.V(menuGroup);

    }

}
