package com.lordarex.zenvotia3.ui.model

import com.lordarex.zenvotia3.domain.model.ContentDataDM

/**
 * A null data list yields an empty list. The review avatar and each benefit icon get the API base
 * URL prepended, so the domain values are expected to be relative paths.
 */
fun ContentDataDM.toVM(): List<ScreenContentVM> {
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
                    // Here `it` is the benefit, which shadows the outer screen item.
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
    imageUrl = imageUrl
)

fun ScreenContentVM.toBenefitsQuizData() = BenefitsQuizData(
    title = title,
   description = description,
   benefits = this.params.benefits
)

/**
 * Only the exact string "multi_select" turns on multi-select. Any other type, including case
 * variants, is single-select.
 */
fun convertToBoolean(type: String) = type == "multi_select"
