/*
 * Builds the main menu on uiStage and shows the ad banner: a localized logo plus play, exit, sound
 * on/off, share, language, colour and rating buttons. Most buttons get a looping
 * squash-and-stretch pulse and a short fade-in from styleButton. Play, exit, colour and the
 * back/escape keys go through hideButtonsThen, which fades the menu and navigates only after the
 * logo's fade finishes. The language button instead fades the menu out and in, swapping every
 * localized image while it is transparent. The two sound buttons share one position, and only the
 * one matching the current setting is visible.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.circles.base.CircleBaseScreen;
import net.galtavan.sonic.mathkids.widgets.UpDownButton;

public class MainMenuScreen extends CircleBaseScreen {

  /**
   * Kept as fields because hideButtonsThen, toggleSound and the language listener all reach these
   * actors after show() has returned.
   */
  private UpDownButton playButton;
  private UpDownButton shareButton;
  private UpDownButton rateButton;
  private UpDownButton soundOnButton;
  private UpDownButton soundOffButton;
  private UpDownButton colorButton;
  private UpDownButton langButton;
  private UpDownButton exitButton;
  private Image logoImage;

  public MainMenuScreen(MathKidsGame game) {
    super(game);
  }

  private void styleButton(UpDownButton btn) {
    btn.setOrigin(Align.center);
    // Transform must be on for the button to be drawn scaled at all. Without it, the pulse below
    // changes the scale values but nothing on screen.
    btn.setTransform(true);
    // The random scales and durations are drawn once, when the action is built, so each button
    // loops its own fixed rhythm. First x goes to 0.96–0.98 and y to 1.025–1.05, then the reverse,
    // each step lasting 0.5 to 0.75 s.
    btn.addAction(Actions.forever(Actions.sequence(
        Actions.scaleTo(MathUtils.random(0.96f, 0.98f), MathUtils.random(1.05f, 1.025f), MathUtils.random(0.5f, 0.75f)),
        Actions.scaleTo(MathUtils.random(1.05f, 1.025f), MathUtils.random(0.96f, 0.98f), MathUtils.random(0.5f, 0.75f)))));
    btn.setVisible(false);
    // setVisible(false) keeps the button from drawing opaque before its first act. The sequence
    // then makes it visible at alpha 0 and fades it in over 0.15 s.
    btn.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
  }

  /**
   * Fades out every menu actor, then runs action once. Every fade uses the same fadeTime, so when
   * the logo's fade ends the rest have ended too.
   */
  private void hideButtonsThen(Runnable action) {
    game.sounds.playClick();
    float fadeTime = 0.15f;
    exitButton.addAction(Actions.fadeOut(fadeTime));
    playButton.addAction(Actions.fadeOut(fadeTime));
    soundOnButton.addAction(Actions.fadeOut(fadeTime));
    soundOffButton.addAction(Actions.fadeOut(fadeTime));
    colorButton.addAction(Actions.fadeOut(fadeTime));
    shareButton.addAction(Actions.fadeOut(fadeTime));
    langButton.addAction(Actions.fadeOut(fadeTime));
    rateButton.addAction(Actions.fadeOut(fadeTime));
    logoImage.addAction(Actions.sequence(Actions.fadeOut(fadeTime), Actions.run(action)));
  }

  private void toggleSound() {
    // The flip is written first, so both visibility lines below read the new value, and exactly
    // one of the two overlapping sound buttons ends up visible. The swap is immediate, without a
    // fade.
    game.settings.setSoundEnabled(!game.settings.isSoundEnabled());
    game.sounds.playClick();
    soundOnButton.setVisible(game.settings.isSoundEnabled());
    soundOffButton.setVisible(!game.settings.isSoundEnabled());
  }

  @Override public boolean keyDown(int keyCode) {
    if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
      hideButtonsThen(() -> game.screenManager.showExitConfirm());
    }
    // Returns true for every key, so this screen consumes all key events, not only back and
    // escape.
    return true;
  }

  @Override public void show() {
    super.show();
    game.ads.showBanner();

    logoImage = new Image(game.atlases.getAtlas().getDrawable("logo_" + game.settings.getLanguage()));
    logoImage.setPosition(540, 1500, Align.center);
    logoImage.setScale(0.85f);
    logoImage.setOrigin(Align.center);
    logoImage.setVisible(false);
    logoImage.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
    uiStage.addActor(logoImage);

    playButton = new UpDownButton(game.atlases.getAtlas(), "play_" + game.settings.getLanguage());
    playButton.setPosition(370, 300);
    playButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        hideButtonsThen(() -> game.screenManager.showModeSelect());
      }
    });
    styleButton(playButton);
    uiStage.addActor(playButton);

    exitButton = new UpDownButton(game.atlases.getAtlas(), "exit");
    exitButton.setPosition(900, 1750);
    exitButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        hideButtonsThen(() -> game.screenManager.showExitConfirm());
      }
    });
    styleButton(exitButton);
    uiStage.addActor(exitButton);

    // The two sound buttons repeat styleButton's pulse inline but not its unconditional fade-in.
    // Both start hidden, and only the one matching isSoundEnabled gets the fade that makes it
    // visible.
    soundOffButton = new UpDownButton(game.atlases.getAtlas(), "sound_off_" + game.settings.getLanguage());
    soundOffButton.setPosition(732, 856);
    soundOffButton.setOrigin(Align.center);
    soundOffButton.setTransform(true);
    soundOffButton.addAction(Actions.forever(Actions.sequence(
        Actions.scaleTo(MathUtils.random(0.96f, 0.98f), MathUtils.random(1.05f, 1.025f), MathUtils.random(0.5f, 0.75f)),
        Actions.scaleTo(MathUtils.random(1.05f, 1.025f), MathUtils.random(0.96f, 0.98f), MathUtils.random(0.5f, 0.75f)))));
    soundOffButton.setVisible(false);
    if (!game.settings.isSoundEnabled()) {
      soundOffButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
    }
    soundOffButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        toggleSound();
      }
    });
    uiStage.addActor(soundOffButton);

    soundOnButton = new UpDownButton(game.atlases.getAtlas(), "sound_on_" + game.settings.getLanguage());
    soundOnButton.setPosition(732, 856);
    soundOnButton.setOrigin(Align.center);
    soundOnButton.setTransform(true);
    soundOnButton.addAction(Actions.forever(Actions.sequence(
        Actions.scaleTo(MathUtils.random(0.96f, 0.98f), MathUtils.random(1.05f, 1.025f), MathUtils.random(0.5f, 0.75f)),
        Actions.scaleTo(MathUtils.random(1.05f, 1.025f), MathUtils.random(0.96f, 0.98f), MathUtils.random(0.5f, 0.75f)))));
    soundOnButton.setVisible(false);
    if (game.settings.isSoundEnabled()) {
      soundOnButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
    }
    soundOnButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        toggleSound();
      }
    });
    uiStage.addActor(soundOnButton);

    shareButton = new UpDownButton(game.atlases.getAtlas(), "share_" + game.settings.getLanguage());
    shareButton.setPosition(245, 795);
    styleButton(shareButton);
    shareButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        game.sounds.playClick();
        // Share stays on this screen: it plays the click and hands off to game.ads.shareApp.
        game.ads.shareApp();
      }
    });
    uiStage.addActor(shareButton);

    langButton = new UpDownButton(game.atlases.getAtlas(), "lang_" + game.settings.getLanguage());
    langButton.setPosition(131, 368);
    styleButton(langButton);
    langButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        game.sounds.playClick();

        // The other buttons and the logo fade out and back in over 0.3 s. Meanwhile the language
        // button's own sequence swaps every image at its midpoint, when all of them are at alpha
        // 0. exitButton is not faded; its region name has no language suffix.
        rateButton.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.fadeIn(0.15f)));
        shareButton.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.fadeIn(0.15f)));
        logoImage.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.fadeIn(0.15f)));
        soundOnButton.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.fadeIn(0.15f)));
        soundOffButton.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.fadeIn(0.15f)));
        colorButton.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.fadeIn(0.15f)));
        playButton.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.fadeIn(0.15f)));
        langButton.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.run(() -> {
          // Runs before the setImages calls, which all read getLanguage after it.
          game.settings.disableAutoTranslate();
          // Both sound buttons are updated even though only one is visible, so a later toggle
          // shows the image for the current language.
          rateButton.setImages(game.atlases.getAtlas(), "rate_" + game.settings.getLanguage());
          langButton.setImages(game.atlases.getAtlas(), "lang_" + game.settings.getLanguage());
          playButton.setImages(game.atlases.getAtlas(), "play_" + game.settings.getLanguage());
          shareButton.setImages(game.atlases.getAtlas(), "share_" + game.settings.getLanguage());
          logoImage.setDrawable(game.atlases.getAtlas(), "logo_" + game.settings.getLanguage());
          soundOnButton.setImages(game.atlases.getAtlas(), "sound_on_" + game.settings.getLanguage());
          soundOffButton.setImages(game.atlases.getAtlas(), "sound_off_" + game.settings.getLanguage());
          colorButton.setImages(game.atlases.getAtlas(), "color_" + game.settings.getLanguage());
        }), Actions.fadeIn(0.15f)));
      }
    });
    uiStage.addActor(langButton);

    // colorButton and rateButton are created after the language listener that uses them. That
    // listener reads the fields only when clicked, by which time show() has assigned them.
    colorButton = new UpDownButton(game.atlases.getAtlas(), "color_" + game.settings.getLanguage());
    colorButton.setPosition(482, 889);
    styleButton(colorButton);
    colorButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        hideButtonsThen(() -> game.screenManager.showColorSelect());
      }
    });
    uiStage.addActor(colorButton);

    rateButton = new UpDownButton(game.atlases.getAtlas(), "rate_" + game.settings.getLanguage());
    rateButton.setPosition(110, 595);
    styleButton(rateButton);
    rateButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        game.sounds.playClick();
        // Plays the click and then opens the app's store listing through Gdx.net.openURI, leaving
        // the menu as it is.
        Gdx.net.openURI("market://details?id=com.example.mathkids");
      }
    });
    uiStage.addActor(rateButton);
  }
}
