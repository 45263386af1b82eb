/*
 * Shows a colour picker. A localized logo and prompt fade in, and nine colour swatch buttons are
 * laid out in a 3x3 grid. Clicking a swatch stores its index through game.settings and crossfades
 * the background to the matching texture. goBack fades every menuGroup child and the back button.
 * When the back button's 0.15 s fade ends, it plays the return sound and opens the main menu.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.circles.base.BaseMenuScreen;

public class ColorSelectScreen extends BaseMenuScreen {

  public ColorSelectScreen(MathKidsGame game) {
    super(game);
  }

  /**
   * One button per swatch, indexed 0 to 8. Button i uses atlas region c_i and lands in grid cell i
   * through the layout loop at the end of show().
   */
  private final ImageButton[] colorButtons = new ImageButton[9];

  @Override public void goBack() {
    game.sounds.playClick();
    for (Actor actor : menuGroup.getChildren()) {
      actor.addAction(Actions.fadeOut(0.150f));
    }
    backButton.addAction(Actions.sequence(Actions.fadeOut(0.150f), Actions.run(() -> {
      game.sounds.playReturnSound();
      game.screenManager.showMainMenu();
    })));
  }

  @Override public void show() {
    super.show();
    final float fadeTime = 0.15f;

    Actor logoImage = new Image(game.atlases.getAtlas().getDrawable("color-logo_" + game.settings.getLanguage()));
    logoImage.setVisible(false);
    logoImage.setPosition(365f, 1425f);
    // The image starts hidden, then becomes visible at alpha 0 just before its 0.15 s fade-in, so
    // it is not drawn opaque before the fade begins.
    logoImage.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    menuGroup.addActor(logoImage);

    Actor textImage = new Image(game.atlases.getAtlas().getDrawable("text_choose-color_" + game.settings.getLanguage()));
    textImage.setVisible(false);
    textImage.setPosition(140f, 1325f);
    textImage.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    menuGroup.addActor(textImage);

    for (int i = 0; i < 9; i++) {
      colorButtons[i] = new ImageButton(game.atlases.getAtlas().getDrawable("c_" + i));
      addPulseButton(colorButtons[i]);
      // The loop variable i changes, so the listener cannot capture it. The index is stored as the
      // actor's name instead and parsed back in clicked().
      colorButtons[i].setName(String.valueOf(i));
      colorButtons[i].addListener(new ClickListener() {
        @Override public void clicked(InputEvent event, float x, float y) {
          game.sounds.playClick();
          int index = Integer.parseInt(event.getListenerActor().getName());
          game.settings.setColor(index);
          // The background fades out, swaps its drawable at alpha 0, then fades back in. The
          // bg-<colour>.png texture must already be loaded in game.assetLoader, or get() will fail.
          background.addAction(Actions.sequence(Actions.fadeOut(0.150f), Actions.run(() ->
              background.setDrawable(new TextureRegionDrawable(game.assetLoader.get("bg-"+ game.settings.getResolvedColor() +".png", Texture.class)))),
              Actions.fadeIn(0.150f)));
        }
      });
      menuGroup.addActor(colorButtons[i]);
    }

    // lay the colour buttons out in a 3x3 grid, top row first
    final float spaceX = 324f;
    final float spaceY = 324f;
    int index = 0;
    // y takes 1125, 801 and 477, and x takes 216, 540 and 864. That gives exactly nine centred
    // positions, so index ends at 9 and matches the array length.
    for (float y = 1125f; y >= 477f; y-=spaceY) {
      for (float x = 216f; x <= 864f; x+=spaceX) {
        colorButtons[index].setPosition(x, y, Align.center);
        index++;
      }
    }
  }
}
