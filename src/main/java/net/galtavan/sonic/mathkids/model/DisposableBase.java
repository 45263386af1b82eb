package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.utils.Disposable;

/**
 * loaded starts false and nothing here changes it, so subclasses must set it themselves.
 */
public abstract class DisposableBase implements Disposable {
	protected boolean loaded = false;

	public boolean isLoaded() {
		return loaded;
	}
}
