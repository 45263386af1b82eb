package net.galtavan.sonic.mathkids.circles.base;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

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
    protected Group menuGroup;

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
        soundOnButton.setVisible(game.settings.isSoundEnabled());
        // set disabled button
        soundOffButton.setVisible(!game.settings.isSoundEnabled());
    }

    /**
     * BACK and ESCAPE call goBack. Every key returns true, whether or not it led to goBack.
     */
    @Override
    public boolean keyDown(int keycode) {
        // back key or escape
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            goBack();
        }
        // marks key as handled
        return true;
    }

    /*
     * Overrides
     */

    @Override
    public void show() {
        // super.show() creates uiStage, which the back button and menuGroup are added to.
        super.show();

        // menu group
        menuGroup = new Group();

        /*
         * Buttons
         */

        // back button
        backButton = new UpDownButton(game.atlases.getAtlas(),
                "back_" + game.settings.getLanguage());
        // The back button goes straight onto uiStage, not into menuGroup. Subclasses that act on
        // every menuGroup child therefore have to handle it separately.
        backButton.setPosition(45, 1740);
        addIdlePulse(backButton);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goBack();

            }
        });
        uiStage.addActor(backButton);

        // sound off button
        soundOffButton = new UpDownButton(game.atlases.getAtlas(),
                "menu_sound_off_" + game.settings.getLanguage());
        soundOffButton.setPosition(900, 1740);
        soundOffButton.setOrigin(Align.center);
        soundOffButton.setTransform(true);
        // This repeats the pulse from addIdlePulse but leaves out its appearance sequence, because
        // here appearance depends on the sound setting.
        soundOffButton
                .addAction(Actions.forever(Actions.sequence(Actions.scaleTo(
                        MathUtils.random(0.96f, 0.98f),
                        MathUtils.random(1.05f, 1.025f),
                        MathUtils.random(0.5f, 0.75f)),
                        Actions.scaleTo(
                                MathUtils.random(1.05f, 1.025f),
                                MathUtils.random(0.96f, 0.98f),
                                MathUtils.random(0.5f, 0.75f)))));
        soundOffButton.setVisible(false);
        // Only the button that matches the current setting gets the appearance sequence. The other
        // one keeps the state set by setVisible(false).
        if (!game.settings.isSoundEnabled()) {
            // animate appearance
            soundOffButton
                    .addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
        }
        soundOffButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                toggleSound();
            }
        });
        menuGroup.addActor(soundOffButton);

        // sound on button
        soundOnButton = new UpDownButton(game.atlases.getAtlas(),
                "menu_sound_on_" + game.settings.getLanguage());
        soundOnButton.setPosition(900, 1740);
        soundOnButton.setOrigin(Align.center);
        soundOnButton.setTransform(true);
        soundOnButton
                .addAction(Actions.forever(Actions.sequence(Actions.scaleTo(
                        MathUtils.random(0.96f, 0.98f),
                        MathUtils.random(1.05f, 1.025f),
                        MathUtils.random(0.5f, 0.75f)),
                        Actions.scaleTo(
                                MathUtils.random(1.05f, 1.025f),
                                MathUtils.random(0.96f, 0.98f),
                                MathUtils.random(0.5f, 0.75f)))));
        soundOnButton.setVisible(false);
        if (game.settings.isSoundEnabled()) {
            // animate appearance
            soundOnButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
        }
        soundOnButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                toggleSound();
            }
        });
        menuGroup.addActor(soundOnButton);

        // add the group to the stage
        uiStage.addActor(menuGroup);

    }

}
