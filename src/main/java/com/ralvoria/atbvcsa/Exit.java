/*
 * Closes every activity in the task as soon as this screen is created.
 */
package com.ralvoria.atbvcsa;

import android.app.Activity;
import android.os.Bundle;

public class Exit extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finishAffinity();
	}
}
