package functional

/** The app's ad manager as it is injected; AdManagerImpl is the one implementation. */
interface AdManager
