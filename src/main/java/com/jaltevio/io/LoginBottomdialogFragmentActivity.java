package com.jaltevio.io;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bare bottom sheet. It only inflates an empty container and holds no sign-in of its own.
 */
public class LoginBottomdialogFragmentActivity extends BottomSheetDialogFragment {
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// attachToRoot is false because the sheet's dialog places the returned view itself.
		View _view = _inflater.inflate(R.layout.login_bottomdialog_fragment, _container, false);
		return _view;
	}
}
