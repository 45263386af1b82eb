/*
 * Runs comparison rounds: two animated labels show the numbers with a question mark between them,
 * and three drag tiles offer the correct answer and two wrong ones. show picks the item and builds
 * the labels. onResult plays a sound and records the result with recordComparison. After timed
 * fades it unlocks, builds the next item and refreshes the labels and tiles. goBack fades the game
 * group and returns to mode select. previousAnswer, savedItem, locked and the tile list are
 * inherited fields that carry over between calls.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.model.MathItem;
import net.galtavan.sonic.mathkids.circles.base.BaseGameScreen;
import net.galtavan.sonic.mathkids.widgets.AnimatedNumberLabel;
import net.galtavan.sonic.mathkids.widgets.AutoFitLabel;

public class ResultScreen extends BaseGameScreen {
    /**
     * Holds the question mark placed between the two numbers.
     */
    private AutoFitLabel problemLabel;
    private AnimatedNumberLabel firstNumberLabel;
    private AnimatedNumberLabel secondNumberLabel;

    public ResultScreen(MathKidsGame game) {
        super(game);
    }

    @Override
    public void onResult(boolean correct) {
        if (correct) {
            this.game.sounds.playCorrect();
        } else {
            this.game.sounds.playWrong();
        }

        // Comparison results are recorded without a level.
        this.game.settings.recordComparison(correct);
        // previousAnswer comes from getComparison(), not the correct answer. show uses it to build the first
        // item when no savedItem is set.
        this.previousAnswer = this.currentItem.getComparison();
        // The 1.25 s delay leaves the result face on screen before faces, tiles and numbers fade
        // over 0.15 s.
        this.circleImage.addAction(Actions.sequence(Actions.delay(1.25F), Actions.run(() -> {
            this.badFace.addAction(Actions.fadeOut(0.15F));
            this.goodFace.addAction(Actions.fadeOut(0.15F));
            this.dragTiles.forEach((d) -> {
                d.addAction(Actions.fadeOut(0.15F));
            });
            // Labels are zeroed only after they have faded out, so the reset is not visible.
            this.firstNumberLabel.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
                this.firstNumberLabel.setNumber(0L);
            })));
            this.secondNumberLabel.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
                this.secondNumberLabel.setNumber(0L);
            })));
            // Queued on circleImage 0.15 s after the fades start, so it runs once they have ended.
            // locked is cleared only at this point.
            this.circleImage.addAction(Actions.sequence(Actions.delay(0.15F), Actions.run(() -> {
                this.locked = false;
                // The next item is seeded with the previous item's correct answer, always at level 0.
                this.currentItem = new MathItem(this.game.operation, this.currentItem.getCorrectAnswer(), this.game.atlases.getAtlas(), 0, this.game.settings);
                // move every tile back to its start position
                this.dragTiles.forEach((d) -> {
                    // moveTo and scaleTo have no duration here, so each tile jumps back to its
                    // stored position at scale 0.8 and then fades in.
                    d.addAction(Actions.sequence(Actions.moveTo(d.position.x, d.position.y), Actions.scaleTo(0.8F, 0.8F), Actions.fadeIn(0.15F)));
                });
                // New operands and a new random style are set inside the action, just before the
                // 0.15 s fade-in.
                this.firstNumberLabel.addAction(Actions.sequence(Actions.run(() -> {
                    this.firstNumberLabel.setNumber(this.currentItem.getFirstOperand());
                    this.firstNumberLabel.setStyle(this.pickRandomStyle());
                }), Actions.fadeIn(0.15F)));
                this.secondNumberLabel.addAction(Actions.sequence(Actions.run(() -> {
                    this.secondNumberLabel.setNumber(this.currentItem.getSecondOperand());
                    this.secondNumberLabel.setStyle(this.pickRandomStyle());
                }), Actions.fadeIn(0.15F)));
                // Tile order is reset and dragTiles reordered before the three slots are filled.
                // Index 0 always takes the correct text with setCorrect(true); 1 and 2 take the two wrong
                // answer texts.
                this.tileOrderRemaining.shuffle();
                this.dragTiles.shuffle();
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
        // Clearing savedItem makes the next show build a fresh item from previousAnswer instead
        // of reusing this one.
        this.savedItem = null;
        this.locked = false;
        this.game.sounds.playClick();
        for (Actor actor : this.gameGroup.getChildren()) {
            actor.addAction(Actions.fadeOut(0.15F));
        }

        // The screen switch waits for the back button's 0.15 s fade, which runs alongside the
        // group's fades.
        this.backButton.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
            this.game.sounds.playReturnSound();
            this.game.screenManager.showModeSelect();
        })));
    }

    @Override
    public void show() {
        super.show();
        // A preset savedItem is reused as is; otherwise a new level-0 item is made from
        // previousAnswer.
        if (this.savedItem == null) {
            this.currentItem = new MathItem(this.game.operation, this.previousAnswer, this.game.atlases.getAtlas(), 0, this.game.settings);
        } else {
            this.currentItem = this.savedItem;
        }

        // Spans the full width from y 1210 to 1490. It is added before the number labels at y
        // 1250, so it is drawn beneath them.
        this.problemLabel = new AutoFitLabel("?", this.game.skins.getBlue267Style());
        this.problemLabel.setBounds(0.0F, 1210.0F, 1080.0F, 280.0F);
        this.problemLabel.setAlignment(Align.center);
        this.gameGroup.addActor(this.problemLabel);
        this.firstNumberLabel = new AnimatedNumberLabel("0", this.pickRandomStyle());
        this.firstNumberLabel.setBounds(25.0F, 1250.0F, 415.0F, 200.0F);
        this.firstNumberLabel.setAlignment(Align.right);
        this.firstNumberLabel.setNumber(this.currentItem.getFirstOperand());
        this.gameGroup.addActor(this.firstNumberLabel);
        this.secondNumberLabel = new AnimatedNumberLabel("0", this.pickRandomStyle());
        this.secondNumberLabel.setBounds(640.0F, 1250.0F, 415.0F, 200.0F);
        this.secondNumberLabel.setNumber(this.currentItem.getSecondOperand());
        this.gameGroup.addActor(this.secondNumberLabel);
        // The first setup assigns answers without applyStyle, unlike the round reset in onResult.
        this.dragTiles.shuffle();
        this.dragTiles.get(0).setCorrect(true);
        this.dragTiles.get(0).setAnswer(this.currentItem.getCorrectAnswerText());
        this.dragTiles.get(1).setCorrect(false);
        this.dragTiles.get(1).setAnswer(this.currentItem.getWrongAnswerOneText());
        this.dragTiles.get(2).setCorrect(false);
        this.dragTiles.get(2).setAnswer(this.currentItem.getWrongAnswerTwoText());
    }
}
