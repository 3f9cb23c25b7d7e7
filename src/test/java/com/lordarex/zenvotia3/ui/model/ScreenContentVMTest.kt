package com.lordarex.zenvotia3.ui.model

import android.os.Parcel
import com.lordarex.zenvotia3.domain.model.BenefitDM
import com.lordarex.zenvotia3.domain.model.ContentDataDM
import com.lordarex.zenvotia3.domain.model.OptionsDM
import com.lordarex.zenvotia3.domain.model.ParamsDM
import com.lordarex.zenvotia3.domain.model.ReviewDM
import com.lordarex.zenvotia3.domain.model.ScreenContentDM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenContentVMTest {

    private fun screen(type: String) = ScreenContentDM(
        "Goal", "Pick", 2, "quiz", "goal", "img.png",
        ParamsDM(
            type, listOf(OptionsDM("calm", "Calm"), OptionsDM("sleep", "Sleep")),
            ReviewDM("5", "Great", "avatars/a.png"), listOf(BenefitDM("Mind", "Clear", "icons/mind.png"))
        )
    )

    @Test
    fun quizPagesMapFromTheContentWithFullImageUrlsAndTheSelectionMode() {
        val pages = ContentDataDM(listOf(screen("multi_select"), screen("single_select"))).toVM()

        val quiz = pages[0].toQuizData()
        assertEquals("goal", quiz.key)
        assertEquals(listOf("Calm", "Sleep"), quiz.options.map { it.title })
        assertTrue(quiz.isMultiSelect)
        assertFalse(pages[1].toQuizData().isMultiSelect)
        assertEquals("https://api.example/avatars/a.png", pages[0].toReviewQuizData().review.avatar)
        assertEquals("https://api.example/icons/mind.png", pages[0].toBenefitsQuizData().benefits[0].icon)
        assertEquals("img.png", pages[0].toOnboardingData().image)
        assertEquals(emptyList<ScreenContentVM>(), ContentDataDM(null).toVM())
    }

    @Test
    fun aPageSurvivesAParcelWithItsOptionsReviewAndBenefits() {
        val page = ContentDataDM(listOf(screen("multi_select"))).toVM()[0]
        val parcel = Parcel.obtain()
        page.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertEquals(page, ScreenContentVM.createFromParcel(parcel))
        parcel.recycle()
    }
}
