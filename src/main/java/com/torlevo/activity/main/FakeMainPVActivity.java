/*
 * Shows IndexPVActivity's screen under its own activity class, and start adds
 * FLAG_ACTIVITY_NEW_TASK so that a context which is not an activity can launch it.
 */
package com.torlevo.activity.main;

import android.content.Context;
import android.content.Intent;

import com.torlevo.ui.index.IndexPVActivity;

public class FakeMainPVActivity extends IndexPVActivity {

	//-------------------------------------------------------------------
	// UI Events
	//-------------------------------------------------------------------
	public static void start(Context context) {
		Intent intent = new Intent(context, FakeMainPVActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
