/*
 * Shows a splash while assets load. show starts the asset loader and builds a background, logo,
 * pulsing subtitle and ten growing circles, choosing images by the resolved colour and language.
 * Each render moves progress toward the loader's value. When the loader reports it is done and
 * progress is close enough, render loads atlases, fonts and sounds once and fades everything out.
 * The logo's fade then calls finishLoading, which shows the main menu and disposes this screen's
 * own texture, skin and atlas.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.circles.base.BaseScreen;

/**
 * Starts asset loading, shows a coloured splash from its own loading.atlas, and switches to
 * the main menu once loading ends.
 */
public class LoadingScreen extends BaseScreen {
   private TextureAtlas loadingAtlas;
   private Skin loadingSkin;
   private Image logoImage;
   private Image subtitleImage;
   private final Image[] circleImages = new Image[10];
   private Texture backgroundTexture;
   private boolean transitionStarted;
   /**
    * Smoothed copy of the loader's progress; it is used only to gate the switch in render.
    */
   private float progress;

   public LoadingScreen(MathKidsGame game) {
      super(game);
   }

   /**
    * The screen switch comes first. The splash's resources are released after it, since the fading
    * images were drawn from them up to this point.
    */
   private void finishLoading() {
      this.game.screenManager.showMainMenu();
      this.dispose();
   }

   @Override
   public void dispose() {
      super.dispose();
      // These three fields are set only in show, so dispose() relies on show having run.
      this.backgroundTexture.dispose();
      this.loadingSkin.dispose();
      this.loadingAtlas.dispose();
   }

   @Override
   public void show() {
      super.show();
      this.game.assetLoader.loadAll();
      String color = this.game.settings.getResolvedColor();
      this.backgroundTexture = new Texture(Gdx.files.internal("bg-" + color + ".png"));
      this.backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      this.background = new Image(this.backgroundTexture);
      // Sized to the window in pixels, unlike the other actors, which use fixed coordinates.
      this.background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
      this.hudStage.addActor(this.background);
      this.loadingAtlas = new TextureAtlas(Gdx.files.internal("loading.atlas"));
      this.loadingSkin = new Skin(this.loadingAtlas);
      this.logoImage = new Image(this.loadingSkin.getDrawable("logo_" + this.game.settings.getLanguage()));
      this.logoImage.setPosition(170.0F, 960.0F);
      this.uiStage.addActor(this.logoImage);
      this.subtitleImage = new Image(this.loadingSkin.getDrawable("text-" + color + "_" + this.game.settings.getLanguage()));
      this.subtitleImage.setPosition(380.0F, 450.0F);
      // Pulses forever between 75% and full opacity, taking one second each way.
      this.subtitleImage.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.75F, 1.0F), Actions.alpha(1.0F, 1.0F))));
      this.uiStage.addActor(this.subtitleImage);

      for(int i = 0; i < 10; ++i) {
         this.circleImages[i] = new Image(this.loadingSkin.getDrawable("circle-" + color));
         this.circleImages[i].setPosition(i * 50 + 295, 400.0F);
         this.circleImages[i].setOrigin(Align.center);
         this.circleImages[i].setScale(0.0F);
         // Circles sit at x 295 to 745, 50 apart. Each starts growing 0.1 s after the previous one
         // and takes 0.5 s.
         this.circleImages[i].addAction(Actions.sequence(Actions.delay(i / 10.0F), Actions.scaleTo(1.0F, 1.0F, 0.5F)));
         this.uiStage.addActor(this.circleImages[i]);
      }

   }

   @Override
   public void render(float delta) {
      super.render(delta);
      // Each frame moves 10% of the remaining way to the loader's value. Going from 0 toward 1 it
      // reads 0.1, 0.19, 0.271 and passes 0.95 on the 29th frame.
      this.progress = MathUtils.lerp(this.progress, this.game.assetLoader.getProgress(), 0.1F);
      // once loading is done and the shown progress has caught up, fade out and switch screens
      if (this.game.assetLoader.update() && this.progress >= this.game.assetLoader.getProgress() - 0.05F && !this.transitionStarted) {
         // Set first so the loads and actions below run once, though render keeps being called.
         // The 0.05 margin lets a lagging progress count as caught up.
         this.transitionStarted = true;
         this.game.atlases.load();
         this.game.skins.loadFonts();
         this.game.sounds.load();
         // The background fades only when the colour is random; otherwise it stays while the rest
         // fades.
         if (this.game.settings.isRandomColor()) {
            this.background.addAction(Actions.sequence(Actions.delay(1.0F), Actions.fadeOut(0.5F)));
         }

         for(int i = 0; i < 10; ++i) {
            this.circleImages[i].addAction(Actions.sequence(Actions.delay(1.0F), Actions.fadeOut(0.5F)));
         }

         this.subtitleImage.addAction(Actions.sequence(Actions.delay(1.0F), Actions.fadeOut(0.5F)));
         // Every fade waits 1 s and lasts 0.5 s; only the logo's sequence carries finishLoading.
         this.logoImage.addAction(Actions.sequence(Actions.delay(1.0F), Actions.fadeOut(0.5F), Actions.run(() -> {
            this.finishLoading();
         })));
      }

   }
}
