// Stand-in for the renamed engine class utils.l: libGDX's IntArray.
package com.badlogic.gdx.utils;

public class l extends IntArray {
    public l(int capacity) {
        super(capacity);
    }

    public l(int[] items) {
        super(items);
    }

    public void a(int value) {
        add(value);
    }

    public boolean e(int value) {
        return contains(value);
    }

    public int g(int index) {
        return get(index);
    }

    public int j(int index) {
        return removeIndex(index);
    }

    public void m() {
        shuffle();
    }

    public void l() {
        sort();
    }

    public int[] n() {
        return toArray();
    }
}
