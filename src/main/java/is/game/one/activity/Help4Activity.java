/*
 * Shows the last help page as a landscape AndEngine scene: a full-screen background plus two
 * buttons, one back to page 3 and one to the main menu. The engine calls onCreateEngineOptions,
 * then onCreateResources, then onCreateScene, then onPopulateScene, so the texture regions stored
 * in fields by the resource step are ready when the scene step builds sprites from them. Each
 * button press shows tile 2 of a three-tile button sheet, and the release shows tile 0 again and
 * starts the target activity with the clear-top and single-top flags.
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
 * Shows help page 4, the last one
 *
 */
public class Help4Activity extends BaseGameActivity {

    // ===========================================================
    // Constants
    // ===========================================================

    private static int CAMERA_WIDTH			= 1280;
    private static int CAMERA_HEIGHT 		= 800;

    private Camera camera;

    private CameraScene 	scene;

	private TextureRegion back, main_menu, background;
	
    private BaseGameActivity helpActivity = this;
    private TiledTextureRegion mButtonTiledTextureRegion;

    public EngineOptions onCreateEngineOptions() {

        // All sprite positions below are in this 1280 by 800 camera space, whatever the device's
        // screen size.
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // The ratio policy keeps the 1280:800 shape on screens of other shapes, so the fixed
        // button positions keep their places relative to the background.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        return engineOptions;
    }

    @Override
    public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Each standalone bitmap texture holds one whole asset image, and extractFromTexture then
		// makes a region that covers all of it.
		Texture background_texture = (new BitmapTexture(this.getTextureManager(),new IInputStreamOpener() {
			@Override
      public InputStream open() throws IOException {
				return getAssets().open("gfx/a23-04.png");
			}
		}));
		
		// Loading has to come before the scene is drawn, or the background sprite has no texture
		// behind it.
		background_texture.load();
		
		this.background = TextureRegionFactory.extractFromTexture(background_texture);
		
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
		
      // The base path is static, so it also prefixes asset names in any later createTiledFromAsset
      // call.
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

      // The atlas must be at least as large as the button image, which is placed at its corner
      // 0,0.
      BitmapTextureAtlas buttonTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
      // One column by three rows cuts the image into three tiles stacked vertically, with indices
      // 0 to 2; the touch handlers use 0 at rest and 2 while pressed.
      this.mButtonTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buttonTextureAtlas, this, "button_medium_states.png", 0, 0, 1, 3);

      buttonTextureAtlas.load();

      // The engine moves on to onCreateScene only after this call, so it has to come after every
      // region is set.
      pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
            this.scene = new CameraScene(this.camera);
            
            // The background is attached first so the buttons attached after it are drawn on top.
            final Sprite background = new Sprite(0, 0, this.background, this.getVertexBufferObjectManager());
        
            this.scene.attachChild(background);
            
            // Back and menu keep their slots at y 600, x 10 and 436. The last page has no next.
            final ButtonSprite buttonSpriteBack = new ButtonSprite(10, 600, this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
              @Override
              public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Release resets the tile and navigates, press shows the pressed tile, and any
                // other action changes nothing; the touch is consumed either way because the
                // handler returns true.
                if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                  this.setCurrentTileIndex(0);
                  
                  // helpActivity is the enclosing activity; inside this anonymous class, this
                  // refers to the sprite.
                  Intent menu_activity_intent = new Intent(helpActivity, Help3Activity.class);
                  // Back brings page 3 under this page back and finishes this activity.
                  menu_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                  startActivity(menu_activity_intent);
                  
                } else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                  this.setCurrentTileIndex(2);
                }
                return true;
              }
            };
            
            // The label is a child at 0,0 of the button, so it moves with it; it is not a touch
            // area, so touches on it go to the button.
            final Sprite backButton = new Sprite(0, 0, this.back, this.getVertexBufferObjectManager());
            buttonSpriteBack.attachChild(backButton);
            this.scene.attachChild(buttonSpriteBack);
            // Only registered areas have onAreaTouched called.
            this.scene.registerTouchArea(buttonSpriteBack);
            
            final ButtonSprite buttonSpriteMainMenu = new ButtonSprite(436, 600, this.mButtonTiledTextureRegion, this.getVertexBufferObjectManager()) {
                    @Override
                    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                            if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                                    this.setCurrentTileIndex(0);
                                    
                                    Intent menu_activity_intent = new Intent(helpActivity, OneMenuActivity.class);
                                    // If the menu activity is already in the task, the help pages
                                    // above it are finished and that menu instance receives the
                                    // intent instead of a new one being created.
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
            
          // With binding, the area that got ACTION_DOWN also gets the later ACTION_UP, even if the
          // finger has left it. This lets the pressed button reset its tile and navigate.
          this.scene.setTouchAreaBindingOnActionDownEnabled(true);

          pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
        }

    @Override
    public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
            // The scene is already complete after onCreateScene, so this step only reports that it
            // is finished.
            pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    /**
     * Every key, the back key included, goes to the base class handling.
     */
    @Override
  	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
  		if(pKeyCode == KeyEvent.KEYCODE_BACK) {
        return super.onKeyDown(pKeyCode, pEvent);
  		} else {
  			return super.onKeyDown(pKeyCode, pEvent);
  		}
  	}
}
