package ads3

import functional.CallbackWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * FirebaseRemoteConfig.getInstance() runs when this object is first accessed.
 */
object RemoteConfigFetcher {
    // Get a reference to the remoteConfig instance
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Fetches the remote configuration asynchronously and invokes the callback
     * when the operation completes.
     *
     * @param callback The [CallbackWrapper] to be invoked when the operation completes.
     */
    fun fetchRemoteConfig(callback: CallbackWrapper) {
        // Fetches the latest remoteConfig using the stored minimum fetch interval, then activates it
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // Applies the fetched remoteConfig and updates the local remoteConfig cache
            remoteConfig.activate()
            // The complete listener fires on success and failure alike; failures are completed
            // by the failure listener below.
            if (it.exception == null) callback.complete()
        }.addOnFailureListener {
            // If there is any error while fetching, proceed anyway
            callback.complete()
        }
    }
}
