package event

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.SortOption

/**
 * Asks the recordings lists to sort by sortType and reload; callType, when set, names the list
 * the sort came from, and recorder the row that was just saved.
 */
class SortChangedEvent(val sortType: SortOption, val callType: CallType? = null, val recorder: Recorder? = null)
