/*
 * Single-method callback that receives one boolean result through onResult.
 */
package net.galtavan.sonic.mathkids.ads;

public interface BooleanCallback {
    void onResult(boolean isReady);
}
