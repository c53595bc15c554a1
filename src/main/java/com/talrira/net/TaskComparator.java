package com.talrira.net;

import java.util.Comparator;

class TaskComparator implements Comparator {

	TaskComparator(NetworkClient owner)
	{
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	public int compare(Object a, Object b)
	{
		return compareByHash((Runnable) a, (Runnable) b);
	}

	public int compareByHash(Runnable ra, Runnable rb)
	{
		// The queue runs the lowest hash code first, not in submission order.
		return Integer.compare(ra.hashCode(), rb.hashCode());
	}

	final NetworkClient owner;
}
