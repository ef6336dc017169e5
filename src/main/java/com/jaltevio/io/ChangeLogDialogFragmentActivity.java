/*
 * Builds the dialog's view from the change_log_dialog_fragment layout, then fills a fixed title
 * and a "Version " line taken from the package's own version name. onCreateView runs initialize
 * before initializeLogic, and that order must hold, because initialize finds the views that
 * initializeLogic writes to.
 */
package com.jaltevio.io;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog with the "Change Log" title and the current version name.
 */
public class ChangeLogDialogFragmentActivity extends DialogFragment {
	
	private LinearLayout linear1;
	private TextView title;
	private TextView version;
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// attachToRoot is false because the dialog attaches the returned view itself.
		View _view = _inflater.inflate(R.layout.change_log_dialog_fragment, _container, false);
		initialize(_savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
		title = (TextView) _view.findViewById(R.id.title);
		version = (TextView) _view.findViewById(R.id.version);
	}
	
	private void initializeLogic() {
		title.setText("Change Log");
		// If the lookup fails the version text stays empty.
		try {
			// With a version name of 1.0 the line reads "Version 1.0", as the dashboard test
			// expects. getActivity is non-null here because onCreateView only runs while the
			// fragment is attached.
			version.setText("Version ".concat(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
}
