/*
 * Launches screens with chosen extras and reads back what they display: the skin view, the script
 * view and the about screen. It also opens the search bottom sheet inside a host activity after
 * writing its data to shared preferences. It then filters the sheet's list through its text field
 * and clicks a row to check the intent that opens the script screen.
 */
package com.jaltevio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Takes a root view rather than an activity, so the same lookup works for an activity's decor
	 * view and for a fragment's view.
	 */
	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void skinScreenShowsTheSkinItIsOpenedWith() {
		// The skin type "n" is expected to show the null_image drawable, the same result the
		// skin-tag helper gives for that code.
		ViewActivity screen = AppFixture.launch(ViewActivity.class, new Intent().putExtra("hero", "Layla").putExtra("skinName", "Blue Spectre")
			.putExtra("skinType", "n").putExtra("postID", "skin02").putExtra("downloads", "150").putExtra("image", "https://img.invalid/a.png").putExtra("script", "s"));
		View root = screen.getWindow().getDecorView();
		assertEquals("Layla - Blue Spectre", text(root, R.id.name));
		assertEquals("Downloads: 150", text(root, R.id.downloads));
		assertEquals(R.drawable.null_image, shadowOf(((ImageView) screen.findViewById(R.id.skin_tag)).getDrawable()).getCreatedFromResId());
		// Only checks that some drawable is set for the image address, not which one.
		assertNotNull(((ImageView) screen.findViewById(R.id.imageview1)).getDrawable());
	}

	@Test
	public void scriptScreenShowsTheScriptItIsOpenedWith() {
		ViewPerformanceActivity screen = AppFixture.launch(ViewPerformanceActivity.class, new Intent().putExtra("name", "Low Graphics").putExtra("fileSize", "850 KB")
			.putExtra("scriptType", "performance").putExtra("postID", "perf02").putExtra("downloads", "0").putExtra("image", "https://img.invalid/b.png").putExtra("script", "s"));
		View root = screen.getWindow().getDecorView();
		assertEquals("Low Graphics", text(root, R.id.name));
		assertEquals("850 KB", text(root, R.id.file_size));
		assertEquals("Downloads: 0", text(root, R.id.downloads));
	}

	@Test
	public void aboutShowsTheAppNameAndVersion() {
		AboutActivity screen = AppFixture.launch(AboutActivity.class, new Intent());
		View root = screen.getWindow().getDecorView();
		assertEquals(screen.getString(R.string.app_name), text(root, R.id.app_name));
		// The version text is compared with a literal, so it must match the version the build
		// declares.
		assertEquals("1.0", text(root, R.id.version));
	}

	@Test
	public void searchSheetListsFiltersAndOpensAScript() {
		AboutActivity host = AppFixture.launch(AboutActivity.class, new Intent());
		// The sheet takes its rows from a JSON array in the scriptData preferences under
		// scriptdata, and its title from scriptType. commit writes synchronously, so the data is
		// there before the sheet opens. The second entry lacks type, downloads, image and script,
		// so the list must accept missing fields.
		host.getSharedPreferences("scriptData", Context.MODE_PRIVATE).edit()
			.putString("scriptdata", "[{\"key\":\"perf01\",\"name\":\"Smooth Frames\",\"fileSize\":\"1.2 MB\",\"scriptType\":\"performance\",\"downloads\":33,"
				+ "\"image\":\"Encrypted by Nolan gnp.a\",\"script\":\"Encrypted by Nolan a\"},{\"key\":\"perf02\",\"name\":\"Low Graphics\",\"fileSize\":\"850 KB\"}]")
			.putString("scriptType", "performances").commit();
		SearchBottomdialogFragmentActivity sheet = new SearchBottomdialogFragmentActivity();
		sheet.show(host.getSupportFragmentManager(), " ");
		// The show transaction is queued, so settling the main looper is needed before getView
		// returns the sheet's view.
		AppFixture.settle();
		View root = sheet.getView();
		assertEquals("performances", text(root, R.id.title));
		RecyclerView list = root.findViewById(R.id.recyclerview1);
		assertEquals(List.of("Smooth Frames", "Low Graphics"), AppFixture.names(list, "name"));
		assertEquals("850 KB", text(AppFixture.row(list, 1), R.id.file_size));

		EditText search = root.findViewById(R.id.edittext1);
		// Matching ignores case: "SMOOTH" still keeps "Smooth Frames", and the list updates on
		// each text change.
		search.setText("SMOOTH");
		assertEquals(List.of("Smooth Frames"), AppFixture.names(list, "name"));
		// Empty text restores every row in its original order.
		search.setText("");
		assertEquals(List.of("Smooth Frames", "Low Graphics"), AppFixture.names(list, "name"));

		search.setText("smooth");
		// With the filter applied, row 0 is the first match, so the click must open the filtered
		// entry, perf01, not the first stored one.
		AppFixture.row(list, 0).findViewById(R.id.linear1).performClick();
		// The sheet starts the activity through its host, so the intent is read from the host's
		// shadow.
		Intent script = shadowOf(host).getNextStartedActivity();
		assertEquals(ViewPerformanceActivity.class.getName(), script.getComponent().getClassName());
		assertEquals("perf01", script.getStringExtra("postID"));
		// The numeric downloads value 33 reaches the extra as the string "33", and the image loses
		// its prefix and is reversed to "a.png".
		assertEquals("33", script.getStringExtra("downloads"));
		assertEquals("a.png", script.getStringExtra("image"));
	}
}
