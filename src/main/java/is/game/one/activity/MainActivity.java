/*
 * Runs the card table for two, three or four seats, taking the seat count and names from
 * OneSettingController and all game state from the OneController singleton. AndEngine calls
 * onCreateEngineOptions, onCreateResources and onCreateScene in that order, so the camera,
 * textures, font and sounds exist before the scene builds sprites from them. Each touch on a
 * seat's hand, a seat's button or the center pile is passed to the controller. The activity then
 * only redraws tile indexes, rotations and counters from what the controller reports. When all but
 * one seat is among the winners, play() starts OneWinnerActivity and finishes this one.
 */
package is.game.one.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.KeyEvent;

import is.game.one.controller.OneController;
import is.game.one.controller.OneSettingController;
import is.game.one.entity.Button;
import is.game.one.entity.Card;
import is.game.one.entity.Spot;
import is.game.one.entity.Status;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;

/**
 * Silences the lint hint about the HashMap with Integer keys used for sounds.
 */
@SuppressLint("UseSparseArrays")
public class MainActivity extends BaseGameActivity {
	
	/**
	 * Every coordinate in onCreateScene is laid out on this 1280 by 800 grid;
	 * RatioResolutionPolicy scales it to the screen and keeps the 16:10 ratio.
	 */
	private static int CAMERA_WIDTH = 1280;
	private static int CAMERA_HEIGHT = 800;
	
	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = MENU_RESET + 1;
	
	/**
	 * The size of getPlayers() picks the layout: 2, 3, or anything else, which sets up all four
	 * seats. Its entries give the displayed names in seat order.
	 */
	private OneSettingController oneSettingController = OneSettingController.getInstance();

	/**
	 * Same object as this; play() uses it as the Intent context and to finish the activity.
	 */
	private BaseGameActivity mainActivity = this;

	
	//background
	private TextureRegion background;
	/**
	 * Two tiles per seat marker: play() clears the marker of the seat that just played and sets
	 * tile 1 on the controller's current player, so tile 1 marks whose turn it is.
	 */
	private TiledTextureRegion stackTextureRegion;
	/**
	 * Card faces; tile numbers come from Card.getIndex(), including BLANK and HIDE.
	 */
	private TiledTextureRegion cardsTextureRegion;
	/**
	 * Tile 0 is the still state; animate(250) cycles both tiles.
	 */
	private TiledTextureRegion centerTextureRegion;
	/**
	 * A Button's getIndex() is used directly as the tile to show.
	 */
	private TiledTextureRegion buttonsTextureRegions;
	private TextureRegion bgTextureRegion;
	
	private Camera camera;
	
	private Font font;

	/**
	 * Seats left out by the player count keep null here, as do their sprites, spots and buttons.
	 */
	private Text textP1, textP2, textP3, textP4;
	private Text nameTextP1, nameTextP2, nameTextP3, nameTextP4;
	
	/**
	 * Seat 1 is top left, 2 bottom left, 3 bottom right and 4 top right; a two-player game uses
	 * seats 1 and 3.
	 */
	private Spot player1, player2, player3, player4;
	private AnimatedSprite spotP1, spotP2, spotP3, spotP4;
	/**
	 * Copies of the last card played, lying under mainSpot at the same position: seats 1 and 3
	 * write to fbg1, seats 2 and 4 to fbg2, each with that seat's rotation.
	 */
	private AnimatedSprite fbg1, fbg2;
	private AnimatedSprite centerSprite;
	/**
	 * Center pile; a lift on it calls mainController.dealToLooser().
	 */
	private Spot mainSpot;
	private OneController mainController;
	private CameraScene scene;

	/**
	 * Keys 1 to 13, one per file in sfx/; play() looks up mainController.getNumber() here.
	 */
	private Map<Integer, Sound> sounds;

	private Button buttonP1;

	private Button buttonP2;

	private Button buttonP3;

	private Button buttonP4;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for full screen; the fixed landscape orientation keeps the
		// layout from rotating.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);

		// Sound must be enabled here for mEngine.getSoundManager() to be usable in
		// onCreateResources.
		engineOptions.getAudioOptions().setNeedsSound(true);
		// Lets several players touch their own areas at the same time.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// BitmapTexture takes its size from the image, and the opener is only called when load()
		// reads the asset.
		Texture backgroundTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return MainActivity.this.getAssets().open("gfx/background.png");
			}
		});
		backgroundTexture.load();
		background = TextureRegionFactory.extractFromTexture(backgroundTexture);
		
		backgroundTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return MainActivity.this.getAssets().open("gfx/name_baner.png");
			}
		});
		backgroundTexture.load();
		bgTextureRegion = TextureRegionFactory.extractFromTexture(backgroundTexture);
		
		/* Make the backdrop font. */
		final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		// Bold white 38px antialiased font; it is loaded here so onCreateScene can build Text
		// objects with it.
		font = new Font(getFontManager(), fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38f, true, Color.WHITE);
        mEngine.getTextureManager().loadTexture(fontTexture);
        getFontManager().loadFont(font);
        
		// The factory's base path is static and other screens set it to "gfx/"; the sheets below
		// name their folder themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		final BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR); 
		// Two columns by one row.
		stackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, this, "gfx/stack.png", 0, 0, 2, 1);
		bitmapTextureAtlas.load();
		
		final BitmapTextureAtlas cardsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR);
		// Seven columns by eight rows on a 1024 by 2048 atlas.
		cardsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cardsTextureAtlas, this, "gfx/cards.png", 0, 0, 7, 8);
		cardsTextureAtlas.load();
		
		final BitmapTextureAtlas centerTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 2048, 512, TextureOptions.BILINEAR);
		centerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(centerTextureAtlas, this, "gfx/center.png", 0, 0, 2, 1);
		centerTextureAtlas.load();
		
		final BitmapTextureAtlas bottonsTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		// Three columns for the three button states.
		buttonsTextureRegions = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bottonsTextureAtlas, this, "gfx/bottons.png", 0, 0, 3, 1);
		bottonsTextureAtlas.load();
		
		sounds = new HashMap<Integer, Sound>();
		sounds.put(1, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/1.mp3"));
		sounds.put(2, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/2.mp3"));
		sounds.put(3, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/3.mp3"));
		sounds.put(4, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/4.mp3"));
		sounds.put(5, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/5.mp3"));
		sounds.put(6, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/6.mp3"));
		sounds.put(7, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/7.mp3"));
		sounds.put(8, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/8.mp3"));
		sounds.put(9, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/9.mp3"));
		sounds.put(10, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/10.mp3"));
		sounds.put(11, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/11.mp3"));
		sounds.put(12, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/12.mp3"));
		sounds.put(13, SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/13.mp3"));
		
		// Only fetched here; the controller gets its pile and seats from initialize() in
		// onCreateScene.
		mainController = OneController.getInstance();
		
		// Tells AndEngine the resources are ready so it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// Children are drawn in the order they are attached, so later sprites appear on top.
		scene = new CameraScene(camera);
		final Sprite backgroundSprite = new Sprite(0, 0, background, this.getVertexBufferObjectManager());

		scene.attachChild(backgroundSprite);
		
		// Banner behind seat 1's name and counter; the branches below add banners at (333,666) for
		// seat 2, (690,666) for seat 3 and (690,40) for seat 4, matching where their text goes.
		scene.attachChild(new Sprite(333, 40, bgTextureRegion, this.getVertexBufferObjectManager()));
		if(oneSettingController.getPlayers().size() == 2){
			scene.attachChild(new Sprite(690, 666, bgTextureRegion, this.getVertexBufferObjectManager()));
		}else if(oneSettingController.getPlayers().size() == 3){
			scene.attachChild(new Sprite(333, 666, bgTextureRegion, this.getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(690, 666, bgTextureRegion, this.getVertexBufferObjectManager()));
		}else{
			scene.attachChild(new Sprite(333, 666, bgTextureRegion, this.getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(690, 666, bgTextureRegion, this.getVertexBufferObjectManager()));
			scene.attachChild(new Sprite(690, 40, bgTextureRegion, this.getVertexBufferObjectManager()));
		}

		// Turned 45 degrees; play() and pressButton() start its animation, and the mainSpot
		// handler stops it.
		centerSprite = new AnimatedSprite(480, 240, centerTextureRegion, this.getVertexBufferObjectManager());
		centerSprite.setRotation(45);
				
		scene.attachChild(centerSprite);
		
		spotP1 = new AnimatedSprite(60, 60, stackTextureRegion, this.getVertexBufferObjectManager());
		spotP1.setRotation(135);
		// Seat 1 starts with the turn marker showing.
		spotP1.setCurrentTileIndex(1);
		scene.attachChild(spotP1);
		if(oneSettingController.getPlayers().size() == 2){
			// 1082-80 gives x 1002 and 532-80 gives y 452, the bottom-right corner; 315 degrees
			// turns it toward the center.
			spotP3 = new AnimatedSprite(1082-80, 532-80, stackTextureRegion, this.getVertexBufferObjectManager());
			spotP3.setRotation(315);
			scene.attachChild(spotP3);
		}else if(oneSettingController.getPlayers().size() == 3){
			spotP2 = new AnimatedSprite(60, 532-80, stackTextureRegion, this.getVertexBufferObjectManager());
			spotP2.setRotation(45);
			scene.attachChild(spotP2);
			
			spotP3 = new AnimatedSprite(1082-80, 532-80, stackTextureRegion, this.getVertexBufferObjectManager());
			spotP3.setRotation(315);
			scene.attachChild(spotP3);
		}else{
			spotP2 = new AnimatedSprite(60, 532-80, stackTextureRegion, this.getVertexBufferObjectManager());
			spotP2.setRotation(45);
			scene.attachChild(spotP2);
			
			spotP3 = new AnimatedSprite(1082-80, 532-80, stackTextureRegion, this.getVertexBufferObjectManager());
			spotP3.setRotation(315);
			scene.attachChild(spotP3);
			
			spotP4 = new AnimatedSprite(1082-80, 60, stackTextureRegion, this.getVertexBufferObjectManager());
			spotP4.setRotation(225);
			scene.attachChild(spotP4);
		}
		// The hand sits 60 and 79 from its marker's corner. The handler reads the fields player1,
		// textP1 and fbg1 when a touch happens, so it can use textP1 and fbg1 although they are
		// created further down.
		player1 = new Spot(1, new ArrayList<Card>(), spotP1, spotP1.getX()+60, spotP1.getY()+79, 
				cardsTextureRegion,
				this.getVertexBufferObjectManager()){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {			
				return play(pSceneTouchEvent, player1, textP1, fbg1);
            }
		};
		// Scale and rotation match the marker so the hand points the same way.
		player1.setScale(2);
		player1.setRotation(135);
		scene.attachChild(player1);
		scene.registerTouchArea(player1);
		
		// Two players use seats 1 and 3 only.
		if(oneSettingController.getPlayers().size() == 2){
			player3 = new Spot(3, new ArrayList<Card>(), spotP3, spotP3.getX()+60, spotP3.getY()+78, 
					cardsTextureRegion,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {			
					// Seats 1 and 3 share fbg1, so their cards overwrite each other in that copy.
					return play(pSceneTouchEvent, player3, textP3, fbg1);
				}
			};
			player3.setScale(2);
			player3.setRotation(315);
			scene.attachChild(player3);
			scene.registerTouchArea(player3);
		}else if(oneSettingController.getPlayers().size() == 3){
			player2 = new Spot(2, new ArrayList<Card>(), spotP2, spotP2.getX()+60, spotP2.getY()+78, 
					cardsTextureRegion,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {			
					return play(pSceneTouchEvent, player2, textP2, fbg2);
				}
			};
			player2.setScale(2);
			player2.setRotation(45);
			scene.attachChild(player2);
			scene.registerTouchArea(player2);
			
			player3 = new Spot(3, new ArrayList<Card>(), spotP3, spotP3.getX()+60, spotP3.getY()+78, 
					cardsTextureRegion,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {			
					return play(pSceneTouchEvent, player3, textP3, fbg1);
				}
			};
			player3.setScale(2);
			player3.setRotation(315);
			scene.attachChild(player3);
			scene.registerTouchArea(player3);
			
		}else{
			player2 = new Spot(2, new ArrayList<Card>(), spotP2, spotP2.getX()+60, spotP2.getY()+78, 
				cardsTextureRegion,
				this.getVertexBufferObjectManager()){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {			
				return play(pSceneTouchEvent, player2, textP2, fbg2);
            }
			};
			player2.setScale(2);
			player2.setRotation(45);
			scene.attachChild(player2);
			scene.registerTouchArea(player2);

			player3 = new Spot(3, new ArrayList<Card>(), spotP3, spotP3.getX()+60, spotP3.getY()+78, 
					cardsTextureRegion,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {			
					return play(pSceneTouchEvent, player3, textP3, fbg1);
				}
			};
			player3.setScale(2);
			player3.setRotation(315);
			scene.attachChild(player3);
			scene.registerTouchArea(player3);
			
			player4 = new Spot(4, new ArrayList<Card>(), spotP4, spotP4.getX()+60, spotP4.getY()+78, 
				cardsTextureRegion,
				this.getVertexBufferObjectManager()){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {			
				return play(pSceneTouchEvent, player4, textP4, fbg2);
            }
			};
			player4.setScale(2);
			player4.setRotation(225);
			scene.attachChild(player4);
			scene.registerTouchArea(player4);
		}

		// Both copies sit at mainSpot's position and are attached before it, so mainSpot is drawn
		// over them.
		fbg1 = new AnimatedSprite(591, 334, cardsTextureRegion,
				this.getVertexBufferObjectManager());
		fbg1.setScale(2);
		scene.attachChild(fbg1);
		fbg1.setCurrentTileIndex(Card.BLANK.getIndex());
		
		fbg2 = new AnimatedSprite(591, 334, cardsTextureRegion,
				this.getVertexBufferObjectManager());
		fbg2.setScale(2);
		scene.attachChild(fbg2);
		fbg2.setCurrentTileIndex(Card.BLANK.getIndex());
		
		// Seat number 0 and no slot marker set the pile apart from the four seats.
		mainSpot = new Spot(0, new ArrayList<Card>(), null, 591, 334, 
				cardsTextureRegion,
				this.getVertexBufferObjectManager()){
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Only a finger lift counts; DOWN and MOVE fall through to false.
                if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// When the controller reports a deal, the center, the pile and both copies go
					// back to their start state, and every counter and button is reset from the
					// new hand sizes.
					if (mainController.dealToLooser()) {
						centerSprite.stopAnimation();
						centerSprite.setCurrentTileIndex(0);
						mainSpot.setCurrentTileIndex(Card.BLANK.getIndex());
						fbg1.setCurrentTileIndex(Card.BLANK.getIndex());
						fbg2.setCurrentTileIndex(Card.BLANK.getIndex());
						
						// Each branch touches only the seats created for that player count, since
						// the other fields stay null.
						if(oneSettingController.getPlayers().size() == 2){
							textP1.setText(String.valueOf(player1.getCards().size()));
							textP3.setText(String.valueOf(player3.getCards().size()));
							// Status 0 and tile 0 put each button back to its start.
							buttonP1.setStatus(0);
							buttonP3.setStatus(0);
							buttonP1.setCurrentTileIndex(0);
							buttonP3.setCurrentTileIndex(0);
						}else if(oneSettingController.getPlayers().size() == 3){
							textP1.setText(String.valueOf(player1.getCards().size()));
							textP2.setText(String.valueOf(player2.getCards().size()));
							textP3.setText(String.valueOf(player3.getCards().size()));
							buttonP1.setStatus(0);
							buttonP2.setStatus(0);
							buttonP3.setStatus(0);
							buttonP1.setCurrentTileIndex(0);
							buttonP2.setCurrentTileIndex(0);
							buttonP3.setCurrentTileIndex(0);
						}else{
							textP1.setText(String.valueOf(player1.getCards().size()));
							textP2.setText(String.valueOf(player2.getCards().size()));
							textP3.setText(String.valueOf(player3.getCards().size()));
							textP4.setText(String.valueOf(player4.getCards().size()));
							buttonP1.setStatus(0);
							buttonP2.setStatus(0);
							buttonP3.setStatus(0);
							buttonP4.setStatus(0);
							buttonP1.setCurrentTileIndex(0);
							buttonP2.setCurrentTileIndex(0);
							buttonP3.setCurrentTileIndex(0);
							buttonP4.setCurrentTileIndex(0);
						}
						// The loser's hand is turned to the HIDE face.
						mainController.getLoser().setCurrentTileIndex(Card.HIDE.getIndex());
						return true;
					}
				}
				return false;
            }
        };
		mainSpot.setScale(2);
		scene.attachChild(mainSpot);
		scene.registerTouchArea(mainSpot);
		
		// The pile starts blank.
		mainSpot.setCurrentTileIndex(Card.BLANK.getIndex());
		
		// The pile comes first, then the seats in seat order. The counters below are built after
		// this call, so they show the hands initialize() leaves.
		if(oneSettingController.getPlayers().size() == 2){
			mainController.initialize(mainSpot, player1, player3);
		}else if(oneSettingController.getPlayers().size() == 3){
			mainController.initialize(mainSpot, player1, player2, player3);
		}else{
			mainController.initialize(mainSpot, player1, player2, player3, player4);
		}
		// Text for the top seats is rotated 180 degrees to face players across the table; the name
		// sits 47 below the count there, while for bottom seats it sits 47 above.
		textP1 = new Text(481-138, 79-39, font, String.valueOf(player1.getCards().size()),
				this.getVertexBufferObjectManager());
		scene.attachChild(textP1);
		textP1.setRotation(180);
		
		nameTextP1 = new Text(481-138, 79+8, font, oneSettingController.getPlayers().get(0),
				this.getVertexBufferObjectManager());
		nameTextP1.setRotation(180);
		scene.attachChild(nameTextP1);
				
		// x is 60+190+218-126 = 342 and y is 160, beside seat 1; play() reads the button back
		// through getButton().
		buttonP1 = new Button(spotP1.getX()+190+218-126, spotP1.getY()+100, buttonsTextureRegions,
				this.getVertexBufferObjectManager()){
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	return pressButton(pSceneTouchEvent, player1, this);
            }
        };
        scene.attachChild(buttonP1);
		scene.registerTouchArea(buttonP1);
		player1.setButton(buttonP1);
		
		if(oneSettingController.getPlayers().size() == 2){
			textP3 = new Text(700, 792-79, font, String.valueOf(player3.getCards().size()),
					this.getVertexBufferObjectManager());
			// Right-aligns the counter to end at x 937; a 100px-wide text lands at 837. The x is
			// computed only here, so later setText calls keep it.
			textP3.setX(937-textP3.getWidth());
			scene.attachChild(textP3);

			// In a two-player game seat 3 shows the second name, index 1.
			nameTextP3 = new Text(700, 792-79-47, font, oneSettingController.getPlayers().get(1),
					this.getVertexBufferObjectManager());
			nameTextP3.setX(937-nameTextP3.getWidth());
			scene.attachChild(nameTextP3);

			// x is 1002-190 = 812 and y is 452+156-100 = 508.
			buttonP3 = new Button(spotP3.getX()-190, spotP3.getY()+156-100, buttonsTextureRegions,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return pressButton(pSceneTouchEvent, player3, this);
				}
			};
			
			scene.attachChild(buttonP3);
			scene.registerTouchArea(buttonP3);
			player3.setButton(buttonP3);
		}else if(oneSettingController.getPlayers().size() == 3){
			textP2 = new Text(481-138, 792-79, font, String.valueOf(player2.getCards().size()),
					this.getVertexBufferObjectManager());
			// Right-aligned to end at x 580.
			textP2.setX(580-textP2.getWidth());
			scene.attachChild(textP2);
			
			nameTextP2 = new Text(481-138, 792-79-47, font, oneSettingController.getPlayers().get(1),
					this.getVertexBufferObjectManager());
			nameTextP2.setX(580-nameTextP2.getWidth());
			scene.attachChild(nameTextP2);
			
			// Same x as buttonP1, 342, with y 508 on the bottom row.
			buttonP2 = new Button(spotP2.getX()+190+218-126, spotP2.getY()+156-100, buttonsTextureRegions,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return pressButton(pSceneTouchEvent, player2, this);
				}
			};
			
			scene.attachChild(buttonP2);
			scene.registerTouchArea(buttonP2);
			player2.setButton(buttonP2);

			textP3 = new Text(700, 792-79, font, String.valueOf(player3.getCards().size()),
					this.getVertexBufferObjectManager());
			textP3.setX(937-textP3.getWidth());
			scene.attachChild(textP3);

			// With three players seat 3 shows the third name, index 2.
			nameTextP3 = new Text(700, 792-79-47, font, oneSettingController.getPlayers().get(2),
					this.getVertexBufferObjectManager());
			nameTextP3.setX(937-nameTextP3.getWidth());
			scene.attachChild(nameTextP3);

			buttonP3 = new Button(spotP3.getX()-190, spotP3.getY()+156-100, buttonsTextureRegions,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return pressButton(pSceneTouchEvent, player3, this);
				}
			};
			
			scene.attachChild(buttonP3);
			scene.registerTouchArea(buttonP3);
			player3.setButton(buttonP3);
			
		}else{
			textP2 = new Text(481-138, 792-79, font, String.valueOf(player2.getCards().size()),
					this.getVertexBufferObjectManager());
			textP2.setX(580-textP2.getWidth());
			scene.attachChild(textP2);
			
			nameTextP2 = new Text(481-138, 792-79-47, font, oneSettingController.getPlayers().get(1),
					this.getVertexBufferObjectManager());
			nameTextP2.setX(580-nameTextP2.getWidth());
			scene.attachChild(nameTextP2);
			
			buttonP2 = new Button(spotP2.getX()+190+218-126, spotP2.getY()+156-100, buttonsTextureRegions,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return pressButton(pSceneTouchEvent, player2, this);
				}
			};
			
			scene.attachChild(buttonP2);
			scene.registerTouchArea(buttonP2);
			player2.setButton(buttonP2);

			textP3 = new Text(700, 792-79, font, String.valueOf(player3.getCards().size()),
					this.getVertexBufferObjectManager());
			textP3.setX(937-textP3.getWidth());
			scene.attachChild(textP3);

			nameTextP3 = new Text(700, 792-79-47, font, oneSettingController.getPlayers().get(2),
					this.getVertexBufferObjectManager());
			nameTextP3.setX(937-nameTextP3.getWidth());
			scene.attachChild(nameTextP3);

			buttonP3 = new Button(spotP3.getX()-190, spotP3.getY()+156-100, buttonsTextureRegions,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return pressButton(pSceneTouchEvent, player3, this);
				}
			};
			
			scene.attachChild(buttonP3);
			scene.registerTouchArea(buttonP3);
			player3.setButton(buttonP3);
			
			// Top-right counter, rotated like seat 1's.
			textP4 = new Text(700, 79-39, font, String.valueOf(player4.getCards().size()),
					this.getVertexBufferObjectManager());
			scene.attachChild(textP4);
			textP4.setRotation(180);
			
			nameTextP4 = new Text(700, 79+8, font, oneSettingController.getPlayers().get(3),
					this.getVertexBufferObjectManager());
			nameTextP4.setRotation(180);
			scene.attachChild(nameTextP4);
			
			// x 812 and y 160, beside seat 4.
			buttonP4 = new Button(spotP4.getX()-190, spotP4.getY()+100, buttonsTextureRegions,
					this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return pressButton(pSceneTouchEvent, player4, this);
				}
			};
			scene.attachChild(buttonP4);
			scene.registerTouchArea(buttonP4);
			player4.setButton(buttonP4);
		}
		// With binding on, the area that returns true for an ACTION_DOWN keeps receiving that
		// finger's later events, so the lift reaches the hand where the touch began.
		scene.setTouchAreaBindingOnActionDownEnabled(true);

		// Hands the finished scene to AndEngine, which then calls onPopulateScene.
		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
	}

	@Override
	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception{
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Handles a touch on seat p's hand and returns true for every action, so the hand keeps the
	 * touch. Only a lift that mainController.play(p) accepts changes anything. With status
	 * PLAYING, the game either ends or the table is redrawn for the played card; with any other
	 * status only p's button tile changes, as in pressButton().
	 */
	public boolean play(final TouchEvent pSceneTouchEvent, final Spot p, final Text t, final AnimatedSprite fbg) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			if (mainController.play(p)) {
				if(mainController.getStatus() == Status.PLAYING){
					// With four players and three winners, the current player is appended as the
					// fourth and the winner screen starts.
					if(mainController.getWinners().size() == oneSettingController.getPlayers().size()-1){
						mainController.getWinners().add(mainController.getCurrentPlayer());
						Intent intent = new Intent(mainActivity, OneWinnerActivity.class);
						startActivity(intent);
						// Finishing removes the table, so Back does not return to the ended game.
						mainActivity.finish();
					}else{
						// getNumber() must be one of the keys 1 to 13 loaded in onCreateResources;
						// any other key gives no sound from the map.
						sounds.get(mainController.getNumber()).play();
						// This seat's marker is cleared before the current player's is set at the
						// end, so if both are the same seat it ends marked.
						p.getSlot().setCurrentTileIndex(0);
						// The pile and this seat's copy take the seat's rotation, so the card
						// points toward who played it.
						mainSpot.setRotation(p.getRotation());
						mainSpot.setCurrentTileIndex(mainController.getCurrentCard().getIndex());
						fbg.setCurrentTileIndex(mainController.getCurrentCard().getIndex());
						fbg.setRotation(p.getRotation());
						t.setText(String.valueOf(p.getCards().size()));
						// An empty hand shows the BLANK tile.
						if(p.getCards().size() == 0){
							p.setCurrentTileIndex(Card.BLANK.getIndex());
						}
						
						mainController.getCurrentPlayer().getSlot().setCurrentTileIndex(1);
					}
				}else{
					// Index 1 also starts the center animation at 250 ms per frame.
					p.getButton().setCurrentTileIndex(p.getButton().getIndex());
					if(p.getButton().getIndex() == 1){
						centerSprite.animate(250);
					}
				}
			}
		}
		return true;
    }
	
	/**
	 * Returns true only for a lift that mainController.pressButton accepts; every other event
	 * returns false and is left to other touch areas.
	 */
	public boolean pressButton(final TouchEvent pSceneTouchEvent, final Spot p, final Button b) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && mainController.pressButton(p, b)) {
			b.setCurrentTileIndex(b.getIndex());
			if(b.getIndex() == 1){
				centerSprite.animate(250);
			}
			return true;
		}
		return false;
    }
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// The Back key gets the same default handling as any other key.
		if(pKeyCode==KeyEvent.KEYCODE_BACK)
	     {
		     return super.onKeyDown(pKeyCode, pEvent);	     
	     }
		return super.onKeyDown(pKeyCode, pEvent);
	}
	
	
	
	/**
	 * Decodes the whole image only to learn its width and height and builds a BILINEAR atlas of
	 * exactly that size. An IOException while opening leaves the result null.
	 */
	public static BitmapTextureAtlas GenerateAtlasFromAssetBitmap( AssetManager assetMgr, TextureManager textureMgr, String path ) {	    
	    BitmapTextureAtlas returnAtlas = null;
	    
	    try {
	        InputStream istr = assetMgr.open(path);
	        Bitmap testBitmap = BitmapFactory.decodeStream(istr);
	        istr.close();

	        // Gather width and height
	        int width = testBitmap.getWidth( );
	        int height = testBitmap.getHeight( );
	        
	        // Create atlas
	        returnAtlas = new BitmapTextureAtlas(textureMgr, width, height, TextureOptions.BILINEAR);
	    } catch (IOException e) {
	    }
	    
	    return returnAtlas;
	}

	/**
	 * Sets the factory's static base path, which stays set for later factory calls too. It then
	 * cuts fileName into columns by rows tiles at pTextureX, pTextureY and loads the atlas only
	 * when a region came back.
	 */
	public static ITiledTextureRegion GenerateTextureRegionFromAssetTiledBitmap( String basePath, String fileName, Context pContext, 
			BitmapTextureAtlas atlas, int pTextureX, int pTextureY, int columns, int rows ) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(basePath);

		ITiledTextureRegion returnRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, 
			pContext, fileName, pTextureX, pTextureY, columns, rows);
		if (returnRegion != null) {
			atlas.load();
		}
		
		return returnRegion;
	}
	
	/**
	 * Chains the two helpers: the atlas is sized to the image at path, and the empty base path
	 * makes path name the same asset for the region. The sprite starts at 0,0 and is not attached
	 * to any scene.
	 */
	public AnimatedSprite CreateAnimatedSpriteFromAssetsTiledBitmap(String path, int columns, int rows) {
		BitmapTextureAtlas btaLogo = GenerateAtlasFromAssetBitmap(getAssets(), getTextureManager(), path);
		ITiledTextureRegion trLogo = GenerateTextureRegionFromAssetTiledBitmap("", path, this, btaLogo, 0, 0, columns, rows);		
		AnimatedSprite returnSprite = new AnimatedSprite(0, 0, trLogo, getVertexBufferObjectManager());
	
		return returnSprite;
	}

}
