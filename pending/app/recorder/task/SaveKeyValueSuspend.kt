/*
 * Stores the given recorder URL in the app settings under the key that RecorderUrlUpdateQuery
 * defines.
 */
package app.recorder.task

import a1.AppSettings
import t9.RecorderUrlUpdateQuery

suspend fun AppSettings.saveKeyValueSuspend(recorderUrl: String) {
    put(RecorderUrlUpdateQuery.key, recorderUrl)
}
