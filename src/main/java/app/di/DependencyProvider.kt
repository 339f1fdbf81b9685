/*
 * Builds one app dependency per call, choosing the recipe by id. Each branch pulls its inputs from
 * the providers held by component when get runs, so building one object can build others first: id
 * 13 asks the folder and recorder DAO providers, which read the database provider. The Gson made
 * in branch 2 has custom adapters, and PreferencesSettings in branch 0 takes a Gson from
 * gsonProvider. Every provider result is cast to its expected type, so a provider wired to the
 * wrong kind fails here with ClassCastException.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import ads.InterstitialAd
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syleto.core.app.AbstractApplication
import com.syleto.recorder.di.adapter.BooleanAdapter
import com.syleto.recorder.di.adapter.DoubleAdapter
import com.syleto.recorder.di.adapter.IntegerAdapter
import com.syleto.recorder.di.adapter.SpannableStringAdapter
import com.syleto.recorder.model.database.AppDatabase
import com.syleto.recorder.model.database.dao.FolderDao
import com.syleto.recorder.model.database.dao.RecorderDao
import com.syleto.recorder.model.database.repository.FolderRepository
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.utils.EventLogger
import app.ads.config.AdManagerImpl
import app.ads.config.AdsHelper
import app.ads.config.InterstitialAdManager
import app.ads.config.CompositeAdController
import app.ads.config.RewardAdManager
import android.text.SpannableStringBuilder
import app.analytics.SharePrefs
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import elvenex.ApplicationMonitor
import java.lang.reflect.Type

/** Creates the dependency selected by [id] from the providers of [component]. */
class DependencyProvider(
    val component: AppComponent,
    val id: Int,
) : Provider<Any> {
    override fun get(): Any {
        // Ids 0 to 14 are handled, and any other id throws AssertionError carrying that id.
        return when (id) {
            0 -> {
                val preferences = component.sharedPreferencesProvider.get() as SharedPreferences
                val gson = component.gsonProvider.get() as Gson
                PreferencesSettings(preferences, gson)
            }
            1 -> {
                // Contexts.getApplication resolves the provided context to its Application, so the
                // preferences file below is opened on the application context rather than on a
                // shorter-lived one.
                val context: Context = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule))
                Preconditions.checkNotNullFromProvides(context)
                // Mode 0 is Context.MODE_PRIVATE, and the file name is fixed, so every call
                // returns preferences backed by the same file.
                val sharedPreferences: SharedPreferences = context.getSharedPreferences("VPN", 0)
                sharedPreferences
            }
            2 -> {
                val booleanAdapter = BooleanAdapter()
                val integerAdapter = IntegerAdapter()
                val doubleAdapter = DoubleAdapter()
                // The anonymous TypeToken subclass keeps the generic type at runtime, so the
                // adapter is keyed to exactly SpannableStringBuilder.
                val type: Type = object : TypeToken<SpannableStringBuilder>() {}.type
                val spannableStringAdapter = SpannableStringAdapter()
                val builder = GsonBuilder()
                // In Kotlin, Boolean::class.java, Int::class.java and Double::class.java are the
                // primitive classes, so these three registrations are keyed to the primitive
                // types.
                builder.registerTypeAdapter(Boolean::class.java, booleanAdapter)
                builder.registerTypeAdapter(Int::class.java, integerAdapter)
                builder.registerTypeAdapter(Double::class.java, doubleAdapter)
                builder.registerTypeAdapter(type, spannableStringAdapter)
                // Adapters must be registered before create, because changes to the builder
                // afterwards do not reach the returned Gson.
                builder.create()
            }
            3 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val interstitialAd = component.interstitialAdProvider.get() as InterstitialAd
                val rewardAd = component.rewardAdProvider.get() as RewardAdManager
                val openAd = component.openAdProvider.get() as CompositeAdController
                // The constructor takes the open-ad controller before the reward manager, which is
                // the reverse of the order they were fetched above.
                AdManagerImpl(context, interstitialAd, openAd, rewardAd)
            }
            4 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val sharePrefs = component.sharePrefsProvider.get() as SharePrefs
                // SharePrefs must also be a PreferencesStore, or this cast throws, and the same
                // holds in branches 5 and 6.
                InterstitialAdManager(context, sharePrefs as PreferencesStore)
            }
            5 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val sharePrefs = component.sharePrefsProvider.get() as SharePrefs
                RewardAdManager(context, sharePrefs as PreferencesStore)
            }
            6 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val sharePrefs = component.sharePrefsProvider.get() as SharePrefs
                component.eventTrackerProvider.get() as EventLogger
                CompositeAdController(context, sharePrefs as PreferencesStore)
            }
            7 -> {
                val sharePrefs = component.sharePrefsProvider.get() as SharePrefs
                EventLogger(sharePrefs as PreferencesStore)
            }
            8 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The helper comes from AdsHelper's own getInstance factory and not from a
                // constructor, so whether calls share an instance is up to that factory.
                AdsHelper.getInstance(context)
            }
            9 -> {
                val application: Application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule))
                Preconditions.checkNotNullFromProvides(application)
                // The cast fails unless the app's Application class extends AbstractApplication.
                ApplicationMonitor(application as AbstractApplication)
            }
            10 -> {
                val recorderDao = component.recorderDaoProvider.get() as RecorderDao
                RecorderRepository(recorderDao)
            }
            11 -> {
                val database = component.appDatabaseProvider.get() as AppDatabase
                val recorderDao: RecorderDao = database.RecorderDao()
                // checkNotNullFromProvides throws as soon as the DAO is null, so a missing DAO is
                // reported here and not later at the first query.
                Preconditions.checkNotNullFromProvides(recorderDao)
                recorderDao
            }
            12 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The database comes from AppDatabase.getDatabase with the application context, so
                // the DAO branches 11 and 14 both read from what this returns.
                val database: AppDatabase = AppDatabase.getDatabase(context)
                Preconditions.checkNotNullFromProvides(database)
                database
            }
            13 -> {
                val folderDao = component.folderDaoProvider.get() as FolderDao
                val recorderDao = component.recorderDaoProvider.get() as RecorderDao
                // The folder repository takes both DAOs, so building it also builds the recorder
                // DAO.
                FolderRepository(folderDao, recorderDao)
            }
            14 -> {
                val database = component.appDatabaseProvider.get() as AppDatabase
                val folderDao: FolderDao = database.FolderDao()
                Preconditions.checkNotNullFromProvides(folderDao)
                folderDao
            }
            else -> throw AssertionError(id)
        }
    }
}
