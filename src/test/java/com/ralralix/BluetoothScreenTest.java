/*
 * Drives the Bluetooth screen under Robolectric in both roles. As a server it accepts a simulated
 * connection, shows incoming text newest first and sends typed text. As a client it runs
 * discovery, lists the devices it found, connects and reports when the other side goes away. The
 * custom shadow keeps the server socket the screen opens, so a test can make a device connect to
 * it. Background reads post to the UI thread, so tests poll with until, which idles the main
 * looper between sleeps. After every test the activity is destroyed and the screen's helper
 * threads must have ended.
 */
package com.ralralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothScreenTest.ListeningAdapter.class)
public class BluetoothScreenTest {
	/** Keeps the server socket the screen listens on, so that a device can connect to it. */
	@Implements(BluetoothAdapter.class)
	public static class ListeningAdapter extends ShadowBluetoothAdapter {
		/**
		 * Static, so it holds the socket from the latest listen call, and each new listen replaces
		 * it.
		 */
		static BluetoothServerSocket server;

		@Implementation
		protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid)
				throws IOException {
			// Hands the call to the stock shadow so the socket behaves normally, and only
			// remembers the result.
			return server = super.listenUsingRfcommWithServiceRecord(name, uuid);
		}
	}

	/**
	 * The fixed address gives a remote device that the client test can broadcast as found and the
	 * server test can connect from.
	 */
	private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	private final BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
	private ActivityController<BluetoothScreen> controller;

	private BluetoothScreen start(boolean enabled) {
		shadowOf(adapter).setEnabled(enabled);
		controller = Robolectric.buildActivity(BluetoothScreen.class).setup();
		return controller.get();
	}

	// waits for the background threads, running what they post to the UI thread
	private static void until(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds. The final assert fails the test if the
		// condition never held.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Runs the work that was posted to the main looper, so results from background threads
			// can change the views.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@After
	public void destroyEndsThreads() throws InterruptedException {
		controller.destroy();
		// Waits up to 5 s for each thread whose class is in com.ralralix.util and ignores
		// framework threads.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().startsWith("com.ralralix.util.")) {
				thread.join(5000);
				assertFalse(thread.isAlive());
			}
		}
	}

	@Test
	public void serverShowsMessagesNewestFirstAndSends() throws Exception {
		BluetoothScreen screen = start(true);
		TextView send = screen.findViewById(R.id.button_send);
		// There is no connection yet, so sending is off.
		assertFalse(send.isEnabled());
		// Item 1 of the role dialog makes this side the server, which then asks to become
		// discoverable.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE,
				shadowOf(screen).getNextStartedActivity().getAction());

		// Uses the socket that ListeningAdapter kept. The returned socket is the link the screen
		// reads from and writes to.
		BluetoothSocket socket = shadowOf(ListeningAdapter.server).deviceConnected(device);
		// The controls are enabled through the UI thread after the connection, so the test has to
		// wait for them.
		until(() -> send.isEnabled() && screen.messageInput.isEnabled());
		OutputStream remote = shadowOf(socket).getInputStreamFeeder();
		remote.write("hello".getBytes());
		until(() -> text(screen, R.id.message_log).equals("hello\n"));
		remote.write("world".getBytes());
		// Each message goes on top, so after "world" the log reads world first, then hello.
		until(() -> text(screen, R.id.message_log).equals("world\nhello\n"));

		screen.messageInput.setText("hi");
		send.performClick();
		byte[] sent = new byte[16];
		// Reads what the screen wrote. Sixteen bytes is room enough for "hi", and the returned
		// count limits the string to the bytes that arrived.
		assertEquals("hi", new String(sent, 0, shadowOf(socket).getOutputStreamSink().read(sent)));
		// A send also clears the input field.
		assertEquals("", screen.messageInput.getText().toString());
	}

	@Test
	public void clientFindsDeviceConnectsAndReportsLostConnection() throws Exception {
		BluetoothScreen screen = start(true);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Item 0 picks the client role, which starts discovery at once.
		assertTrue(adapter.isDiscovering());
		screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
		screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		// When discovery finishes with nothing found, the no-devices message is shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(screen.getString(R.string.bluetooth_no_devices),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
		screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
				.putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// A found device is listed by its address.
		assertEquals(device.getAddress(), list.getItems()[0]);
		list.clickOnItem(0);
		// Choosing the device connects in the background. Send turns on once connected, and by
		// then discovery has been cancelled.
		until(() -> screen.findViewById(R.id.button_send).isEnabled());
		assertFalse(adapter.isDiscovering());

		// The other side writes once and goes away: the next read fails on the connection thread.
		OutputStream feeder = shadowOf(device.createRfcommSocketToServiceRecord(null))
				.getInputStreamFeeder();
		// The writing thread is joined, so it has ended before the test waits. The test relies on
		// the device's socket being the one the screen reads, because the byte does reach the log.
		Thread remote = new Thread(() -> {
			try {
				feeder.write('x');
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		});
		remote.start();
		remote.join();
		// The toast signals the lost connection, and the byte that arrived before it is still
		// logged.
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("x\n", text(screen, R.id.message_log));
	}

	@Test
	public void bluetoothOffAsksToTurnItOnAndNoBluetoothMeansNoSend() {
		BluetoothScreen screen = start(false);
		// With Bluetooth off, the screen asks to enable it and shows no role dialog until the
		// request returns OK.
		Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Screens built after this see no Bluetooth: send stays off and the log holds a message
		// instead of being empty.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		Activity none = Robolectric.buildActivity(BluetoothScreen.class).setup().get();
		assertFalse(none.findViewById(R.id.button_send).isEnabled());
		assertFalse(text(none, R.id.message_log).isEmpty());
	}
}
