/*
 * Runs the player setup screen: up to four name fields are tied to the player name list held by
 * the controller singleton, the player count can move between two and four, and saving writes the
 * edited names back and starts the game screen. onCreate wraps each image, text field and check
 * view trio in a PlayerPanel, fills or hides panels by the current count, then attaches add,
 * remove and save click handlers that keep list size and panel visibility in step. A banner ad is
 * wired to this activity's listener callbacks, which show it on load and hide it on failure.
 */
package is.game.one.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import is.game.one.controller.OneSettingController;
import is.game.one.entity.PanelStatus;
import is.game.one.entity.PlayerPanel;

import java.util.ArrayList;
import java.util.List;

public class OneSettingActivity extends Activity implements
											MobclixAdViewListener {

	private OneSettingActivity oneSettingActivity = this;
	/**
	 * The player list is fetched through this controller on every use rather than cached, so each
	 * handler sees the current size.
	 */
	private OneSettingController oneSettingController = OneSettingController.getInstance();
	/**
	 * Panels 0 to 3 match positions in the player list; every handler relies on panel i showing
	 * name i.
	 */
	List<PlayerPanel> playerPanels;
	private MobclixMMABannerXLAdView _AdviewBanner;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.one_settings);
		
		//***
		// Mobclix cover
		set_AdviewBanner((MobclixMMABannerXLAdView) this.findViewById(R.id.banner_adview));
		// Re-route all the MobclixAdView events to this Activity
		get_AdviewBanner().addMobclixAdViewListener(this);
		//***
		
		//***
		// Create "PlayerPanels" each of which contains one "player"
		playerPanels = new ArrayList<PlayerPanel>();
		playerPanels.add(new PlayerPanel((ImageView) findViewById(R.id.imageView2),
							  (EditText) findViewById(R.id.editText1),
							  (CheckedTextView) findViewById(R.id.checkedTextView1)));
		playerPanels.add(new PlayerPanel((ImageView) findViewById(R.id.imageView3),
				  (EditText) findViewById(R.id.editText2),
				  (CheckedTextView) findViewById(R.id.checkedTextView2)));
		playerPanels.add(new PlayerPanel((ImageView) findViewById(R.id.imageView4),
				  (EditText) findViewById(R.id.editText3),
				  (CheckedTextView) findViewById(R.id.checkedTextView3)));
		playerPanels.add(new PlayerPanel((ImageView) findViewById(R.id.imageView5),
				  (EditText) findViewById(R.id.editText4),
				  (CheckedTextView) findViewById(R.id.checkedTextView4)));
	    //***
		
	    //***
		// Set up PlayerPanels of the Setup Screen: show the names of the current players
		// and hide the panels that are not used.
	    if (oneSettingController.getPlayers().size() == 2) {
	    	playerPanels.get(0).getEditText().setText(oneSettingController.getPlayers().get(0));
	    	playerPanels.get(1).getEditText().setText(oneSettingController.getPlayers().get(1));
	    	playerPanels.get(2).setStatus(PanelStatus.INVISIBLE);
	    	playerPanels.get(3).setStatus(PanelStatus.INVISIBLE);
	    }
	    else if (oneSettingController.getPlayers().size() == 3) {
	    	playerPanels.get(0).getEditText().setText(oneSettingController.getPlayers().get(0));
	    	playerPanels.get(1).getEditText().setText(oneSettingController.getPlayers().get(1));
	    	playerPanels.get(2).getEditText().setText(oneSettingController.getPlayers().get(2));
	    	playerPanels.get(3).setStatus(PanelStatus.INVISIBLE);
	    }
	    else {
	    	// Any count other than 2 or 3 is treated as 4 and reads four names; the add and remove
	    	// handlers keep the count within 2 to 4.
	    	playerPanels.get(0).getEditText().setText(oneSettingController.getPlayers().get(0));
	    	playerPanels.get(1).getEditText().setText(oneSettingController.getPlayers().get(1));
	    	playerPanels.get(2).getEditText().setText(oneSettingController.getPlayers().get(2));
	    	playerPanels.get(3).getEditText().setText(oneSettingController.getPlayers().get(3));
	    }
	    //***
	    
	    //***
	    // Add a player
        ImageView addButton = (ImageView) findViewById(R.id.imageView6);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The current size is the index of the first hidden panel, so that panel is shown
				// before the list grows. With 2 players, panel 2 appears showing "Player 2", which
				// is added, so default names count from zero.
				if (oneSettingController.getPlayers().size() < 4) {
					playerPanels.get(oneSettingController.getPlayers().size()).setStatus(PanelStatus.VISIBLE);
					int index = oneSettingController.getPlayers().size();
					String name = "Player " + index;
					oneSettingController.getPlayers().add(name);
					playerPanels.get(index).getEditText().setText(name);
				}
			}
		});
		//***
		
		//***
		// Remove a player
		ImageView removeButton = (ImageView) findViewById(R.id.imageView7);
		removeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops the last name, then hides the panel at the new size, which is the one that
				// showed it: with 4 names, removal leaves 3 and hides panel 3. Two is the floor,
				// so panels 0 and 1 never hide. The hidden panel keeps its text until the add
				// handler overwrites it.
				if (oneSettingController.getPlayers().size() > 2) {
				    oneSettingController.getPlayers().remove(oneSettingController.getPlayers().size()-1);
					playerPanels.get(oneSettingController.getPlayers().size()).setStatus(PanelStatus.INVISIBLE); 
				}
			}
		});
		//***
		
		//***
		// Save the new playernames and start the game
		ImageView saveButton = (ImageView) findViewById(R.id.imageView8);
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Copies text from each visible panel into the list by index; hidden panels are
				// skipped, so stale text in them never reaches the list. Panel 0 is copied for
				// every count.
				oneSettingController.getPlayers().set(0, playerPanels.get(0).getEditText().getText().toString());
				if (oneSettingController.getPlayers().size() == 2) {
					oneSettingController.getPlayers().set(1, playerPanels.get(1).getEditText().getText().toString());
				}
				else if (oneSettingController.getPlayers().size() == 3) {
					oneSettingController.getPlayers().set(1, playerPanels.get(1).getEditText().getText().toString());
					oneSettingController.getPlayers().set(2, playerPanels.get(2).getEditText().getText().toString());
				}
				else { // 4 players
					oneSettingController.getPlayers().set(1, playerPanels.get(1).getEditText().getText().toString());
					oneSettingController.getPlayers().set(2, playerPanels.get(2).getEditText().getText().toString());
					oneSettingController.getPlayers().set(3, playerPanels.get(3).getEditText().getText().toString());
}
				// Starts the game screen only after the list holds the edited names.
				Intent intent = new Intent(oneSettingActivity,
						MainActivity.class);
				startActivity(intent);
			}
		});
		//***
		
	}
	public MobclixMMABannerXLAdView get_AdviewBanner() {
		return _AdviewBanner;
	}
	public void set_AdviewBanner(MobclixMMABannerXLAdView _AdviewBanner) {
		this._AdviewBanner = _AdviewBanner;
	}

	/**
	 * Every key, Back included, goes to the default activity handling.
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		switch (pKeyCode) {
		case KeyEvent.KEYCODE_BACK:
			return super.onKeyDown(pKeyCode, pEvent);
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}
	/**
	 * Targeting strings handed to the ad view through its listener.
	 */
	@Override
	public String keywords() {
		return "demo,mobclix";
	}

	@Override
	public String query() {
		return "query";
	}

	@Override
	public void onSuccessfulLoad(MobclixAdView view) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailedLoad(MobclixAdView view, int errorCode) {
		// GONE removes the banner from layout as well as hiding it, so the setup controls are not
		// covered.
		view.setVisibility(View.GONE);
	}

	public void onAdClick(MobclixAdView adView) {
		System.out.println("Ad clicked!");
	}

	public void onCustomAdTouchThrough(MobclixAdView adView, String s) {
		System.out.println("The custom ad responded with '" + s + "' when touched!");
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView arg0, int arg1) {
		return false;
	}
}
