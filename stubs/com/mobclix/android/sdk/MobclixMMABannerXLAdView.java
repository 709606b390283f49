/* Stand-in for the Mobclix ad SDK (not the SDK): a plain view with no ad network behind it. */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;

/** The extra-large banner. */
public class MobclixMMABannerXLAdView extends MobclixAdView {

	public MobclixMMABannerXLAdView(Context context) {
		super(context);
	}

	public MobclixMMABannerXLAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
