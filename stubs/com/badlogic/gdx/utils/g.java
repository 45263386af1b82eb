// Stand-in for the renamed engine interface utils.g: libGDX's Disposable.
package com.badlogic.gdx.utils;

public interface g {
    void a();
}
