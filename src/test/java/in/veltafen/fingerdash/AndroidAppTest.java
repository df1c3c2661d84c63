/*
 * Robolectric tests of the Android app. The application named in the manifest must be
 * TemplateApplication and must be reachable through getApp. It must have started the logger over
 * the package-named private preferences with tag "HINT". Storage must keep a screen value per key
 * and give null for a key that was never set.
 */
package in.veltafen.fingerdash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.veltafen.logger.SpiceLoggerAgent;

@RunWith(RobolectricTestRunner.class)
public class AndroidAppTest {

    @Test
    public void applicationFromManifestStartsLoggerOverPackagePreferences() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TemplateApplication);
        assertSame(app, TemplateApplication.getApp());
        // assertSame needs the very same SharedPreferences object, which
        // PermanentStore.getInstance keeps as long as it is given the same preferences.
        assertSame(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE), SpiceLoggerAgent.getStore().getPreferences());
        assertEquals("HINT", SpiceLoggerAgent.getTag());
    }

    @Test
    public void storageKeepsKeysApart() {
        Context context = RuntimeEnvironment.getApplication();
        Storage.setScreen(context, "first", "home");
        Storage.setScreen(context, "second", "game");
        assertEquals("home", Storage.getScreen(context, "first"));
        assertEquals("game", Storage.getScreen(context, "second"));
        assertNull(Storage.getScreen(context, "never"));
    }
}
