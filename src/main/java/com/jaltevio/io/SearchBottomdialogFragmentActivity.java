/*
 * Shows, in a RecyclerView, a JSON array of records that the dashboard's performance strip writes
 * to the scriptData preferences before showing this sheet. initialize finds the views, opens the
 * preferences and hooks up a text watcher. initializeLogic then parses scriptList and sets the
 * first adapter. Each keystroke refills the shared searchList from scriptList and puts a fresh
 * adapter on the list. Each row click fills one reused Intent with that record's fields and starts
 * the detail screen.
 */
package com.jaltevio.io;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A bottom sheet that lists the records stored under "scriptdata" in the scriptData preferences,
 * titled with the stored "scriptType". Typing filters the list by name. A tap opens
 * ViewPerformanceActivity for that record.
 */
public class SearchBottomdialogFragmentActivity extends BottomSheetDialogFragment {
	
	/**
	 * Every record read from preferences. Filtering never changes this list, so clearing the
	 * search field restores it in full.
	 */
	private ArrayList<HashMap<String, Object>> scriptList = new ArrayList<>();
	/**
	 * The filtered records, holding the same map objects as scriptList. This one list object is
	 * cleared and refilled on every search.
	 */
	private ArrayList<HashMap<String, Object>> searchList = new ArrayList<>();
	
	private LinearLayout linear1;
	private TextView title;
	private EditText edittext1;
	private RecyclerView recyclerview1;
	
	private SharedPreferences sp;
	/**
	 * One Intent serves every click. Each click puts the same extra keys again, so values from an
	 * earlier row are overwritten rather than left behind.
	 */
	private Intent intent = new Intent();
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.search_bottomdialog_fragment, _container, false);
		initialize(_savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
		title = (TextView) _view.findViewById(R.id.title);
		edittext1 = (EditText) _view.findViewById(R.id.edittext1);
		recyclerview1 = (RecyclerView) _view.findViewById(R.id.recyclerview1);
		// Must be set here, before initializeLogic reads scriptType and scriptdata from it.
		sp = getActivity().getSharedPreferences("scriptData", Context.MODE_PRIVATE);
		
		edittext1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				final String _charSequence = _charSeq.toString();
				// Non-empty text shows only the names containing it, ignoring case. Clearing the
				// field shows the whole list again.
				if (_charSequence.length() > 0) {
					// Example: typing "SMO" searches for "smo", which matches a record named
					// "Smooth Frames".
					_searchInListmap(_charSequence.toLowerCase(), searchList);
					recyclerview1.setAdapter(new Recyclerview1Adapter(searchList));
				}
				else {
					recyclerview1.setAdapter(new Recyclerview1Adapter(scriptList));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
			}
		});
	}
	
	private void initializeLogic() {
		// The sheet's title is the list's type, written by the dashboard together with the
		// records; an absent value leaves the title empty.
		title.setText(sp.getString("scriptType", ""));
		// Whole numbers stay whole, so downloads reads "12" as on a tile, not "12.0".
		scriptList = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(sp.getString("scriptdata", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		recyclerview1.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerview1.setAdapter(new Recyclerview1Adapter(scriptList));
	}
	
	/**
	 * Clears _list, then appends, in scriptList order, each record whose lower-cased name contains
	 * _text. _text must already be lower case, as onTextChanged passes it. Every record needs a
	 * name value, or toString throws.
	 */
	public void _searchInListmap(final String _text, final ArrayList<HashMap<String, Object>> _list) {
		_list.clear();
		for (int _repeat = 0; _repeat < scriptList.size(); _repeat++) {
			if (scriptList.get(_repeat).get("name").toString().toLowerCase().contains(_text)) {
				_list.add(scriptList.get(_repeat));
			}
		}
	}
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		/**
		 * Keeps the list passed in, not a copy, so an adapter over searchList reads whatever the
		 * last search put there.
		 */
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = getActivity().getLayoutInflater();
			// Inflated without a parent, so the layout params are set by hand to make each row
			// span the list's width.
			View _v = _inflater.inflate(R.layout.search_item, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView name = (TextView) _view.findViewById(R.id.name);
			final TextView file_size = (TextView) _view.findViewById(R.id.file_size);
			
			// Each record needs name and fileSize values, which are shown as their toString text.
			name.setText(_data.get(_position).get("name").toString());
			file_size.setText(_data.get(_position).get("fileSize").toString());
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The same extras a performance tile sends. A missing downloads value is sent
					// as "0".
					intent.setClass(getActivity(), ViewPerformanceActivity.class);
					intent.putExtra("name", _data.get(_position).get("name").toString());
					intent.putExtra("fileSize", _data.get(_position).get("fileSize").toString());
					intent.putExtra("scriptType", _data.get(_position).get("scriptType").toString());
					intent.putExtra("postID", _data.get(_position).get("key").toString());
					RMCrypt.setDecryptionIntent(intent, "image", _data.get(_position).get("image").toString());
					RMCrypt.setDecryptionIntent(intent, "script", _data.get(_position).get("script").toString());
					if (_data.get(_position).containsKey("downloads")) {
						intent.putExtra("downloads", _data.get(_position).get("downloads").toString());
					}
					else {
						intent.putExtra("downloads", "0");
					}
					startActivity(intent);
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
}
