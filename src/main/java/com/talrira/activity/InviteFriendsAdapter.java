/*
 * Binds a list of Friends to list rows. Each row view is inflated from item_invite_friend only
 * when no recycled view is passed in, and its four text views are filled from the friend at that
 * position. The adapter keeps the caller's list reference, so count and rows follow any change the
 * owner makes before it notifies the list view.
 */
package com.talrira.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.domain.Friends;

import java.util.List;

/**
 * 邀请好友列表adapter
 */
class InviteFriendsAdapter extends BaseAdapter {

	private final Context context;
	private final List<Friends> friends;

	InviteFriendsAdapter(Context context, List<Friends> friends) {
		this.context = context;
		this.friends = friends;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_invite_friend, null);
		}
		// All four text views are overwritten on every call, so a recycled row never keeps values
		// from its previous friend.
		Friends friend = friends.get(position);
		((TextView) convertView.findViewById(R.id.tv_friend_name)).setText(friend.getLoginName());
		((TextView) convertView.findViewById(R.id.tv_friend_time)).setText(friend.getCreateTime());
		((TextView) convertView.findViewById(R.id.tv_friend_action)).setText(friend.getInviteAction());
		((TextView) convertView.findViewById(R.id.tv_friend_award)).setText(friend.getPlatformAward());
		return convertView;
	}
}
