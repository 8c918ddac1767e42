/*
 * Robolectric tests of the purchase path. A locked category sends MainActivity to the in-app
 * screen, an unpaid purchase keeps that screen open and the app locked, and a paid purchase or
 * Back restarts MainActivity. The InappBilling stub keeps its paid answer in a static field, so a
 * test that sets it must have it reset.
 */
package org.torvavia.wortsuche;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.android.vending.billing.InappBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InappActivityTest {
	/**
	 * Runs after each test so that later purchases in the same JVM are answered unpaid again.
	 */
	@After
	public void unpaid() {
		InappBilling.setPaid(false);
	}

	/**
	 * Selects every entry whose text equals name, then idles the main looper so that work queued
	 * by the selection runs before the caller checks.
	 */
	private static void chooseTheme(MainActivity activity, String name) {
		Spinner spinner = activity.findViewById(R.id.spinnerThema);
		for(int i=0; i<spinner.getCount(); i++) {
			if(name.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
		}
		Boards.idle(0);
	}

	/**
	 * The screen must have started the next activity and be finishing, since each screen finishes
	 * as it opens the other.
	 */
	private static void assertStarts(Activity activity, Class<?> next) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	private static inappActivity clickOnInapp(int buttonId) {
		inappActivity inapp = Robolectric.setupActivity(inappActivity.class);
		inapp.findViewById(buttonId).performClick();
		Boards.idle(0);
		return inapp;
	}

	@Test
	public void lockedCategoryOpensInapp() {
		MainActivity activity = Boards.start();
		// Countries opens without a licence, while Animals is locked and must send the player to
		// the in-app screen.
		chooseTheme(activity, "Countries");
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		chooseTheme(activity, "Animals");
		assertStarts(activity, inappActivity.class);
	}

	@Test
	public void unpaidPurchaseLeavesAppLocked() {
		inappActivity inapp = clickOnInapp(R.id.buttonKaufen);
		assertFalse(inapp.isFinishing());
		assertNull(shadowOf(inapp).getNextStartedActivity());
		assertEquals(inapp.getString(R.string.inapp_nicht_bezahlt), ShadowToast.getTextOfLatestToast());
		// A fresh WordStore reads the stored licence flag, which an unpaid answer must leave
		// false.
		WordStore store = new WordStore(inapp.getApplicationContext());
		assertFalse(store.isLicensed());
		store.close();
	}

	@Test
	public void paidPurchaseLicensesApp() {
		InappBilling.setPaid(true);
		assertStarts(clickOnInapp(R.id.buttonKaufen), MainActivity.class);

		MainActivity activity = Boards.start();
		assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());
		chooseTheme(activity, "Animals");
		assertFalse(activity.isFinishing());
		assertEquals("Animals", ((Spinner)activity.findViewById(R.id.spinnerThema)).getSelectedItem());
		assertEquals(activity.wordStore.getCategoryId("Animals", false), activity.themeIndex);
		String word = Boards.listed(activity).get(0);
		Boards.dragWord(activity, word);
		assertFalse(Boards.listed(activity).contains(word));
		// A further fresh start still shows Animals, so the chosen category outlives the activity.
		assertEquals("Animals", ((Spinner)Boards.start().findViewById(R.id.spinnerThema)).getSelectedItem());
	}

	@Test
	public void backStartsMainActivity() {
		assertStarts(clickOnInapp(R.id.buttonZurueck), MainActivity.class);
	}
}
