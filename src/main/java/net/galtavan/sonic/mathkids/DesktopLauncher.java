package net.galtavan.sonic.mathkids;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import net.galtavan.sonic.mathkids.ads.AdsAndShare;

/**
 * Starts the game in a desktop window; ads and sharing keep AdsAndShare's printing defaults.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Math Kids");
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(new MathKidsGame(new AdsAndShare() {}), config);
    }
}
