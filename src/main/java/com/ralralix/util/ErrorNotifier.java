/*
 * Carries one exception from a connection thread; run reads helper.callback only when it runs, so
 * whichever callback is set at that moment receives it.
 */
package com.ralralix.util;

/** Passes an error of a connection thread to the callback. */
final class ErrorNotifier implements Runnable {
	
	final BluetoothConnectionManager helper;
	
	private final Exception exception;
	
	ErrorNotifier(BluetoothConnectionManager helper, Exception exception) {
		this.helper = helper;
		this.exception = exception;
	}
	
	/**
	 * Runs on the UI thread via runOnUiThread, so onError is delivered there.
	 */
	@Override public final void run() {
		helper.callback.onError(exception);
	}
}
