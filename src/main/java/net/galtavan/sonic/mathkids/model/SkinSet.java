/*
 * Holds the game's ten bitmap fonts and one LabelStyle per font, all taken from assets that
 * AssetLoader has already loaded. The order is fixed: the loader must have finished before
 * loadFonts runs, because each font is fetched with AssetManager.get. Until loadFonts runs, every
 * style getter returns null. dispose frees the fonts, guarded by the public ready flag.
 */
package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Disposable;
import net.galtavan.sonic.mathkids.MathKidsGame;

public class SkinSet implements Disposable {
	private BitmapFont red84Font;
	private BitmapFont green84Font;
	private BitmapFont blue190Font;
	private BitmapFont pink190Font;
	private BitmapFont red190Font;
	private BitmapFont cyan190Font;
	private BitmapFont yellow190Font;
	private BitmapFont purple190Font;
	private BitmapFont darkBlue190Font;
	private BitmapFont blue267Font;

	/**
	 * Styles with no size in their name use the 190 fonts; only green84Style, red84Style and
	 * blue267Style use the other sizes.
	 */
	private LabelStyle green84Style;
	private LabelStyle pinkStyle;
	private LabelStyle redStyle;
	private LabelStyle red84Style;
	private LabelStyle blueStyle;
	private LabelStyle blue267Style;
	private LabelStyle cyanStyle;
	private LabelStyle darkBlueStyle;
	private LabelStyle yellowStyle;
	private LabelStyle purpleStyle;
	/**
	 * Used only to reach game.assetLoader inside loadFonts.
	 */
	private final MathKidsGame game;
	/**
	 * ready is public and never set in this class. Set it only after loadFonts, because dispose() calls
	 * every font field and those fields are null before then.
	 */
	public boolean ready = false;

	public SkinSet(MathKidsGame game) {
		this.game = game;
	}

	public LabelStyle getPurpleStyle() {
		return purpleStyle;
	}

	public LabelStyle getRedStyle() {
		return redStyle;
	}

	public LabelStyle getRed84Style() {
		return red84Style;
	}

	public LabelStyle getYellowStyle() {
		return yellowStyle;
	}

	/**
	 * Calling this again builds new LabelStyle objects, so labels created earlier keep the
	 * previous styles.
	 */
	public void loadFonts() {
		// Each name matches a font queued by AssetLoader.loadAll; get throws if that font is not
		// loaded yet.
		red84Font = game.assetLoader.get("84_red.fnt", BitmapFont.class);
		green84Font = game.assetLoader.get("84_green.fnt", BitmapFont.class);
		blue190Font = game.assetLoader.get("190_blue.fnt", BitmapFont.class);
		red190Font = game.assetLoader.get("190_red.fnt", BitmapFont.class);
		pink190Font = game.assetLoader.get("190_pink.fnt", BitmapFont.class);
		cyan190Font = game.assetLoader.get("190_cyan.fnt", BitmapFont.class);
		yellow190Font = game.assetLoader.get("190_yellow.fnt", BitmapFont.class);
		purple190Font = game.assetLoader.get("190_purple.fnt", BitmapFont.class);
		darkBlue190Font = game.assetLoader.get("190_dark-blue.fnt", BitmapFont.class);
		blue267Font = game.assetLoader.get("267_blue.fnt", BitmapFont.class);

		// Each style gets only its font. All other fields keep their defaults.
		blue267Style = new LabelStyle();
		blue267Style.font = blue267Font;

		redStyle = new LabelStyle();
		redStyle.font = red190Font;

		blueStyle = new LabelStyle();
		blueStyle.font = blue190Font;

		pinkStyle = new LabelStyle();
		pinkStyle.font = pink190Font;

		cyanStyle = new LabelStyle();
		cyanStyle.font = cyan190Font;

		yellowStyle = new LabelStyle();
		yellowStyle.font = yellow190Font;

		purpleStyle = new LabelStyle();
		purpleStyle.font = purple190Font;

		darkBlueStyle = new LabelStyle();
		darkBlueStyle.font = darkBlue190Font;

		green84Style = new LabelStyle();
		green84Style.font = green84Font;

		red84Style = new LabelStyle();
		red84Style.font = red84Font;
	}

	@Override
	public void dispose() {
		if (ready) {
			red84Font.dispose();
			green84Font.dispose();
			blue190Font.dispose();
			red190Font.dispose();
			pink190Font.dispose();
			cyan190Font.dispose();
			purple190Font.dispose();
			yellow190Font.dispose();
			darkBlue190Font.dispose();
			blue267Font.dispose();
		}
	}

	public LabelStyle getGreen84Style() {
		return green84Style;
	}

	public LabelStyle getCyanStyle() {
		return cyanStyle;
	}

	public LabelStyle getDarkBlueStyle() {
		return darkBlueStyle;
	}

	public LabelStyle getBlueStyle() {
		return blueStyle;
	}

	public LabelStyle getBlue267Style() {
		return blue267Style;
	}

	public LabelStyle getPinkStyle() {
		return pinkStyle;
	}
}
