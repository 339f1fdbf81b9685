package elvenex

import com.syleto.core.ui.base.TMVVMActivity

/**
 * Function over an activity; [mode] picks what it does: 0 runs the activity's action, 1 returns its view model store,
 * 2 its default view model factory and any other value its default creation extras.
 */
class ActivityAccessor(
    val activity: TMVVMActivity,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                activity.handleAction()
                // Returns Unit so this branch still yields a non-null Any, as the () -> Any type
                // requires.
                Unit
            }

            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
