/*
 * Carries a review's mark, description and avatar strings through a Parcel. writeToParcel writes
 * the three strings in field order, and CREATOR reads them back in that same order, so the two
 * must change together.
 */
package com.lordarex.zenvotia3.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewVM(
    val mark: String,
    val description: String,
    val avatar: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mark)
        dest.writeString(description)
        dest.writeString(avatar)
    }

    companion object CREATOR : Parcelable.Creator<ReviewVM> {
        /**
         * Every read is forced non-null, so a null string in the parcel throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ReviewVM {
            return ReviewVM(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<ReviewVM?> = arrayOfNulls(size)
    }
}
