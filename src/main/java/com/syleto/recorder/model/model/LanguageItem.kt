/*
 * Selectable language entry that loads its defaults from a bundled JSON asset, draws its flag from
 * asset images and travels between components as a Parcelable that LanguageItemCreator reads back.
 */
package com.syleto.recorder.model.model

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.analytics.BottomSheetItem
import biometric.AssetImageLoader
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class LanguageItem(
    @SerializedName("name")
    val languageName: String?,
    val code: String,
    override var isSelected: Boolean = false,
) : BottomSheetItem, Parcelable {
    fun getBitmap(context: Context): Bitmap {
        // Flag files are named after the code, so code en loads en.png from the languages folder.
        val flagName = "${code}.png"
        return AssetImageLoader.load(
            context = context,
            imageName = flagName,
            folderName = "languages"
        )
    }

    /**
     * The order name, code, then selection flag as 1 or 0 must match LanguageItemCreator's reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(languageName)
        out.writeString(code)
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun getDefaults(context: Context): ArrayList<LanguageItem> {
            val jsonString = context.resources.assets.open("json/language.json").bufferedReader().use {
                it.readText()
            }
            // The JSON name key fills languageName through SerializedName.
            return Gson().fromJson(jsonString, object : TypeToken<ArrayList<LanguageItem>>() {}.type)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LanguageItem> = LanguageItemCreator()
    }
}
