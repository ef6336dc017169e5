/*
 * Shows one script's image, name, file size and download count, all read from the extras of the
 * starting intent. initialize finds the views before initializeLogic fills them.
 */
package com.jaltevio.io;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one performance script: its image, name, file size and download count, all taken from
 * the intent extras sent by the performance tiles and the search sheet.
 */
public class ViewPerformanceActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private ImageView imageview1;
	private TextView name;
	private TextView file_size;
	private TextView downloads;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.view_performance);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		name = (TextView) findViewById(R.id.name);
		file_size = (TextView) findViewById(R.id.file_size);
		downloads = (TextView) findViewById(R.id.downloads);
	}
	
	private void initializeLogic() {
		// The image extra is parsed as a URI and loaded by Glide, with mystery_hero shown until
		// the load ends.
		Glide.with(this).load(Uri.parse(getIntent().getStringExtra("image"))).placeholder(R.drawable.mystery_hero).into(imageview1);
		name.setText(getIntent().getStringExtra("name"));
		file_size.setText(getIntent().getStringExtra("fileSize"));
		// The downloads extra must be present, because concat needs a non-null string; the search
		// sheet sends "0" when a record has none.
		downloads.setText("Downloads: ".concat(getIntent().getStringExtra("downloads")));
	}
}
