package com.ralvoria.atbvcsa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Buys airtime by a bank's USSD code, held in each button's tag.
 */
public class Bat extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bat);
	}

	public void onClick(View v) {
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:"+v.getTag() + Uri.encode("#")));
		startActivity(callIntent);
	}
}
