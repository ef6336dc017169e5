/*
 * Robolectric tests of the dashboard screen. setUp reloads the sample data and grants storage
 * before every test. Each test opens the screen through AppFixture and drives it by clicks, direct
 * calls to its callbacks and database updates. It then checks views, started intents, toasts and
 * preferences. AppFixture.settle follows anything that works on background threads, so that posted
 * results reach the views before the asserts. Private fields of the screen and of views are
 * reached by reflection where no accessor exists.
 */
package com.jaltevio.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.jaltevio.io.textdrawable.util.ColorGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashActivityTest {

	private DashActivity dash;
	/**
	 * Kept so that a test can destroy the activity and check that later updates no longer reach
	 * it.
	 */
	private ActivityController<DashActivity> controller;

	@Before
	public void setUp() throws Exception {
		// Reloading the sample undoes earlier tests' database updates, so each test starts from
		// the same records.
		AppFixture.loadSample();
		AppFixture.grantStorage();
	}

	@After
	public void tearDown() {
		// Signing out stops a user signed in by one test from carrying over into the next.
		FirebaseAuth.getInstance().signOut();
	}

	private DashActivity open() {
		// Each call builds a new activity and replaces dash, so view() always reads the latest
		// screen.
		controller = AppFixture.start(DashActivity.class, new Intent(Intent.ACTION_MAIN));
		dash = controller.get();
		return dash;
	}

	private <T extends View> T view(int id) {
		return dash.findViewById(id);
	}

	/** Draws frames as the screen would, which moves the drawer's slide animation on. */
	private void frames() {
		View decor = dash.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// Thirty steps of 20 ms move the main clock 600 ms, with a frame drawn at each step.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			decor.draw(canvas);
		}
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so the field must be declared
		// there and not in a superclass.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/**
	 * Depth-first search in child order that returns the first RecyclerView found, or null when
	 * there is none. The performance strip must be the first one under the group passed in.
	 */
	private static RecyclerView performanceStrip(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RecyclerView) return (RecyclerView) child;
			if (child instanceof ViewGroup) {
				RecyclerView found = performanceStrip((ViewGroup) child);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void opensWithPermissionsGrantedOrAfterTheAnswer() {
		open();
		// With storage already granted, the content loads at once and tabLayout holds one child.
		assertEquals(1, ((LinearLayout) view(R.id.tabLayout)).getChildCount());

		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		open();
		// After a denial the screen asks for storage with request code 1000 and shows no tabs
		// until the answer arrives.
		assertEquals(1000, shadowOf(dash).getLastRequestedPermission().requestCode);
		assertEquals(0, ((LinearLayout) view(R.id.tabLayout)).getChildCount());
		// Even a denied answer lets the screen load: one tab appears and the highlights strip
		// holds three skins.
		dash.onRequestPermissionsResult(1000, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		AppFixture.settle();
		assertEquals(1, ((LinearLayout) view(R.id.tabLayout)).getChildCount());
		assertEquals(3, ((RecyclerView) view(R.id.recyclerview5)).getAdapter().getItemCount());
	}

	@Test
	public void chromeOpensTheDrawerFlipsTabsAndMailsTheOutroAddress() {
		open();
		dash.findViewById(R.id.menu).performClick();
		frames();
		assertTrue(((DrawerLayout) view(R.id._drawer)).isDrawerOpen(Gravity.START));

		// The first card1 click colours tab3, and the second colours tab1.
		dash.findViewById(R.id.card1).performClick();
		assertEquals(0xFFC91919, ((ColorDrawable) dash.findViewById(R.id.tab3).getBackground()).getColor());
		dash.findViewById(R.id.card1).performClick();
		assertEquals(0xFFC91919, ((ColorDrawable) dash.findViewById(R.id.tab1).getBackground()).getColor());

		dash.findViewById(R.id.b1).performClick();
		Intent mail = shadowOf(dash).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		String t5 = ((TextView) dash.findViewById(R.id.t5)).getText().toString();
		assertFalse(t5.isEmpty());
		// The mail is addressed to the text shown in t5, so the two must match.
		assertEquals(t5, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void stripsFilterOnTheThresholdsSortAndOpenTheSkin() {
		open();
		// Three strips, each cut from the same sample by its own rule, with their expected
		// contents in order.
		assertEquals(List.of("Zilong", "Eudora", "Layla"), AppFixture.names(view(R.id.recyclerview5), "hero"));
		assertEquals(List.of("Miya", "Tigreal", "Layla"), AppFixture.names(view(R.id.recyclerview6), "hero"));
		assertEquals(List.of("Cannon and Roses", "Lightborn Defender", "Thunder Witch"), AppFixture.names(view(R.id.recyclerview7), "skinName"));
		List<String> recommended = AppFixture.names(view(R.id.recyclerview4), "downloads");
		// The recommended strip holds 12 skins, sorted by downloads from 5 up to 220.
		assertEquals(12, recommended.size());
		assertEquals("5", recommended.get(0));
		assertEquals("220", recommended.get(11));

		AppFixture.row(view(R.id.recyclerview5), 2).findViewById(R.id.main_container).performClick();
		Intent skin = shadowOf(dash).getNextStartedActivity();
		assertEquals(ViewActivity.class.getName(), skin.getComponent().getClassName());
		assertEquals("Layla", skin.getStringExtra("hero"));
		assertEquals("Blue Spectre", skin.getStringExtra("skinName"));
		assertEquals("ep", skin.getStringExtra("skinType"));
		assertEquals("skin02", skin.getStringExtra("postID"));
		assertEquals("150", skin.getStringExtra("downloads"));
		assertEquals("https://img.invalid/blue-spectre.png", skin.getStringExtra("image"));
		// A skin row passes its record as extras. The image comes through as a plain URL and the
		// script as plain text.
		assertEquals("script for Blue Spectre", skin.getStringExtra("script"));

		// A skin changed later shows so in the strip already on screen.
		HashMap<String, Object> changed = new HashMap<>(AppFixture.getData(((RecyclerView) view(R.id.recyclerview5)).getAdapter()).get(2));
		changed.put("skinName", "Sky Arrow");
		FirebaseDatabase.getInstance().getReference("data").updateChildren(Collections.singletonMap("skin02", changed));
		AppFixture.settle();
		// Re-binding row 2 shows the new name, so the strip follows the live data without a
		// refresh.
		assertEquals("Sky Arrow", ((TextView) AppFixture.row(view(R.id.recyclerview5), 2).findViewById(R.id.skinName)).getText().toString());

		// Once the screen is destroyed, changes no longer reach it.
		controller.destroy();
		FirebaseDatabase.getInstance().getReference("data").updateChildren(Collections.singletonMap("skin13", changed));
		AppFixture.settle();
		// The record added after destroy is not shown, so the strip keeps its three skins.
		assertEquals(3, AppFixture.names(view(R.id.recyclerview5), "hero").size());
	}

	@Test
	public void aRecordMissingAKeyShowsTheErrorAndTheOthersStay() {
		open();
		HashMap<String, Object> broken = new HashMap<>();
		broken.put("hero", "Nameless");
		broken.put("downloads", 999);
		// The record lacks skinName and the other fields the strips read.
		FirebaseDatabase.getInstance().getReference("data").updateChildren(Collections.singletonMap("skin00", broken));
		AppFixture.settle();
		// The failure shows up as a toast naming NullPointerException, while the other records
		// stay in the strips.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("NullPointerException"));
		assertEquals(12, ((RecyclerView) view(R.id.recyclerview4)).getAdapter().getItemCount());
		assertEquals(List.of("Cannon and Roses", "Lightborn Defender", "Thunder Witch"), AppFixture.names(view(R.id.recyclerview7), "skinName"));
	}

	@Test
	public void pullToRefreshRebuildsEveryStripFromTheCurrentData() throws Exception {
		open();
		RecyclerView performance = performanceStrip(view(R.id.playstore1));
		Object highlightsBefore = ((RecyclerView) view(R.id.recyclerview5)).getAdapter();
		Object performanceBefore = performance.getAdapter();
		HashMap<String, Object> added = new HashMap<>();
		added.put("key", "perf03");
		added.put("name", "Battery Saver");
		FirebaseDatabase.getInstance().getReference("performance").updateChildren(Collections.singletonMap("perf03", added));
		AppFixture.settle();

		SwipeRefreshLayout connection = view(R.id.connection);
		((SwipeRefreshLayout.OnRefreshListener) field(connection, "mListener")).onRefresh();
		// Settle alone covers only 20 × 25 ms = 500 ms, so a further 1200 ms of real time is
		// waited first.
		Thread.sleep(1200);
		AppFixture.settle();
		assertFalse(connection.isRefreshing());
		assertNotSame(highlightsBefore, ((RecyclerView) view(R.id.recyclerview5)).getAdapter());
		assertNotSame(performanceBefore, performance.getAdapter());
		// A refresh rebuilds the adapters, and the rebuilt performance strip includes perf03,
		// which was added after the screen opened: 3 + 1 = 4 scripts.
		assertEquals(4, performance.getAdapter().getItemCount());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void performanceStripOpensAScriptAndTheSpacerOpensTheSearchSheet() {
		// The AsyncTask that sets the strip's adapter is held, so the panel's width is read first.
		List<Runnable> held = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		open();
		// The executor is reset before the held tasks run, so any tasks they start run normally.
		ShadowPausedAsyncTask.reset();
		held.forEach(Runnable::run);
		AppFixture.settle();
		RecyclerView performance = performanceStrip(view(R.id.playstore1));
		assertEquals(3, performance.getAdapter().getItemCount());
		// At density 2: the tile's icon is 50 dp, the panel a third of the screen, its avatar 35 dp.
		View tile = AppFixture.row(performance, 1);
		// At density 2, a 50 dp icon is 100 px.
		assertEquals(100, ((ViewGroup) tile).getChildAt(0).getLayoutParams().width);
		ViewGroup panel = (ViewGroup) ((ViewGroup) performance.getParent()).getChildAt(3);
		assertEquals(Resources.getSystem().getDisplayMetrics().widthPixels / 3, panel.getLayoutParams().width);
		// At density 2, a 35 dp avatar is 70 px.
		assertEquals(70, ((ViewGroup) panel.getChildAt(0)).getChildAt(0).getLayoutParams().width);
		tile.performClick();
		Intent script = shadowOf(dash).getNextStartedActivity();
		assertEquals(ViewPerformanceActivity.class.getName(), script.getComponent().getClassName());
		assertEquals("Low Graphics", script.getStringExtra("name"));
		assertEquals("850 KB", script.getStringExtra("fileSize"));
		assertEquals("performance", script.getStringExtra("scriptType"));
		assertEquals("perf02", script.getStringExtra("postID"));
		// This record has no downloads, so the extra is expected as "0".
		assertEquals("0", script.getStringExtra("downloads"));
		assertEquals("https://img.invalid/low-graphics.png", script.getStringExtra("image"));
		assertEquals("low graphics script", script.getStringExtra("script"));

		// Row 0 does not open a script. It writes the list type and all records to the scriptData
		// preferences, which the search sheet reads, and shows the sheet under the tag " ".
		AppFixture.row(performance, 0).performClick();
		AppFixture.settle();
		android.content.SharedPreferences sp = dash.getSharedPreferences("scriptData", Context.MODE_PRIVATE);
		assertEquals("performances", sp.getString("scriptType", ""));
		assertTrue(sp.getString("scriptdata", "").contains("Smooth Frames"));
		assertTrue(dash.getSupportFragmentManager().findFragmentByTag(" ") instanceof SearchBottomdialogFragmentActivity);

		// A script changed later shows so in the strip already on screen.
		HashMap<String, Object> changed = new HashMap<>(AppFixture.getData(performance.getAdapter()).get(1));
		changed.put("name", "Battery Saver");
		FirebaseDatabase.getInstance().getReference("performance").updateChildren(Collections.singletonMap("perf02", changed));
		AppFixture.settle();
		// Child 1 of a tile is its name text, re-bound here from the changed record.
		assertEquals("Battery Saver", ((TextView) ((ViewGroup) AppFixture.row(performance, 1)).getChildAt(1)).getText().toString());
	}

	@Test
	public void roleRowOpensTheHeroListOfThatRole() {
		open();
		// Row 2 of the role strip opens SelectHeroActivity with that row's role.
		AppFixture.row(view(R.id.recyclerview2), 2).findViewById(R.id.linear1).performClick();
		Intent hero = shadowOf(dash).getNextStartedActivity();
		assertEquals(SelectHeroActivity.class.getName(), hero.getComponent().getClassName());
		assertEquals("Fighter", hero.getStringExtra("role"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void bannerPagerShowsTheFoundImagesInTurn() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.mobile.legends/files/dragon2017/assets/img/android");
		folder.mkdirs();
		// Four solid-colour 8 × 4 PNG files. Only the three UIActivityAdTabPageNew files are
		// expected as pages, and Other.png is not.
		String[] names = {"UIActivityAdTabPageNew1.png", "UIActivityAdTabPageNew2.png", "UIActivityAdTabPageNew3.png", "Other.png"};
		int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
		for (int i = 0; i < names.length; i++) {
			Bitmap image = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
			image.eraseColor(colors[i]);
			try (FileOutputStream out = new FileOutputStream(new File(folder, names[i]))) {
				image.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		open();
		ViewPager pager = view(R.id.viewpager1);
		assertEquals(3, pager.getAdapter().getCount());
		Set<Integer> shownColors = new HashSet<>();
		for (int i = 0; i < 3; i++) {
			View page = (View) pager.getAdapter().instantiateItem(pager, i);
			shownColors.add(((BitmapDrawable) ((ImageView) page.findViewById(R.id.imageview1)).getDrawable()).getBitmap().getPixel(0, 0));
		}
		// The pages are compared as a set of colours, so their order is not checked.
		assertEquals(Set.of(Color.RED, Color.GREEN, Color.BLUE), shownColors);

		// The screen's private page-turning Runnable, which is called here by hand.
		Runnable tick = (Runnable) field(dash, "timer");
		List<Integer> shown = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			tick.run();
			shown.add(pager.getCurrentItem());
		}
		int first = shown.get(0);
		for (int i = 0; i < 6; i++) {
			// Each tick moves one page and wraps after the last. Starting at 2, the pages read 2,
			// 0, 1, 2, 0, 1.
			assertEquals((first + i) % 3, (int) shown.get(i));
		}

		// Once the screen is destroyed, its timer no longer turns the pages.
		controller.destroy();
		AppFixture.settle();
		int last = pager.getCurrentItem();
		// A wait of just over three seconds of real time, with no page turn expected once the
		// screen is destroyed.
		Thread.sleep(3100);
		AppFixture.settle();
		assertEquals(last, pager.getCurrentItem());
	}

	@Test
	public void drawerRowsOpenTheirScreensAndSignOutCloses() {
		open();
		ListView rows = view(R.id.listview1);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.linear1).performClick();
		AppFixture.settle();
		// Row 0 shows the change-log dialog under the tag " ".
		ChangeLogDialogFragmentActivity changeLog = (ChangeLogDialogFragmentActivity) dash.getSupportFragmentManager().findFragmentByTag(" ");
		assertEquals("Change Log", ((TextView) changeLog.getView().findViewById(R.id.title)).getText().toString());
		assertEquals("Version 1.0", ((TextView) changeLog.getView().findViewById(R.id.version)).getText().toString());

		rows.getAdapter().getView(1, null, rows).findViewById(R.id.linear1).performClick();
		// Row 1 only shows this toast.
		assertEquals("Not available yet", ShadowToast.getTextOfLatestToast());

		rows.getAdapter().getView(3, null, rows).findViewById(R.id.linear1).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());

		assertFalse(dash.isFinishing());
		rows.getAdapter().getView(4, null, rows).findViewById(R.id.linear1).performClick();
		// Row 4 signs out and finishes the screen.
		assertTrue(dash.isFinishing());
	}

	@Test
	public void pingReadsNoTimeOfflineAndBandsTheResponseTime() throws Exception {
		open();
		TextView ms = view(R.id.ms_text);
		// Up to 100 rounds of settle, until the ping reads "-- ms", which is how it shows a
		// missing response time.
		for (int i = 0; i < 100 && !ms.getText().toString().equals("-- ms"); i++) {
			AppFixture.settle();
		}
		assertEquals("-- ms", ms.getText().toString());

		Field count = DashActivity.class.getDeclaredField("ms");
		count.setAccessible(true);
		// Sets the private response time to 320 before calling the listener, which shows whatever
		// value ms holds.
		count.setDouble(dash, 320);
		((RequestNetwork.RequestListener) field(dash, "_onConnect_request_listener")).onResponse("A", "", new HashMap<>());
		assertEquals("320 ms", ms.getText().toString());
		// A time of 320 ms is expected to give the wifi_3 icon.
		assertEquals(R.drawable.wifi_3, shadowOf(((ImageView) view(R.id.ping)).getDrawable()).getCreatedFromResId());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void headerShowsTheSignedInNameAndALetterAvatar() {
		// A signed-in user with a display name and no photo.
		FirebaseAuth.getInstance().signInForTest(new FirebaseUser("maria", null));
		open();
		assertEquals("maria", ((TextView) view(R.id.username)).getText().toString());
		ImageView avatar = view(R.id.imageview1);
		Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
		avatar.draw(new Canvas(drawn));
		// Left of the letter, inside the ring: the disc's colour. Across the middle: the white letter.
		assertEquals(ColorGenerator.MATERIAL.getColor("maria"), drawn.getPixel(avatar.getWidth() / 5, avatar.getHeight() / 2));
		boolean letter = false;
		// The middle third of the row through the centre must contain at least one white pixel of
		// the letter.
		for (int x = avatar.getWidth() / 3; x < avatar.getWidth() * 2 / 3; x++) {
			letter |= drawn.getPixel(x, avatar.getHeight() / 2) == Color.WHITE;
		}
		assertTrue(letter);
	}

	@Test
	public void backClosesTheDrawerThenAsksThenCloses() {
		open();
		DrawerLayout drawer = view(R.id._drawer);
		drawer.openDrawer(Gravity.START);
		frames();
		assertTrue(drawer.isDrawerOpen(Gravity.START));
		// The first back press only closes the open drawer.
		dash.onBackPressed();
		frames();
		assertFalse(drawer.isDrawerOpen(Gravity.START));
		assertFalse(dash.isFinishing());

		dash.onBackPressed();
		// With the drawer closed, the next back press shows this toast and keeps the screen open.
		// The one after it finishes the screen.
		assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(dash.isFinishing());
		dash.onBackPressed();
		assertTrue(dash.isFinishing());
	}
}
