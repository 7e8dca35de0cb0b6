package com.ralralix.util;

/**
 * Callback interface for Bluetooth events.
 * 
 */
public interface BluetoothCallback 
{
	/** 
	 * The currently connected thread passed the received data to the Activity.
	 * This is called once per read from the connection.
	 * 
	 * @param input - Information received from remote Bluetooth device
	 */
	public void onDataReceived(String input);
	
	/** A connection was successfully established. */
	public void onConnected();
	
	/** An error occurred. */
	public void onError(Exception ex);
	
}
