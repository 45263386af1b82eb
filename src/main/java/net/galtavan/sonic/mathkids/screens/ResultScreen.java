package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.model.MathItem;
import net.galtavan.sonic.mathkids.model.SoundAssets;
import net.galtavan.sonic.mathkids.circles.base.BaseGameScreen;
import net.galtavan.sonic.mathkids.widgets.AnimatedNumberLabel;
import net.galtavan.sonic.mathkids.widgets.AutoFitLabel;

/**
 * Comparison round. Each answer is recorded with recordComparison, and items are always built at
 * level 0.
 */
public class ResultScreen extends BaseGameScreen {
    private AutoFitLabel problemLabel;
    private AnimatedNumberLabel firstNumberLabel;
    private AnimatedNumberLabel secondNumberLabel;

    public ResultScreen(MathKidsGame game) {
        super(game);
    }

    @Override
    public void onResult(boolean correct) {
        SoundAssets sounds = this.game.sounds;
        if (correct) {
            sounds.playCorrect();
        } else {
            sounds.playWrong();
        }

        this.game.settings.recordComparison(correct);
        // answerCount comes from getComparison(), not value C. show uses it to build the first
        // item when no selectedAnswer is set.
        this.answerCount = this.correctAnswer.getComparison();
        // Everything after the sounds runs in nested callbacks, a 1.25 step and then a 0.15 step,
        // before the next item is built.
        this.circleImage.addAction(Actions.sequence(Actions.delay(1.25F), Actions.run(() -> {
            this.badFace.addAction(Actions.fadeOut(0.15F));
            this.goodFace.addAction(Actions.fadeOut(0.15F));
            this.dragTiles.forEach((d) -> {
                d.addAction(Actions.fadeOut(0.15F));
            });
            this.firstNumberLabel.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
                this.firstNumberLabel.setNumber(0L);
            })));
            this.secondNumberLabel.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
                this.secondNumberLabel.setNumber(0L);
            })));
            this.circleImage.addAction(Actions.sequence(Actions.delay(0.15F), Actions.run(() -> {
                // locked is cleared only here, once both steps have ended.
                this.locked = false;
                // The next item is seeded with the previous item's value C, always at level 0.
                this.correctAnswer = new MathItem(this.game.operation, this.correctAnswer.getValueC(), this.game.atlases.getAtlas(), 0, this.game.settings);
                // move every tile back to its start position
                this.dragTiles.forEach((d) -> {
                    Vector2 pos = d.position;
                    d.addAction(Actions.sequence(Actions.moveTo(pos.x, pos.y), Actions.scaleTo(0.8F, 0.8F), Actions.fadeIn(0.15F)));
                });
                this.firstNumberLabel.addAction(Actions.sequence(Actions.run(() -> {
                    this.firstNumberLabel.setNumber(this.correctAnswer.getValueA());
                    this.firstNumberLabel.setStyle(this.pickRandomTile());
                }), Actions.fadeIn(0.15F)));
                this.secondNumberLabel.addAction(Actions.sequence(Actions.run(() -> {
                    this.secondNumberLabel.setNumber(this.correctAnswer.getValueB());
                    this.secondNumberLabel.setStyle(this.pickRandomTile());
                }), Actions.fadeIn(0.15F)));
                // Tile order is reset and dragTiles reordered before the three slots are filled.
                // Index 0 always takes the correct text with setCorrect(true); 1 and 2 take the I1 and
                // I2 texts.
                this.tileOrderRemaining.shuffle();
                this.dragTiles.shuffle();
                this.dragTiles.get(0).setCorrect(true);
                this.dragTiles.get(0).applyStyle(this.createRandomCircle());
                this.dragTiles.get(0).setAnswer(this.correctAnswer.getValueCText());
                this.dragTiles.get(1).setCorrect(false);
                this.dragTiles.get(1).applyStyle(this.createRandomCircle());
                this.dragTiles.get(1).setAnswer(this.correctAnswer.getValueI1Text());
                this.dragTiles.get(2).setCorrect(false);
                this.dragTiles.get(2).applyStyle(this.createRandomCircle());
                this.dragTiles.get(2).setAnswer(this.correctAnswer.getValueI2Text());
                this.textImage.addAction(Actions.scaleTo(1.0F, 1.0F, 0.15F));
            })));
        })));
    }

    @Override
    public void goBack() {
        // Clearing selectedAnswer makes the next show build a fresh item from answerCount instead
        // of reusing this one.
        this.selectedAnswer = null;
        this.locked = false;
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
        // A preset selectedAnswer is reused as is; otherwise a new level-0 item is made from
        // answerCount.
        if (this.selectedAnswer == null) {
            this.correctAnswer = new MathItem(this.game.operation, this.answerCount, this.game.atlases.getAtlas(), 0, this.game.settings);
        } else {
            this.correctAnswer = this.selectedAnswer;
        }

        this.problemLabel = new AutoFitLabel("?", this.game.skins.getBlue267Style());
        this.problemLabel.setBounds(0.0F, 1210.0F, 1080.0F, 280.0F);
        this.problemLabel.setAlignment(Align.center);
        this.gameGroup.addActor(this.problemLabel);
        this.firstNumberLabel = new AnimatedNumberLabel("0", this.pickRandomTile());
        this.firstNumberLabel.setBounds(25.0F, 1250.0F, 415.0F, 200.0F);
        this.firstNumberLabel.setAlignment(Align.right);
        this.firstNumberLabel.setNumber(this.correctAnswer.getValueA());
        this.gameGroup.addActor(this.firstNumberLabel);
        this.secondNumberLabel = new AnimatedNumberLabel("0", this.pickRandomTile());
        this.secondNumberLabel.setBounds(640.0F, 1250.0F, 415.0F, 200.0F);
        this.secondNumberLabel.setNumber(this.correctAnswer.getValueB());
        this.gameGroup.addActor(this.secondNumberLabel);
        // Same slot filling as in onResult, but without the random colours.
        this.dragTiles.shuffle();
        this.dragTiles.get(0).setCorrect(true);
        this.dragTiles.get(0).setAnswer(this.correctAnswer.getValueCText());
        this.dragTiles.get(1).setCorrect(false);
        this.dragTiles.get(1).setAnswer(this.correctAnswer.getValueI1Text());
        this.dragTiles.get(2).setCorrect(false);
        this.dragTiles.get(2).setAnswer(this.correctAnswer.getValueI2Text());
    }
}
