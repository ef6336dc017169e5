package com.jaltevio.io;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the start and the tests: the sample data, the launch and letting the app settle. */
final class AppFixture {

	/** Empties the stand-in database, then loads stubs/sample-data.json into it through updateChildren. */
	static void loadSample() throws IOException {
		// A null value in updateChildren deletes that child, so no data from an earlier test
		// remains.
		HashMap<String, Object> empty = new HashMap<>();
		empty.put("data", null);
		empty.put("performance", null);
		FirebaseDatabase.getInstance().getReference("").updateChildren(empty);
		// LONG_OR_DOUBLE keeps whole numbers as Long, as the search sheet's parsing does, so
		// downloads read "12", not "12.0".
		Map<String, HashMap<String, Object>> sample = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
			.fromJson(new FileReader("stubs/sample-data.json"), new TypeToken<Map<String, HashMap<String, Object>>>(){}.getType());
		for (Map.Entry<String, HashMap<String, Object>> node : sample.entrySet()) {
			// Each top-level key, such as "data" or "performance", is merged child by child into
			// the path of the same name.
			FirebaseDatabase.getInstance().getReference(node.getKey()).updateChildren(node.getValue());
		}
	}

	static void grantStorage() {
		// These are granted before launch, so the dashboard does not ask for them. A test that
		// wants the request denies them itself.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** Starts activityClass with intent, as its caller would, and lets it settle. */
	static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
		return start(activityClass, intent).get();
	}

	/** As launch, keeping the controller that can later destroy the activity. */
	static <T extends Activity> ActivityController<T> start(Class<T> activityClass, Intent intent) {
		// setup runs the activity through create, start and resume, and makes it visible.
		ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
		settle();
		return controller;
	}

	/** Gives the background threads (AsyncTask, requests) time and runs what they posted to the main thread. */
	static void settle() {
		// The loop runs twenty rounds of 25 ms, about half a second in all. Work posted later than
		// that is not seen.
		for (int i = 0; i < 20; i++) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static List<String> names(RecyclerView strip, String key) {
		List<String> names = new ArrayList<>();
		for (HashMap<String, Object> row : getData(strip.getAdapter())) {
			names.add(row.get(key).toString());
		}
		return names;
	}

	@SuppressWarnings("unchecked")
	static ArrayList<HashMap<String, Object>> getData(Object adapter) {
		// The adapter's own class must declare _data, or the test fails with an AssertionError.
		try {
			Field data = adapter.getClass().getDeclaredField("_data");
			return (ArrayList<HashMap<String, Object>>) data.get(adapter);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Binds row position of strip and returns its view, as the strip shows it. */
	static View row(RecyclerView strip, int position) {
		// Measuring and laying out at 2000 by 600 px makes the strip bind its visible rows. A row
		// outside that area stays unbound, and its lookup gives null.
		strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		strip.layout(0, 0, 2000, 600);
		return strip.findViewHolderForAdapterPosition(position).itemView;
	}
}
