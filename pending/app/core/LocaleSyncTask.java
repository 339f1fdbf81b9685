/*
 * On API 33 and above, copies app locales stored by AppCompat into the platform locale manager,
 * once. run reads the current app locales through the first live AppCompat delegate, writes the
 * stored tags only if that list is empty, then changes the holder service's enabled state so later
 * runs skip the work. Both branches end by setting sIsFrameworkSyncChecked.
 */
package app.core;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.app.AppLocalesStorageHelper;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class LocaleSyncTask implements Runnable {
    public final Context context;

    public LocaleSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            Context context;
            ComponentName holderService = new ComponentName(context = this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // Runs the sync only while the holder service's state differs from the value written
            // at the end of this block.
            if (context.getPackageManager().getComponentEnabledSetting(holderService) != 1) {
                LocaleListCompat appLocales;
                lookup: {
                    if (sdk >= 33) {
                        // The first delegate that still has a context supplies the locale manager
                        Iterator iterator = AppCompatDelegate.sActivityDelegates.iterator();
                        while (true) {
                            Object localeManager;
                            if (iterator.hasNext()) {
                                // Weak references may have been cleared; such entries, and
                                // delegates whose context is null, are skipped and the scan moves
                                // on.
                                AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((AppCompatDelegateImpl) delegate).mContext;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                            } else {
                                localeManager = null;
                            }
                            // The first delegate with a context decides the result: if its locale
                            // service is null, or no delegate qualifies at all, the list falls
                            // back to empty.
                            if (localeManager != null) {
                                appLocales = LocaleListCompat.wrap(((LocaleManager) localeManager).getApplicationLocales());
                                break lookup;
                            }
                            break;
                        }
                        appLocales = LocaleListCompat.getEmptyLocaleList();
                    } else {
                        appLocales = AppCompatDelegate.sRequestedAppLocales;
                        if (appLocales == null) {
                            appLocales = LocaleListCompat.getEmptyLocaleList();
                        }
                    }
                }

                // No app locales in use: hand the stored locales to the framework
                if (appLocales.isEmpty()) {
                    // Example: a stored "fr-FR,de" becomes a two-locale list; nothing is written
                    // if the locale service is null.
                    String prevLocales = AppLocalesStorageHelper.readLocales(context);
                    Object localeManager = context.getSystemService("locale");
                    if (localeManager != null) {
                        ((LocaleManager) localeManager).setApplicationLocales(LocaleList.forLanguageTags(prevLocales));
                    }
                }
                // Comes after any locale write, so if the write throws, the state stays unchanged
                // and the sync is tried again on the next run.
                context.getPackageManager().setComponentEnabledSetting(holderService, 1, 1);
            }
        }
        // Set after both branches, including below API 33 and when the sync has already run.
        AppCompatDelegate.sIsFrameworkSyncChecked = true;
    }
}
