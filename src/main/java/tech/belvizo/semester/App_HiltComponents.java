/*
 * Declares one abstract component class per Hilt scope, nested from the app root down to views and
 * services. A parent component starts a child through the builder entry points it implements.
 * SingletonC starts ActivityRetainedC and ServiceC, ActivityRetainedC starts ActivityC, ActivityC
 * starts FragmentC and ViewC, and FragmentC starts ViewWithFragmentC. The injector interfaces in
 * these lists are the types that Hilt_App and Hilt_MainActivity cast their components to, so each
 * must stay on the scope that is cast.
 */
package tech.belvizo.semester;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.internal.GeneratedComponent;

import tech.belvizo.semester.core.domain.services.FcmPushNotificationsService_GeneratedInjector;

/**
 * The component types DaggerApp_HiltComponents_SingletonC implements, one per Hilt scope. Each
 * one implements the entry points its scope offers, so a component can be cast to any of them.
 */
public final class App_HiltComponents {
  /**
   * The class only groups the nested types and is never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * The app-wide root: Hilt_App casts it to App_GeneratedInjector to inject App, and its two
   * builder entry points start the activity-retained and service components.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Spans an activity's configuration changes; it hands out ActivityC builders and the retained
   * lifecycle that the activity's component manager uses.
   */
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    /**
     * Each nested Builder extends the matching Hilt builder type, so the parent can return it as
     * that type.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per activity: Hilt_MainActivity.inject() casts this to MainActivity_GeneratedInjector, the
   * factory entry points back getDefaultViewModelProviderFactory(), and the builder entry points
   * start fragment and view components.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built for each ViewModel; its factories entry point supplies the ViewModel providers, among
   * them the MainActivityViewModel binding.
   */
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * For views attached directly to an activity; it adds no entry point of its own.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per fragment; it gives fragments their ViewModel factory and starts ViewWithFragmentC for
   * views inside the fragment.
   */
  public abstract static class FragmentC implements DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per service; FcmPushNotificationsService_GeneratedInjector is the cast that lets that service
   * be injected.
   */
  public abstract static class ServiceC implements FcmPushNotificationsService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
