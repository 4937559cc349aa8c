/*
 * Robolectric tests that drive Main and the screens it opens through their visible labels. launch
 * sets a fake device id and network operator on the shadow TelephonyManager and then builds Main,
 * and setUp does this fresh for each test. started clicks a view found by its text and returns the
 * next intent it started. dialled builds on it by checking for a call and returning its URI. open
 * checks the target class and then starts that screen with the same intent. menu drives the
 * options menu in the same way.
 */
package com.ralvoria.atbvcsa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.view.View;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	Main main;

	@Before
	public void setUp() {
		// Each test starts from Main on operator 65501 with device id 3569.
		main = launch("65501", "3569");
	}

	static Main launch(String operator, String id) {
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		// Both fakes are set before the activity is built, so they are in place while Main is
		// created.
		shadowOf(tm).setDeviceId(id);
		shadowOf(tm).setNetworkOperator(operator);
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	static Intent started(Activity a, String label) {
		ArrayList<View> found = new ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// Only the first matching view is clicked; with no match, get(0) throws
		// IndexOutOfBoundsException.
		found.get(0).performClick();
		// Null when the click started nothing, which the empty recharge test relies on.
		return shadowOf(a).getNextStartedActivity();
	}

	static String dialled(Activity a, String label) {
		Intent call = started(a, label);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The data string keeps the encoding, so a hash appears as %23.
		return call.getDataString();
	}

	<T extends Activity> T open(String label, Class<T> screen) {
		Intent i = started(main, label);
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(screen, i).setup().get();
	}

	static void assertBar(Main m, String title, int colour) {
		assertEquals(title, m.getActionBar().getTitle().toString());
		// The colour is read by reflection from the private background field of the platform
		// action bar container.
		View bar = m.findViewById(m.getResources().getIdentifier("action_bar_container", "id", "android"));
		assertEquals(colour, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
	}

	Intent menu(int id) {
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(id));
		// Null when the selected item started no activity, as happens for exit.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void launchShowsImeiAndColoursTheBarByNetwork() {
		assertEquals("IMEI: 3569", main.imei.getText().toString());
		assertBar(main, "VodaCom-SA ", 0xFFE31F00);
		// An empty operator and a null device id give the no-network title and a white bar.
		assertBar(launch("", null), "No Network", 0xFFFFFFFF);
	}

	@Test
	public void dialButtonsCallTheirCodes() {
		assertEquals("tel:*111*502%23", dialled(main, "Balance"));
		assertEquals("tel:*111%23", dialled(main, "Service Menu"));
		assertEquals("tel:*141*777%23", dialled(main, "Phone Settings"));
		assertEquals("tel:*111*501%23", dialled(main, "Check My Number"));
	}

	@Test
	public void rechargeDialsTheVoucherAndNothingWhenEmpty() {
		VodacCr cr = open("Recharge", VodacCr.class);
		// With the field empty, the click starts nothing and only sets an error.
		assertNull(started(cr, "Dial"));
		assertNotNull(cr.number.getError());
		cr.number.setText("123");
		assertEquals("tel:*100*01*123%23", dialled(cr, "Dial"));
	}

	@Test
	public void pleaseCallMeDialsTheNumber() {
		VodacPcm pcm = open("Please Call Me", VodacPcm.class);
		pcm.number.setText("082");
		assertEquals("tel:*140*082%23", dialled(pcm, "Dial"));
	}

	@Test
	public void buyAirtimeDialsTheBank() {
		assertEquals("tel:*120*321%23", dialled(open("Buy Airtime", Bat.class), "FNB"));
	}

	@Test
	public void exposeItExits() {
		assertTrue(open("ExposeIt", Exit.class).isFinishing());
	}

	@Test
	public void tvGuideMissingOpensItsStorePage() {
		Intent i = menu(R.id.all);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.ralvoria.tvguide", i.getDataString());
	}

	@Test
	public void newsInstalledIsLaunched() {
		String news = "com.aroutesouthafricannewsstand";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(news), ShadowResolveInfo.newResolveInfo("", news, "News"));
		assertEquals("News", menu(R.id.news).getComponent().getClassName());
	}

	@Test
	public void exitEndsMain() {
		assertNull(menu(R.id.exit));
		assertTrue(main.isFinishing());
	}
}
