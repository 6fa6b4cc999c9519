package app.base.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.ads.config.CoolDownFragmentBinding;

/**
 * The app component: the Application that BaseApplication hands over in attachBaseContext, and the shared Gson.
 * Each value has a getter and a plain method, as the callers read it both ways.
 */
public class BaseAppComponent {

    private Application application;
    private Gson gson;

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        if (application == null) throw new IllegalStateException("application not attached yet");
        return application;
    }

    public Application application() {
        return getApplication();
    }

    /** The theme's primary colour resource (the links of the welcome text are drawn in it). */
    public int themeColor() {
        android.util.TypedValue value = new android.util.TypedValue();
        context().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.resourceId;
    }

    public Context getContext() {
        return getApplication();
    }

    public Context context() {
        return getApplication();
    }

    public Context getAppContext() {
        return getApplication();
    }

    public Context appContext() {
        return getApplication();
    }

    public Context baseAppContext() {
        return getApplication();
    }

    public Context provideContext() {
        return getApplication();
    }

    public synchronized Gson gson() {
        // the configuration's fields are named by their aliases (FieldAlias)
        if (gson == null) gson = new GsonBuilder().setFieldNamingStrategy(new CoolDownFragmentBinding()).create();
        return gson;
    }

    /** What the keep-alive module checks before it works: the app it runs in. */
    public Application platformConfig() {
        return getApplication();
    }

    /** The component of a feature module that plugs into the app; none does in this program. */
    public Object featureComponent() {
        return null;
    }
}
