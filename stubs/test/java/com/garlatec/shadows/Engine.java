// Stand-in for the game's native engine, which can't be had here: the shadows in this folder
// take the engine's native methods, and each callback is logged here under the tag Engine as
// name(arg, arg), a byte array as its UTF-8 text.
package com.garlatec.shadows;

import android.util.Log;

import java.nio.charset.StandardCharsets;

final class Engine
{
	static void call(String name, Object... args)
	{
		StringBuilder line = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++)
		{
			line.append(i > 0 ? ", " : "");
			line.append(args[i] instanceof byte[] ? new String((byte[]) args[i], StandardCharsets.UTF_8) : args[i]);
		}
		Log.i("Engine", line.append(')').toString());
	}
}
