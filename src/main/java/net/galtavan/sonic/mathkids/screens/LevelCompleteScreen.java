/*
 * Shows the end-of-level screen. Localized header text and a big face fade in, then five stars pop
 * in one after another to show the stored rating for the level, followed by yes and no buttons.
 * Yes starts the same level number again through showLevel. No goes through goBack like the back
 * button: it fades all menuGroup children and the back button, then returns to the game screen
 * when the back button's fade ends.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.circles.base.BaseMenuScreen;
import net.galtavan.sonic.mathkids.widgets.UpDownButton;

public class LevelCompleteScreen extends BaseMenuScreen {

  /**
   * Must be set before show(). The stars are read at index level-1, while the yes button passes
   * level unchanged to showLevel.
   */
  public int level;
  /**
   * Rebuilt on each show(). Slot i is star number i+1 of the rating.
   */
  private final Image[] stars = new Image[5];

  public LevelCompleteScreen(MathKidsGame game) {
    super(game);
  }

  @Override public void goBack() {
    game.sounds.playClick();
    for (Actor actor : menuGroup.getChildren()) {
      actor.addAction(Actions.fadeOut(0.150f));
    }
    backButton.addAction(Actions.sequence(Actions.fadeOut(0.150f), Actions.run(() -> {
      game.sounds.playReturnSound();
      game.screenManager.showGame();
    })));
  }

  @Override public void show() {
    super.show();
    final float fadeTime = 0.15f;

    Actor topText = new Image(game.atlases.getAtlas().getDrawable("text_next_level_top_" + game.settings.getLanguage()));
    topText.setPosition(540, 1575, Align.center);
    topText.setVisible(false);
    topText.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    menuGroup.addActor(topText);

    Actor face = new Image(game.atlases.getAtlas().getDrawable("face_good_big"));
    face.setPosition(540, 1245, Align.center);
    face.setVisible(false);
    face.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    menuGroup.addActor(face);

    // stars rating
    int ratingLevel = game.settings.getLevelStars(game.operation, level-1);
    for (int i = 0; i < 5; i++) {
      boolean starOff = (i + 1) > ratingLevel;
      stars[i] = new Image(game.atlases.getAtlas().getDrawable(starOff ? "big_star_off" : "big_star_on"));
      // The origin is centred so the scale from 0 to 1 grows each star from its middle rather than
      // from its lower-left corner.
      stars[i].setOrigin(Align.center);
      stars[i].setScale(0f);
      // Star centres run 130, 330, 530, 730 and 930, each 200 apart, along y = 950.
      stars[i].setPosition(200*i+130, 950, Align.center);
      // The stars start 0.2 s apart and each grows over 0.2 s, so each one begins as the one
      // before it finishes. playStarSound receives whether this star is lit.
      final float sound_delay = i * 0.2f;
      stars[i].addAction(Actions.sequence(
          Actions.delay(sound_delay),
          Actions.parallel(
              Actions.run(() -> game.sounds.playStarSound(!starOff)),
              Actions.scaleTo(1f,1f, 0.2f))));
      menuGroup.addActor(stars[i]);
    }

    // bottom text
    Actor bottomText = new Image(game.atlases.getAtlas().getDrawable("text_next_level_bottom_" + game.settings.getLanguage()));
    bottomText.setPosition(540, 700, Align.center);
    bottomText.setVisible(false);
    // Hidden until the action starts, then shown at alpha 0 and faded in over 0.15 s, as with the
    // header and face.
    bottomText.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    menuGroup.addActor(bottomText);

    // yes button
    UpDownButton yesButton = new UpDownButton(game.atlases.getAtlas(), "yes_" + game.settings.getLanguage());
    yesButton.setPosition(175, 350);
    yesButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        game.sounds.playClick();
        // level is read when the button is clicked, not when the listener is created, so it uses
        // whatever value the field holds at that moment.
        game.screenManager.showLevel(level);
      }
    });
    addIdlePulse(yesButton);
    menuGroup.addActor(yesButton);

    // no button
    UpDownButton noButton = new UpDownButton(game.atlases.getAtlas(), "no_" + game.settings.getLanguage());
    noButton.setPosition(650, 350);
    noButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        // Reuses goBack, so the no button plays the click, fades the menu and returns to the game
        // screen exactly like the back button.
        goBack();
      }
    });
    addIdlePulse(noButton);
    menuGroup.addActor(noButton);
  }
}
