package net.galtavan.sonic.mathkids.screens;

import c.a.a.w.m;
import c.a.a.y.a.b_2;
import c.a.a.y.a.j.a_2;
import c.a.a.y.a.k.e;

import java.util.Iterator;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.circles.base.BaseMenuScreen;
import net.galtavan.sonic.mathkids.widgets.AutoFitLabel;

/**
 * Per level, shows two labels from getCorrectAnswersText and five star images for the current
 * operation.
 */
public class LevelSelectScreen extends BaseMenuScreen {
    private boolean returnToGame;
    /**
     * Indexed [column][row]: 2 columns by 9 rows, matching the two loops in show.
     */
    private AutoFitLabel[][] levelButtons = new AutoFitLabel[2][9];
    /**
     * Indexed [star][row]: 5 stars for each of the 9 rows.
     */
    private e[][] starImages = new e[5][9];

    public LevelSelectScreen(MathKidsGame game) {
        super(game);
    }

    public void setReturnToGame(boolean r) {
        this.returnToGame = r;
    }

    @Override
    public void goBack() {
        this.game.sounds.playClick();
        Iterator iterator = this.menuGroup.z0().iterator();

        while(iterator.hasNext()) {
            b_2 actor = (b_2)iterator.next();
            actor.j(a_2.g(0.15F));
        }

        this.backButton.j(a_2.q(a_2.g(0.15F), a_2.m(() -> {
            this.game.sounds.playReturnSound();
            // With returnToGame set, the help screen follows; unset, the game screen follows.
            if (this.returnToGame) {
                this.game.screenManager.showHelp();
            } else {
                this.game.screenManager.showGame();
            }

        })));
    }

    @Override
    public void show() {
        super.show();
        c.a.a.y.a.l.e statlvlRegion = this.game.atlases.getAtlas().w(this.appendOperationSuffix("stat"));
        e statImage = new e(statlvlRegion);
        statImage.b0(1);
        statImage.g0(0.75F);
        statImage.e0(540.0F, 1690.0F, 1);
        this.menuGroup.p0(statImage);
        m background = this.game.assetLoader.get("stat_grid.png", m.class);
        e gridImage = new e(background);
        gridImage.l0(false);
        gridImage.j(a_2.r(a_2.b(0.0F), a_2.t(true), a_2.f(0.15F)));
        gridImage.e0(540.0F, 870.0F, 1);
        // Multiplication uses the stat_2-mix region; every other operation uses stat_1-9.
        c.a.a.y.a.l.e dgtRegion = this.game.atlases.getAtlas().w(this.game.operation == Operation.MULTIPLICATION ? "stat_2-mix" : "stat_1-9");
        e dgtImage = new e(dgtRegion);
        dgtImage.l0(false);
        dgtImage.j(a_2.r(a_2.b(0.0F), a_2.t(true), a_2.f(0.15F)));
        dgtImage.e0(147.0F, 810.0F, 1);
        this.menuGroup.p0(dgtImage);

        // one row per level, from the top of the grid downwards
        int row = 0;
        // y takes 1166, 1065, ... 358, exactly nine steps of 101, so row stays within 0..8. Any
        // change to start, step or limit must keep nine rows or the arrays overflow.
        for(float y = 1166.0F; y >= 358.0F; y -= 101.0F) {
            int col = 0;

            // x takes only 221 and 423. With the col * 4 offset the second label starts at 427, 6
            // units past the end of the first 200-wide label.
            for(float x = 221.0F; x <= 423.0F; x += 202.0F) {
                this.levelButtons[col][row] = new AutoFitLabel("100", col == 0 ? this.game.skins.getGreen84Style() : this.game.skins.getRed84Style());
                this.levelButtons[col][row].W(col * 4.0F + x, y, 200.0F, 94.0F);
                this.levelButtons[col][row].w0(1);
                // Levels are 1-based, hence row + 1. The boolean is true for the first column
                // only.
                this.levelButtons[col][row].B0(this.game.settings.getCorrectAnswersText(this.game.operation, col == 0, row + 1));
                this.menuGroup.p0(this.levelButtons[col][row]);
                ++col;
            }

            int stars = this.game.settings.getLevelStars(this.game.operation, row + 1);

            for(int i = 0; i < 5; ++i) {
                // With stars = 3, stars 0-2 are on and 3-4 off. A count of 0 or less turns all
                // off, and 5 or more turns all on.
                boolean off = i + 1 > stars;
                this.starImages[i][row] = new e(this.game.atlases.getAtlas().w(off ? "star_off" : "star_on"));
                this.starImages[i][row].b0(1);
                this.starImages[i][row].g0(0.0F);
                this.starImages[i][row].e0(i * 70.0F + 675.0F, y + 46.0F, 1);
                // The delay grows by 0.2 per star, staggering the five from 0 to 0.8.
                this.starImages[i][row].j(a_2.q(a_2.e(i * 0.2F), a_2.o(1.0F, 1.0F, 0.2F)));
                this.menuGroup.p0(this.starImages[i][row]);
            }

            ++row;
        }

        // The grid is built before the loop but added to menuGroup only after all labels and
        // stars.
        this.menuGroup.p0(gridImage);
    }
}
