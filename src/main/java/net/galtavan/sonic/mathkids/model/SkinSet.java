package net.galtavan.sonic.mathkids.model;

import c.a.a.y.a.k.h;
import com.badlogic.gdx.graphics.g2d.b_2;
import net.galtavan.sonic.mathkids.MathKidsGame;

/**
 * Holds ten fonts and one label style per font. Every getter returns null until loadFonts has run.
 */
public class SkinSet implements com.badlogic.gdx.utils.g {
	private b_2 red84Font;
	private b_2 green84Font;
	private b_2 blue190Font;
	private b_2 pink190Font;
	private b_2 red190Font;
	private b_2 cyan190Font;
	private b_2 yellow190Font;
	private b_2 purple190Font;
	private b_2 darkBlue190Font;
	private b_2 blue267Font;

	private h.a_2 green84Style;
	private h.a_2 pinkStyle;
	private h.a_2 redStyle;
	private h.a_2 red84Style;
	private h.a_2 blueStyle;
	private h.a_2 blue267Style;
	private h.a_2 cyanStyle;
	private h.a_2 darkBlueStyle;
	private h.a_2 yellowStyle;
	private h.a_2 purpleStyle;
	private final MathKidsGame game;
	/**
	 * ready is public and never set in this class. Set it only after loadFonts, because a() calls
	 * every font field and those fields are null before then.
	 */
	public boolean ready = false;

	public SkinSet(MathKidsGame game) {
		this.game = game;
	}

	public h.a_2 getPurpleStyle() {
		return purpleStyle;
	}

	public h.a_2 getRedStyle() {
		return redStyle;
	}

	public h.a_2 getRed84Style() {
		return red84Style;
	}

	public h.a_2 getYellowStyle() {
		return yellowStyle;
	}

	/**
	 * The ten .fnt files queued by AssetLoader.loadAll must already be loaded. The names here must
	 * match those exactly.
	 */
	public void loadFonts() {
		red84Font = game.assetLoader.get("84_red.fnt", b_2.class);
		green84Font = game.assetLoader.get("84_green.fnt", b_2.class);
		blue190Font = game.assetLoader.get("190_blue.fnt", b_2.class);
		red190Font = game.assetLoader.get("190_red.fnt", b_2.class);
		pink190Font = game.assetLoader.get("190_pink.fnt", b_2.class);
		cyan190Font = game.assetLoader.get("190_cyan.fnt", b_2.class);
		yellow190Font = game.assetLoader.get("190_yellow.fnt", b_2.class);
		purple190Font = game.assetLoader.get("190_purple.fnt", b_2.class);
		darkBlue190Font = game.assetLoader.get("190_dark-blue.fnt", b_2.class);
		blue267Font = game.assetLoader.get("267_blue.fnt", b_2.class);

		// Each style gets only field a, its font. All other fields keep their defaults.
		blue267Style = new h.a_2();
		blue267Style.a = blue267Font;

		redStyle = new h.a_2();
		redStyle.a = red190Font;

		blueStyle = new h.a_2();
		blueStyle.a = blue190Font;

		pinkStyle = new h.a_2();
		pinkStyle.a = pink190Font;

		cyanStyle = new h.a_2();
		cyanStyle.a = cyan190Font;

		yellowStyle = new h.a_2();
		yellowStyle.a = yellow190Font;

		purpleStyle = new h.a_2();
		purpleStyle.a = purple190Font;

		darkBlueStyle = new h.a_2();
		darkBlueStyle.a = darkBlue190Font;

		green84Style = new h.a_2();
		green84Style.a = green84Font;

		red84Style = new h.a_2();
		red84Style.a = red84Font;
	}

	@Override
	public void a() {
		// With ready false this frees nothing.
		if (ready) {
			red84Font.a();
			green84Font.a();
			blue190Font.a();
			red190Font.a();
			pink190Font.a();
			cyan190Font.a();
			purple190Font.a();
			yellow190Font.a();
			darkBlue190Font.a();
			blue267Font.a();
		}
	}

	public h.a_2 getGreen84Style() {
		return green84Style;
	}

	public h.a_2 getCyanStyle() {
		return cyanStyle;
	}

	public h.a_2 getDarkBlueStyle() {
		return darkBlueStyle;
	}

	public h.a_2 getBlueStyle() {
		return blueStyle;
	}

	public h.a_2 getBlue267Style() {
		return blue267Style;
	}

	public h.a_2 getPinkStyle() {
		return pinkStyle;
	}
}
