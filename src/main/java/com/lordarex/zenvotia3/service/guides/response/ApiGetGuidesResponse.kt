/*
 * Turns a guides API response, read by Gson, into the app's Guide models. Guides come in "data"
 * and point by id and type through "relationships" to images and slides, which are listed flat in
 * "included". toDbGuides keeps only GUIDE entries and matches each guide's main image and slides
 * against "included" by id and type. It then builds each Guide with fresh UUIDs and the current
 * local time. The deleted ids and the current timestamp are carried on the response but never read
 * here.
 */
package com.lordarex.zenvotia3.service.guides.response

import com.google.gson.annotations.SerializedName
import com.lordarex.zenvotia3.model.Guide
import com.lordarex.zenvotia3.model.GuideContent
import com.lordarex.zenvotia3.model.GuideMainImage
import com.lordarex.zenvotia3.model.GuideSlide
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.parseDateTime
import com.lordarex.zenvotia3.utils.randomUuid

import hirondelle.date4j.DateTime

/**
 * The currentTimestamp default is the instant 0 in UTC, the epoch.
 */
data class ApiGetGuidesResponse(
    @SerializedName("guides")
    val apiGuides: Guides,
    @SerializedName("deleted_guides")
    val deletedGuidesIds: List<String> = emptyList(),
    @SerializedName("featured_guides")
    val featuredGuidesIds: List<String> = emptyList(),
    @SerializedName("current_timestamp")
    val currentTimestamp: DateTime = DateTime.forInstant(0, TimeUtils.tzUtc)
) {
    /**
     * "data" holds the top-level entities and "included" the entities they reference, so one
     * included image or slide can serve several guides.
     */
    data class Guides(
        @SerializedName("data")
        val data: List<Data> = emptyList(),
        @SerializedName("included")
        val included: List<Included> = emptyList()
    ) {
        /**
         * The type is compared in toDbGuides, so entries that are not GUIDE are skipped there.
         */
        data class Data(
            @SerializedName("id")
            val id: String = "",
            @SerializedName("type")
            val type: EntityType = EntityType.SLIDE,
            @SerializedName("attributes")
            val attributes: Attributes,
            @SerializedName("relationships")
            val relationships: Relationships
        ) {
            data class Attributes(
                @SerializedName("title")
                val title: String? = null,
                @SerializedName("short_title")
                val shortTitle: String? = null,
                @SerializedName("short_description")
                val shortDescription: String? = null,
                @SerializedName("published")
                val isPublished: Boolean = false,
                @SerializedName("updated_at")
                val updatedAt: String = "",
                @SerializedName("created_at")
                val createdAt: String = "",
            )

            /**
             * Both members are non-null and read without null checks in toDbGuides.
             */
            data class Relationships(
                @SerializedName("main_image")
                val mainImage: MainImage,
                @SerializedName("slides")
                val slides: Slides
            ) {
                data class MainImage(
                    @SerializedName("data")
                    val data: Data
                )

                data class Slides(
                    @SerializedName("data")
                    val data: List<Data> = emptyList()
                )

                /**
                 * Inside Relationships, the name Data resolves to this class, so MainImage.data
                 * and Slides.data carry only an id and type, not the outer Data.
                 */
                data class Data(
                    @SerializedName("id")
                    val id: String = "",
                    @SerializedName("type")
                    val type: EntityType = EntityType.SLIDE
                )
            }
        }

        data class Included(
            @SerializedName("id")
            val id: String = "",
            @SerializedName("type")
            val type: EntityType = EntityType.SLIDE,
            @SerializedName("attributes")
            val attributes: Attributes
        ) {
            /**
             * Only blurhash and the three thumbnail URLs are read when the entry is an image; the
             * other fields are copied into GuideSlide.
             */
            data class Attributes(
                @SerializedName("slide_type")
                val type: SlideType? = SlideType.TEXT,
                @SerializedName("text")
                val text: String? = "",
                @SerializedName("blurhash")
                val blurhash: String? = "",
                @SerializedName("image_url")
                val imageUrl: String? = "",
                @SerializedName("media_url")
                val mediaUrl: String? = "",
                @SerializedName("end_of_play")
                val endOfPlay: SlideEndOfPlayType? = SlideEndOfPlayType.CONTINUE,
                @SerializedName("accessibility_label")
                val accessibilityLabel: String? = "",
                @SerializedName("large_thumbnail_url")
                val largeThumbnailUrl: String = "",
                @SerializedName("medium_thumbnail_url")
                val mediumThumbnailUrl: String = "",
                @SerializedName("small_thumbnail_url")
                val smallThumbnailUrl: String = "",
                @SerializedName("text_alignment")
                val textAlignment: String? = null,
                @SerializedName("background_color")
                val backgroundColor: String? = null
            )

            /**
             * Each call makes a new random UUID, so two conversions of the same image get
             * different ids.
             */
            fun toDbMainImage() = GuideMainImage(
                randomUuid(),
                attributes.blurhash,
                attributes.largeThumbnailUrl,
                attributes.mediumThumbnailUrl,
                attributes.smallThumbnailUrl
            )
        }
    }

    /**
     * For every GUIDE entry, "included" is scanned twice, and slideIds is searched with a linear
     * contains, so the work grows with guides times included entries.
     */
    fun toDbGuides(lang: String) = apiGuides.data
        .filter { it.type == EntityType.GUIDE }
        .map { apiGuide ->
            val apiMainImage = apiGuides.included.firstOrNull {
                // The first IMAGE whose id matches wins, and if none matches the main image is
                // null rather than an error.
                it.id == apiGuide.relationships.mainImage.data.id
                        && it.type == EntityType.IMAGE
            }?.toDbMainImage()
            // These ids only filter "included"; they do not set the order of the slides.
            val slideIds = apiGuide.relationships.slides.data.map { it.id }
            // Slides keep the order in which they appear in "included". If the same slide id is
            // listed twice there, both copies are kept.
            val apiSlides = apiGuides.included.filter { slide ->
                slide.type == EntityType.SLIDE && slideIds.contains(slide.id)
            }.map { apiSlide ->
                GuideSlide(
                    // Slides whose id isn't numeric get a random one
                    apiSlide.id.toIntOrNull() ?: kotlin.random.Random
                        .nextInt(),
                    randomUuid(),
                    apiSlide.attributes.type,
                    apiSlide.attributes.text,
                    apiSlide.attributes.blurhash,
                    apiSlide.attributes.imageUrl,
                    apiSlide.attributes.mediaUrl,
                    apiSlide.attributes.endOfPlay,
                    apiSlide.attributes.accessibilityLabel,
                    apiSlide.attributes.textAlignment,
                    apiSlide.attributes.backgroundColor
                )
            }

            // The featured flag is true only when the guide's id is in featuredGuidesIds and is
            // not empty. For example, id "7" with featured ["7"] gives true, and id "" with
            // featured [""] gives false.
            Guide(
                randomUuid(),
                apiGuide.id,
                1,
                "",
                dateTimeNowLocal(),
                apiGuide.attributes.updatedAt.parseDateTime(),
                dateTimeNowLocal(),
                lang,
                apiGuide.attributes.title ?: "",
                apiGuide.attributes.shortTitle ?: "",
                apiGuide.attributes.shortDescription ?: "",
                featuredGuidesIds.firstOrNull { it == apiGuide.id }?.isNotEmpty() ?: false,
                false,
                apiGuide.attributes.isPublished,
                false,
                apiGuide.attributes.createdAt.parseDateTime()
            ).apply {
                // content is set after the constructor runs, because it is assigned inside apply
                // on the new Guide.
                content = GuideContent(apiMainImage, apiSlides)
            }
        }
}
