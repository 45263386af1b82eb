/*
 * Queues the game's fonts, textures, sounds and UI atlas on one libGDX AssetManager and exposes
 * its asynchronous loading. Callers run loadAll once, then call update repeatedly until it returns
 * true, reading getProgress meanwhile. Only after that does get return usable assets. Disposing
 * the loader disposes the manager and the assets it holds.
 */
package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public class AssetLoader implements Disposable {
	private final AssetManager manager = new AssetManager();
	private TextureLoader.TextureParameter textureParams;

	/**
	 * For example, "190_red" queues 190_red.fnt as a BitmapFont and 190_red.png as a Texture with
	 * the linear filters.
	 */
	private void queueFontAndTexture(String name) {
		manager.load(name + ".fnt", BitmapFont.class);
		manager.load(name + ".png", Texture.class, textureParams);
	}

	@Override
	public void dispose() {
		manager.dispose();
	}

	/**
	 * AssetManager.get throws if the asset has not finished loading, so call this only after
	 * update has returned true.
	 */
	public <T> T get(String name, Class<T> ofType) {
		return manager.get(name, ofType);
	}

	/**
	 * Fraction of the queued assets already loaded, from 0 to 1.
	 */
	public float getProgress() {
		return manager.getProgress();
	}

	/**
	 * textureParams has to exist before any queueFontAndTexture or load call below. If it is created
	 * later, those calls pass null.
	 */
	public void loadAll() {
		textureParams = new TextureLoader.TextureParameter();
		// Linear min and mag filters smooth these textures when they are drawn scaled up or down.
		textureParams.minFilter = Texture.TextureFilter.Linear;
		textureParams.magFilter = Texture.TextureFilter.Linear;

		// Fonts and textures
		queueFontAndTexture("84_red");
		queueFontAndTexture("84_green");
		queueFontAndTexture("190_red");
		queueFontAndTexture("190_blue");
		queueFontAndTexture("190_pink");
		queueFontAndTexture("190_cyan");
		queueFontAndTexture("267_blue");
		queueFontAndTexture("190_yellow");
		queueFontAndTexture("190_purple");
		queueFontAndTexture("190_dark-blue");

		// Background textures
		manager.load("bg-pink.png", Texture.class, textureParams);
		manager.load("bg-yellow.png", Texture.class, textureParams);
		manager.load("bg-green.png", Texture.class, textureParams);
		manager.load("bg-blue.png", Texture.class, textureParams);
		manager.load("bg-dark-blue.png", Texture.class, textureParams);
		manager.load("bg-orange.png", Texture.class, textureParams);
		manager.load("bg-red.png", Texture.class, textureParams);
		manager.load("bg-purple.png", Texture.class, textureParams);

		// Statistics display
		manager.load("stat_grid.png", Texture.class, textureParams);

		// Sounds
		manager.load("click.mp3", Sound.class);
		manager.load("drag_start.mp3", Sound.class);
		manager.load("return.mp3", Sound.class);
		manager.load("correct.mp3", Sound.class);
		manager.load("wrong.mp3", Sound.class);
		manager.load("star_good.mp3", Sound.class);
		manager.load("star_bad.mp3", Sound.class);

		// UI atlas
		manager.load("gui.atlas", TextureAtlas.class);
	}

	/**
	 * Loads part of the queue per call and returns true once everything queued is loaded, so it is
	 * meant to be called once per frame until then.
	 */
	public boolean update() {
		return manager.update();
	}
}
