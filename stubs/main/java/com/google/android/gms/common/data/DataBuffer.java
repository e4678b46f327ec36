// Stand-in for Play services' data buffer: the results of one load.
package com.google.android.gms.common.data;

import java.util.List;

public class DataBuffer<T>
{
	private final List<T> items;

	protected DataBuffer(List<T> items)
	{
		this.items = items;
	}

	public int getCount()
	{
		return items.size();
	}

	public T get(int position)
	{
		return items.get(position);
	}
}
