package com.jaltevio.io;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name and its version name.
 */
public class AboutActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView app_name;
	private TextView version;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because findViewById only searches the content
		// view and would return null otherwise.
		setContentView(R.layout.about);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		app_name = (TextView) findViewById(R.id.app_name);
		version = (TextView) findViewById(R.id.version);
	}
	
	private void initializeLogic() {
		app_name.setText(getString(R.string.app_name));
		// The version name comes from this package's own manifest. If the lookup fails the
		// version text stays empty.
		try {
			version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
}
