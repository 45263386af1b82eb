/*
 * Asks whether to leave the app, showing a logo, a scaled exit text and yes and no buttons, each
 * picked for the current language. show builds these actors and fades them in. No, Back and Escape
 * all go through fadeOutThen, which fades the four actors out and then returns to the main menu.
 * Yes plays a click and exits. The four image fields are set only in show, so fadeOutThen and
 * keyDown need show to have run first.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.circles.base.CircleBaseScreen;
import net.galtavan.sonic.mathkids.widgets.UpDownButton;

public class ExitConfirmScreen extends CircleBaseScreen {
   private Image logoImage;
   private Image exitTextImage;
   private UpDownButton yesButton;
   private UpDownButton noButton;

   public ExitConfirmScreen(MathKidsGame game) {
      super(game);
   }

   /**
    * All four fades last 0.15 s and start together, but only the logo's sequence carries the
    * callback, so next runs when that fade ends. The click sound is played here, so callers don't
    * play their own.
    */
   private void fadeOutThen(Runnable next) {
      this.game.sounds.playClick();
      this.yesButton.addAction(Actions.fadeOut(0.15F));
      this.noButton.addAction(Actions.fadeOut(0.15F));
      this.exitTextImage.addAction(Actions.fadeOut(0.15F));
      this.logoImage.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(next)));
   }

   @Override
   public boolean keyDown(int keyCode) {
      // Android back key or Escape
      if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
         this.fadeOutThen(() -> {
            this.game.screenManager.showMainMenu();
         });
      }

      // Returning true marks every key event as handled, not only Back and Escape.
      return true;
   }

   @Override
   public void show() {
      super.show();
      this.game.sounds.playReturnSound();
      // Region names are built from getLanguage(), so each language needs logo_, text_exit_, yes_
      // and no_ entries in the atlas.
      this.logoImage = new Image(this.game.atlases.getAtlas().getDrawable("logo_" + this.game.settings.getLanguage()));
      this.logoImage.setPosition(125.0F, 1245.0F);
      // Hidden first, then set to alpha 0 before it is made visible, so the image never shows at
      // full opacity for a frame before its 0.15 s fade-in.
      this.logoImage.setVisible(false);
      this.logoImage.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.15F)));
      this.uiStage.addActor(this.logoImage);
      this.exitTextImage = new Image(this.game.atlases.getAtlas().getDrawable("text_exit_" + this.game.settings.getLanguage()));
      this.exitTextImage.setVisible(false);
      this.exitTextImage.setPosition(540.0F, 1125.0F, Align.center);
      this.exitTextImage.setOrigin(Align.center);
      // Scaling by 2 around the centre origin set above keeps the text centred on x 540.
      this.exitTextImage.setScale(2.0F);
      this.exitTextImage.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.15F)));
      this.uiStage.addActor(this.exitTextImage);
      this.yesButton = new UpDownButton(this.game.atlases.getAtlas(), "yes_" + this.game.settings.getLanguage());
      this.yesButton.setPosition(175.0F, 750.0F);
      this.yesButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            ExitConfirmScreen.this.game.sounds.playClick();
            // Yes calls Gdx.app.exit() at once, without the fadeOutThen chain that No goes through.
            Gdx.app.exit();
         }
      });
      this.addIdlePulse(this.yesButton);
      this.uiStage.addActor(this.yesButton);
      this.noButton = new UpDownButton(this.game.atlases.getAtlas(), "no_" + this.game.settings.getLanguage());
      this.noButton.setPosition(650.0F, 750.0F);
      this.noButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            ExitConfirmScreen.this.fadeOutThen(() -> {
               ExitConfirmScreen.this.game.screenManager.showMainMenu();
            });
         }
      });
      this.addIdlePulse(this.noButton);
      this.uiStage.addActor(this.noButton);
   }
}
