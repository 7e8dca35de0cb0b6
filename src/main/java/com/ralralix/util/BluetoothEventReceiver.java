package com.ralralix.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;

/**
 * Reacts to certain Bluetooth events.
 * 
 */
final class BluetoothEventReceiver extends BroadcastReceiver 
{	
	final BluetoothConnectionManager helper;
	
    BluetoothEventReceiver(BluetoothConnectionManager helper)
    {
        this.helper = helper;
    }
    
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Intents without an action are ignored.
		if (action != null) {
			// Only the found, discovery-started and discovery-finished actions change state;
			// anything else falls through.
			if (action.equals(BluetoothDevice.ACTION_FOUND)) {
				
				// Found a remote Bluetooth Device
				// Grab the BluetoothDevice object from the Intent
				BluetoothDevice remoteDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            	// Devices are only collected while a callback is set; otherwise the broadcast
            	// throws.
            	if (helper.callback != null) {
            		// A set, so a device reported more than once during one discovery is kept
            		// once.
            		helper.foundDevices.add(remoteDevice);  // populates foundDevices 
            	} else {
                    throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
                }
            }
            else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
            	// reset our list
            	helper.foundDevices = new HashSet<BluetoothDevice>();
            }
            else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
        	
            	// hand the found devices over to the helper
            	helper.notifyDiscoveryFinished(helper.foundDevices, helper.activity);  
            }
		}
	}
	
};
