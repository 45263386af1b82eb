package net.galtavan.sonic.mathkids.screens;

import c.a.a.y.a.b_2;
import c.a.a.y.a.j.a_2;

import com.badlogic.gdx.math.l;

import java.util.Iterator;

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
        this.circleImage.j(a_2.q(a_2.e(1.25F), a_2.m(() -> {
            this.badFace.j(a_2.g(0.15F));
            this.goodFace.j(a_2.g(0.15F));
            this.dragTiles.forEach((d) -> {
                d.j(a_2.g(0.15F));
            });
            this.firstNumberLabel.j(a_2.q(a_2.g(0.15F), a_2.m(() -> {
                this.firstNumberLabel.setNumber(0L);
            })));
            this.secondNumberLabel.j(a_2.q(a_2.g(0.15F), a_2.m(() -> {
                this.secondNumberLabel.setNumber(0L);
            })));
            this.circleImage.j(a_2.q(a_2.e(0.15F), a_2.m(() -> {
                // locked is cleared only here, once both steps have ended.
                this.locked = false;
                // The next item is seeded with the previous item's value C, always at level 0.
                this.correctAnswer = new MathItem(this.game.operation, this.correctAnswer.getValueC(), this.game.atlases.getAtlas(), 0, this.game.settings);
                // move every tile back to its start position
                this.dragTiles.forEach((d) -> {
                    l pos = d.position;
                    d.j(a_2.r(a_2.i(pos.a, pos.b), a_2.n(0.8F, 0.8F), a_2.f(0.15F)));
                });
                this.firstNumberLabel.j(a_2.q(a_2.m(() -> {
                    this.firstNumberLabel.setNumber(this.correctAnswer.getValueA());
                    this.firstNumberLabel.A0(this.pickRandomTile());
                }), a_2.f(0.15F)));
                this.secondNumberLabel.j(a_2.q(a_2.m(() -> {
                    this.secondNumberLabel.setNumber(this.correctAnswer.getValueB());
                    this.secondNumberLabel.A0(this.pickRandomTile());
                }), a_2.f(0.15F)));
                // Tile order is reset and dragTiles reordered before the three slots are filled.
                // Index 0 always takes the correct text with setDone(true); 1 and 2 take the I1 and
                // I2 texts.
                this.tileOrderRemaining.m();
                this.dragTiles.A();
                this.dragTiles.get(0).setDone(true);
                this.dragTiles.get(0).applyStyle(this.createRandomCircle());
                this.dragTiles.get(0).setAnswer(this.correctAnswer.getValueCText());
                this.dragTiles.get(1).setDone(false);
                this.dragTiles.get(1).applyStyle(this.createRandomCircle());
                this.dragTiles.get(1).setAnswer(this.correctAnswer.getValueI1Text());
                this.dragTiles.get(2).setDone(false);
                this.dragTiles.get(2).applyStyle(this.createRandomCircle());
                this.dragTiles.get(2).setAnswer(this.correctAnswer.getValueI2Text());
                this.textImage.j(a_2.o(1.0F, 1.0F, 0.15F));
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
        Iterator iterator = this.gameGroup.z0().iterator();

        while(iterator.hasNext()) {
            b_2 actor = (b_2)iterator.next();
            actor.j(a_2.g(0.15F));
        }

        this.backButton2.j(a_2.q(a_2.g(0.15F), a_2.m(() -> {
            this.game.sounds.playReturnSound();
            this.game.screenManager.showSummary();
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
        this.problemLabel.W(0.0F, 1210.0F, 1080.0F, 280.0F);
        this.problemLabel.w0(1);
        this.gameGroup.p0(this.problemLabel);
        this.firstNumberLabel = new AnimatedNumberLabel("0", this.pickRandomTile());
        this.firstNumberLabel.W(25.0F, 1250.0F, 415.0F, 200.0F);
        this.firstNumberLabel.w0(16);
        this.firstNumberLabel.setNumber(this.correctAnswer.getValueA());
        this.gameGroup.p0(this.firstNumberLabel);
        this.secondNumberLabel = new AnimatedNumberLabel("0", this.pickRandomTile());
        this.secondNumberLabel.W(640.0F, 1250.0F, 415.0F, 200.0F);
        this.secondNumberLabel.setNumber(this.correctAnswer.getValueB());
        this.gameGroup.p0(this.secondNumberLabel);
        // Same slot filling as in onResult, but without the random colours.
        this.dragTiles.A();
        this.dragTiles.get(0).setDone(true);
        this.dragTiles.get(0).setAnswer(this.correctAnswer.getValueCText());
        this.dragTiles.get(1).setDone(false);
        this.dragTiles.get(1).setAnswer(this.correctAnswer.getValueI1Text());
        this.dragTiles.get(2).setDone(false);
        this.dragTiles.get(2).setAnswer(this.correctAnswer.getValueI2Text());
    }
}
