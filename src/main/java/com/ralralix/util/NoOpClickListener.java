/*
 * Dialog click handler whose onClick takes no action for any button or item index.
 */
package com.ralralix.util;

import android.content.DialogInterface;

/** A simple no-op Click Listener. */
final class NoOpClickListener implements DialogInterface.OnClickListener {
	
	final BluetoothConnectionManager helper;
	
	NoOpClickListener(BluetoothConnectionManager helper) {
		this.helper = helper;
	}
	
	@Override public final void onClick(DialogInterface dialog, int which) {
		;
	}
}
