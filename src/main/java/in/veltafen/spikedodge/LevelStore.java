/*
 * Keeps each level's unlocked flag in libGDX Preferences as a boolean under "level" plus its
 * zero-based index, flushing after each write.
 */
package in.veltafen.spikedodge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class LevelStore {

    Preferences p;
    int i=0;

    public LevelStore() {

        p = Gdx.app.getPreferences("BRICK_BREAKER");

    }
    public void addLevel(){
        for(int i=0;i<100;i++){
            p.putBoolean("level"+i,isUnlocked(i));
            p.flush();
        }
    }


    /**
     * With no stored value, level 0 counts as unlocked and every other level as locked.
     */
    public boolean isUnlocked(int level_no) {
        if (level_no == 0)
            return p.getBoolean("level"+level_no,true);
        else
            return p.getBoolean("level"+level_no,false);
    }

    public void setUnLock(int level_no) {

        p.putBoolean("level"+level_no,true);
        p.flush();
    }
}
