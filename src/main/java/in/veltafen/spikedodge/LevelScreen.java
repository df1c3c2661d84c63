/*
 * Shows a scrollable grid of 100 level buttons and opens the chosen level. The constructor logs a
 * bundled text file and notifies the game. show builds the stage, the background, the scroll pane
 * and the buttons, and reads each level's lock state from LevelStore. Clicking an open level's
 * button parses its label back into a level number and switches to GameScreen with it, while
 * pressing BACK, polled in render, switches to MainScreen. hide frees everything show created, so
 * each show and hide pair builds and frees its own set.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.BufferedReader;
import java.io.InputStream;

public class LevelScreen implements Screen {

    SpikeDodogeGame game;

    /**
     * Pixel size taken when the screen object is built. All layout below uses integer arithmetic
     * on these values, so fractions are truncated: 720 * 4 / 100 gives 28, not 28.8.
     */
    int Width = Gdx.graphics.getWidth();
    int Height = Gdx.graphics.getHeight();


    Image background;
    Image level_bck;

    Label.LabelStyle style1;

    Color color;

    TextureAtlas atlas;

    SpriteBatch spriteBatch;

    InputStream in;
    BufferedReader br;

    private OrthographicCamera camera;

    private TextButton.TextButtonStyle style;
    private BitmapFont font;

    Stage stage;

    Table table;
    Table container;


    /**
     * Runs once per screen object, before show. The text file must exist among the internal
     * assets, or readString throws.
     */
    public LevelScreen(SpikeDodogeGame game) {

        this.game = game;
        FileHandle fileHandle = Gdx.files.internal("data/abc.txt");
        String string = fileHandle.readString();
        Gdx.app.log("file text", "" + string);

        game.onLevelStart();

    }

    @Override
    public void show() {

        atlas = new TextureAtlas("data/abc.pack");

        background = new Image(new TextureRegion(new Texture(Gdx.files.internal("data/levelbg.png"))));
        background.setWidth(Width);
        background.setHeight(Height);

        camera = new OrthographicCamera(Width, Height);
        camera.position.set(Width / 2, Height / 2, 0);
        camera.update();


        stage = new Stage();
        stage.addActor(background);


        Gdx.input.setInputProcessor(stage);
        stage.getViewport().setWorldSize(Width, Height);

        ScrollPane.ScrollPaneStyle sps = new ScrollPane.ScrollPaneStyle();

        table = new Table();
        ScrollPane s = new ScrollPane(table, sps);
        // Keeps the scroll area in the central 90% of the width and 80% of the height. For 720 by
        // 1280 it starts at (36, 128) and is 648 by 1024.
        s.setBounds(Width / 20, Height / 10, Width / 20 * 18, Height / 10 * 8);
        stage.addActor(s);


        font = new BitmapFont();
        font.getData().setScale(2f);
        color = new Color(0, 0, 0, 1);
        style = new TextButton.TextButtonStyle();
        style.font = font;
        style.fontColor = Color.GREEN;

        LevelStore levelStore = new LevelStore();
        // Index i is zero-based while labels are one-based: i = 0 shows "1", so GameScreen
        // receives i + 1.
        for (int i = 0; i < 100; i++) {

            // An open level shows its number; a locked one shows " ", which a click skips.
            TextButton tempButton = new TextButton(levelStore.isUnlocked(i) ? "" + (i + 1) : " ", style);


            // Each button gets its own tile, open or locked.
            level_bck = new Image(atlas.findRegion(levelStore.isUnlocked(i) ? "open" : "locked"));
            // The tile is inset by 2% of the width inside a cell one fifth of the width. For Width
            // 720 the cell is 144, the inset 14 and the tile 144 - 28 = 116.
            level_bck.setX(Width * 2 / 100);
            level_bck.setY(Width * 2 / 100);
            level_bck.setWidth(Width * 3 / 15 - Width * 4 / 100);
            level_bck.setHeight(Width * 3 / 15 - Width * 4 / 100);

            // Behind the label, so the level number shows on the tile.
            tempButton.addActorAt(0, level_bck);

            tempButton.pad(Width * 2 / 100, Width * 2 / 100, Width * 2 / 100, Width * 2 / 100);

            tempButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    TextButton t = (TextButton) event.getListenerActor();

                    // Only non-blank labels reach the parse; Integer.parseInt(" ") would throw on
                    // a locked tile.
                    if (!("" + t.getText()).equals(" ")) {
                        int level_no = Integer.parseInt(("" + t.getText()));
                        game.setScreen(new GameScreen(game, level_no));

                    }

                }
            });
            // Every cell is square and a fifth of the width, so four cells fill 80% of the screen,
            // inside the 90%-wide scroll pane.
            table.add(tempButton).width(Width * 3 / 15).height(Width * 3 / 15);
            // four level buttons per row
            if (i % 4 == 3 && i > 0)
                table.row();


        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Caps the step at 1/30 s, so one long frame cannot advance actions by a large jump.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        // This is polled every frame, so holding BACK builds a new MainScreen on each frame until
        // the screen changes.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game.setScreen(new MainScreen(game));
        }
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

        // Only stores the new size. The layout built in show keeps the old values until show runs
        // again.
        Width = width;
        Height = height;

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        ((TextureRegionDrawable) background.getDrawable()).getRegion().getTexture().dispose();
        atlas.dispose();
        stage.dispose();
        font.dispose();
    }

    @Override
    public void dispose() {


    }


}
