/*
 * Static helpers for the app. They route RxJava errors to one shared handler, read and write
 * preferences in a file named after the package, and send a launch request after a short
 * vibration. They also build URLs on port 8060, query and seed bookmarks stored with LitePal, and
 * flatten MediaScanner's image groups into one list. Two static fields hold shared state:
 * errorHandler, set by setErrorHandler and read by onError, and config, set by init before
 * initImageLoader passes it to AdCache. Calling initImageLoader before init passes a null config.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.bean.BookmarkBean;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import ads.cache.AdCache;
import ads.cache.AdEntry;
import ads.interstitial.AppContextHolder;
import app.command.CommandTask;
import app.command.RequestType;
import app.command.ResponseHandler;
import app.model.MediaBean;
import app.model.MediaGroup;
import channel.model.ChannelItem;
import roku.input.LaunchInput;
import roku.query.SearchQuery;
import roku.session.ConnectSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.litepal.LitePal;

public class AppHelper {

    /**
     * Volatile so a handler set on one thread is seen by onError on another; onError reads it once
     * into a local so a concurrent change cannot swap it mid-call.
     */
    public static volatile Consumer<? super Throwable> errorHandler;
    /**
     * Ad entry kept by init and passed to AdCache on every initImageLoader call; null until init
     * runs.
     */
    public static AdEntry config;


    /**
     * Stores the handler both here and in RxJavaPlugins, so errors reaching either route go to the
     * same consumer.
     */
    public static void setErrorHandler(Consumer<? super Throwable> onError) {
        errorHandler = onError;
        RxJavaPlugins.setErrorHandler(onError);
    }

    /**
     * A null result is rejected; that check and any exception from the callable both leave through
     * ExceptionHelper.wrapOrThrow.
     */
    public static Scheduler getScheduler(Callable<Scheduler> defaultScheduler) {
        try {
            Scheduler result = defaultScheduler.call();
            Objects.requireNonNull(result, "Scheduler Callable result can't be null");
            return result;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * A null error becomes a NullPointerException. The listed types pass through unchanged; any
     * other throwable is wrapped in UndeliverableException.
     */
    public static void onError(Throwable e) {
        // Snapshot of the volatile field; the null check and the accept call below both use this
        // one value.
        Consumer<? super Throwable> errorHandler = AppHelper.errorHandler;
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            boolean found = false;
            if (e instanceof OnErrorNotImplementedException) {
                found = true;
            } else if (e instanceof IllegalStateException) {
                found = true;
            } else if (e instanceof NullPointerException) {
                found = true;
            } else if (e instanceof IllegalArgumentException) {
                found = true;
            } else if (e instanceof CompositeException) {
                found = true;
            }
            if (!found) {
                e = new UndeliverableException(e);
            }
        }
        // If the handler itself throws, that failure goes to the thread's uncaught handler and
        // control falls through, so the original error is then reported the same way too.
        if (errorHandler != null) {
            try {
                errorHandler.accept(e);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
            }
        }
        e.printStackTrace();
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, e);
    }


    /**
     * The contains check returns defValue for a missing key; the value is read from the same
     * package-named file that the put methods write.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences wsPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (wsPrefs.contains(key)) {
            return wsPrefs.getBoolean(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * Each call opens a fresh editor; its changes take effect only when commit or apply is called
     * on it.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences wsPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return wsPrefs.edit();
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences wsPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (wsPrefs.contains(key)) {
            return wsPrefs.getInt(key, defValue);
        } else {
            return defValue;
        }
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences wsPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (wsPrefs.contains(key)) {
            return wsPrefs.getString(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * commit writes synchronously and blocks until the value is on disk; putInt and putString
     * below do the same.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Vibrates for 100 ms when a vibrator service exists, then executes a launch request built
     * from the search text and data.id. data must not be null, since its id is read without a
     * check.
     */
    @TargetApi(3)
    public static void vibrateAndLaunch(Context mContext, String txtSearch, ChannelItem data) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
        new CommandTask(new SearchQuery(new LaunchInput(txtSearch, data.id), null), new ResponseHandler() {
            @Override
            public void onError(CommandTask.Result result) {
                ConnectSession client = BaseFragment.remoteClient;
            }

            @Override
            public void onSuccess(RequestType  requestType1, CommandTask.Result result) {
                ConnectSession client = BaseFragment.remoteClient;
            }
        }).execute(RequestType .launch);
    }

    /**
     * Loads the ad cache with the application context and the config stored by init, passing null
     * as the third argument.
     */
    public static void initImageLoader(Context context) {
        AdCache.getInstance().loadIfNeeded(context.getApplicationContext(), config, null);
    }

    public static String buildLocalUrl(String ip) {
        return "http://" + ip + ":8060";
    }

    /**
     * config must be stored first, because initImageLoader reads it; AppContextHolder is passed
     * where a Context is expected.
     */
    public static void init(AppContextHolder contextHolder, AdEntry config) {
        AppHelper.config = config;
        initImageLoader(contextHolder);
    }

    public static String buildIconUrl(String address, String id) {
        StringBuilder sb = new StringBuilder();
        String url;
        try {
            sb.append(address);
            sb.append("/query/icon/");
            sb.append(id);
            url = sb.toString();
            return url;
        } catch (Exception e) {
            url = "";
        }
        return url;
    }


    /**
     * Creates a new Random on each call; bound must be positive, or nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(int bound) {
        return new Random().nextInt(bound);
    }


    /**
     * Loads every bookmark row and scans them linearly; the stored address is the receiver of
     * equals, so a null argument yields false.
     */
    public static boolean isBookmarked(String address) {
        List<BookmarkBean> bookmarkBeans = LitePal.findAll(BookmarkBean.class);
        for (BookmarkBean b : bookmarkBeans) {
            if (b.getAddress().equals(address)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filters in memory after loading all rows; returns an empty list when no bookmark is marked
     * collected.
     */
    public static List<BookmarkBean> getCollectedBookmarks() {
        List<BookmarkBean> bookmarkBeans = LitePal.findAll(BookmarkBean.class);
        List<BookmarkBean> collectedBookmarks = new ArrayList<>();
        for (BookmarkBean b : bookmarkBeans) {
            if (b.isCollect()) {
                collectedBookmarks.add(b);
            }
        }
        return collectedBookmarks;
    }

    /**
     * Passes no folder filter, so every group is included; the result is empty when storage
     * permission is missing.
     */
    public static List<MediaBean> getAllImages(Context context) {
        ArrayList<MediaBean> result = new ArrayList<>();
        ArrayList<MediaGroup> groups = MediaScanner.loadImageFolders(context, null);
        for (int i = 0; i < groups.size(); i++) {
            result.addAll(groups.get(i).items);
        }
        return result;
    }

    /**
     * The flag is written before the rows are saved, so later calls skip seeding even if a save
     * fails; six rows are saved, starting with the "Add" entry.
     */
    public static void initDefaultBookmarks() {
        if (!getBoolean(MyApplication.instance, "init_collect", false)) {
            putBoolean(MyApplication.instance, "init_collect", true);
            BookmarkBean bookmark_ = new BookmarkBean("Add", "", true, false);
            BookmarkBean favorite1 = new BookmarkBean("Youtube", "https://m.youtube.com/", true, false);
            BookmarkBean favorite2 = new BookmarkBean("Google", "https://www.google.com/", true, false);
            BookmarkBean favorite3 = new BookmarkBean("Facebook", "https://m.facebook.com/", true, false);
            BookmarkBean favorite4 = new BookmarkBean("Disney", "https://www.disneyplus.com/en-hk", true, false);
            BookmarkBean favorite5 = new BookmarkBean("Instagram", "https://www.instagram.com/accounts/login/", true, false);
            bookmark_.save();
            favorite1.save();
            favorite2.save();
            favorite3.save();
            favorite4.save();
            favorite5.save();
        }
    }
}
