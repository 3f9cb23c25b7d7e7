package com.lordarex.zenvotia3.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ScreenContentVM(
    val title: String,
    val description: String,
    val position: Int,
    val tag: String,
    val key: String,
    val imageUrl: String,
    val params: ParamsVM
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Order must match createFromParcel. Params are written inline into the same parcel, not as a
     * separate Parcelable entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(position)
        dest.writeString(tag)
        dest.writeString(key)
        dest.writeString(imageUrl)
        params.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScreenContentVM> {
        /**
         * ParamsVM is read last because it was written last. Reading it earlier would misalign
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): ScreenContentVM {
            return ScreenContentVM(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ParamsVM.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<ScreenContentVM?> = arrayOfNulls(size)
    }
}
