// Stand-in for Play services' data buffer: the results of one load, released by close.
package com.google.android.gms.common.data;

import java.util.List;

public class DataBuffer<T>
{
	private List<T> items;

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

	public void close()
	{
		items = null;
	}

	public boolean isClosed()
	{
		return items == null;
	}
}
