package net.galtavan.sonic.mathkids.screens;

import c.a.a.i;
import c.a.a.y.a.f;
import c.a.a.y.a.j.a_2;
import c.a.a.y.a.k.e;
import c.a.a.y.a.l.c_2;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.circles.base.CircleBaseScreen;
import net.galtavan.sonic.mathkids.widgets.UpDownButton;

public class ExitConfirmScreen extends CircleBaseScreen {
   private e logoImage;
   private e exitTextImage;
   private UpDownButton yesButton;
   private UpDownButton noButton;

   public ExitConfirmScreen(MathKidsGame game) {
      super(game);
   }

   /**
    * Plays the click and starts the 0.15 step on all four actors. next runs only when the logo's
    * chain ends; the other three are not waited on.
    */
   private void fadeOutThen(Runnable next) {
      this.game.sounds.playClick();
      this.yesButton.j(a_2.g(0.15F));
      this.noButton.j(a_2.g(0.15F));
      this.exitTextImage.j(a_2.g(0.15F));
      this.logoImage.j(a_2.q(a_2.g(0.15F), a_2.m(next)));
   }

   @Override
   public boolean H(int keyCode) {
      // Android back key or Escape
      if (keyCode == 4 || keyCode == 111) {
         this.fadeOutThen(() -> {
            this.game.screenManager.showPractice();
         });
      }

      // Every key is reported as handled, not only back and Escape.
      return true;
   }

   @Override
   public void show() {
      super.show();
      this.game.sounds.playReturnSound();
      // Region names are built from getLanguage2(), so each language needs logo_, text_exit_, yes_
      // and no_ entries in the atlas.
      this.logoImage = new e(this.game.atlases.getAtlas().w("logo_" + this.game.settings.getLanguage2()));
      this.logoImage.d0(125.0F, 1245.0F);
      this.logoImage.l0(false);
      this.logoImage.j(a_2.r(a_2.b(0.0F), a_2.t(true), a_2.f(0.15F)));
      this.uiStage.V(this.logoImage);
      this.exitTextImage = new e(this.game.atlases.getAtlas().w("text_exit_" + this.game.settings.getLanguage2()));
      this.exitTextImage.l0(false);
      this.exitTextImage.e0(540.0F, 1125.0F, 1);
      this.exitTextImage.b0(1);
      this.exitTextImage.g0(2.0F);
      this.exitTextImage.j(a_2.r(a_2.b(0.0F), a_2.t(true), a_2.f(0.15F)));
      this.uiStage.V(this.exitTextImage);
      this.yesButton = new UpDownButton(this.game.atlases.getAtlas(), "yes_" + this.game.settings.getLanguage2());
      this.yesButton.d0(175.0F, 750.0F);
      this.yesButton.k(new c_2() {
         @Override
         public void l(f event, float x, float y) {
            ExitConfirmScreen.this.game.sounds.playClick();
            // Yes calls i.a.h() at once, without the fadeOutThen chain that No goes through.
            i.a.h();
         }
      });
      this.addIdlePulse(this.yesButton);
      this.uiStage.V(this.yesButton);
      this.noButton = new UpDownButton(this.game.atlases.getAtlas(), "no_" + this.game.settings.getLanguage2());
      this.noButton.d0(650.0F, 750.0F);
      this.noButton.k(new c_2() {
         @Override
         public void l(f event, float x, float y) {
            ExitConfirmScreen.this.fadeOutThen(() -> {
               ExitConfirmScreen.this.game.screenManager.showPractice();
            });
         }
      });
      this.addIdlePulse(this.noButton);
      this.uiStage.V(this.noButton);
   }
}
