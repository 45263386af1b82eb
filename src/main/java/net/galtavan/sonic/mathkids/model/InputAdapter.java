package net.galtavan.sonic.mathkids.model;

import c.a.a.n;

/**
 * Q, w and n report handled only when their third argument is positive; every other handler
 * returns false.
 */
public class InputAdapter implements n {

    @Override
    public boolean Q(int i, int i1, int i2) {
        return i2 > 0 ;
    }

    @Override
    public boolean w(int i, int i1, int i2, int i3) {
        return i2 > 0;
    }

    @Override
    public boolean s(int i, int i1) {
        return false;
    }

    @Override
    public boolean D(int i) {
        return false;
    }

    @Override
    public boolean n(int i, int i1, int i2, int i3) {
        return i2 > 0;
    }

    @Override
    public boolean E(char c) {
        return false;
    }

    @Override
    public boolean H(int i) {
        return false;
    }

    @Override
    public boolean L(float v, float v1) {
        return false;
    }
}
