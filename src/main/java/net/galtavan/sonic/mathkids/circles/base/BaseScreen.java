package net.galtavan.sonic.mathkids.circles.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.model.InputAdapter;

/**
 * Base class for the game's screens, holding a fixed-size stage and a
 * screen-sized stage.
 */
public abstract class BaseScreen extends com.badlogic.gdx.InputAdapter implements Screen {

    /*
     * Configuration fields
     */

    protected Stage uiStage;
    protected Stage hudStage;
    /**
     * Set only at the end of show(). dispose() checks it so that the stages of a screen that was never
     * shown are not touched.
     */
    private boolean initialized = false;
    protected MathKidsGame game;

    protected Image background;

    /*
     * Constructor
     */

    public BaseScreen(MathKidsGame game) {
        this.game = game;
    }

    @Override
    public void hide() {
    }

    /**
     * Adds the idle pulse and the fade-in to a button.
     */
    protected void addIdlePulse(ImageButton button) {
        // center pivot
        button.setOrigin(Align.center);
        button.setTransform(true);
        // idle animation
        button.addAction(Actions.forever(
                Actions.sequence(Actions.scaleTo(
                        MathUtils.random(0.96f, 0.98f),
                        MathUtils.random(1.05f, 1.025f),
                        MathUtils.random(0.5f, 0.75f)),
                        Actions.scaleTo(
                                MathUtils.random(1.05f, 1.025f),
                                MathUtils.random(0.96f, 0.98f),
                                MathUtils.random(0.5f, 0.75f)))));
        button.setVisible(false);
        // animate appearance
        button.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
    }

    /**
     * Whether the screen has been shown and its stages exist.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Offsets the button's content and adds the idle pulse.
     */
    protected void addPulseButton(ImageButton button) {
        // Both offsets are set before the pulse is added, so the pulse runs on a button that
        // already has them.
        button.getStyle().pressedOffsetX = 5;
        button.getStyle().pressedOffsetY = -5;
        addIdlePulse(button);
    }

    /**
     * dispose the stages
     */
    public void dispose() {
        // Without this guard, disposing a screen that was never shown would call dispose() on null
        // stages.
        if (this.initialized) {
            this.uiStage.dispose();
            this.hudStage.dispose();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * handle resize
     */
    @Override
    public void resize(int width, int height) {
        // update both viewports
        this.hudStage.getViewport().update(width, height, true);
        // This is not guarded by initialized, so show() must have created both stages before the
        // first call.
        this.uiStage.getViewport().update(width, height, true);
    }

    /**
     * uiStage uses a fixed 1080x1920 space. Every screen lays out in it, so x 540 is the
     * horizontal centre.
     */
    @Override
    public void show() {
        // dispose the stages of an earlier show
        if (this.initialized) {
            this.uiStage.dispose();
            this.hudStage.dispose();
        }
        // fixed-size stage
        this.uiStage = new Stage(new FitViewport(1080, 1920));
        // screen-sized stage
        this.hudStage = new Stage(
                new StretchViewport(Gdx.graphics.getWidth(),
                        Gdx.graphics.getHeight()));
        // set input
        InputAdapter adapter = new InputAdapter();
        // BACK is one of the two keys that keyDown() in the menu and game screens treats as back.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, adapter,
                this.uiStage, this.hudStage));
        // catch the back key
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // mark as initialized
        this.initialized = true;
    }

    /**
     * Order matters here. hudStage is fully handled before uiStage in each frame.
     */
    @Override
    public void render(float delta) {
        // clear screen
        Color color = Color.BLACK;
        Gdx.gl.glClearColor(color.r, color.g, color.b, 1);
        // color buffer bit
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // update HUD
        this.hudStage.act();
        this.hudStage.getViewport().apply();
        this.hudStage.draw();
        // update local stage
        this.uiStage.act();
        this.uiStage.getViewport().apply();
        this.uiStage.draw();
    }

}
