/*
 * Starts SelectHeroActivity for the Marksman role over the sample data. It checks that the list
 * holds only that role's heroes with their skin counts, that the search box suggests and filters
 * names, and that a row opens the skin screen with that skin's fields. It then writes to the
 * database to show that changes reach the list while the screen lives and stop after destroy. A
 * second test drives a horizontal touch gesture to check that a short right swipe springs back and
 * a long one finishes the screen.
 */
package com.jaltevio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectHeroActivityTest {

	private SelectHeroActivity screen;
	/**
	 * Kept alongside the activity so a test can destroy it and check what happens afterwards.
	 */
	private ActivityController<SelectHeroActivity> controller;

	@Before
	public void setUp() throws Exception {
		// The sample data is loaded before the activity starts, so its listeners get the rows as
		// soon as it subscribes.
		AppFixture.loadSample();
		controller = AppFixture.start(SelectHeroActivity.class, new Intent().putExtra("role", "Marksman"));
		screen = controller.get();
	}

	@Test
	public void listsTheRoleHeroesFiltersAndOpensASkin() {
		assertEquals("Marksman", ((TextView) screen.findViewById(R.id.role_name)).getText().toString());
		RecyclerView list = screen.findViewById(R.id.recyclerview1);
		assertEquals(List.of("Layla", "Miya"), AppFixture.names(list, "hero"));
		assertEquals("Skins: 2", ((TextView) AppFixture.row(list, 0).findViewById(R.id.textview2)).getText().toString());

		AutoCompleteTextView search = screen.findViewById(R.id.autocomplete1);
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> suggestions = (ArrayAdapter<String>) search.getAdapter();
		// The suggestions adapter must already hold hero names, checked here by looking one up.
		assertTrue(suggestions.getPosition("Miya") >= 0);
		// Filtering ignores case: "MI" keeps only "Miya".
		search.setText("MI");
		assertEquals(List.of("Miya"), AppFixture.names(list, "hero"));
		search.setText("");
		assertEquals(List.of("Layla", "Miya"), AppFixture.names(list, "hero"));

		// Row 1 is Miya's skin04 entry. Its numeric downloads value arrives as the string "12".
		AppFixture.row(list, 1).findViewById(R.id.linear1).performClick();
		Intent skin = shadowOf(screen).getNextStartedActivity();
		assertEquals(ViewActivity.class.getName(), skin.getComponent().getClassName());
		assertEquals("Miya", skin.getStringExtra("hero"));
		assertEquals("n", skin.getStringExtra("skinType"));
		assertEquals("skin04", skin.getStringExtra("postID"));
		assertEquals("12", skin.getStringExtra("downloads"));
		assertEquals("https://img.invalid/miya.png", skin.getStringExtra("image"));

		// A hero changed later shows so in the list already on screen; once the screen is destroyed,
		// changes no longer reach it.
		HashMap<String, Object> changed = new HashMap<>(AppFixture.getData(list.getAdapter()).get(1));
		changed.put("hero", "Moskov");
		FirebaseDatabase.getInstance().getReference("data").updateChildren(Collections.singletonMap("skin04", changed));
		// Listeners are told on the main thread, so the looper has to run before the row shows the
		// new name.
		AppFixture.settle();
		assertEquals("Moskov", ((TextView) AppFixture.row(list, 1).findViewById(R.id.textview1)).getText().toString());
		controller.destroy();
		// This write uses a new key, skin13. If the destroyed screen were still listening, a third
		// row would appear, so the list staying at two names shows its listener is gone.
		FirebaseDatabase.getInstance().getReference("data").updateChildren(Collections.singletonMap("skin13", changed));
		AppFixture.settle();
		assertEquals(List.of("Layla", "Moskov"), AppFixture.names(list, "hero"));
	}

	/**
	 * Builds a horizontal drag at a fixed height. The first move goes one pixel past the touch
	 * slop, so the gesture counts as a drag. The second move adds distance beyond that point, and
	 * the lift happens there. Idling one second lets any snap-back or close animation finish
	 * before the checks run.
	 */
	private void swipe(float distance) {
		long down = SystemClock.uptimeMillis();
		float slop = ViewConfiguration.get(screen).getScaledTouchSlop();
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 300, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 11 + slop, 300, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 10 + slop + distance, 300, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 10 + slop + distance, 300, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aRightSwipePastAFifthOfTheWidthCloses() {
		// The first child of the content frame is the layout the activity set, the view whose
		// translation the swipe changes.
		View root = ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// For a 720-pixel-wide root, this drag is 72 pixels and the later one 360, on either side
		// of the 144-pixel fifth that the test name gives as the threshold. The short drag must
		// end with the view back at zero translation and the screen still open.
		swipe(root.getWidth() / 10f);
		assertEquals(0f, root.getTranslationX(), 0f);
		assertFalse(screen.isFinishing());
		swipe(root.getWidth() / 2f);
		assertTrue(screen.isFinishing());
	}
}
