/*
 * Builds one set of popup actors (board, banners, buttons and a text line) from the popups atlas
 * and two fonts, and acts as the click listener for all six buttons. The constructor runs
 * loadTexture, loadButton, setSize and setListener in that order, and each step needs what the one
 * before it made. Each show method restyles the shared text, then adds the board, one left button,
 * one right button, an optional banner and the text to the caller's stage. A click removes the
 * popup actors, disposes the atlas and fonts, records whether the button means leaving, and then
 * calls click.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class PopUpsManager extends ClickListener {

    float screen_width;
    float screen_height;
    SpikeDodogeGame game;
    TextureAtlas atlas;


    TextureRegion board;
    TextureRegion win_banner;
    TextureRegion loose_banner;
    TextureRegion btn_resume;
    TextureRegion btn_exit;
    TextureRegion btn_retry;
    TextureRegion btn_yes;
    TextureRegion btn_no;
    TextureRegion btn_next;

    Image back_board;
    Image win;
    Image loose;
    ImageButton resume;
    ImageButton exit;
    ImageButton retry;
    ImageButton yes;
    ImageButton no;
    ImageButton next;

    TextButton.TextButtonStyle tbs;
    TextButton text;

    BitmapFont yellofont;
    BitmapFont redFont;

    private boolean isExit;

    public PopUpsManager(SpikeDodogeGame game) {

        this.game = game;

        atlas = new TextureAtlas("data/popups.pack");
        // Pixel size read once; all bounds and font scales are fractions of it.
        screen_height = Gdx.graphics.getHeight();
        screen_width = Gdx.graphics.getWidth();

        yellofont = new BitmapFont(Gdx.files.internal("data/yellow.fnt"), false);
        redFont = new BitmapFont(Gdx.files.internal("data/red.fnt"), false);


        loadTexture();

        loadButton();

        setSize();

        setListener();

    }

    private void setListener() {
        resume.addListener(this);
        exit.addListener(this);
        retry.addListener(this);
        yes.addListener(this);
        no.addListener(this);
        next.addListener(this);
    }

    private void setSize() {

        // The board spans 5% to 100% of the width and 20% to 80% of the height.
        back_board.setBounds(screen_width * 5 / 100f, screen_height * 20 / 100f, screen_width * 95 / 100f, screen_height * 60 / 100f);

        // The win and loose banners share one slot, and each popup adds at most one of them.
        win.setBounds(screen_width * 45 / 100f, screen_height * 30 / 100f, screen_width * 10 / 100f, screen_height * 10 / 100f);
        loose.setBounds(screen_width * 45 / 100f, screen_height * 30 / 100f, screen_width * 10 / 100f, screen_height * 10 / 100f);

        // Right-hand slot shared by resume, retry, no and next; each popup adds exactly one of
        // them.
        resume.setBounds(screen_width * 70 / 100f, screen_height * 25 / 100f, screen_width * 15 / 100f, screen_height * 15 / 100f);
        retry.setBounds(screen_width * 70 / 100f, screen_height * 25 / 100f, screen_width * 15 / 100f, screen_height * 15 / 100f);
        no.setBounds(screen_width * 70 / 100f, screen_height * 25 / 100f, screen_width * 15 / 100f, screen_height * 15 / 100f);
        next.setBounds(screen_width * 70 / 100f, screen_height * 25 / 100f, screen_width * 15 / 100f, screen_height * 15 / 100f);

        // Left-hand slot shared by exit and yes; each popup adds one of the two.
        exit.setBounds(screen_width * 20 / 100f, screen_height * 25 / 100f, screen_width * 15 / 100f, screen_height * 15 / 100f);
        yes.setBounds(screen_width * 20 / 100f, screen_height * 25 / 100f, screen_width * 15 / 100f, screen_height * 15 / 100f);

        // This text button has no listener and serves only to show the popup message.
        text.setBounds(screen_width * 40 / 100f, screen_height * 50 / 100f, screen_width * 30 / 100f, screen_height * 20 / 100f);


    }

    private void loadButton() {

        resume = new ImageButton(new TextureRegionDrawable(btn_resume));
        exit = new ImageButton(new TextureRegionDrawable(btn_exit));
        retry = new ImageButton(new TextureRegionDrawable(btn_retry));
        yes = new ImageButton(new TextureRegionDrawable(btn_yes));
        no = new ImageButton(new TextureRegionDrawable(btn_no));
        next = new ImageButton(new TextureRegionDrawable(btn_next));

        back_board = new Image(board);
        win = new Image(win_banner);
        loose = new Image(loose_banner);

        tbs = new TextButton.TextButtonStyle();
        tbs.font = redFont;

        // The scale grows with screen width: 720 pixels gives 720 / 40 * 0.1 = 1.8.
        tbs.font.getData().setScale(screen_width / 40 * 0.1f);

        text = new TextButton("", tbs);

    }

    private void loadTexture() {
        board = atlas.findRegion("board");
        win_banner = atlas.findRegion("win");
        loose_banner = atlas.findRegion("loose");
        btn_resume = atlas.findRegion("resume");
        btn_exit = atlas.findRegion("back");
        btn_retry = atlas.findRegion("retry");
        btn_yes = atlas.findRegion("yes");
        btn_no = atlas.findRegion("no");
        btn_next = atlas.findRegion("next");
    }


    public void showExitPopup(Stage stage) {
        // tbs and text are shared by all popups, so each show method sets the font, scale and text
        // again. setScale changes the font itself, not just this style.
        tbs.font = redFont;
        tbs.font.getData().setScale(screen_width / 40 * 0.1f);
        text.setStyle(tbs);
        text.setText("Do you want\nto leave");
        // The board is added first and the text last, so the stage draws the buttons and text over
        // the board.
        stage.addActor(back_board);
        stage.addActor(yes);
        stage.addActor(no);
        stage.addActor(text);
    }

    public void showWinPopup(Stage stage) {
        tbs.font = yellofont;
        // Half the scale used by the other popups: for 720 pixels, 720 / 80 * 0.1 = 0.9.
        tbs.font.getData().setScale(screen_width / 80 * 0.1f);
        text.setStyle(tbs);
        text.setText("Level: Compleated");
        stage.addActor(back_board);
        stage.addActor(exit);
        stage.addActor(next);
        stage.addActor(win);
        stage.addActor(text);
    }

    public void showLoosePopup(Stage stage) {
        tbs.font = redFont;
        tbs.font.getData().setScale(screen_width / 40 * 0.1f);
        text.setStyle(tbs);
        text.setText("OPPS!!\n You Loose");
        stage.addActor(back_board);
        stage.addActor(exit);
        stage.addActor(retry);
        stage.addActor(loose);
        stage.addActor(text);
    }

    public void showPausePopup(Stage stage) {
        tbs.font = redFont;
        tbs.font.getData().setScale(screen_width / 40 * 0.1f);
        text.setStyle(tbs);
        text.setText("Game\nPaused");
        stage.addActor(back_board);
        stage.addActor(exit);
        stage.addActor(resume);
        stage.addActor(text);
    }

    public void removePopup() {
        // Removes every popup actor, whichever popup was shown; removing an actor that has no
        // parent does nothing.
        back_board.remove();
        win.remove();
        loose.remove();
        exit.remove();
        resume.remove();
        retry.remove();
        yes.remove();
        no.remove();
        next.remove();
        text.remove();


    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        removePopup();
        dispose();

        // Listeners are registered only on the six ImageButtons, so the listener actor is always
        // one of them.
        ImageButton button= (ImageButton) event.getListenerActor();

        // exit and yes mean leaving; resume, retry, no and next do not.
        if(button==resume){
            isExit=false;
        }else if(button==retry){
            isExit=false;
        }else if(button==exit){
            isExit=true;
        }else if(button==yes){
            isExit=true;
        }else if(button==no){
            isExit=false;
        }else if(button==next){
            isExit=false;
        }
        // Runs after isExit is set, so an override of click can read isExit() to decide what to
        // do.
        click();
        Gdx.app.log("popup","clicked");


    }


    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }


    /**
     * Does nothing here; an override gets control after every button click.
     */
    public void click(){

    }
    public void dispose(){

        atlas.dispose();
        yellofont.dispose();
        redFont.dispose();
    }


}
