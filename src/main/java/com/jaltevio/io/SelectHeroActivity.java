/*
 * Shows the entries of one role, read from the "data" node of a Firebase Realtime Database, as a
 * searchable list, and lets the user swipe the screen right to close it. The role comes from the
 * launching intent's "role" extra. valuelistener1 copies every child of "data" into heroList, then
 * _getSpecificRole keeps that role's entries with skinType "n" in newHeroList, which the adapter
 * set by _refresh displays. Typing in the search box filters newHeroList by name into
 * searchHeroList and swaps adapters. Tapping a row opens ViewActivity with that entry's fields as
 * extras, and dispatchTouchEvent drives the swipe-back gesture on the content root.
 */
package com.jaltevio.io;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectHeroActivity extends AppCompatActivity {

/**
 * All database work goes through scriptdata below, which points at the top-level "data" node.
 */
private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

private AppBarLayout _app_bar;
private CoordinatorLayout _coordinator;
private Toolbar _toolbar;
	
/**
 * pos, skinIndex and roleIndex are class-level double cursors. Each method resets its own to zero
 * before looping and casts it to int to index, so it moves in step with the loop counter.
 */
private double pos = 0;
private HashMap<String, Object> cacheMap = new HashMap<>();
private double skinIndex = 0;
private double skinCount = 0;
private double roleIndex = 0;
private HashMap<String, Object> mapCache = new HashMap<>();

/**
 * heroList holds every child of "data" as a map, in snapshot order, and heroKeys holds the child
 * keys at the same indexes; both are rebuilt on each data change.
 */
private ArrayList<HashMap<String, Object>> heroList = new ArrayList<>();
private ArrayList<String> heroKeys = new ArrayList<>();
/**
 * searchHeroList holds the current search matches and newHeroList the role's base entries.
 * Adapters hold these list objects themselves, so refilling them in place changes what the rows
 * show.
 */
private ArrayList<HashMap<String, Object>> searchHeroList = new ArrayList<>();
/**
 * Fixed suggestion names for the autocomplete dropdown, filled in initializeLogic and not tied to
 * the database.
 */
private ArrayList<String> heroListStr = new ArrayList<>();
private ArrayList<HashMap<String, Object>> newHeroList = new ArrayList<>();
	
private LinearLayout linear1;
private LinearLayout toolbar_holder;
private NestedScrollView nestedScrollView;
private LinearLayout toolbar;
private TextView select_hero;
private LinearLayout title_holder;
private LinearLayout searchview;
private CircleImageView circleimageview1;
private LinearLayout linear6;
private TextView role;
private TextView role_name;
private AutoCompleteTextView autocomplete1;
private ImageView imageview2;
private LinearLayout nested_holder;
private RecyclerView recyclerview1;
private AdView adview1;
	
private DatabaseReference scriptdata = _firebase.getReference("data");
private ChildEventListener _scriptdata_child_listener;
/**
 * A single Intent is reused for every row click; each click puts the same extra keys again, so
 * values from an earlier click are overwritten.
 */
private Intent intent = new Intent();
	
@Override
protected void onCreate(Bundle _savedInstanceState) {
super.onCreate(_savedInstanceState);
// The layout must be set before initialize looks up views, and initialize must run before
// initializeLogic, which uses the view fields it assigns.
setContentView(R.layout.select_hero);
initialize(_savedInstanceState);
com.google.firebase.FirebaseApp.initializeApp(this);
initializeLogic();
}

private void initialize(Bundle _savedInstanceState) {
_app_bar = (AppBarLayout) findViewById(R.id._app_bar);
_coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
_toolbar = (Toolbar) findViewById(R.id._toolbar);
setSupportActionBar(_toolbar);
getSupportActionBar().setDisplayHomeAsUpEnabled(true);
getSupportActionBar().setHomeButtonEnabled(true);
_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
onBackPressed();
	}
});

linear1 = (LinearLayout) findViewById(R.id.linear1);
toolbar_holder = (LinearLayout) findViewById(R.id.toolbar_holder);
nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
toolbar = (LinearLayout) findViewById(R.id.toolbar);
select_hero = (TextView) findViewById(R.id.select_hero);
title_holder = (LinearLayout) findViewById(R.id.title_holder);
searchview = (LinearLayout) findViewById(R.id.searchview);
circleimageview1 = (CircleImageView) findViewById(R.id.circleimageview1);
linear6 = (LinearLayout) findViewById(R.id.linear6);
role = (TextView) findViewById(R.id.role);
role_name = (TextView) findViewById(R.id.role_name);
autocomplete1 = (AutoCompleteTextView) findViewById(R.id.autocomplete1);
imageview2 = (ImageView) findViewById(R.id.imageview2);
nested_holder = (LinearLayout) findViewById(R.id.nested_holder);
recyclerview1 = (RecyclerView) findViewById(R.id.recyclerview1);
adview1 = (AdView) findViewById(R.id.adview1);

autocomplete1.addTextChangedListener(new TextWatcher() {
@Override
public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
// The text is lowercased because _searchInListmap lowercases each name, so matching ignores case.
// A fresh adapter is built on each keystroke.
if (autocomplete1.getText().toString().length() > 0) {
_searchInListmap(autocomplete1.getText().toString().toLowerCase(), searchHeroList, "hero");
recyclerview1.setAdapter(new Recyclerview1Adapter(searchHeroList));
}
else {
// An empty box shows the whole role list again instead of an empty search result.
recyclerview1.setAdapter(new Recyclerview1Adapter(newHeroList));
}
}

@Override
public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
	
}

@Override
public void afterTextChanged(Editable _editable) {
	
}
});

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
// Attached here but removed again in initializeLogic, so the data node is followed only through
// valuelistener1.
scriptdata.addChildEventListener(_scriptdata_child_listener);
}

private void initializeLogic() {
// The role extra labels the header and picks the icon; valuelistener1 reads it again to filter
// entries.
role_name.setText(getIntent().getStringExtra("role"));
_iconChange(getIntent().getStringExtra("role"));
circleimageview1.setTransitionName("role");
// From here valuelistener1 follows "data" and stays attached until onDestroy.
scriptdata.removeEventListener(_scriptdata_child_listener);
scriptdata.addValueEventListener(valuelistener1);
_userInterface();
// _refresh sets an adapter over newHeroList; data that arrives later fills that same list, and
// valuelistener1 then notifies the adapter.
_refresh();
// Constructed with reverse layout true, then set back to false, so rows run top to bottom.
LinearLayoutManager _recyclerview1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true);
_recyclerview1.setReverseLayout(false);
_recyclerview1.setStackFromEnd(false);
_recyclerview1.setOrientation(LinearLayoutManager.VERTICAL);
recyclerview1.setLayoutManager(_recyclerview1);
nestedScrollView.fling(0);
nestedScrollView.smoothScrollTo(0, 0);
// These names only prefill the search box from the dropdown; filtering still runs against
// newHeroList.
heroListStr.add("Akai");
heroListStr.add("Aldous");
heroListStr.add("Alice");
heroListStr.add("Alpha");
heroListStr.add("Alucard");
heroListStr.add("Angela");
heroListStr.add("Argus");
heroListStr.add("Atlas");
heroListStr.add("Aurora");
heroListStr.add("Bandang");
heroListStr.add("Balmond");
heroListStr.add("Bane");
heroListStr.add("Barats");
heroListStr.add("Baxia");
heroListStr.add("Beatrix");
heroListStr.add("Belerick");
heroListStr.add("Benedetta");
heroListStr.add("Broly");
heroListStr.add("Bruno");
heroListStr.add("Carmilla");
heroListStr.add("Cecillion");
heroListStr.add("Chang'e");
heroListStr.add("Chou");
heroListStr.add("Claude");
heroListStr.add("Clint");
heroListStr.add("Cyclops");
heroListStr.add("Diggie");
heroListStr.add("Dyrroth");
heroListStr.add("Esmeralda");
heroListStr.add("Estes");
heroListStr.add("Eudora");
heroListStr.add("Fanny");
heroListStr.add("Faramis");
heroListStr.add("Franco");
heroListStr.add("Freya");
heroListStr.add("Gatotkaca");
heroListStr.add("Gord");
heroListStr.add("Granger");
heroListStr.add("Grock");
heroListStr.add("Guinevere");
heroListStr.add("Gusion");
heroListStr.add("Hanabi");
heroListStr.add("Hanzo");
heroListStr.add("Harith");
heroListStr.add("Harley");
heroListStr.add("Hayabusa");
heroListStr.add("Helcurt");
heroListStr.add("Hilda");
heroListStr.add("Hylos");
heroListStr.add("Irithel");
heroListStr.add("Jawhead");
heroListStr.add("Johnson");
heroListStr.add("Kadita");
heroListStr.add("Kagura");
heroListStr.add("Kaja");
heroListStr.add("Karina");
heroListStr.add("Karrie");
heroListStr.add("Khaleed");
heroListStr.add("Khufra");
heroListStr.add("Kimmy");
heroListStr.add("Lancelot");
heroListStr.add("Lapu-Lapu");
heroListStr.add("Layla");
heroListStr.add("Leomord");
heroListStr.add("Lesley");
heroListStr.add("Ling");
heroListStr.add("Lolita");
heroListStr.add("Lunox");
heroListStr.add("Luo Yi");
heroListStr.add("Lylia");
heroListStr.add("Martis");
heroListStr.add("Masha");
heroListStr.add("Mathilda");
heroListStr.add("Minotaur");
heroListStr.add("Minsitthar");
heroListStr.add("Miya");
heroListStr.add("Moscov");
heroListStr.add("Nana");
heroListStr.add("Natalia");
heroListStr.add("Odette");
heroListStr.add("Paquito");
heroListStr.add("Pharsa");
heroListStr.add("Popol and Kupa");
heroListStr.add("Rafaela");
heroListStr.add("Roger");
heroListStr.add("Ruby");
heroListStr.add("Saber");
heroListStr.add("Selena");
heroListStr.add("Silvanna");
heroListStr.add("Sun");
heroListStr.add("Terizla");
heroListStr.add("Thamuz");
heroListStr.add("Tigreal");
heroListStr.add("Uranus");
heroListStr.add("Vale");
heroListStr.add("Valir");
heroListStr.add("Vexana");
heroListStr.add("Wanwan");
heroListStr.add("X.borg");
heroListStr.add("Yi Sun-shin");
heroListStr.add("Yu Zhong");
heroListStr.add("Yve");
heroListStr.add("Zhask");
heroListStr.add("Zilong");
autocomplete1.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_list_item_1, heroListStr));
adview1.loadAd(new AdRequest.Builder().build());
}


@Override
protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
super.onActivityResult(_requestCode, _resultCode, _data);
}

@Override
public void onStart() {
super.onStart();
}

@Override
public void onResume() {
super.onResume();
}

@Override
public void onDestroy() {
super.onDestroy();
// Detaches valuelistener1 so later database changes no longer touch this activity's lists and
// views.
scriptdata.removeEventListener(valuelistener1);
}

public void _iconChange(final String _role) {
// Each of the six known roles loads its own icon into circleimageview1; any other role leaves the
// view as the layout set it.
if (_role.equals("Assassin")) {
Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224342_063.png")).into(circleimageview1);
}
else {
if (_role.equals("Mage")) {
Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224346_538.png")).into(circleimageview1);
}
else {
if (_role.equals("Fighter")) {
Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224344_753.png")).into(circleimageview1);
}
else {
if (_role.equals("Support")) {
Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/20210227_224014.png")).into(circleimageview1);
}
else {
if (_role.equals("Marksman")) {
Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224352_333.png")).into(circleimageview1);
}
else {
if (_role.equals("Tank")) {
Glide.with(getApplicationContext()).load(Uri.parse("https://assets.example/bundle/raw/master/IMG_20210227_224349_969.png")).into(circleimageview1);
}
}
}
}
}
}
}


public void _searchInListmap(final String _text, final ArrayList<HashMap<String, Object>> _list, final String _key) {
// Rebuilds _list from scratch on each call, keeping in order every newHeroList entry whose
// lowercased "hero" value contains _text. _text must already be lowercase: "li" keeps an entry
// named "Alice", but "Li" matches nothing.
_list.clear();
pos = 0;
for(int _repeat = 0; _repeat < newHeroList.size(); _repeat++) {
if (newHeroList.get((int)pos).get("hero").toString().toLowerCase().contains(_text)) {
cacheMap = newHeroList.get((int)pos);
_list.add(cacheMap);
}
pos++;
}
}


public void _valueListener1() {
}


public void _refresh() {
// doInBackground returns null at once; the adapter is set in onPostExecute, which runs on the main
// thread as view changes require.
new AsyncTask<String, String, String>() {
@Override
protected void onPreExecute() {
super.onPreExecute();

}

@Override
protected String doInBackground(String... params) {return null;}

@Override
protected void onPostExecute(String result) {
super.onPostExecute(result);
recyclerview1.setAdapter(new Recyclerview1Adapter(newHeroList));
}
}.execute();
}


public void _userInterface() {
// Hides the action bar and, on API 21 and above, lets the window draw under the status and
// navigation bars with a transparent navigation bar.
getSupportActionBar().hide();
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { android.view.Window w = getWindow();
w.setFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
}getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
toolbar_holder.setTranslationZ(8);
GradientDrawable gd_1=new GradientDrawable();
gd_1.setColor(0xFF292929);
// Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so the top
// corners stay square and the bottom two round by 30 px.
gd_1.setCornerRadii(new float[]{0,0,0,0,30,30,30,30});
gd_1.setStroke(3, 0xFF313131); gd_1.setGradientType(GradientDrawable.RADIAL_GRADIENT);
toolbar_holder.setBackground(gd_1);
// The anonymous subclass lets the drawable be built inline. getIns applies radius 50, a 3 px
// stroke and the fill colour, then returns itself to be used as the background.
searchview.setBackground(new GradientDrawable() {
public GradientDrawable getIns(int a, int b, int c, int d) {
	this.setCornerRadius(a);
	this.setStroke(b, c);
	this.setColor(d);
	return this; }}
.getIns(50, 3, 0xFF424242, 0xFF212121));
_initSlideActivity();
}


public void _decryptImageUrl(final String _link, final ImageView _imgView) {
// Delegates to RMCrypt with the link, the target view and this activity.
RMCrypt.setDecryptionImageURL(_link, _imgView, SelectHeroActivity.this);
}


public void _decryptIntent(final Intent _int, final String _extraName, final String _extraValue) {
// Delegates to RMCrypt with the intent, extra name and value unchanged.
RMCrypt.setDecryptionIntent(_int, _extraName, _extraValue);
}

public void _decryptImageUrlWithPlaceHolder(final String _link, final ImageView _imgView) {
// Like _decryptImageUrl, but also passes R.drawable.mystery_hero to RMCrypt.
RMCrypt.setDecryptionImageURLWithPlaceHolder(_link, R.drawable.mystery_hero, _imgView, SelectHeroActivity.this);
}

/**
 * Must run before the first touch, because dispatchTouchEvent reads rootView and MIN_DISTANCE
 * without checks; _userInterface calls it during onCreate.
 */
public void _initSlideActivity() {
	/*
	Remove Background color of Default Window to show untouched Activity behind
	*/
	getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
	/*
	Compute the touch margin
	*/
	MIN_DISTANCE = ViewConfiguration.get(this).getScaledTouchSlop();
	/*
	Get rootview for swipe animation
	*/
	rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
}

/**
 * MIN_DISTANCE is the system touch slop in pixels. It serves as the threshold to start a swipe and
 * is subtracted from the drag, so the view does not jump when the swipe starts.
 */
float MIN_DISTANCE;
float downX, downY;
ViewGroup rootView;
/**
 * enableSwipe turns on once a gesture moves right by the slop before moving vertically by it.
 * lockSwipe marks a gesture judged vertical, which cannot become a swipe before the next
 * ACTION_DOWN.
 */
boolean enableSwipe = false;
boolean lockSwipe = false;

@Override
public boolean dispatchTouchEvent(MotionEvent ev) {
	switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:{
			// Raw screen coordinates stay stable while rootView itself is being translated.
			downX = ev.getRawX();
			downY = ev.getRawY();
			enableSwipe = false;
			lockSwipe = false;
			
			// Each press makes the window translucent, so the activity below shows through once
			// the root slides. The hidden Activity methods are reached by reflection, and any
			// failure is ignored so touches still work.
			try {
				/*
				get ActivityOptions of this activity
				*/
				Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
				getActivityOptions.setAccessible(true);
				Object opts = getActivityOptions.invoke(this);

				/*
				Call Activity.convertToTranslucent(TranslucentConversionListener, ActivityOptions);
				*/
				Class<?>[] classes = Activity.class.getDeclaredClasses();
				Class<?> translucentConversionListenerClazz = null;
				// Finds the nested listener type among Activity's declared classes to look up
				// convertToTranslucent's signature; null is then passed as the listener.
				for (Class<?> clazz : classes) {
					if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
						translucentConversionListenerClazz = clazz;
					}
				}
				Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
				translucentConversionListenerClazz,
				ActivityOptions.class);
				convertToTranslucent.setAccessible(true);
				convertToTranslucent.invoke(this,null,opts);
			}catch (Throwable t) {
				
			}
		} break;
		case MotionEvent.ACTION_UP:{
			// Closes when the root has moved more than a fifth of its width. For a 1080 px wide
			// view the integer threshold is 216, so 217 px closes and 200 px snaps back.
			if (rootView.getTranslationX() > rootView.getWidth() / 5) {
				rootView.animate().translationX(rootView.getWidth()).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// overridePendingTransition(0,0) right after finish suppresses the default
						// exit animation, because the view has already slid off.
						finish();
						
						overridePendingTransition(0,0);
					}
				});
			}else {
				// The window is made opaque again only after the snap-back ends, so the activity
				// below stays visible while the animation runs.
				rootView.animate().translationX(0).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						try {
							/*
							Call Activity.convertFromTranslucent();
							*/
							Method convertFromTranslucent = Activity.class.getDeclaredMethod("convertFromTranslucent");
							convertFromTranslucent.setAccessible(true);
							convertFromTranslucent.invoke(SelectHeroActivity.this);
						}catch (Throwable t) {
							
						}
					}
				});
				enableSwipe = false;
				lockSwipe = false;
			}
		} break;
		case MotionEvent.ACTION_MOVE:{
			if (!lockSwipe) {
				if (enableSwipe) {
					// Distance past the slop: with downX 100 and a slop of 16, a finger at 400
					// gives a translation of 284. Moving left of the start or past the full width
					// resets it to 0.
					float distance = ev.getRawX() - downX - MIN_DISTANCE;
					if (distance >= rootView.getWidth() || distance <= 0) {
						rootView.setTranslationX(0);
					}else {
						rootView.setTranslationX(distance);
					}
				} else {
					// Until a direction is chosen, a vertical move of at least the slop locks the
					// gesture as a scroll, and a rightward move of the slop starts the swipe;
					// leftward moves decide nothing.
					float disY = ev.getRawY();
					if (Math.abs(disY - downY) >= MIN_DISTANCE) {
						enableSwipe = false;
						lockSwipe = true;
					} else if (ev.getRawX() - downX >= MIN_DISTANCE) {
						enableSwipe = true;
					} else {
						enableSwipe = false;
					}
				}
			}
		} break;
		default:{
			// Any other action value, such as ACTION_CANCEL, clears both flags.
			enableSwipe = false;
			lockSwipe = false;
		} break;
	}
	if (enableSwipe) {
		// While swiping, children receive ACTION_CANCEL in place of the real event, so the list
		// stops scrolling and no row click fires.
		ev.setAction(MotionEvent.ACTION_CANCEL);
		return super.dispatchTouchEvent(ev);
	}else {
		return super.dispatchTouchEvent(ev);
	}
}


public void _getSpecificRole(final String _role, final ArrayList<HashMap<String, Object>> _list) {
// Keeps, in heroList order, each entry whose "role" equals _role and whose "skinType" is "n". An
// entry missing either key makes toString throw; from onDataChange that is caught there, and _list
// keeps what was added so far.
_list.clear();
roleIndex = 0;
for(int _repeat = 0; _repeat < heroList.size(); _repeat++) {
if (heroList.get((int)roleIndex).get("role").toString().equals(_role)) {
if (heroList.get((int)roleIndex).get("skinType").toString().equals("n")) {
mapCache = heroList.get((int)roleIndex);
_list.add(mapCache);
}
}
roleIndex++;
}
}


public void _getSpecificHeroSkinCount(final TextView _textView, final double _position, final ArrayList<HashMap<String, Object>> _listmap) {
// Counts every heroList entry whose "hero" equals the hero at _position in _listmap. Each call
// rescans all of heroList.
skinIndex = 0;
skinCount = 0;
for(int _repeat = 0; _repeat < heroList.size(); _repeat++) {
if (heroList.get((int)skinIndex).get("hero").toString().equals(_listmap.get((int)(_position)).get("hero").toString())) {
skinCount++;
}
skinIndex++;
}
// The long cast prints a whole number instead of one like "2.0". The listed entry is itself one of
// heroList's maps, and the minus one leaves it out: three matching entries show "Skins: 2".
_textView.setText("Skins: ".concat(String.valueOf((long)(skinCount - 1))));
}


/**
 * Stores the list it is given, not a copy, so notifyDataSetChanged after that list is refilled
 * redraws from its new contents.
 */
public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
	
ArrayList<HashMap<String, Object>> _data;
public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
_data = _arr;
}
@Override
public ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
// Inflated without a parent, so the root's layout attributes are dropped and width and height are
// set by hand below.
View _view = ((LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hero_item, null);
RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
_view.setLayoutParams(_lp);
return new ViewHolder(_view);
}
@Override
public void onBindViewHolder(ViewHolder _holder, final int _position) {
View _view = _holder.itemView;

final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
final CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
final ImageView imageView1 = (ImageView) _view.findViewById(R.id.imageView1);
final ImageView icon = (ImageView) _view.findViewById(R.id.icon);
final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
final TextView textview2 = (TextView) _view.findViewById(R.id.textview2);

RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
_view.setLayoutParams(_lp);
textview1.setText(_data.get(_position).get("hero").toString());
// RMCrypt gets the entry's "image" value and the icon view, with the placeholder drawable.
_decryptImageUrlWithPlaceHolder(_data.get(_position).get("image").toString(), icon);
_getSpecificHeroSkinCount(textview2, _position, _data);
linear1.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View _view) {
// The extras are read from _data when the row is tapped, using the position captured at bind time.
intent.setClass(getApplicationContext(), ViewActivity.class);
intent.putExtra("hero", _data.get(_position).get("hero").toString());
intent.putExtra("skinName", _data.get(_position).get("skinName").toString());
intent.putExtra("skinType", _data.get(_position).get("skinType").toString());
// postID comes from the entry's own "key" field, not from heroKeys.
intent.putExtra("postID", _data.get(_position).get("key").toString());
// Entries without a "downloads" field send "0", so ViewActivity always receives that extra.
if (_data.get(_position).containsKey("downloads")) {
intent.putExtra("downloads", _data.get(_position).get("downloads").toString());
}
else {
intent.putExtra("downloads", "0");
}
// image and script go through RMCrypt together with the intent and the extra name, instead of
// being put on the intent directly.
_decryptIntent(intent, "image", _data.get(_position).get("image").toString());
_decryptIntent(intent, "script", _data.get(_position).get("script").toString());
// The same name, "image", is set on icon and passed to makeSceneTransitionAnimation, making the
// icon the shared element of the transition into ViewActivity.
icon.setTransitionName("image");
ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(SelectHeroActivity.this, icon, "image");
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
 * Runs once with the current contents and again on every change under "data". Each run replaces
 * heroList and heroKeys entirely, so removed children disappear too.
 */
ValueEventListener valuelistener1 = new ValueEventListener() {
@Override
public void onDataChange(DataSnapshot dataSnapshot) {
try {
heroList.clear();
heroKeys.clear();
GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
for (DataSnapshot _data : dataSnapshot.getChildren()) {
heroKeys.add(_data.getKey());
HashMap<String, Object> _map = _data.getValue(_ind);
heroList.add(_map);
}
// Refilters into newHeroList, the list held by the adapter from _refresh. Any exception while
// reading or filtering is swallowed, and the lists keep whatever was filled so far.
_getSpecificRole(getIntent().getStringExtra("role"), newHeroList);
} catch (Exception _e) {
}
// The list shown holds these entries, so an adapter set by then is told of the change.
if (recyclerview1.getAdapter() != null) recyclerview1.getAdapter().notifyDataSetChanged();
}
@Override
public void onCancelled(DatabaseError databaseError) {
}
};
}
