// Stand-in for the renamed engine class utils.a_2: libGDX's Array.
package com.badlogic.gdx.utils;

public class a_2<T> extends Array<T> {
    public a_2() {
        super();
    }

    public a_2(T[] items) {
        super(items);
    }

    public void b(T value) {
        add(value);
    }

    public void A() {
        shuffle();
    }

    public boolean m(T value, boolean identity) {
        return contains(value, identity);
    }
}
