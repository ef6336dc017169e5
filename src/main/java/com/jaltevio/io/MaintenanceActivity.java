/*
 * Shows a blocking notice whose mode comes from the "data" extra: "maintenance" or "expiration".
 * The "title" and "message" extras fill the text. onCreate binds the views in initialize before
 * initializeLogic reads the extras, so that order is required. In maintenance mode the button
 * closes the task, while in expiration mode it opens the "link" extra with ACTION_VIEW. Back
 * closes the task in both modes.
 */
package com.jaltevio.io;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class MaintenanceActivity extends AppCompatActivity {
	
	private Intent intent = new Intent();
	
	private LinearLayout linear1;
	private ImageView titleImage;
	private TextView title;
	private TextView message;
	private Button button1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.maintenance);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		titleImage = (ImageView) findViewById(R.id.titleImage);
		title = (TextView) findViewById(R.id.title);
		message = (TextView) findViewById(R.id.message);
		button1 = (Button) findViewById(R.id.button1);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The "data" extra must be present, since equals is called on the result of
				// getStringExtra.
				if(getIntent().getStringExtra("data").equals("maintenance")){
					finishAffinity();
				} else
				if(getIntent().getStringExtra("data").equals("expiration")){
					intent.setAction(Intent.ACTION_VIEW);
					// A missing "link" extra makes Uri.parse throw, and the activity stays open
					// after the link is launched.
					intent.setData(Uri.parse(getIntent().getStringExtra("link")));
					startActivity(intent);
				}
			}
		});
	}
	
	private void initializeLogic() {
		title.setText(getIntent().getStringExtra("title"));
		if(getIntent().getStringExtra("data").equals("maintenance")){
			message.setText("Expected Date: ".concat(getIntent().getStringExtra("message")));
		} else
		if(getIntent().getStringExtra("data").equals("expiration")){
			message.setText(getIntent().getStringExtra("message"));
			button1.setText("Get Updated");
		}
		
		
				// The anonymous subclass lets the shape be set up inline. getIns applies, in
				// order, a corner radius of 8 px, a 2 px stroke with the first colour and the
				// second colour as fill, then returns itself.
				button1.setBackground(new android.graphics.drawable.GradientDrawable() {
					public android.graphics.drawable.GradientDrawable getIns(int a, int b, int c, int d) {
						this.setCornerRadius(a);
						this.setStroke(b, c);
						this.setColor(d);
						return this;
					}
				}.getIns(8, 2, 0xFF191919, 0xFF212121));
				
				
	}

	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Back calls finishAffinity here too, so the user cannot return to an earlier screen from
		// this notice.
		finishAffinity();
	}
}
