/*
 * Lists the objects that can receive members injection from the app's dependency graph. Each
 * one-argument inject method takes an already-built object and fills its @Inject fields and
 * methods from the bindings of the graph that implements it. The interface has no Dagger
 * annotation of its own. AppEntryPoint extends it and is installed into Hilt's SingletonComponent,
 * so the generated singleton component supplies every implementation. A caller must fetch that
 * entry point and pass itself to inject before reading any injected field, or those fields are
 * still unset.
 */
package com.lordarex.zenvotia3

import com.lordarex.zenvotia3.notifications.NotificationReceiver
import com.lordarex.zenvotia3.notifications.NotificationWorker
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.black_friday.BlackFridayFragment
import com.lordarex.zenvotia3.ui.black_friday.gift_dialog.GiftDialogFragment
import com.lordarex.zenvotia3.ui.black_friday.offers.BlackFridayPaywallFragment
import com.lordarex.zenvotia3.ui.components.custom_share_sheet.CustomShareSheetFragment
import com.lordarex.zenvotia3.ui.compose.content_gallery.ContentGalleryRootFragment
import com.lordarex.zenvotia3.ui.compose.detail_quote.DetailQuoteRootFragment
import com.lordarex.zenvotia3.ui.compose.home.HomeRootFragment
import com.lordarex.zenvotia3.ui.compose.onboarding.OnboardingRootFragment
import com.lordarex.zenvotia3.ui.compose.onboarding.notification.NotificationRootFragment
import com.lordarex.zenvotia3.ui.compose.onboarding.quiz.QuizRootFragment
import com.lordarex.zenvotia3.ui.compose.onboarding.social_proof.SocialProofRootFragment
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeRootFragment
import com.lordarex.zenvotia3.ui.compose.whats_new.WhatsNewRootFragment
import com.lordarex.zenvotia3.ui.dashboard.DashboardFragment
import com.lordarex.zenvotia3.ui.date_picker_sheet.DatePickerSheetFragment
import com.lordarex.zenvotia3.ui.fullscreen_gallery.ContentGalleryActivity
import com.lordarex.zenvotia3.ui.fullscreen_gallery.item.ContentItemFragment
import com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesActivity
import com.lordarex.zenvotia3.ui.guide_slides.slides.GuideImageSlideFragment
import com.lordarex.zenvotia3.ui.guide_slides.slides.GuideTextSlideFragment
import com.lordarex.zenvotia3.ui.guide_slides.slides.GuideVideoSlideFragment
import com.lordarex.zenvotia3.ui.guides.GuidesFragment
import com.lordarex.zenvotia3.ui.guides.epoxy.GuidesController
import com.lordarex.zenvotia3.ui.init.InitFragment
import com.lordarex.zenvotia3.ui.insights.InsightsFragment
import com.lordarex.zenvotia3.ui.insights.epoxy.InsightsController
import com.lordarex.zenvotia3.ui.inspiration_reminder.InspirationReminderActivity
import com.lordarex.zenvotia3.ui.login.LoginFragment
import com.lordarex.zenvotia3.ui.login_complete_profile.LoginCompleteProfileFragment
import com.lordarex.zenvotia3.ui.login_email_password.LoginEmailPasswordFragment
import com.lordarex.zenvotia3.ui.login_intro.LoginIntroFragment
import com.lordarex.zenvotia3.ui.login_intro_migration.LoginIntroMigrationFragment
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.media_picker.MediaPickerFragment
import com.lordarex.zenvotia3.ui.migration_complete.MigrationCompleteFragment
import com.lordarex.zenvotia3.ui.migration_progress.MigrationProgressFragment
import com.lordarex.zenvotia3.ui.month_picker_sheet.MonthPickerSheetFragment
import com.lordarex.zenvotia3.ui.new_subscription.NewSubscriptionFragment
import com.lordarex.zenvotia3.ui.new_subscription.subscription_popup.OtherPlansPaywallFragment
import com.lordarex.zenvotia3.ui.passcode.PasscodePromptActivity
import com.lordarex.zenvotia3.ui.photo_grid.PhotoGridFragment
import com.lordarex.zenvotia3.ui.photo_grid.epoxy.PhotoGridController
import com.lordarex.zenvotia3.ui.post_subscription.access_media.PostSubscriptionAccessMediaFragment
import com.lordarex.zenvotia3.ui.post_subscription.notifications.PostSubscriptionNotificationsFragment
import com.lordarex.zenvotia3.ui.post_subscription.notifications_disabled.PostSubscriptionNotificationsDisabledFragment
import com.lordarex.zenvotia3.ui.post_subscription.reminders.PostSubscriptionRemindersFragment
import com.lordarex.zenvotia3.ui.post_subscription.unlocked.PostSubscriptionUnlockedFragment
import com.lordarex.zenvotia3.ui.post_subscription.widget.PostSubscriptionWidgetFragment
import com.lordarex.zenvotia3.ui.record_detail.RecordDetailFragment
import com.lordarex.zenvotia3.ui.record_detail.epoxy.RecordDetailController
import com.lordarex.zenvotia3.ui.record_detail_swipeable.RecordDetailSwipeableFragment
import com.lordarex.zenvotia3.ui.settings.SettingsFragment
import com.lordarex.zenvotia3.ui.settings.account.SettingsAccountFragment
import com.lordarex.zenvotia3.ui.settings.account_email_settings.SettingsAccountEmailSettingsFragment
import com.lordarex.zenvotia3.ui.settings.account_personalization.SettingsAccountPersonalizationFragment
import com.lordarex.zenvotia3.ui.settings.account_security.SettingsAccountSecurityFragment
import com.lordarex.zenvotia3.ui.settings.export_journal.ExportJournalFragment
import com.lordarex.zenvotia3.ui.settings.journal_sections.SettingsJournalSectionsFragment
import com.lordarex.zenvotia3.ui.settings.settings_reminders.SettingsRemindersFragment
import com.lordarex.zenvotia3.ui.settings.settings_reminders.list.InspirationRemindersController
import com.lordarex.zenvotia3.ui.settings.subscription.SettingsSubscriptionFragment
import com.lordarex.zenvotia3.ui.settings.text_suggestions.SettingsTextSuggestionsFragment
import com.lordarex.zenvotia3.ui.settings.timeline.SettingsTimelineFragment
import com.lordarex.zenvotia3.ui.settings.writing_and_media.SettingsWritingAndMediaFragment
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.step_composer.adapter.StepComposerPagerAdapter
import com.lordarex.zenvotia3.ui.step_composer.fragments.finished.FinishedComposerFragment
import com.lordarex.zenvotia3.ui.step_composer.fragments.mood_tracker.MoodComposerFragment
import com.lordarex.zenvotia3.ui.step_composer.fragments.question.QuestionComposerFragment
import com.lordarex.zenvotia3.ui.step_composer.fragments.quote.QuoteComposerFragment
import com.lordarex.zenvotia3.ui.step_composer.fragments.root.StepComposerRootFragment
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoFragment
import com.lordarex.zenvotia3.ui.survey.SurveyBottomSheetDialogFragment
import com.lordarex.zenvotia3.ui.survey.new_year_survey.WelcomeNewYearFragment
import com.lordarex.zenvotia3.ui.survey.pager.SurveyPagerFragment
import com.lordarex.zenvotia3.ui.survey.social_proof.WalkthroughSocialProofFragment
import com.lordarex.zenvotia3.ui.timeline.TimelineFragment
import com.lordarex.zenvotia3.ui.timeline.epoxy.AttachmentVideoHolder
import com.lordarex.zenvotia3.ui.timeline.epoxy.LookbackHolder
import com.lordarex.zenvotia3.ui.timeline.epoxy.TimelineController
import com.lordarex.zenvotia3.ui.welcome.WelcomeActivity
import com.lordarex.zenvotia3.ui.welcome.pager.WelcomePageFragment
import com.lordarex.zenvotia3.ui.widget.AppWidgetBaseProvider
import com.lordarex.zenvotia3.utils.glide.OkHttpGlideModule
import com.lordarex.zenvotia3.workers.DownloadImagesWorker
import com.lordarex.zenvotia3.workers.DownloadVideoWorker
import com.lordarex.zenvotia3.workers.PreloadGuidesWorker
import com.lordarex.zenvotia3.workers.UpdateWidgetWorker

/**
 * Kotlin picks among these same-named overloads at compile time from the argument's static type.
 * Dagger then injects only the members declared on that parameter type and its supertypes. A
 * subclass with no overload of its own therefore gets only its superclass's fields, so each
 * injectable class needs its own entry here. Parameter names have no effect on Dagger.
 */
interface AppComponent {
    /**
     * These methods reach only the singleton component's bindings. Bindings scoped to an activity,
     * fragment or view-model component cannot be requested by any class listed here, App included.
     */
    fun inject(app: App)

    fun inject(notificationReceiver: NotificationReceiver)
    fun inject(notificationWorker: NotificationWorker)

    fun inject(baseActivity: BaseActivity)

    fun inject(blackFridayFragment: BlackFridayFragment)
    fun inject(dialogFragment: GiftDialogFragment)
    fun inject(blackFridayPaywallFragment: BlackFridayPaywallFragment)

    fun inject(customShareSheetFragment: CustomShareSheetFragment)

    // Compose screens
    fun inject(contentGalleryScreenFragment: ContentGalleryRootFragment)
    /**
     * These fragments are not injected through any fragment-scoped Hilt mechanism here. Each must
     * call inject with its own exact type, under the same static-type rule as every other
     * overload.
     */
    fun inject(detailQuoteFragment: DetailQuoteRootFragment)
    fun inject(homeScreenFragment: HomeRootFragment)
    fun inject(onboardingScreenFragment: OnboardingRootFragment)
    fun inject(notificationScreenFragment: NotificationRootFragment)
    fun inject(quizScreenFragment: QuizRootFragment)
    fun inject(socialProofScreenFragment: SocialProofRootFragment)
    fun inject(welcomeScreenFragment: WelcomeRootFragment)
    fun inject(whatsNewRootFragment: WhatsNewRootFragment)

    /**
     * Removing an entry makes an existing inject call either resolve to a listed supertype
     * overload, which silently skips the subclass's fields, or fail to compile when no supertype
     * is listed.
     */
    fun inject(dashboardFragment: DashboardFragment)
    fun inject(datePickerSheetFragment: DatePickerSheetFragment)
    fun inject(contentGalleryActivity: ContentGalleryActivity)
    fun inject(contentItemFragment: ContentItemFragment)
    fun inject(guideSlidesActivity: GuideSlidesActivity)
    fun inject(guideSlideFragment: GuideImageSlideFragment)
    fun inject(guideTextSlideFragment: GuideTextSlideFragment)
    fun inject(guideVideoSlideFragment: GuideVideoSlideFragment)
    fun inject(guidesFragment: GuidesFragment)
    /**
     * Controllers and other non-Android classes can appear because members injection works on any
     * object the caller already built. The caller decides when its fields become usable.
     */
    fun inject(guidesController: GuidesController)
    fun inject(initFragment: InitFragment)
    fun inject(insightsFragment: InsightsFragment)
    fun inject(insightsController: InsightsController)
    fun inject(inspirationReminderActivity: InspirationReminderActivity)

    /**
     * Declaration order means nothing to Dagger; the grouping only helps readers.
     */
    fun inject(loginFragment: LoginFragment)
    fun inject(loginCompleteProfileFragment: LoginCompleteProfileFragment)
    fun inject(loginEmailPasswordFragment: LoginEmailPasswordFragment)
    fun inject(loginIntroFragment: LoginIntroFragment)
    fun inject(loginIntroMigrationFragment: LoginIntroMigrationFragment)

    fun inject(mainActivity: MainActivity)
    fun inject(mediaPickerFragment: MediaPickerFragment)
    fun inject(migrationCompleteFragment: MigrationCompleteFragment)
    fun inject(migrationProgressFragment: MigrationProgressFragment)
    fun inject(monthPickerSheetFragment: MonthPickerSheetFragment)
    fun inject(newSubscriptionFragment: NewSubscriptionFragment)
    fun inject(otherPlansPaywallFragment: OtherPlansPaywallFragment)
    fun inject(passcodePromptActivity: PasscodePromptActivity)
    fun inject(photoGridFragment: PhotoGridFragment)
    fun inject(photoGridController: PhotoGridController)
    fun inject(postSubscriptionAccessMediaFragment: PostSubscriptionAccessMediaFragment)
    fun inject(postSubscriptionNotificationsFragment: PostSubscriptionNotificationsFragment)
    fun inject(postSubscriptionNotificationsDisabledFragment: PostSubscriptionNotificationsDisabledFragment)
    /**
     * The parameter name differs from the type here. Only the type
     * PostSubscriptionRemindersFragment decides which class's members are injected.
     */
    fun inject(postSubscriptionDailyInspirationFragment: PostSubscriptionRemindersFragment)
    fun inject(postSubscriptionUnlockedFragment: PostSubscriptionUnlockedFragment)
    fun inject(postSubscriptionWidgetFragment: PostSubscriptionWidgetFragment)
    fun inject(recordDetailFragment: RecordDetailFragment)
    fun inject(recordDetailController: RecordDetailController)
    fun inject(recordDetailSwipeableFragment: RecordDetailSwipeableFragment)

    fun inject(settingsFragment: SettingsFragment)
    fun inject(settingsAccountFragment: SettingsAccountFragment)
    fun inject(settingsAccountEmailSettingsFragment: SettingsAccountEmailSettingsFragment)
    fun inject(settingsAccountPersonalizationFragment: SettingsAccountPersonalizationFragment)
    fun inject(settingsAccountSecurityFragment: SettingsAccountSecurityFragment)
    fun inject(exportJournalFragment: ExportJournalFragment)
    fun inject(settingsJournalSectionsFragment: SettingsJournalSectionsFragment)
    fun inject(settingsRemindersFragment: SettingsRemindersFragment)
    /**
     * This controller needs its own call. Injecting SettingsRemindersFragment does not reach
     * objects that the fragment creates itself, because members injection does not recurse.
     */
    fun inject(inspirationRemindersController: InspirationRemindersController)
    fun inject(settingsSubscriptionFragment: SettingsSubscriptionFragment)
    fun inject(settingsTextSuggestionsFragment: SettingsTextSuggestionsFragment)
    fun inject(settingsTimelineFragment: SettingsTimelineFragment)
    fun inject(settingsWritingAndMediaFragment: SettingsWritingAndMediaFragment)

    fun inject(stepComposerActivity: StepComposerActivity)
    /**
     * The pager adapter is listed separately for the same reason: injecting StepComposerActivity
     * fills only the activity's own fields.
     */
    fun inject(stepComposerPagerAdapter: StepComposerPagerAdapter)
    fun inject(finishedComposerFragment: FinishedComposerFragment)
    fun inject(moodComposerFragment: MoodComposerFragment)
    fun inject(questionComposerFragment: QuestionComposerFragment)
    fun inject(quoteComposerFragment: QuoteComposerFragment)
    fun inject(stepComposerRootFragment: StepComposerRootFragment)

    fun inject(subscriptionPromoFragment: SubscriptionPromoFragment)
    fun inject(dialogSurveyBottomSheetDialogFragment: SurveyBottomSheetDialogFragment)
    fun inject(welcomeNewYearFragment: WelcomeNewYearFragment)
    fun inject(surveyPagerFragment: SurveyPagerFragment)
    fun inject(walkthroughSocialProofFragment: WalkthroughSocialProofFragment)
    fun inject(timelineFragment: TimelineFragment)
    /**
     * Each holder instance needs its own call. Calling again on a reused holder only reassigns its
     * fields, and singleton bindings come back as the same objects.
     */
    fun inject(attachmentVideoHolder: AttachmentVideoHolder)
    fun inject(lookbackHolder: LookbackHolder)
    fun inject(timelineController: TimelineController)
    fun inject(welcomeActivity: WelcomeActivity)
    fun inject(welcomePageFragment: WelcomePageFragment)

    fun inject(appWidgetBaseProvider: AppWidgetBaseProvider)
    /**
     * Glide, not Dagger, instantiates a Glide module, so this method is how OkHttpGlideModule
     * receives its dependencies.
     */
    fun inject(okHttpGlideModule: OkHttpGlideModule)

    fun inject(downloadImagesWorker: DownloadImagesWorker)
    fun inject(downloadVideoWorker: DownloadVideoWorker)
    fun inject(updateWidgetWorker: UpdateWidgetWorker)
    fun inject(preloadGuidesWorker: PreloadGuidesWorker)
}
