/*
 * Keeps the math game's player progress and preferences in a libGDX Preferences file. The
 * constructor reads every value once, and each setter or record method updates the in-memory copy
 * and then flushes it straight back. Answer tallies are kept as correct and incorrect pairs: one
 * pair per mode for counting, comparison and division, and one pair per level 1 to 9 for addition,
 * subtraction and multiplication. Recording a comparison or division answer also moves a clamped
 * score, and the readers build totals and star ratings from the same arrays. The language follows
 * the device locale until disableAutoTranslate fixes a stored choice.
 */
package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import net.galtavan.sonic.mathkids.operations.Operation;

import java.util.Locale;

public class GameSettings {

    /**
     * The backing preferences file. Getters read only the fields loaded from it in the
     * constructor, never the file itself.
     */
    private final Preferences store;

    // Index 0 holds correct answers, index 1 incorrect ones.
    private final long[] comparisonAnswers = new long[2];

    /**
     * Uses the same index layout as comparisonAnswers.
     */
    private final long[] countingAnswers = new long[2];

    private final long[] divisionAnswers = new long[2];

    /**
     * The first index is 0 for correct and 1 for incorrect. The second index is the level minus
     * one, so only levels 1 to 9 fit.
     */
    private final long[][] additionAnswers = new long[2][9];

    private final long[][] subtractionAnswers = new long[2][9];

    private final long[][] multiplicationAnswers = new long[2][9];

    /**
     * Checked by SoundAssets before every sound it plays.
     */
    private boolean soundEnabled;

    /**
     * Holds either a name produced by colorName or "random".
     */
    private String colorSuffix;

    /**
     * Used only when autoTranslate is false.
     */
    private String language;

    /**
     * When true, getLanguage ignores language and follows the device locale.
     */
    private boolean autoTranslate;

    /**
     * Kept within 0 to 25 by updateComparisonScore.
     */
    private int comparisonScore;

    /**
     * Kept within 0 to 30 by updateDivisionScore.
     */
    private int divisionScore;


    public GameSettings() {

        store = Gdx.app.getPreferences("net.galtavan.sonic.mathkids.xml");

        // The defaults apply when a key is absent: sound and locale detection on, a random color,
        // English, and both scores at zero.
        soundEnabled = store.getBoolean("soundEnabled", true);

        autoTranslate = store.getBoolean("autoTranslate", true);

        colorSuffix = store.getString("colorSuffix", "random");

        language = store.getString("language", "en");

        comparisonScore = store.getInteger("comparisonScore", 0);

        divisionScore = store.getInteger("divisionScore", 0);


        for (int i = 0; i < 2; i++) {
            // Key suffix is "_correct" for index 0 and "_incorrect" for index 1. The record
            // methods build the same keys from correct, so both spellings must stay in step or
            // saved counts are not read back.
            countingAnswers[i] = store.getLong("countingAnswers" + (i > 0 ? "_in" : "_") + "correct", 0L);

            divisionAnswers[i] = store.getLong("divisionAnswers" + (i > 0 ? "_in" : "_") + "correct", 0L);

            comparisonAnswers[i] = store.getLong("comparisonAnswers" + (i > 0 ? "_in" : "_") + "correct", 0L);

            // The level key appends j + 1, so array slot 0 is saved under the suffix "_1" and slot
            // 8 under "_9".
            for (int j = 0; j < 9; j++) {
                additionAnswers[i][j] = store.getLong("additionAnswers" + (i > 0 ? "_in" : "_") + "correct_" + (j + 1),
                        0L);
                subtractionAnswers[i][j] = store.getLong("subtractionAnswers" + (i > 0 ? "_in" : "_") + "correct_" + (j + 1),
                        0L);
                multiplicationAnswers[i][j] = store.getLong("multiplicationAnswers" + (i > 0 ? "_in" : "_") + "correct_" + (j + 1),
                        0L);
            }
        }
    }

    /**
     * Numbers 1 to 8 map to color names, and any other number, 0 included, yields "random". A call
     * to setColor with such a number therefore switches back to random colors.
     */
    private String colorName(int color) {
        switch (color) {
            case 1:
                return "yellow";
            case 2:
                return "blue";
            case 3:
                return "pink";
            case 4:
                return "green";
            case 5:
                return "orange";
            case 6:
                return "red";
            case 7:
                return "purple";
            case 8:
                return "dark-blue";
        }
        return "random";
    }

    /**
     * Adds 2 for a correct answer and subtracts 3 for a wrong one, then clamps the result and
     * saves it. Example: from 24 a correct answer gives 26, which is cut to 25, and from 1 a wrong
     * answer gives -2, which is raised to 0.
     */
    private void updateComparisonScore(boolean correct) {
        comparisonScore += correct ? 2 : -3;

        if (comparisonScore > 25) {
            comparisonScore = 25;
        }

        if (comparisonScore < 0) {
            comparisonScore = 0;
        }

        store.putInteger("comparisonScore", comparisonScore);

        store.flush();
    }

    /**
     * Applies the same +2 and -3 rule as updateComparisonScore, but the cap is 30.
     */
    private void updateDivisionScore(boolean correct) {
        divisionScore += correct ? 2 : -3;

        if (divisionScore > 30) {
            divisionScore = 30;
        }

        if (divisionScore < 0) {
            divisionScore = 0;
        }

        store.putInteger("divisionScore", divisionScore);

        store.flush();
    }

    /**
     * Uses the same lookup as getLevelCount and returns the count as decimal text. The level must
     * be 1 to 9, or the index falls outside the array.
     */
    public String getLevelCountText(Operation o, boolean correct, int level) {
        long count = 0;

        switch (o) {
            case ADDITION:

                count = additionAnswers[(correct ? 0 : 1)][level - 1];

                break;
            case SUBTRACTION:

                count = subtractionAnswers[(correct ? 0 : 1)][level - 1];

                break;
            default:

                count = multiplicationAnswers[(correct ? 0 : 1)][level - 1];
        }

        return String.valueOf(count);
    }

    /**
     * Resolves "random" anew on each call, so two calls in a row can return different colors.
     */
    public String getResolvedColor() {
        if (colorSuffix.equals("random")) {
            // A stored "random" is never returned here; the value of MathUtils.random(1, 8) goes
            // through colorName instead.
            return colorName(MathUtils.random(1, 8));
        } else {
            return colorSuffix;
        }
    }

    public int getComparisonScore() {
        return comparisonScore;
    }

    public int getDivisionScore() {
        return divisionScore;
    }

    /**
     * With autoTranslate on, the locale's language code is mapped: the listed codes give "ru",
     * while "en", "ru" and "uk" pass through unchanged and anything else gives "en". Example: a
     * "kk" device gets "ru" and a "de" device gets "en".
     */
    public String getLanguage() {
        if (autoTranslate) {
            String lang = Locale.getDefault().getLanguage();
            if (lang.equals("az") || lang.equals("hy") || lang.equals("ka") || lang.equals("kk")
                    || lang.equals("ky") || lang.equals("lv") || lang.equals("lt")
                    || lang.equals("et") || lang.equals("mo") || lang.equals("uz")) {
                return "ru";
            }
            if (lang.equals("en") || lang.equals("ru") || lang.equals("uk")) {
                return lang;
            }
            return "en";
        } else {
            return language;
        }
    }

    /**
     * Any operation other than ADDITION or SUBTRACTION reads the multiplication table.
     */
    public long getLevelCount(Operation o, boolean correct, int level) {
        switch (o) {
            case ADDITION:
                return additionAnswers[(correct ? 0 : 1)][level - 1];
            case SUBTRACTION:
                return subtractionAnswers[(correct ? 0 : 1)][level - 1];
            default:
                return multiplicationAnswers[(correct ? 0 : 1)][level - 1];
        }
    }

    /**
     * Any operation other than COUNTING or COMPARISON reads the division tally.
     */
    public long getModeCount(Operation o, boolean correct) {
        switch (o) {
            case COUNTING:
                return countingAnswers[(correct ? 0 : 1)];
            case COMPARISON:
                return comparisonAnswers[(correct ? 0 : 1)];
            default:
                return divisionAnswers[(correct ? 0 : 1)];
        }
    }

    public int getStars(Operation o) {
        long totalCount = getModeAnswers(o);

        float correct = getModeCount(o, true);

        // Correct answers divided by a fifth of all answers. For example, 8 correct of 10 gives 8
        // / (10 / 5) = 4.0 before MathUtils.round.
        return MathUtils.round(correct / (totalCount / 5f));
    }

    /**
     * Uses the same scaling as getStars, applied to one level. Example: 3 correct out of 7 gives 3
     * / 1.4 ≈ 2.14, which rounds to 2 stars.
     */
    public int getLevelStars(Operation o, int level) {
        long totalCount = getLevelAnswers(o, level);

        long correct = getLevelCount(o, true, level);

        return MathUtils.round(correct / (totalCount / 5f));
    }

    /**
     * Adds the correct and incorrect tallies for one level. The result is the denominator in
     * getLevelStars.
     */
    public long getLevelAnswers(Operation o, int level) {
        long totalCount = 0;

        switch (o) {
            case ADDITION:
                totalCount = additionAnswers[0][level - 1] + additionAnswers[1][level - 1];
                break;
            case SUBTRACTION:
                totalCount = subtractionAnswers[0][level - 1] + subtractionAnswers[1][level - 1];
                break;
            default:
                totalCount = multiplicationAnswers[0][level - 1] + multiplicationAnswers[1][level - 1];
        }
        return totalCount;
    }

    /**
     * Adds the correct and incorrect tallies for one mode. The result is the denominator in
     * getStars.
     */
    public long getModeAnswers(Operation o) {
        long totalCount = 0;

        switch (o) {
            case COUNTING:
                totalCount = countingAnswers[0] + countingAnswers[1];
                break;
            case COMPARISON:
                totalCount = comparisonAnswers[0] + comparisonAnswers[1];
                break;
            default:
                totalCount = divisionAnswers[0] + divisionAnswers[1];
        }
        return totalCount;
    }

    public void recordAddition(boolean correct, int level) {
        // Index 0 and the "_" key are used when correct is true, matching the constructor's
        // "_correct" keys. level is 1-based.
        additionAnswers[(correct ? 0 : 1)][level - 1]++;
        store.putLong("additionAnswers" + (correct ? "_" : "_in") + "correct_" + level, additionAnswers[(correct ? 0 : 1)][level - 1]);
        store.flush();
    }

    public void recordComparison(boolean correct) {
        comparisonAnswers[(correct ? 0 : 1)]++;
        store.putLong("comparisonAnswers" + (correct ? "_" : "_in") + "correct", comparisonAnswers[(correct ? 0 : 1)]);
        store.flush();

        // correct also drives the score, which is updated after the counter is written.
        updateComparisonScore(correct);
    }

    /**
     * Counting keeps only a tally and has no score.
     */
    public void recordCounting(boolean correct) {
        countingAnswers[(correct ? 0 : 1)]++;
        store.putLong("countingAnswers" + (correct ? "_" : "_in") + "correct", countingAnswers[(correct ? 0 : 1)]);
        store.flush();
    }

    public void recordDivision(boolean correct) {
        divisionAnswers[(correct ? 0 : 1)]++;
        store.putLong("divisionAnswers" + (correct ? "_" : "_in") + "correct", divisionAnswers[(correct ? 0 : 1)]);
        store.flush();

        // As in recordComparison, the score moves after its tally has been saved.
        updateDivisionScore(correct);
    }

    /**
     * level is 1-based, as in recordAddition.
     */
    public void recordMultiplication(boolean correct, int level) {
        multiplicationAnswers[(correct ? 0 : 1)][level - 1]++;
        store.putLong("multiplicationAnswers" + (correct ? "_" : "_in") + "correct_" + level, multiplicationAnswers[(correct ? 0 : 1)][level - 1]);
        store.flush();
    }

    public void recordSubtraction(boolean correct, int level) {
        subtractionAnswers[(correct ? 0 : 1)][level - 1]++;
        store.putLong("subtractionAnswers" + (correct ? "_" : "_in") + "correct_" + level, subtractionAnswers[(correct ? 0 : 1)][level - 1]);
        store.flush();
    }

    /**
     * True only while the stored choice is "random", in which case getResolvedColor picks a new
     * color on each call.
     */
    public boolean isRandomColor() {
        return colorSuffix.equals("random");
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Stores the name rather than the number.
     */
    public void setColor(int color) {
        colorSuffix = colorName(color);

        store.putString("colorSuffix", colorSuffix);

        store.flush();
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;

        store.putBoolean("soundEnabled", soundEnabled);

        store.flush();
    }

    // Switches to the next language (en -> ru -> uk -> en) and turns locale detection off.
    public void disableAutoTranslate() {
        // The step starts from the effective language, which may come from the locale. Example: a
        // "kk" locale resolves to "ru", so "uk" is stored.
        String lang = getLanguage();
        switch (lang) {
            case "en":
                language = "ru";
                break;
            case "ru":
                language = "uk";
                break;
            case "uk":
                language = "en";
                break;
        }
        store.putString("language", language);

        // Turned off only after the step, because getLanguage above still has to read the locale.
        // From here on getLanguage returns the stored language.
        autoTranslate = false;

        store.putBoolean("autoTranslate", autoTranslate);

        store.flush();
    }

}
