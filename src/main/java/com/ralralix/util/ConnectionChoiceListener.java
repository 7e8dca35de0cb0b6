/*
 * Handles a click in a two-item choice dialog, sending the manager into discovery or discoverable
 * mode for the stored activity.
 */
package com.ralralix.util;

import android.app.Activity;
import android.content.DialogInterface;

/** Listener specific to a particular Activity. */
final class ConnectionChoiceListener implements DialogInterface.OnClickListener {
	
	final BluetoothConnectionManager helper;	
	private final Activity activity;
	
	ConnectionChoiceListener(BluetoothConnectionManager helper, Activity activity) {
		this.helper = helper;
		this.activity = activity;
	}
	
	@Override public final void onClick(DialogInterface dialog, int which) {
		// Item 0 starts discovery and item 1 makes this device discoverable; any other index does
		// nothing.
		if (which == 0) {
			helper.startDiscovery(activity);
		} else if (which == 1) {
			helper.makeDiscoverable(activity);
		}
	}
}
