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
		// Never returns 0; the queue runs the lowest hash code first, not in submission order.
		if (ra.hashCode() > rb.hashCode()) {
			return 1;
		} else {
			return -1;
		}
	}

	final NetworkClient owner;
}
