/*
 * Builds the game's shared parts once the application is running and releases them at exit. The
 * constructor only keeps the ads-and-share object. create builds the settings, the asset loader,
 * the atlases, the skins, the sounds and the screen manager, handing later parts the loader or the
 * game itself, and then asks for the loading screen. dispose releases the screen manager first and
 * the asset loader last.
 */
package net.galtavan.sonic.mathkids;

import com.badlogic.gdx.Game;

import net.galtavan.sonic.mathkids.ads.AdsAndShare;
import net.galtavan.sonic.mathkids.circles.base.ScreenManager;
import net.galtavan.sonic.mathkids.model.AssetLoader;
import net.galtavan.sonic.mathkids.model.GameSettings;
import net.galtavan.sonic.mathkids.model.GuiAssets;
import net.galtavan.sonic.mathkids.model.SkinSet;
import net.galtavan.sonic.mathkids.model.SoundAssets;
import net.galtavan.sonic.mathkids.operations.Operation;

/**
 * The game: holds each of its parts once and starts on the loading screen.
 */
public class MathKidsGame extends Game {
    /**
     * Final because it arrives before create runs; every other field stays null until create.
     */
    public final AdsAndShare ads;
    public GameSettings settings;
    public AssetLoader assetLoader;
    public GuiAssets atlases;
    public SkinSet skins;
    public SoundAssets sounds;
    public ScreenManager screenManager;
    public Operation operation;

    public MathKidsGame(AdsAndShare ads) {
        this.ads = ads;
    }

    @Override
    public void create() {
        // GameSettings reads its store through the running application, so the parts are built here.
        settings = new GameSettings();
        assetLoader = new AssetLoader();
        atlases = new GuiAssets(assetLoader);
        skins = new SkinSet(this);
        sounds = new SoundAssets(this);
        screenManager = new ScreenManager(this);
        screenManager.showLoading();
    }

    @Override
    public void dispose() {
        screenManager.dispose();
        skins.dispose();
        atlases.dispose();
        sounds.dispose();
        assetLoader.dispose();
    }
}
