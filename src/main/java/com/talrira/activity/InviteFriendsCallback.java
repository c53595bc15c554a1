/*
 * Handles the invite-friends response for InviteActivity. If the result contains "success", it
 * parses the JSON before the first "#" into InviteFriends and stores the rows on the activity. It
 * then shows either the list, backed by a new adapter, or the empty state.
 */
package com.talrira.activity;

import com.google.gson.Gson;
import com.talrira.base.ActivityCallback;
import com.talrira.domain.InviteFriends;

/**
 * 邀请好友列表回调。
 */
class InviteFriendsCallback implements ActivityCallback<String> {

	final InviteActivity activity;

	InviteFriendsCallback(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// "data#result" on success, "errorCode#errorMsg" otherwise.
		if (result.contains("success")) {
			InviteFriends inviteFriends = new Gson().fromJson(result.split("#")[0], InviteFriends.class);
			activity.friends = inviteFriends.getRows();
		}
		// Without "success", activity.friends is not replaced, so a list loaded earlier is shown
		// again instead of the empty state.
		if (activity.friends != null && !activity.friends.isEmpty()) {
			activity.friendsAdapter = new InviteFriendsAdapter(activity, activity.friends);
			activity.friendsList.setAdapter(activity.friendsAdapter);
			activity.showFriendsList();
		} else {
			activity.showEmptyState();
		}
	}

}
