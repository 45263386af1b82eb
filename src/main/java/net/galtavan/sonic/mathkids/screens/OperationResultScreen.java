/*
 * Runs arithmetic rounds for the current operation: two animated labels show the operands around
 * the operation symbol, and three drag tiles hold the correct answer and two wrong ones. show
 * builds the item and labels. onResult records the answer per operation, then, after timed fades,
 * either moves to the level complete screen or builds the next item and refreshes labels and
 * tiles. level is public and read by show and onResult, so it must be set before show. dragCount,
 * previousAnswer and savedItem are inherited and carry across rounds.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.model.MathItem;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.circles.base.BaseGameScreen;
import net.galtavan.sonic.mathkids.widgets.AnimatedNumberLabel;
import net.galtavan.sonic.mathkids.widgets.AutoFitLabel;

public class OperationResultScreen extends BaseGameScreen {
   private AnimatedNumberLabel firstNumberLabel;
   private AnimatedNumberLabel secondNumberLabel;
   /**
    * Its value matters to onResult, which advances only while level is below 9.
    */
   public int level;

   public OperationResultScreen(MathKidsGame game) {
      super(game);
   }

   /**
    * Division records without a level, while the other three operations pass level through. An
    * operation outside these four records nothing.
    */
   private void recordResult(boolean correct, int level) {
      switch (this.game.operation) {
         case ADDITION:
            this.game.settings.recordAddition(correct, level);
            break;
         case SUBTRACTION:
            this.game.settings.recordSubtraction(correct, level);
            break;
         case DIVISION:
            this.game.settings.recordDivision(correct);
            break;
         case MULTIPLICATION:
            this.game.settings.recordMultiplication(correct, level);
            break;
      }

   }

   @Override
   public void onResult(boolean correct) {
      if (correct) {
         this.game.sounds.playCorrect();
      } else {
         this.game.sounds.playWrong();
      }

      this.recordResult(correct, this.level);
      this.previousAnswer = Integer.parseInt(this.currentItem.getCorrectAnswerText());
      this.circleImage.addAction(Actions.sequence(Actions.delay(1.25F), Actions.run(() -> {
         this.badFace.addAction(Actions.fadeOut(0.15F));
         this.goodFace.addAction(Actions.fadeOut(0.15F));
         this.dragTiles.forEach((d) -> {
            d.addAction(Actions.fadeOut(0.15F));
         });
         // Labels are zeroed only after they have faded out, so the reset is not seen.
         this.firstNumberLabel.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
            this.firstNumberLabel.setNumber(0L);
         })));
         this.secondNumberLabel.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
            this.secondNumberLabel.setNumber(0L);
         })));
         // Runs 0.15 s after the fades start, once they have finished.
         this.circleImage.addAction(Actions.sequence(Actions.delay(0.15F), Actions.run(() -> {
            // Division never advances dragCount, so it never reaches 20 and never moves on to the
            // level complete screen from here.
            if (this.game.operation != Operation.DIVISION) {
               ++this.dragCount;
            }

            // next marks the level-complete path, which skips building a new item.
            boolean next = false;
            this.locked = false;
            // after 20 answers with more than 3 stars, move on to the next level
            if (this.dragCount == 20) {
               this.dragCount = 0;
               // The screen advances only when getLevelStars is over 3 and level is below 9. For
               // example, at level 4 with 4 stars, the 20th answer opens level complete for 4.
               // With 3 stars, or at level 9, dragCount still resets to 0 and another 20 answers
               // follow.
               if (this.game.settings.getLevelStars(this.game.operation, this.level) > 3 && this.level < 9) {
                  for (Actor actor : this.gameGroup.getChildren()) {
                     actor.addAction(Actions.fadeOut(0.15F));
                  }

                  // The switch waits for the back button's fade, which runs alongside the other
                  // actors' fades.
                  this.backButton.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
                     this.game.screenManager.showLevelComplete(this.level);
                  })));
                  // When advancing, no new item is built and the tiles stay as they are;
                  // showLevelComplete takes over.
                  next = true;
               }
            }

            if (!next) {
               // The level stays the same, and the new item is seeded with the previous correct answer.
               this.currentItem = new MathItem(this.game.operation, this.currentItem.getCorrectAnswer(), this.game.atlases.getAtlas(), this.level, this.game.settings);
               // move every tile back to its start position
               this.dragTiles.forEach((d) -> {
                  d.addAction(Actions.sequence(Actions.moveTo(d.position.x, d.position.y), Actions.scaleTo(0.8F, 0.8F), Actions.fadeIn(0.15F)));
               });
               // Number and style change inside the action, before the fade-in, so the new values
               // appear as the label becomes visible.
               this.firstNumberLabel.addAction(Actions.sequence(Actions.run(() -> {
                  this.firstNumberLabel.setNumber(this.currentItem.getFirstOperand());
                  this.firstNumberLabel.setStyle(this.pickRandomStyle());
               }), Actions.fadeIn(0.15F)));
               this.secondNumberLabel.addAction(Actions.sequence(Actions.run(() -> {
                  this.secondNumberLabel.setNumber(this.currentItem.getSecondOperand());
                  this.secondNumberLabel.setStyle(this.pickRandomStyle());
               }), Actions.fadeIn(0.15F)));
               // After the shuffle, index 0 always gets setCorrect(true) and the correct text, and
               // indexes 1 and 2 get the wrong texts, so the correct tile changes every round.
               this.tileOrderRemaining.shuffle();
               this.dragTiles.shuffle();
               this.dragTiles.get(0).setCorrect(true);
               this.dragTiles.get(0).applyStyle(this.createRandomCircle());
               this.dragTiles.get(0).setAnswer(this.currentItem.getCorrectAnswerText());
               this.dragTiles.get(1).setCorrect(false);
               this.dragTiles.get(1).applyStyle(this.createRandomCircle());
               this.dragTiles.get(1).setAnswer(this.currentItem.getWrongAnswerOneText());
               this.dragTiles.get(2).setCorrect(false);
               this.dragTiles.get(2).applyStyle(this.createRandomCircle());
               this.dragTiles.get(2).setAnswer(this.currentItem.getWrongAnswerTwoText());
               this.textImage.addAction(Actions.scaleTo(1.0F, 1.0F, 0.15F));
            }

         })));
      })));
   }

   @Override
   public void goBack() {
      // Clearing savedItem makes the next show build a new item from previousAnswer at the current
      // level.
      this.savedItem = null;
      this.locked = false;
      this.game.sounds.playClick();
      for (Actor actor : this.gameGroup.getChildren()) {
         actor.addAction(Actions.fadeOut(0.15F));
      }

      this.backButton.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
         this.game.sounds.playReturnSound();
         // Division returns to the mode select screen, the other operations to level select.
         if (this.game.operation == Operation.DIVISION) {
            this.game.screenManager.showModeSelect();
         } else {
            this.game.screenManager.showLevelSelect();
         }

      })));
   }

   @Override
   public void show() {
      super.show();
      // A preset savedItem is shown as it is, whatever level holds; otherwise the item is built
      // for level from previousAnswer.
      if (this.savedItem == null) {
         this.currentItem = new MathItem(this.game.operation, this.previousAnswer, this.game.atlases.getAtlas(), this.level, this.game.settings);
      } else {
         this.currentItem = this.savedItem;
      }

      // The symbol spans the full width between the operand labels, which sit at x 25–440 and
      // 640–1055.
      AutoFitLabel problemLabel = new AutoFitLabel(this.operationSymbol(), this.game.skins.getBlue267Style());
      problemLabel.setBounds(0.0F, 1210.0F, 1080.0F, 280.0F);
      problemLabel.setAlignment(Align.center);
      this.gameGroup.addActor(problemLabel);
      this.firstNumberLabel = new AnimatedNumberLabel("0", this.pickRandomStyle());
      this.firstNumberLabel.setBounds(25.0F, 1250.0F, 415.0F, 200.0F);
      this.firstNumberLabel.setAlignment(Align.right);
      this.firstNumberLabel.setNumber(this.currentItem.getFirstOperand());
      this.gameGroup.addActor(this.firstNumberLabel);
      this.secondNumberLabel = new AnimatedNumberLabel("0", this.pickRandomStyle());
      this.secondNumberLabel.setBounds(640.0F, 1250.0F, 415.0F, 200.0F);
      this.secondNumberLabel.setNumber(this.currentItem.getSecondOperand());
      this.gameGroup.addActor(this.secondNumberLabel);
      this.dragTiles.shuffle();
      this.dragTiles.get(0).setCorrect(true);
      this.dragTiles.get(0).setAnswer(this.currentItem.getCorrectAnswerText());
      this.dragTiles.get(1).setCorrect(false);
      this.dragTiles.get(1).setAnswer(this.currentItem.getWrongAnswerOneText());
      this.dragTiles.get(2).setCorrect(false);
      this.dragTiles.get(2).setAnswer(this.currentItem.getWrongAnswerTwoText());
   }
}
