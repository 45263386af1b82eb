// Stand-in for the renamed engine class math.f: libGDX's MathUtils.
package com.badlogic.gdx.math;

public final class f {
    private f() {
    }

    public static int i(int start, int end) {
        return MathUtils.random(start, end);
    }

    public static float g(float start, float end) {
        return MathUtils.random(start, end);
    }

    public static float e(float fromValue, float toValue, float progress) {
        return MathUtils.lerp(fromValue, toValue, progress);
    }

    public static int k(float value) {
        return MathUtils.round(value);
    }
}
