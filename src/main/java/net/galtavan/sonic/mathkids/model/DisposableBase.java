package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.utils.Disposable;

/**
 * disposed starts false and nothing here changes it, so subclasses must set it themselves.
 */
public abstract class DisposableBase implements Disposable {
	protected boolean disposed = false;

	public boolean isDisposed() {
		return disposed;
	}
}
