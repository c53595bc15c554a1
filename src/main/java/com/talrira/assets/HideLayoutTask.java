/*
 * Runnable that showHintLayout posts to fade out the fragment's hint layout after its delay.
 */
package com.talrira.assets;

class HideLayoutTask implements Runnable {
	final FinancingListFragment owner;
	
	HideLayoutTask(FinancingListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.hideLayout(owner.hintLayout);
	}
}
