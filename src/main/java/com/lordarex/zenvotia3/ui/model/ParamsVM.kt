/*
 * Holds a screen's parameters (a type string, an option list, one review and a benefit list) and
 * writes them into a Parcel by hand. writeToParcel and CREATOR.createFromParcel must walk the same
 * sequence: type, option count then each option, the review, benefit count then each benefit. Any
 * change to one side has to be mirrored on the other, or later fields are read from the wrong
 * bytes.
 */
package com.lordarex.zenvotia3.ui.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ParamsVM(
    val type: String,
    val options: List<OptionsVM>,
    val review: ReviewVM,
    val benefits: List<BenefitVM>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)

        // Write options
        dest.writeInt(options.size)
        // Each option writes its fields straight into the shared parcel with no class marker, so
        // reading depends on the count written just before and on OptionsVM's own creator.
        for (option in options) {
            option.writeToParcel(dest, flags)
        }

        // Write review
        review.writeToParcel(dest, flags)

        // Write benefits
        dest.writeInt(benefits.size)
        for (benefit in benefits) {
            benefit.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParamsVM> {
        override fun createFromParcel(parcel: Parcel): ParamsVM {
            val type = parcel.readString()!!

            // Read options list
            val optionsSize = parcel.readInt()
            // The count read above drives repeat, so zero gives an empty list, and a count of two
            // makes two createFromParcel calls that consume the options' fields in turn.
            val options = mutableListOf<OptionsVM>().apply {
                repeat(optionsSize) {
                    add(parcelableCreator<OptionsVM>().createFromParcel(parcel))
                }
            }

            // Read review
            val review = ReviewVM.createFromParcel(parcel)

            // Read benefits list
            val benefitsSize = parcel.readInt()
            val benefits = mutableListOf<BenefitVM>().apply {
                repeat(benefitsSize) {
                    add(parcelableCreator<BenefitVM>().createFromParcel(parcel))
                }
            }

            return ParamsVM(type, options, review, benefits)
        }

        override fun newArray(size: Int): Array<ParamsVM?> = arrayOfNulls(size)
    }
}
