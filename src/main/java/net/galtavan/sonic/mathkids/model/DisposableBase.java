package net.galtavan.sonic.mathkids.model;

/**
 * disposed starts false and nothing here changes it, so subclasses must set it themselves.
 */
public abstract class DisposableBase implements com.badlogic.gdx.utils.g {
	protected boolean disposed = false;

	public boolean isDisposed() {
		return disposed;
	}
}
