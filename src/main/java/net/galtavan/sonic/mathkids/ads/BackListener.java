/*
 * Single-method callback; implementers supply goBack, which takes and returns nothing.
 */
package net.galtavan.sonic.mathkids.ads;

public interface BackListener {
    void goBack();
}
