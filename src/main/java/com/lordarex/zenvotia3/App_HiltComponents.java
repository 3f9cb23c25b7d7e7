/*
 * Declares the app's Hilt component hierarchy as nested Dagger components. SingletonC is the root,
 * with subcomponents for the activity-retained, activity, fragment, view, view-with-fragment, view
 * model and service lifetimes. Each parent-child link comes from a small builder module at the
 * bottom of the class. That module names one subcomponent and binds its Builder to the matching
 * Hilt builder interface, and listing it in a parent makes the child buildable from that parent.
 * The resulting tree runs SingletonC to ActivityRetainedC and ServiceC, then ActivityRetainedC to
 * ActivityC and ViewModelC, then ActivityC to FragmentC and ViewC, then FragmentC to
 * ViewWithFragmentC.
 */
package com.lordarex.zenvotia3;

import com.lordarex.zenvotia3.database.DatabaseModule;
import com.lordarex.zenvotia3.di.RepositoryModule;
import com.lordarex.zenvotia3.di.UserPreferencesModule;
import com.lordarex.zenvotia3.di.UsersModule;
import com.lordarex.zenvotia3.di.ViewModelModule;
import com.lordarex.zenvotia3.firebase.FirebaseModule;
import com.lordarex.zenvotia3.network.NetworkModule;
import com.lordarex.zenvotia3.preferences.PrefModule;
import com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation.FiveDayChallengeConfirmationActivity_GeneratedInjector;
import com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation.FiveDaysChallengeConfirmationViewModel_HiltModules;
import com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main.FiveDayChallengeActivity_GeneratedInjector;
import com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main.FiveDaysChallengeViewModel_HiltModules;
import com.lordarex.zenvotia3.service.ServiceModule;
import com.lordarex.zenvotia3.storage.RoomStorageModule;
import com.lordarex.zenvotia3.storage.StorageModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated, so only its nested types
   * are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Survives for the life of an activity across configuration changes. The two KeyModule entries
   * register the five-day challenge view models' keys so the Hilt view model factory knows they
   * can be built. The two HiltWrapper modules add retained-lifecycle and saved-state support for
   * components below.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FiveDaysChallengeConfirmationViewModel_HiltModules.KeyModule.class,
          FiveDaysChallengeViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // By extending ActivityRetainedComponentBuilder, this Builder can be aliased by
    // ActivityRetainedCBuilderModule, and that alias is how the singleton side creates this
    // component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each activity injector interface listed here gives this component an inject method for that
   * activity, so the two five-day challenge activities receive their fields from it. The
   * DefaultViewModelFactories and HiltViewModelFactory entry points let those activities obtain
   * the Hilt view model factory.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements FiveDayChallengeConfirmationActivity_GeneratedInjector, FiveDayChallengeActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // This Builder is bound by ActivityCBuilderModule, which ActivityRetainedC includes, so
    // activity components are created from the retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * No fragment injector interfaces are listed, so this component exposes only the view model
   * factory entry point and a way to build ViewWithFragmentC.
   */
  @FragmentScoped
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This is a view-scoped child of FragmentC with no modules or injectors of its own, so it only
   * sees bindings inherited from its parents.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached through ViewWithFragmentCBuilderModule, which FragmentC lists.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Shares the ViewScoped annotation with ViewWithFragmentC but is a child of ActivityC, which
   * makes it the component for views not attached to a fragment.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One component instance exists per view model. The BindsModule entries put each five-day
   * challenge view model into the map that HiltViewModelFactory reads, and UsersModule adds
   * bindings that are visible only at this level.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          FiveDaysChallengeConfirmationViewModel_HiltModules.BindsModule.class,
          FiveDaysChallengeViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          UsersModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Built from ActivityRetainedC through ViewModelCBuilderModule, so view model bindings can
    // also see retained-scope and singleton bindings.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A child of SingletonC with no modules or service injector interfaces listed, so it adds
   * nothing beyond the base ServiceComponent.
   */
  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The root component holds one instance of each Singleton-scoped binding for the app's lifetime,
   * and its modules list decides which app-wide bindings exist. App_GeneratedInjector gives it the
   * method that fills App's fields, and AppEntryPoint lets code pull bindings from it directly.
   */
  @Singleton
  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          FirebaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          PrefModule.class,
          RepositoryModule.class,
          RoomStorageModule.class,
          ServiceModule.class,
          StorageModule.class,
          UserPreferencesModule.class,
          ViewModelModule.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector, AppEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Each builder module below names one subcomponent in its annotation, which registers that child
   * with whichever component includes the module. Its Binds method aliases the child's Builder to
   * the Hilt builder type that Hilt's component managers request.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds has no body, so a request for ActivityRetainedComponentBuilder is served by
     * ActivityRetainedC.Builder itself, with no wrapper created.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
