import android.content.Intent;

import com.fendeno.UnityPlayerActivity;
import com.ym.sdk.Game;
import com.ym.sdk.YMSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric builds the app and the game's activity, then this plays the game's part.
 * -Dpay lists the item indexes to pay; -Dsettings gives the fourteen platform-setting values.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void play() {
        ActivityController<UnityPlayerActivity> game = Game.start();

        // The default "0" pays index 0 once. Entries are trimmed, so "1, 2" works; a non-number
        // throws.
        for (String index : System.getProperty("pay", "0").split(",")) {
            game.get().pay(Integer.parseInt(index.trim()));
        }
        // Needs at least fourteen comma-separated values, or the loop runs past the array; extra
        // values are ignored.
        String[] settings = System.getProperty("settings", "0,0,0,0,0,0,0,0,0,0,0,0,0,0").split(",");
        int[] v = new int[14];
        for (int i = 0; i < v.length; i++) {
            v[i] = Integer.parseInt(settings[i].trim());
        }
        YMSDK.getInstance().onPlatformSetting(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
                v[11], v[12], v[13]);
        // The new intent and then pause, stop and destroy carry the rest of the lifecycle through
        // YMSDK.
        game.newIntent(new Intent(game.get(), UnityPlayerActivity.class));
        game.pause().stop().destroy();
    }
}
