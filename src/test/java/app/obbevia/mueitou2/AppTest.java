/*
 * Robolectric tests that check the app's packaged resources without a device. They confirm the
 * manifest's label, theme and icon, that every generated R constant resolves back to a resource of
 * the same type and name, and that the ad layouts inflate with views of the expected classes. All
 * tests share the one Application and build views through the inflate helper.
 */
package app.obbevia.mueitou2;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.*;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStarts() {
        var info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(R.drawable.app_icon, info.icon);
        assertNotNull(app.getDrawable(R.drawable.app_icon));
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Each nested class of R is one resource type. Its fields are static, so getInt(null)
        // reads them; for example, R.layout.unityads_button_pause must map to
        // "app.obbevia.mueitou2:layout/unityads_button_pause".
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                assertEquals("app.obbevia.mueitou2:" + type.getSimpleName() + "/" + field.getName(),
                        app.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void layoutsHoldTheirViews() {
        View toggle = inflate(R.layout.unityads_button_audio_toggle);
        assertTrue(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerWaves) instanceof ImageView);
        assertTrue(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerX) instanceof TextView);
        assertTrue(inflate(R.layout.unityads_button_pause).findViewById(R.id.unityAdsPauseButton) instanceof ImageButton);
        // Only the root's class is checked here, since no child ids are looked up in this layout.
        assertTrue(inflate(R.layout.unityads_view_video_paused) instanceof ViewGroup);
        View play = inflate(R.layout.unityads_view_video_play);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        assertTrue(play.findViewById(R.id.unityAdsVideoCountDown) instanceof ViewGroup);
        assertTrue(play.findViewById(R.id.unityAdsAudioToggleView) instanceof ViewGroup);
        for (int id : new int[] {R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText,
                R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix}) {
            assertTrue(play.findViewById(id) instanceof TextView);
        }
    }

    private View inflate(int layout) {
        // With a null parent, the layout's own root view is returned, which is what the instanceof
        // check on the whole layout depends on.
        return LayoutInflater.from(app).inflate(layout, null);
    }
}
