/*
 * Default ad and share actions that only print a line to standard output; implementing classes can
 * override each one.
 */
package net.galtavan.sonic.mathkids.ads;

public interface AdsAndShare {

    default void showInterstitialAd() {
        System.out.println("Showing interstitial ad.");
    }

    default void showBanner() {
        System.out.println("Showing banner.");
    }

    default void shareApp() {
        System.out.println("Sharing: https://play.google.com/store/apps/details?id=net.galtavan.sonic.mathkids");
    }
}
