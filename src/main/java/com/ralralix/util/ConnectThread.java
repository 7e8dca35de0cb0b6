package com.ralralix.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

/**
 * Connects to a remote device as a client.
 */
public final class ConnectThread extends Thread
{
	final BluetoothConnectionManager helper;
	
	private BluetoothSocket socket;
	
	public ConnectThread(BluetoothConnectionManager helper, BluetoothDevice remoteDevice) {
		
		this.helper = helper;
			
		// The UUID must match the one the server listens on in AcceptThread.
		try {
			// Get a BluetoothSocket to connect with the given BluetoothDevice.
			socket = remoteDevice.createRfcommSocketToServiceRecord(helper.uuid);
		}
		catch (Exception socket_error) {
			// Left null on failure; run() then fails at connect() and reports through onError.
			socket = null;
			if (helper.callback != null) {
				helper.callback.onError(socket_error);
			} else {
                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
            } 
		}
	}
			
	@Override
	public final void run() {
		// Cancel discovery because it will slow down the connection
		
		helper.adapter.cancelDiscovery();
		
		try {
			// Blocks until connected or failed; cancel() closing the socket also ends the wait.
			socket.connect();
			
			// A connection has now been established
			helper.connectedThread = new ConnectedThread(helper, socket);
			helper.connectedThread.start();
		}
		catch (Exception connect_error){
			
			if (helper.callback != null) {
				helper.activity.runOnUiThread(new ErrorNotifier(helper, connect_error));
			} else {
                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
            } 
			
			// Unable to connection: close the socket
			try {
				// Close errors are ignored here; the connect failure has already been reported.
				socket.close();
			}
			catch(Exception close_error) { }
			return;
		}
	    
	}

	/* Closes the socket */
	public final void cancel() {
		try {
			socket.close();
		} 
		catch (Exception e) { 
			if (helper.callback != null) {
				helper.callback.onError(e);
			} else {
                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
            } 
		}
	}
}
