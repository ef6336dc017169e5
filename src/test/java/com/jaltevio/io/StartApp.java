package com.jaltevio.io;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric as Android would. It loads the stand-in database from
 * stubs/sample-data.json, grants both storage permissions, launches the manifest's launcher
 * activity, lets the screen settle and writes a PNG of it to target/. Not one of the tests:
 * run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		AppFixture.loadSample();
		AppFixture.grantStorage();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launcher entry, so changing that entry changes what
		// is drawn.
		Activity activity = AppFixture.launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		AppFixture.settle();
		View screen = activity.getWindow().getDecorView();
		// The qualifiers give 360 × 1800 dp at xhdpi, which is 720 × 3600 pixels, and the bitmap
		// takes the laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Relative to the working directory; if target/ is missing, FileOutputStream throws
		// FileNotFoundException.
		File png = new File("target/home-screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// Quality is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png);
	}
}
