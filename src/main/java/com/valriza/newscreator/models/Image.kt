/*
 * Carries a picked image's path and name between Android components through a Parcel. The two
 * strings are written and read in the same order. Equality and hashing use only the path, so two
 * Images with the same path and different names count as equal.
 */
package com.valriza.newscreator.models

import android.os.Parcel
import android.os.Parcelable

class Image(var imagePath: String?, var imageName: String?) : Parcelable {
    /**
     * The reads must follow the order used in writeToParcel: path first, then name.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(imageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other is Image) {
            return other.imagePath == imagePath
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 17
        // A null path contributes 0, so its hash is 31 * 17 + 0 = 527.
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
