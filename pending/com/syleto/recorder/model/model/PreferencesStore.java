/*
 * Declares a store of app settings and usage counters as getter and setter pairs, on top of what
 * SharePrefs already provides. Every getter declared here has a matching setter, so a value is
 * read through one method and written back through the other. Values are plain Strings, ints,
 * longs and booleans, plus one RestoreInfo object and one list of Boolean flags. Nothing here
 * fixes how values are kept, so defaults and persistence belong to the implementation.
 */
package com.syleto.recorder.model.model;

import java.util.ArrayList;
import app.analytics.SharePrefs;

/**
 * Extends SharePrefs, so an implementation must supply those members as well as the ones declared
 * below.
 */
public interface PreferencesStore extends SharePrefs {
    String getBackground();

    String getCurrentCodeLang();

    String getCurrentCountryCode();

    /**
     * Nothing in this interface bounds this count, so any limit on free recordings has to be
     * enforced by the code that reads and writes it.
     */
    int getCurrentRecordingsFree();

    String getDeviceId();

    boolean getFirstTimeSaveRecordSucceed();

    int getFolderClickCount();

    /**
     * Audio format, sampling rate and sound quality are all Strings, so a caller that needs a
     * number has to parse it, for example turning a rate string into an int.
     */
    String getFormatAudio();

    /**
     * Install and backup times are longs, unlike the int counters, so they can hold values beyond
     * the int range.
     */
    long getInstallTime();

    long getLatestBackupTime();

    int getOpenTimes();

    String getPassSecret();

    String getPasscode();

    /**
     * Returns a whole RestoreInfo object instead of a single value, so it is read as one unit and
     * replaced as one unit through setRestoreInfo.
     */
    RestoreInfo getRestoreInfo();

    String getSamplingRate();

    String getSoundQuality();

    /**
     * The click and open counters are ints with separate get and set calls, so incrementing one
     * means reading it and writing it back, for example reading 4 and storing 5.
     */
    int getTimeClickHomeFolder();

    int getTimeClickPauseRecording();

    int getTimeClickPremiumAtHome();

    int getTimeClickRecording();

    int getTimeClickSoundQuality();

    int getTimeOpenApp();

    int getTimePlayRecord();

    int getTimeSaveRecordSucceed();

    int getTimesToShowPhoneCallStatePermission();

    boolean isAfterCall();

    boolean isAutoBackup();

    boolean isAutoLock();

    boolean isCalldoradoAccepted();

    boolean isEnableOverlay();

    boolean isFaceID();

    boolean isFirstOpen();

    boolean isFirstSelectedBackground();

    boolean isIncomingCallEnabled();

    boolean isOutgoingCallEnabled();

    boolean isPurchased();

    boolean isRemindToSecret();

    boolean isRequestPermission();

    /**
     * Despite the is prefix, this returns a list of Boolean flags rather than one flag, and
     * setShowShowcases takes the whole list, so changing one entry means reading the list, editing
     * it and writing it back.
     */
    ArrayList<Boolean> isShowShowcases();

    boolean isSyncBackup();

    boolean isUserRated();

    void setAfterCall(boolean afterCall);

    void setAutoBackup(boolean autoBackup);

    void setAutoLock(boolean autoLock);

    void setBackground(String background);

    void setCalldoradoAccepted(boolean calldoradoAccepted);

    void setCurrentCodeLang(String currentCodeLang);

    void setCurrentCountryCode(String currentCountryCode);

    void setCurrentRecordingsFree(int currentRecordingsFree);

    void setDeviceId(String deviceId);

    void setEnableOverlay(boolean enableOverlay);

    void setFaceID(boolean faceID);

    void setFirstOpen(boolean firstOpen);

    void setFirstSelectedBackground(boolean firstSelectedBackground);

    void setFirstTimeSaveRecordSucceed(boolean firstTimeSaveRecordSucceed);

    void setFolderClickCount(int folderClickCount);

    void setFormatAudio(String formatAudio);

    void setIncomingCallEnabled(boolean incomingCallEnabled);

    void setInstallTime(long installTime);

    void setLatestBackupTime(long latestBackupTime);

    void setOpenTimes(int openTimes);

    void setOutgoingCallEnabled(boolean outgoingCallEnabled);

    void setPassSecret(String passSecret);

    void setPasscode(String passcode);

    void setPurchased(boolean purchased);

    void setRemindToSecret(boolean remindToSecret);

    void setRequestPermission(boolean requestPermission);

    void setRestoreInfo(RestoreInfo restoreInfo);

    void setSamplingRate(String samplingRate);

    void setShowShowcases(ArrayList<Boolean> showShowcases);

    void setSoundQuality(String soundQuality);

    void setSyncBackup(boolean syncBackup);

    void setTimeClickHomeFolder(int timeClickHomeFolder);

    void setTimeClickPauseRecording(int timeClickPauseRecording);

    void setTimeClickPremiumAtHome(int timeClickPremiumAtHome);

    void setTimeClickRecording(int timeClickRecording);

    void setTimeClickSoundQuality(int timeClickSoundQuality);

    void setTimeOpenApp(int timeOpenApp);

    void setTimePlayRecord(int timePlayRecord);

    void setTimeSaveRecordSucceed(int timeSaveRecordSucceed);

    void setTimesToShowPhoneCallStatePermission(int timesToShowPhoneCallStatePermission);

    void setUserRated(boolean userRated);
}
