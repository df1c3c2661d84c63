/*
 * Loads the shared graphics once into static fields, from a packed atlas, two standalone textures
 * and a bitmap font, so screens read them directly. load must run before any field is used, or the
 * fields stay null.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import in.veltafen.dodge.helper.AppSettings;

public class Assetsmanager {

	public static TextureAtlas atlas;
	public static TextureRegion gamebg, homebg, ball_oponent1,ball_oponent2,ball_oponent3,ball_oponent4,ball_oponent5, ball_player, homeplay, homeplaycover, scoreline,scoreLineBest;
	public static BitmapFont scoreFont;
	public static TextureRegion soundon, soundoff;
	public static TextureRegion popupbg;

	public static TextureRegion splashBg;

	public static void load() 
	{
		atlas = new TextureAtlas("data/spike.pack");
		System.out.println("lload called"+atlas);
		// Index -1 picks the atlas region with no index; the five spike regions are picked by
		// indices 1 to 5.
		ball_player = atlas.findRegion("finger", -1);
		ball_oponent1 = atlas.findRegion("spike", 1);
		ball_oponent2 = atlas.findRegion("spike", 2);
		ball_oponent3 = atlas.findRegion("spike", 3);
		ball_oponent4 = atlas.findRegion("spike", 4);
		ball_oponent5 = atlas.findRegion("spike", 5);
		gamebg = atlas.findRegion("bg");
		homeplay=atlas.findRegion("play_btn");
		homeplaycover=atlas.findRegion("playbtn_spike");
		homebg=atlas.findRegion("homescreen_bg", -1);
		scoreline=atlas.findRegion("scoreline");
		 scoreFont=new BitmapFont(Gdx.files.internal("font/text.fnt"),false);
		
		scoreLineBest=atlas.findRegion("scorelinebest");
		
		soundon=atlas.findRegion("soundon");
		soundoff=atlas.findRegion("soundoff");
		popupbg=new TextureRegion(new Texture("data/popup.png"));
		
		splashBg=new TextureRegion(new Texture("data/splash.jpg"));
		splashBg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// homebg sits on an atlas page texture, so this filter applies to every region on that
		// page.
		homebg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Scales the font by the ratio AppSettings reports, and linear filtering keeps the scaled
		// glyphs smooth.
		scoreFont.getData().setScale(AppSettings.getWorldSizeRatio());
		scoreFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

	}

}
