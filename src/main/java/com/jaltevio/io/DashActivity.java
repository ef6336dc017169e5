/*
 * Runs a dashboard screen that fills a drawer, a ping readout, a banner pager, several horizontal
 * strips and a side-scrolling panel from the Realtime Database nodes "data" and "performance".
 * onCreate binds views and listeners. Once storage permission is settled, initializeLogic swaps in
 * two value listeners and builds each section in turn. valuelistener1 rebuilds heroList and four
 * filtered lists that the strip adapters hold by reference. valuelistener2 rebuilds list and
 * performanceList for the ContainerFrame panel. One Timer drives the ping counter, ping restarts,
 * banner advance and refresh delay, and onDestroy cancels it and detaches the database listeners.
 */
package com.jaltevio.io;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltevio.io.pushdown.PushDownAnim;
import com.jaltevio.io.textdrawable.TextDrawable;
import com.jaltevio.io.textdrawable.util.ColorGenerator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen state lives in fields that the inner adapters and views below share. The adapters keep
 * references to the activity's lists, so refilling a list in place and notifying is enough to
 * change what a strip shows.
 */
public class DashActivity extends AppCompatActivity {
	
	public final int REQ_CD_GL = 101;
	
	/**
	 * Every delayed or repeated task in this screen goes through this single Timer. Its thread is
	 * not the UI thread, so each task posts its work with runOnUiThread. After cancel() in
	 * onDestroy the timer refuses new tasks, and a schedule call would throw
	 * IllegalStateException.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout base;
	private LinearLayout toolbar;
	/**
	 * Pull-to-refresh container. Its listener, set in initializeLogic, waits 1000 ms and then
	 * rebuilds the strip adapters.
	 */
	private SwipeRefreshLayout connection;
	private NestedScrollView refreshIt;
	private LinearLayout mainHolder;
	private LinearLayout visionHolder;
	private LinearLayout divider5;
	private TextView category;
	private RecyclerView recyclerview2;
	private LinearLayout divider6;
	private TextView text_highlights;
	private RecyclerView recyclerview5;
	private LinearLayout divider;
	private ViewPager viewpager1;
	private TextView textview3;
	private RecyclerView recyclerview6;
	private LinearLayout linear6;
	private TextView recommended;
	private RecyclerView recyclerview4;
	private LinearLayout divider2;
	private TextView textview4;
	private RecyclerView recyclerview7;
	private LinearLayout divider7;
	private TextView textview2;
	private LinearLayout playstore1;
	private LinearLayout divider3;
	private AdView adview1;
	private LinearLayout divider4;
	private LinearLayout fragment;
	private ImageView imageTrigger;
	private LinearLayout linear4;
	private LinearLayout image_holder;
	private LinearLayout tabLayout;
	private CardView cardview1;
	private LinearLayout linear3;
	private LinearLayout linear5;
	private ImageView imageview1;
	private TextView welcome;
	private TextView username;
	private LinearLayout ping_container;
	private ImageView ping;
	private TextView ms_text;
	private CircleImageView circleimageview1;
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	
	private LinearLayout _drawer_linear1;
	private ImageView _drawer_imageview1;
	private LinearLayout _drawer_divider;
	private ListView _drawer_listview1;
	
	private FirebaseAuth fauth;
	/**
	 * Sends the repeated GET requests whose round trip the ping readout measures; responses go to
	 * _onConnect_request_listener.
	 */
	private RequestNetwork onConnect;
	/**
	 * Preferences file "accountLogin"; only its "google" key is read here, by
	 * _isGoogleAccountLogin.
	 */
	private SharedPreferences loginAccount;
	private AlertDialog.Builder dialog;
	/**
	 * Preferences file "scriptData". A tap on the leading spacer of the performance panel writes
	 * performanceList as JSON under "scriptdata" and "performances" under "scriptType" before the
	 * search sheet opens.
	 */
	private SharedPreferences sp;
	private FirebaseUser currentUser;
	private GoogleSignInOptions gso;
	private GoogleSignInClient gl;
	private FirebaseUser firebaseUser;
	private ColorGenerator cGenerator;
	private PopupMenu popupMenu;
	/**
	 * Side-scrolling performance panel. It stays null until _PSRecyclerConfig runs, so its uses in
	 * valuelistener2 and _refresh sit inside try blocks that catch a failure there.
	 */
	private ContainerFrame recyclerLayout;
	
	private FragmentManager fgm;
	
	private ChildEventListener _user_child_listener;
	private RequestNetwork.RequestListener _onConnect_request_listener;
	private ChildEventListener _scriptdata_child_listener;
	private ChildEventListener _performance_child_listener;
	private OnCompleteListener<Void> fauth_updateEmailListener;
	private OnCompleteListener<Void> fauth_updatePasswordListener;
	private OnCompleteListener<Void> fauth_emailVerificationSentListener;
	private OnCompleteListener<Void> fauth_deleteUserListener;
	private OnCompleteListener<AuthResult> fauth_phoneAuthListener;
	private OnCompleteListener<Void> fauth_updateProfileListener;
	private OnCompleteListener<AuthResult> fauth_googleSignInListener;
	private OnCompleteListener<AuthResult> _fauth_create_user_listener;
	private OnCompleteListener<AuthResult> _fauth_sign_in_listener;
	private OnCompleteListener<Void> _fauth_reset_password_listener;
	
	private TimerTask timer;
	private TimerTask Tmr2;
	/**
	 * Holds the last task made either by the refresh listener or by _msChecker; both assign it, so
	 * it only refers to the most recent one.
	 */
	private TimerTask connectionTimer;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private String whiteColor = "";
	private String skyBlueColor = "";
	private String TAG = "";
	private String photoUrl = "";
	private String name = "";
	/**
	 * True while a ping request is outstanding. _msChecker keeps counting only while it is true,
	 * and a successful response sets it false, which freezes ms at the measured value.
	 */
	private boolean startConnect = false;
	/**
	 * Tick count for the current ping. It is reset to 0 before each new request and raised by one
	 * per _msChecker tick, so it stays a whole number.
	 */
	private double ms = 0;
	private boolean isConnected = false;
	/**
	 * Set by _isGoogleAccountLogin from preferences. It decides whether initializeLogic builds the
	 * Google client gl and whether _signOut waits for that client before closing.
	 */
	private boolean isGoogleAccount = false;
	private String getUidPath = "";
	/**
	 * Flipped by the tab card in _customTabLayout. In this screen it only selects which half of
	 * that tab is drawn in the highlight colour.
	 */
	private boolean isLightMode = false;
	private String redColor = "";
	private String backgroundColor = "";
	private String subsString = "";
	private String getName = "";
	private String getPhotoUrl = "";
	private HashMap<String, Object> getEncryptedJson = new HashMap<>();
	private boolean isAlreadyRated = false;
	private double rate = 0;
	private double n = 0;
	private HashMap<String, Object> mapCache = new HashMap<>();
	private HashMap<String, Object> highlightMap = new HashMap<>();
	/**
	 * Loop positions for the _getSpecific filters. Each starts at 0 and rises once per pass, so it
	 * equals the loop counter and walks heroList in order.
	 */
	private double highlightsIndex = 0;
	private double recommendedIndex = 0;
	private HashMap<String, Object> recommendedMap = new HashMap<>();
	private HashMap<String, Object> map = new HashMap<>();
	private double mostViewsIndex = 0;
	private HashMap<String, Object> viewMap = new HashMap<>();
	private double mostDownloadedIndex = 0;
	private String path = "";
	/**
	 * fileIndex and bannerIndex are the matching positions for the two loops in _MLAds, reset to 0
	 * at its start.
	 */
	private double fileIndex = 0;
	private double bannerIndex = 0;
	private HashMap<String, Object> downloadedMap = new HashMap<>();
	/**
	 * Position used by _setHighlights, following the same pattern as the filter indexes.
	 */
	private double heroIndex = 0;
	private HashMap<String, Object> highlightsMap = new HashMap<>();
	/**
	 * Next banner page the auto-advance task will show; it wraps to 0 when it reaches lm.size().
	 */
	private double currentImage = 0;
	/**
	 * Six placeholder rows. Recyclerview2Adapter chooses label and icon from the row position
	 * alone, not from the map contents.
	 */
	private ArrayList<HashMap<String, Object>> gridList = new ArrayList<>();
	/**
	 * Every child map of "data" from the latest value event, in the snapshot's iteration order.
	 * heroKeys holds the matching child keys at the same positions. Both are cleared and refilled
	 * on each event.
	 */
	private ArrayList<HashMap<String, Object>> heroList = new ArrayList<>();
	private ArrayList<String> heroKeys = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> newHeroList = new ArrayList<>();
	private ArrayList<String> newHeroListStr = new ArrayList<>();
	/**
	 * Five placeholder rows, one per drawer entry; _drawer_listview1Adapter picks text, icon and
	 * action by position 0 to 4.
	 */
	private ArrayList<HashMap<String, Object>> drawerList = new ArrayList<>();
	/**
	 * The four strip lists (recommended, highlights, most viewed, most downloaded) are cleared and
	 * refilled in place by the _getSpecific filters. Their adapters hold these same objects, so a
	 * refill plus notifyDataSetChanged updates a strip without a new adapter.
	 */
	private ArrayList<HashMap<String, Object>> recommendedList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> highlightsList = new ArrayList<>();
	/**
	 * Panel list: the "performance" children plus one marker map with key "empty", reversed so the
	 * marker comes first. Example: children A and B give [A, B, marker], which is reversed to
	 * [marker, B, A]. Recyclerview1Adapter draws the marker as a spacer.
	 */
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private ArrayList<String> listStr = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> newObjectMap = new ArrayList<>();
	/**
	 * The same "performance" maps in snapshot order, without the marker; saved as JSON when the
	 * spacer is tapped.
	 */
	private ArrayList<HashMap<String, Object>> performanceList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> mostViewedHeroes = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> mostDownloadedSkins = new ArrayList<>();
	/**
	 * ls receives the directory listing in _MLAds, ls2 the matching banner entries, and lm one map
	 * per banner with key "image" for Viewpager1Adapter.
	 */
	private ArrayList<String> ls = new ArrayList<>();
	private ArrayList<String> ls2 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> lm = new ArrayList<>();
	/**
	 * i and intent are each reused for every launch. putExtra replaces a value under the same key,
	 * but extras put by an earlier launch under other keys stay on the object and travel with the
	 * next one.
	 */
	private Intent i = new Intent();
	/**
	 * References to the "users", "data" and "performance" nodes; the listeners added to them are
	 * removed in onDestroy.
	 */
	private DatabaseReference user = _firebase.getReference("users");
	private Intent intent = new Intent();
	private DatabaseReference scriptdata = _firebase.getReference("data");
	private DatabaseReference performance = _firebase.getReference("performance");
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, whose findViewById calls look views up in it.
		setContentView(R.layout.dash);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// initializeLogic runs at once only when neither storage permission is denied. Otherwise
		// the request with code 1000 is made, and onRequestPermissionsResult runs it after the
		// user answers.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			// Code 1000 is the storage request from onCreate. initializeLogic runs whatever the
			// grant results are, so the screen is built even after a refusal.
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds views, creates the helpers and preferences, and builds the listeners. It attaches
	 * child listeners to "users", "data" and "performance"; initializeLogic later replaces the
	 * last two with value listeners.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// The support action bar is hidden again in _userInterface; the custom toolbar's menu
		// button opens the drawer instead.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				// The navigation icon acts like Back: it closes an open drawer or counts toward
				// the double-press exit.
				onBackPressed();
			}
		});
		_drawer = findViewById(R.id._drawer);
		// Both drawer-state descriptions use the app name string. syncState aligns the toggle icon
		// with the drawer's current state.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(DashActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		
		base = (LinearLayout) findViewById(R.id.base);
		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		connection = (SwipeRefreshLayout) findViewById(R.id.connection);
		refreshIt = (NestedScrollView) findViewById(R.id.refreshIt);
		mainHolder = (LinearLayout) findViewById(R.id.mainHolder);
		visionHolder = (LinearLayout) findViewById(R.id.visionHolder);
		divider5 = (LinearLayout) findViewById(R.id.divider5);
		category = (TextView) findViewById(R.id.category);
		recyclerview2 = (RecyclerView) findViewById(R.id.recyclerview2);
		divider6 = (LinearLayout) findViewById(R.id.divider6);
		text_highlights = (TextView) findViewById(R.id.text_highlights);
		recyclerview5 = (RecyclerView) findViewById(R.id.recyclerview5);
		divider = (LinearLayout) findViewById(R.id.divider);
		viewpager1 = (ViewPager) findViewById(R.id.viewpager1);
		textview3 = (TextView) findViewById(R.id.textview3);
		recyclerview6 = (RecyclerView) findViewById(R.id.recyclerview6);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		recommended = (TextView) findViewById(R.id.recommended);
		recyclerview4 = (RecyclerView) findViewById(R.id.recyclerview4);
		divider2 = (LinearLayout) findViewById(R.id.divider2);
		textview4 = (TextView) findViewById(R.id.textview4);
		recyclerview7 = (RecyclerView) findViewById(R.id.recyclerview7);
		divider7 = (LinearLayout) findViewById(R.id.divider7);
		textview2 = (TextView) findViewById(R.id.textview2);
		playstore1 = (LinearLayout) findViewById(R.id.playstore1);
		divider3 = (LinearLayout) findViewById(R.id.divider3);
		adview1 = (AdView) findViewById(R.id.adview1);
		divider4 = (LinearLayout) findViewById(R.id.divider4);
		fragment = (LinearLayout) findViewById(R.id.fragment);
		imageTrigger = (ImageView) findViewById(R.id.imageTrigger);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		image_holder = (LinearLayout) findViewById(R.id.image_holder);
		tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
		cardview1 = (CardView) findViewById(R.id.cardview1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		welcome = (TextView) findViewById(R.id.welcome);
		username = (TextView) findViewById(R.id.username);
		ping_container = (LinearLayout) findViewById(R.id.ping_container);
		ping = (ImageView) findViewById(R.id.ping);
		ms_text = (TextView) findViewById(R.id.ms_text);
		circleimageview1 = (CircleImageView) findViewById(R.id.circleimageview1);
		
		// The drawer views are looked up inside _nav_view because the main layout also has views
		// with the ids imageview1 and divider, and a lookup on the activity could return those
		// instead.
		_drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
		_drawer_imageview1 = (ImageView) _nav_view.findViewById(R.id.imageview1);
		_drawer_divider = (LinearLayout) _nav_view.findViewById(R.id.divider);
		_drawer_listview1 = (ListView) _nav_view.findViewById(R.id.listview1);
		
		fauth = FirebaseAuth.getInstance();
		onConnect = new RequestNetwork(this);
		loginAccount = getSharedPreferences("accountLogin", Context.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		sp = getSharedPreferences("scriptData", Context.MODE_PRIVATE);
		
		_user_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		user.addChildEventListener(_user_child_listener);
		
		_onConnect_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// Clearing startConnect ends the _msChecker chain at its next tick, so ms now
				// holds the ticks counted since this request was sent.
				startConnect = false;
				// Example: after 137 ticks the readout shows "137 ms".
				ms_text.setText(String.valueOf((long)(ms)).concat(" ms"));
				// Icon bands for ms: below 80 gives wifi_4, 80 to 239 gives wifi_2, 240 to 319
				// gives wifi_1, and 320 or more gives wifi_3.
				if (80 > ms) {
					ping.setImageResource(R.drawable.wifi_4);
				}
				else {
					if (240 > ms) {
						ping.setImageResource(R.drawable.wifi_2);
					}
					else {
						if (320 > ms) {
							ping.setImageResource(R.drawable.wifi_1);
						}
						else {
							if (ms >= 320) {
								ping.setImageResource(R.drawable.wifi_3);
							}
						}
					}
				}
				// The next ping round starts 500 ms later: ms is reset, the counter restarted and
				// a new request sent. The readout therefore updates about every half second plus
				// the round-trip time.
				TimerTask _pingTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ms = 0;
								startConnect = true;
								_msChecker();
								onConnect.startRequestNetwork("GET", "https://www.google.com/", "A", _onConnect_request_listener);
							}
						});
					}
				};
				_timer.schedule(_pingTask, 500);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// On failure the request is sent again at once, without the 500 ms pause.
				// startConnect stays true and ms is not reset, so the counter keeps running, and
				// the next successful reading includes the time spent on failed attempts.
				startConnect = true;
				onConnect.startRequestNetwork("GET", "https://www.google.com/", "A", _onConnect_request_listener);
				ms_text.setText("-- ms");
			}
		};
		
		_scriptdata_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		scriptdata.addChildEventListener(_scriptdata_child_listener);
		
		_performance_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		performance.addChildEventListener(_performance_child_listener);
		
		fauth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		fauth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		fauth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		fauth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		fauth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		fauth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		fauth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_fauth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		_fauth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		_fauth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				
			}
		};
	}
	
	/**
	 * Builds the live screen; it runs once, from onCreate or from the permission callback.
	 * Listeners and the ping loop start first, then each section is built, and the refresh
	 * listener is attached last.
	 */
	private void initializeLogic() {
		TAG = "DashActivity";
		// Value listeners deliver the whole node on each change, which the filters rebuild from,
		// so the child listeners from initialize are removed before the value listeners are added.
		scriptdata.removeEventListener(_scriptdata_child_listener);
		performance.removeEventListener(_performance_child_listener);
		scriptdata.addValueEventListener(valuelistener1);
		performance.addValueEventListener(valuelistener2);
		_isGoogleAccountLogin();
		// The Google sign-in client is built only for accounts flagged as Google logins; _signOut
		// uses gl only on that same branch.
		if (isGoogleAccount) {
			gl = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build());
			fauth = FirebaseAuth.getInstance();
		}
		// startConnect must be true before _msChecker is called, because _msChecker does nothing
		// while it is false.
		startConnect = true;
		_msChecker();
		onConnect.startRequestNetwork("GET", "https://google.com/", "A", _onConnect_request_listener);
		adview1.loadAd(new AdRequest.Builder().build());
		
		// The header name and avatar are filled only while a user is signed in.
		if (FirebaseAuth.getInstance().getCurrentUser()!= null) {
			
			_getUserData();
		}
		_MLAds();
		// _customTabLayout calls _myColor itself, because the _myColor call below comes after it
		// and _gradientDrawable needs the colour strings set.
		_customTabLayout();
		_customToolBar();
		_userInterface();
		_outroLayout();
		// _refresh sets its adapters through an AsyncTask. onPostExecute runs on the main thread
		// only after this method returns, and by then _PSRecyclerConfig has created
		// recyclerLayout.
		_refresh();
		_myColor();
		// _PSRecyclerConfig loads the display density before building the panel, since
		// LayoutHelper and dp() use it.
		_PSRecyclerConfig();
		
		connection.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh only waits 1000 ms, stops the spinner and rebuilds the adapters
				// over the current lists; no new database read is made here.
				connectionTimer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								connection.setRefreshing(false);
								_refresh();
							}
						});
					}
				};
				_timer.schedule(connectionTimer, 1000);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		switch (_requestCode) {
			
			default:
			break;
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		_isGoogleAccountLogin();
		if (FirebaseAuth.getInstance().getCurrentUser() != null) {
			_getUserData();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The screen is gone: its database listeners and the timer's banner and ping tasks end
		// with it.
		user.removeEventListener(_user_child_listener);
		scriptdata.removeEventListener(_scriptdata_child_listener);
		performance.removeEventListener(_performance_child_listener);
		scriptdata.removeEventListener(valuelistener1);
		performance.removeEventListener(valuelistener2);
		_timer.cancel();
	}
	/**
	 * Time of the last press that showed the toast. It starts at 0, so the first press always
	 * falls outside the 2000 ms window.
	 */
	private long firstBackTime;
	@Override
	public void onBackPressed() {
		if (this._drawer.isDrawerOpen(Gravity.START)) {
			this._drawer.closeDrawer(Gravity.START);
		} else {
			// Two back presses within 2000 ms close every activity in the task. A first press, or
			// one after a longer gap, only shows the toast and restarts the window. An open drawer
			// is closed first and does not count as a press.
			if (System.currentTimeMillis() - firstBackTime > 2000) {
				Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
				firstBackTime = System.currentTimeMillis();
			}
			else {
				super.finishAffinity();
			}
		}
	}
	
	/**
	 * Inflates the two-part tab into tabLayout, and each call adds another copy. The left part
	 * starts in redColor and the right part in backgroundColor.
	 */
	public void _customTabLayout() {
		_myColor();
		View v;
		v = getLayoutInflater().inflate(R.layout.tab_design, null);
		tabLayout.addView(v);
		CardView card1 = (CardView) v.findViewById(R.id.card1);
		LinearLayout tab1 = (LinearLayout) v.findViewById(R.id.tab1);
		LinearLayout tab3 = (LinearLayout) v.findViewById(R.id.tab3);
		TextView textView1 = (TextView) v.findViewById(R.id.textView1);
		TextView textView3 = (TextView) v.findViewById(R.id.textView3);
		card1.setCardBackgroundColor(0xFF630100);
		// Radii go top-left, top-right, bottom-right, bottom-left, so (25, 0, 0, 25) rounds only
		// the left corners and (0, 25, 25, 0) only the right ones.
		_gradientDrawable(tab1, 25,0,0,25,redColor);
		_gradientDrawable(tab3, 0,25,25,0,backgroundColor);
		card1.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				// Each tap flips isLightMode. setBackgroundColor replaces the rounded drawable
				// with a flat colour, so the half turned 0xFFC91919 loses its rounded corners
				// while the other half is redrawn rounded.
				if (isLightMode) {
					isLightMode = false;
					tab1.setBackgroundColor(0xFFC91919);
					_gradientDrawable(tab3, 0,25,25,0,backgroundColor);
					overridePendingTransition(0,0);
				}
				else {
					isLightMode = true;
					tab3.setBackgroundColor(0xFFC91919);
					_gradientDrawable(tab1, 25,0,0,25,whiteColor);
					overridePendingTransition(0,0);
				}
			}
		});
	}
	
	
	/**
	 * Inflates the custom toolbar into toolbar. Its background runs from 0xFFC91919 at the
	 * bottom-right to 0xFF630100 at the top-left, and its menu button opens the drawer.
	 */
	public void _customToolBar() {
		View v;
		v = getLayoutInflater().inflate(R.layout.toolbar_design, null);
		toolbar.addView(v);
		LinearLayout toolBar = (LinearLayout) v.findViewById(R.id.toolBar);
		LinearLayout menu = (LinearLayout) v.findViewById(R.id.menu);
		LinearLayout profile = (LinearLayout) v.findViewById(R.id.profile);
		RelativeLayout title_holder = (RelativeLayout) v.findViewById(R.id.title_holder);
		ImageView icMenu = (ImageView) v.findViewById(R.id.icMenu);
		ImageView icAvatar = (ImageView) v.findViewById(R.id.icAvatar);
		toolBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{0xFFC91919,0xFF630100}));
		menu.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				_drawer.openDrawer(Gravity.START);
			}
		});
	}
	
	
	/**
	 * Hides the support action bar, lets the window draw behind the system bars, and sets the
	 * strip layout managers and the two fixed adapters.
	 */
	public void _userInterface() {
		getSupportActionBar().hide();
		// On API 21 and up the window may extend past the screen limits and the translucent status
		// flag is cleared. The decor flags below keep the layout stable while content runs under
		// the status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 
			Window w = getWindow(); 
			w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); 
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
		}
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 
			getWindow().setNavigationBarColor(Color.TRANSPARENT); 
		}
		// A translationZ of 3 draws the toolbar and the refresh container above siblings at the
		// default elevation.
		toolbar.setTranslationZ(3);
		connection.setTranslationZ(3);
		text_highlights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_red_48dp,0,0,0);
		mainHolder.setBackgroundColor(0xFF212121);
		// Each strip uses a reversed horizontal layout, which places item 0 at the right end and
		// the following items leftward.
		LinearLayoutManager layoutManager7 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
		layoutManager7.setReverseLayout(true);
		layoutManager7.setStackFromEnd(true);
		layoutManager7.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerview7.setLayoutManager(layoutManager7);
		LinearLayoutManager layoutManager6 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
		layoutManager6.setReverseLayout(true);
		layoutManager6.setStackFromEnd(true);
		layoutManager6.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerview6.setLayoutManager(layoutManager6);
		// layoutManager4 is created vertical, but setOrientation below switches it to horizontal
		// like the others.
		LinearLayoutManager layoutManager4 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
		layoutManager4.setReverseLayout(true);
		layoutManager4.setStackFromEnd(true);
		layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerview4.setLayoutManager(layoutManager4);
		LinearLayoutManager layoutManager5 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
		layoutManager5.setReverseLayout(true);
		layoutManager5.setStackFromEnd(true);
		layoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerview5.setLayoutManager(layoutManager5);
		{
			// Six entries, one per role drawn by Recyclerview2Adapter at positions 0 to 5.
			for (int _repeat = 0; _repeat < 6; _repeat++) {
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "category");
				gridList.add(_item);
			}
		}
		
		recyclerview2.setAdapter(new Recyclerview2Adapter(gridList));
		recyclerview2.setLayoutManager(new LinearLayoutManager(this, recyclerview2.HORIZONTAL, false));
		{
			for (int _repeat = 0; _repeat < 5; _repeat++) {
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "category");
				drawerList.add(_item);
			}
		}
		
		_drawer_listview1.setAdapter(new _drawer_listview1Adapter(drawerList));
		((BaseAdapter)_drawer_listview1.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * Fills _view's background with a flat colour and four corner radii in pixels. setCornerRadii
	 * takes an x and a y radius per corner, so each value is written twice. Color.parseColor
	 * throws IllegalArgumentException for a string it cannot parse.
	 */
	public void _gradientDrawable(final View _view, final double _q1, final double _q2, final double _q3, final double _q4, final String _color) {
		GradientDrawable back = new GradientDrawable();
		back.setColor(Color.parseColor(_color));
		back.setCornerRadii(new float[]{(float)_q1,(float)_q1,(float)_q2,(float)_q2,(float)_q3,(float)_q3,(float)_q4,(float)_q4});
		_view.setBackground(back);
	}
	
	
	/**
	 * Colour strings used by _gradientDrawable; they must be set before any call that passes them.
	 */
	public void _myColor() {
		whiteColor = "#FFFFFF";
		skyBlueColor = "#00A4E8";
		redColor = "#C91919";
		backgroundColor = "#212121";
	}
	
	
	/**
	 * Builds the footer. A fixed JSON object is parsed into getEncryptedJson. The "name" and
	 * "name2" values go to t1 and t3 as they are, and "value", "value2" and "value3" go to t2, t4
	 * and t5 through _decryptTextView. The button opens a send intent addressed to t5's text.
	 */
	public void _outroLayout() {
		getEncryptedJson = new Gson().fromJson("{\"value\":\"Encrypted by Elmo 0wZA4j2iU7VdJ0l/KnaCU3wOKsmkt1zp0qSI/Jb8dXOa2/C6AIN7CXTVDF4LRVum\",\"name\":\"YOUTUBE\",\"value2\":\"Encrypted by Elmo ==wKjWzjZHqp+VvzVQdSJE8j\",\"name2\":\"TELEGRAM\",\"value3\":\"Encrypted by Elmo =UiTjjZUx4Yqc5ukGiR3fxxabBD+Cdb1JanleMw3/vH5\",\"name3\":\"GMAIL\"}", new TypeToken<HashMap<String, Object>>(){}.getType());
		View v;
		v = getLayoutInflater().inflate(R.layout.outro, null);
		fragment.addView(v);
		Button b1 = (Button) v.findViewById(R.id.b1);
		TextView t1 = (TextView) v.findViewById(R.id.t1);
		TextView t2 = (TextView) v.findViewById(R.id.t2);
		TextView t3 = (TextView) v.findViewById(R.id.t3);
		TextView t4 = (TextView) v.findViewById(R.id.t4);
		TextView t5 = (TextView) v.findViewById(R.id.t5);
		t1.setText(getEncryptedJson.get("name").toString());
		_decryptTextView(getEncryptedJson.get("value").toString(), t2);
		t3.setText(getEncryptedJson.get("name2").toString());
		_decryptTextView(getEncryptedJson.get("value2").toString(), t4);
		_decryptTextView(getEncryptedJson.get("value3").toString(), t5);
		// The getIns helper on this anonymous subclass sets radius 50, a 2 px stroke of 0xFF252525
		// and a fill of 0xFF000000, then returns the drawable itself for setBackground.
		b1.setBackground(new GradientDrawable()
			{
				public GradientDrawable getIns(int a, int b,  int c, int d)
				{
					this.setCornerRadius(a);  
					this.setStroke(b, c);
					this.setColor(d);
					return this;
				}
			}.getIns(50, 2, 0xFF252525, 0xFF000000));
		b1.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				Intent Email = new Intent(Intent.ACTION_SEND);
				Email.setType("plain/text");
				// t5 is read at tap time, so the recipient is whatever text _decryptTextView has
				// put there by then.
				Email.putExtra(Intent.EXTRA_EMAIL, new String[] {t5.getText().toString()});
				Email.putExtra("subject", " ");
				startActivity(Email);
			}
		});
	}
	
	
	/**
	 * Both branches sign out of Firebase first. For Google logins, finishAffinity waits until the
	 * Google client's sign-out completes; otherwise it runs at once.
	 */
	public void _signOut() {
		if (isGoogleAccount) {
			FirebaseAuth.getInstance().signOut();
			gl.signOut().addOnCompleteListener(this, new OnCompleteListener<Void> () {
				@Override
				public void onComplete(@NonNull Task<Void> _param1) {
					finishAffinity();
				}
			});
		}
		else {
			FirebaseAuth.getInstance().signOut();
			finishAffinity();
		}
	}
	
	
	/**
	 * Shows the login sheet. executePendingTransactions runs the show transaction now, so the
	 * fragment and its dialog exist when getDialog() is read next.
	 */
	public void _loginFirst() {
		fgm = getSupportFragmentManager();
		final LoginBottomdialogFragmentActivity log = new LoginBottomdialogFragmentActivity();
		log.show(getSupportFragmentManager(), " ");
		fgm.executePendingTransactions(); 
		log.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() { 
			@Override
			public void onDismiss(DialogInterface dialog) {
				// After dismissal the screen restarts itself with FLAG_ACTIVITY_CLEAR_TOP only if
				// a user is now signed in; a dismiss without signing in changes nothing.
				if (FirebaseAuth.getInstance().getCurrentUser() !=null) {
					i.setClass(getApplicationContext(), DashActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					overridePendingTransition(0,0);
				}
			} 
		});
	}
	
	
	/**
	 * Only the exact stored string "true" counts. A missing key reads as the default, which is not
	 * "true", and gives false.
	 */
	public void _isGoogleAccountLogin() {
		if (loginAccount.getString("google", "").equals("true")) {
			isGoogleAccount = true;
		}
		else {
			isGoogleAccount = false;
		}
	}
	
	
	/**
	 * Shows the user's display name and an avatar. A user with no photo URL makes getPhotoUrl()
	 * return null, toString throws, and the catch draws a round letter avatar: the first
	 * character, upper-cased, on a colour ColorGenerator.MATERIAL gives for the name. A null or
	 * empty display name makes the catch itself throw.
	 */
	public void _getUserData() {
		username.setText(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
		try {
			if (FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString() == null) {
				ColorGenerator cGenerator = ColorGenerator.MATERIAL;
				TextDrawable tDrawable = TextDrawable.builder().beginConfig().withBorder(2).textColor(0xFFFFFFFF).bold().toUpperCase().endConfig().round().build(FirebaseAuth.getInstance().getCurrentUser().getDisplayName().substring(0, 1), cGenerator.getColor(FirebaseAuth.getInstance().getCurrentUser().getDisplayName()));
				imageview1.setImageDrawable(tDrawable);
			}
			else {
				if (FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString() != null) {
					// Glide loads the photo with a circle crop into the header image.
					Glide.with(getApplicationContext()).load(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString()).circleCrop().into(imageview1);
				}
			}
		} catch(Exception e) {
			ColorGenerator cGenerator = ColorGenerator.MATERIAL;
			TextDrawable tDrawable = TextDrawable.builder().beginConfig().withBorder(2).textColor(0xFFFFFFFF).bold().toUpperCase().endConfig().round().build(FirebaseAuth.getInstance().getCurrentUser().getDisplayName().substring(0, 1), cGenerator.getColor(FirebaseAuth.getInstance().getCurrentUser().getDisplayName()));
			imageview1.setImageDrawable(tDrawable);
		}
	}
	
	
	public void _drawerListView(final ArrayList<HashMap<String, Object>> _data, final double _position) {
		
	}
	 
	/**
	 * Runs on attach and on every change under "data". heroList and heroKeys are rebuilt, then the
	 * four filters run in order. An exception in one, such as from a missing key, skips the
	 * filters after it and shows a message, and their lists keep their previous contents.
	 */
	ValueEventListener valuelistener1 = new ValueEventListener() {
		@Override
		public void onDataChange(DataSnapshot _dataSnapshot) {
			try{
				heroList.clear();
				heroKeys.clear();
				// The anonymous subclass carries the HashMap type argument to getValue, which type
				// erasure would otherwise lose.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {
				};
				
				for (DataSnapshot _data : _dataSnapshot.getChildren()) { 
					heroKeys.add(_data.getKey());
					HashMap<String, Object> _map = _data.getValue(_ind);
					heroList.add(_map);
				}
				_getSpecificHighlights(highlightsList);
				_getSpecificRecommended(recommendedList);
				_getSpecificMostViews(mostViewedHeroes);
				_getSpecificMostDownloaded(mostDownloadedSkins);
			}catch(Exception e){ 
				SketchwareUtil.showMessage(getApplicationContext(), e.toString()); 
			} 
			// The strips' adapters hold these lists, so each adapter set by then is told of the change.
			for (RecyclerView strip : new RecyclerView[] {recyclerview4, recyclerview5, recyclerview6, recyclerview7}) {
				if (strip.getAdapter() != null) strip.getAdapter().notifyDataSetChanged();
			}
		}
		@Override
		public void onCancelled(DatabaseError _databaseError) {
		}
	};
	/**
	 * Runs on attach and on every change under "performance". Both lists receive the same map
	 * objects, but only list gets the marker and the reversal. The panel is notified only if its
	 * adapter exists; a null recyclerLayout throws, and the catch shows the message.
	 */
	ValueEventListener valuelistener2 = new ValueEventListener() {
		@Override
		public void onDataChange(DataSnapshot _dataSnapshot) {
			try{
			list.clear();
			performanceList.clear();
			GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {
			};
			
			for (DataSnapshot _data : _dataSnapshot.getChildren()) { 
				HashMap<String, Object> _map = _data.getValue(_ind);
				list.add(_map);
				performanceList.add(_map);
			}
			// The marker holds only the key "empty"; Recyclerview1Adapter's getItemViewType maps
			// it to type 0, the spacer.
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("empty", "true");
			list.add(_item);
			Collections.reverse(list);
			if (recyclerLayout.listView.getAdapter() != null) recyclerLayout.setDataChanged();
		}catch(Exception e){ 
			SketchwareUtil.showMessage(getApplicationContext(), e.toString()); 
		}
		}
		@Override
		public void onCancelled(DatabaseError _databaseError) {
		}
	};
	/**
	 * Sets fresh adapters on the four strips over the current lists, and on the panel.
	 * doInBackground does nothing, so the AsyncTask only moves the work to a later main-thread
	 * turn through onPostExecute.
	 */
	public void _refresh() {
		new AsyncTask<String, String, String>() {
			
			protected void onPreExecute() {
				super.onPreExecute();
			}
			protected String doInBackground(String...arg) {
				return null;
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// Each strip gets a new adapter over its shared list, so its rows rebind from the
				// list's current contents.
				recyclerview4.setAdapter(new Recyclerview4Adapter(recommendedList));
				recyclerview5.setAdapter(new Recyclerview5Adapter(highlightsList));
				recyclerview6.setAdapter(new Recyclerview6Adapter(mostViewedHeroes));
				recyclerview7.setAdapter(new Recyclerview7Adapter(mostDownloadedSkins));
				// Any panel error is caught silently; the strip adapters set above are unaffected
				// by it.
				try {
					recyclerLayout.setData(list);
					recyclerLayout.setDataChanged();
				}
				catch (Exception e) {
					
				}
			}
		}.execute();
	}
	
	
	public void _valueListener1() {
		
	}
	
	
	/**
	 * Shows the tag image for a skin type code. "n" and "n2" get null_image, "cz" gets the local
	 * custom_skin_tag, and each other listed code gets a remote image through Glide. An unknown
	 * code changes nothing, so a reused view keeps its old image; a null code throws.
	 */
	public void _skinTag(final ImageView _imageview, final String _type) {
		if (_type.equals("n")) {
			_imageview.setImageResource(R.drawable.null_image);
		}
		else {
			if (_type.equals("n2")) {
				_imageview.setImageResource(R.drawable.null_image);
			}
			else {
				if (_type.equals("el")) {
					Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/a/a1/Elite_Skin_Tag.png")).into(_imageview);
				}
				else {
					if (_type.equals("s")) {
						Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/e/ed/Special_Skin_Tag.png")).into(_imageview);
					}
					else {
						if (_type.equals("ep")) {
							Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/6/6e/Epic_Skin_Tag.png")).into(_imageview);
						}
						else {
							if (_type.equals("z")) {
								Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/2/2c/Zodiac_Skin_Tag.png")).into(_imageview);
							}
							else {
								if (_type.equals("l")) {
									Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/3/33/Legend_Skin_Tag.png")).into(_imageview);
								}
								else {
									if (_type.equals("sl")) {
										Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/2/26/Starlight_Skin_Tag.png")).into(_imageview);
									}
									else {
										if (_type.equals("sl2")) {
											Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/a/a6/Annual_Starlight_Skin_Tag.png")).into(_imageview);
										}
										else {
											if (_type.equals("lb")) {
												Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/5/54/Lightborn_Skin_Tag.png")).into(_imageview);
											}
											else {
												if (_type.equals("hr")) {
													Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/8/80/HERO_Skin_Tag.png")).into(_imageview);
												}
												else {
													if (_type.equals("ct")) {
														Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/4/4c/Collector_Skin_Tag.png")).into(_imageview);
													}
													else {
														if (_type.equals("kof")) {
															Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/7/7f/KOF_Skin_Tag.png")).into(_imageview);
														}
														else {
															if (_type.equals("m1")) {
																Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/0/06/M1_Skin_Tag.png")).into(_imageview);
															}
															else {
																if (_type.equals("m2")) {
																	Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/4/4e/M2_Skin_Tag.png")).into(_imageview);
																}
																else {
																	if (_type.equals("cz")) {
																		_imageview.setImageResource(R.drawable.custom_skin_tag);
																	}
																	else {
																		if (_type.equals("st")) {
																			Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/1/1b/S.T.U.N._Skin_Tag.png")).into(_imageview);
																		}
																		else {
																			if (_type.equals("pq")) {
																				Glide.with(getApplicationContext()).load(Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/8/84/Pacquiao_Licensed_Skin_Tag.png")).into(_imageview);
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Forwards to RMCrypt with R.drawable.mystery_hero as the placeholder argument; the adapters
	 * and AppContainer use it for item images.
	 */
	public void _decryptImageUrlWithPlaceHolder(final String _url, final ImageView _imgView) {
		RMCrypt.setDecryptionImageURLWithPlaceHolder(_url, R.drawable.mystery_hero, _imgView, this);
	}
	
	
	/**
	 * Forwards the intent, extra key and value to RMCrypt; the adapters pass the "image" and
	 * "script" fields through it.
	 */
	public void _decryptIntent(final Intent _intent, final String _key, final String _val) {
		RMCrypt.setDecryptionIntent(_intent, _key, _val);
	}
	
	
	/**
	 * Ping timer. While startConnect is true, ms is increased once and the method reschedules
	 * itself one millisecond later on the UI thread. ms is therefore a count of timer ticks, which
	 * grows roughly one per elapsed millisecond. The chain stops at the first tick after
	 * startConnect turns false or the activity is destroyed, which cancels the timer.
	 */
	public void _msChecker() {
		// isDestroyed guards ticks already queued on the UI thread when onDestroy cancelled the
		// timer. Without it they would call schedule on a cancelled Timer, which throws
		// IllegalStateException.
		if (startConnect && !isDestroyed()) {
			ms++;
			connectionTimer = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_msChecker();
						}
					});
				}
			};
			_timer.schedule(connectionTimer, 1);
		}
	}
	
	
	/**
	 * Forwards the string and view to RMCrypt; _outroLayout uses it for the footer texts.
	 */
	public void _decryptTextView(final String _enc, final TextView _txtView) {
		RMCrypt.setDecryptionTextView(_enc, _txtView);
	}
	
	
	/**
	 * Rebuilds _list with the heroList entries flagged as highlights, then hands it to
	 * SketchwareUtil.sortListMap keyed on "downloads".
	 */
	public void _getSpecificHighlights(final ArrayList<HashMap<String, Object>> _list) {
		_list.clear();
		highlightsIndex = 0;
		for (int count = 0; count < heroList.size(); count++) {
			// Only children whose highlights value reads exactly "true" are kept. A missing
			// highlights key throws here. highlightsIndex runs in step with count.
			if (heroList.get((int)highlightsIndex).get("highlights").toString().equals("true")) {
				highlightMap = heroList.get((int)highlightsIndex);
				_list.add(highlightMap);
			}
			highlightsIndex++;
		}
		SketchwareUtil.sortListMap(_list, "downloads", true, true);
	}
	
	
	/**
	 * Keeps every entry that has a downloads key, whatever its value, so each entry in the
	 * most-downloaded strip also appears here. Example: downloads "50" is kept here but fails the
	 * greater-than-80 test in _getSpecificMostDownloaded.
	 */
	public void _getSpecificRecommended(final ArrayList<HashMap<String, Object>> _list) {
		_list.clear();
		recommendedIndex = 0;
		for (int count = 0; count < heroList.size(); count++) {
			if (heroList.get((int)recommendedIndex).containsKey("downloads")) {
				recommendedMap = heroList.get((int)recommendedIndex);
				_list.add(recommendedMap);
			}
			recommendedIndex++;
		}
		SketchwareUtil.sortListMap(_list, "downloads", true, true);
	}
	
	
	public void _classes() {
		
	}
	
	
	public void _RecyclerViewPlayStore(final ArrayList<HashMap<String, Object>> _list, final double _type) {
		
	}
	
	
	/**
	 * Builds the performance panel inside a new NestedScrollView in playstore1. checkDisplaySize
	 * runs first because LayoutHelper and dp() read the static density, which is 1 until then.
	 */
	public void _PSRecyclerConfig() {
		
		AndroidUtilities.checkDisplaySize(this,null);
		NestedScrollView sv = new NestedScrollView(this);
		playstore1.addView(sv);
		recyclerLayout = new ContainerFrame(this);
		recyclerLayout.setNameText("See More");
		recyclerLayout.setBackgroundImageUrl("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRmX-sFu44fNwNYwXfDzDqk_LF-v93zIWnltw&usqp=CAU");
		recyclerLayout.setAvatarImage("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSkFPHUXkpxYIptTHGxcee7bbgNzNtolfUDCw&usqp=CAU");
		// The panel's adapter is only set in onPostExecute, after initializeLogic returns. Before
		// that, valuelistener2 checks for a missing adapter and _refresh sets one before
		// notifying.
		new AsyncTask<String, String, String>() {
			
			protected void onPreExecute() {
				super.onPreExecute();
			}
			protected String doInBackground(String...arg) {
				return null;
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				recyclerLayout.setData(list);
			}
		}.execute();
		// getInfoContainerParams returns the panel's live params, which are changed here and set
		// back to add 40 dp above and below.
		FrameLayout.LayoutParams p = recyclerLayout.getInfoContainerParams();
		p.topMargin = AndroidUtilities.dp(40);
		p.bottomMargin = AndroidUtilities.dp(40);
		recyclerLayout.setInfoContainerParams(p);
		sv.addView(recyclerLayout);
		recyclerLayout.listView.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "Info linear clicked");
			}
		});
		
	}
	
	
	/**
	 * Keeps entries with a visit count above 200 and skinType "n". Example: visit "250" with
	 * skinType "n" is kept, and visit "200" fails the strict test. A non-numeric visit makes
	 * parseDouble throw NumberFormatException, and a missing skinType throws once visit passes.
	 */
	public void _getSpecificMostViews(final ArrayList<HashMap<String, Object>> _list) {
		_list.clear();
		mostViewsIndex = 0;
		for (int count = 0; count < heroList.size(); count++) {
			if (heroList.get((int)mostViewsIndex).containsKey("visit")) {
				if (Double.parseDouble(heroList.get((int)mostViewsIndex).get("visit").toString()) > 200) {
					if (heroList.get((int)mostViewsIndex).get("skinType").toString().equals("n")) {
						viewMap = heroList.get((int)mostViewsIndex);
						_list.add(viewMap);
					}
				}
			}
			mostViewsIndex++;
		}
		SketchwareUtil.sortListMap(_list, "visit", true, true);
	}
	
	
	/**
	 * Keeps entries with downloads above 80, highlights exactly "false" and a skinType other than
	 * "n". Example: downloads "95", highlights "false", skinType "ep" is kept, while the same
	 * entry with highlights "true" goes only to the highlights strip. highlights and skinType are
	 * read only after the download test passes, so a missing one throws only then.
	 */
	public void _getSpecificMostDownloaded(final ArrayList<HashMap<String, Object>> _list) {
		_list.clear();
		mostDownloadedIndex = 0;
		for (int count = 0; count < heroList.size(); count++) {
			if (heroList.get((int)mostDownloadedIndex).containsKey("downloads")) {
				if (Double.parseDouble(heroList.get((int)mostDownloadedIndex).get("downloads").toString()) > 80) {
					if (heroList.get((int)mostDownloadedIndex).get("highlights").toString().equals("false")) {
						if (!heroList.get((int)mostDownloadedIndex).get("skinType").toString().equals("n")) {
							downloadedMap = heroList.get((int)mostDownloadedIndex);
							_list.add(downloadedMap);
						}
					}
				}
			}
			mostDownloadedIndex++;
		}
		SketchwareUtil.sortListMap(_list, "downloads", true, true);
	}
	
	
	/**
	 * Collects banner image entries from a fixed folder under external storage. Names containing
	 * "UIActivityAdTabPageNew" go to ls2, and each becomes an "image" map in lm. ls2 and lm are
	 * not cleared here, so each call appends to what they already hold.
	 */
	public void _MLAds() {
		fileIndex = 0;
		bannerIndex = 0;
		path = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/assets/img/android/");
		FileUtil.listDir(path, ls);
		{
			// fileIndex advances in step with the loop counter and is used as the index. It starts at
			// 0 above, so it equals _repeat on every pass.
			for (int _repeat = 0; _repeat < ls.size(); _repeat++) {
				// A case-sensitive substring test, so any entry whose name contains that text is
				// taken.
				if (ls.get((int)fileIndex).contains("UIActivityAdTabPageNew")) {
					ls2.add(ls.get((int)fileIndex));
				}
				fileIndex++;
			}
		}
		{
			for (int _repeat = 0; _repeat < ls2.size(); _repeat++) {
				HashMap<String, Object> _item = new HashMap<>();
				// Each banner map holds one ls2 entry under "image", which Viewpager1Adapter
				// passes to the bitmap decoder.
				_item.put("image", ls2.get((int)bannerIndex));
				lm.add(_item);
				bannerIndex++;
			}
		}
		new AsyncTask<String, String, String>() {
			
			protected void onPreExecute() {
				super.onPreExecute();
				// onPreExecute runs on the calling thread inside execute(), so lm is already
				// reversed when this method goes on to schedule the banner task.
				Collections.reverse(lm);
			}
			protected String doInBackground(String...arg) {
				return null;
			}
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// The pager adapter is set only in onPostExecute, after initializeLogic returns,
				// while the advance task below starts at once.
				viewpager1.setAdapter(new Viewpager1Adapter(lm));
			}
		}.execute();
		currentImage = 0;
		// Banner auto-advance, every 3000 ms from time 0. currentImage wraps to 0 when it reaches
		// lm.size(). With 3 pages the sequence is 0, 1, 2, 0.
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						viewpager1.setCurrentItem((int)currentImage);
						currentImage++;
						if (currentImage >= lm.size()) {
							currentImage = 0;
						}
					}
				});
			}
		};
		// scheduleAtFixedRate runs the first advance at once and then every 3000 ms. With lm
		// empty, each run calls setCurrentItem(0), and currentImage returns to 0 straight away.
		_timer.scheduleAtFixedRate(timer, 0, 3000);
	}
	
	
	/**
	 * Marks in the database each entry whose downloads exceed 100. updateChildren writes
	 * highlights "true" under the child named by the entry's "key" value and leaves its other
	 * fields alone. The next valuelistener1 event then moves such entries into the highlights
	 * strip and out of the most-downloaded one. Example: downloads "150" is flagged, "100" is not.
	 */
	public void _setHighlights(final ArrayList<HashMap<String, Object>> _entitiesList) {
		_entitiesList.clear();
		heroIndex = 0;
		for (int _repeat = 0; _repeat < heroList.size(); _repeat++) {
			if (heroList.get((int)heroIndex).containsKey("downloads")) {
				if (Double.parseDouble(heroList.get((int)heroIndex).get("downloads").toString()) > 100) {
					highlightsMap = new HashMap<>();
					highlightsMap.put("highlights", "true");
					scriptdata.child(heroList.get((int)heroIndex).get("key").toString()).updateChildren(highlightsMap);
					highlightsMap.clear();
				}
			}
			heroIndex++;
		}
	}

	/**
	 * Role chooser strip. Labels and icons come from the row position, 0 Marksman through 5 Tank.
	 * A tap opens SelectHeroActivity with the label as the "role" extra and the icon as the shared
	 * element.
	 */
	public class Recyclerview2Adapter extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v = _inflater.inflate(R.layout.category, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			CircleImageView circleimageview1 = (CircleImageView) _view.findViewById(R.id.circleimageview1);
			TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// Each bind replaces the params from onCreateViewHolder with WRAP_CONTENT in both
			// directions, so a row is only as wide as its content in the horizontal strip.
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			linear1.setBackground(new GradientDrawable()
				{
					public GradientDrawable getIns(int a, int b,  int c, int d)
					{
						this.setCornerRadius(a);  
						this.setStroke(b, c);
						this.setColor(d);
						return this;
					}
				}.getIns(50, 3, 0xFF424242, 0xFF212121));
			PushDownAnim.setPushDownAnimTo(linear1);
			if (_position == 0) {
				textview1.setText("Marksman");
				Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224352_333.png")).into(circleimageview1);
			}
			if (_position == 1) {
				textview1.setText("Mage");
				Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224346_538.png")).into(circleimageview1);
			}
			if (_position == 2) {
				textview1.setText("Fighter");
				Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224344_753.png")).into(circleimageview1);
			}
			if (_position == 3) {
				textview1.setText("Assassin");
				Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224342_063.png")).into(circleimageview1);
			}
			if (_position == 4) {
				textview1.setText("Support");
				Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/20210227_224014.png")).into(circleimageview1);
			}
			if (_position == 5) {
				textview1.setText("Tank");
				Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224349_969.png")).into(circleimageview1);
			}
			linear1.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View _view) {
					intent.setClass(getApplicationContext(), SelectHeroActivity.class);
					intent.putExtra("role", textview1.getText().toString());
					// The transition name is set at tap time and matches the name passed to
					// makeSceneTransitionAnimation.
					circleimageview1.setTransitionName("role");
					ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(DashActivity.this, circleimageview1, "role");
					startActivity(intent, activityOptions.toBundle());
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Banner pages. Each page decodes the file at its "image" entry with
	 * FileUtil.decodeSampleBitmapFromPath, passing 1024 and 1024 as the size arguments. The page
	 * view itself is the key object, so isViewFromObject compares by identity and destroyItem
	 * removes that view.
	 */
	public class Viewpager1Adapter extends PagerAdapter{
		Context _context;
		ArrayList<HashMap<String, Object>> _data;
		
		public Viewpager1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_context = getApplicationContext();
			_data = _arr;
		}
		public Viewpager1Adapter(Context context, ArrayList<HashMap<String, Object>> _arr) {
			_context = context;
			_data = _arr;
		}
		
		@Override
		public Object instantiateItem(ViewGroup _container, final int _position){
			LayoutInflater inflater = LayoutInflater.from(_context);
			View _view = inflater.inflate(R.layout.ml_ads, _container, false);
			
			LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			
			
			imageview1.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(_data.get(_position).get("image").toString(), 1024, 1024));
			_container.addView(_view);
			return _view;
		}
		
		@Override
		public int getCount(){
			return _data.size();
		}
		
		@Override
		public boolean isViewFromObject(View _view, Object _object) {
			return _view == _object;
		}
		
		@Override
		public CharSequence getPageTitle(int position){
			return "page " + String.valueOf(position);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object){
			container.removeView((View) object);
		}
		
		/**
		 * The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps existing pages
		 * instead of rebuilding them.
		 */
		@Override
		public int getItemPosition(Object object){
			return super.getItemPosition(object);
		}
	}
	
	/**
	 * Adapter for the side-scrolling panel. Type 0 rows, from the "empty" marker, are blank
	 * spacers as wide as the info panel, and type 1 rows are AppContainer cards.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			AppContainer v = new AppContainer(getApplicationContext());
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.leftMargin = AndroidUtilities.dp(8);
			lp.rightMargin = AndroidUtilities.dp(8);
			v.setLayoutParams(lp);
			
			View view = v;
			// For type 0 the AppContainer built above is dropped and a plain FrameLayout is used
			// instead.
			if (viewType == 0) {
				view = new FrameLayout(getApplicationContext());
			}
			
			return new ViewHolder(view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			if (_holder.getItemViewType() == 0) {
				FrameLayout emptyView = (FrameLayout) _view;
				// width is the info panel's measured width, so the first card starts just right of
				// the panel while the list is at its start.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
				emptyView.setLayoutParams(lp);
				emptyView.setOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View _view) {
						SearchBottomdialogFragmentActivity sheet = new SearchBottomdialogFragmentActivity();
						// commit writes synchronously, so both values are stored before the sheet
						// is shown.
						sp.edit().putString("scriptdata", new Gson().toJson(performanceList)).commit();
						sp.edit().putString("scriptType", "performances").commit();
						sheet.show(getSupportFragmentManager(),
						" ");
					}
				});
			}
			else {
				AppContainer containerView = (AppContainer) _view;
				// The tap fills the shared intent from this row and starts ViewPerformanceActivity
				// through setTransitionIntent, with the card image as the shared element. name,
				// fileSize, scriptType, key, image and script must all be present or the tap
				// throws; downloads falls back to "0".
				containerView.setOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View _view) {
						intent.setClass(getApplicationContext(), ViewPerformanceActivity.class);
						intent.putExtra("name", _data.get(_position).get("name").toString());
						intent.putExtra("fileSize", _data.get(_position).get("fileSize").toString());
						intent.putExtra("scriptType", _data.get(_position).get("scriptType").toString());
						intent.putExtra("postID", _data.get(_position).get("key").toString());
						_decryptIntent(intent, "image", _data.get(_position).get("image").toString());
						_decryptIntent(intent, "script", _data.get(_position).get("script").toString());
						if (_data.get(_position).containsKey("downloads")) {
							intent.putExtra("downloads", _data.get(_position).get("downloads").toString());
						}
						else {
							intent.putExtra("downloads", "0");
						}
						containerView.setTransitionIntent(intent);
					}
				});
				// Only the keys present are bound; for a missing one, a reused card keeps the
				// value from the row it showed before.
				if (_data.get(_position).containsKey("image")) {
					containerView.setAppImage(_data.get(_position).get("image").toString());
				}
				if (_data.get(_position).containsKey("name")) {
					containerView.setAppName(_data.get(_position).get("name").toString());
				}
				if (_data.get(_position).containsKey("fileSize")) {
					containerView.setAppSize(_data.get(_position).get("fileSize").toString());
				}
			}
		}
		
		@Override
		public int getItemViewType(int position) {
			// Any map holding the key "empty", whatever its value, is drawn as a spacer.
			return (_data.get(position).containsKey("empty") ) ? 0 : 1;
		}
		
		@Override
		public int getItemCount() {
			return _data.isEmpty() ? 0 :_data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Adapter for the recommended strip; Recyclerview7Adapter binds the most-downloaded strip the
	 * same way.
	 */
	public class Recyclerview4Adapter extends RecyclerView.Adapter<Recyclerview4Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview4Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v = _inflater.inflate(R.layout.skin_item, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
			LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			TextView decryptedScript = (TextView) _view.findViewById(R.id.decryptedScript);
			ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			TextView name = (TextView) _view.findViewById(R.id.name);
			
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			_decryptImageUrlWithPlaceHolder(_data.get(_position).get("image").toString(), imageview1);
			// A marquee only scrolls while the view is selected and single-line, hence the
			// setSelected and setSingleLine calls. Example: hero "A" and skinName "B" show as "A -
			// B".
			name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			name.setText(_data.get(_position).get("hero").toString().concat(" - ".concat(_data.get(_position).get("skinName").toString())));
			name.setSelected(true);
			name.setSingleLine(true);
			// A tap copies hero, skinName, skinType, key and downloads (or "0") into the shared
			// intent, passes image and script through _decryptIntent, and opens ViewActivity with
			// the image as shared element "image". A missing hero, skinName, skinType or key makes
			// the tap throw.
			linear1.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View _view) {
					intent.setClass(getApplicationContext(), ViewActivity.class);
					intent.putExtra("hero", _data.get(_position).get("hero").toString());
					intent.putExtra("skinName", _data.get(_position).get("skinName").toString());
					intent.putExtra("skinType", _data.get(_position).get("skinType").toString());
					intent.putExtra("postID", _data.get(_position).get("key").toString());
					if (_data.get(_position).containsKey("downloads")) {
						intent.putExtra("downloads", _data.get(_position).get("downloads").toString());
					}
					else {
						intent.putExtra("downloads", "0");
					}
					_decryptIntent(intent, "image", _data.get(_position).get("image").toString());
					_decryptIntent(intent, "script", _data.get(_position).get("script").toString());
					imageview1.setTransitionName("image");
					ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(DashActivity.this, imageview1, "image");
					startActivity(intent, activityOptions.toBundle());
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Adapter for the highlights strip: a card with hero name, skin name, a tag image that
	 * MLBB.newSkinTag sets from skinType, and the item image. Taps open ViewActivity in the same
	 * way as the other skin strips.
	 */
	public class Recyclerview5Adapter extends RecyclerView.Adapter<Recyclerview5Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview5Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v = _inflater.inflate(R.layout.highlights, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout main_container = (LinearLayout) _view.findViewById(R.id.main_container);
			LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			LinearLayout username_container = (LinearLayout) _view.findViewById(R.id.username_container);
			CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
			LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			LinearLayout image_holder = (LinearLayout) _view.findViewById(R.id.image_holder);
			LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			TextView name = (TextView) _view.findViewById(R.id.name);
			TextView skinName = (TextView) _view.findViewById(R.id.skinName);
			TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			linear1.setBackground(new GradientDrawable()
				{
					public GradientDrawable getIns(int a, int b,  int c, int d)
					{
						this.setCornerRadius(a);  
						this.setStroke(b, c);
						this.setColor(d);
						return this;
					}
				}.getIns(8, 3, 0xFF424242, 0xFF212121));
			name.setText(_data.get(_position).get("hero").toString());
			skinName.setText(_data.get(_position).get("skinName").toString());
			MLBB.newSkinTag(imageview2, _data.get(_position).get("skinType").toString(), getApplicationContext());
			_decryptImageUrlWithPlaceHolder(_data.get(_position).get("image").toString(), imageview1);
			main_container.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View _view) {
					intent.setClass(getApplicationContext(), ViewActivity.class);
					intent.putExtra("hero", _data.get(_position).get("hero").toString());
					intent.putExtra("skinName", _data.get(_position).get("skinName").toString());
					intent.putExtra("skinType", _data.get(_position).get("skinType").toString());
					intent.putExtra("postID", _data.get(_position).get("key").toString());
					if (_data.get(_position).containsKey("downloads")) {
						intent.putExtra("downloads", _data.get(_position).get("downloads").toString());
					}
					else {
						intent.putExtra("downloads", "0");
					}
					_decryptIntent(intent, "image", _data.get(_position).get("image").toString());
					_decryptIntent(intent, "script", _data.get(_position).get("script").toString());
					imageview1.setTransitionName("image");
					ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(DashActivity.this, imageview1, "image");
					startActivity(intent, activityOptions.toBundle());
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Adapter for the most-viewed strip: a round image and the hero name only, with the same tap
	 * behaviour as the other skin strips.
	 */
	public class Recyclerview6Adapter extends RecyclerView.Adapter<Recyclerview6Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview6Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v = _inflater.inflate(R.layout.most_download, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			CircleImageView circleimageview1 = (CircleImageView) _view.findViewById(R.id.circleimageview1);
			TextView name = (TextView) _view.findViewById(R.id.name);
			
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			_decryptImageUrlWithPlaceHolder(_data.get(_position).get("image").toString(), circleimageview1);
			name.setText(_data.get(_position).get("hero").toString());
			linear1.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View _view) {
					intent.setClass(getApplicationContext(), ViewActivity.class);
					intent.putExtra("hero", _data.get(_position).get("hero").toString());
					intent.putExtra("skinName", _data.get(_position).get("skinName").toString());
					intent.putExtra("skinType", _data.get(_position).get("skinType").toString());
					intent.putExtra("postID", _data.get(_position).get("key").toString());
					if (_data.get(_position).containsKey("downloads")) {
						intent.putExtra("downloads", _data.get(_position).get("downloads").toString());
					}
					else {
						intent.putExtra("downloads", "0");
					}
					_decryptIntent(intent, "image", _data.get(_position).get("image").toString());
					_decryptIntent(intent, "script", _data.get(_position).get("script").toString());
					circleimageview1.setTransitionName("image");
					ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(DashActivity.this, circleimageview1, "image");
					startActivity(intent, activityOptions.toBundle());
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Adapter for the most-downloaded strip; its layout and binding match Recyclerview4Adapter.
	 */
	public class Recyclerview7Adapter extends RecyclerView.Adapter<Recyclerview7Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview7Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v = _inflater.inflate(R.layout.skin_item, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
			LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			TextView decryptedScript = (TextView) _view.findViewById(R.id.decryptedScript);
			ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			TextView name = (TextView) _view.findViewById(R.id.name);
			
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			_decryptImageUrlWithPlaceHolder(_data.get(_position).get("image").toString(), imageview1);
			name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			name.setText(_data.get(_position).get("hero").toString().concat(" - ".concat(_data.get(_position).get("skinName").toString())));
			name.setSelected(true);
			name.setSingleLine(true);
			linear1.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View _view) {
					intent.setClass(getApplicationContext(), ViewActivity.class);
					intent.putExtra("hero", _data.get(_position).get("hero").toString());
					intent.putExtra("skinName", _data.get(_position).get("skinName").toString());
					intent.putExtra("skinType", _data.get(_position).get("skinType").toString());
					intent.putExtra("postID", _data.get(_position).get("key").toString());
					if (_data.get(_position).containsKey("downloads")) {
						intent.putExtra("downloads", _data.get(_position).get("downloads").toString());
					}
					else {
						intent.putExtra("downloads", "0");
					}
					_decryptIntent(intent, "image", _data.get(_position).get("image").toString());
					_decryptIntent(intent, "script", _data.get(_position).get("script").toString());
					imageview1.setTransitionName("image");
					ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(DashActivity.this, imageview1, "image");
					startActivity(intent, activityOptions.toBundle());
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Drawer menu over drawerList. Rows are reused through convertView, and text, icon and click
	 * listener are set again on every getView, so a reused row gets the action of its new
	 * position.
	 */
	public class _drawer_listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public _drawer_listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.drawer_item, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final ImageView imageView1 = (ImageView) _view.findViewById(R.id.imageView1);
			final ImageView icon = (ImageView) _view.findViewById(R.id.icon);
			
			imageView1.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
			// Each entry closes the drawer first. 0 shows the change-log sheet, 1 and 2 show a
			// "Not available yet" message, 3 opens AboutActivity with a fade, and 4 signs out
			// through _signOut.
			if (_position == 0) {
				textview1.setText("Change Log");
				icon.setImageResource(R.drawable.changelog_icon);
				linear1.setOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View _view) {
						_drawer.closeDrawer(Gravity.START);
						ChangeLogDialogFragmentActivity sheet = new ChangeLogDialogFragmentActivity();
						sheet.show(getSupportFragmentManager(),
						" ");
					}
				});
			}
			if (_position == 1) {
				textview1.setText("Community");
				icon.setImageResource(R.drawable.community_icon);
				linear1.setOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View _view) {
						_drawer.closeDrawer(Gravity.START);
						SketchwareUtil.showMessage(getApplicationContext(), "Not available yet");
					}
				});
			}
			if (_position == 2) {
				textview1.setText("Settings");
				icon.setImageResource(R.drawable.settings_icon);
				linear1.setOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View _view) {
						_drawer.closeDrawer(Gravity.START);
						SketchwareUtil.showMessage(getApplicationContext(), "Not available yet");
					}
				});
			}
			if (_position == 3) {
				textview1.setText("About");
				icon.setImageResource(R.drawable.about_icon);
				linear1.setOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View _view) {
						_drawer.closeDrawer(Gravity.START);
						intent.setClass(getApplicationContext(), AboutActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
					}
				});
			}
			if (_position == 4) {
				textview1.setText("Signout");
				icon.setImageResource(R.drawable.exit_96);
				linear1.setOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View _view) {
						_drawer.closeDrawer(Gravity.START);
						_signOut();
					}
				});
			}
			
			return _view;
		}
	}
	
	 /**
	  * Static display helpers: density stays 1 until checkDisplaySize runs, and dp() scales by it.
	  */
	 private static class AndroidUtilities {

     public static float density = 1;
     public static Point displaySize = new Point();
     public static DisplayMetrics displayMetrics = new DisplayMetrics();
     public static boolean usingHardwareInput;


     /**
      * Reads density, metrics and size from the default display, then replaces each side of
      * displaySize with the configuration's dp size times density when they differ by more than 3
      * px. Example: screenWidthDp 360 at density 3 gives 1080, so a display width of 1076 stays
      * and one of 1000 becomes 1080. An exception is logged, and the fields keep whatever was set
      * before it.
      */
     public static void checkDisplaySize(Context context, Configuration newConfiguration) {
        try {
            density = context.getResources().getDisplayMetrics().density;

            Configuration configuration = newConfiguration;
            if (configuration == null) {
                configuration = context.getResources().getConfiguration();
            }
            // usingHardwareInput is true only when a keyboard exists and is not hidden.
            usingHardwareInput = configuration.keyboard != Configuration.KEYBOARD_NOKEYS && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if(manager != null){
                Display display = manager.getDefaultDisplay();
                if(display != null) {
                    display.getMetrics(displayMetrics);
                    display.getSize(displaySize);
                }
            }
            if (configuration.screenWidthDp != Configuration.SCREEN_WIDTH_DP_UNDEFINED) {
                int newSize = (int) Math.ceil(configuration.screenWidthDp * density);
                if (Math.abs(displaySize.x - newSize) > 3) {
                    displaySize.x = newSize;
                }
            }
            if (configuration.screenHeightDp != Configuration.SCREEN_HEIGHT_DP_UNDEFINED) {
                int newSize = (int) Math.ceil(configuration.screenHeightDp * density);
                if (Math.abs(displaySize.y - newSize) > 3) {
                    displaySize.y = newSize;
                }
            }
            Log.e("tmessages", "display size = " + displaySize.x + " " + displaySize.y + " " + displayMetrics.xdpi + "x" + displayMetrics.ydpi);
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }
    }

     /**
      * Rounds up. At density 2.75, dp(8) is ceil(22.0) = 22 and dp(35) is ceil(96.25) = 97; zero
      * maps to 0 directly.
      */
     public static int dp(float value) {
        return value == 0 ? 0 : (int) Math.ceil(density * value);
    }

    /**
     * Width in pixels from the system resources, read on each call and independent of
     * checkDisplaySize.
     */
    public static float getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

/**
 * Builds layout params from dp values. Negative sizes pass through unchanged, so MATCH_PARENT (-1)
 * and WRAP_CONTENT (-2) keep their meaning, while positive sizes are scaled by dp().
 */
private static class LayoutHelper {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    /**
     * Example at density 3: getSize(35) is 105 and getSize(-2) stays -2.
     */
    private static int getSize(float size) {
        return (int)(size < 0 ? size : AndroidUtilities.dp(size));
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
        params.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        return params;
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height));
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getSize(width), getSize(height), weight);
        params.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        return params;
    }
    
    /**
     * With all-int arguments, as in AppContainer's createLinear(50, 50, Gravity.CENTER, 0, 8, 0,
     * 0), Java picks this gravity overload over the float-weight one, because it needs no
     * widening.
     */
    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getSize(width), getSize(height));
        params.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getSize(width), getSize(height));
        params.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getSize(width), getSize(height), weight);
        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getSize(width), getSize(height));
        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight) {
        return new LinearLayout.LayoutParams(getSize(width), getSize(height), weight);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        return new LinearLayout.LayoutParams(getSize(width), getSize(height));
    }
}

/**
 * Layered panel: a background image at the bottom, a gradient over it, the horizontal list, and
 * the info panel on the left third drawn on top. Scrolling fades the info panel and shifts the
 * background.
 */
private class ContainerFrame extends FrameLayout {
    public RecyclerView listView;
    private FrameLayout infoContainer;
    private LinearLayout infoLinear;
    private CircleImageView avatarImage;
    private ImageView backgroundImage;
    private TextView textView;
    private int scrollOffset;
    private FrameLayout backgroundFilter;
    private float extraWidth;

    public ContainerFrame(Context context) {
        super(context);
        avatarImage = new CircleImageView(context);
        infoContainer = new FrameLayout(context);
        listView = new RecyclerView(context);
        infoLinear = new LinearLayout(context);
        backgroundImage = new ImageView(context);
        textView = new TextView(context);
        
        // Child order sets drawing order: later children draw above earlier ones, so the info
        // panel added last covers the list's left part.
        this.addView(backgroundImage, 0, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        backgroundFilter = new FrameLayout(context);
        this.setBackgroundColor(Color.parseColor("#202125"));
        // The gradient runs from transparent at the left to the panel colour at the right, so the
        // background image fades into the solid colour.
        int[] colors = {0x00FFFFFF, Color.parseColor("#202125")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(0f);
        backgroundFilter.setBackground(gradientDrawable);
        this.addView(backgroundFilter, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        this.setClipToPadding(false);
        infoLinear.setOrientation(LinearLayout.VERTICAL);
        infoLinear.setGravity(Gravity.CENTER);
        // extraWidth starts at 200 and is replaced by the panel's measured width once layout has
        // run.
        extraWidth = 200F;
        infoLinear.addView(avatarImage, 0, LayoutHelper.createLinear(35, 35, Gravity.CENTER));
        textView.setTextColor(Color.parseColor("#ffffff"));
        infoLinear.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 8, 0, 0));
        textView.setTextSize(14F);
        infoContainer.addView(infoLinear, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));
        
        textView.setGravity(Gravity.CENTER);
        this.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        // Example: a 1080 px wide screen gives a 360 px info panel.
        this.addView(infoContainer, new FrameLayout.LayoutParams(((int) (AndroidUtilities.getScreenWidth() * 1f / 3f)), LayoutHelper.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        init();
    }

    private void init() {
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles the item nearest the centre after a fling.
        snapHelper.attachToRecyclerView(listView);

        // The panel's width is only known after layout, so it is read in a posted Runnable. It is
        // copied into the activity's width field, which the type-0 spacer in Recyclerview1Adapter
        // uses. An adapter already set is then notified so that the spacer rebinds with the
        // measured width instead of the initial 0; one set later binds with it from the start.
        infoContainer.post(new Runnable() {
            @Override
            public void run() {
                extraWidth = infoContainer.getMeasuredWidth();
                width = infoContainer.getMeasuredWidth();
                if (listView.getAdapter() != null) listView.getAdapter().notifyDataSetChanged();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (listView == null) return;
                if (listView.getAdapter().getItemCount() == 0) return;

                // Child 1 is the first card after the spacer while the list is at its start. The
                // panel alpha is (left - R/2) / R * 2, with R the panel's right edge: for R = 360,
                // a card at 360 gives 1, at 270 gives 0.5, and at 180 gives 0. With fewer than two
                // children view is null and the exception is swallowed.
                View view = listView.getChildAt(1);

                try {
                    float extra = (view.getLeft() - infoContainer.getRight() / 2f) / (float) infoContainer.getRight() * 2f;
                    infoContainer.setAlpha(extra);
                } catch (Exception e) {}

                // Parallax: shift the background while the list is scrolled less than half a screen
                if (scrollOffset < AndroidUtilities.getScreenWidth() / 2) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backgroundImage.getLayoutParams();
                    // scrollOffset sums every dx since creation and is updated after this step, so
                    // the margins use the offset from before this event. Example: offset 600 gives
                    // margins -100 and 100. Once the offset reaches half the screen width (540 at
                    // 1080 px), the margins stay at their last values.
                    params.leftMargin = -scrollOffset / 6;
                    params.rightMargin = scrollOffset / 6;
                    backgroundImage.setLayoutParams(params);

                    params = (FrameLayout.LayoutParams) backgroundFilter.getLayoutParams();
                    params.rightMargin = scrollOffset / 6;
                    backgroundFilter.setLayoutParams(params);
                }
                scrollOffset += dx;
            }
        });
    }

    public void setNameText(String text) {
        textView.setText(text);
    }

    public void setBackgroundImageUrl(String imageUrl) {
        Glide.with(getApplicationContext()).load(imageUrl).into(backgroundImage);
    }

    public void setAvatarImage(String imageUrl) {
        Glide.with(getApplicationContext()).load(imageUrl).into(avatarImage);
    }

    /**
     * Sets a new Recyclerview1Adapter built on the activity's list field.
     */
    public void setData(ArrayList<HashMap<String, Object>> _arr) {
        listView.setAdapter(new Recyclerview1Adapter(list));
    }

    /**
     * Throws if no adapter is set yet; callers set one first or check for it.
     */
    public void setDataChanged() {
        listView.getAdapter().notifyDataSetChanged();
    }

    public void setInfoContainerParams(FrameLayout.LayoutParams params) {
        infoContainer.setLayoutParams(params);
    }

    /**
     * Returns the live params object; after changing it, pass it to setInfoContainerParams to
     * apply the change.
     */
    public FrameLayout.LayoutParams getInfoContainerParams() {
        return (LayoutParams) infoContainer.getLayoutParams();
    }

    public void setInfoOnClickListener(View.OnClickListener onClickListener) {
        infoContainer.setOnClickListener(onClickListener);
    }
}

/**
 * Card for one performance entry: a 50 dp rounded card holding the image, then name and size text,
 * stacked and centred.
 */
private class AppContainer extends LinearLayout {
    private TextView textView; // App name
    private ImageView imageView; // App Image
    private TextView appSize; // App file size name like 2mb, 1gb
    private CardView cardView;

    public AppContainer(Context context) {
        super(context);

        cardView = new CardView(context);
        textView = new TextView(context);
        imageView = new ImageView(context);
        appSize = new TextView(context);

        this.addView(cardView, 0, LayoutHelper.createLinear(50, 50, Gravity.CENTER, 0, 8, 0, 0));
        cardView.addView(imageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        this.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.START, 4, 0, 0, 0));
        this.addView(appSize, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.START, 4, 0, 0, 4));
        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);

        // AndroidUtilities.dp(20) depends on checkDisplaySize having run, which _PSRecyclerConfig
        // does before any card is built.
        cardView.setRadius(AndroidUtilities.dp(20));
        textView.setTextColor(Color.parseColor("#eeeeee"));
        textView.setPadding(0, AndroidUtilities.dp(4), 0, 0);
        appSize.setTextColor(Color.parseColor("#9e9e9e"));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        cardView.setCardBackgroundColor(0xFF212121);
    }

    public void setAppName(String name) {
        textView.setText(name);
    }

    public void setAppImage(String image) {
        _decryptImageUrlWithPlaceHolder(image, imageView);
    }

    public void setAppSize(String size) {
        appSize.setText(size);
    }

    /**
     * Gives the image the transition name "image" and starts _intent with it as the shared
     * element, the same name the skin strips use.
     */
    public void setTransitionIntent(Intent _intent) {
        imageView.setTransitionName("image");
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(DashActivity.this, imageView, "image");
        startActivity(_intent, activityOptions.toBundle());
    }
}

/**
 * Adds paddingSt pixels to the left of the item at adapter position 0 only; a view without a
 * position (-1) gets no inset.
 */
private class ItemDecor extends RecyclerView.ItemDecoration {
    private int paddingSt;

    public ItemDecor(int padding) {
        paddingSt = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {
            outRect.left = paddingSt;
        }
    }
}
/**
 * Measured width of the panel's info area in pixels. ContainerFrame's posted runnable writes it
 * and the spacer rows read it; it is 0 until that runnable runs.
 */
public int width;
}
