/*
 * Answers the guides request with one fixed, in-memory response instead of calling a server. It
 * builds seven enabled guides, one shared image and four slides in a single nested literal. Each
 * guide points to its image and slides only by id and type, and the full records sit in the flat
 * included list. The payload also carries the purchase and favourite id lists and a server
 * timestamp. Callers get the same result whatever arguments they pass, and they can call in any
 * order.
 */
package com.lordarex.zenvotia3.service.guides

import com.lordarex.zenvotia3.service.guides.response.ApiGetGuidesResponse
import com.lordarex.zenvotia3.service.guides.response.EntityType
import com.lordarex.zenvotia3.service.guides.response.SlideEndOfPlayType
import com.lordarex.zenvotia3.service.guides.response.SlideType
import hirondelle.date4j.DateTime
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Has no injected dependencies and keeps no mutable state. The javax.inject scope therefore only
 * decides how many instances exist; each call still builds its own response.
 */
@Singleton
class GuidesStubService @Inject constructor() : GuidesService {
    /**
     * Ignores auth, lang and since. A null or any non-null since gives the same seven guides, so
     * no date filtering or incremental update ever happens here. Nothing is suspended or thrown.
     * Each call builds a new object graph, so callers that change the lists they receive do not
     * affect later calls.
     */
    override suspend fun getGuides(auth: String, lang: String, since: DateTime?): Response<ApiGetGuidesResponse> {
        // Retrofit's Response.success wraps the body as a successful reply, so callers take their
        // success path every time. Guides 1 and 2 list slides 1 to 4, and guides 3 to 7 list
        // slides 1 to 3. Every guide uses image 1 as its main image. Ids are unique only within a
        // type: the image and the first slide both use id "1", so a relationship resolves only by
        // matching both id and type. The slides differ in which fields they set. The IMAGE slide
        // has slidingUrl and blurHash. VIDEO has mediaUrl and CONTINUE. AUDIO has both URLs and
        // LOOP. TEXT has only text, whose "\\n" is a literal backslash and n rather than a
        // newline. Omitted fields rely on the Attributes constructor's defaults. Purchases list
        // guide "4", and favourites list all seven guide ids.
        return Response.success(
                ApiGetGuidesResponse(
                        data = ApiGetGuidesResponse.Guides(
                                data = listOf(
                                        ApiGetGuidesResponse.Guides.Data(
                                                id = "1",
                                                type = EntityType.GUIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Data.Attributes(
                                                        title = "Sample Studio: 7 Traits of an Abundance Mindset 1",
                                                        shortTitle = "Sample Studio 1",
                                                        shortDescriptiveText = "Choose your favourite video chatting platform and take your calls to the next level. 1",
                                                        enabled = true,
                                                        updatedAt = "2021-10-21T12:57:34.682Z"
                                                ),
                                                relationships = ApiGetGuidesResponse.Guides.Data.Relationships(
                                                        mainImage = ApiGetGuidesResponse.Guides.Data.Relationships.MainImage(
                                                                data = ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                        id = "1",
                                                                        type = EntityType.IMAGE
                                                                )
                                                        ),
                                                        slides = ApiGetGuidesResponse.Guides.Data.Relationships.Slides(
                                                                data = listOf(
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "1",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "2",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "3",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "4",
                                                                                type = EntityType.SLIDE
                                                                        )
                                                                )
                                                        )
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Data(
                                                id = "2",
                                                type = EntityType.GUIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Data.Attributes(
                                                        title = "Sample Studio: 7 Traits of an Abundance Mindset 2",
                                                        shortTitle = "Sample Studio 2",
                                                        shortDescriptiveText = "Choose your favourite video chatting platform and take your calls to the next level. 2",
                                                        enabled = true,
                                                        updatedAt = "2021-06-21T12:57:34.682Z"
                                                ),
                                                relationships = ApiGetGuidesResponse.Guides.Data.Relationships(
                                                        mainImage = ApiGetGuidesResponse.Guides.Data.Relationships.MainImage(
                                                                data = ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                        id = "1",
                                                                        type = EntityType.IMAGE
                                                                )
                                                        ),
                                                        slides = ApiGetGuidesResponse.Guides.Data.Relationships.Slides(
                                                                data = listOf(
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "1",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "2",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "3",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "4",
                                                                                type = EntityType.SLIDE
                                                                        )
                                                                )
                                                        )
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Data(
                                                id = "3",
                                                type = EntityType.GUIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Data.Attributes(
                                                        title = "Sample Studio: 7 Traits of an Abundance Mindset 3",
                                                        shortTitle = "Sample Studio 3",
                                                        shortDescriptiveText = "Choose your favourite video chatting platform and take your calls to the next level. 3",
                                                        enabled = true,
                                                        updatedAt = "2021-05-21T12:57:34.682Z"
                                                ),
                                                relationships = ApiGetGuidesResponse.Guides.Data.Relationships(
                                                        mainImage = ApiGetGuidesResponse.Guides.Data.Relationships.MainImage(
                                                                data = ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                        id = "1",
                                                                        type = EntityType.IMAGE
                                                                )
                                                        ),
                                                        slides = ApiGetGuidesResponse.Guides.Data.Relationships.Slides(
                                                                data = listOf(
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "1",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "2",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "3",
                                                                                type = EntityType.SLIDE
                                                                        )
                                                                )
                                                        )
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Data(
                                                id = "4",
                                                type = EntityType.GUIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Data.Attributes(
                                                        title = "Sample Studio: 7 Traits of an Abundance Mindset 4",
                                                        shortTitle = "Sample Studio 4",
                                                        shortDescriptiveText = "Choose your favourite video chatting platform and take your calls to the next level. 4",
                                                        enabled = true,
                                                        updatedAt = "2021-04-21T12:57:34.682Z"
                                                ),
                                                relationships = ApiGetGuidesResponse.Guides.Data.Relationships(
                                                        mainImage = ApiGetGuidesResponse.Guides.Data.Relationships.MainImage(
                                                                data = ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                        id = "1",
                                                                        type = EntityType.IMAGE
                                                                )
                                                        ),
                                                        slides = ApiGetGuidesResponse.Guides.Data.Relationships.Slides(
                                                                data = listOf(
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "1",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "2",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "3",
                                                                                type = EntityType.SLIDE
                                                                        )
                                                                )
                                                        )
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Data(
                                                id = "5",
                                                type = EntityType.GUIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Data.Attributes(
                                                        title = "Sample Studio: 7 Traits of an Abundance Mindset 5",
                                                        shortTitle = "Sample Studio 5",
                                                        shortDescriptiveText = "Choose your favourite video chatting platform and take your calls to the next level. 5",
                                                        enabled = true,
                                                        updatedAt = "2021-03-21T12:57:34.682Z"
                                                ),
                                                relationships = ApiGetGuidesResponse.Guides.Data.Relationships(
                                                        mainImage = ApiGetGuidesResponse.Guides.Data.Relationships.MainImage(
                                                                data = ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                        id = "1",
                                                                        type = EntityType.IMAGE
                                                                )
                                                        ),
                                                        slides = ApiGetGuidesResponse.Guides.Data.Relationships.Slides(
                                                                data = listOf(
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "1",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "2",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "3",
                                                                                type = EntityType.SLIDE
                                                                        )
                                                                )
                                                        )
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Data(
                                                id = "6",
                                                type = EntityType.GUIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Data.Attributes(
                                                        title = "Sample Studio: 7 Traits of an Abundance Mindset 6",
                                                        shortTitle = "Sample Studio 6",
                                                        shortDescriptiveText = "Choose your favourite video chatting platform and take your calls to the next level. 6",
                                                        enabled = true,
                                                        updatedAt = "2021-02-21T12:57:34.682Z"
                                                ),
                                                relationships = ApiGetGuidesResponse.Guides.Data.Relationships(
                                                        mainImage = ApiGetGuidesResponse.Guides.Data.Relationships.MainImage(
                                                                data = ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                        id = "1",
                                                                        type = EntityType.IMAGE
                                                                )
                                                        ),
                                                        slides = ApiGetGuidesResponse.Guides.Data.Relationships.Slides(
                                                                data = listOf(
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "1",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "2",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "3",
                                                                                type = EntityType.SLIDE
                                                                        )
                                                                )
                                                        )
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Data(
                                                id = "7",
                                                type = EntityType.GUIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Data.Attributes(
                                                        title = "Sample Studio: 7 Traits of an Abundance Mindset 7",
                                                        shortTitle = "Sample Studio 7",
                                                        shortDescriptiveText = "Choose your favourite video chatting platform and take your calls to the next level. 7",
                                                        enabled = true,
                                                        updatedAt = "2021-01-21T12:57:34.682Z"
                                                ),
                                                relationships = ApiGetGuidesResponse.Guides.Data.Relationships(
                                                        mainImage = ApiGetGuidesResponse.Guides.Data.Relationships.MainImage(
                                                                data = ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                        id = "1",
                                                                        type = EntityType.IMAGE
                                                                )
                                                        ),
                                                        slides = ApiGetGuidesResponse.Guides.Data.Relationships.Slides(
                                                                data = listOf(
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "1",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "2",
                                                                                type = EntityType.SLIDE
                                                                        ),
                                                                        ApiGetGuidesResponse.Guides.Data.Relationships.Data(
                                                                                id = "3",
                                                                                type = EntityType.SLIDE
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                ),
                                included = listOf(
                                        ApiGetGuidesResponse.Guides.Included(
                                                id = "1",
                                                type = EntityType.IMAGE,
                                                attributes = ApiGetGuidesResponse.Guides.Included.Attributes(
                                                        primaryImageUrl = "https://staging.media.example/rails/active_storage/representations/redirect/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaHBDZz09IiwiZXhwIjpudWxsLCJwdXIiOiJibG9iX2lkIn19--7060992abf90b22ae47686e7ac33d67ed21e01e6/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaDdDVG9MWm05eWJXRjBTU0lKYW5CbFp3WTZCa1ZVT2d4amIyNTJaWEowU1NJSmFuQmxad1k3QmxRNkVuSmxjMmw2WlY5MGIxOW1hWFJiQnpCcEFiUTZDbk5oZG1WeWV3WTZDbk4wY21sd1ZBPT0iLCJleHAiOm51bGwsInB1ciI6InZhcmlhdGlvbiJ9fQ==--3e7c01ff03503ee6518cb5fee348fc6883763851/Lentil_salad_2.jpg",
                                                        secondaryImageUrl = "https://staging.media.example/rails/active_storage/representations/redirect/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaHBDZz09IiwiZXhwIjpudWxsLCJwdXIiOiJibG9iX2lkIn19--7060992abf90b22ae47686e7ac33d67ed21e01e6/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaDdDVG9MWm05eWJXRjBTU0lKYW5CbFp3WTZCa1ZVT2d4amIyNTJaWEowU1NJSmFuQmxad1k3QmxRNkVuSmxjMmw2WlY5MGIxOW1hWFJiQnpCcEFwQUJPZ3B6WVhabGNuc0dPZ3B6ZEhKcGNGUT0iLCJleHAiOm51bGwsInB1ciI6InZhcmlhdGlvbiJ9fQ==--49cf1e1f502c9cb23d4d173ab9f07802c3c79c9b/Lentil_salad_2.jpg",
                                                        tertiaryImageUrl = "https://staging.media.example/rails/active_storage/representations/redirect/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaHBDZz09IiwiZXhwIjpudWxsLCJwdXIiOiJibG9iX2lkIn19--7060992abf90b22ae47686e7ac33d67ed21e01e6/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaDdDVG9MWm05eWJXRjBTU0lKYW5CbFp3WTZCa1ZVT2d4amIyNTJaWEowU1NJSmFuQmxad1k3QmxRNkVuSmxjMmw2WlY5MGIxOW1hWFJiQnpCcEFzQURPZ3B6WVhabGNuc0dPZ3B6ZEhKcGNGUT0iLCJleHAiOm51bGwsInB1ciI6InZhcmlhdGlvbiJ9fQ==--fdff651d799e7e334c990c69865210c0e3e6bdf1/Lentil_salad_2.jpg",
                                                        blurHash = "LhQT4GRP_4xvocWAj]oz%Nj]ITj?"
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Included(
                                                id = "1",
                                                type = EntityType.SLIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Included.Attributes(
                                                        slideType = SlideType.IMAGE,
                                                        slidingUrl = "https://staging.media.example/rails/active_storage/representations/redirect/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaHBDZz09IiwiZXhwIjpudWxsLCJwdXIiOiJibG9iX2lkIn19--7060992abf90b22ae47686e7ac33d67ed21e01e6/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaDdDVG9MWm05eWJXRjBTU0lKYW5CbFp3WTZCa1ZVT2d4amIyNTJaWEowU1NJSmFuQmxad1k3QmxRNkVuSmxjMmw2WlY5MGIxOW1hWFJiQnpCcEFzQURPZ3B6WVhabGNuc0dPZ3B6ZEhKcGNGUT0iLCJleHAiOm51bGwsInB1ciI6InZhcmlhdGlvbiJ9fQ==--fdff651d799e7e334c990c69865210c0e3e6bdf1/Lentil_salad_2.jpg",
                                                        blurHash = "LhQT4GRP_4xvocWAj]oz%Nj]ITj?",
                                                        slideTitle = "image title"
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Included(
                                                id = "2",
                                                type = EntityType.SLIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Included.Attributes(
                                                        slideType = SlideType.VIDEO,
                                                        slideText = "text",
                                                        mediaUrl = "https://jsoncompare.org/LearningContainer/SampleFiles/Video/MP4/Sample-MP4-Video-File-Download.mp4",
                                                        endOfPlayOption = SlideEndOfPlayType.CONTINUE,
                                                        slideTitle = "video title"
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Included(
                                                id = "3",
                                                type = EntityType.SLIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Included.Attributes(
                                                        slideType = SlideType.AUDIO,
                                                        slideText = "text",
                                                        blurHash = "LhQT4GRP_4xvocWAj]oz%Nj]ITj?",
                                                        slidingUrl = "https://staging.media.example/rails/active_storage/representations/redirect/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaHBDZz09IiwiZXhwIjpudWxsLCJwdXIiOiJibG9iX2lkIn19--7060992abf90b22ae47686e7ac33d67ed21e01e6/eyJfcmFpbHMiOnsibWVzc2FnZSI6IkJBaDdDVG9MWm05eWJXRjBTU0lKYW5CbFp3WTZCa1ZVT2d4amIyNTJaWEowU1NJSmFuQmxad1k3QmxRNkVuSmxjMmw2WlY5MGIxOW1hWFJiQnpCcEFzQURPZ3B6WVhabGNuc0dPZ3B6ZEhKcGNGUT0iLCJleHAiOm51bGwsInB1ciI6InZhcmlhdGlvbiJ9fQ==--fdff651d799e7e334c990c69865210c0e3e6bdf1/Lentil_salad_2.jpg",
                                                        mediaUrl = "https://www.learningcontainer.com/wp-content/uploads/2020/02/Kalimba.mp3",
                                                        endOfPlayOption = SlideEndOfPlayType.LOOP,
                                                        slideTitle = "audio title"
                                                )
                                        ),
                                        ApiGetGuidesResponse.Guides.Included(
                                                id = "4",
                                                type = EntityType.SLIDE,
                                                attributes = ApiGetGuidesResponse.Guides.Included.Attributes(
                                                        slideType = SlideType.TEXT,
                                                        slideText = "lorem *text* ipsum\\n\\n*markdown*",
                                                        slideTitle = "text title"
                                                )
                                        ),
                                )
                        ),
                        purchases = listOf("4"),
                        favorites = listOf("1", "2","3", "4", "5", "6", "7"),
                        timestamp = DateTime("2021-10-21 13:19:18.744")
                )
        )
    }
}
