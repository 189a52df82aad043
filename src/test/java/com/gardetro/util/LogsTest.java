/*
 * Checks that Logs passes each of its five levels to android.util.Log, with either an explicit tag
 * or a default tag per level, and that turning off the static isLog switch stops all output.
 * ShadowLog records the entries; its buffer is cleared before each test and isLog is reset after,
 * since both are static and would otherwise leak into the next test.
 */
package com.gardetro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LogsTest {
	@Before
	public void clear() {
		ShadowLog.clear();
	}

	@After
	public void restore() {
		Logs.isLog = true;
	}

	private static void logEachLevel() {
		Logs.I("t", "a");
		Logs.I("b");
		Logs.E("t", "c");
		Logs.E("d");
		Logs.D("t", "e");
		Logs.D("f");
		Logs.V("t", "g");
		Logs.V("h");
		Logs.W("t", "i");
		Logs.W("j");
	}

	@Test
	public void eachLevelWithTagAndDefaultTag() {
		logEachLevel();
		List<LogItem> logs = ShadowLog.getLogs();
		assertEquals(10, logs.size());
		int[] types = { Log.INFO, Log.ERROR, Log.DEBUG, Log.VERBOSE, Log.WARN };
		String[] tags = { "info", "error", "debug", "verbose", "warn" };
		for (int i = 0; i < 10; i++) {
			LogItem item = logs.get(i);
			// Calls come in pairs per level, so i / 2 picks the level; even indexes used the
			// explicit tag "t", odd ones the level's default tag.
			assertEquals(types[i / 2], item.type);
			assertEquals(i % 2 == 0 ? "t" : tags[i / 2], item.tag);
			assertEquals(String.valueOf((char) ('a' + i)), item.msg);
		}
	}

	@Test
	public void switchedOff() {
		// With the switch off, none of the ten calls may reach the log buffer.
		Logs.isLog = false;
		logEachLevel();
		assertTrue(ShadowLog.getLogs().isEmpty());
	}
}
