/*
 * Checks two helper classes under Robolectric. The skin-tag setters put a known drawable into an
 * ImageView and keep the current image for a code they don't recognise. RMCrypt's setters drop a
 * fixed prefix, reverse the remaining text, and write the result into a TextView, a map entry or
 * an Intent extra.
 */
package com.jaltevio.io;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Returns the resource id that Robolectric recorded when the view's drawable was built, so
	 * tests compare resource ids rather than bitmaps; it assumes a drawable is already set.
	 */
	private static int shown(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void skinTagsShowTheirImageAndAnUnknownCodeLeavesIt() {
		ImageView tag = new ImageView(context);
		MLBB.oldSkinTag(tag, "ct");
		assertEquals(R.drawable.collector_akin_tag, shown(tag));
		// An unrecognised code must leave the previous image, so the expected id is the same as on
		// the line before.
		MLBB.oldSkinTag(tag, "none");
		assertEquals(R.drawable.collector_akin_tag, shown(tag));
		MLBB.newSkinTag(tag, "n", context);
		assertEquals(R.drawable.null_image, shown(tag));
		MLBB.newSkinTag(tag, "none", context);
		assertEquals(R.drawable.null_image, shown(tag));
	}

	@Test
	public void rmCryptStripsThePrefixReversesAndHandsTheTextOn() {
		TextView text = new TextView(context);
		RMCrypt.setDecryptionTextView("Encrypted by Nolan olleh", text);
		assertEquals("hello", text.getText().toString());
		// Text without the prefix is still reversed: "dlrow" comes out as "world".
		RMCrypt.setDecryptionTextView("dlrow", text);
		assertEquals("world", text.getText().toString());

		HashMap<String, Object> map = new HashMap<>();
		// The prefix is dropped, then the rest is reversed into the address asserted below and
		// stored under the given key.
		RMCrypt.setDecryptionMap(map, "image", "Encrypted by Nolan gnp.a/dilavni.gmi//:sptth");
		assertEquals("https://img.invalid/a.png", map.get("image"));

		Intent intent = new Intent();
		RMCrypt.setDecryptionIntent(intent, "script", "Encrypted by Nolan tpircs");
		assertEquals("script", intent.getStringExtra("script"));
	}
}
