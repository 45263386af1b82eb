package net.galtavan.sonic.mathkids.circles.base;

import c.a.a.i;
import c.a.a.l;
import c.a.a.m;
import c.a.a.r;
import c.a.a.y.a.h;
import c.a.a.y.a.j.a_2;

import com.badlogic.gdx.math.f;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.model.InputAdapter;

/**
 * Base class for the game's screens, holding a fixed-size stage and a
 * screen-sized stage.
 */
public abstract class BaseScreen extends l implements r {

    /*
     * Configuration fields
     */

    protected h uiStage;
    protected h hudStage;
    /**
     * Set only at the end of o(). a() checks it so that the stages of a screen that was never
     * shown are not touched.
     */
    private boolean initialized = false;
    protected MathKidsGame game;

    protected c.a.a.y.a.k.e background;

    /*
     * Constructor
     */

    public BaseScreen(MathKidsGame game) {
        this.game = game;
    }

    @Override
    public void P() {
    }

    /**
     * Adds the idle pulse and the fade-in to a group.
     */
    protected void addIdlePulse(c.a.a.y.a.k.f group) {
        // center pivot
        group.b0(1);
        group.G0(true);
        // idle animation
        group.j(a_2.h(
                a_2.q(a_2.o(
                        f.g(0.96f, 0.98f),
                        f.g(1.05f, 1.025f),
                        f.g(0.5f, 0.75f)),
                        a_2.o(
                                f.g(1.05f, 1.025f),
                                f.g(0.96f, 0.98f),
                                f.g(0.5f, 0.75f)))));
        group.l0(false);
        // animate appearance
        group.j(a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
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
    protected void addPulseButton(c.a.a.y.a.k.f button) {
        // Both offsets are set before the pulse is added, so the pulse runs on a button that
        // already has them.
        button.m1().j = 5;
        button.m1().k = -5;
        addIdlePulse(button);
    }

    /**
     * dispose the stages
     */
    public void a() {
        // Without this guard, disposing a screen that was never shown would call a() on null
        // stages.
        if (this.initialized) {
            this.uiStage.a();
            this.hudStage.a();
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    /**
     * handle resize
     */
    @Override
    public void g(int width, int height) {
        // update both viewports
        this.hudStage.l0().o(width, height);
        // This is not guarded by initialized, so o() must have created both stages before the
        // first call.
        this.uiStage.l0().o(width, height);
    }

    /**
     * uiStage uses a fixed 1080x1920 space. Every screen lays out in it, so x 540 is the
     * horizontal centre.
     */
    @Override
    public void o() {
        // dispose the stages of an earlier show
        if (this.initialized) {
            this.uiStage.a();
            this.hudStage.a();
        }
        // fixed-size stage
        this.uiStage = new h(new com.badlogic.gdx.utils.u0.a_2(1080, 1920));
        // screen-sized stage
        this.hudStage = new h(
                new com.badlogic.gdx.utils.u0.c_2(i.b.getWidth(),
                        i.b.getHeight()));
        // set input
        InputAdapter adapter = new InputAdapter();
        // Keycode 4 is one of the two codes that H() in the menu and game screens treats as back.
        i.d.c(new m(this, adapter,
                this.uiStage, this.hudStage));
        // catch the back key
        i.d.a(4, true);

        // mark as initialized
        this.initialized = true;
    }

    /**
     * Order matters here. hudStage is fully handled before uiStage in each frame.
     */
    @Override
    public void y(float delta) {
        // clear screen
        c.a.a.w.b_2 color = c.a.a.w.b_2.e;
        i.g.j(color.a, color.b, color.c, 1);
        // color buffer bit
        i.g.j0(16384);
        // update HUD
        this.hudStage.T();
        this.hudStage.l0().a();
        this.hudStage.d0();
        // update local stage
        this.uiStage.T();
        this.uiStage.l0().a();
        this.uiStage.d0();
    }

}
