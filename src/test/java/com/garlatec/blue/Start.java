/*
 * Launches the game's launcher activity under Robolectric the way the system would and reads back
 * what was logged. launch resolves the launcher class from the package manager's launch intent and
 * returns a controller with only create run, leaving later lifecycle steps to the caller. log
 * returns the messages of one tag, and the start test streams the whole log to standard output.
 */
package com.garlatec.blue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android does: the launcher activity that the package manager names, through
 * its whole lifecycle, with the log printed. Run it with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		launch().start().resume().pause().stop().destroy();
	}

	// The launcher activity, created
	public static ActivityController<? extends Activity> launch() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and this line then throws a NullPointerException.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).create();
	}

	// What was logged under a tag, in order
	public static List<String> log(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}
}
