package com.ralralix.util;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

/**
 * This class runs as a server.  Another Bluetooth Device must connect as a client.
 * 
 */
public final class AcceptThread extends Thread
{
	final BluetoothConnectionManager helper;
	private BluetoothServerSocket serverSocket;
	
	public AcceptThread(BluetoothConnectionManager helper) {
		
		this.helper = helper;
        
        try {
        	// Listens under helper.uuid; a client must connect with the same UUID, as
        	// ConnectThread does.
        	serverSocket = helper.adapter.listenUsingRfcommWithServiceRecord(helper.name, helper.uuid);
        } catch (Exception e) { 
			// Left null on failure; run() then fails at accept() and reports through onError.
			this.serverSocket = null;
			
			if (helper.callback != null) {
				helper.callback.onError(e);
			} else {
                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
            } 
		}
	}
	
	@Override
	public final void run() {
		// Keep listening until exception occurs or a socket is returned
		BluetoothSocket connected_socket;
		while(true) {
		
			try {
				// accept() blocks until a client connects or cancel() closes the server socket.
				connected_socket = serverSocket.accept();
			}
			catch (Exception listen_error) {
				if (helper.callback != null) {
					helper.activity.runOnUiThread(new ErrorNotifier(helper, listen_error));
				} else {
	                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
	            } 
				return;
			}
			
			if (connected_socket != null) {
				
				// A connection has now been established
				// Start the thread that will manage the connection. 
				helper.connectedThread = new ConnectedThread(helper, connected_socket);
				helper.connectedThread.start();
				
				// Close the server socket; only one connection is handled
				try {
					// The server socket is closed after the first connection, so no further
					// clients are accepted.
					serverSocket.close();
				}
				catch (Exception close_error) {
					if (helper.callback != null) {
						helper.activity.runOnUiThread(new ErrorNotifier(helper, close_error));
					} else {
		                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
		            } 
					// Exits whether or not closing succeeds; the connection thread is already
					// running.
					break; 
				}
				
				break;
			
			}
		}
	}
	
	/** 
	 * This will cancel the listening socket and cause the thread to finish.
	 */
	public final void cancel() {
		try {
			serverSocket.close();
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
