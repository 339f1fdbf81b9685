/*
 * Supplies six fixed five-star review entries for display. The list is built anew on each call, so
 * a caller may change the returned ArrayList without affecting later calls. Entries run newest
 * first, and the last two fall on the same day.
 */
package com.syleto.recorder.model.model

import java.util.Date

object ReviewDefaults {
    /**
     * No input, locale or resources are read, so the review text is the same on every device.
     */
    fun getDefaults(): ArrayList<PremiumReviewData> {
        // Each time comes from the deprecated Date(String) constructor, which reads the
        // year/month/day text as midnight in the device's default time zone. The exact instant
        // therefore shifts with that setting.
        return arrayListOf(
            PremiumReviewData(
                name = "Jordan Ellis",
                rate = 5,
                time = Date("2023/10/7"),
                content = "Very great app! Great quality and convenient setup. Keep it up for people like me who deal with unscrupulous individuals and need evidence of conversations!"
            ),
            PremiumReviewData(
                name = "Casey Rowe",
                rate = 5,
                time = Date("2023/10/5"),
                content = "Impressed with the quality and ease of use. This call recorder app is a must-have for anyone who values keeping important conversations safe and accessible"
            ),
            PremiumReviewData(
                name = "Taylor Brooks",
                rate = 5,
                time = Date("2023/10/3"),
                content = "I think this recording app works just fine. Any time I need it, it works for me. Glad I do have it for conversations I can refer to for info & proof of lies businesses tell a person"
            ),
            PremiumReviewData(
                name = "Sunny Pine",
                rate = 5,
                time = Date("2023/10/1"),
                content = " I used the paid version, it's worth it. The reliability I have experienced is just fantastic"
            ),
            PremiumReviewData(
                name = "Riley Quinn",
                rate = 5,
                time = Date("2023/9/27"),
                content = "Well, to my pleasant surprise, this app automatically records, keeps the recordings well organized"
            ),
            PremiumReviewData(
                name = "Avery Lane",
                rate = 5,
                time = Date("2023/9/27"),
                content = "Five stars! This app is a game-changer for my business. It's reliable, efficient, and helps me maintain a record of every important call. Highly recommended!"
            )
        )
    }
}
