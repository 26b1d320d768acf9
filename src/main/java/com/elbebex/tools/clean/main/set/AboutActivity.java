package com.elbebex.tools.clean.main.set;

import android.content.Intent;
import android.os.Bundle;

import bluefay.app.f_2;

import com.bluefay.framework.R;

public class AboutActivity extends f_2 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		M0();
		Intent intent = getIntent();
		// When the intent already names a fragment, nothing is added here and no transition is
		// set.
		if (intent != null && intent.hasExtra("fragment")) {
			return;
		}
		I0(AboutFragment.class.getName(), null, false);
		overridePendingTransition(R.anim.framework_dialog_enter,
				R.anim.framework_dialog_open_exit);
	}

}
