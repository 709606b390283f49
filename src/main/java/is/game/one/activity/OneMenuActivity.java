/*
 * Shows the game's fixed-landscape main menu as an AndEngine scene, with a banner ad laid over the
 * top of the render surface. The engine calls onSetContentView to build the view tree,
 * onCreateEngineOptions to fix a 1280x800 camera, onCreateResources to load the background, three
 * label images and a three-tile button texture, then onCreateScene to place three buttons that
 * each start another activity when released. The ad listener callbacks show the banner when an ad
 * loads and take it out of the layout when loading fails.
 */
package is.game.one.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class OneMenuActivity extends BaseGameActivity implements
		MobclixAdViewListener {

	// ===========================================================
	// Constants and Variables
	private static int CAMERA_WIDTH = 1280;
	/**
	 * Logical scene size: every sprite coordinate below is in this 1280x800 space, and the ratio
	 * policy scales that space to the real screen.
	 */
	private static int CAMERA_HEIGHT = 800;
	// ===========================================================

	private Camera camera;
	/**
	 * Kept so the anonymous button subclasses can pass the activity as the Intent context, since
	 * inside them this refers to the sprite.
	 */
	private BaseGameActivity oneMenuActivity = this;
	/**
	 * Held in a field so onCreateScene can hand the same instance to the engine callback.
	 */
	private CameraScene scene;
	private TextureRegion background, text_play, text_config, text_help;
	/**
	 * One column of three tiles, used by the touch handlers as tile 0 for idle and tile 2 for
	 * pressed.
	 */
	private TiledTextureRegion mButtonTiledTextureRegion;
	private MobclixAdView _MobclixAdView;

	/**
	 * Replaces the default content view with a FrameLayout so the ad banner can sit above the game
	 * surface; the surface is given the engine and this activity as its renderer before it is
	 * added.
	 */
	@Override
	protected void onSetContentView() {

		// Start Mobclix
		final FrameLayout layoutContent = new FrameLayout(this);
		final LayoutParams layoutContentLayoutLayoutParams = new FrameLayout.LayoutParams(
		LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Assigned to the inherited field rather than a local so the base activity holds the
		// surface that is actually shown.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		// The base class supplies margin layout params; wrapping them in FrameLayout params keeps
		// their size and margins inside the FrameLayout.
		final LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());

		// ***
		// Mobclix cover
		final LayoutParams bannerLayoutLayoutParams = new FrameLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT,
		Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		this._MobclixAdView = new MobclixMMABannerXLAdView(this);
		this._MobclixAdView.addMobclixAdViewListener(this);
		// Children added later are drawn on top, so the banner added second overlays the game
		// surface at the top centre.
		layoutContent.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		layoutContent.addView(this._MobclixAdView, bannerLayoutLayoutParams);
		this.setContentView(layoutContent, layoutContentLayoutLayoutParams);
		// End Mobclix
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Force Landscape Mode
		
		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// RatioResolutionPolicy keeps the 1280:800 (16:10) aspect on any screen, leaving unused
		// bands when the device ratio differs.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				// Trick to maintain ratio
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.camera);
	}

	@Override
	public void onCreateResources(
			final OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		// Each full-screen image gets its own BitmapTexture, opened from the assets through a
		// stream opener; load() hands it to the texture manager, and extractFromTexture makes a
		// region covering the whole bitmap.
		Texture texture1 = new BitmapTexture(getTextureManager(),
				new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return OneMenuActivity.this.getAssets().open(
								"gfx/background.png");
					}
				});
		texture1.load();
		this.background = TextureRegionFactory.extractFromTexture(texture1);

		Texture texture3 = new BitmapTexture(getTextureManager(),
				new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return OneMenuActivity.this.getAssets().open(
								"gfx/text_play.png");
					}
				});
		texture3.load();
		this.text_play = TextureRegionFactory.extractFromTexture(texture3);

		Texture texture4 = new BitmapTexture(getTextureManager(),
				new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return OneMenuActivity.this.getAssets().open(
								"gfx/text_config.png");
					}
				});
		texture4.load();
		this.text_config = TextureRegionFactory.extractFromTexture(texture4);

		Texture texture5 = new BitmapTexture(getTextureManager(),
				new IInputStreamOpener() {

					@Override
					public InputStream open() throws IOException {
						return OneMenuActivity.this.getAssets().open(
								"gfx/text_help.png");
					}
				});
		texture5.load();
		this.text_help = TextureRegionFactory.extractFromTexture(texture5);

		// The base path applies to later createTiledFromAsset calls, so the file name below
		// resolves to gfx/button_large_states.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The 1024x512 atlas receives the button image at 0,0, cut into 1 column by 3 rows, so
		// each tile is a third of the image height.
		final BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		this.mButtonTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas, this,
						"button_large_states.png", 0, 0, 1, 3);
		mBitmapTextureAtlas.load();

		// Tells the engine resources are ready, which lets it go on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(
			final OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		scene = new CameraScene(camera);
		// The background is attached first so it is drawn beneath the buttons.
		final Sprite btn_bg = new Sprite(0, 0, background,
				this.getVertexBufferObjectManager());
		scene.attachChild(btn_bg);
        // here is the 3 buttons on the menu
		ButtonSprite buttonPlay = new ButtonSprite(344, 226,
				this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Pressing shows tile 2; releasing restores tile 0 and opens the next screen.
				// Returning true consumes every event, moves included.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setCurrentTileIndex(0);
					// will do to other layout, call activity of one.
					Intent intent = new Intent(oneMenuActivity,
							MainActivity.class);
					startActivity(intent);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setCurrentTileIndex(2);
				}
				return true;
			}
		};
		Sprite text_img = new Sprite(0, 0, text_play,
				this.getVertexBufferObjectManager());
		buttonPlay.attachChild(text_img);
		scene.attachChild(buttonPlay);
		// Registering the touch area is what routes touches to onAreaTouched; an unregistered
		// button is drawn but never receives input.
		scene.registerTouchArea(buttonPlay);

		ButtonSprite buttonSetting = new ButtonSprite(344, 426,
				this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setCurrentTileIndex(0);
					// will do to other layout, call activity of one.
					Intent intent = new Intent(oneMenuActivity,
							OneSettingActivity.class);
					startActivity(intent);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setCurrentTileIndex(2);
				}
				return true;
			}
		};
		Sprite text_img2 = new Sprite(0, 0, text_config,
				this.getVertexBufferObjectManager());
		buttonSetting.attachChild(text_img2);
		scene.attachChild(buttonSetting);
		scene.registerTouchArea(buttonSetting);

		ButtonSprite buttonHelping = new ButtonSprite(344, 626,
				this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setCurrentTileIndex(0);
					// will do to other layout, call activity of one.
					Intent intent = new Intent(oneMenuActivity,
							Help1Activity.class);
					startActivity(intent);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setCurrentTileIndex(2);
				}
				return true;
			}
		};
		Sprite text_img3 = new Sprite(0, 0, text_help,
				this.getVertexBufferObjectManager());
		buttonHelping.attachChild(text_img3);
		scene.attachChild(buttonHelping);
		scene.registerTouchArea(buttonHelping);

		// With binding on, a touch that starts on a button sends its later move and up events to
		// that button even after the finger leaves it, so a release off the button still opens the
		// next screen.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);

	}

	/**
	 * Nothing is added here; it only reports completion so the engine can finish startup.
	 */
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		pOnPopulateSceneCallback.onPopulateSceneFinished();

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
		// GONE removes the banner from layout as well as hiding it, uncovering the game surface
		// beneath.
		view.setVisibility(View.GONE);
	}

	public void onAdClick(MobclixAdView adView) {
		System.out.println("Ad clicked!");
	}

	public void onCustomAdTouchThrough(MobclixAdView adView, String s) {
		System.out.println("The custom ad responded with '" + s
				+ "' when touched!");
	}

	
	@Override
	public boolean onOpenAllocationLoad(MobclixAdView arg0, int arg1) {
		return false;
	}
}
