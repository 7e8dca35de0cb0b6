/*
 * Posted to the UI thread by ConnectedThread after each read, turning the bytes read into a String
 * for onDataReceived.
 */
package com.ralralix.util;

/** Passes received data to the callback. */
final class ReceivedDataNotifier implements Runnable {
	
	final ConnectedThread thread;
	
	private final byte[] buffer;
	private final int length;
	
	ReceivedDataNotifier(ConnectedThread thread, byte[] buffer, int length) {
		this.thread = thread;
		this.buffer = buffer;
		this.length = length;
	}
	
	@Override public final void run() {
		// Decodes only the first length bytes, using the platform default charset.
		thread.helper.callback.onDataReceived(new String(buffer, 0, length));
	}
}
