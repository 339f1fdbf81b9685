package talrabex

import yh.j_2

// Both kinds are built the same way
internal class JsonDecodingException(message: String, kind: Int) : j_2(message, 1)
