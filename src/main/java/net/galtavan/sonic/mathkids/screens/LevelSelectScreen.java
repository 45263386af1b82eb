/*
 * Builds a statistics page for the current operation: a header image, a grid image, and nine rows,
 * each with a green and a red count label and a star row. show fills countLabels and starImages
 * with nested loops over fixed screen coordinates. goBack fades every child of menuGroup and the
 * back button, then opens the screen that returnToLevelSelect selects, so callers must set that
 * flag before the back action.
 */
package net.galtavan.sonic.mathkids.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.circles.base.BaseMenuScreen;
import net.galtavan.sonic.mathkids.widgets.AutoFitLabel;

/**
 * Per level, shows two labels from getLevelCountText and five star images for the current
 * operation.
 */
public class LevelSelectScreen extends BaseMenuScreen {
    private boolean returnToLevelSelect;
    /**
     * Indexed [column][row]: 2 columns and 9 rows, matching the two x and nine y positions the
     * loops in show produce.
     */
    private AutoFitLabel[][] countLabels = new AutoFitLabel[2][9];
    /**
     * Indexed [star][row]: five stars for each of the nine rows.
     */
    private Image[][] starImages = new Image[5][9];

    public LevelSelectScreen(MathKidsGame game) {
        super(game);
    }

    public void setReturnToLevelSelect(boolean returnToLevelSelect) {
        this.returnToLevelSelect = returnToLevelSelect;
    }

    @Override
    public void goBack() {
        this.game.sounds.playClick();
        for (Actor actor : this.menuGroup.getChildren()) {
            actor.addAction(Actions.fadeOut(0.15F));
        }

        this.backButton.addAction(Actions.sequence(Actions.fadeOut(0.15F), Actions.run(() -> {
            this.game.sounds.playReturnSound();
            // With returnToLevelSelect set, the level select screen follows; unset, the game screen
            // follows.
            if (this.returnToLevelSelect) {
                this.game.screenManager.showLevelSelect();
            } else {
                this.game.screenManager.showGame();
            }

        })));
    }

    @Override
    public void show() {
        super.show();
        Image statImage = new Image(this.game.atlases.getAtlas().getDrawable(this.appendOperationSuffix("stat")));
        statImage.setOrigin(Align.center);
        statImage.setScale(0.75F);
        statImage.setPosition(540.0F, 1690.0F, Align.center);
        this.menuGroup.addActor(statImage);
        Image gridImage = new Image(this.game.assetLoader.get("stat_grid.png", Texture.class));
        gridImage.setVisible(false);
        gridImage.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.15F)));
        gridImage.setPosition(540.0F, 870.0F, Align.center);
        // Multiplication uses a different row-label image from the other operations.
        Drawable dgtRegion = this.game.atlases.getAtlas().getDrawable(this.game.operation == Operation.MULTIPLICATION ? "stat_2-mix" : "stat_1-9");
        Image dgtImage = new Image(dgtRegion);
        dgtImage.setVisible(false);
        dgtImage.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.15F)));
        dgtImage.setPosition(147.0F, 810.0F, Align.center);
        this.menuGroup.addActor(dgtImage);

        // one row per level, from the top of the grid downwards
        int row = 0;
        // y takes 1166, 1065, … down to 358, which gives exactly nine rows, so row runs 0 to 8 and
        // row + 1 is the level 1 to 9.
        for(float y = 1166.0F; y >= 358.0F; y -= 101.0F) {
            int col = 0;

            // x takes only 221 and 423, because the next step, 625, passes 423. So col is 0 or 1,
            // and the col * 4 term puts the second label at 427.
            for(float x = 221.0F; x <= 423.0F; x += 202.0F) {
                this.countLabels[col][row] = new AutoFitLabel("100", col == 0 ? this.game.skins.getGreen84Style() : this.game.skins.getRed84Style());
                this.countLabels[col][row].setBounds(col * 4.0F + x, y, 200.0F, 94.0F);
                this.countLabels[col][row].setAlignment(Align.center);
                this.countLabels[col][row].setText(this.game.settings.getLevelCountText(this.game.operation, col == 0, row + 1));
                this.menuGroup.addActor(this.countLabels[col][row]);
                ++col;
            }

            int stars = this.game.settings.getLevelStars(this.game.operation, row + 1);

            for(int i = 0; i < 5; ++i) {
                // Stars past the stored count use the off image. With 3 stars, for example,
                // indexes 0–2 are on and 3–4 are off.
                boolean off = i + 1 > stars;
                this.starImages[i][row] = new Image(this.game.atlases.getAtlas().getDrawable(off ? "star_off" : "star_on"));
                this.starImages[i][row].setOrigin(Align.center);
                this.starImages[i][row].setScale(0.0F);
                this.starImages[i][row].setPosition(i * 70.0F + 675.0F, y + 46.0F, Align.center);
                // Each star grows from scale 0 after i * 0.2 s, so a row's stars pop in left to
                // right while all rows animate together.
                this.starImages[i][row].addAction(Actions.sequence(Actions.delay(i * 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
                this.menuGroup.addActor(this.starImages[i][row]);
            }

            ++row;
        }

        // Added last, the grid is drawn above the labels and stars in menuGroup.
        this.menuGroup.addActor(gridImage);
    }
}
