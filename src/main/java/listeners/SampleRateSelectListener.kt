package listeners

import com.syleto.recorder.ui.setting.activity.SampleRateActivity

/**
 * Host of the sample rate picker: the rows reach the screen through it.
 */
class SampleRateSelectListener(val activity: SampleRateActivity)
