/*
 * Runs submitted Runnables on a pool of twice the processor count, shared through one eagerly
 * created singleton. Queued tasks start in the order TaskComparator gives, lowest hash code first,
 * not in submission order.
 */
package com.talrira.net;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkClient {
	private static NetworkClient instance = new NetworkClient();

	/**
	 * The number of processors (cores) available to the JVM
	 */
	public int corePoolSize = Runtime.getRuntime().availableProcessors();

	private ThreadPoolExecutor executor;

	private PriorityBlockingQueue<Runnable> workQueue;

	private NetworkClient() {

		TaskComparator cmp = new TaskComparator(this);
		// PriorityBlockingQueue is unbounded, so corePoolSize * 100 is only the starting capacity,
		// and the pool never grows past its core threads.
		workQueue = new PriorityBlockingQueue<Runnable>(corePoolSize * 100,
				cmp);
		executor = new ThreadPoolExecutor(corePoolSize * 2, corePoolSize * 2,
				8, TimeUnit.SECONDS, workQueue,
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public static synchronized NetworkClient getInstance() {
		if (instance == null) {
			instance = new NetworkClient();
		}
		return instance;
	}


	public void execute(Runnable r) {
		// If the executor has been shut down, it is rebuilt over the same workQueue so that
		// execute keeps working.
		if (executor.isShutdown()) {
			executor = new ThreadPoolExecutor(corePoolSize * 2, corePoolSize * 2,
					8, TimeUnit.SECONDS, workQueue,
					new ThreadPoolExecutor.CallerRunsPolicy());
		}
		executor.execute(r);
	}

}
