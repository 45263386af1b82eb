// Stand-in for the renamed engine class math.l: a position, x as a and y as b.
package com.badlogic.gdx.math;

public class l {
    public float a;
    public float b;

    public l(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
