/*
 * Fills the injected fields of the backup and recording services from the AppComponent's cached
 * providers, through their members-injector helpers. Every get on a DoubleCheck-wrapped provider
 * returns one cached object. Both services therefore receive the same RecorderRepository and
 * SharePrefs instances.
 */
package app.di;

import com.syleto.recorder.model.database.repository.FolderRepository;
import com.syleto.recorder.model.database.repository.RecorderRepository;
import com.syleto.recorder.model.service.BackupService;
import com.syleto.recorder.model.service.RecordingService;
import com.syleto.recorder.model.service.RecordingServiceInjector;
import com.syleto.recorder.model.service.BackupServiceInjector;
import com.syleto.recorder.model.service.RecordingServiceMembersInjector;
import com.syleto.recorder.model.service.BackupServiceMembersInjector;
import com.syleto.recorder.model.utils.EventLogger;

import app.analytics.SharePrefs;

public final class ServiceInjector implements BackupServiceInjector, RecordingServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectBackupService(BackupService backupService) {
        // Reading the field once into a local keeps all three lookups on one component reference.
        AppComponent appComponent = this.appComponent;
        // The first get on a provider builds its object, so a repository not yet used elsewhere is
        // created here and later callers reuse it.
        BackupServiceMembersInjector.injectFolderRepository(backupService, (FolderRepository) appComponent.folderRepositoryProvider.get());
        BackupServiceMembersInjector.injectRecodeRepository(backupService, (RecorderRepository) appComponent.recorderRepositoryProvider.get());
        BackupServiceMembersInjector.injectSharePrefs(backupService, (SharePrefs) appComponent.sharePrefsProvider.get());
    }

    @Override
    public final void injectRecordingService(RecordingService recordingService) {
        AppComponent appComponent = this.appComponent;
        // Unlike the backup service, the recording service takes the event tracker and no folder
        // repository.
        RecordingServiceMembersInjector.injectRecorderRepository(recordingService, (RecorderRepository) appComponent.recorderRepositoryProvider.get());
        RecordingServiceMembersInjector.injectSharePrefs(recordingService, (SharePrefs) appComponent.sharePrefsProvider.get());
        RecordingServiceMembersInjector.injectEventTracker(recordingService, (EventLogger) appComponent.eventTrackerProvider.get());
    }
}
