package com.peltano.nashik.expandable;

/**
 * Events of an expanding or collapsing layout. ExpandableLayoutListenerAdapter implements each as
 * a no-op.
 */
public interface ExpandableLayoutListener {
	void onAnimationStart();

	void onAnimationEnd();

	void onPreOpen();

	void onPreClose();

	void onOpened();

	void onClosed();
}
