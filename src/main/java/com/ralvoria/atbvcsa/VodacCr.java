/*
 * Dials a USSD code followed by the entered number and a hash, and refuses to dial while the
 * number field is empty. A subclass replaces the prefix by assigning code in its constructor,
 * which runs after this field's initializer.
 */
package com.ralvoria.atbvcsa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class VodacCr extends Activity {

	EditText number;
	String code="*100*01*";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);
		number=findViewById(R.id.number);
	}

	public void onClick(View v) {
		if(number.getText().length()==0)
		{
			number.setError("Enter the number");
			return;
		}
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		// For code *100*01* and input 123, the URI is tel:*100*01*123%23, with only the hash
		// percent-encoded.
		callIntent.setData(Uri.parse("tel:"+code+number.getText() + Uri.encode("#")));
		startActivity(callIntent);
	}
}
