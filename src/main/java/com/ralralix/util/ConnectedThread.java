package com.ralralix.util;

import android.bluetooth.BluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Establishes and maintains a connected socket
 * 
 */
public final class ConnectedThread extends Thread
{
	final BluetoothConnectionManager helper;
	
	private BluetoothSocket socket;
	private InputStream  inputStream;
	private OutputStream outputStream;
	
	public ConnectedThread(BluetoothConnectionManager helper, BluetoothSocket socket) {
		
		this.helper = helper;
		this.socket = socket;
				
		try {
			inputStream  = socket.getInputStream();
			outputStream = socket.getOutputStream();
			if (helper.callback != null) {
				// The constructor runs on the accepting or connecting thread, so onConnected is
				// posted to the UI thread.
				helper.activity.runOnUiThread(new ConnectedNotifier(this));
			} else {
	            throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
	        }
		}
		catch (Exception input_stream_error){
			
			// With null streams, run() fails on its first read and reports that through onError.
			inputStream  = null;
			outputStream = null;
			
			if (helper.callback != null) {
				helper.activity.runOnUiThread(new ErrorNotifier(helper, input_stream_error));
			} else {
	            throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
	        }
		}
	}
		
	/**
	 * Reads from the input stream until an error occurs and passes
	 * each chunk of received data to the callback on the UI thread.
	 */
	@Override
	public final void run(){
		
		byte[] buffer = new byte[1024]; // Buffer for incoming data
		int numBytes; 					// bytes returned from read()

		// Keep listening to the InputStream until an exception occurs
		try {
			// Only an exception ends this loop, for example cancel() closing the socket.
			while (true) {
				// Blocks until data arrives; the same 1024-byte buffer is reused for every read.
				numBytes = inputStream.read(buffer);
				if (helper.callback != null) {
					helper.activity.runOnUiThread(new ReceivedDataNotifier(this, buffer, numBytes));
				} else {
	                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
	            }
			}
		}
		catch(Exception read_error) {
			if (helper.callback != null) {
				// Errors are posted to the UI thread, as received data is.
				helper.activity.runOnUiThread(new ErrorNotifier(helper, read_error));
			} else {
                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
            }
			return;
		}
	}
	
	
	/* Writes to the output stream; called on the UI thread */
	public final void write(byte[] bytes) {
		try {
			outputStream.write(bytes);
		} catch (Exception e) {
			helper.callback.onError(e);
		}
	}
	
	/* Closes the socket */
	public final void cancel() {
		try {
			socket.close();
		} catch (Exception e) { 
			if (helper.callback != null) {
				helper.callback.onError(e);
			} else {
                throw new RuntimeException("BluetoothCallback must not be null when events are dispatched");
            } 
		}
	}
}
