/*
 * Holds per-user usage data that offer logic reads: last use and install dates, session counts,
 * premium click counts, subscription expiry dates and flags for offers already shown. The
 * companion's default property reads and writes the stored copy through IapTrackerStore. save()
 * sends the companion's cached _default through that setter. The computed properties turn the
 * stored dates into day counts against the current time.
 */
package com.syleto.recorder.model.model

import app.dateutil.DateUtils
import java.util.Date

data class TrackerInfo(
    var lastDateUseApp: Date = Date(),
    var useAppAtDay: Int = 0,
    var useAppDays: MutableList<Int> = mutableListOf(),
    var userSessions: MutableList<String> = mutableListOf(),
    var userSessionTimes: Int = 0,
    var showOfferAtSession: Int? = null,
    var retentionOfferShown: MutableList<String> = mutableListOf(),
    var lastestOfferSession: String? = null,
    var premiumButtonMainClickTimes: Int = 0,
    var premiumLimitPageClickTimes: Int = 0,
    var premiumLimitinvitationClickTimes: Int = 0,
    private var _installAppDate: Date? = null,
    var monthlyExpiredDate: Date? = null,
    var monthlyOfferShown: Boolean = false,
    var monthlyOfferNotificationShown: Boolean = false,
    var yearlyExpiredDate: Date? = null,
    var yearlyOfferShown: Boolean = false,
    var yearlyOfferNotificationShown: Boolean = false,
    var isNewSubscriber: Boolean = true,
) {
    companion object {
        internal var _default: TrackerInfo? = null

        /** Kept in the "VPN" preferences by IapTrackerStore, which also caches it in _default. */
        var default: TrackerInfo?
            get() = IapTrackerStore.getDefault()
            set(value) {
                IapTrackerStore.setDefault(value)
            }
    }

    /**
     * Falls back to the current time until saveInstallDate records a date, so each read before
     * then gives a new value.
     */
    val installDate: Date
        get() = _installAppDate ?: Date()

    /**
     * The number of days between lastDateUseApp and now, as computed by DateUtils.diffDays.
     */
    val notUseAppDay: Int
        get() = DateUtils.diffDays(lastDateUseApp, Date())

    /**
     * Zero when no monthly expiry date is set. Otherwise it is the day count from that expiry date
     * to now.
     */
    val useAppDayAfterMonthlyExpired: Int
        get() = monthlyExpiredDate?.let { DateUtils.diffDays(it, Date()) } ?: 0

    val useAppDayAfterYearlyExpired: Int
        get() = yearlyExpiredDate?.let { DateUtils.diffDays(it, Date()) } ?: 0

    fun logInfo() {
    }

    fun save() {
        // Writes the cached companion instance, not necessarily this receiver, so edits persist
        // here only when this object is that instance.
        default = _default
        logInfo()
    }

    fun saveInstallDate() {
        // Runs only once. Later calls find a date set and change nothing, so the counters reset
        // only on the first record.
        if (_installAppDate == null) {
            _installAppDate = Date()
            useAppAtDay = 0
            useAppDays.clear()
            // useAppDays starts as [0], matching the day-zero counter.
            useAppDays.add(useAppAtDay)
            save()
        }
    }

    fun shouldShowSessionOffer(): Boolean {
        // True on even sessions from 2 upward unless an offer was already shown at this session.
        // For example, 4 with showOfferAtSession 2 gives true, 4 with 4 gives false, and 3 gives
        // false.
        return if (userSessionTimes >= 2 && (userSessionTimes - 2) % 2 == 0) {
            showOfferAtSession == null || showOfferAtSession != userSessionTimes
        } else {
            false
        }
    }

    /**
     * Lists a chosen set of fields, joined with "; ". Before an install date is saved, installDate
     * prints the current time.
     */
    override fun toString(): String {
        val descriptions = mutableListOf<String>()

        descriptions.add("installDate = $installDate")
        descriptions.add("useAppAtDay = $useAppAtDay")
        descriptions.add("useAppDays = $useAppDays")
        descriptions.add("lastDateUseApp = $lastDateUseApp")
        descriptions.add("userSessions = $userSessions")
        descriptions.add("lastestOfferSession = $lastestOfferSession")
        descriptions.add("premiumLimitPageClickTimes = $premiumLimitPageClickTimes")
        descriptions.add("premiumLimitinvitationClickTimes = $premiumLimitinvitationClickTimes")
        descriptions.add("premiumButtonMainClickTimes = $premiumButtonMainClickTimes")
        descriptions.add("userSessionTimes = $userSessionTimes")
        descriptions.add("yearlyExpiredDate = $yearlyExpiredDate")
        descriptions.add("monthlyExpiredDate = $monthlyExpiredDate")
        descriptions.add("yearlyOfferNotificationShown = $yearlyOfferNotificationShown")
        descriptions.add("monthlyOfferNotificationShown = $monthlyOfferNotificationShown")
        descriptions.add("isNewSubscriber = $isNewSubscriber")
        descriptions.add("showOfferAtSession = $showOfferAtSession")

        // Join descriptions into the final string
        return descriptions.joinToString("; ")
    }
}
