package amplitude

/**
 * The amplitudes sampled during one recording, in order.
 */
class AmplitudePool : ArrayList<Int>()
