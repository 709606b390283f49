/*
 * Shows one help screen as a single AndEngine scene: a full-screen background picture with two
 * buttons along the bottom, one returning to OneMenuActivity and one opening Help2Activity. The
 * engine calls onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that
 * order, so the camera made in the first and the texture regions loaded in the second are in place
 * when the scene is built. Each button is a three-tile ButtonSprite whose touch handler switches
 * tiles for the pressed and released looks and starts an activity on release.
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
 * Shows help page 1
 *
 */
public class Help1Activity extends BaseGameActivity {

    // ===========================================================
    // Constants
    // ===========================================================

    private static int CAMERA_WIDTH			= 1280;
    private static int CAMERA_HEIGHT 		= 800;

    /**
     * Created in onCreateEngineOptions and read again in onCreateScene to build the CameraScene,
     * so it stays null until the engine has asked for its options.
     */
    private Camera camera;

    private CameraScene 	scene;

	/**
	 * Each region spans a whole texture loaded in onCreateResources; background fills the scene,
	 * while main_menu and next are the labels drawn on top of the two buttons.
	 */
	private TextureRegion next, main_menu, background;
	
    /**
     * Inside the anonymous ButtonSprite subclasses this means the sprite, so this field carries
     * the activity used as the Intent context.
     */
    private BaseGameActivity helpActivity = this;
    /**
     * Three stacked tiles of the shared button image: the touch handlers use index 0 for the
     * released look and index 2 for the pressed look.
     */
    private TiledTextureRegion mButtonTiledTextureRegion;

    public EngineOptions onCreateEngineOptions() {

        // The camera shows a fixed 1280 by 800 world, and every sprite position in onCreateScene
        // is in these units whatever the screen size.
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // The first argument asks for full screen; RatioResolutionPolicy keeps the 1280:800
        // (16:10) ratio, so on a screen of another shape the view is scaled to fit and the rest is
        // left empty.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        return engineOptions;
    }

    @Override
    public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// The opener is only called when the texture loads, so the asset is read by load() below,
		// not here.
		Texture background_texture = (new BitmapTexture(this.getTextureManager(),new IInputStreamOpener() {
			@Override
      public InputStream open() throws IOException {
				return getAssets().open("gfx/a23-01.png");
			}
		}));
		
		// Every texture is loaded before onCreateResourcesFinished, because the engine moves
		// straight on to onCreateScene, whose sprites draw from these textures.
		background_texture.load();
		
		this.background = TextureRegionFactory.extractFromTexture(background_texture);
		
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

      // The tiled asset below is named without a folder, so this base path must be set before
      // createTiledFromAsset runs; the setting is static and stays in effect for later calls.
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

      BitmapTextureAtlas buttonTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
      // The image is cut into 1 column by 3 rows placed at the atlas origin, giving tiles 0 to 2,
      // and must fit inside the 512 by 512 atlas.
      this.mButtonTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttonTextureAtlas, this, "button_medium_states.png", 0, 0, 1, 3);

      buttonTextureAtlas.load();

      pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
            this.scene = new CameraScene(this.camera);
            
            // Attached first, the background is drawn beneath the buttons attached after it.
            final Sprite background = new Sprite(0, 0, this.background, this.getVertexBufferObjectManager());
        
            this.scene.attachChild(background);
            
            final ButtonSprite buttonSpriteMainMenu = new ButtonSprite(436, 600, this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
                    @Override
                    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                            // Only the release starts an activity; a press shows tile 2, other
                            // actions such as a move change nothing, and every event is reported
                            // as handled by returning true.
                            if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                                    this.setCurrentTileIndex(0);
                                    
                                    Intent menu_activity_intent = new Intent(helpActivity, OneMenuActivity.class);
                                    // The menu under this page comes back, and this page is finished.
                                    menu_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(menu_activity_intent);
                                    
                            } else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                    this.setCurrentTileIndex(2);
                            }
                            return true;
                    }
            };
            // As a child placed at 0,0 the label moves with the button and lines up with its
            // top-left corner.
            final Sprite menu = new Sprite(0, 0, this.main_menu, this.getVertexBufferObjectManager());
            buttonSpriteMainMenu.attachChild(menu);
            this.scene.attachChild(buttonSpriteMainMenu);
            // Without registering, the scene would draw the button but never pass it touch events.
            this.scene.registerTouchArea(buttonSpriteMainMenu);
            
            final ButtonSprite buttonSpriteNext = new ButtonSprite(862, 600, this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                            this.setCurrentTileIndex(0);
                            
                            // No flags are added, so this page is not cleared and stays below
                            // Help2Activity, where that page's back button finds it again.
                            Intent menu_activity_intent = new Intent(helpActivity, Help2Activity.class);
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

      // Binds a gesture's move and up events to the area that took its down event, so a button
      // still gets its ACTION_UP, and resets its tile, even if the finger slides off before
      // lifting.
      this.scene.setTouchAreaBindingOnActionDownEnabled(true);

      pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
    }

    @Override
    public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
            // The scene is already complete, so this only reports that population is done; the
            // callback must still be called for the engine to continue.
            pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        // Back and every other key go to the base activity unchanged, so key handling is the
        // platform default.
        if(pKeyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(pKeyCode, pEvent);
        } else {
			return super.onKeyDown(pKeyCode, pEvent);
        }
    }
}
