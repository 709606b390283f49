/*
 * Shows a landscape results screen. An ad banner sits over the AndEngine render surface, and the
 * scene lists player names from OneSettingController in the order of the winners list held by the
 * OneController singleton. AndEngine calls the hooks in this order: engine options, then resources
 * (textures, font, button tiles, music), then scene building, then onGameCreated, which plays the
 * music once. The play-again button returns to MainActivity and finishes this activity. The
 * Mobclix callbacks show or hide the banner depending on whether it loaded, and print clicks to
 * standard output.
 */
package is.game.one.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import is.game.one.controller.OneController;
import is.game.one.controller.OneSettingController;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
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
import org.andengine.util.color.Color;

/**
 * Implements MobclixAdViewListener so the banner created in onSetContentView reports its load
 * results and touches back to this activity.
 */
public class OneWinnerActivity extends BaseGameActivity implements MobclixAdViewListener {
	/**
	 * Scene size in pixels, used for the camera and the ratio policy. Every sprite and text
	 * position below assumes this 1280 by 800 space.
	 */
	private static int CAMERA_WIDTH = 1280;
	private static int CAMERA_HEIGHT = 800;
	private MobclixAdView _MobclixAdView; 
	/**
	 * Kept so the anonymous ButtonSprite can start and finish this activity, because inside that
	 * class this refers to the sprite.
	 */
	private BaseGameActivity oneWinnerActivity = this;
	private OneSettingController oneSettingController = OneSettingController.getInstance();
	/**
	 * Assigned in onCreateResources and read by onCreateScene, so the scene relies on resources
	 * having been created first.
	 */
	private OneController oneController;

	private Camera mCamera;

	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mPlayAgainTextureRegion;
	private Font font;	
	private TiledTextureRegion mButtonTiledTextureRegion;

	private Text mPlayer1Text;
	private Text mPlayer2Text;
	private Text mPlayer3Text;
	private Text mPlayer4Text;
	
	/**
	 * Created non-looping in onCreateResources and played once from onGameCreated.
	 */
	private Music mSadSound;
	
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		// The engine helper's surface params are copied into FrameLayout params so the surface can
		// be added to the frame.
		final FrameLayout.LayoutParams surfaceViewLayoutParams =
				new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());

		// The banner is wrap-sized and pinned top-centre. Because it is added after the surface,
		// it draws above the game view.
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams
				(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		_MobclixAdView = new MobclixMMABannerXLAdView(this);
		_MobclixAdView.addMobclixAdViewListener(this);
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(this._MobclixAdView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		// Music must be enabled here, or MusicFactory in onCreateResources cannot create
		// mSadSound.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		// The opener runs when the texture loads and reads the background image from assets. The
		// extracted region covers the whole texture.
		final Texture backgroundTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return OneWinnerActivity.this.getAssets().open("gfx/winnerbg.png");
			}
		});		
		backgroundTexture.load();		
		this.mBackgroundTextureRegion = TextureRegionFactory.extractFromTexture(backgroundTexture);

		final Texture playAgainTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return OneWinnerActivity.this.getAssets().open("gfx/text_again.png");	
			}
		});		
		playAgainTexture.load();		
		mPlayAgainTextureRegion = TextureRegionFactory.extractFromTexture(playAgainTexture);
		
		// The 512 by 128 atlas holds the glyphs of the bold, 48-pixel, white font. Both the atlas
		// and the font are loaded before any Text uses them.
		final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = new Font(this.getFontManager(), fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(fontTexture);
		this.getFontManager().loadFont(font);
		
		// The base path applies to the later createTiledFromAsset call, so the button asset name
		// resolves under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		final BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR); 
		// One column by three rows gives tiles 0 to 2. The touch handler shows tile 2 while
		// pressed and tile 0 on release.
		this.mButtonTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, this, "button_medium_states.png", 0, 0, 1, 3);
		bitmapTextureAtlas.load();
		
		// Sound
		this.mSadSound = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "sfx/sad.mp3");
		this.mSadSound.setLooping(false);
		
		oneController = OneController.getInstance();
		// Tells the engine to continue to onCreateScene, so every field used there must be set
		// before this call.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		final Scene mScene = new CameraScene(this.mCamera);

		// Attached first so it draws beneath the names and the button.
		mScene.attachChild(new Sprite(0, 0, this.mBackgroundTextureRegion, this.getVertexBufferObjectManager()));
		
		//Players
		if (oneSettingController.getPlayers().size() == 2) {
			// With two players an id of 3 is treated as 2. For example, id 3 gives players.get(1)
			// and id 1 gives players.get(0). This branch needs at least two winners entries.
			mPlayer1Text = new Text(520, 100, this.font,oneSettingController.getPlayers().get(((oneController.getWinners().get(1).getId()==3)?2 : oneController.getWinners().get(1).getId()) - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer1Text);
		
			mPlayer2Text = new Text(455, 350, this.font,oneSettingController.getPlayers().get(((oneController.getWinners().get(0).getId()==3)?2 : oneController.getWinners().get(0).getId()) - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer2Text);
			
			mPlayer3Text = new Text(485, 480, this.font,"-", this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer3Text);
			
			mPlayer4Text = new Text(485, 610, this.font,"-", this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer4Text);
		}
		else if (oneSettingController.getPlayers().size() == 3) {
			// With three players, winners index 2 goes on top and indexes 0 and 1 fill the next
			// two slots, so three entries are needed.
			mPlayer1Text = new Text(520, 100, this.font,oneSettingController.getPlayers().get(oneController.getWinners().get(2).getId() - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer1Text);
		
			mPlayer2Text = new Text(455, 350, this.font,oneSettingController.getPlayers().get(oneController.getWinners().get(0).getId() - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer2Text);
			
			mPlayer3Text = new Text(455, 480, this.font,oneSettingController.getPlayers().get(oneController.getWinners().get(1).getId() - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer3Text);
			
			mPlayer4Text = new Text(455, 610, this.font,"-", this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer4Text);
		}
		else {
			// Any player count other than 2 or 3 lands here and reads four winners entries. Fewer
			// than four entries throws IndexOutOfBoundsException.
			mPlayer1Text = new Text(520, 100, this.font,oneSettingController.getPlayers().get(oneController.getWinners().get(3).getId() - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer1Text);
		
			mPlayer2Text = new Text(455, 350, this.font,oneSettingController.getPlayers().get(oneController.getWinners().get(0).getId() - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer2Text);
			
			mPlayer3Text = new Text(455, 480, this.font,oneSettingController.getPlayers().get(oneController.getWinners().get(1).getId() - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer3Text);
			
			mPlayer4Text = new Text(455, 610, this.font,oneSettingController.getPlayers().get(oneController.getWinners().get(2).getId() - 1), this.getVertexBufferObjectManager());		
			mScene.attachChild(mPlayer4Text);
		}
		
		// Play again button
		ButtonSprite mAgainAnimatedSprite = new ButtonSprite(770, 640, this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// On release the tile resets to 0, MainActivity opens, and this activity finishes
				// so it does not stay on the back stack.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					setCurrentTileIndex(0);
					final Intent intent = new Intent(oneWinnerActivity, MainActivity.class);
					startActivity(intent);
					oneWinnerActivity.finish();
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					setCurrentTileIndex(2);
				}
				// Returning true for every action consumes the touch, so the scene does not pass
				// it on.
				return true;
			}
		};
		mScene.attachChild(mAgainAnimatedSprite);
		mScene.registerTouchArea(mAgainAnimatedSprite);
		// The label sprite shares the button's position and is attached after it, so it draws on
		// top. It is not registered as a touch area, so touches still reach the button.
		mScene.attachChild(new Sprite(770, 640, this.mPlayAgainTextureRegion, this.getVertexBufferObjectManager()));		
		
		
		// Binding sends later move and up events to the area that got the down event, so the
		// release still runs the navigation even if the finger slides off the button.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}
	
	@Override
	public synchronized void onGameCreated()
	{
		super.onGameCreated();
		// Runs after scene setup. mSadSound was assigned in onCreateResources, which comes before
		// this hook.
		mSadSound.play();
	}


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
		// Shown only after a successful load, so an empty banner is never displayed.
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailedLoad(MobclixAdView view, int errorCode) {
		// GONE rather than INVISIBLE, so a banner that failed to load is hidden over the game
		// view.
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAdClick(MobclixAdView adView) {
		System.out.println("Ad clicked!");
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView adView, String string) {
		System.out.println("The custom ad responded with '" + string + "' when touched!");
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView adView, int openAllocationCode) {
		return false;
	}
}
