/*
 * Holds the game's seven sound effects, which load takes from the game's asset loader. Each play
 * method checks the sound setting in the game's settings on every call, so turning sound off or on
 * takes effect for the next sound without reloading. The sounds are kept as fields, and load must
 * have filled them before use.
 */
package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.audio.Sound;
import net.galtavan.sonic.mathkids.MathKidsGame;

public class SoundAssets extends DisposableBase {

    /**
     * Provides both the settings checked before playing and the assetLoader used by load.
     */
    private final MathKidsGame game;

    private Sound clickSound;

    private Sound correctSound;

    private Sound returnSound;

    private Sound wrongSound;

    private Sound dragStartSound;

    private Sound starGoodSound;

    private Sound starBadSound;

    public SoundAssets(MathKidsGame game) {
        this.game = game;
    }

    public void playReturnSound() {
        if (game.settings.isSoundEnabled()) {
            returnSound.play();
        }
    }

    /**
     * good selects the star_good sound, and otherwise the star_bad sound plays.
     */
    public void playStarSound(boolean good) {
        if (game.settings.isSoundEnabled()) {
            if (good) {
                starGoodSound.play();
            } else {
                starBadSound.play();
            }
        }
    }

    @Override
    public void dispose() {
        if (loaded) {
            clickSound.dispose();
            wrongSound.dispose();
            correctSound.dispose();
            returnSound.dispose();
            dragStartSound.dispose();
            starGoodSound.dispose();
            starBadSound.dispose();
        }
    }

    public void playClick() {
        if (game.settings.isSoundEnabled()) {
            clickSound.play();
        }
    }

    /**
     * Must run before any play method, since the sound fields stay null until then. loaded is
     * set here, so dispose only acts after loading.
     */
    public void load() {
        // Each sound is fetched by its file name, so these names must match the files the asset
        // loader holds.
        clickSound = game.assetLoader.get("click.mp3", Sound.class);
        dragStartSound = game.assetLoader.get("drag_start.mp3", Sound.class);
        wrongSound = game.assetLoader.get("wrong.mp3", Sound.class);
        correctSound = game.assetLoader.get("correct.mp3", Sound.class);
        returnSound = game.assetLoader.get("return.mp3", Sound.class);
        starGoodSound = game.assetLoader.get("star_good.mp3", Sound.class);
        starBadSound = game.assetLoader.get("star_bad.mp3", Sound.class);
        loaded = true;
    }

    public void playWrong() {
        if (game.settings.isSoundEnabled()) {
            wrongSound.play();
        }
    }

    public void playDragStart() {
        if (game.settings.isSoundEnabled()) {
            dragStartSound.play();
        }
    }

    public void playCorrect() {
        if (game.settings.isSoundEnabled()) {
            correctSound.play();
        }
    }


}
