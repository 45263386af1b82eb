package net.galtavan.sonic.mathkids.screens;

import c.a.a.i;
import c.a.a.w.m;
import c.a.a.y.a.j.a_2;
import c.a.a.y.a.k.e;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.f;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.circles.base.BaseScreen;

/**
 * Starts asset loading, shows a coloured splash from its own loading.atlas, and switches to
 * practice once loading ends.
 */
public class LoadingScreen extends BaseScreen {
   private l loadingAtlas;
   private c.a.a.y.a.k.m loadingSkin;
   private e logoImage;
   private e subtitleImage;
   /**
    * Ten dots, matching both loops.
    */
   private final e[] circleImages = new e[10];
   private m background2;
   private boolean transitionStarted;
   private float progress;

   public LoadingScreen(MathKidsGame game) {
      super(game);
   }

   /**
    * The screen is changed first, and only then are this screen's texture, skin and atlas
    * released.
    */
   private void finishLoading() {
      this.game.screenManager.showPractice();
      this.a();
   }

   @Override
   public void a() {
      super.a();
      // These three fields are set only in show, so a() relies on show having run.
      this.background2.a();
      this.loadingSkin.a();
      this.loadingAtlas.a();
   }

   @Override
   public void show() {
      super.show();
      this.game.assetLoader.loadAll();
      String color = this.game.settings.getResolvedColor();
      // The colour picks the background file bg-<colour>.png as well as the circle and subtitle
      // regions.
      this.background2 = new m(i.e.b("bg-" + color + ".png"));
      this.background2.E(m.b_2.Linear, m.b_2.Linear);
      this.background = new e(this.background2);
      this.background.i0(i.b.getWidth(), i.b.getHeight());
      this.hudStage.V(this.background);
      this.loadingAtlas = new l(i.e.b("loading.atlas"));
      this.loadingSkin = new c.a.a.y.a.k.m(this.loadingAtlas);
      this.logoImage = new e(this.loadingSkin.w("logo_" + this.game.settings.getLanguage2()));
      this.logoImage.d0(170.0F, 960.0F);
      this.uiStage.V(this.logoImage);
      this.subtitleImage = new e(this.loadingSkin.w("text-" + color + "_" + this.game.settings.getLanguage2()));
      this.subtitleImage.d0(380.0F, 450.0F);
      this.subtitleImage.j(a_2.h(a_2.q(a_2.c(0.75F, 1.0F), a_2.c(1.0F, 1.0F))));
      this.uiStage.V(this.subtitleImage);

      for(int i = 0; i < 10; ++i) {
         this.circleImages[i] = new e(this.loadingSkin.w("circle-" + color));
         // x = 295 + 50 i gives 295, 345 ... 745. The delays i / 10 stagger them from 0 to 0.9.
         this.circleImages[i].d0(i * 50 + 295, 400.0F);
         this.circleImages[i].b0(1);
         this.circleImages[i].g0(0.0F);
         this.circleImages[i].j(a_2.q(a_2.e(i / 10.0F), a_2.o(1.0F, 1.0F, 0.5F)));
         this.uiStage.V(this.circleImages[i]);
      }

   }

   @Override
   public void y(float delta) {
      super.y(delta);
      // progress is updated each frame from the loader's value with a 0.1 factor, so it can lag
      // behind.
      this.progress = f.e(this.progress, this.game.assetLoader.getProgress(), 0.1F);
      // once loading is done and the shown progress has caught up, fade out and switch screens
      if (this.game.assetLoader.update() && this.progress >= this.game.assetLoader.getProgress() - 0.05F && !this.transitionStarted) {
         // Set first so the loads and actions below run once, though y keeps being called.
         // The 0.05 margin lets a lagging progress count as caught up.
         this.transitionStarted = true;
         // Atlas, fonts and sounds are loaded only after the asset loader reports done.
         this.game.atlases.load();
         this.game.skins.loadFonts();
         this.game.sounds.load();
         // The background gets its own action only when the colour is random.
         if (this.game.settings.isRandomColor()) {
            this.background.j(a_2.q(a_2.e(1.0F), a_2.g(0.5F)));
         }

         for(int i = 0; i < 10; ++i) {
            this.circleImages[i].j(a_2.q(a_2.e(1.0F), a_2.g(0.5F)));
         }

         this.subtitleImage.j(a_2.q(a_2.e(1.0F), a_2.g(0.5F)));
         // finishLoading runs from the logo's chain, after its 1.0 and 0.5 steps.
         this.logoImage.j(a_2.r(a_2.e(1.0F), a_2.g(0.5F), a_2.m(() -> {
            this.finishLoading();
         })));
      }

   }
}
