/*
 * Describes one content screen and converts it to and from other shapes. ContentDataDM.toVM maps
 * domain data into ScreenContentVM objects, and the other extensions turn one screen into the data
 * class a given step uses. Parceling writes six plain fields, then ParamsVM's layout in the same
 * parcel.
 */
package com.lordarex.zenvotia3.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.lordarex.zenvotia3.domain.model.ContentDataDM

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
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(position)
        dest.writeString(tag)
        dest.writeString(key)
        dest.writeString(imageUrl)
        // ParamsVM goes last because createFromParcel reads it right after imageUrl.
        params.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScreenContentVM> {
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

fun ContentDataDM.toVM(): List<ScreenContentVM> {
    // A null data list yields an empty list; each element is copied field by field, including
    // nested options, review and benefits.
    return this.data?.map {
        ScreenContentVM(
            title = it.title,
            description = it.description,
            position = it.position,
            tag = it.tag,
            key = it.key,
            imageUrl = it.imageUrl,
            params = ParamsVM(
                type = it.params.type,
                options = it.params.options.map { option ->
                    OptionsVM(
                        key = option.key,
                        title = option.title
                    )
                },
                review = ReviewVM(
                    mark = it.params.review.mark,
                    description = it.params.review.description,
                    avatar = "https://api.example/${it.params.review.avatar}"
                ),
                benefits = it.params.benefits.map{
                    // Here it is the benefit, shadowing the outer element; like the review avatar,
                    // its icon gets a fixed base address prefixed, so "x.png" becomes that base
                    // followed by x.png.
                    BenefitVM(
                        title = it.title,
                        icon = "https://api.example/${it.icon}",
                        description = it.description
                    )
                }
            )
        )
    } ?: emptyList()
}

/**
 * options.map { it } gives a new list of the same OptionsVM elements.
 */
fun ScreenContentVM.toQuizData()  = SelectorQuizData(
    title = title,
    description = description,
    isMultiSelect = convertToBoolean(this.params.type),
    key = key,
    options = this.params.options.map { it }
)

fun ScreenContentVM.toReviewQuizData() = ReviewQuizData(
    title = title,
    description = description,
    review = this.params.review
)

fun ScreenContentVM.toOnboardingData() = OnboardingData(
    title = title,
    description = description,
    image = imageUrl
)

fun ScreenContentVM.toBenefitsQuizData() = BenefitsQuizData(
    title = title,
   description = description,
   benefits = this.params.benefits
)

/**
 * Exact, case-sensitive match: only "multi_select" gives true; "Multi_Select" or "single" give
 * false.
 */
fun convertToBoolean(type: String) = type == "multi_select"
