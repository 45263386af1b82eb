/*
 * Builds the level picker for the current operation: a back button, a stats button, the
 * operation's logo and a prompt, and a 3x3 grid of circles that each start a level. When
 * game.operation is multiplication, the grid reads as times tables 2 to 9 plus a mixed entry.
 * Otherwise the circles read 1 to 9. Content goes into contentGroup, which is added to uiStage at
 * the end of show(). The back button sits directly on uiStage, so goBack fades the group's
 * children separately and chains navigation to mode select off the back button's own fade.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.ads.BackListener;
import net.galtavan.sonic.mathkids.model.StyledImage;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.circles.base.CircleBaseScreen;
import net.galtavan.sonic.mathkids.widgets.DropSlot;
import net.galtavan.sonic.mathkids.widgets.UpDownButton;

public class LevelSelectScreen2 extends CircleBaseScreen implements BackListener {

  public LevelSelectScreen2(MathKidsGame game) {
    super(game);
  }

  /**
   * Both are created in show() and read by goBack to fade the screen out.
   */
  private Group contentGroup;
  private UpDownButton backButton;
  private final DropSlot[] levelButtons = new DropSlot[9];

  @Override public boolean keyDown(int keyCode) {
    // Escape and the Android back key both go through goBack. The method returns false either way,
    // so the key is reported as not handled.
    if (keyCode == Input.Keys.ESCAPE || keyCode == Input.Keys.BACK) {
      goBack();
    }
    return false;
  }

  @Override public void goBack() {
    game.sounds.playClick();
    for (Actor actor : contentGroup.getChildren()) {
      actor.addAction(Actions.fadeOut(0.150f));
    }
    backButton.addAction(Actions.sequence(Actions.fadeOut(0.150f), Actions.run(() -> {
      game.sounds.playReturnSound();
      game.screenManager.showModeSelect();
    })));
  }

  @Override public void show() {
    super.show();
    boolean isTableMode = game.operation == Operation.MULTIPLICATION;
    final float fadeTime = 0.15f;

    contentGroup = new Group();

    // back button
    backButton = new UpDownButton(game.atlases.getAtlas(), "back_" + game.settings.getLanguage());
    backButton.setPosition(45, 1740);
    addIdlePulse(backButton);
    backButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        goBack();
      }
    });
    uiStage.addActor(backButton);

    // stat button
    UpDownButton statButton = new UpDownButton(game.atlases.getAtlas(), "stat_" + game.settings.getLanguage());
    statButton.setPosition(900, 1740);
    addIdlePulse(statButton);
    statButton.addListener(new ClickListener() {
      @Override public void clicked(InputEvent event, float x, float y) {
        game.sounds.playClick();
        // Opens the stats screen and leaves this screen without any fade-out.
        game.screenManager.showLevelStats(true);
      }
    });
    contentGroup.addActor(statButton);

    // logo
    Actor logoImage = new Image(game.atlases.getAtlas().getDrawable(appendOperationSuffix("logo")));
    logoImage.setVisible(false);
    logoImage.setPosition(540, 1700, Align.center);
    logoImage.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    contentGroup.addActor(logoImage);

    // select level text
    String levelLabel = isTableMode ? "table_" : "level_";
    Actor textImage = new Image(game.atlases.getAtlas().getDrawable("text_select_" + levelLabel + game.settings.getLanguage()));
    textImage.setPosition(540, 1425, Align.center);
    textImage.setVisible(false);
    textImage.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeTime)));
    contentGroup.addActor(textImage);

    // level buttons
    int index = 0;
    // y takes 1000, 700 and 400. x takes 94, 409 and 724; the next step, 1039, fails x < 900. So
    // the loops fill exactly nine slots in reading order.
    for (int y=1000; y>=400; y-=300) {
      for (int x = 94; x<900; x+=315) {
        if (isTableMode) {
          // In table mode, slots 0 to 7 are circles labelled 2 to 9. Slot 8 shows the mix image
          // with an empty label.
          levelButtons[index] = new DropSlot((index < 8) ?
              createCircle(true) : new StyledImage(game.atlases.getAtlas().getDrawable("mix_" + game.settings.getLanguage()), game.skins.getBlueStyle()), x, y);
          levelButtons[index].setAnswerText(index < 8 ? String.valueOf(index + 2) : "");
        } else {
          levelButtons[index] = new DropSlot(createCircle(true), x, y);
          levelButtons[index].setAnswerText(String.valueOf(index + 1));
        }
        levelButtons[index].setVisible(false);
        // index / 5f is float division and staggers the fade-ins. Slot 0 starts at once; slot 8
        // waits 8 / 5 × 0.15 = 0.24 s before its 0.15 s fade.
        levelButtons[index].addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.delay(index / 5f * fadeTime), Actions.fadeIn(fadeTime)));
        contentGroup.addActor(levelButtons[index]);
        // Copied to a final variable so the listener captures it. showLevel always receives 1 to
        // 9, so in table mode the slot labelled 2 starts level 1.
        final int level = index;
        levelButtons[index].addListener(new ClickListener() {
          @Override public void clicked(InputEvent event, float x, float y) {
            game.sounds.playClick();
            game.screenManager.showLevel(level + 1);
          }
        });
        index++;
      }
    }

    uiStage.addActor(contentGroup);
  }
}
