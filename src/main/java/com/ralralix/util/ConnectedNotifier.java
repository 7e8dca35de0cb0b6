/*
 * Posted to the UI thread by ConnectedThread once both socket streams open, to call the callback's
 * onConnected.
 */
package com.ralralix.util;

/** Notify that we have connected. */
final class ConnectedNotifier implements Runnable {
	
	final ConnectedThread thread;
	
	ConnectedNotifier(ConnectedThread thread) {
		this.thread = thread;
	}
	
	@Override public final void run() {
		thread.helper.callback.onConnected();
	}
}
