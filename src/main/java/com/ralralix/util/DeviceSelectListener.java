/*
 * Handles the pick from a device list dialog: it closes the dialog, stops discovery and has the
 * manager connect to the chosen device.
 */
package com.ralralix.util;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

/** Listener specific to a particular Activity. */
final class DeviceSelectListener implements DialogInterface.OnClickListener {
	
	final BluetoothConnectionManager helper;
	
	private final BluetoothDevice[] devices;
	
	DeviceSelectListener(BluetoothConnectionManager helper, BluetoothDevice[] devices) {
		this.helper = helper;
		this.devices = devices;
	}
	
	@Override public final void onClick(DialogInterface dialogInterface, int position) {
		// callback decision by choosing a device to connect to
		if (dialogInterface != null) {
			dialogInterface.dismiss();
		}
		
		if (helper.callback != null) {
			helper.stopDiscovery();
			// position indexes the array given at construction, so the dialog items must be listed
			// in the same order as devices.
			helper.connectToDevice(devices[position]);
		} else {
            throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
        }
	}
}
