/*
 * Receives broadcasts for one RecordingService instance and switches it between paused and
 * recording on the heads-up notification action. The paused flag is read from RecordingService's
 * companion, not from the instance, so the toggle follows that shared state.
 */
package com.syleto.recorder.model.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HeadUpNotificationReceiver extends BroadcastReceiver {
   final RecordingService recordingService;

   public HeadUpNotificationReceiver(RecordingService recordingService) {
      super();
      this.recordingService = recordingService;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // Toggles pause/resume when the heads-up notification action fires.
      String action = intent != null ? intent.getAction() : null;
      // A null intent, or an intent without an action, is ignored.
      if (action != null) {
         // The string's hash selects the case, then equals confirms the exact action, since
         // different strings can share a hash.
         switch(action.hashCode()) {
         case -1397068836:
            if (action.equals("com.syleto.recorder.HEAD_UP_NOTIFICATION_ACTION")) {
               if (RecordingService.Companion.isPaused()) {
                  this.recordingService.resumeRecording();
               } else {
                  this.recordingService.pauseRecording();
               }
            }
         }
      }

   }
}
