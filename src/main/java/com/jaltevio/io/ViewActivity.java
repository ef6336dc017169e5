package com.jaltevio.io;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one skin: its image, "hero - skinName", the skin-type tag and the download count.
 * Everything comes from the intent extras sent by the skin rows.
 */
public class ViewActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private ImageView imageview1;
	private TextView name;
	private ImageView skin_tag;
	private TextView downloads;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The content view is set first, so that initialize can find the views.
		setContentView(R.layout.view);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		name = (TextView) findViewById(R.id.name);
		skin_tag = (ImageView) findViewById(R.id.skin_tag);
		downloads = (TextView) findViewById(R.id.downloads);
	}
	
	private void initializeLogic() {
		// The "image" extra is already a plain URL. mystery_hero shows until the load completes.
		Glide.with(this).load(Uri.parse(getIntent().getStringExtra("image"))).placeholder(R.drawable.mystery_hero).into(imageview1);
		// This shows, for example, "Layla - Blue Spectre". A missing hero or skinName extra throws
		// here.
		name.setText(getIntent().getStringExtra("hero").concat(" - ".concat(getIntent().getStringExtra("skinName"))));
		MLBB.newSkinTag(skin_tag, getIntent().getStringExtra("skinType"), this);
		// This shows, for example, "Downloads: 150". A missing downloads extra throws in concat.
		downloads.setText("Downloads: ".concat(getIntent().getStringExtra("downloads")));
	}
}
