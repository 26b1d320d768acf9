/*
 * Hosts the about screen: after the container is set up, it adds AboutFragment with a dialog-style
 * enter animation, unless the launching intent carries a "fragment" extra.
 */
package com.elbebex.tools.clean.main.set;

import android.content.Intent;
import android.os.Bundle;

import bluefay.app.FragmentActivity;

import com.bluefay.framework.R;

public class AboutActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupContainer();
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("fragment")) {
			return;
		}
		addFragment(AboutFragment.class.getName(), null, false);
		overridePendingTransition(R.anim.framework_dialog_enter,
				R.anim.framework_dialog_open_exit);
	}

}
