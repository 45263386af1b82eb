package net.galtavan.sonic.mathkids.circles.base;

import c.a.a.y.a.j.a_2;
import c.a.a.y.a.k.h;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.utils.l;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.ads.BackListener;
import net.galtavan.sonic.mathkids.ads.BooleanCallback;
import net.galtavan.sonic.mathkids.model.MathItem;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.widgets.LockedDragSource;
import net.galtavan.sonic.mathkids.widgets.NumberCard;
import net.galtavan.sonic.mathkids.widgets.UpDownButton;

/**
 * Base class for the game screens where one of three answer tiles is dragged
 * into the circle.
 */
public abstract class BaseGameScreen extends CircleBaseScreen implements BackListener, BooleanCallback {

    /*
     * Configuration fields
     */

    protected c.a.a.y.a.e gameGroup;

    // the drop circle and the drag hint
    protected LockedDragSource circleImage;
    protected LockedDragSource textImage;

    // the bad and good faces
    protected LockedDragSource badFace;
    protected LockedDragSource goodFace;

    protected UpDownButton statButton;
    protected UpDownButton backButton2;

    // drag tiles
    protected com.badlogic.gdx.utils.a_2<NumberCard> dragTiles = new com.badlogic.gdx.utils.a_2<>();

    // the three most recently picked tile styles
    private final l tileOrder = new l(new int[] {0, 1, 2});
    protected l tileOrderRemaining = new l(new int[] {0, 1, 2, 3, 4, 5, 6});

    protected int answerCount = 0;

    // set once a tile is dropped on the circle
    protected boolean locked = false;

    protected int dragCount;
    protected MathItem correctAnswer;
    protected MathItem selectedAnswer;

    /**
     * Y position of the circle
     */
    private float gameY = 800;

    /*
     * Constructor
     */

    public BaseGameScreen(MathKidsGame game) {
        super(game);
    }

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

    protected String operationSymbol() {
        // Operations without a case here, such as COUNTING and COMPARISON, get "?".
        switch (game.operation) {
        case ADDITION:
            return "+";
        case SUBTRACTION:
            return "-";
        case MULTIPLICATION:
            return "x";
        case DIVISION:
            return "/";
        default:
            return "?";
        }
    }

    protected h.a_2 pickRandomTile() {
        // avoid the three most recent picks
        int result = f.i(0, 6);
        while (tileOrder.e(result)) {
            result = f.i(0, 6);
        }
        // tileOrder is updated with the accepted value before the switch, so the next call already
        // sees this pick.
        tileOrder.j(0);
        tileOrder.a(result);
        // Values 1 to 6 map to getRedStyle through getPurpleStyle. Zero, and any other value,
        // falls to getBlueStyle.
        switch (result) {
        case 1:
            return game.skins.getRedStyle();
        case 2:
            return game.skins.getPinkStyle();
        case 3:
            return game.skins.getYellowStyle();
        case 4:
            return game.skins.getCyanStyle();
        case 5:
            return game.skins.getDarkBlueStyle();
        case 6:
            return game.skins.getPurpleStyle();
        default:
            return game.skins.getBlueStyle();
        }
    }

    @Override
    public void o() {
        super.o();

        // gameY becomes 725 for COUNTING and 800 otherwise. The circle, hint, faces, tile start
        // positions and drop window all follow it.
        gameGroup = new c.a.a.y.a.e();

        // Y position of the circle
        gameY = game.operation == Operation.COUNTING ? 725 : 800;

        /*
         * Buttons
         */

        // back button
        backButton2 = new UpDownButton(game.atlases.getAtlas(), "back_" + game.settings.getLanguage2());
        // This uses the same spot as the menu back button (45, 1740) and sits on uiStage, outside
        // gameGroup.
        backButton2.d0(45, 1740);
        addIdlePulse(backButton2);
        backButton2.k(new c.a.a.y.a.l.c_2() {
            @Override
            public void l(c.a.a.y.a.f event, float x, float y) {
                goBack();
            }
        });
        uiStage.V(backButton2);

        // stat button
        statButton = new UpDownButton(game.atlases.getAtlas(), "stat_" + game.settings.getLanguage2());
        statButton.d0(900, 1740);
        addIdlePulse(statButton);
        // statButton gets a second listener at the end of o(), which carries the navigation. This
        // one only plays the click.
        statButton.k(new c.a.a.y.a.l.c_2() {
            @Override
            public void l(c.a.a.y.a.f event, float x, float y) {
                game.sounds.playClick();

            }
        });
        gameGroup.p0(statButton);

        // set operation logo
        c.a.a.y.a.b_2 operationLogo = new c.a.a.y.a.k.e(
                game.atlases.getAtlas().w(appendOperationSuffix("logo")));
        operationLogo.e0(540, 1780, 1);
        operationLogo.l0(false);
        // animate appearance
        operationLogo.j(
                a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
        gameGroup.p0(operationLogo);

        /*
         * Drag and drop items
         */

        // drop circle
        this.circleImage = new LockedDragSource(game.atlases.getAtlas().w("circle"));
        this.circleImage.disableTouch();
        this.circleImage.g0(0.7f);
        this.circleImage.e0(540, gameY, 1);
        // animate appearance
        this.circleImage.j(
                a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
        gameGroup.p0(this.circleImage);

        // drag hint
        this.textImage = new LockedDragSource(game.atlases.getAtlas()
                .w("text_drag_" + game.settings.getLanguage2()));
        this.textImage.disableTouch();
        this.textImage.e0(540, gameY, 1);
        // animate appearance
        this.textImage.j(
                a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
        gameGroup.p0(this.textImage);

        // drag items
        this.dragTiles.clear();
        for (int i = 0; i < 3; i++) {
            // Start positions are (45, gameY-435), (400, gameY-565) and (715, gameY-415). With
            // gameY 800 the y values are 365, 235 and 385.
            NumberCard tile = new NumberCard(createCircle(false),
                    i == 0 ? 45 : i == 1 ? 400 : 715,
                    gameY - (i == 0 ? 435 : i == 1 ? 565 : 415));
            tile.g0(0.8f);
            tile.k(new c.a.a.y.a.l.d() {

                @Override
                public void m(c.a.a.y.a.f event, float x, float y, int pointer) {
                    // While locked is true, the drag, pickup and drop handlers all ignore input.
                    // In this class only the second statButton listener clears it.
                    if (!locked) {
                        c.a.a.y.a.b_2 actor = event.c();
                        actor.d0(actor.H() + x - p(),
                                actor.J() + y - q());
                    }
                }

                @Override
                public void n(c.a.a.y.a.f event, float x, float y, int pointer) {
                    if (!locked) {
                        game.sounds.playDragStart();
                        // Pickup uses 1.0 and a miss goes back to 0.8, the same value passed to g0
                        // when the tile was created.
                        event.c().j(
                                a_2.o(1.0f, 1.0f, 0.15f));
                        // hide the hint
                        textImage.m();
                        textImage.j(
                                a_2.o(0.0f, 0.0f, 0.3f));
                    }
                }

                @Override
                public void o(c.a.a.y.a.f event, float x, float y, int pointer) {
                    if (!locked) {
                        // A drop hits the circle when H() is strictly between 280 and 465 and J()
                        // strictly between gameY-225 and gameY-85. That is 575 to 715 with gameY
                        // 800, and 500 to 640 with 725. A tile exactly on an edge goes back.
                        NumberCard tile = (NumberCard) event.c();
                        // dropped on the circle
                        if (tile.H() > 280 && tile.H() < 465
                                && tile.J() < (gameY - 85)
                                && tile.J() > (gameY - 225)) {

                            // lock
                            locked = true;

                            tile.j(a_2.j(365, 560, 0.15f));
                            // show good/bad
                            LockedDragSource badge = (tile.isDone() ? goodFace
                                    : badFace);
                            // The face is chosen from tile.isDone(), and onResult gets the same
                            // value, so what is shown and what is reported always agree.
                            badge.j(a_2.f(0.3f));
                            // shrink the tile
                            tile.j(a_2.o(0, 0, 0.15f));
                            // report result
                            onResult(tile.isDone());

                        } else {
                            // play wrong sound
                            game.sounds.playWrong();

                            // move back to the start position
                            tile.j(a_2.l(
                                    a_2.j(tile.position.a,
                                            tile.position.b, 0.15f),
                                    a_2.o(0.8f, 0.8f, 0.15f)));
                            // show the hint again
                            textImage.m();
                            // This restores the hint to 1.0 after pickup took it to 0.
                            textImage.j(
                                    a_2.o(1.0f, 1.0f, 0.15f));
                        }
                    }
                }

            });
            tile.l0(false);
            // animate appearance
            tile.j(
                    a_2.r(a_2.b(0), a_2.t(true), a_2.f(0.15f)));
            dragTiles.b(tile);
            gameGroup.p0(tile);
        }

        /*
         * Animation faces
         */

        // used to tell bad answer
        this.badFace = new LockedDragSource(
                game.atlases.getAtlas().w("face_bad"));
        this.badFace.e0(540, gameY, 1);
        this.badFace.disableTouch();
        // Unlike the other widgets, the faces get the first two appearance steps but not f(0.15).
        // Only a drop on the circle applies f(0.3), and only to one of them.
        this.badFace.j(a_2.q(a_2.b(0), a_2.t(true)));
        gameGroup.p0(this.badFace);

        // used to tell good answer
        this.goodFace = new LockedDragSource(
                game.atlases.getAtlas().w("face_good"));
        this.goodFace.e0(540, gameY, 1);
        this.goodFace.disableTouch();
        this.goodFace.j(a_2.q(a_2.b(0), a_2.t(true)));
        gameGroup.p0(this.goodFace);

        // add the group to the stage
        uiStage.V(gameGroup);

        statButton.k(new c.a.a.y.a.l.c_2() {
            @Override
            public void l(c.a.a.y.a.f event, float x, float y) {
                // selectedAnswer keeps correctAnswer only when no tile was dropped, otherwise it
                // is null. Then the lock is cleared.
                selectedAnswer = (locked ? null : correctAnswer);
                // reset lock
                locked = false;

                // COUNTING, COMPARISON and DIVISION go to showResult. Every other operation goes
                // to showSettings(false).
                if (new com.badlogic.gdx.utils.a_2<>(
                        new Operation[] {
                                Operation.COUNTING,
                                Operation.COMPARISON,
                                Operation.DIVISION,
                        }).m(game.operation, true)) {
                    game.screenManager.showResult();
                } else {
                    game.screenManager.showSettings(false);
                }
            }
        });
    }

}
