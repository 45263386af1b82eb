package net.galtavan.sonic.mathkids.circles.base;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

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

    protected Group gameGroup;

    // the drop circle and the drag hint
    protected LockedDragSource circleImage;
    protected LockedDragSource textImage;

    // the bad and good faces
    protected LockedDragSource badFace;
    protected LockedDragSource goodFace;

    protected UpDownButton statButton;
    protected UpDownButton backButton;

    // drag tiles
    protected Array<NumberCard> dragTiles = new Array<>();

    // the three most recently picked tile styles
    private final IntArray tileOrder = new IntArray(new int[] {0, 1, 2});
    protected IntArray tileOrderRemaining = new IntArray(new int[] {0, 1, 2, 3, 4, 5, 6});

    protected int previousAnswer = 0;

    // set once a tile is dropped on the circle
    protected boolean locked = false;

    protected int dragCount;
    protected MathItem currentItem;
    protected MathItem savedItem;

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

    protected LabelStyle pickRandomStyle() {
        // avoid the three most recent picks
        int result = MathUtils.random(0, 6);
        while (tileOrder.contains(result)) {
            result = MathUtils.random(0, 6);
        }
        // tileOrder is updated with the accepted value before the switch, so the next call already
        // sees this pick.
        tileOrder.removeIndex(0);
        tileOrder.add(result);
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
    public void show() {
        super.show();

        // gameY becomes 725 for COUNTING and 800 otherwise. The circle, hint, faces, tile start
        // positions and drop window all follow it.
        gameGroup = new Group();

        // Y position of the circle
        gameY = game.operation == Operation.COUNTING ? 725 : 800;

        /*
         * Buttons
         */

        // back button
        backButton = new UpDownButton(game.atlases.getAtlas(), "back_" + game.settings.getLanguage());
        // This uses the same spot as the menu back button (45, 1740) and sits on uiStage, outside
        // gameGroup.
        backButton.setPosition(45, 1740);
        addIdlePulse(backButton);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goBack();
            }
        });
        uiStage.addActor(backButton);

        // stat button
        statButton = new UpDownButton(game.atlases.getAtlas(), "stat_" + game.settings.getLanguage());
        statButton.setPosition(900, 1740);
        addIdlePulse(statButton);
        // statButton gets a second listener at the end of show(), which carries the navigation. This
        // one only plays the click.
        statButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.sounds.playClick();

            }
        });
        gameGroup.addActor(statButton);

        // set operation logo
        Actor operationLogo = new Image(
                game.atlases.getAtlas().getDrawable(appendOperationSuffix("logo")));
        operationLogo.setPosition(540, 1780, Align.center);
        operationLogo.setVisible(false);
        // animate appearance
        operationLogo.addAction(
                Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
        gameGroup.addActor(operationLogo);

        /*
         * Drag and drop items
         */

        // drop circle
        this.circleImage = new LockedDragSource(game.atlases.getAtlas().getDrawable("circle"));
        this.circleImage.disableTouch();
        this.circleImage.setScale(0.7f);
        this.circleImage.setPosition(540, gameY, Align.center);
        // animate appearance
        this.circleImage.addAction(
                Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
        gameGroup.addActor(this.circleImage);

        // drag hint
        this.textImage = new LockedDragSource(game.atlases.getAtlas()
                .getDrawable("text_drag_" + game.settings.getLanguage()));
        this.textImage.disableTouch();
        this.textImage.setPosition(540, gameY, Align.center);
        // animate appearance
        this.textImage.addAction(
                Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
        gameGroup.addActor(this.textImage);

        // drag items
        this.dragTiles.clear();
        for (int i = 0; i < 3; i++) {
            // Start positions are (45, gameY-435), (400, gameY-565) and (715, gameY-415). With
            // gameY 800 the y values are 365, 235 and 385.
            NumberCard tile = new NumberCard(createCircle(false),
                    i == 0 ? 45 : i == 1 ? 400 : 715,
                    gameY - (i == 0 ? 435 : i == 1 ? 565 : 415));
            tile.setScale(0.8f);
            tile.addListener(new DragListener() {

                @Override
                public void drag(InputEvent event, float x, float y, int pointer) {
                    // While locked is true, the drag, pickup and drop handlers all ignore input.
                    // In this class only the second statButton listener clears it.
                    if (!locked) {
                        Actor actor = event.getListenerActor();
                        actor.setPosition(actor.getX() + x - getTouchDownX(),
                                actor.getY() + y - getTouchDownY());
                    }
                }

                @Override
                public void dragStart(InputEvent event, float x, float y, int pointer) {
                    if (!locked) {
                        game.sounds.playDragStart();
                        // Pickup uses 1.0 and a miss goes back to 0.8, the same value passed to setScale
                        // when the tile was created.
                        event.getListenerActor().addAction(
                                Actions.scaleTo(1.0f, 1.0f, 0.15f));
                        // hide the hint
                        textImage.clearActions();
                        textImage.addAction(
                                Actions.scaleTo(0.0f, 0.0f, 0.3f));
                    }
                }

                @Override
                public void dragStop(InputEvent event, float x, float y, int pointer) {
                    if (!locked) {
                        // A drop hits the circle when getX() is strictly between 280 and 465 and getY()
                        // strictly between gameY-225 and gameY-85. That is 575 to 715 with gameY
                        // 800, and 500 to 640 with 725. A tile exactly on an edge goes back.
                        NumberCard tile = (NumberCard) event.getListenerActor();
                        // dropped on the circle
                        if (tile.getX() > 280 && tile.getX() < 465
                                && tile.getY() < (gameY - 85)
                                && tile.getY() > (gameY - 225)) {

                            // lock
                            locked = true;

                            tile.addAction(Actions.moveTo(365, 560, 0.15f));
                            // show good/bad
                            LockedDragSource badge = (tile.isCorrect() ? goodFace
                                    : badFace);
                            // The face is chosen from tile.isCorrect(), and onResult gets the same
                            // value, so what is shown and what is reported always agree.
                            badge.addAction(Actions.fadeIn(0.3f));
                            // shrink the tile
                            tile.addAction(Actions.scaleTo(0, 0, 0.15f));
                            // report result
                            onResult(tile.isCorrect());

                        } else {
                            // play wrong sound
                            game.sounds.playWrong();

                            // move back to the start position
                            tile.addAction(Actions.parallel(
                                    Actions.moveTo(tile.position.x,
                                            tile.position.y, 0.15f),
                                    Actions.scaleTo(0.8f, 0.8f, 0.15f)));
                            // show the hint again
                            textImage.clearActions();
                            // This restores the hint to 1.0 after pickup took it to 0.
                            textImage.addAction(
                                    Actions.scaleTo(1.0f, 1.0f, 0.15f));
                        }
                    }
                }

            });
            tile.setVisible(false);
            // animate appearance
            tile.addAction(
                    Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
            dragTiles.add(tile);
            gameGroup.addActor(tile);
        }

        /*
         * Animation faces
         */

        // used to tell bad answer
        this.badFace = new LockedDragSource(
                game.atlases.getAtlas().getDrawable("face_bad"));
        this.badFace.setPosition(540, gameY, Align.center);
        this.badFace.disableTouch();
        // Unlike the other widgets, the faces get the first two appearance steps but not fadeIn(0.15).
        // Only a drop on the circle applies fadeIn(0.3), and only to one of them.
        this.badFace.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true)));
        gameGroup.addActor(this.badFace);

        // used to tell good answer
        this.goodFace = new LockedDragSource(
                game.atlases.getAtlas().getDrawable("face_good"));
        this.goodFace.setPosition(540, gameY, Align.center);
        this.goodFace.disableTouch();
        this.goodFace.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true)));
        gameGroup.addActor(this.goodFace);

        // add the group to the stage
        uiStage.addActor(gameGroup);

        statButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // savedItem keeps currentItem only when no tile was dropped, otherwise it
                // is null. Then the lock is cleared.
                savedItem = (locked ? null : currentItem);
                // reset lock
                locked = false;

                // COUNTING, COMPARISON and DIVISION go to showModeStats. Every other operation goes
                // to showLevelStats(false).
                if (new Array<>(
                        new Operation[] {
                                Operation.COUNTING,
                                Operation.COMPARISON,
                                Operation.DIVISION,
                        }).contains(game.operation, true)) {
                    game.screenManager.showModeStats();
                } else {
                    game.screenManager.showLevelStats(false);
                }
            }
        });
    }

}
