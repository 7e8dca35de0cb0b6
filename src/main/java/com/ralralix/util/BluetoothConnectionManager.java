/*
 * Sets up one Bluetooth link. After create and setCallback, the host calls enableBluetooth and
 * forwards its activity results to onActivityResult. Once Bluetooth is on, a dialog offers two
 * paths: search, which registers a receiver and starts discovery, or wait, which asks for
 * visibility and starts an AcceptThread. notifyDiscoveryFinished lists the found devices, and a
 * chosen one goes to connectToDevice, which starts a ConnectThread. The package-visible fields are
 * left for the helper classes, which are given this manager; send writes over connectedThread, and
 * disconnect ends everything.
 */
package com.ralralix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralralix.R;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Turns Bluetooth on, finds or waits for the other device and keeps the one connection.
 */
public class BluetoothConnectionManager {
	/**
	 * Request code for the enable prompt; onActivityResult ignores every other code.
	 */
	private static final int REQUEST_ENABLE_BT = 3001;

	BluetoothAdapter adapter;
	String name;
	UUID uuid;
	BluetoothCallback callback;
	ConnectedThread connectedThread;
	HashSet<BluetoothDevice> foundDevices = new HashSet<BluetoothDevice>();
	Activity activity;

	private AcceptThread acceptThread;
	private ConnectThread connectThread;
	private BluetoothEventReceiver receiver;

	public static BluetoothConnectionManager create(String uuid, String name) {
		BluetoothConnectionManager manager = new BluetoothConnectionManager();
		// Null on a device without Bluetooth; check isSupported first, since enableBluetooth and
		// stopDiscovery use the adapter.
		manager.adapter = BluetoothAdapter.getDefaultAdapter();
		// UUID.fromString throws IllegalArgumentException for a malformed string.
		manager.uuid = UUID.fromString(uuid);
		manager.name = name;
		return manager;
	}

	public void setCallback(BluetoothCallback callback) {
		this.callback = callback;
	}

	public boolean isSupported() {
		return adapter != null;
	}

	/** Asks the user to turn Bluetooth on when it is off, otherwise offers the choice dialog. */
	public void enableBluetooth(Activity activity) {
		this.activity = activity;
		if (adapter.isEnabled()) {
			showChoiceDialog(activity);
		} else {
			activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
					REQUEST_ENABLE_BT);
		}
	}

	/** Gets every result of the activity; only the answer to the enable request counts. */
	public void onActivityResult(int requestCode, int resultCode, Activity activity) {
		if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
			showChoiceDialog(activity);
		}
	}

	// item 0 searches for devices, item 1 waits for one (ConnectionChoiceListener)
	private void showChoiceDialog(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.bluetooth_connect)
				.setItems(new String[] { activity.getString(R.string.bluetooth_search),
						activity.getString(R.string.bluetooth_discoverable) },
						new ConnectionChoiceListener(this, activity))
				.setNegativeButton(android.R.string.cancel, new NoOpClickListener(this))
				.show();
	}

	void startDiscovery(Activity activity) {
		receiver = new BluetoothEventReceiver(this);
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		// Registered on the given activity, so disconnect must later get the same activity to
		// unregister it.
		activity.registerReceiver(receiver, filter);
		// startDiscovery returns at once; devices then arrive as ACTION_FOUND broadcasts until
		// ACTION_DISCOVERY_FINISHED.
		adapter.startDiscovery();
	}

	/** Asks to make this device visible to others, then waits for a client as the server. */
	void makeDiscoverable(Activity activity) {
		activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE));
		// The thread starts right away, while the visibility prompt is still showing.
		acceptThread = new AcceptThread(this);
		acceptThread.start();
	}

	void stopDiscovery() {
		adapter.cancelDiscovery();
	}

	void connectToDevice(BluetoothDevice device) {
		connectThread = new ConnectThread(this, device);
		connectThread.start();
	}

	/** Sends the text to the other device. */
	public void send(String text) {
		// Valid only once a connection exists, since connectedThread is null until then; getBytes
		// uses the platform default charset, which is UTF-8 on Android.
		connectedThread.write(text.getBytes());
	}

	/** Lists the found devices to choose from; the list keeps the order of the array. */
	void notifyDiscoveryFinished(Set<BluetoothDevice> devices, Activity activity) {
		if (devices.isEmpty()) {
			new AlertDialog.Builder(activity)
					.setMessage(R.string.bluetooth_no_devices)
					.setPositiveButton(android.R.string.ok, new DismissDialogListener(this))
					.show();
			return;
		}
		// HashSet order is arbitrary; copying into an array fixes it, so names[i] and the array
		// given to DeviceSelectListener refer to the same device at each index.
		BluetoothDevice[] array = devices.toArray(new BluetoothDevice[devices.size()]);
		String[] names = new String[array.length];
		for (int i = 0; i < array.length; i++) {
			// getName can return null while the remote name is not yet known, so the address is
			// shown instead.
			names[i] = array[i].getName() != null ? array[i].getName() : array[i].getAddress();
		}
		new AlertDialog.Builder(activity)
				.setTitle(R.string.bluetooth_devices)
				.setItems(names, new DeviceSelectListener(this, array))
				.show();
	}

	/** Ends the threads and stops listening for Bluetooth events. */
	public void disconnect(Activity activity) {
		if (receiver != null) {
			// Nulling the field keeps a second call from unregistering twice, which would throw
			// IllegalArgumentException.
			activity.unregisterReceiver(receiver);
			receiver = null;
		}
		if (acceptThread != null) {
			acceptThread.cancel();
		}
		if (connectThread != null) {
			connectThread.cancel();
		}
		if (connectedThread != null) {
			connectedThread.cancel();
			// Closing the socket ends a blocked read on a device; the interrupt ends a read on a
			// stream that closing leaves waiting.
			connectedThread.interrupt();
		}
	}
}
