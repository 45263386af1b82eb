package net.galtavan.sonic.mathkids.screens;

import c.a.a.y.a.b_2;
import c.a.a.y.a.i;
import c.a.a.y.a.j.a_2;
import c.a.a.y.a.k.p;

import com.badlogic.gdx.math.l;

import java.util.Iterator;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.model.MathItem;
import net.galtavan.sonic.mathkids.model.SoundAssets;
import net.galtavan.sonic.mathkids.circles.base.BaseGameScreen;
import net.galtavan.sonic.mathkids.widgets.LockedDragSource;

/**
 * Counting round. Value C is shown as a grid of images, and answers are recorded with
 * recordCounting.
 */
public class NumberPadScreen extends BaseGameScreen {
    private final p padGrid = new p();

    public NumberPadScreen(MathKidsGame game) {
        super(game);
    }

    /**
     * Runs from show and again after every answer on the same padGrid, which only show adds to
     * gameGroup.
     */
    private void buildPad() {
        this.padGrid.t0();
        this.padGrid.W(0.0F, 950.0F, 1080.0F, 704.0F);
        this.padGrid.a0(1.0F, 1.0F);
        // Six cells per row, rounded up. C = 14 gives 3 rows holding 6, 6 and 2 images, and C = 0
        // gives no rows.
        int rows = (int)Math.ceil(this.correctAnswer.getValueC() / 6.0F);
        p[] rowGroups = new p[rows];

        for(int i = 0; i < rows; ++i) {
            rowGroups[i] = new p();
        }

        int remaining = this.correctAnswer.getValueC();

        // six cells per row; only as many images as the answer are added
        for(int row = 0; row < rows; ++row) {
            for(int col = 0; col < 6; ++col) {
                LockedDragSource tile = new LockedDragSource(this.correctAnswer.getImage());
                // remaining keeps falling below zero in the last row; tiles made after the count
                // is spent are not added.
                if (remaining > 0) {
                    rowGroups[row].K0(tile).e(13.0F);
                }

                --remaining;
            }

            this.padGrid.K0(rowGroups[row]).g();
        }

        this.padGrid.l0(false);
        this.padGrid.k0(i.disabled);
        this.padGrid.j(a_2.r(a_2.b(0.0F), a_2.t(true), a_2.f(0.15F)));
    }

    @Override
    public void onResult(boolean correct) {
        SoundAssets sounds = this.game.sounds;
        if (correct) {
            sounds.playCorrect();
        } else {
            sounds.playWrong();
        }

        this.game.settings.recordCounting(correct);
        // parseInt throws NumberFormatException if the correct-answer text is not a plain integer.
        this.answerCount = Integer.parseInt(this.correctAnswer.getValueCText());
        this.circleImage.j(a_2.q(a_2.e(1.25F), a_2.m(() -> {
            this.badFace.j(a_2.g(0.15F));
            this.goodFace.j(a_2.g(0.15F));
            this.dragTiles.forEach((d) -> {
                d.j(a_2.g(0.15F));
            });
            this.circleImage.j(a_2.q(a_2.e(0.15F), a_2.m(() -> {
                this.locked = false;
                // The new item comes from the previous value C at level 0, and the pad is rebuilt
                // for it before the tiles are reset.
                this.correctAnswer = new MathItem(this.game.operation, this.correctAnswer.getValueC(), this.game.atlases.getAtlas(), 0, this.game.settings);
                this.buildPad();
                // move every tile back to its start position
                this.dragTiles.forEach((d) -> {
                    l pos = d.position;
                    d.j(a_2.r(a_2.i(pos.a, pos.b), a_2.n(0.8F, 0.8F), a_2.f(0.15F)));
                });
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
        this.locked = false;
        this.selectedAnswer = null;
        // Leaving here also zeroes dragCount, which the other game screens' goBack does not.
        this.dragCount = 0;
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
        if (this.selectedAnswer == null) {
            this.correctAnswer = new MathItem(this.game.operation, this.answerCount, this.game.atlases.getAtlas(), 0, this.game.settings);
        } else {
            this.correctAnswer = this.selectedAnswer;
        }

        // padGrid is added once per show; buildPad only refills it.
        this.gameGroup.p0(this.padGrid);
        this.buildPad();
        this.dragTiles.A();
        this.dragTiles.get(0).setDone(true);
        this.dragTiles.get(0).setAnswer(this.correctAnswer.getValueCText());
        this.dragTiles.get(1).setDone(false);
        this.dragTiles.get(1).setAnswer(this.correctAnswer.getValueI1Text());
        this.dragTiles.get(2).setDone(false);
        this.dragTiles.get(2).setAnswer(this.correctAnswer.getValueI2Text());
    }
}
