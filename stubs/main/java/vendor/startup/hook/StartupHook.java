// Stand-in for the vendor's start-up hook, which the device's vendor supplies: it logs the call.
package vendor.startup.hook;

import android.app.Activity;
import android.util.Log;

public final class StartupHook
{
	public static void init(Activity activity)
	{
		Log.i("StartupHook", "init(" + activity.getClass().getSimpleName() + ")");
	}
}
