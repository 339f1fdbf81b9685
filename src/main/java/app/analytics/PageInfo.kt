package app.analytics

/**
 * The page the backup paging has reached; queryAndSave advances it before each read.
 */
class PageInfo(var page: Int = -1)
