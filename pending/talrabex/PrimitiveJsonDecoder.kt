package talrabex

import ci.b_2
import ci.l_2
import zh.g_2

internal class PrimitiveJsonDecoder(json: b_2, private val primitiveValue: l_2) : AppSettings(json) {

    /**
     * The tag is pushed at construction so that decoding asks for the primitive value.
     */
    init {
        tags.add("primitive")
    }

    /**
     * Always index 0, because only one value is held.
     */
    override fun decodeElementIndex(descriptor: g_2): Int = 0

    override fun decodeTaggedValue(tag: String): l_2 {
        // The tag is compared by identity with the one added in init
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return primitiveValue
    }

    /**
     * The whole input is the single primitive value.
     */
    override val allValues: l_2
        get() {
            return primitiveValue
        }
}
