/*
 * Picks which premium discount offer to show from the time the app has been open, the current
 * usage session and a persisted usage history. Resign and become-active callbacks stamp inactive
 * and active times; on becoming active, saveSession sorts the elapsed session length into a
 * SESSION_* bucket, counts it in trackerInfo and restarts the session clock. startSection records
 * which day since install the app is used on. The show methods consult getRetentionDiscount,
 * getSessionDiscount or click counters, mark the offer as shown in trackerInfo and persist it;
 * every one answers true at once when App.instance.isActive is set.
 */
package com.syleto.recorder.model.model

import android.content.Context
import com.google.android.gms.internal.play_billing.f3_2
import com.syleto.recorder.App
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dateutil.DateUtils
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * A lazily created instance is exposed as shared in the companion; the constructor is
 * module-internal.
 */
class DiscountManager internal constructor() : OfferManager {

    /**
     * Fixed at construction, so getTimeUseApp measures minutes since this manager was created, and
     * startSection takes today's day from it.
     */
    private val openAppDate: Date = Date()
    /**
     * Reset only by saveSession when a session is recorded.
     */
    private var startSession: Date = Date()
    /**
     * Both stamps are null until the first callbacks, and saveSession clears inactiveAppDate;
     * isInASession treats either null as still in the same session.
     */
    private var activeAppDate: Date? = null
    private var inactiveAppDate: Date? = null
    /**
     * In-memory only, so it resets with each recorded session and with each new manager.
     */
    private var isSessionOfferShown: Boolean = false
    /**
     * Falls back to a new TrackerInfo when TrackerInfo.default is null; every persistent counter
     * lives here and is written by save().
     */
    internal val trackerInfo: TrackerInfo = TrackerInfo.default ?: TrackerInfo()

    private fun diff(first: Date, second: Date): Int {
        return DateUtils.diffMinutes(first, second)
    }

    /**
     * Unless append is true, nothing is classified while still in the same session. Otherwise the
     * elapsed minutes are bucketed: 6 gives null, 8 gives SESSION_7, 12 gives SESSION_10 and 20
     * gives SESSION_16.
     */
    private fun getValidSession(append: Boolean = false): PremiumOffer? {
        if (isInASession() && !append) {
            return null
        }
        val minute = getCurrentSessionMinute()
        return when {
            minute < 7 -> null
            minute in 7..9 -> PremiumOffer.SESSION_7
            minute in 10..15 -> PremiumOffer.SESSION_10
            else -> PremiumOffer.SESSION_16
        }
    }

    /**
     * Same buckets without the session gate; getSessionDiscount uses it to require at least 7
     * minutes in the current session.
     */
    private fun getCurrentSession(): PremiumOffer? {
        val minute = getCurrentSessionMinute()
        return when {
            minute < 7 -> null
            minute in 7..9 -> PremiumOffer.SESSION_7
            minute in 10..15 -> PremiumOffer.SESSION_10
            else -> PremiumOffer.SESSION_16
        }
    }

    fun getCurrentSessionMinute(): Int {
        return DateUtils.diffMinutes(startSession, Date())
    }

    /**
     * Gives the same value as getCurrentSessionMinute, because diff also calls
     * DateUtils.diffMinutes.
     */
    fun getTimeUseAppInSession(): Int {
        return diff(startSession, Date())
    }

    private fun getTimeUseApp(): Int {
        return diff(openAppDate, Date())
    }

    /**
     * Both dates are cut to the start of their day in the system zone before counting days, so an
     * open on the install day gives 0 and one three calendar days later gives 3, whatever the
     * hour. A day index is added to useAppDays and set as useAppAtDay only on the first open of
     * that day, while lastDateUseApp is refreshed on every call.
     */
    override fun startSection() {
        trackerInfo.saveInstallDate()
        val installDate = trackerInfo.installDate
        val diffDay = DateUtils.diffDays(
            Date.from(f3_2.k(installDate).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()),
            Date.from(f3_2.k(openAppDate).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())
        )
        trackerInfo.lastDateUseApp = openAppDate
        val useAppDays = trackerInfo.useAppDays
        if (useAppDays.contains(diffDay)) {
            trackerInfo.save()
            return
        }
        useAppDays.add(diffDay)
        trackerInfo.useAppAtDay = diffDay
        trackerInfo.useAppDays = useAppDays
        trackerInfo.save()
    }

    /**
     * Does nothing when getValidSession returns null. The session count stops growing at 1000000,
     * and userSessions keeps only the first three bucket names. The session clock and the
     * per-session offer flag are reset only after a session is recorded.
     */
    fun saveSession(append: Boolean = false) {
        val session = getValidSession(append)
        session?.let {
            val sessions = trackerInfo.userSessions
            if (trackerInfo.userSessionTimes < 1000000) {
                trackerInfo.userSessionTimes += 1
            }
            if (sessions.size < 3) {
                sessions.add(session.name)
                trackerInfo.userSessions = sessions
            }
            trackerInfo.save()
            startSession = Date()
            activeAppDate = Date()
            inactiveAppDate = null
            isSessionOfferShown = false
        }
    }

    /**
     * For example, inactive at 10:00 and active at 10:03 is a 3-minute gap, which is below 5, so
     * no session is recorded. abs makes the order of the two stamps irrelevant.
     */
    private fun isInASession(): Boolean {
        val inactiveDate = inactiveAppDate ?: return true
        val activeDate = activeAppDate ?: return true
        return abs(diff(inactiveDate, activeDate)) < 5
    }

    override fun applicationWillResignActive() {
        inactiveAppDate = Date()
    }

    /**
     * activeAppDate must be stamped before saveSession so that isInASession compares the new
     * return time with the last resign.
     */
    override fun applicationDidBecomeActive() {
        activeAppDate = Date()
        saveSession()
    }

    override fun schedulePushNotification(context: Context, discountCase: PremiumOffer) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
        }
    }

    /**
     * True only when notUseAppDay is 2 and use was recorded on both day 0 and day 3.
     */
    override fun isSpecialCase(): Boolean {
        return trackerInfo.notUseAppDay == 2 && trackerInfo.useAppDays.contains(0) && trackerInfo.useAppDays.contains(
            3
        )
    }

    /**
     * Retention offers take priority, and each retention case is shown at most once, tracked by
     * name in retentionOfferShown. Otherwise a session offer is shown at most once per recorded
     * session, and showOfferAtSession stores the session count at which it appeared.
     */
    override fun showOfferIfNeeded(completion: (Boolean) -> Unit) {
        if (App.instance.isActive) {
            completion(true)
            return
        }
        val retentionDiscount = getRetentionDiscount()
        if (retentionDiscount != null && !trackerInfo.retentionOfferShown.contains(retentionDiscount.discountCase.name)) {
            showOffer(retentionDiscount, completion)
            // Marked as shown right after showOffer, whatever the callback later reports.
            trackerInfo.retentionOfferShown.add(retentionDiscount.discountCase.name)
            trackerInfo.save()
        } else {
            val sessionDiscount = getSessionDiscount()
            if (sessionDiscount != null && !isSessionOfferShown) {
                showOffer(sessionDiscount, completion)
                isSessionOfferShown = true
                trackerInfo.showOfferAtSession = trackerInfo.userSessionTimes
                trackerInfo.save()
            }
        }
    }

    /**
     * Unlike showOfferIfNeeded, this marks the case as shown only when the callback reports true,
     * so another attempt stays possible after a false result; it answers false when no retention
     * case qualifies.
     */
    override fun showOfferRetention(completion: (Boolean) -> Unit) {
        if (App.instance.isActive) {
            completion(true)
            return
        }

        val retentionDiscount = getRetentionDiscount()
        if (retentionDiscount != null && !trackerInfo.retentionOfferShown.contains(retentionDiscount.discountCase.name)) {
            showOffer(retentionDiscount, {
                if (it) {
                    trackerInfo.retentionOfferShown.add(retentionDiscount.discountCase.name)
                    trackerInfo.save()
                }
                completion(it)
            })
        } else {
            completion(false)
        }
    }

    /**
     * The monthly offer uses DISCOUNT_30 and is offered once; monthlyOfferShown is persisted right
     * after showOffer.
     */
    override fun showMonthlyDiscount(completion: (Boolean) -> Unit) {
        if (App.instance.isActive) {
            completion(true)
            return
        }
        if (trackerInfo.monthlyOfferShown) {
            completion(false)
            return
        }
        showOffer(DiscountOffer(DiscountTier.DISCOUNT_30, PremiumOffer.MONTHLY_DISCOUNT), { completion(it) })
        trackerInfo.monthlyOfferShown = true
        trackerInfo.save()
    }

    override fun showYearlyDiscount(completion: (Boolean) -> Unit) {
        if (App.instance.isActive) {
            completion(true)
            return
        }

        val context = App.instance.applicationContext

        // One day or less of use after the yearly plan expired gives DISCOUNT_30, guarded by
        // yearlyOfferShown. Later use gives DISCOUNT_50, guarded by its own flag, and cancels the
        // YEARLY_DISCOUNT notification.
        if (trackerInfo.useAppDayAfterYearlyExpired <= 1) {
            if (!trackerInfo.yearlyOfferShown) {
                showOffer(
                    DiscountOffer(
                        DiscountTier.DISCOUNT_30,
                        PremiumOffer.YEARLY_DISCOUNT
                    ), completion
                )
                trackerInfo.yearlyOfferShown = true
                trackerInfo.save()
            } else {
                completion(false)
            }
        } else {
            if (!trackerInfo.yearlyOfferNotificationShown) {
                val discountCase = PremiumOffer.YEARLY_DISCOUNT
                showOffer(
                    DiscountOffer(
                        DiscountTier.DISCOUNT_50,
                        discountCase
                    ), completion
                )
                trackerInfo.yearlyOfferNotificationShown = true
                cancelNotification(context!!, discountCase)
            } else {
                completion(false)
            }
        }
    }

    override fun showOfferClickNavPremium(completion: (Boolean) -> Unit) {
        if (App.instance.isActive) {
            completion(true)
            return
        }
        // The click is counted and saved before the tier is chosen. Click 1 gives DISCOUNT_20,
        // click 2 gives DISCOUNT_9, and click 3 or later gives DISCOUNT_20 again.
        trackerInfo.premiumButtonMainClickTimes += 1
        trackerInfo.save()
        if (trackerInfo.premiumButtonMainClickTimes == 2) {
            showOffer(
                DiscountOffer(
                    DiscountTier.DISCOUNT_9,
                    PremiumOffer.PREMIUM_BUTTON_MAIN
                ), completion
            )
        } else {
            showOffer(
                DiscountOffer(
                    DiscountTier.DISCOUNT_20,
                    PremiumOffer.PREMIUM_BUTTON_MAIN
                ), completion
            )
        }
    }

    override fun showOfferClickPremiumLimitPage(completion: (Boolean) -> Unit) {
        if (App.instance.isActive) {
            completion(true)
            return
        }
        // Clicks 1 and 2 give DISCOUNT_9; click 3 onward gives DISCOUNT_20.
        trackerInfo.premiumLimitPageClickTimes += 1
        trackerInfo.save()
        if (trackerInfo.premiumLimitPageClickTimes <= 2) {
            showOffer(
                DiscountOffer(
                    DiscountTier.DISCOUNT_9,
                    PremiumOffer.PREMIUM_LIMIT_PAGE
                ), completion
            )
        } else {
            showOffer(
                DiscountOffer(
                    DiscountTier.DISCOUNT_20,
                    PremiumOffer.PREMIUM_LIMIT_PAGE
                ), completion
            )
        }
    }

    override fun showOfferClickPremiumLimitJournal(completion: (Boolean) -> Unit) {
        if (App.instance.isActive) {
            completion(true)
        }
    }

    /**
     * On first use, any offer depends only on minutes since open (at least 5) and the shown flag.
     * Later, the current session must be at least 7 minutes long. It also proceeds when an offer
     * was already shown this session, so callers check isSessionOfferShown themselves, as
     * showOfferIfNeeded does.
     */
    override fun getSessionDiscount(): DiscountOffer? {
        if (AppGlobals.INSTANCE.isFirstUseApp) {
            val sessionTime = getTimeUseApp()
            return if (sessionTime >= 5 && !isSessionOfferShown) {
                DiscountOffer(DiscountTier.DISCOUNT_20, PremiumOffer.SESSION_FIRST)
            } else {
                null
            }
        }

        val currentSession = getCurrentSession() ?: return null
        if (isSessionOfferShown || trackerInfo.shouldShowSessionOffer()) {
            var discountCase =
                trackerInfo.userSessions.sortedWith(ReverseStringComparator()).firstOrNull()
                    ?.let { PremiumOffer.valueOf(it) }
            // When all recorded sessions share one bucket, the case comes from lastestOfferSession
            // instead: a stored SESSION_7 gives SESSION_10, and anything else gives SESSION_16.
            if (trackerInfo.userSessions.toSet().size == 1) {
                discountCase =
                    if (trackerInfo.lastestOfferSession == PremiumOffer.SESSION_7.name) PremiumOffer.SESSION_10 else PremiumOffer.SESSION_16
            }

            return getDiscountType(discountCase!!.name)?.let { DiscountOffer(it, discountCase) }
        }

        return null
    }

    /**
     * Shorter sessions map to larger tiers: SESSION_7 gives DISCOUNT_30, SESSION_10 gives
     * DISCOUNT_25 and SESSION_16 gives DISCOUNT_15. Any other name gives null.
     */
    private fun getDiscountType(session: String): DiscountTier? {
        return when (session) {
            "SESSION_7" -> DiscountTier.DISCOUNT_30
            "SESSION_10" -> DiscountTier.DISCOUNT_25
            "SESSION_16" -> DiscountTier.DISCOUNT_15
            else -> null
        }
    }

    /**
     * The special case wins after 7 minutes of use. Otherwise at least 5 minutes are needed.
     * Example: with useAppDays {0, 1, 3}, useAppAtDay 3 and 6 minutes, the first branch fails
     * because no day is 4 or later, and the second gives RETENTION_N3 at DISCOUNT_20.
     */
    override fun getRetentionDiscount(): DiscountOffer? {
        if (isSpecialCase() && getTimeUseApp() >= 7) {
            return DiscountOffer(DiscountTier.DISCOUNT_30, PremiumOffer.RETENTION_M2)
        }
        val useAppAtDay = trackerInfo.useAppAtDay
        return when {
            // Once any day from 4 on is recorded, an early day index (3 or less) yields
            // RETENTION_N3 only if that index is itself in useAppDays.
            useAppAtDay <= 3 && getTimeUseApp() >= 5 && trackerInfo.useAppDays.any { it >= 4 } -> {
                if (trackerInfo.useAppDays.contains(useAppAtDay)) {
                    DiscountOffer(DiscountTier.DISCOUNT_20, PremiumOffer.RETENTION_N3)
                } else {
                    null
                }
            }

            getTimeUseApp() >= 5 -> {
                when (useAppAtDay) {
                    4 -> DiscountOffer(DiscountTier.DISCOUNT_30, PremiumOffer.RETENTION_N4)
                    5 -> DiscountOffer(DiscountTier.DISCOUNT_30, PremiumOffer.RETENTION_N5)
                    3 -> {
                        if (trackerInfo.useAppDays.any { it > 4 }) {
                            null
                        } else {
                            DiscountOffer(DiscountTier.DISCOUNT_20, PremiumOffer.RETENTION_N3)
                        }
                    }

                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     * Targets two days after the monthly or yearly expiry date; other cases or a null date return
     * at once. For example, a yearly expiry on the 10th targets noon on the 12th. The days are
     * compared at start of day, so a target earlier today still counts as not past.
     */
    private fun pushNotification(context: Context, discountCase: PremiumOffer, title: String) {
        val discountDate =
            when (discountCase) {
                PremiumOffer.MONTHLY_DISCOUNT -> trackerInfo.monthlyExpiredDate
                PremiumOffer.YEARLY_DISCOUNT -> trackerInfo.yearlyExpiredDate
                else -> null
            } ?: return
        val calendar = Calendar.getInstance()
        calendar.time = discountDate
        calendar.add(Calendar.DAY_OF_MONTH, 2)
        val scheduledDate = Date(calendar.timeInMillis)
        val scheduledDateWithoutTime = Calendar.getInstance()
        scheduledDateWithoutTime.time = scheduledDate
        val calendar2 = Calendar.getInstance()

        // Nothing to schedule when the target day is already in the past.
        val scheduledDay = f3_2.k(Date(scheduledDateWithoutTime.timeInMillis)).atStartOfDay()
        val today = f3_2.k(Date(calendar2.timeInMillis)).atStartOfDay()
        if (scheduledDay < today) {
            return
        }

        // Pins the scheduled time to 12:00:00 on the target day.
        scheduledDateWithoutTime.set(Calendar.HOUR_OF_DAY, 12)
        scheduledDateWithoutTime.set(Calendar.MINUTE, 0)
        scheduledDateWithoutTime.set(Calendar.SECOND, 0)

        val notificationId = discountCase.notificationId

    }

    override fun cancelNotification(context: Context, discountCase: PremiumOffer) {
        val notificationId = discountCase.notificationId

    }

    private fun showOffer(offer: DiscountOffer, completion: (Boolean) -> Unit) {

    }

    companion object {
        /**
         * Built on first access through SharedInstanceFactory and reused afterwards.
         */
        val shared: DiscountManager by lazy(SharedInstanceFactory)
    }
}
