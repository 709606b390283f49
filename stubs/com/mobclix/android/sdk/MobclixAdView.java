/* Stand-in for the Mobclix ad SDK (not the SDK): a plain view with no ad network behind it. */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A banner slot. With no ad network here, each attach to a window reports a failed load. */
public class MobclixAdView extends View {

	/** The error code given for a load that found no ad network. */
	private static final int NO_NETWORK = -1;

	private final List<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

	public MobclixAdView(Context context) {
		super(context);
	}

	public MobclixAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		for (MobclixAdViewListener listener : listeners) {
			listener.onFailedLoad(this, NO_NETWORK);
		}
	}
}
