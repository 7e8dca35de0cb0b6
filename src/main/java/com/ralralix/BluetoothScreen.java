/*
 * Activity for a text exchange over Bluetooth. onCreate builds the views, creates a
 * BluetoothConnectionManager and registers itself as its callback before asking it to enable
 * Bluetooth. The manager then reports back through onConnected, onDataReceived and onError.
 * Activity results are forwarded to the manager, and onDestroy disconnects it.
 */
package com.ralralix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralralix.util.BluetoothCallback;
import com.ralralix.util.BluetoothConnectionManager;

public class BluetoothScreen extends Activity implements BluetoothCallback {

	BluetoothConnectionManager bluetooth;
	private Button sendButton;
	private TextView messageLog;
	private AlertDialog alertDialog;
	EditText messageInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetooth);

		messageLog = (TextView) findViewById(R.id.message_log);
		messageInput = (EditText) findViewById(R.id.new_message);
		sendButton = (Button) findViewById(R.id.button_send);
		sendButton.setOnClickListener(new BluetoothTextListener(this));
		// Typing and sending stay off until onConnected below enables both.
		messageInput.setEnabled(false);
		sendButton.setEnabled(false);

		// Created before the isSupported check, so bluetooth is non-null in onActivityResult and
		// onDestroy even on devices without Bluetooth support.
		bluetooth = BluetoothConnectionManager.create("3b8e70f4-4c31-44f1-b66b-47a08af1781d",
				getString(R.string.app_name));
		// Registered before enableBluetooth runs, so the manager already has a target for any
		// event that call triggers.
		bluetooth.setCallback(this);
		if (bluetooth.isSupported()) {
			bluetooth.enableBluetooth(this);
		} else {
			sendButton.setEnabled(false);
			messageLog.setText("Tu dispositivo no soporta Bluetooth");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the request and result codes on so the manager can act on the outcome of a
		// request started from this activity; the Intent data is not forwarded.
		bluetooth.onActivityResult(requestCode, resultCode, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
		// Runs on every destroy, including when Bluetooth is unsupported, since the manager was
		// created unconditionally in onCreate.
		bluetooth.disconnect(this);
	}

	@Override
	public final void onDataReceived(String data) {
		// Prepends the new text: receiving "b" while the log shows "a" yields "b\na", so the
		// newest message is on top.
		messageLog.setText(data + "\n" + messageLog.getText().toString());
	}

	@Override
	public final void onError(Exception exception) {
		exception.printStackTrace();
		// Toast text falls back to "Error" when the exception carries no message, so a null
		// message is never shown.
		Toast.makeText(this,
				exception.getMessage() == null ? "Error" : exception.getMessage(),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onConnected() {
		sendButton.setEnabled(true);
		messageInput.setEnabled(true);
	}
}
