/*
 * Gives empty bodies to six callbacks of ExpandableLayoutListener, so a subclass overrides only
 * the ones it needs and inherits no-ops for the rest.
 */
package com.peltano.nashik.expandable;

public abstract class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {
	@Override
	public void onAnimationStart() {
	}

	@Override
	public void onAnimationEnd() {
	}

	@Override
	public void onPreOpen() {
	}

	@Override
	public void onPreClose() {
	}

	@Override
	public void onOpened() {
	}

	@Override
	public void onClosed() {
	}
}
