package player

/** Playback moved: [current] and [start] are player positions in ms; the played offset is current - start. */
class UpdateProgressEvent(val current: Long, val start: Long)

/** Playback should start from [position] on the waveform. */
class PlayFromPositionEvent(val position: Float)

/** The trim handle moved to [progress] on the waveform. */
class ProgressChangedEvent(val progress: Float)

/** The player should seek to [position] on the waveform. */
class SeekToPositionEvent(val position: Float)
