package net.galtavan.sonic.mathkids.model;

import c.a.a.s.f.p;
import c.a.a.w.m;

import com.badlogic.gdx.graphics.g2d.l;

public class AssetLoader implements com.badlogic.gdx.utils.g {
	private final c.a.a.s.e manager = new c.a.a.s.e();
	private p.b_2 textureParams;

	/**
	 * Queues a name.fnt and name.png pair. SkinSet later fetches the .fnt by the same name.
	 */
	private void queueFontAndTexture(String name) {
		manager.Z(name + ".fnt", com.badlogic.gdx.graphics.g2d.b_2.class);
		manager.a0(name + ".png", m.class, textureParams);
	}

	@Override
	public void a() {
		manager.a();
	}

	public <T> T get(String name, Class<T> ofType) {
		return manager.y(name, ofType);
	}

	public float getProgress() {
		return manager.Q();
	}

	/**
	 * textureParams has to exist before any queueFontAndTexture or a0 call below. If it is created
	 * later, those calls pass null.
	 */
	public void loadAll() {
		textureParams = new p.b_2();
		textureParams.f = m.b_2.Linear;
		textureParams.g = m.b_2.Linear;

		// Fonts and textures
		queueFontAndTexture("84_red");
		// This list must stay in step with SkinSet.loadFonts, which fetches all ten fonts by these
		// file names.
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
		manager.a0("bg-pink.png", m.class, textureParams);
		manager.a0("bg-yellow.png", m.class, textureParams);
		manager.a0("bg-green.png", m.class, textureParams);
		manager.a0("bg-blue.png", m.class, textureParams);
		manager.a0("bg-dark-blue.png", m.class, textureParams);
		manager.a0("bg-orange.png", m.class, textureParams);
		manager.a0("bg-red.png", m.class, textureParams);
		manager.a0("bg-purple.png", m.class, textureParams);

		// Statistics display
		manager.a0("stat_grid.png", m.class, textureParams);

		// Sounds
		manager.Z("click.mp3", c.a.a.t.b_2.class);
		manager.Z("drag_start.mp3", c.a.a.t.b_2.class);
		manager.Z("return.mp3", c.a.a.t.b_2.class);
		manager.Z("correct.mp3", c.a.a.t.b_2.class);
		manager.Z("wrong.mp3", c.a.a.t.b_2.class);
		manager.Z("star_good.mp3", c.a.a.t.b_2.class);
		manager.Z("star_bad.mp3", c.a.a.t.b_2.class);

		// UI atlas
		manager.Z("gui.atlas", l.class);
	}

	public boolean update() {
		return manager.h0();
	}
}
