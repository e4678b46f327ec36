// Stand-in for FMOD's Java audio device, which feeds the native sound engine: there is no sound
// engine here, so it logs when it starts and stops.
package org.fmod;

import android.util.Log;

public class FMODAudioDevice
{
	private static final String TAG = "FMODAudioDevice";

	public void start()
	{
		// Only logs; FMOD's device starts audio output.
		Log.i(TAG, "start()");
	}

	public void stop()
	{
		Log.i(TAG, "stop()");
	}
}
