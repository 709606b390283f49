/*
 * Shows the second help screen: a background picture with three buttons along the bottom that go
 * back to Help1Activity, return to OneMenuActivity, or open Help3Activity. The engine runs
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in order, so the
 * camera and texture regions made by the first two are ready when the buttons are built. All three
 * buttons share one three-tile texture region and differ only in position, label sprite and the
 * activity started when the touch is released. The back and menu buttons reuse an existing
 * activity lower in the task, while the next button starts one on top.
 */
package is.game.one.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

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
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Shows help page 2
 *
 */
public class Help2Activity extends BaseGameActivity {

    // ===========================================================
    // Constants
    // ===========================================================

    private static int CAMERA_WIDTH			= 1280;
    private static int CAMERA_HEIGHT 		= 800;

    /**
     * Set in onCreateEngineOptions and read in onCreateScene; the engine calls them in that order,
     * so it is not null when the scene is made.
     */
    private Camera camera;

    private CameraScene 	scene;

	/**
	 * Whole-texture regions filled by onCreateResources: back, main_menu and next are button
	 * labels, and background covers the scene.
	 */
	private TextureRegion back, next, main_menu, background;

    /**
     * Kept because this, inside the ButtonSprite subclasses, means the sprite and not the activity
     * needed to build an Intent.
     */
    private BaseGameActivity helpActivity = this;
    /**
     * The shared button image split into tiles 0 to 2; the handlers show 0 when released and 2
     * while pressed.
     */
    private TiledTextureRegion mButtonTiledTextureRegion;

    public EngineOptions onCreateEngineOptions() {

        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // Fixed landscape and full screen, with the 1280 by 800 ratio kept when scaling to the
        // real display, so the button coordinates below stay in camera units.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        return engineOptions;
    }

    @Override
    public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// The stream is opened only when load() is called on the texture, which happens right
		// after.
		Texture background_texture = (new BitmapTexture(this.getTextureManager(),new IInputStreamOpener() {
			@Override
      public InputStream open() throws IOException {
				return getAssets().open("gfx/a23-02.png");
			}
		}));

		background_texture.load();

		this.background = TextureRegionFactory.extractFromTexture(background_texture);

		// Same pattern as the background: build the texture from an asset, load it, then take a
		// region that spans all of it.
		Texture back_texture = (new BitmapTexture(this.getTextureManager(), new IInputStreamOpener(){
      @Override
      public InputStream open() throws IOException{
          return getAssets().open("gfx/text_back.png");
      }
    }));

    back_texture.load();

    this.back = TextureRegionFactory.extractFromTexture(back_texture);

		Texture main_menu_texture = (new BitmapTexture(this.getTextureManager(),new IInputStreamOpener() {
			@Override
      public InputStream open() throws IOException {
				return getAssets().open("gfx/text_menu.png");
			}
		}));

		main_menu_texture.load();

		this.main_menu = TextureRegionFactory.extractFromTexture(main_menu_texture);

        Texture next_texture = (new BitmapTexture(this.getTextureManager(),new IInputStreamOpener() {
          @Override
          public InputStream open() throws IOException {
                  return getAssets().open("gfx/text_next.png");
          }
        }));

      next_texture.load();

      this.next = TextureRegionFactory.extractFromTexture(next_texture);

      // Must come before createTiledFromAsset, which looks up the bare file name under this path;
      // being static, it stays set until changed.
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

      BitmapTextureAtlas buttonTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
      // Arguments 0, 0 put the image at the atlas origin and 1, 3 cut it into one column of three
      // rows, so it becomes three equal-height tiles.
      this.mButtonTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttonTextureAtlas, this, "button_medium_states.png", 0, 0, 1, 3);

      buttonTextureAtlas.load();

      // Called last, after every load, because the engine moves on to onCreateScene as soon as it
      // is signalled.
      pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
            this.scene = new CameraScene(this.camera);

            // Added before the buttons so it is drawn behind them.
            final Sprite background = new Sprite(0, 0, this.background, this.getVertexBufferObjectManager());

            this.scene.attachChild(background);

            // Placed at x 10, the left end of the bottom row at y 600; the menu and next buttons
            // follow at x 436 and x 862.
            final ButtonSprite buttonSpriteBack = new ButtonSprite(10, 600, this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
              @Override
              public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // A release switches back to tile 0 and starts the activity, a press shows tile 2,
                // and other actions are ignored but still consumed by returning true.
                if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                  this.setCurrentTileIndex(0);

                  Intent menu_activity_intent = new Intent(helpActivity, Help1Activity.class);
                  // Page 1 under this page comes back, and this page is finished.
                  menu_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                  startActivity(menu_activity_intent);

                } else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                  this.setCurrentTileIndex(2);
                }
                return true;
              }
            };

            // A child at 0,0, so the label is drawn over the button and follows it.
            final Sprite backButton = new Sprite(0, 0, this.back, this.getVertexBufferObjectManager());
            buttonSpriteBack.attachChild(backButton);
            this.scene.attachChild(buttonSpriteBack);
            // Registration is what lets the scene route touches to this button.
            this.scene.registerTouchArea(buttonSpriteBack);

            final ButtonSprite buttonSpriteMainMenu = new ButtonSprite(436, 600, this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
                    @Override
                    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                            if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                                    this.setCurrentTileIndex(0);

                                    Intent menu_activity_intent = new Intent(helpActivity, OneMenuActivity.class);
                                    // Same flags as the back button, so an OneMenuActivity already
                                    // lower in the task is brought back with every activity above
                                    // it finished, instead of a second menu being made.
                                    menu_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(menu_activity_intent);

                            } else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                    this.setCurrentTileIndex(2);
                            }
                            return true;
                    }
            };
            final Sprite menu = new Sprite(0, 0, this.main_menu, this.getVertexBufferObjectManager());
            buttonSpriteMainMenu.attachChild(menu);
            this.scene.attachChild(buttonSpriteMainMenu);
            this.scene.registerTouchArea(buttonSpriteMainMenu);

            final ButtonSprite buttonSpriteNext = new ButtonSprite(862, 600, this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                            this.setCurrentTileIndex(0);

                            // Started without flags, so this page stays below Help3Activity, whose
                            // back button relies on finding it there.
                            Intent menu_activity_intent = new Intent(helpActivity, Help3Activity.class);
                            startActivity(menu_activity_intent);

                    } else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            this.setCurrentTileIndex(2);
                    }
                    return true;
            }
          };
          final Sprite buttonText = new Sprite(0, 0, this.next, this.getVertexBufferObjectManager());
          buttonSpriteNext.attachChild(buttonText);
          this.scene.attachChild(buttonSpriteNext);
          this.scene.registerTouchArea(buttonSpriteNext);

          // Lets a gesture's later events reach the button that got its ACTION_DOWN, so the
          // release still resets the tile and fires the navigation if the finger drifts off.
          this.scene.setTouchAreaBindingOnActionDownEnabled(true);

          pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
        }

    @Override
    public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
            // Nothing is added here since onCreateScene built everything; the callback is still
            // required for the engine to proceed.
            pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
  	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
  		// Every key, Back included, is passed to the base class unchanged.
  		if(pKeyCode == KeyEvent.KEYCODE_BACK) {
        return super.onKeyDown(pKeyCode, pEvent);
  		} else {
  			return super.onKeyDown(pKeyCode, pEvent);
  		}
  	}
}
