/*
 * Converts between a nullable ArrayList<Int> and its JSON text with Gson, making a new Gson on
 * each call; a null input gives null in both directions.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

// A class to convert a List<int>
class IntListConverter {

    fun fromIntArrayList(objLst: ArrayList<Int>?): String? {
        if (objLst == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(objLst)
    }

    fun toIntArrayList(listString: String?): ArrayList<Int>? {
        if (listString == null) {
            return null
        }
        val gson = Gson()
        var arrayList: ArrayList<Int>? = null
        try {
            // Parses with IntListTypeToken's generic type so that Gson builds a list of Int; on
            // malformed JSON the exception is printed and the method returns null.
            arrayList = gson.fromJson(
                listString,
                TypeToken.get(IntListTypeToken().type)
            ) as ArrayList<Int>?
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return arrayList
    }
}
