package com.ralralix.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BluetoothConnectionManager {
	BluetoothAdapter adapter;
	String NAME;
	UUID uuid;
	BluetoothCallback callback;
	ConnectedThread connectedThread;
	HashSet<BluetoothDevice> foundDevices = new HashSet<BluetoothDevice>();
	Activity activity;

	public static BluetoothConnectionManager create(String uuid, String name) { return new BluetoothConnectionManager(); }
	public void setCallback(BluetoothCallback callback) { this.callback = callback; }
	public boolean isSupported() { return false; }
	public void enableBluetooth(Activity activity) { }
	public void onActivityResult(int requestCode, int resultCode, Activity activity) { }
	void startDiscovery(Activity activity) { }
	void makeDiscoverable(Activity activity) { }
	void stopDiscovery() { }
	void connectToDevice(BluetoothDevice device) { }
	void notifyDiscoveryFinished(Set<BluetoothDevice> devices, Activity activity) { }
	public void disconnect(Activity activity) { }
}
