/*
 * Application subclass whose two overrides, attaching the base context and handling configuration
 * changes, only call through to the Application defaults.
 */
package ahmad.tanveer.TablighHandbook;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class ApplicationClass extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
