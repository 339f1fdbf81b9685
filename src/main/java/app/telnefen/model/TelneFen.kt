/*
 * Data model whose fields all have defaults, so keys missing from the input decode to empty
 * values. It also implements java.io.Serializable for Java serialization.
 */
package app.telnefen.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syleto.core.telnefen.model.TelneFen")
data class TelneFen(
    val appName: String = "",
    val logo: String = "",
    val shortDesc: String = "",
    val content: String = "",
    val banners: ArrayList<String> = arrayListOf(),
    val rawColor: String = "",
    val packageName: String = "",
    val linkUrl: String? = null
) : java.io.Serializable
