/*
 * Holds a mute flag that all callers share through static methods, and, per instance, background
 * music loaded from music/bg.mp3.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class SoundEffect {

    private static boolean isMute = false;


    public Music bgMusic;


    public SoundEffect() {
        bgMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bg.mp3"));

    }

    public  static boolean isMute() {
        return isMute;
    }

    public void playBgMusic(){
        bgMusic.setVolume(0.5f);
        bgMusic.play();
    }
    public void stopBgMusic(){
        // Pausing keeps the play position, so playBgMusic resumes from there at half volume.
        bgMusic.pause();
    }

    public static void setMute(boolean isMute) {
        SoundEffect.isMute = isMute;
    }




    public static void playBlastSound() {
        if (isMute) {

        }
    }



    public static void playTouchSound() {
        if (isMute) {

        }
    }

    public static void disposeSounds() {

    }
}
