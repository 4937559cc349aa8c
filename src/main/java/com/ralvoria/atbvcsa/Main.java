/*
 * Main screen that turns button taps into USSD calls or launches of other activities, and tints
 * the action bar according to the SIM's network operator code. onCreate shows the device
 * identifier and picks the action bar title and colour. onClick routes each tap by the button's
 * visible label. The options menu opens two other apps, falling back to their store pages when
 * they are not installed, or leaves the screen.
 */
package com.ralvoria.atbvcsa;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Main extends Activity implements View.OnClickListener{

	/**
	 * Set in onCreate and read only there, for the device identifier and operator code.
	 */
	TelephonyManager tel;
	TextView imei,text;
		private void BalancePrepaid()
	{
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		// The hash is encoded as %23 because a raw # would be parsed as a URI fragment and dropped
		// from the dialled number. ACTION_CALL dials at once with no confirmation step.
		callIntent.setData(Uri.parse("tel:*111*502" + Uri.encode("#")));
		startActivity(callIntent);
	}
	
	private void RechargePrepaid()
	{
		Intent recharge=new Intent(this,VodacCr.class);
		startActivity(recharge);
		
		}

	private void Pcm()
	{
		Intent pcm=new Intent(this,VodacPcm.class);
		startActivity(pcm);
		
		}

	private void ServiceMenu()
	{
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:*111" + Uri.encode("#")));
		startActivity(callIntent);
	}

	private void Vodata()
	{
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:*141*777" + Uri.encode("#")));
		startActivity(callIntent);
	}	

	private void Cnum()
	{
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:*111*501" + Uri.encode("#")));
		startActivity(callIntent);
	}
	@Override
	public void onClick(View v) {
		// Every view given this listener must be a Button, or the cast throws. Actions are matched
		// on the label text, so renaming a button's text in the layout silently disconnects it,
		// and an unmatched label does nothing.
		Button b=(Button)v;
		/**
		 * Prepaid Options
		 */
		if(b.getText().equals("Balance"))
		{
			BalancePrepaid();
		}
		else if(b.getText().equals("Recharge"))
		{
			RechargePrepaid();	
		}
		else if(b.getText().equals("Please Call Me"))
		{
			Pcm();	
		}
		else if(b.getText().equals("Service Menu"))
		{
			ServiceMenu();	
		}
		else if(b.getText().equals("Phone Settings"))
		{
			Vodata();
		}
		else if(b.getText().equals("Check My Number"))
		{
			Cnum();
		}
		else if(b.getText().equals("Buy Airtime"))
		{
			Intent i=new Intent(this,Bat.class);
			startActivity(i);
		}
		else if(b.getText().equals("ExposeIt"))
		{
			Intent i=new Intent(this,Exit.class);
			startActivity(i);
		}
		
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		tel=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		imei=findViewById(R.id.textView1);
		// Shown with an "IMEI: " prefix.
		imei.setText("IMEI: "+tel.getDeviceId());
		ActionBar ab=getActionBar();
		ab.show();
		// getNetworkOperator returns the numeric operator code as a string. Only exact matches
		// change the bar, so any other code keeps the default title and colours.
		if(tel.getNetworkOperator().equals("65501")){

			ab.setTitle(Html.fromHtml("<font color='#ffffff'>VodaCom-SA </font>"));
			ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#E31F00")));}
		
		else if(tel.getNetworkOperator().equals("65510")){
			// Codes 65510, 65507 and 65502 all get the same red-on-white warning title.
			ab.setTitle(Html.fromHtml("<font color='#FF0000'>NON Vodacom Sim</font>"));
			ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
		}

else if(tel.getNetworkOperator().equals("65507")){
	ab.setTitle(Html.fromHtml("<font color='#FF0000'>NON Vodacom Sim</font>"));
	ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
}
else if(tel.getNetworkOperator().equals("65502")){
	ab.setTitle(Html.fromHtml("<font color='#FF0000'>NON Vodacom Sim</font>"));
	ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
}
else if(tel.getNetworkOperator().equals("")){
	// An empty operator string, as when no network is registered, gets its own "No Network" title.
	ab.setTitle(Html.fromHtml("<font color='#FF0000'>No Network</font>"));
	ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
}
	
		
	}

	 @Override
	    public boolean onCreateOptionsMenu(Menu menu){
	 MenuInflater inflater =getMenuInflater();
	 // Returning true lets the inflated menu be shown.
	 inflater.inflate(R.menu.all,menu);
	        return true; }

	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
		 switch (item.getItemId()) {
		 case R.id.all:
				
				try{
				// Returns null when the package is not installed. Throwing here sends that case to
				// the same catch block as a lookup failure, so both open the store page.
				Intent intent=getPackageManager().getLaunchIntentForPackage("com.ralvoria.tvguide");
				if(intent==null){
					throw new PackageManager.NameNotFoundException();}
				 intent.addCategory(Intent.CATEGORY_LAUNCHER);
				 startActivity(intent);
				 }
			 catch(PackageManager.NameNotFoundException e){
				 
				// Opens the listing with ACTION_VIEW, handled by whichever app claims the link.
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.ralvoria.tvguide");
				 startActivity(new Intent(Intent.ACTION_VIEW,uri));
			 }
			 break;
				
			 case R.id.news:
					try{
					Intent intent=getPackageManager().getLaunchIntentForPackage("com.aroutesouthafricannewsstand");
					if(intent==null){
						throw new PackageManager.NameNotFoundException();}
					 intent.addCategory(Intent.CATEGORY_LAUNCHER);
					 startActivity(intent);
					 }
				 catch(PackageManager.NameNotFoundException e){
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.aroutesouthafricannewsstand");
					 startActivity(new Intent(Intent.ACTION_VIEW,uri));
				 }
				 break;
		 case R.id.exit:
			 // Acts like the back key, which by default finishes this activity.
			 super.onBackPressed();
				break;
		 }
		// Reports every item as handled, including ids not matched above.
		return true; }
		}
