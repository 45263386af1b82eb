/*
 * Runs a counting round: padGrid shows the correct answer as rows of item images, and three drag
 * tiles offer the correct answer and two wrong ones. show picks the item, adds padGrid to
 * gameGroup and fills it with buildPad. onResult plays a sound and records the answer. After timed
 * fades it unlocks, builds the next item, rebuilds the pad and resets the tiles. goBack clears
 * savedItem, locked and dragCount, then returns to mode select.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.model.MathItem;
import net.galtavan.sonic.mathkids.circles.base.BaseGameScreen;
import net.galtavan.sonic.mathkids.widgets.LockedDragSource;

/**
 * Counting round. The correct answer is shown as a grid of images, and answers are recorded with
 * recordCounting.
 */
public class NumberPadScreen extends BaseGameScreen {
    /**
     * A single Table reused for every item; buildPad clears and refills it instead of replacing
     * it.
     */
    private final Table padGrid = new Table();

    public NumberPadScreen(MathKidsGame game) {
        super(game);
    }

    private void buildPad() {
        this.padGrid.clear();
        this.padGrid.setBounds(0.0F, 950.0F, 1080.0F, 704.0F);
        this.padGrid.setScale(1.0F, 1.0F);
        // Six images per row, so rows = ceil(answer / 6). An answer of 8 gives 2 rows, and 0 gives
        // none.
        int rows = (int)Math.ceil(this.currentItem.getCorrectAnswer() / 6.0F);
        Table[] rowGroups = new Table[rows];

        for(int i = 0; i < rows; ++i) {
            rowGroups[i] = new Table();
        }

        int remaining = this.currentItem.getCorrectAnswer();

        // six cells per row; only as many images as the answer are added
        for(int row = 0; row < rows; ++row) {
            // Every row walks six cells but adds an image only while remaining is positive. For 8,
            // the first row gets 6 images, the second gets 2, and remaining ends at -4.
            for(int col = 0; col < 6; ++col) {
                LockedDragSource tile = new LockedDragSource(this.currentItem.getImage());
                if (remaining > 0) {
                    rowGroups[row].add(tile).pad(13.0F);
                }

                --remaining;
            }

            this.padGrid.add(rowGroups[row]).row();
        }

        this.padGrid.setVisible(false);
        // The counting images take no touch input.
        this.padGrid.setTouchable(Touchable.disabled);
        this.padGrid.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.15F)));
    }

    @Override
    public void onResult(boolean correct) {
        if (correct) {
            this.game.sounds.playCorrect();
        } else {
            this.game.sounds.playWrong();
        }

        this.game.settings.recordCounting(correct);
        // Integer.parseInt needs the correct answer text to be a plain integer; otherwise it
        // throws NumberFormatException before the animations below are queued.
        this.previousAnswer = Integer.parseInt(this.currentItem.getCorrectAnswerText());
        // The outer 1.25 s delay leaves the result face on screen before faces and tiles fade. The
        // inner 0.15 s delay waits for those fades before the next item is set up.
        this.circleImage.addAction(Actions.sequence(Actions.delay(1.25F), Actions.run(() -> {
            this.badFace.addAction(Actions.fadeOut(0.15F));
            this.goodFace.addAction(Actions.fadeOut(0.15F));
            this.dragTiles.forEach((d) -> {
                d.addAction(Actions.fadeOut(0.15F));
            });
            this.circleImage.addAction(Actions.sequence(Actions.delay(0.15F), Actions.run(() -> {
                this.locked = false;
                // The new item comes from the previous correct answer at level 0, and the pad is rebuilt
                // for it before the tiles are reset.
                this.currentItem = new MathItem(this.game.operation, this.currentItem.getCorrectAnswer(), this.game.atlases.getAtlas(), 0, this.game.settings);
                this.buildPad();
                // move every tile back to its start position
                this.dragTiles.forEach((d) -> {
                    d.addAction(Actions.sequence(Actions.moveTo(d.position.x, d.position.y), Actions.scaleTo(0.8F, 0.8F), Actions.fadeIn(0.15F)));
                });
                this.tileOrderRemaining.shuffle();
                this.dragTiles.shuffle();
                // After the shuffle, index 0 always takes the correct answer, so the tile carrying
                // it changes from round to round.
                this.dragTiles.get(0).setCorrect(true);
                this.dragTiles.get(0).applyStyle(this.createRandomCircle());
                this.dragTiles.get(0).setAnswer(this.currentItem.getCorrectAnswerText());
                this.dragTiles.get(1).setCorrect(false);
                this.dragTiles.get(1).applyStyle(this.createRandomCircle());
                this.dragTiles.get(1).setAnswer(this.currentItem.getWrongAnswerOneText());
                this.dragTiles.get(2).setCorrect(false);
                this.dragTiles.get(2).applyStyle(this.createRandomCircle());
                this.dragTiles.get(2).setAnswer(this.currentItem.getWrongAnswerTwoText());
                this.textImage.addAction(Actions.scaleTo(1.0F, 1.0F, 0.15F));
            })));
        })));
    }

    @Override
    public void goBack() {
        this.locked = false;
        this.savedItem = null;
        this.dragCount = 0;
        this.game.sounds.playClick();
        for (Actor actor : this.gameGroup.getChildren()) {
            actor.addAction(Actions.fadeOut(0.15F));
        }

        this.backButton.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
            this.game.sounds.playReturnSound();
            this.game.screenManager.showModeSelect();
        })));
    }

    @Override
    public void show() {
        super.show();
        // A savedItem set before show is reused. Otherwise a level-0 item is built from
        // previousAnswer, which onResult keeps updating.
        if (this.savedItem == null) {
            this.currentItem = new MathItem(this.game.operation, this.previousAnswer, this.game.atlases.getAtlas(), 0, this.game.settings);
        } else {
            this.currentItem = this.savedItem;
        }

        this.gameGroup.addActor(this.padGrid);
        this.buildPad();
        this.dragTiles.shuffle();
        this.dragTiles.get(0).setCorrect(true);
        this.dragTiles.get(0).setAnswer(this.currentItem.getCorrectAnswerText());
        this.dragTiles.get(1).setCorrect(false);
        this.dragTiles.get(1).setAnswer(this.currentItem.getWrongAnswerOneText());
        this.dragTiles.get(2).setCorrect(false);
        this.dragTiles.get(2).setAnswer(this.currentItem.getWrongAnswerTwoText());
    }
}
