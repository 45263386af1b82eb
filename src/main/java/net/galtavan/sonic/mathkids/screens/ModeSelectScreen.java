/*
 * Shows the mode picker: a small tilted logo, a localized prompt and six operation buttons in two
 * columns. Each button carries a ModeClickListener that writes its Operation into game.operation.
 * For counting, comparison and division it then opens the game screen directly; for addition,
 * subtraction and multiplication it opens level select. goBack fades every menuGroup child and the
 * back button, then plays the return sound and shows the main menu once the back button's fade
 * ends.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.circles.base.BaseMenuScreen;
import net.galtavan.sonic.mathkids.widgets.UpDownButton;

public class ModeSelectScreen extends BaseMenuScreen {

  public ModeSelectScreen(MathKidsGame game) {
    super(game);
  }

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

    Actor logoImage = new Image(game.atlases.getAtlas().getDrawable("logo_" + game.settings.getLanguage()));
    // The logo is shrunk to 30 % and rotated -12.5 degrees. The centred origin makes both pivot
    // about its middle rather than its lower-left corner.
    logoImage.setScale(0.3f);
    logoImage.setOrigin(Align.center);
    logoImage.setRotation(-12.5f);
    logoImage.setPosition(540, 1800, Align.center);
    logoImage.setVisible(false);
    // Hidden until the action begins, then shown at alpha 0 and faded in over 0.15 s, so the logo
    // is not drawn opaque first.
    logoImage.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    menuGroup.addActor(logoImage);

    Actor textImage = new Image(game.atlases.getAtlas().getDrawable("text_select_mode_" + game.settings.getLanguage()));
    textImage.setPosition(240f, 1650f);
    textImage.setVisible(false);
    textImage.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    menuGroup.addActor(textImage);

    // Row centres, listed bottom to top. The left column uses them as they are. The right column
    // sits 100 lower, at 450, 875 and 1300, so the two columns are staggered.
    final float[] rows = new float[] { 550f, 975f, 1400f };
    final float[] columns = new float[] { 300f, 780f };

    UpDownButton modeAddition = new UpDownButton(game.atlases.getAtlas(), "mode_addition_" + game.settings.getLanguage());
    addPulseButton(modeAddition);
    // Left column, top to bottom: addition at 1400, multiplication at 975, counting at 550.
    modeAddition.setPosition(columns[0], rows[2], Align.center);
    modeAddition.addListener(new ModeClickListener(Operation.ADDITION));
    menuGroup.addActor(modeAddition);

    UpDownButton modeMultiplication = new UpDownButton(game.atlases.getAtlas(), "mode_multiplication_" + game.settings.getLanguage());
    addPulseButton(modeMultiplication);
    modeMultiplication.setPosition(columns[0], rows[1], Align.center);
    modeMultiplication.addListener(new ModeClickListener(Operation.MULTIPLICATION));
    menuGroup.addActor(modeMultiplication);

    UpDownButton modeCounting = new UpDownButton(game.atlases.getAtlas(), "mode_counting_" + game.settings.getLanguage());
    addPulseButton(modeCounting);
    modeCounting.setPosition(columns[0], rows[0], Align.center);
    modeCounting.addListener(new ModeClickListener(Operation.COUNTING));
    menuGroup.addActor(modeCounting);

    UpDownButton modeSubtraction = new UpDownButton(game.atlases.getAtlas(), "mode_subtraction_" + game.settings.getLanguage());
    addPulseButton(modeSubtraction);
    // Right column, top to bottom: subtraction at 1300, division at 875, comparison at 450.
    modeSubtraction.setPosition(columns[1], rows[2]-100, Align.center);
    modeSubtraction.addListener(new ModeClickListener(Operation.SUBTRACTION));
    menuGroup.addActor(modeSubtraction);

    UpDownButton modeDivision = new UpDownButton(game.atlases.getAtlas(), "mode_division_" + game.settings.getLanguage());
    addPulseButton(modeDivision);
    modeDivision.setPosition(columns[1], rows[1]-100, Align.center);
    modeDivision.addListener(new ModeClickListener(Operation.DIVISION));
    menuGroup.addActor(modeDivision);

    UpDownButton modeComparison = new UpDownButton(game.atlases.getAtlas(), "mode_comparison_" + game.settings.getLanguage());
    addPulseButton(modeComparison);
    modeComparison.setPosition(columns[1], rows[0]-100, Align.center);
    modeComparison.addListener(new ModeClickListener(Operation.COMPARISON));
    menuGroup.addActor(modeComparison);
  }

  /**
   * One instance per button, each holding the Operation that its button selects.
   */
  private class ModeClickListener extends ClickListener {

    private final Operation mode;

    public ModeClickListener(Operation mode) {
      this.mode = mode;
    }

    @Override public void clicked(InputEvent event, float x, float y) {
      // Set before navigating, because the next screen reads game.operation. LevelSelectScreen2, for
      // one, picks table mode from it.
      game.operation = mode;
      game.sounds.playClick();
      // Only counting, comparison and division skip level selection. Addition, subtraction and
      // multiplication go to the level picker first.
      if (game.operation == Operation.COUNTING || game.operation == Operation.COMPARISON || game.operation == Operation.DIVISION) {
        game.screenManager.showGame();
      } else {
        game.screenManager.showLevelSelect();
      }
    }
  }
}
