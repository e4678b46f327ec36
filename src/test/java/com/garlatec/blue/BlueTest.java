/*
 * Tests the launcher activity, Blue, and the system helpers it sets up, through Robolectric's
 * shadows and the stubs' logs. The first test checks what create does, then the order in which a
 * full lifecycle calls into the stubbed SDKs, read back from ShadowLog by tag. The other tests
 * check that the system bars dim again, the error dialog, the toast and VuBlueGojiHelper.
 */
package com.garlatec.blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.garlatec.VuBlueGojiHelper;
import com.garlatec.VuCommunityHelper;
import com.garlatec.VuSysHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlueTest
{
	@Test
	public void startHandsTheActivityOnAndRunsTheStandInsInOrder() throws Exception
	{
		ActivityController<? extends Activity> controller = Start.launch();
		Activity blue = controller.get();
		assertTrue(blue instanceof Blue);
		// The first engine call passes the activity's files directory, which is why other tests
		// skip index 0.
		assertEquals("setInternalDataPath(" + blue.getFilesDir().getAbsolutePath() + ")", Start.log("Engine").get(0));
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, blue.getWindow().getDecorView().getSystemUiVisibility());
		// Reflection reads the private field to check that create bound VuCommunityHelper to this
		// activity.
		Field activity = VuCommunityHelper.class.getDeclaredField("activity");
		activity.setAccessible(true);
		assertSame(blue, activity.get(VuCommunityHelper.getInstance()));

		controller.start().resume().pause().stop().destroy();
		List<String> standIns = Arrays.asList("Controller", "StartupHook", "FMODAudioDevice", "FlurryAgent",
			"GamesClient", "AppStateClient");
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
		{
			// Only the stubs' tags are kept, each as tag and message joined by a dot.
			if (standIns.contains(item.tag))
			{
				calls.add(item.tag + "." + item.msg);
			}
		}
		// Everything up to AppStateClient.connect comes before Controller.onResume; after onPause,
		// FMOD, Flurry and both clients stop before Controller.exit, which is last.
		assertEquals(Arrays.asList("Controller.getInstance()", "Controller.init()", "Controller.setListener()",
			"Controller.getState(1)", "StartupHook.init(Blue)", "FMODAudioDevice.start()",
			"FlurryAgent.onStartSession(YOUR_FLURRY_API_KEY)", "GamesClient.connect()", "AppStateClient.connect()",
			"Controller.onResume()", "Controller.onPause()", "FMODAudioDevice.stop()", "FlurryAgent.onEndSession()",
			"GamesClient.disconnect()", "AppStateClient.disconnect()", "Controller.exit()"), calls);
	}

	@Test
	public void barsDimAgainThreeSecondsAfterAVisibilityChange() throws Exception
	{
		View decor = Start.launch().get().getWindow().getDecorView();
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
		// At 2.5 seconds after the change the bars are still visible, and by 3.5 seconds they are
		// back to LOW_PROFILE.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
	}

	@Test
	public void errorDialogCannotBeCancelledAndItsOkFinishesTheGame() throws Exception
	{
		Activity blue = Start.launch().get();
		VuSysHelper.getInstance().handleError("Out of memory");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Out of memory", shadowOf(dialog).getMessage());
		// The dialog can be closed only through its button.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs what the click posted, after which the activity is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(blue.isFinishing());
	}

	@Test
	public void toastShowsTheMessageLong() throws Exception
	{
		Start.launch();
		VuSysHelper.getInstance().showToast("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void blueGojiIsUnsupported()
	{
		assertFalse(VuBlueGojiHelper.getInstance().isSupported());
	}
}
