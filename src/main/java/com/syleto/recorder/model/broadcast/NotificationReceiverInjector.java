/*
 * Injection hook that the application's generated component must implement for notification
 * receivers.
 */
package com.syleto.recorder.model.broadcast;

public interface NotificationReceiverInjector {


    void injectNotification9h00Receiver(Notification9h00Receiver receiver);
}
