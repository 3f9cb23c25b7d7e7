/*
 * Converts the Gson-parsed content response into domain models with no nulls, putting a fixed
 * fallback in place of each missing value: empty strings, 0 for position, and empty lists. JvmName
 * fixes the Java class name for these top-level functions. Each ScreenContent becomes one
 * ScreenContentDM in the same order, and nested lambdas map its params, options, review and
 * benefits.
 */
@file:JvmName("ContentDataResponseKt")

package com.lordarex.zenvotia3.data.model

import com.lordarex.zenvotia3.domain.model.BenefitDM
import com.lordarex.zenvotia3.domain.model.ContentDataDM
import com.lordarex.zenvotia3.domain.model.OptionsDM
import com.lordarex.zenvotia3.domain.model.ParamsDM
import com.lordarex.zenvotia3.domain.model.ReviewDM
import com.lordarex.zenvotia3.domain.model.ScreenContentDM

/**
 * A null data list yields an empty list. A null params still yields a ParamsDM with an empty type,
 * empty options and benefits, and a ReviewDM whose three fields are empty strings, so a review
 * object is always present.
 */
fun ContentDataResponse.toDomain(): ContentDataDM {
    return ContentDataDM(
        data = data?.map { contentDataDTO ->
            ScreenContentDM(
                title = contentDataDTO.title ?: "",
                description = contentDataDTO.description ?: "",
                position = contentDataDTO.position ?: 0,
                tag = contentDataDTO.tag ?: "",
                imageUrl = contentDataDTO.imageUrl ?: "",
                key = contentDataDTO.key ?: "",
                params = ParamsDM(
                    type = contentDataDTO.params?.type ?: "",
                    options = contentDataDTO.params?.options?.map { optionsDTO ->
                        OptionsDM(
                            key = optionsDTO.key ?: "",
                            title = optionsDTO.title ?: "",
                        )
                    } ?: emptyList(),
                    review = ReviewDM(
                        mark = contentDataDTO.params?.review?.mark ?: "",
                        description = contentDataDTO.params?.review?.description ?: "",
                        avatar = contentDataDTO.params?.review?.avatar ?: "",
                    ),
                    benefits = contentDataDTO.params?.benefits?.map { benefitsDTO ->
                        BenefitDM(
                            title = benefitsDTO.title ?: "",
                            description = benefitsDTO.description ?: "",
                            icon = benefitsDTO.icon ?: "",
                        )
                    } ?: emptyList(),
                )
            )
        } ?: emptyList()
    )
}
