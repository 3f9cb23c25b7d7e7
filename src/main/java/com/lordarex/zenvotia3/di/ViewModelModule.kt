/*
 * Builds the app's view models by hand from injected managers, storages, repositories and
 * preferences. Each provider is marked @Singleton, so the component creates one instance and hands
 * that same object to every injection point for as long as the component lives. Any state a view
 * model holds therefore persists between uses. Changing a view model constructor means updating
 * the matching provider here.
 */
package com.lordarex.zenvotia3.di

import android.content.Context
import com.lordarex.zenvotia3.domain.repository.DayDataRepository
import com.lordarex.zenvotia3.domain.repository.OnboardingRepository
import com.lordarex.zenvotia3.domain.storage.UserPreferences
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.attachments.AttachmentsManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.records.TimelineLookbackManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.compose.content_gallery.ContentGalleryViewModel
import com.lordarex.zenvotia3.ui.compose.detail_quote.DetailQuoteViewModel
import com.lordarex.zenvotia3.ui.compose.home.HomeViewModel
import com.lordarex.zenvotia3.ui.compose.onboarding.OnboardingViewModel
import com.lordarex.zenvotia3.ui.compose.onboarding.notification.NotificationViewModel
import com.lordarex.zenvotia3.ui.compose.onboarding.quiz.QuizViewModel
import com.lordarex.zenvotia3.ui.compose.onboarding.social_proof.SocialProofViewModel
import com.lordarex.zenvotia3.ui.compose.welcome.WelcomeViewModel
import com.lordarex.zenvotia3.utils.ResourceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Singleton

@Module
class ViewModelModule {

    /**
     * Arguments are forwarded positionally, so their order must match the WelcomeViewModel
     * constructor.
     */
    @Provides
    @Singleton
    fun provideWelcomeScreenViewModel(
        analyticsManager: AnalyticsManager,
        repository: OnboardingRepository
    ) = WelcomeViewModel(analyticsManager, repository)

    /**
     * The repository comes before the analytics manager here, the reverse of the welcome provider,
     * because each call follows its own constructor's parameter order.
     */
    @Provides
    @Singleton
    fun provideOnboardingScreenViewModel(
        repository: OnboardingRepository,
        analyticsManager: AnalyticsManager,
    ) = OnboardingViewModel(repository, analyticsManager)

    @Provides
    @Singleton
    fun provideSocialProofScreenViewModel(
        analyticsManager: AnalyticsManager
    ) = SocialProofViewModel(analyticsManager)

    /**
     * UserStorage is passed in alongside analytics, so the notification step can reach stored user
     * data.
     */
    @Provides
    @Singleton
    fun provideNotificationScreenViewModel(
        analyticsManager: AnalyticsManager,
        userStorage: UserStorage
    ) = NotificationViewModel(analyticsManager, userStorage)

    @Provides
    @Singleton
    fun provideQuizScreenViewModel(
        analyticsManager: AnalyticsManager
    ) = QuizViewModel(analyticsManager)

    /**
     * Only the attachments storage reaches the ContentGalleryViewModel constructor.
     */
    @Provides
    @Singleton
    fun provideContentGalleryScreenViewModel(
        attachmentsManager: AttachmentsManager,
        attachmentsStorage: AttachmentsStorage
    ) = ContentGalleryViewModel(attachmentsStorage)

    @Provides
    @Singleton
    fun provideDetailQuoteViewModel(
        dailyInspirationManager: DailyInspirationManager
    ) = DetailQuoteViewModel(dailyInspirationManager)

    @Provides
    @Singleton
    fun provideHomeViewModel(
        userStorage: UserStorage,
        resourceProvider: ResourceProvider,
        dayDataRepository: DayDataRepository,
        recordsStorage: RecordsStorage,
        dailyInspirationManager: DailyInspirationManager,
        subscriptionManager: SubscriptionManager,
        userPreferences: UserPreferences,
        analyticsManager: AnalyticsManager,
        recordsSyncManager: RecordsSyncManager,
        timelineLookbackManager: TimelineLookbackManager,
        @ApplicationContext appContext: Context,
        locale: Locale
    ) = HomeViewModel(
        userStorage, resourceProvider, dayDataRepository, recordsStorage,
        dailyInspirationManager, subscriptionManager, userPreferences, analyticsManager, recordsSyncManager,
        timelineLookbackManager, appContext, locale
    )

}
