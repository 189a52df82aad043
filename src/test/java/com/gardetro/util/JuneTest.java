/*
 * Robolectric unit tests for June's helpers: screen metrics, view location and size, current-time
 * strings, window flags, toasts, the external storage path, file-size and duration formatting and
 * the device phone number. Each test builds its own Android objects from the shared Application or
 * from a fresh Activity, calls June, and compares the result with what a Robolectric shadow
 * recorded or with values worked out in the test.
 */
package com.gardetro.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JuneTest {
	/**
	 * A fresh folder is created before each test and deleted after it, so the files made by sized
	 * never carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	@Config(qualifiers = "w320dp-h480dp-mdpi")
	public void screenSize() {
		assertEquals(320, June.getScreenWidth(app));
		assertEquals(480, June.getScreenHeight(app));
	}

	@Test
	public void viewPositionAndMeasuredSize() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		FrameLayout root = new FrameLayout(activity);
		View view = new View(activity);
		view.setMinimumWidth(40);
		view.setMinimumHeight(30);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(40, 30);
		params.leftMargin = 12;
		params.topMargin = 7;
		root.addView(view, params);
		activity.setContentView(root);
		// Running the queued main-thread work lets layout happen, so positions and measured sizes
		// are set before June reads them.
		shadowOf(activity.getMainLooper()).idle();
		int[] rootXY = June.getViewForXY(root);
		// The view's location is compared with the root's rather than with fixed numbers, so only
		// the 12 and 7 margins must show up as the offset.
		assertArrayEquals(new int[] { rootXY[0] + 12, rootXY[1] + 7 }, June.getViewForXY(view));
		assertArrayEquals(new int[] { 40, 30 }, June.getWidthAndHeightforView(view));
	}

	@Test
	public void nowTime() throws Exception {
		// Parsing only succeeds if the no-argument getNowTime lays out its string the same way as
		// this pattern.
		String pattern = "yyyy\ufffd\ua89dMM\ufffd\ufffddd\ufffd\ufffdHH:mm:ss";
		assertNow(new SimpleDateFormat(pattern).parse(June.getNowTime()));
		pattern = "dd.MM.yyyy HH:mm:ss";
		assertNow(new SimpleDateFormat(pattern).parse(June.getNowTime(pattern)));
	}

	private static void assertNow(Date date) {
		// The two-second margin allows for the clock ticking past a second boundary between
		// formatting and checking, since the strings carry whole seconds only.
		assertTrue(Math.abs(System.currentTimeMillis() - date.getTime()) < 2000);
	}

	@Test
	public void windowSettingsOfAnActivity() {
		// The activity is only created, with no content view set yet, so the no-title feature can
		// still be requested.
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		June.system_NoTitle(activity);
		June.system_FullScreen(activity);
		June.system_Nokeyboard(activity);
		Window window = activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		WindowManager.LayoutParams attributes = window.getAttributes();
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The state mask keeps only the hidden-keyboard bits and drops any adjust-mode bits that
		// share softInputMode.
		assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
				attributes.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
	}

	@Test
	public void windowSettingsNeedAnActivity() {
		// Passing a plain Application fails with a cast error, so each window helper needs a real
		// Activity.
		assertThrows(ClassCastException.class, () -> June.system_NoTitle(app));
		assertThrows(ClassCastException.class, () -> June.system_FullScreen(app));
		assertThrows(ClassCastException.class, () -> June.system_Nokeyboard(app));
	}

	@Test
	public void toast() {
		June.toast(app, "saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sdcardDirectory() {
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), June.getSdcardDirectory());
	}

	@Test
	public void fileSize() throws Exception {
		// A missing file counts as zero bytes, and zero is formatted with no digit before the
		// point.
		assertEquals(".00B", June.getFileSize(new File(folder.getRoot(), "missing")));
		File file = sized(10);
		assertEquals("10.00B", June.getFileSize(file));
		// No descriptor still open by this process may point at the file once getFileSize has
		// returned.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			assertNotEquals(file.getCanonicalFile(), fd.getCanonicalFile());
		}
		// 1536 is 1.5 × 1024 and 2621440 is 2.5 × 1048576, so units step by 1024 with two
		// decimals.
		assertEquals("1.50KB", June.getFileSize(sized(1536)));
		assertEquals("2.50MB", June.getFileSize(sized(2621440)));
	}

	private File sized(long length) throws Exception {
		File file = folder.newFile();
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		raf.setLength(length);
		raf.close();
		return file;
	}

	@Test
	public void phoneNumber() {
		// Without this permission the shadow telephony manager would not hand out the line number.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager manager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(manager).setLine1Number("5551234");
		assertEquals("5551234", new June().getPhoneNumberForself(app));
	}

	@Test
	public void formatTime() {
		// 125000 ms is 125 s, which is 2 min 5 s; anything under 1000 ms gives 00:00.
		assertEquals("02:05", June.formatTime(125000));
		assertEquals("00:00", June.formatTime(7));
		assertEquals("00:00", June.formatTime(50));
		assertEquals("00:00", June.formatTime(500));
		assertEquals("10:15", June.formatTime(615000));
		// 4530000 ms is 4530 s, or 75 min 30 s: minutes go past 59 instead of rolling into hours.
		assertEquals("75:30", June.formatTime(4530000));
	}
}
