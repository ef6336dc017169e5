/*
 * Launches MaintenanceActivity in its two modes, chosen by the data extra, with the same title,
 * message and link. Maintenance mode shows the message after a date label, and its button finishes
 * the screen. Expiration mode shows the bare message; its button only starts a view intent for the
 * link, and the back key is what finishes.
 */
package com.jaltevio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {

	/**
	 * Every test passes these same extras, and only the mode differs, so text differences come
	 * from the mode alone.
	 */
	private static MaintenanceActivity open(String mode) {
		return AppFixture.launch(MaintenanceActivity.class, new Intent().putExtra("data", mode).putExtra("title", "Closed for upkeep")
			.putExtra("message", "soon").putExtra("link", "https://updates.invalid/app"));
	}

	private static String text(MaintenanceActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void maintenanceShowsTheDateAndItsButtonClosesTheApp() {
		MaintenanceActivity screen = open("maintenance");
		assertEquals("Closed for upkeep", text(screen, R.id.title));
		assertEquals("Expected Date: soon", text(screen, R.id.message));
		// A click is enough: the assertion after it shows that the screen finishes with no further
		// step.
		screen.findViewById(R.id.button1).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void expirationOpensTheLinkAndBackClosesTheApp() {
		MaintenanceActivity screen = open("expiration");
		assertEquals("soon", text(screen, R.id.message));
		Button update = screen.findViewById(R.id.button1);
		assertEquals("Get Updated", update.getText().toString());
		update.performClick();
		// Robolectric records started activities instead of running them, so the next recorded
		// intent is the one the button sent.
		Intent link = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://updates.invalid/app", link.getDataString());
		// Opening the link must keep the screen alive, which is why finishing is checked only
		// after back.
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
