/*
 * Dagger module that binds each service interface to its network-backed implementation. Every
 * provider receives the implementation from Dagger and returns it unchanged, so the interface and
 * the implementation resolve to the same object. The @Singleton scope gives one instance of each
 * service for the lifetime of the component that installs this module, so any state inside a
 * network service is shared by everything that injects it.
 */
package com.lordarex.zenvotia3.service

import com.lordarex.zenvotia3.service.account_import.ImportNetworkService
import com.lordarex.zenvotia3.service.account_import.ImportService
import com.lordarex.zenvotia3.service.attachments.AttachmentsNetworkService
import com.lordarex.zenvotia3.service.attachments.AttachmentsService
import com.lordarex.zenvotia3.service.day.DayDataNetworkService
import com.lordarex.zenvotia3.service.day.DayDataService
import com.lordarex.zenvotia3.service.guides.GuidesNetworkService
import com.lordarex.zenvotia3.service.guides.GuidesService
import com.lordarex.zenvotia3.service.logs.LogsNetworkService
import com.lordarex.zenvotia3.service.logs.LogsService
import com.lordarex.zenvotia3.service.onboarding.OnboardingNetworkService
import com.lordarex.zenvotia3.service.onboarding.OnboardingService
import com.lordarex.zenvotia3.service.records.RecordsNetworkService
import com.lordarex.zenvotia3.service.records.RecordsService
import com.lordarex.zenvotia3.service.user.UserNetworkService
import com.lordarex.zenvotia3.service.user.UserService
import com.lordarex.zenvotia3.service.whats_new.WhatsNewNetworkService
import com.lordarex.zenvotia3.service.whats_new.WhatsNewService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ServiceModule {

    /**
     * Injecting UserService yields the UserNetworkService instance. Swapping in another
     * implementation, such as a fake in tests, only needs a different parameter type here or a
     * different module.
     */
    @Provides
    @Singleton
    fun providesUserService(service: UserNetworkService): UserService {
        return service
    }

    @Provides
    @Singleton
    fun providesRecordsService(service: RecordsNetworkService): RecordsService {
        return service
    }

    @Provides
    @Singleton
    fun providesAttachmentsService(service: AttachmentsNetworkService): AttachmentsService {
        return service
    }

    @Provides
    @Singleton
    fun providesImportService(service: ImportNetworkService): ImportService {
        return service
    }

    @Provides
    @Singleton
    fun providesGuidesService(service: GuidesNetworkService): GuidesService {
        return service
    }

    @Provides
    @Singleton
    fun providesLogsService(service: LogsNetworkService): LogsService {
        return service
    }

    @Provides
    @Singleton
    fun providesOnboardingService(service: OnboardingNetworkService): OnboardingService {
        return service
    }

    @Provides
    @Singleton
    fun providesDayDataService(service: DayDataNetworkService): DayDataService {
        return service
    }

    /**
     * Same pattern as the others. Adding a service means adding another method of this shape, with
     * its interface as the return type.
     */
    @Provides
    @Singleton
    fun providesWhatsNewService(service: WhatsNewNetworkService): WhatsNewService {
        return service
    }
}
