package net.galtavan.sonic.mathkids.model;

import c.a.a.t.b_2;
import net.galtavan.sonic.mathkids.MathKidsGame;

/**
 * Each play method checks the sound setting on every call, so toggling it applies from the next
 * sound on.
 */
public class SoundAssets extends DisposableBase {

    private final MathKidsGame game;

    private b_2 clickSound;

    private b_2 correctSound;

    private b_2 returnSound;

    private b_2 wrongSound;

    private b_2 dragStartSound;

    private b_2 starGoodSound;

    private b_2 starBadSound;

    public SoundAssets(MathKidsGame game) {
        this.game = game;
    }

    public void playReturnSound() {
        if (game.settings.isSoundEnabled()) {
            returnSound.M();
        }
    }

    public void playStarSound(boolean good) {
        if (game.settings.isSoundEnabled()) {
            if (good) {
                starGoodSound.M();
            } else {
                starBadSound.M();
            }
        }
    }

    @Override
    public void a() {
        if (disposed) {
            clickSound.a();
            wrongSound.a();
            correctSound.a();
            returnSound.a();
            dragStartSound.a();
            starGoodSound.a();
            starBadSound.a();
        }
    }

    public void playClick() {
        if (game.settings.isSoundEnabled()) {
            clickSound.M();
        }
    }

    /**
     * Must run before any play method, since the sound fields stay null until then. disposed is
     * set here, so dispose only acts after loading.
     */
    public void load() {
        clickSound = game.assetLoader.get("click.mp3", b_2.class);
        dragStartSound = game.assetLoader.get("drag_start.mp3", b_2.class);
        wrongSound = game.assetLoader.get("wrong.mp3", b_2.class);
        correctSound = game.assetLoader.get("correct.mp3", b_2.class);
        returnSound = game.assetLoader.get("return.mp3", b_2.class);
        starGoodSound = game.assetLoader.get("star_good.mp3", b_2.class);
        starBadSound = game.assetLoader.get("star_bad.mp3", b_2.class);
        disposed = true;
    }

    public void playWrong() {
        if (game.settings.isSoundEnabled()) {
            wrongSound.M();
        }
    }

    public void playDragStart() {
        if (game.settings.isSoundEnabled()) {
            dragStartSound.M();
        }
    }

    public void playCorrect() {
        if (game.settings.isSoundEnabled()) {
            correctSound.M();
        }
    }


}
