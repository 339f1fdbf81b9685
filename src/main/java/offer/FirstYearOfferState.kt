package offer

/** The first-year offer as shown: [price] for the first year, [originalPrice] after it, [percent] off. */
data class FirstYearOfferState(
    val price: String,
    val originalPrice: String,
    val percent: Int,
)
