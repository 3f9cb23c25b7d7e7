package com.lordarex.zenvotia3.managers.analytics

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordarex.zenvotia3.bus.TouchEventBus
import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxy
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxyImpl
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxy
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxyImpl
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesPresenter
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Logs the app's events as breadcrumbs through the Firebase proxies, under the signed-in user's id.
 */
@Singleton
class AnalyticsManager @Inject constructor(
    private val userStorage: UserStorage,
    private val applicationContext: Context,
    private val touchEventBus: TouchEventBus,
    userLogoutBus: UserLogoutBus
) {
    enum class Screen { WELCOME, WALKTHROUGH, AUTHENTICATION, PAYWALL, GALLERY, INSIGHTS, JOURNAL_STREAK }

    enum class PaywallInteraction { PURCHASE, SUCCESS, FAIL, CANCEL, CLOSE, RESTORE, ALL_PLANS }

    enum class NewPaywallInteraction { PURCHASE, SUCCESS, FAIL, CANCEL, CLOSE }

    enum class OnboardingEvents {
        WELCOME_VIEW, ONBOARDING, SOCIAL_PROOF, QUIZ, QUIZ_BACK_BUTTON, QUIZ_SKIP_QUESTION, QUIZ_SKIPPED,
        QUIZ_REVIEW, QUIZ_BENEFITS, NOTIFICATION
    }

    enum class AuthenticationMethod { EMAIL_SIGN_UP, EMAIL_SIGN_IN, GOOGLE, FACEBOOK, APPLE }

    private val analytics: FirebaseAnalyticsProxy by lazy { FirebaseAnalyticsProxyImpl(FirebaseAnalytics.getInstance(applicationContext)) }
    private val crashlytics: FirebaseCrashlyticsProxy by lazy { FirebaseCrashlyticsProxyImpl(FirebaseCrashlytics.getInstance()) }
    private var singularInitialized = false

    init {
        userLogoutBus.observeForever { _: Unit? -> singularInitialized = false }
    }

    fun isSingularInitialized() = singularInitialized

    /** Ties the following events to the signed-in user. */
    fun initActivity(activity: Activity) {
        if (!userStorage.isLoggedIn()) return
        analytics.setUserId(userStorage.userId.toString())
        analytics.setUserProperty("userIdLong", userStorage.userId.toString())
        singularInitialized = true
    }

    private fun log(event: String, vararg params: Pair<String, Any?>) {
        val message = "$event ${params.joinToString { "${it.first}=${it.second}" }}"
        Timber.d(message)
        crashlytics.log(message)
    }

    fun logTouch(eventTime: Long) = touchEventBus.emit(eventTime)
    fun logAppClose() = log("app_close")
    fun logDebugEvent(message: String, params: Map<String, Any?> = emptyMap()) = log("debug", "message" to message, *params.toList().toTypedArray())
    fun logScreenView(screen: Screen, params: Map<String, Any?> = emptyMap()) = log("screen_view", "screen" to screen, *params.toList().toTypedArray())
    fun logAuthMethod(method: AuthenticationMethod) = log("auth_method", "method" to method)
    fun logPurchaseEvent(isTrial: Boolean) = log("purchase", "trial" to isTrial)
    fun logPaywallInteraction(interaction: PaywallInteraction, origin: PurchaseOrigin?, type: SubscriptionType?) = log("paywall", "interaction" to interaction, "origin" to origin, "type" to type)
    fun logNewPaywallInteraction(interaction: NewPaywallInteraction, origin: PurchaseOrigin?, type: SubscriptionType?, productId: String?) = log("new_paywall", "interaction" to interaction, "origin" to origin, "type" to type, "product" to productId)
    fun logWalkthroughAdvance(position: Int, skipped: Boolean) = log("walkthrough", "position" to position, "skipped" to skipped)
    fun logWelcomeScreenAction(analyticsEvent: OnboardingEvents, action: String) = log(analyticsEvent.name, "action" to action)
    fun logOnboardingScreenPosition(analyticsEvent: OnboardingEvents, position: Int) = log(analyticsEvent.name, "position" to position)
    fun logSocialProofScreenPosition(analyticsEvent: OnboardingEvents, position: Int) = log(analyticsEvent.name, "position" to position)
    fun logNotificationScreenTime(analyticsEvent: OnboardingEvents, morning: String, evening: String) = log(analyticsEvent.name, "morning" to morning, "evening" to evening)
    fun logQuizScreenQuestion(analyticsEvent: OnboardingEvents, currentQuestion: String, answers: List<Any?>) = log(analyticsEvent.name, "question" to currentQuestion, "answers" to answers)
    fun logBackQuizQuestion(analyticsEvent: OnboardingEvents, currentQuestion: String) = log(analyticsEvent.name, "question" to currentQuestion)
    fun logSkipQuizQuestion(analyticsEvent: OnboardingEvents, currentQuestion: String) = log(analyticsEvent.name, "question" to currentQuestion)
    fun logSkipQuiz(analyticsEvent: OnboardingEvents) = log(analyticsEvent.name)
    fun logQuizScreenReview(analyticsEvent: OnboardingEvents) = log(analyticsEvent.name)
    fun logQuizScreenBenefits(analyticsEvent: OnboardingEvents) = log(analyticsEvent.name)
    fun logJournalOpen() = log("journal_open")
    fun logJournalCreate() = log("journal_create")
    fun logJournalDelete() = log("journal_delete")
    fun logJournalExport() = log("journal_export")
    fun logJournalInspirationShare() = log("journal_inspiration_share")
    fun logJournalAttachmentAdded() = log("journal_attachment_added")
    fun logJournalMoodAdded(mood: Int) = log("journal_mood_added", "mood" to mood)
    fun logJournalSuggestionPick(suggestion: String?, question: String) = log("journal_suggestion_pick", "suggestion" to suggestion, "question" to question)
    fun logJournalAnswer(text: String, suggestion: String?, question: RecordSectionItemType, attachments: Int, isFirst: Boolean) = log("journal_answer", "length" to text.length, "suggestion" to suggestion, "question" to question.logTitle, "attachments" to attachments, "first" to isFirst)
    fun logGuideStart(guideTitle: String, origin: GuideSlidesPresenter.GuideOrigin) = log("guide_start", "guide" to guideTitle, "origin" to origin.value)
    fun logGuideAudioPlaybackStart(guideTitle: String, origin: GuideSlidesPresenter.GuideOrigin) = log("guide_audio_start", "guide" to guideTitle, "origin" to origin.value)
    fun logGuideComplete(guideTitle: String) = log("guide_complete", "guide" to guideTitle)
    fun logGuideClose(guideTitle: String?, slide: Int) = log("guide_close", "guide" to guideTitle, "slide" to slide)
    fun logGuideAudioPlaybackComplete(guideTitle: String, position: Double) = log("guide_audio_complete", "guide" to guideTitle, "position" to position)
}
