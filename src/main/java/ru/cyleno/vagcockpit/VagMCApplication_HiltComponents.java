/*
 * Declares the Hilt and Dagger component tree for the app: a root SingletonC and a chain of
 * subcomponents, each tied to one Android lifetime (application, retained activity, activity, view
 * model, fragment, view, view with fragment, service). Parent–child links come only from the small
 * builder modules at the end. A component that lists, say, FragmentCBuilderModule among its
 * modules becomes the parent of FragmentC, and that module's @Binds exposes the child's builder
 * under the library's builder type. The resulting chain runs SingletonC to ActivityRetainedC and
 * ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and
 * FragmentC to ViewWithFragmentC. Each component implements the injector interfaces of the classes
 * it fills and the entry-point interfaces that Hilt's component managers cast to when they need
 * the next builder. So injecting a fragment first needs its activity's component, which needs the
 * retained component, which needs the application's.
 */
package ru.cyleno.vagcockpit;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.cyleno.vagcockpit.di.modules.AnalyticsModule;
import ru.cyleno.vagcockpit.di.modules.BindsModule;
import ru.cyleno.vagcockpit.di.modules.CockpitModule;
import ru.cyleno.vagcockpit.di.modules.ConnectionModule;
import ru.cyleno.vagcockpit.di.modules.DataModule;
import ru.cyleno.vagcockpit.di.modules.DatabaseModule;
import ru.cyleno.vagcockpit.di.modules.NavigationModule;
import ru.cyleno.vagcockpit.di.modules.NetworkModule;
import ru.cyleno.vagcockpit.di.modules.StorageModule;
import ru.cyleno.vagcockpit.di.modules.UtilsModule;
import ru.cyleno.vagcockpit.presentation.SingleActivity_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.add.AddEcuPageFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.add.AddEcuPageViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.chart.MetricChartFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.AudiDigitalDashboardFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.SeatDigitalDashboardFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.SkodaDigitalDashboardFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.VolkswagenDashboardFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.AudiClassicDashboardFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.SeatClassicDashboardFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.SkodaClassicDashboardFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.VolkswagenClassicDashboardFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.manage.EnableBluetoothFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.debug.DebugMetricsListFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.ecu.dtc.ReadDtcFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.log.list.LogFilesFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.log.list.LogFilesViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.log.send.SendFileFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.log.send.SendFileViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.settings.SettingsPageViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.settings.metrics.single.MetricCustomizationFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.splash.SplashFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.splash.SplashViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.style.SelectStyleFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.style.SelectStyleViewModel_HiltModules;
import ru.cyleno.vagcockpit.presentation.welcome.WelcomeFragment_GeneratedInjector;
import ru.cyleno.vagcockpit.presentation.welcome.WelcomeViewModel_HiltModules;
import ru.cyleno.vagcockpit.service.ObdService_GeneratedInjector;

/**
 * Holder only: every component and module is a nested type, so this outer class carries no state
 * and no bindings of its own.
 */
public final class VagMCApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; Dagger reads the nested types through their
   * annotations, not through an instance.
   */
  private VagMCApplication_HiltComponents() {}

  /**
   * Innermost component, made a child of FragmentC by ViewWithFragmentCBuilderModule. It has no
   * modules and no injector interfaces, so it sees only bindings inherited from FragmentC and its
   * ancestors, including fragment-level ones that ViewC cannot see.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder; binding it to ViewWithFragmentComponentBuilder lets
     * ViewComponentManager request it by the library type, supply the view and call build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, child of ActivityC through FragmentCBuilderModule. Each
   * *_GeneratedInjector interface it implements adds an inject method for one fragment class, so a
   * fragment absent from this list cannot be member-injected here, and a new Hilt fragment needs
   * its injector interface added. The two entry points let Hilt's fragment code fetch the default
   * view-model factory and the ViewWithFragmentC builder from a built FragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      CockpitFragment_GeneratedInjector, AddEcuPageFragment_GeneratedInjector,
      MetricChartFragment_GeneratedInjector, AudiDigitalDashboardFragment_GeneratedInjector,
      DashboardPageFragment_GeneratedInjector, SeatDigitalDashboardFragment_GeneratedInjector,
      SkodaDigitalDashboardFragment_GeneratedInjector, VolkswagenDashboardFragment_GeneratedInjector,
      AudiClassicDashboardFragment_GeneratedInjector,
      SeatClassicDashboardFragment_GeneratedInjector,
      SkodaClassicDashboardFragment_GeneratedInjector,
      VolkswagenClassicDashboardFragment_GeneratedInjector, OtherPageFragment_GeneratedInjector,
      BluetoothDevicesFragment_GeneratedInjector, EnableBluetoothFragment_GeneratedInjector,
      SelectConnectionTypeFragment_GeneratedInjector, WiFiAdapterSettingsFragment_GeneratedInjector,
      DebugMetricsListFragment_GeneratedInjector, ReadDtcFragment_GeneratedInjector,
      InterrogationEcuFragment_GeneratedInjector, AvailableEcuListFragment_GeneratedInjector,
      MetricsListFragment_GeneratedInjector, SelectPlatformFragment_GeneratedInjector,
      SelectEngineTypeFragment_GeneratedInjector, LogFilesFragment_GeneratedInjector,
      SendFileFragment_GeneratedInjector, MenuFragment_GeneratedInjector,
      SortPagesFragment_GeneratedInjector, EcuProtocolDefinitionFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, MetricsSettingsFragment_GeneratedInjector,
      CreateMetricFragment_GeneratedInjector, MetricCustomizationFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, SetSteeringWheelFragment_GeneratedInjector,
      SelectStyleFragment_GeneratedInjector, WelcomeFragment_GeneratedInjector {
    // Bound to FragmentComponentBuilder in FragmentCBuilderModule; FragmentComponentManager
    // obtains it from the activity's component, passes the fragment instance and builds one
    // FragmentC for that fragment.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component, child of ActivityC through ViewCBuilderModule; it sits beside FragmentC
   * rather than under it, so bindings installed only in FragmentC are not visible here.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC, which
     * hands out this builder as ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-model component, child of ActivityRetainedC through ViewModelCBuilderModule. Its
   * BindsModule entries put each view model's provider into what HiltViewModelFactory reads
   * through ViewModelFactoriesEntryPoint, while the matching KeyModule entries live in
   * ActivityRetainedC. Both lists name the same 23 view models, and a new view model needs an
   * entry in each: the key marks the class for Hilt's factory, the binding tells it how to build
   * one.
   */
  @Subcomponent(
      modules = {
          AddEcuPageViewModel_HiltModules.BindsModule.class,
          AvailableEcuListViewModel_HiltModules.BindsModule.class,
          BluetoothDevicesViewModel_HiltModules.BindsModule.class,
          CockpitViewModel_HiltModules.BindsModule.class,
          CreateMetricViewModel_HiltModules.BindsModule.class,
          DashboardPageViewModel_HiltModules.BindsModule.class,
          EcuProtocolDefinitionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InterrogationEcuViewModel_HiltModules.BindsModule.class,
          LogFilesViewModel_HiltModules.BindsModule.class,
          MetricsListViewModel_HiltModules.BindsModule.class,
          MetricsSettingsViewModel_HiltModules.BindsModule.class,
          OtherPageViewModel_HiltModules.BindsModule.class,
          SelectConnectionTypeViewModel_HiltModules.BindsModule.class,
          SelectEngineTypeViewModel_HiltModules.BindsModule.class,
          SelectPlatformViewModel_HiltModules.BindsModule.class,
          SelectStyleViewModel_HiltModules.BindsModule.class,
          SendFileViewModel_HiltModules.BindsModule.class,
          SetSteeringWheelViewModel_HiltModules.BindsModule.class,
          SettingsPageViewModel_HiltModules.BindsModule.class,
          SortPagesViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          WiFiAdapterSettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder; HiltViewModelFactory builds a fresh ViewModelC for each
    // view model it creates, so objects resolved here live as long as that one view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Retained-activity component, child of SingletonC through ActivityRetainedCBuilderModule and
   * parent of both ActivityC and ViewModelC through the two builder modules listed here. Because
   * view models are built from this level rather than from ActivityC, no activity-level binding
   * reaches them. The KeyModule entries publish which view-model classes Hilt's factory must
   * handle, and the lifecycle module backs the retained lifecycle reached through
   * ActivityRetainedLifecycleEntryPoint.
   */
  @Subcomponent(
      modules = {
          AddEcuPageViewModel_HiltModules.KeyModule.class,
          AvailableEcuListViewModel_HiltModules.KeyModule.class,
          BluetoothDevicesViewModel_HiltModules.KeyModule.class,
          CockpitViewModel_HiltModules.KeyModule.class,
          CreateMetricViewModel_HiltModules.KeyModule.class,
          DashboardPageViewModel_HiltModules.KeyModule.class,
          EcuProtocolDefinitionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InterrogationEcuViewModel_HiltModules.KeyModule.class,
          LogFilesViewModel_HiltModules.KeyModule.class,
          MetricsListViewModel_HiltModules.KeyModule.class,
          MetricsSettingsViewModel_HiltModules.KeyModule.class,
          OtherPageViewModel_HiltModules.KeyModule.class,
          SelectConnectionTypeViewModel_HiltModules.KeyModule.class,
          SelectEngineTypeViewModel_HiltModules.KeyModule.class,
          SelectPlatformViewModel_HiltModules.KeyModule.class,
          SelectStyleViewModel_HiltModules.KeyModule.class,
          SendFileViewModel_HiltModules.KeyModule.class,
          SetSteeringWheelViewModel_HiltModules.KeyModule.class,
          SettingsPageViewModel_HiltModules.KeyModule.class,
          SortPagesViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          WiFiAdapterSettingsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained through the singleton component's ActivityRetainedComponentBuilderEntryPoint and
    // bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level component, child of ActivityRetainedC through ActivityCBuilderModule and parent
   * of FragmentC and ViewC through the builder modules in its list. It injects SingleActivity, the
   * only activity injector listed, and implements the entry points that FragmentComponentManager
   * and ViewComponentManager cast to when they need a fragment or view builder.
   * DefaultViewModelFactories.ActivityEntryPoint and the activity creator entry point give the
   * activity access to Hilt's view-model factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      SingleActivity_GeneratedInjector {
    // ActivityComponentManager asks ActivityRetainedC for this builder, supplies the activity and
    // builds one ActivityC; each fragment and view of that activity then reaches its own component
    // through it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Service-level component, child of SingletonC through ServiceCBuilderModule, with no modules of
   * its own; it injects ObdService using only bindings from SingletonC's modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      ObdService_GeneratedInjector {
    /**
     * ServiceComponentManager fetches this builder through ServiceComponentBuilderEntryPoint on
     * SingletonC, passes the service and builds the component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ApplicationContextModule.class,
          BindsModule.class,
          CockpitModule.class,
          ConnectionModule.class,
          DataModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NavigationModule.class,
          NetworkModule.class,
          StorageModule.class,
          UtilsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements VagMCApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed in FragmentC, which is what makes FragmentC the parent of ViewWithFragmentC; listing
   * this module in another component would move the child there.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is created under an activity's component and
   * inherits its bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder, the type
     * FragmentComponentBuilderEntryPoint returns.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside FragmentCBuilderModule, so ViewC and FragmentC are siblings
   * under the activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder for ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so ViewModelC inherits retained and singleton
   * bindings but none from an activity or fragment.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder, which HiltViewModelFactory uses to
     * build each view model's component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, placing ActivityC under it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, the type
     * ActivityComponentBuilderEntryPoint on ActivityRetainedC returns.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, placing ActivityRetainedC directly under the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder for the singleton
     * entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC beside ActivityRetainedCBuilderModule, so services share only
   * singleton bindings with activities.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder for ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
