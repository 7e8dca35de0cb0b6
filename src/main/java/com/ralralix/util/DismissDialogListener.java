/*
 * Dialog click handler that only closes the dialog, whichever button or item was pressed.
 */
package com.ralralix.util;

import android.content.DialogInterface;

/** Listener specific to a dismiss dialog. */
final class DismissDialogListener implements DialogInterface.OnClickListener {

	final BluetoothConnectionManager helper;

	DismissDialogListener(BluetoothConnectionManager helper) {
		this.helper = helper;
	}

	@Override public final void onClick(DialogInterface dialog, int which) {
		// The null check lets the handler be called without a dialog.
		if (dialog != null) dialog.dismiss();
	}
}
