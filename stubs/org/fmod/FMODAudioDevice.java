// Stand-in for FMOD's audio output device: no sound here, each start and stop is logged.
package org.fmod;

import android.util.Log;

public class FMODAudioDevice {
	private static final String TAG = "FMODAudioDevice";

	public void start() {
		Log.i(TAG, "start");
	}

	public void stop() {
		Log.i(TAG, "stop");
	}
}
