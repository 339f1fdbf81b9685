package app.folder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.syleto.recorder.model.model.PlaybackAction;
import com.syleto.recorder.model.model.RecordingCategory;
import com.syleto.recorder.model.model.SecretMode;
import com.syleto.recorder.model.service.BackupType;
import com.syleto.recorder.model.service.DriveOperation;


import app.telnefen.model.TelneFen;

import app.premium.listeners.OfferType;
import app.premium.listeners.PremiumEventType;

import app.setting.listeners.HandleMode;
import app.setting.listeners.PinCodeMode;

import java.io.Serializable;

/**
 * Wrappers over Android 13 (API 33) calls: typed extra lookups, the back-invoked dispatcher and
 * resolve flags. Callers must check the SDK level first.
 */
public abstract class IntentExtras {
    /**
     * Unchecked cast; it throws ClassCastException when the object is not an
     * OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object object) {
        return (OnBackInvokedCallback) object;
    }

    /**
     * Returns null when the extra is missing or is not a Messenger.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * Like every typed lookup below, this returns null when the key is absent or holds another
     * type, so callers must handle null.
     */
    public static Serializable getEventShowPremiumType(Bundle bundle) {
        return bundle.getSerializable("EVENT_SHOW_PREMIUM_TYPE", PremiumEventType.class);
    }

    public static Serializable getEventOfferType(Bundle bundle) {
        return bundle.getSerializable("EVENT_OFFER_TYPE", OfferType.class);
    }

    public static Serializable getModeHandle(Bundle bundle) {
        return bundle.getSerializable("MODE_HANDLE", HandleMode.class);
    }

    public static Serializable getModePinCode(Bundle bundle) {
        return bundle.getSerializable("MODE_PIN_CODE", PinCodeMode.class);
    }

    public static Serializable getPasswordType(Bundle bundle) {
        return bundle.getSerializable("PASSWORD_TYPE", SecretMode.class);
    }

    /**
     * Same key as getPasswordType, but read from an Intent rather than a Bundle.
     */
    public static Serializable getPasswordTypeExtra(Intent intent) {
        return intent.getSerializableExtra("PASSWORD_TYPE", SecretMode.class);
    }

    public static Serializable getRecorderAction(Bundle bundle) {
        return bundle.getSerializable("RECORDER_ACTION", PlaybackAction.class);
    }

    public static Serializable getRecorderActionExtra(Intent intent) {
        return intent.getSerializableExtra("RECORDER_ACTION", PlaybackAction.class);
    }

    public static Serializable getSettingAction(Bundle bundle) {
        return bundle.getSerializable("SETTING_ACTION", RecordingCategory.class);
    }

    public static Serializable getShowTelneFen(Bundle bundle) {
        return bundle.getSerializable("SHOW_INTRO_APP", TelneFen.class);
    }

    public static Serializable getSyncMode(Bundle bundle) {
        return bundle.getSerializable("SYNC_MODE", BackupType.class);
    }

    public static Serializable getSyncStep(Bundle bundle) {
        return bundle.getSerializable("SYNC_STEP", DriveOperation.class);
    }

    public static PackageManager.ResolveInfoFlags emptyResolveFlags() {
        // Zero sets no resolve flags, so queries use the default matching.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    // Priority 0 is the default priority.
    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    // Priority 1000000 is the overlay priority.
    public static void registerPriorityBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
