/*
 * Home screen with a spinning spike, a play button, best and last scores, a sound toggle and a
 * particle effect. show creates all actors and listeners, taking images and the score font from
 * Assetsmanager and the scores from the game's preferences. render draws the stage and then draws
 * the effect on top with its own batch. The play button opens GameScreen at level 1, the checkbox
 * mutes or unmutes through SoundEffect and the game's background music, and BACK exits the app.
 * hide frees the stage, batch and effect that show created.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.veltafen.dodge.helper.AppSettings;

import java.text.DecimalFormat;

public class MainScreen implements Screen {

    SpikeDodogeGame game;
    ParticleEffect effect;
    ParticleEffect effectBurstred;
    ParticleEffect effectBurstblue;
    Image play_button;
    Image bg;
    TextButton button;
    SpriteBatch batch;
    Image play_spike;
    Label labelBest;
    Label label;
    Image scoreLineBest;
    Image scoreLine;
    TextureRegion s_off_button;
    TextureRegion s_on_button;
    CheckBox sound;

    private DecimalFormat decimalFormat;
    private Label.LabelStyle style;

    /**
     * World-unit size from AppSettings, used for every bound here in place of the pixel size.
     */
    float width = AppSettings.WORLD_WIDTH;
    float height = AppSettings.WORLD_HEIGHT;
    BitmapFont f = new BitmapFont();

    Stage stage;

    public MainScreen(SpikeDodogeGame game) {

        this.game = game;

    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Set on every frame, so input comes back to this stage even if another processor was
        // installed in between.
        Gdx.input.setInputProcessor(stage);
        stage.act();
        stage.draw();

        batch.begin();
        // Drawn after stage.draw, so the effect appears over every actor; delta advances it.
        effect.setPosition(width * 0.52f, height / 2);
        effect.draw(batch, delta);
        batch.end();
    }


    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // Stops the platform from handling BACK itself, so the stage listener below can act on it.
        Gdx.input.setCatchBackKey(true);
        // Must exist before loadTexture, which formats both scores with it. "#.0" keeps one
        // decimal, so 12.34 shows as 12.3.
        decimalFormat = new DecimalFormat("#.0");
        effectBurstblue = new ParticleEffect();
        effectBurstred = new ParticleEffect();
        loadTexture();
        // setBounds places the actors that loadTexture just made, so it must come after it.
        setBounds();

        batch = new SpriteBatch();
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = f;

        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("data/playparticle"), Gdx.files.internal("data"));
        effect.start();

        // Turns 360 degrees every second without end, around the origin that setBounds set.
        play_spike.addAction(Actions.forever(Actions.rotateBy(360, 1)));

        s_on_button = Assetsmanager.soundon;
        s_off_button = Assetsmanager.soundoff;

        stage = new Stage();
        // Actors draw in the order they are added: the background goes first and the labels last,
        // over the score lines.
        stage.addActor(bg);
        stage.addActor(play_spike);
        stage.addActor(play_button);
        stage.addActor(scoreLineBest);
        stage.addActor(scoreLine);
        stage.addActor(labelBest);
        stage.addActor(label);

        play_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SoundEffect.playTouchSound();
                System.out.println("asdbvlabdiiufbweif");
                game.setScreen(new GameScreen(game, 1));
            }
        });

        button = new TextButton("play", textButtonStyle);
        button.setBounds(100, 100, 100, 100);

        CheckBox.CheckBoxStyle cbs = new CheckBox.CheckBoxStyle();
        cbs.font = new BitmapFont();
        // Unchecked shows the sound-on image and checked shows the sound-off image, which matches
        // checked meaning muted.
        cbs.checkboxOff = new TextureRegionDrawable(s_on_button);
        cbs.checkboxOn = new TextureRegionDrawable(s_off_button);

        sound = new CheckBox(null, cbs);
        // Starts in step with the shared mute flag.
        sound.setChecked(SoundEffect.isMute());
        sound.setBounds(width * 0.8f, height / 13, width * 0.18055f, height * 0.1f);
        stage.addActor(sound);

        sound.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SoundEffect.playTouchSound();
                Gdx.input.vibrate(100);
                // The click has already toggled the box, so isChecked gives the new state. A
                // checked box stops the music; an unchecked box plays it.
                if (sound.isChecked()) {
                    Gdx.app.log("ischeaked", "cheaked");
                    SoundEffect.setMute(true);
                     game.getSoundEffect().stopBgMusic();
                } else {
                    Gdx.app.log("ischeaked", "uncheaked");
                    game.getSoundEffect().playBgMusic();
                    SoundEffect.setMute(false);
                }

            }
        });

        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // BACK anywhere on this screen closes the app, whereas on LevelScreen it returns
                // here.
                if (event.getKeyCode() == Input.Keys.BACK) {
                    Gdx.app.exit();
                }
                return super.keyDown(event, keycode);
            }
        });
    }

    private void loadTexture() {
        play_button = new Image(new TextureRegionDrawable(Assetsmanager.homeplay));
        bg = new Image(Assetsmanager.homebg);
        style = new Label.LabelStyle(Assetsmanager.scoreFont, Color.WHITE);
        // getFloat reads 0 for a missing key, so the first run shows "Best .0".
        labelBest = new Label("Best " + decimalFormat.format(game.preferences.getFloat("highscore")), style);
        label = new Label("Score " + decimalFormat.format(game.preferences.getFloat("currentscore")), style);
        play_spike = new Image(Assetsmanager.ball_oponent1);
        scoreLineBest = new Image(Assetsmanager.scoreLineBest);
        scoreLine = new Image(Assetsmanager.scoreline);
    }

    private void setBounds() {
        bg.setBounds(0, 0, width, height);
        // Square spike whose side is 0.4097 of the width, centred on both axes; the vertical
        // centring also uses that side because the spike is square.
        play_spike.setBounds((width - width * 0.4097f) / 2, (height - width * 0.4097f) / 2, width * 0.4097f, width * 0.4097f);
        // The rotation pivot sits slightly right of centre, at 52% of the spike's width.
        play_spike.setOrigin(play_spike.getWidth() * 0.52f, play_spike.getHeight() * 0.5f);
        // Square button whose side is 0.125 of the width, centred, then moved right by 2% of the
        // width.
        play_button.setBounds((width - width * 0.125f) / 2 + width * 0.02f, (height - width * 0.125f) / 2, width * 0.125f, width * 0.125f);
        scoreLineBest.setBounds(0,height*0.65f,width*0.55972f,height*0.077f);
        // Starts at the width minus its own width, so its right edge meets the world edge; the
        // best line starts at the left edge.
        scoreLine.setBounds(width-width*0.55972f,height*0.2f,width*0.55972f,height*0.077f);
        labelBest.setPosition(0, height * 0.66f);
        label.setPosition(width * 0.6f, height * 0.28f);
    }

    @Override
    public void hide() {
        stage.dispose();
        batch.dispose();
        effect.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
