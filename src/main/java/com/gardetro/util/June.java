/*
 * Static helpers for an Android app: reading screen size, a view's screen position or measured
 * size, formatting the current time and elapsed milliseconds, adjusting an Activity's window (no
 * title, fullscreen, hidden soft keyboard), showing a toast, locating external storage and
 * formatting a file's byte count. The methods share no state, and each works only on its arguments
 * and system services. The window helpers cast their Context to Activity, so they must be given an
 * Activity.
 */
package com.gardetro.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class June {
	/**
	 * 获取屏幕的宽度
	 * 
	 * @param context
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * 获取屏幕的高度
	 * 
	 * @param context
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 获取View在屏幕上的位置
	 * 
	 * @param view
	 * @return int数组index[0]X index[1]Y
	 */
	public static int[] getViewForXY(View view) {
		// getLocationOnScreen fills this two-slot array in place: [0] is x and [1] is y, in screen
		// pixels.
		int[] array = new int[2];
		view.getLocationOnScreen(array);
		return array;
	}

	/**
	 * 获取当前时间
	 */
	public static String getNowTime() {
		// Characters in the pattern other than ASCII letters are copied into the output unchanged
		// around the date and time fields.
		String pattern = "yyyy\ufffd\ua89dMM\ufffd\ufffddd\ufffd\ufffdHH:mm:ss";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		return simpleDateFormat.format(new Date());
	}

	/**
	 * 根据参数获取当前时间
	 * 
	 * @param pattern
	 */
	public static String getNowTime(String pattern) {
		// A new formatter is built on each call from the caller's pattern, and an invalid pattern
		// makes the constructor throw IllegalArgumentException.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		return simpleDateFormat.format(new Date());
	}

	/**
	 * 去除标题栏
	 * 
	 * @param context
	 */
	public static void system_NoTitle(Context context) {
		// Throws ClassCastException if the context is not an Activity, and Android only honours
		// requestWindowFeature when it is called before setContentView.
		Activity activity = (Activity) context;
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * 全屏显示
	 * 
	 * @param context
	 */
	public static void system_FullScreen(Context context) {
		Activity activity = (Activity) context;
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 不显示软键盘
	 * 
	 * @param context
	 */
	public static void system_Nokeyboard(Context context) {
		Activity activity = (Activity) context;
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * 封装Toast
	 * 
	 * @param anyContext
	 * @param anyString
	 */
	public static void toast(Context anyContext, String anyString) {
		Toast.makeText(anyContext, anyString, 1000).show();
	}

	/**
	 * 获取SDcard路径 linux路径
	 */
	public static String getSdcardDirectory() {
		return Environment.getExternalStorageDirectory().getAbsoluteFile().toString();
	}

	/**
	 * 获取文件大小 传入File对象
	 * 
	 * @param anyFile
	 * @return "#.00";
	 */
	public static String getFileSize(File anyFile) {
		// Stays 0 if the file cannot be opened or read, which then formats as ".00B".
		int size = 0;// 字节
		try {
			FileInputStream inputStream = new FileInputStream(anyFile);
			try {
				// available() gives the bytes readable without blocking, used here as the file
				// size, and as an int it cannot go past Integer.MAX_VALUE.
				size = inputStream.available();
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Always shows two decimals, and the "#" drops a zero integer part. Example: 1536 bytes is
		// under 1048576, so 1536/1024 = 1.5 gives "1.50KB".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSize = "";
		if (size < 1024) {
			fileSize = df.format((double) size) + "B";
		} else if (size < 1048576) {
			fileSize = df.format((double) size / 1024) + "KB";
		} else if (size < 1073741824) {
			fileSize = df.format((double) size / 1048576) + "MB";
		} else {
			fileSize = df.format((double) size / 1073741824) + "G";
		}
		return fileSize;
	}

	/**
	 * 获取View的高度和宽度
	 * 
	 * @param v
	 */
	public static int[] getWidthAndHeightforView(View v) {
		int[] array = new int[2];
		// UNSPECIFIED with size 0 lets the view report its own preferred size with no parent
		// limit, so this can run before layout.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		v.measure(w, h);
		array[0] = v.getMeasuredWidth();
		array[1] = v.getMeasuredHeight();
		return array;
	}

	/**
	 * Unlike the other methods this is an instance method, so it needs a June object, and it
	 * returns whatever getLine1Number gives, which may be null or empty.
	 */
	public String getPhoneNumberForself(Context con) {
		TelephonyManager phoneMgr = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
		return phoneMgr.getLine1Number();
	}

	/**
	 * 格式化时间 但是不支持小时
	 * 
	 * @param current
	 */
	public static String formatTime(long current) {
		String minuteString = current / DateUtils.MINUTE_IN_MILLIS + "";
		String millisString = current % DateUtils.MINUTE_IN_MILLIS + "";
		// Pads the minute count to at least two digits, and minutes are not folded into hours, so
		// 62 minutes prints "62".
		if (minuteString.length() < 2) {
			minuteString = "0" + current / DateUtils.MINUTE_IN_MILLIS;
		} else {
			minuteString = current / DateUtils.MINUTE_IN_MILLIS + "";
		}
		// Left-pads the remainder within the minute to five digits so that its first two digits
		// are the seconds. Example: 65432 ms gives minutes "01" and remainder 5432, padded to
		// "05432", so the result is "01:05". A remainder of 0 gives "00".
		if (millisString.length() == 4) {
			millisString = "0" + current % DateUtils.MINUTE_IN_MILLIS;
		} else if (millisString.length() == 3) {
			millisString = "00" + current % DateUtils.MINUTE_IN_MILLIS;
		} else if (millisString.length() == 2) {
			millisString = "000" + current % DateUtils.MINUTE_IN_MILLIS;
		} else if (millisString.length() == 1) {
			millisString = "0000" + current % DateUtils.MINUTE_IN_MILLIS;
		}
		return minuteString + ":" + millisString.trim().substring(0, 2);
	}
}
