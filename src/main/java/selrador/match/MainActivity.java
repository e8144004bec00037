/*
 * Hosts the whole game: it sets up a fixed-portrait 540 by 960 camera, loads every font, texture,
 * tiled texture, music, sound and puzzle list into name-keyed maps and arrays, builds the four
 * scenes, and serves as the GameHost those scenes call back into. a() opens the preferences and
 * builds the engine options, b() fills the maps, and c() constructs the scenes, which read those
 * maps in their constructors, so b() must finish first. showScene swaps scenes by array index. The
 * game mode and current level live only in memory, while the highest reached shape and number
 * levels and the sound switch are kept in the "Level" SharedPreferences file.
 */
package selrador.match;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.fonedbingi.ffefeewey.R;

import selrador.match.level.Challenge;
import selrador.match.level.Level;
import selrador.match.scene.BaseScene;
import selrador.match.scene.GameHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.andengine.c.f.c;
import org.json.JSONArray;

public class MainActivity extends org.andengine.d.a.h implements GameHost {
    private BaseScene[]          scenes;
    private int                  currentScene;
    /**
     * 1 selects shape puzzles and 2 number puzzles, as GameScene and MatchListener branch on it;
     * it stays 0 until setGameMode is called.
     */
    private int                  gameMode;
    /**
     * Index into shapePuzzles or numberPuzzles for the current mode; unlike the preference values
     * it is not saved.
     */
    private int                  currentLevel;
    /**
     * Keys are asset file names without extension (see stripExtension), except fonts, which use
     * the fixed names in loadFonts.
     */
    private Map<String, org.andengine.opengl.a.e> fonts;
    private Map<String, org.andengine.opengl.c.c.b> textureRegions;
    private Map<String, org.andengine.opengl.c.c.c> tiledTextureRegions;
    private Map<String, org.andengine.a.b.a_2> musics;
    private Map<String, org.andengine.a.c.a_2> sounds;
    private Level[]              shapePuzzles;
    private Challenge[]          numberPuzzles;

    /**
     * Assigned in a(), so every level and sound accessor relies on a() having run.
     */
    private SharedPreferences	preferences;

    private org.andengine.b.a.a_2 camera;

    /**
     * Builds five variants of georgiab.ttf, each on its own 512 by 512 atlas: white at 64, 40 and
     * 32, and dark brown (28, 9, 7) at 64 and 40. Each is passed to d() before it is stored, and
     * GameScene asks for the white 40 and 32 keys by these exact names.
     */
    private void loadFonts() {
        org.andengine.opengl.a.b.a("font/");
        org.andengine.opengl.a.e
                f = org.andengine.opengl.a.b.a(this.v(), this.u(), 512, 512, org.andengine.opengl.c.f.b, this.getAssets(), "georgiab.ttf", 64, true, Color.rgb(255, 255, 255));
        f.d();
        this.fonts.put("georgiab_white_64", f);

        f = org.andengine.opengl.a.b.a(this.v(), this.u(), 512, 512, org.andengine.opengl.c.f.b, this.getAssets(), "georgiab.ttf", 40, true, Color.rgb(255, 255, 255));
        f.d();
        this.fonts.put("georgiab_white_40", f);

        f = org.andengine.opengl.a.b.a(this.v(), this.u(), 512, 512, org.andengine.opengl.c.f.b, this.getAssets(), "georgiab.ttf", 32, true, Color.rgb(255, 255, 255));
        f.d();
        this.fonts.put("georgiab_white_32", f);

        f = org.andengine.opengl.a.b.a(this.v(), this.u(), 512, 512, org.andengine.opengl.c.f.b, this.getAssets(), "georgiab.ttf", 64, true, Color.rgb(28, 9, 7));
        f.d();
        this.fonts.put("georgiab_brown_64", f);

        f = org.andengine.opengl.a.b.a(this.v(), this.u(), 512, 512, org.andengine.opengl.c.f.b, this.getAssets(), "georgiab.ttf", 40, true, Color.rgb(28, 9, 7));
        f.d();
        this.fonts.put("georgiab_brown_40", f);
    }

    private void loadTextures() {
        org.andengine.opengl.c.a.a.b.a("texture/");

        try {
            String assetsPath = "texture/";
            // list() takes the folder without its trailing slash, so the substring cuts at the
            // last '/': "texture/" becomes "texture". loadTexture catches its own IOException, so
            // this catch only covers a failed listing, which leaves no plain textures loaded.
            String fileNames[] = this.getResources().getAssets().list(assetsPath.substring(0, assetsPath.lastIndexOf('/')));
            for (int i = 0; i < fileNames.length; i++) {
                this.loadTexture(assetsPath, fileNames[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadTiledTextures() {
        org.andengine.opengl.c.a.a.b.a("tiledtexture/");

        // Both sheets are split into 2 columns and 1 row.
        this.loadTiledTexture("tiledtexture/", "circle.png", 2, 1);
        this.loadTiledTexture("tiledtexture/", "sound.png", 2, 1);
    }

    private void loadMusic() {
        org.andengine.a.b.b.a("music/");

        try {
            String assetsPath = "music/";
            String fileNames[] = this.getResources().getAssets().list(assetsPath.substring(0, assetsPath.lastIndexOf('/')));
            for (int i = 0; i < fileNames.length; i++) {
                // Each file becomes one entry under its stripped name; GameScene looks up "bg", so
                // a file such as bg.ogg is found under that key.
                org.andengine.a.b.a_2 m = org.andengine.a.b.b.a(this.x(), this, fileNames[i]);
                this.musics.put(this.stripExtension(fileNames[i]), m);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadSounds() {
        org.andengine.a.c.b.a("sound/");

        try {
            String assetsPath = "sound/";
            String fileNames[] = this.getResources().getAssets().list(assetsPath.substring(0, assetsPath.lastIndexOf('/')));
            for (int i = 0; i < fileNames.length; i++) {
                // GameScene expects "pickup", "putdown" and "congratulations" here; a file that is
                // absent leaves that key null.
                org.andengine.a.c.a_2 s = org.andengine.a.c.b.a(this.w(), this, fileNames[i]);
                this.sounds.put(this.stripExtension(fileNames[i]), s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadNumberPuzzles() {
        JSONArray problems;

        // These static labels are set before any Challenge is built from the JSON.
        Challenge.move1Label = getString(R.string.move1Match);
        Challenge.move2Label = getString(R.string.move2Match);

        try {
            problems = new JSONArray(this.readAssetText("puzzle/number-puzzles.json"));
            this.numberPuzzles = new Challenge[problems.length()];
            for (int i = 0; i < problems.length(); i++) {
                this.numberPuzzles[i] = new Challenge(problems.getJSONObject(i));
            }
        } catch (Exception e) {
            this.numberPuzzles = new Challenge[0];
        }
    }

    private void loadShapePuzzles() {
        JSONArray problems;

        try {
            problems = new JSONArray(this.readAssetText("puzzle/shape-puzzles.json"));
            this.shapePuzzles = new Level[problems.length()];
            for (int i = 0; i < problems.length(); i++) {
                this.shapePuzzles[i] = new Level(problems.getJSONObject(i), this);
            }
        } catch (Exception e) {
            this.shapePuzzles = new Level[0];
        }
    }

    private void loadTexture(String folder, String fileName) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
        // allocates no pixels; the stream is closed at once because only these sizes are needed.
        o.inJustDecodeBounds = true;
        String assetPath = folder.concat(fileName);
        try {
            InputStream inputStream = this.getResources().getAssets().open(assetPath);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();
            // Each size is kept when a.a accepts it and otherwise replaced by a.b of it; the atlas
            // is created with the resulting width and height.
            int textureWidth = org.andengine.e.g.a.a(o.outWidth) ? o.outWidth : org.andengine.e.g.a.b(o.outWidth);
            int textureHeight = org.andengine.e.g.a.a(o.outHeight) ? o.outHeight : org.andengine.e.g.a.b(o.outHeight);

            org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(this.u(), textureWidth, textureHeight);
            org.andengine.opengl.c.c.d t = org.andengine.opengl.c.a.a.b.a(atlas, this, fileName, 0, 0);
            atlas.f();
            // Stored without the extension, so button_back.png is found as button_back; an
            // IOException skips only this file.
            this.textureRegions.put(this.stripExtension(fileName), t);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadTiledTexture(String folder, String fileName, int tileCol, int tileRow) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        String assetPath = folder.concat(fileName);
        try {
            InputStream inputStream = this.getResources().getAssets().open(assetPath);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();
            int textureWidth = org.andengine.e.g.a.a(o.outWidth) ? o.outWidth : org.andengine.e.g.a.b(o.outWidth);
            int textureHeight = org.andengine.e.g.a.a(o.outHeight) ? o.outHeight : org.andengine.e.g.a.b(o.outHeight);

            org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(this.u(), textureWidth, textureHeight);
            // Works like loadTexture, except the region is split into tileCol by tileRow tiles and
            // stored in the tiled map.
            org.andengine.opengl.c.c.f t = org.andengine.opengl.c.a.a.b.a(atlas, this, fileName, 0, 0, tileCol, tileRow);
            atlas.f();
            this.tiledTextureRegions.put(this.stripExtension(fileName), t);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String stripExtension(String fileName) {
        // Cuts at the first dot, not the last: "a.b.png" gives "a"; a name without a dot comes
        // back unchanged.
        int dotPos = fileName.indexOf('.');
        if (dotPos != -1) {
            return fileName.substring(0, dotPos);
        } else {
            return fileName;
        }
    }

    private byte[] readStream(InputStream inputStream) throws IOException {
        int n;
        byte tmp[] = new byte[1024];
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        try {
            // read returns -1 at the end of the stream, and a zero-length read just loops; the
            // caller owns inputStream and closes it.
            while ((n = inputStream.read(tmp)) >= 0) {
                bs.write(tmp, 0, n);
            }
            return bs.toByteArray();
        } finally {
            bs.close();
        }
    }

    private String readAssetText(String path) throws IOException {
        InputStream inputStream = this.getResources().getAssets().open(path);
        try {
            // Decoded as UTF-8; the finally block closes the asset even when reading or decoding
            // throws, and the exception still reaches the caller.
            return new String(this.readStream(inputStream), "UTF-8");
        } finally {
            inputStream.close();
        }
    }

    @Override
    public org.andengine.b.c.b a() {
        this.preferences = getSharedPreferences("Level", Context.MODE_PRIVATE);

        // Scenes lay out in this 540 by 960 space; GameScene places its boards at 270, 480, half
        // of each side.
        final float CAMERA_WIDTH = 540;
        final float CAMERA_HEIGHT = 960;
        camera = new org.andengine.b.a.a_2(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(
                true,
                org.andengine.b.c.e.PORTRAIT_FIXED,
                new org.andengine.b.c.a.b(),
                this.camera);
        engineOptions.d().b(true);
        engineOptions.d().a(true);
        return engineOptions;
    }

    @Override
    protected void b() {
        this.fonts = new HashMap<>();
        this.textureRegions = new HashMap<>();
        this.tiledTextureRegions = new HashMap<>();
        this.musics = new HashMap<>();
        this.sounds = new HashMap<>();

        this.loadFonts();
        this.loadTextures();
        this.loadTiledTextures();
        this.loadMusic();
        this.loadSounds();
        this.loadNumberPuzzles();
        this.loadShapePuzzles();
    }

    @Override
    protected org.andengine.c.b.e c() {
        a_3.a(new c());

        // Each scene reads fonts, textures and sounds from this host in its constructor, so the
        // loaders must already have filled the maps. The array index is the number passed to
        // showScene.
        this.scenes = new BaseScene[4];
        this.scenes[0] = new MenuScene(this);
        this.scenes[1] = new GameModeScene(this);
        this.scenes[2] = new LevelSelectScene(this);
        this.scenes[3] = new GameScene(this);
        // Scene 0, the menu, is the one shown first.
        this.currentScene = 0;

        return this.scenes[this.currentScene].getScene();
    }

    @Override
    protected void d() {
        this.setContentView(R.layout.activity_main);
        b_3 = findViewById(R.id.rsv_game);
        this.b_3.a(a_3, this);

        RelativeLayout rl = findViewById(R.id.rl_ad);
    }

    /************************************** BEGIN IMPLEMENTATION OF GameHost INTERFACE **************************************/

    @Override
    public org.andengine.opengl.a.e getFont(String fontFace) {
        // Each lookup returns null for a name that was never loaded, since it is a plain HashMap
        // get.
        return this.fonts.get(fontFace);
    }

    @Override
    public org.andengine.opengl.c.c.b getTextureRegion(String name) {
        return this.textureRegions.get(name);
    }

    @Override
    public org.andengine.opengl.c.c.c getTiledTextureRegion(String name) {
        return this.tiledTextureRegions.get(name);
    }

    @Override
    public org.andengine.a.b.a_2 getMusic(String name) {
        return this.musics.get(name);
    }

    @Override
    public org.andengine.a.c.a_2 getSound(String name) {
        return this.sounds.get(name);
    }

    @Override
    public Level[] getShapePuzzles() {
        return this.shapePuzzles;
    }

    @Override
    public Challenge[] getNumberPuzzles() {
        return this.numberPuzzles;
    }

    @Override
    public void showScene(int scene) {
        // Asking for the index already shown does nothing. The new scene's onShow runs before the
        // old one's onHide, and currentScene changes only after the engine is handed the new
        // scene; leaving the game for level select (3 to 2) runs LevelSelectScene.onShow, then
        // GameScene.onHide. An index outside 0 to 3 throws.
        if (this.currentScene != scene) {
            this.scenes[scene].onShow();
            this.scenes[this.currentScene].onHide();
            a_3.a(this.scenes[scene].getScene());
            this.currentScene = scene;
        }
    }

    @Override
    public void setGameMode(int mode) {
        this.gameMode = mode;
    }

    @Override
    public int getGameMode() {
        return this.gameMode;
    }

    @Override
    public int getNumberLevel() {
        // The highest level index reached in this mode, 0 when never saved; MatchListener raises
        // it only when the current level passes it.
        return this.preferences.getInt("NumberLevel", 0);
    }

    @Override
    public int getShapeLevel() {
        return this.preferences.getInt("ShapeLevel", 0);
    }

    @Override
    public void setNumberLevel(int value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("NumberLevel", value);
        // commit writes synchronously and returns whether it succeeded; that result is not
        // checked.
        editor.commit();
    }

    @Override
    public void setShapeLevel(int value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("ShapeLevel", value);
        editor.commit();
    }

    @Override
    public void setCurrentLevel(int value) {
        this.currentLevel = value;
    }

    @Override
    public int getCurrentLevel() {
        return this.currentLevel;
    }

    @Override
    public boolean isSoundEnabled() {
        // Sound counts as on until setSoundEnabled stores false.
        return this.preferences.getBoolean("Sound", true);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("Sound", enabled);
        editor.commit();
    }

    @Override
    public org.andengine.d.a.c getActivity() {
        // The activity itself is the host, so scenes reach strings, the window and UI-thread
        // posting through it.
        return this;
    }

    /************************************** END IMPLEMENTATION OF GameHost INTERFACE **************************************/
}
