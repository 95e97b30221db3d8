/*
 * A Robolectric shadow of Activity whose only override sends showDialog to the framework's own
 * code.
 */
package com.valritec.apgar;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Android's showDialog creates a managed dialog (dispatchOnCreate, which builds an AlertDialog's
 * views) before onPrepareDialog; Robolectric's skips that, so ResultActivity's onPrepareDialog
 * finds no EditText. This runs Android's own showDialog.
 */
@Implements(Activity.class)
public class ManagedDialogShadow extends ShadowActivity {
	@RealObject
	private Activity activity;

	@Implementation
	protected boolean showDialog(int id, Bundle args) {
		// @Direct calls the real Activity method and bypasses shadows, so the call does not
		// recurse back into this method.
		return reflector(AndroidActivity.class, activity).showDialog(id, args);
	}

	@ForType(Activity.class)
	interface AndroidActivity {
		@Direct
		boolean showDialog(int id, Bundle args);
	}
}
