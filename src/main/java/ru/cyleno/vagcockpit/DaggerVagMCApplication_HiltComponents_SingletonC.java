/*
 * Builds the app's dependency graph for a Hilt-based Android application. A root component owns
 * the long-lived objects: preferences access, network clients, the database, the OBD connection
 * stack and the shared ObdServiceBridge. Nested components for the activity-retained, activity,
 * fragment, view, ViewModel and service scopes reach back into the root through stored parent
 * references. Each component builds its objects through a SwitchingProvider that maps an integer
 * id to one construction expression. Singletons are memoized with DoubleCheck, while use cases,
 * preference wrappers and ViewModels are built fresh on every request. Each builder refuses to
 * build until its runtime input is supplied.
 */
package ru.cyleno.vagcockpit;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.content.SharedPreferences;
import android.hardware.usb.UsbManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.cyleno.obd_connection.ConnectionDependencies;
import ru.cyleno.vagcockpit.broadcast.BluetoothStateBroadcastReceiver;
import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.data.remote.EcuConfigService;
import ru.cyleno.vagcockpit.data.remote.VagmcService;
import ru.cyleno.vagcockpit.data.repository.impl.CockpitPagesRepositoryImpl;
import ru.cyleno.vagcockpit.data.repository.impl.EcuRepositoryImpl;
import ru.cyleno.vagcockpit.data.repository.impl.MetricCustomizationRepositoryImpl;
import ru.cyleno.vagcockpit.data.source.impl.AssetsEcuDataSource;
import ru.cyleno.vagcockpit.data.source.impl.EcuDataSourceFacade;
import ru.cyleno.vagcockpit.data.source.impl.RemoteEcuDataSource;
import ru.cyleno.vagcockpit.di.modules.AnalyticsModule;
import ru.cyleno.vagcockpit.di.modules.AnalyticsModule_ProvideAnalyticsFactory;
import ru.cyleno.vagcockpit.di.modules.ConnectionModule;
import ru.cyleno.vagcockpit.di.modules.ConnectionModule_ProvideConnectionDependenciesFactory;
import ru.cyleno.vagcockpit.di.modules.DatabaseModule;
import ru.cyleno.vagcockpit.di.modules.DatabaseModule_ProvideDatabaseFactory;
import ru.cyleno.vagcockpit.di.modules.NavigationModule;
import ru.cyleno.vagcockpit.di.modules.NavigationModule_ProvideCiceroneFactory;
import ru.cyleno.vagcockpit.di.modules.NavigationModule_ProvideRouterFactory;
import ru.cyleno.vagcockpit.di.modules.NetworkModule;
import ru.cyleno.vagcockpit.di.modules.NetworkModule_ProvideEcuConfigServiceFactory;
import ru.cyleno.vagcockpit.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import ru.cyleno.vagcockpit.di.modules.NetworkModule_ProvideRetrofitFactory;
import ru.cyleno.vagcockpit.di.modules.NetworkModule_ProvideVagmcServiceFactory;
import ru.cyleno.vagcockpit.di.modules.StorageModule;
import ru.cyleno.vagcockpit.di.modules.StorageModule_ProvidePreferencesFactory;
import ru.cyleno.vagcockpit.di.modules.UtilsModule;
import ru.cyleno.vagcockpit.di.modules.UtilsModule_ProvideBluetoothManagerFactory;
import ru.cyleno.vagcockpit.di.modules.UtilsModule_ProvideGsonFactory;
import ru.cyleno.vagcockpit.di.modules.UtilsModule_ProvideLoggerFactory;
import ru.cyleno.vagcockpit.di.modules.UtilsModule_ProvideUsbManagerFactory;
import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.domain.WorkerThread;
import ru.cyleno.vagcockpit.domain.canbus.impl.CockpitManagerImpl;
import ru.cyleno.vagcockpit.domain.connection.impl.ConnectionManagerImpl;
import ru.cyleno.vagcockpit.domain.permissions.PermissionsManager;
import ru.cyleno.vagcockpit.domain.usecase.CheckNewVersionUseCase;
import ru.cyleno.vagcockpit.domain.usecase.ClearAllDataUseCase;
import ru.cyleno.vagcockpit.domain.usecase.RefreshEcuAndMetricsUseCase;
import ru.cyleno.vagcockpit.domain.usecase.ecu.EcuInterrogationUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadCustomTP20MetricsUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadMetricsForEcuUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.SaveCustomTP20MetricUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.UpdateMetricPositionsUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.settings.LoadMetricCustomizationInfoUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.settings.SaveMetricCustomizationInfoUseCase;
import ru.cyleno.vagcockpit.domain.usecase.pages.DeleteAllPagesUseCase;
import ru.cyleno.vagcockpit.domain.usecase.pages.DeletePageUseCase;
import ru.cyleno.vagcockpit.domain.usecase.pages.DeletePagesForEngineUseCase;
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase;
import ru.cyleno.vagcockpit.domain.usecase.protocol.EcuProtocolsDefinitionUseCase;
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage;
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo;
import ru.cyleno.vagcockpit.navigation.AppLauncher;
import ru.cyleno.vagcockpit.presentation.SingleActivity;
import ru.cyleno.vagcockpit.presentation.SingleActivity_MembersInjector;
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitViewModel;
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.add.AddEcuPageFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.add.AddEcuPageViewModel;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.add.AddEcuPageViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.chart.MetricChartFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.chart.MetricChartFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.AudiDigitalDashboardFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageViewModel;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.SeatDigitalDashboardFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.SkodaDigitalDashboardFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.VolkswagenDashboardFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.AudiClassicDashboardFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.SeatClassicDashboardFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.SkodaClassicDashboardFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.VolkswagenClassicDashboardFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageFragment;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageViewModel;
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesFragment;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesViewModel;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.manage.EnableBluetoothFragment;
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.manage.EnableBluetoothFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment;
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeViewModel;
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsFragment;
import ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsViewModel;
import ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.debug.DebugMetricsListFragment;
import ru.cyleno.vagcockpit.presentation.debug.DebugMetricsListFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.ecu.dtc.ReadDtcFragment;
import ru.cyleno.vagcockpit.presentation.ecu.dtc.ReadDtcFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuFragment;
import ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuViewModel;
import ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListFragment;
import ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListViewModel;
import ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListFragment;
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListViewModel;
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformFragment;
import ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformViewModel;
import ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeFragment;
import ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeViewModel;
import ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.log.list.LogFilesFragment;
import ru.cyleno.vagcockpit.presentation.log.list.LogFilesFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.log.list.LogFilesViewModel;
import ru.cyleno.vagcockpit.presentation.log.list.LogFilesViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.log.send.SendFileFragment;
import ru.cyleno.vagcockpit.presentation.log.send.SendFileViewModel;
import ru.cyleno.vagcockpit.presentation.log.send.SendFileViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment;
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.menu.MenuViewModel;
import ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesFragment;
import ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesViewModel;
import ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionFragment;
import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionViewModel;
import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment;
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.settings.SettingsPageViewModel;
import ru.cyleno.vagcockpit.presentation.settings.SettingsPageViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsFragment;
import ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsViewModel;
import ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricFragment;
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricViewModel;
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.settings.metrics.single.Factory;
import ru.cyleno.vagcockpit.presentation.settings.metrics.single.MetricCustomizationFragment;
import ru.cyleno.vagcockpit.presentation.settings.metrics.single.MetricCustomizationFragment_MembersInjector;
import ru.cyleno.vagcockpit.presentation.settings.metrics.single.MetricCustomizationViewModel;
import ru.cyleno.vagcockpit.presentation.splash.SplashFragment;
import ru.cyleno.vagcockpit.presentation.splash.SplashViewModel;
import ru.cyleno.vagcockpit.presentation.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelFragment;
import ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelViewModel;
import ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.style.SelectStyleFragment;
import ru.cyleno.vagcockpit.presentation.style.SelectStyleViewModel;
import ru.cyleno.vagcockpit.presentation.style.SelectStyleViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.presentation.welcome.WelcomeFragment;
import ru.cyleno.vagcockpit.presentation.welcome.WelcomeViewModel;
import ru.cyleno.vagcockpit.presentation.welcome.WelcomeViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cyleno.vagcockpit.service.ObdService;
import ru.cyleno.vagcockpit.service.ObdService_MembersInjector;
import ru.cyleno.vagcockpit.utils.FileLogWriter;
import ru.cyleno.vagcockpit.utils.Notifier;
import ru.cyleno.vagcockpit.utils.ResourcesProvider;

@SuppressWarnings("all")
public final class DaggerVagMCApplication_HiltComponents_SingletonC {
  /**
   * The private constructor keeps the outer class a namespace only. Component instances come
   * solely from builder(), and everything else lives in the nested classes.
   */
  private DaggerVagMCApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, empty Builder on every call. The caller must supply applicationContextModule
   * before build(). Every other stored module falls back to a default instance, and the two
   * deprecated setters store nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances for the root component. Each setter rejects null at once through
   * Preconditions.checkNotNull. A module the caller never set therefore shows up only as a null
   * field at build time, where build() either substitutes a default or, for the context module,
   * fails.
   */
  public static final class Builder {
    /**
     * This is the only module without a default in build(). Every binding that needs an Android
     * Context (database, shared preferences, Bluetooth and USB managers, file logging, connection
     * dependencies) gets it through this module, so the graph cannot be built without it.
     */
    private ApplicationContextModule applicationContextModule;

    private ConnectionModule connectionModule;

    private DatabaseModule databaseModule;

    private NavigationModule navigationModule;

    private NetworkModule networkModule;

    private StorageModule storageModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // The argument is still null-checked, so passing null fails here just like the stored
      // modules do. Analytics is reached only through the static
      // AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics(), so no instance is needed.
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The stored instance becomes SingletonCImpl.applicationContextModule. Each later
      // ApplicationContextModule_ProvideContextFactory.provideContext call reads its Context from
      // this one object.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder connectionModule(ConnectionModule connectionModule) {
      this.connectionModule = Preconditions.checkNotNull(connectionModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Like analyticsModule(...), this only null-checks its argument and returns the builder for
      // chaining. The component never keeps the object.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws when applicationContextModule was never set, before any
     * default module is created. The remaining six modules are replaced by no-argument instances
     * only when null, so a caller-supplied module always wins over the default.
     */
    public VagMCApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (connectionModule == null) {
        this.connectionModule = new ConnectionModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // Each build() creates a new SingletonCImpl with its own DoubleCheck caches. If build() ran
      // twice on one builder, the two roots would share the module objects but hold separate
      // Notifier, database, OkHttpClient and other singleton instances.
      return new SingletonCImpl(applicationContextModule, connectionModule, databaseModule, navigationModule, networkModule, storageModule, utilsModule);
    }
  }

  /**
   * Makes activity-retained components under the root. It needs no runtime input, so build()
   * cannot fail. Each call produces a new ActivityRetainedCImpl with its own memoized
   * ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCBuilder implements VagMCApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public VagMCApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Makes one activity component under a given retained component. The ancestor references are
   * fixed when ActivityRetainedCImpl.activityComponentBuilder() creates this builder; only the
   * Activity is supplied later.
   */
  private static final class ActivityCBuilder implements VagMCApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected here. If activity(...) is never called at all, build() reports
      // the missing requirement instead.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public VagMCApplication_HiltComponents.ActivityC build() {
      // checkBuilderRequirement throws when the activity was never set, so an ActivityCImpl always
      // exists for a concrete Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Makes one fragment component. The three ancestors come from
   * ActivityCImpl.fragmentComponentBuilder(), so every fragment under one activity shares that
   * activity's retained and root components.
   */
  private static final class FragmentCBuilder implements VagMCApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public VagMCApplication_HiltComponents.FragmentC build() {
      // Without a fragment, build() throws rather than making a component that has no owner.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Makes a component for a View hosted inside a fragment. It carries all four ancestors so that
   * this component sits below the fragment level, unlike ViewCBuilder.
   */
  private static final class ViewWithFragmentCBuilder implements VagMCApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VagMCApplication_HiltComponents.ViewWithFragmentC build() {
      // The view is mandatory for the same reason as in the other builders: build() throws if
      // view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Makes a component for a View attached directly to an activity, with no fragment between them.
   * Its parent chain therefore stops at ActivityCImpl.
   */
  private static final class ViewCBuilder implements VagMCApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VagMCApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Makes a ViewModel component. Its parent is the activity-retained component rather than the
   * activity, so ViewModels can reach root and retained objects but never an ActivityCImpl or
   * FragmentCImpl.
   */
  private static final class ViewModelCBuilder implements VagMCApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public VagMCApplication_HiltComponents.ViewModelC build() {
      // Both inputs are required. The handle is checked first, so when neither was set the error
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() creates a new ViewModelCImpl, and with it a new set of 23 SwitchingProviders.
      // No ViewModel provider state is shared between two builds.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Makes a service component directly under the root, with no retained or activity ancestors.
   * ObdService therefore sees only root-level singletons.
   */
  private static final class ServiceCBuilder implements VagMCApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public VagMCApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * A view-in-fragment component that declares no bindings of its own. It only keeps references to
   * its four ancestors.
   */
  private static final class ViewWithFragmentCImpl extends VagMCApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Field initializers run before the constructor body, so this self reference is already set
     * when the constructor executes.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * A fragment-level component. Fragments call its inject methods, which assign fields through the
   * MembersInjector helpers. It also owns two assisted factories that build ViewModels from a
   * runtime argument, and its use-case helpers make new instances while reusing the root's
   * repositories.
   */
  private static final class FragmentCImpl extends VagMCApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * This self reference is assigned before initialize(...) runs, because field initializers
     * precede the constructor body. Both SwitchingProviders capture it, and their factories later
     * read fragmentCImpl.singletonCImpl and fragmentCImpl.activityCImpl through it.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The first get() builds the menu factory; later calls in the same fragment component return
     * that object. SingleCheck caches without locking, so two threads making the first call at
     * once could each build one.
     */
    private Provider<MenuViewModel.Factory> menuViewModelFactoryProvider;

    /**
     * The Factory type comes from the settings.metrics.single package. It turns a runtime
     * MetricCustomizationViewModelInfo into a MetricCustomizationViewModel.
     */
    private Provider<Factory> metricCustomizationFactoryProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      // initialize runs after the three parent fields are set. The providers it creates read
      // component fields only inside get(), so the only rule is that no get() runs before the
      // constructor returns.
      initialize(fragmentParam);

    }

    /**
     * Unscoped: each call constructs a new DeletePageUseCase. The repository inside it is the
     * root's single CockpitPagesRepositoryImpl, so all instances work on the same repository
     * object.
     */
    private DeletePageUseCase deletePageUseCase() {
      return new DeletePageUseCase(singletonCImpl.bindCockpitPagesRepositoryProvider.get());
    }

    /**
     * The construction matches ViewModelCImpl.loadMetricsForEcuUseCase, because each component
     * keeps its own helpers. Both receive the same two memoized repositories from the root.
     */
    private LoadMetricsForEcuUseCase loadMetricsForEcuUseCase() {
      return new LoadMetricsForEcuUseCase(singletonCImpl.bindEcuRepositoryProvider.get(), singletonCImpl.bindCockpitPagesRepositoryProvider.get());
    }

    /**
     * Each call goes through the root's metricCustomizationRepositoryImpl(), which is not
     * memoized. Every use case therefore gets its own repository object over the single shared
     * CockpitDatabase.
     */
    private LoadMetricCustomizationInfoUseCase loadMetricCustomizationInfoUseCase() {
      return new LoadMetricCustomizationInfoUseCase(singletonCImpl.metricCustomizationRepositoryImpl());
    }

    private SaveMetricCustomizationInfoUseCase saveMetricCustomizationInfoUseCase() {
      return new SaveMetricCustomizationInfoUseCase(singletonCImpl.metricCustomizationRepositoryImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // The ids 0 and 1 select the branches in SwitchingProvider.get(). Wrapping them in
      // SingleCheck keeps each factory to one object per fragment component, although each factory
      // still builds a new ViewModel per call.
      this.menuViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<MenuViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.metricCustomizationFactoryProvider = SingleCheck.provider(new SwitchingProvider<Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so fragments use the same ViewModel key set and the same
      // kind of ViewModelCBuilder as the activity does.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on every call. Passing this fragment component as the last ancestor places
      // views made through it below the fragment level.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * An empty body means AddEcuPageFragment has no injected fields here. The other empty inject
     * methods below follow the same pattern for their fragment types.
     */
    @Override
    public void injectAddEcuPageFragment(AddEcuPageFragment addEcuPageFragment) {
    }

    @Override
    public void injectCockpitFragment(CockpitFragment cockpitFragment) {
      // The public override forwards to a private helper. The helper does the field assignments
      // and returns the instance, the same split used for each non-empty inject method in this
      // component.
      injectCockpitFragment2(cockpitFragment);
    }

    @Override
    public void injectAudiClassicDashboardFragment(
        AudiClassicDashboardFragment audiClassicDashboardFragment) {
    }

    @Override
    public void injectAudiDigitalDashboardFragment(
        AudiDigitalDashboardFragment audiDigitalDashboardFragment) {
    }

    @Override
    public void injectDashboardPageFragment(DashboardPageFragment dashboardPageFragment) {
    }

    @Override
    public void injectSeatClassicDashboardFragment(
        SeatClassicDashboardFragment seatClassicDashboardFragment) {
    }

    @Override
    public void injectSeatDigitalDashboardFragment(
        SeatDigitalDashboardFragment seatDigitalDashboardFragment) {
    }

    @Override
    public void injectSkodaClassicDashboardFragment(
        SkodaClassicDashboardFragment skodaClassicDashboardFragment) {
    }

    @Override
    public void injectSkodaDigitalDashboardFragment(
        SkodaDigitalDashboardFragment skodaDigitalDashboardFragment) {
    }

    @Override
    public void injectVolkswagenClassicDashboardFragment(
        VolkswagenClassicDashboardFragment volkswagenClassicDashboardFragment) {
    }

    @Override
    public void injectVolkswagenDashboardFragment(
        VolkswagenDashboardFragment volkswagenDashboardFragment) {
    }

    @Override
    public void injectMetricChartFragment(MetricChartFragment metricChartFragment) {
      injectMetricChartFragment2(metricChartFragment);
    }

    @Override
    public void injectOtherPageFragment(OtherPageFragment otherPageFragment) {
      injectOtherPageFragment2(otherPageFragment);
    }

    @Override
    public void injectBluetoothDevicesFragment(BluetoothDevicesFragment bluetoothDevicesFragment) {
      injectBluetoothDevicesFragment2(bluetoothDevicesFragment);
    }

    @Override
    public void injectEnableBluetoothFragment(EnableBluetoothFragment enableBluetoothFragment) {
      injectEnableBluetoothFragment2(enableBluetoothFragment);
    }

    @Override
    public void injectSelectConnectionTypeFragment(
        SelectConnectionTypeFragment selectConnectionTypeFragment) {
      injectSelectConnectionTypeFragment2(selectConnectionTypeFragment);
    }

    @Override
    public void injectWiFiAdapterSettingsFragment(
        WiFiAdapterSettingsFragment wiFiAdapterSettingsFragment) {
    }

    @Override
    public void injectDebugMetricsListFragment(DebugMetricsListFragment debugMetricsListFragment) {
      injectDebugMetricsListFragment2(debugMetricsListFragment);
    }

    @Override
    public void injectReadDtcFragment(ReadDtcFragment readDtcFragment) {
      injectReadDtcFragment2(readDtcFragment);
    }

    @Override
    public void injectAvailableEcuListFragment(AvailableEcuListFragment availableEcuListFragment) {
      injectAvailableEcuListFragment2(availableEcuListFragment);
    }

    @Override
    public void injectInterrogationEcuFragment(InterrogationEcuFragment interrogationEcuFragment) {
    }

    @Override
    public void injectMetricsListFragment(MetricsListFragment metricsListFragment) {
      injectMetricsListFragment2(metricsListFragment);
    }

    @Override
    public void injectSelectPlatformFragment(SelectPlatformFragment selectPlatformFragment) {
      injectSelectPlatformFragment2(selectPlatformFragment);
    }

    @Override
    public void injectLogFilesFragment(LogFilesFragment logFilesFragment) {
      injectLogFilesFragment2(logFilesFragment);
    }

    @Override
    public void injectSendFileFragment(SendFileFragment sendFileFragment) {
    }

    @Override
    public void injectSelectEngineTypeFragment(SelectEngineTypeFragment selectEngineTypeFragment) {
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectCreateMetricFragment(CreateMetricFragment createMetricFragment) {
    }

    @Override
    public void injectSelectStyleFragment(SelectStyleFragment selectStyleFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectMetricCustomizationFragment(
        MetricCustomizationFragment metricCustomizationFragment) {
      injectMetricCustomizationFragment2(metricCustomizationFragment);
    }

    @Override
    public void injectSetSteeringWheelFragment(SetSteeringWheelFragment setSteeringWheelFragment) {
    }

    @Override
    public void injectEcuProtocolDefinitionFragment(
        EcuProtocolDefinitionFragment ecuProtocolDefinitionFragment) {
    }

    @Override
    public void injectMetricsSettingsFragment(MetricsSettingsFragment metricsSettingsFragment) {
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
    }

    @Override
    public void injectSortPagesFragment(SortPagesFragment sortPagesFragment) {
    }

    /**
     * Analytics comes from a static factory call made at each injection. The UsbManager comes from
     * the root's DoubleCheck provider, so it is the same object given to CockpitViewModel and to
     * ConnectionDependencies.
     */
    private CockpitFragment injectCockpitFragment2(CockpitFragment instance) {
      CockpitFragment_MembersInjector.injectAnalytics(instance, AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());
      CockpitFragment_MembersInjector.injectUsbManager(instance, singletonCImpl.provideUsbManagerProvider.get());
      return instance;
    }

    private MetricChartFragment injectMetricChartFragment2(MetricChartFragment instance) {
      // The Router is requested from the root's NavigationModule at each injection. Whether
      // repeated calls return one shared Router depends on that module, but the Cicerone in
      // SingleActivity comes from the same module instance.
      MetricChartFragment_MembersInjector.injectRouter(instance, NavigationModule_ProvideRouterFactory.provideRouter(singletonCImpl.navigationModule));
      MetricChartFragment_MembersInjector.injectAnalytics(instance, AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());
      return instance;
    }

    private OtherPageFragment injectOtherPageFragment2(OtherPageFragment instance) {
      // Each injection constructs a new BaseAsyncDifferAdapter. Two fragment instances, including
      // a recreated one of the same class, never share an adapter.
      OtherPageFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      return instance;
    }

    private BluetoothDevicesFragment injectBluetoothDevicesFragment2(BluetoothDevicesFragment instance) {
      // The adapter is fresh as above, and analytics again comes from a static call. No root
      // singleton is involved in this fragment's injection.
      BluetoothDevicesFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      BluetoothDevicesFragment_MembersInjector.injectAnalytics(instance, AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());
      return instance;
    }

    private EnableBluetoothFragment injectEnableBluetoothFragment2(EnableBluetoothFragment instance) {
      // BluetoothManager and PermissionsManager are both root singletons, built on first use by
      // SwitchingProvider ids 3 and 1. The same BluetoothManager also reaches
      // ConnectionDependencies and BluetoothDevicesViewModel.
      EnableBluetoothFragment_MembersInjector.injectBluetoothManager(instance, singletonCImpl.provideBluetoothManagerProvider.get());
      EnableBluetoothFragment_MembersInjector.injectPermissionsManager(instance, singletonCImpl.bindPermissionsManagerProvider.get());
      // A new BluetoothStateBroadcastReceiver is made per injection, so each fragment instance
      // holds its own receiver object.
      EnableBluetoothFragment_MembersInjector.injectBluetoothStateBroadcastReceiver(instance, new BluetoothStateBroadcastReceiver());
      return instance;
    }

    private SelectConnectionTypeFragment injectSelectConnectionTypeFragment2(
        SelectConnectionTypeFragment instance) {
      // As with the other list fragments, the item adapter is created per injection and owned by
      // this fragment instance alone.
      SelectConnectionTypeFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      return instance;
    }

    private DebugMetricsListFragment injectDebugMetricsListFragment2(
        DebugMetricsListFragment instance) {
      // This fragment receives the root's single ObdServiceBridge. ObdService, WorkerThread,
      // CockpitManagerImpl and several ViewModels get that same object, so this fragment works on
      // the bridge state they share.
      DebugMetricsListFragment_MembersInjector.injectObdServiceBridge(instance, singletonCImpl.obdServiceBridgeProvider.get());
      // The bridge is shared while the adapter is new for each fragment. Only the adapter is
      // rebuilt when the fragment is recreated.
      DebugMetricsListFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      return instance;
    }

    private ReadDtcFragment injectReadDtcFragment2(ReadDtcFragment instance) {
      // Same pattern as MetricChartFragment: a Router from the navigation module and analytics
      // from the static factory, both supplied anew on each injection call.
      ReadDtcFragment_MembersInjector.injectRouter(instance, NavigationModule_ProvideRouterFactory.provideRouter(singletonCImpl.navigationModule));
      ReadDtcFragment_MembersInjector.injectAnalytics(instance, AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());
      return instance;
    }

    private AvailableEcuListFragment injectAvailableEcuListFragment2(
        AvailableEcuListFragment instance) {
      // A new adapter for each injection. The same one-line pattern repeats for
      // MetricsListFragment, SelectPlatformFragment, LogFilesFragment and SettingsFragment below.
      AvailableEcuListFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      return instance;
    }

    private MetricsListFragment injectMetricsListFragment2(MetricsListFragment instance) {
      MetricsListFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      return instance;
    }

    private SelectPlatformFragment injectSelectPlatformFragment2(SelectPlatformFragment instance) {
      SelectPlatformFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      return instance;
    }

    private LogFilesFragment injectLogFilesFragment2(LogFilesFragment instance) {
      LogFilesFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      return instance;
    }

    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      // The menu adapter is created per injection like the other adapters. The factory on the next
      // line, by contrast, is cached for this fragment component.
      MenuFragment_MembersInjector.injectMenuAdapter(instance, new BaseAsyncDifferAdapter());
      // MenuFragment receives a factory rather than a ViewModel, and calls createViewModel(page)
      // to get a MenuViewModel bound to a specific CockpitPage. Repeated injections in one
      // fragment component receive the same factory object through SingleCheck.
      MenuFragment_MembersInjector.injectViewModelFactory(instance, menuViewModelFactoryProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectItemsAdapter(instance, new BaseAsyncDifferAdapter());
      return instance;
    }

    private MetricCustomizationFragment injectMetricCustomizationFragment2(
        MetricCustomizationFragment instance) {
      // This is the assisted factory for MetricCustomizationViewModel. The fragment supplies the
      // MetricCustomizationViewModelInfo at call time, and the factory adds the injected use
      // cases, router, notifier and analytics.
      MetricCustomizationFragment_MembersInjector.injectAssistedFactory(instance, metricCustomizationFactoryProvider.get());
      return instance;
    }

    /**
     * One provider class serves both factory ids. It keeps every ancestor so that the anonymous
     * factories can reach root singletons and fragment helpers when they run.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The branch is chosen by the id fixed at construction: 0 yields the menu factory and 1
        // the metric customization factory. Any other id throws AssertionError, which can only
        // happen if initialize passes an id with no case.
        switch (id) {
          case 0: // ru.cyleno.vagcockpit.presentation.menu.MenuViewModel.Factory 
          // The anonymous factory holds no state of its own. Every createViewModel call reads its
          // dependencies again, so singletons are reused while AppPreferences and
          // DeletePageUseCase are built anew each time.
          return (T) new MenuViewModel.Factory() {
            @Override
            public MenuViewModel createViewModel(CockpitPage page) {
              // The arguments are the Router, a new AppPreferences from the activity helper,
              // singleton Notifier, EcuRepositoryImpl, a new DeletePageUseCase, singleton
              // ObdServiceBridge and CockpitPagesRepositoryImpl, static analytics, and last the
              // caller's CockpitPage. The order must match the MenuViewModel constructor.
              return new MenuViewModel(NavigationModule_ProvideRouterFactory.provideRouter(fragmentCImpl.singletonCImpl.navigationModule), fragmentCImpl.activityCImpl.appPreferences(), fragmentCImpl.singletonCImpl.bindNotifierProvider.get(), fragmentCImpl.singletonCImpl.bindEcuRepositoryProvider.get(), fragmentCImpl.deletePageUseCase(), fragmentCImpl.singletonCImpl.obdServiceBridgeProvider.get(), fragmentCImpl.singletonCImpl.bindCockpitPagesRepositoryProvider.get(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics(), page);
            }
          };

          case 1: // ru.cyleno.vagcockpit.presentation.settings.metrics.single.Factory 
          // Like the menu factory, this anonymous class keeps no state. Each create call returns a
          // new MetricCustomizationViewModel.
          return (T) new Factory() {
            @Override
            public MetricCustomizationViewModel create(MetricCustomizationViewModelInfo metricInfo) {
              // The caller's metricInfo goes first. It is followed by three use cases built fresh
              // through this fragment's helpers (load metrics, load customization, save
              // customization), then the Router, the singleton Notifier and static analytics.
              return new MetricCustomizationViewModel(metricInfo, fragmentCImpl.loadMetricsForEcuUseCase(), fragmentCImpl.loadMetricCustomizationInfoUseCase(), fragmentCImpl.saveMetricCustomizationInfoUseCase(), NavigationModule_ProvideRouterFactory.provideRouter(fragmentCImpl.singletonCImpl.navigationModule), fragmentCImpl.singletonCImpl.bindNotifierProvider.get(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A view component directly under an activity. It declares no bindings and only records its
   * three ancestors.
   */
  private static final class ViewCImpl extends VagMCApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * An activity-level component. It injects SingleActivity, publishes the ViewModel key set and
   * factory wiring, and creates child builders for fragments, views and ViewModels. All of them
   * share this component's retained and root parents.
   */
  private static final class ActivityCImpl extends VagMCApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * A new AppLauncher per call, wrapping a Router obtained from the root's navigation module.
     */
    private AppLauncher appLauncher() {
      return new AppLauncher(NavigationModule_ProvideRouterFactory.provideRouter(singletonCImpl.navigationModule));
    }

    /**
     * Each call constructs a new AppPreferences over root.sharedPreferences(). No AppPreferences
     * object is shared across the activity, its menu ViewModels or the root's consumers.
     */
    private AppPreferences appPreferences() {
      return new AppPreferences(singletonCImpl.sharedPreferences());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key set with a new ViewModelCBuilder. Hilt's default ViewModel factory uses
      // the keys to decide which ViewModel classes it creates through a ViewModel component, and
      // the builder to make one such component per ViewModel.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Holds 23 keys, one per ViewModel class that is served by ViewModelCImpl. The argument 23
      // is the size hint for SetBuilder. The map in ViewModelCImpl.getHiltViewModelMap lists the
      // same classes in the same order, so adding or removing a ViewModel means updating both
      // places and both counts.
      return SetBuilder.<String>newSetBuilder(23).add(AddEcuPageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AvailableEcuListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BluetoothDevicesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CockpitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateMetricViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardPageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EcuProtocolDefinitionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InterrogationEcuViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LogFilesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MetricsListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MetricsSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OtherPageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelectConnectionTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelectEngineTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelectStyleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SendFileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SetSteeringWheelViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsPageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SortPagesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WiFiAdapterSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. Its parent is activityRetainedCImpl, so ViewModels
      // made this way can outlive this ActivityCImpl.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets its own FragmentCImpl. The builder passes this activity component down,
      // so fragment-level helpers reach activityCImpl.appPreferences() through it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached straight to the activity get a ViewCImpl with this component as their
      // nearest parent.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectSingleActivity(SingleActivity singleActivity) {
      // Forwards to the private helper, which fills the six fields of SingleActivity in order.
      injectSingleActivity2(singleActivity);
    }

    private SingleActivity injectSingleActivity2(SingleActivity instance) {
      // The Cicerone and the Routers handed to fragments and ViewModels all come from the one
      // NavigationModule instance stored in the root.
      SingleActivity_MembersInjector.injectCicerone(instance, NavigationModule_ProvideCiceroneFactory.provideCicerone(singletonCImpl.navigationModule));
      // The AppLauncher and the AppPreferences two lines below are built fresh for this injection.
      // Notifier and PermissionsManager are root singletons shared with the ViewModels and
      // EnableBluetoothFragment.
      SingleActivity_MembersInjector.injectAppLauncher(instance, appLauncher());
      SingleActivity_MembersInjector.injectNotifier(instance, singletonCImpl.bindNotifierProvider.get());
      SingleActivity_MembersInjector.injectPermissionManager(instance, singletonCImpl.bindPermissionsManagerProvider.get());
      SingleActivity_MembersInjector.injectPreferences(instance, appPreferences());
      SingleActivity_MembersInjector.injectAnalytics(instance, AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());
      return instance;
    }
  }

  /**
   * One instance exists per ViewModel creation, made by ViewModelCBuilder. Its 23
   * SwitchingProviders are not memoized, so each get() constructs a new ViewModel and keeping one
   * across configuration changes is left to the ViewModelStore. Its use-case helpers build new use
   * cases over the root's shared repositories.
   */
  private static final class ViewModelCImpl extends VagMCApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is assigned in initialize with a fixed id, and the map in
     * getHiltViewModelMap exposes it under the matching class name.
     */
    private Provider<AddEcuPageViewModel> addEcuPageViewModelProvider;

    private Provider<AvailableEcuListViewModel> availableEcuListViewModelProvider;

    private Provider<BluetoothDevicesViewModel> bluetoothDevicesViewModelProvider;

    private Provider<CockpitViewModel> cockpitViewModelProvider;

    private Provider<CreateMetricViewModel> createMetricViewModelProvider;

    private Provider<DashboardPageViewModel> dashboardPageViewModelProvider;

    private Provider<EcuProtocolDefinitionViewModel> ecuProtocolDefinitionViewModelProvider;

    private Provider<InterrogationEcuViewModel> interrogationEcuViewModelProvider;

    private Provider<LogFilesViewModel> logFilesViewModelProvider;

    private Provider<MetricsListViewModel> metricsListViewModelProvider;

    private Provider<MetricsSettingsViewModel> metricsSettingsViewModelProvider;

    private Provider<OtherPageViewModel> otherPageViewModelProvider;

    private Provider<SelectConnectionTypeViewModel> selectConnectionTypeViewModelProvider;

    private Provider<SelectEngineTypeViewModel> selectEngineTypeViewModelProvider;

    private Provider<SelectPlatformViewModel> selectPlatformViewModelProvider;

    private Provider<SelectStyleViewModel> selectStyleViewModelProvider;

    private Provider<SendFileViewModel> sendFileViewModelProvider;

    private Provider<SetSteeringWheelViewModel> setSteeringWheelViewModelProvider;

    private Provider<SettingsPageViewModel> settingsPageViewModelProvider;

    private Provider<SortPagesViewModel> sortPagesViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<WiFiAdapterSettingsViewModel> wiFiAdapterSettingsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // initialize runs after both parent fields are set. The self reference viewModelCImpl is
      // already non-null because its field initializer ran first, and the SwitchingProviders
      // capture it.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new LoadCockpitPagesUseCase per call, built from a new AppPreferences and the two
     * singleton repositories. Cases 3, 6, 19 and 20 each receive their own instance.
     */
    private LoadCockpitPagesUseCase loadCockpitPagesUseCase() {
      return new LoadCockpitPagesUseCase(singletonCImpl.appPreferences(), singletonCImpl.bindCockpitPagesRepositoryProvider.get(), singletonCImpl.bindEcuRepositoryProvider.get());
    }

    /**
     * Wraps the root's single VagmcService, which is built from the shared Retrofit. Only
     * CockpitViewModel (case 3) asks for it.
     */
    private CheckNewVersionUseCase checkNewVersionUseCase() {
      return new CheckNewVersionUseCase(singletonCImpl.provideVagMCServiceProvider.get());
    }

    /**
     * Used only by CreateMetricViewModel (case 4). It shares the singleton EcuRepositoryImpl with
     * every other ECU-related ViewModel.
     */
    private SaveCustomTP20MetricUseCase saveCustomTP20MetricUseCase() {
      return new SaveCustomTP20MetricUseCase(singletonCImpl.bindEcuRepositoryProvider.get());
    }

    /**
     * DashboardPageViewModel (case 5) and OtherPageViewModel (case 11) each get a separate
     * instance, over the same two repositories.
     */
    private LoadMetricsForEcuUseCase loadMetricsForEcuUseCase() {
      return new LoadMetricsForEcuUseCase(singletonCImpl.bindEcuRepositoryProvider.get(), singletonCImpl.bindCockpitPagesRepositoryProvider.get());
    }

    /**
     * Requesting bindCockpitManagerProvider may be the first use of the connection stack. If so,
     * the root builds CockpitManagerImpl, ConnectionManagerImpl, ConnectionDependencies and
     * FileLogWriter before this use case exists.
     */
    private EcuProtocolsDefinitionUseCase ecuProtocolsDefinitionUseCase() {
      return new EcuProtocolsDefinitionUseCase(singletonCImpl.bindEcuRepositoryProvider.get(), singletonCImpl.bindCockpitManagerProvider.get(), singletonCImpl.appPreferences());
    }

    /**
     * Only EcuProtocolDefinitionViewModel (case 6) uses this. It works through the shared pages
     * repository.
     */
    private DeleteAllPagesUseCase deleteAllPagesUseCase() {
      return new DeleteAllPagesUseCase(singletonCImpl.bindCockpitPagesRepositoryProvider.get());
    }

    /**
     * Takes four inputs: the ECU repository, the cockpit manager, a new AppPreferences and the
     * VagmcService singleton. It is the only use-case helper here that combines the network
     * service with the connection stack.
     */
    private EcuInterrogationUseCase ecuInterrogationUseCase() {
      return new EcuInterrogationUseCase(singletonCImpl.bindEcuRepositoryProvider.get(), singletonCImpl.bindCockpitManagerProvider.get(), singletonCImpl.appPreferences(), singletonCImpl.provideVagMCServiceProvider.get());
    }

    /**
     * The same construction as FragmentCImpl.deletePageUseCase. MetricsListViewModel (case 9) gets
     * its own instance.
     */
    private DeletePageUseCase deletePageUseCase() {
      return new DeletePageUseCase(singletonCImpl.bindCockpitPagesRepositoryProvider.get());
    }

    /**
     * Cases 9 and 11 each receive a separate instance. Both instances wrap the one
     * EcuRepositoryImpl.
     */
    private LoadCustomTP20MetricsUseCase loadCustomTP20MetricsUseCase() {
      return new LoadCustomTP20MetricsUseCase(singletonCImpl.bindEcuRepositoryProvider.get());
    }

    /**
     * Used by OtherPageViewModel (case 11) alone. It reads and writes through the shared
     * CockpitPagesRepositoryImpl.
     */
    private UpdateMetricPositionsUseCase updateMetricPositionsUseCase() {
      return new UpdateMetricPositionsUseCase(singletonCImpl.bindCockpitPagesRepositoryProvider.get());
    }

    /**
     * Each call also builds a new MetricCustomizationRepositoryImpl through the root helper. The
     * CockpitDatabase behind it is the single memoized one.
     */
    private LoadMetricCustomizationInfoUseCase loadMetricCustomizationInfoUseCase() {
      return new LoadMetricCustomizationInfoUseCase(singletonCImpl.metricCustomizationRepositoryImpl());
    }

    /**
     * Combines the pages repository, the ECU repository and a new AppPreferences. Only
     * SelectEngineTypeViewModel (case 13) requests it.
     */
    private DeletePagesForEngineUseCase deletePagesForEngineUseCase() {
      return new DeletePagesForEngineUseCase(singletonCImpl.bindCockpitPagesRepositoryProvider.get(), singletonCImpl.bindEcuRepositoryProvider.get(), singletonCImpl.appPreferences());
    }

    /**
     * Receives the CockpitDatabase singleton directly rather than through a repository, together
     * with a new AppPreferences. It is used by SettingsPageViewModel (case 18).
     */
    private ClearAllDataUseCase clearAllDataUseCase() {
      return new ClearAllDataUseCase(singletonCImpl.appPreferences(), singletonCImpl.provideCockpitDatabaseProvider.get());
    }

    /**
     * Only SplashViewModel (case 20) uses this. It pairs the two singleton repositories.
     */
    private RefreshEcuAndMetricsUseCase refreshEcuAndMetricsUseCase() {
      return new RefreshEcuAndMetricsUseCase(singletonCImpl.bindEcuRepositoryProvider.get(), singletonCImpl.bindCockpitPagesRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 22 follow the same order as the key set and the map. The id must equal the case
      // label in SwitchingProvider.get(); for example, id 3 yields CockpitViewModel, so swapping
      // two ids would hand a ViewModel of the wrong type to its key.
      this.addEcuPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.availableEcuListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bluetoothDevicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cockpitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.createMetricViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.dashboardPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.ecuProtocolDefinitionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.interrogationEcuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.logFilesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.metricsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.metricsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.otherPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.selectConnectionTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.selectEngineTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.selectPlatformViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.selectStyleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.sendFileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.setSteeringWheelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.settingsPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.sortPagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.welcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.wiFiAdapterSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each fully qualified ViewModel class name to its provider, with 23 as the size hint.
      // The raw Provider casts are needed because a Provider<CockpitViewModel> is not a
      // Provider<ViewModel> under Java generics. Renaming or moving a ViewModel class changes its
      // string key here as well as in the key set.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(23).put("ru.cyleno.vagcockpit.presentation.cockpit.pages.add.AddEcuPageViewModel", ((Provider) addEcuPageViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListViewModel", ((Provider) availableEcuListViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesViewModel", ((Provider) bluetoothDevicesViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.cockpit.CockpitViewModel", ((Provider) cockpitViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricViewModel", ((Provider) createMetricViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageViewModel", ((Provider) dashboardPageViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionViewModel", ((Provider) ecuProtocolDefinitionViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuViewModel", ((Provider) interrogationEcuViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.log.list.LogFilesViewModel", ((Provider) logFilesViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListViewModel", ((Provider) metricsListViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsViewModel", ((Provider) metricsSettingsViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageViewModel", ((Provider) otherPageViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeViewModel", ((Provider) selectConnectionTypeViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeViewModel", ((Provider) selectEngineTypeViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformViewModel", ((Provider) selectPlatformViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.style.SelectStyleViewModel", ((Provider) selectStyleViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.log.send.SendFileViewModel", ((Provider) sendFileViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelViewModel", ((Provider) setSteeringWheelViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.settings.SettingsPageViewModel", ((Provider) settingsPageViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesViewModel", ((Provider) sortPagesViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.welcome.WelcomeViewModel", ((Provider) welcomeViewModelProvider)).put("ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsViewModel", ((Provider) wiFiAdapterSettingsViewModelProvider)).build();
    }

    /**
     * Serves all 23 ViewModel ids. It is not wrapped in DoubleCheck or SingleCheck, so each get()
     * call builds a new ViewModel along with any fresh use cases it needs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Dispatches on the fixed id. Each case reads singletons through
        // viewModelCImpl.singletonCImpl and use cases through viewModelCImpl's helpers, and an id
        // without a case throws AssertionError.
        switch (id) {
          case 0: // ru.cyleno.vagcockpit.presentation.cockpit.pages.add.AddEcuPageViewModel 
          // Needs four things: a Router, a new AppPreferences, the singleton EcuRepositoryImpl and
          // the singleton Notifier. It is one of the smaller ViewModels.
          return (T) new AddEcuPageViewModel(NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.appPreferences(), viewModelCImpl.singletonCImpl.bindEcuRepositoryProvider.get(), viewModelCImpl.singletonCImpl.bindNotifierProvider.get());

          case 1: // ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListViewModel 
          // singletonCImpl.impl() builds a new ResourcesProvider.Impl over the application
          // context. Cases 1, 2, 4 and 11 each get their own instance.
          return (T) new AvailableEcuListViewModel(viewModelCImpl.singletonCImpl.bindEcuRepositoryProvider.get(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), viewModelCImpl.singletonCImpl.appPreferences(), viewModelCImpl.singletonCImpl.impl());

          case 2: // ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesViewModel 
          // The BluetoothManager and PermissionsManager here are the same objects injected into
          // EnableBluetoothFragment. That holds because both come from root DoubleCheck providers.
          return (T) new BluetoothDevicesViewModel(viewModelCImpl.singletonCImpl.provideBluetoothManagerProvider.get(), viewModelCImpl.singletonCImpl.appPreferences(), viewModelCImpl.singletonCImpl.bindPermissionsManagerProvider.get(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), viewModelCImpl.singletonCImpl.impl(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());

          case 3: // ru.cyleno.vagcockpit.presentation.cockpit.CockpitViewModel 
          // This ViewModel draws the most singletons: ObdServiceBridge, Notifier, VagmcService
          // through the version check, and UsbManager. The bridge is the same object ObdService
          // receives, so this ViewModel and the service share one bridge.
          return (T) new CockpitViewModel(viewModelCImpl.singletonCImpl.appPreferences(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.obdServiceBridgeProvider.get(), viewModelCImpl.loadCockpitPagesUseCase(), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), viewModelCImpl.checkNewVersionUseCase(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics(), viewModelCImpl.singletonCImpl.provideUsbManagerProvider.get());

          case 4: // ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricViewModel 
          // Receives the singleton EcuRepositoryImpl directly, and again wrapped inside the new
          // SaveCustomTP20MetricUseCase. Both refer to the same repository object.
          return (T) new CreateMetricViewModel(NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), viewModelCImpl.singletonCImpl.bindEcuRepositoryProvider.get(), viewModelCImpl.singletonCImpl.impl(), viewModelCImpl.saveCustomTP20MetricUseCase());

          case 5: // ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageViewModel 
          // Combines the shared bridge, a new LoadMetricsForEcuUseCase and a new AppPreferences.
          // It does not use a Router or Notifier.
          return (T) new DashboardPageViewModel(viewModelCImpl.singletonCImpl.obdServiceBridgeProvider.get(), viewModelCImpl.loadMetricsForEcuUseCase(), viewModelCImpl.singletonCImpl.appPreferences());

          case 6: // ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionViewModel 
          // Gets three new use cases (protocol definition, delete all pages, load pages) plus a
          // Router, Notifier and analytics. Building the first use case may trigger creation of
          // the whole connection chain in the root.
          return (T) new EcuProtocolDefinitionViewModel(viewModelCImpl.ecuProtocolsDefinitionUseCase(), viewModelCImpl.singletonCImpl.appPreferences(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), viewModelCImpl.deleteAllPagesUseCase(), viewModelCImpl.loadCockpitPagesUseCase(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());

          case 7: // ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuViewModel 
          // The interrogation use case built here holds the cockpit manager and the VagmcService.
          // A Router and the Notifier complete the arguments.
          return (T) new InterrogationEcuViewModel(viewModelCImpl.ecuInterrogationUseCase(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get());

          case 8: // ru.cyleno.vagcockpit.presentation.log.list.LogFilesViewModel 
          // Depends only on the Router.
          return (T) new LogFilesViewModel(NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule));

          case 9: // ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListViewModel 
          // Uses both repositories directly and through two new use cases (delete page, load
          // custom TP20 metrics), plus the Router and Notifier.
          return (T) new MetricsListViewModel(viewModelCImpl.singletonCImpl.bindEcuRepositoryProvider.get(), viewModelCImpl.singletonCImpl.bindCockpitPagesRepositoryProvider.get(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), viewModelCImpl.deletePageUseCase(), viewModelCImpl.loadCustomTP20MetricsUseCase());

          case 10: // ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsViewModel 
          // Three arguments: a new AppPreferences, the Router and the singleton Notifier.
          return (T) new MetricsSettingsViewModel(viewModelCImpl.singletonCImpl.appPreferences(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get());

          case 11: // ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageViewModel 
          // Has nine arguments. Four are new use cases, and AppPreferences and
          // ResourcesProvider.Impl are fresh too. The bridge and EcuRepositoryImpl are shared
          // singletons, and the order must match the OtherPageViewModel constructor.
          return (T) new OtherPageViewModel(viewModelCImpl.singletonCImpl.obdServiceBridgeProvider.get(), viewModelCImpl.loadMetricsForEcuUseCase(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.updateMetricPositionsUseCase(), viewModelCImpl.singletonCImpl.appPreferences(), viewModelCImpl.loadCustomTP20MetricsUseCase(), viewModelCImpl.singletonCImpl.impl(), viewModelCImpl.singletonCImpl.bindEcuRepositoryProvider.get(), viewModelCImpl.loadMetricCustomizationInfoUseCase());

          case 12: // ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeViewModel 
          // Receives the singleton CockpitManagerImpl, so choosing a connection type goes through
          // the same manager that ObdService and WorkerThread hold.
          return (T) new SelectConnectionTypeViewModel(NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.appPreferences(), viewModelCImpl.singletonCImpl.bindCockpitManagerProvider.get(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());

          case 13: // ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeViewModel 
          // Takes a new DeletePagesForEngineUseCase. That use case and this ViewModel each hold
          // their own AppPreferences wrapper.
          return (T) new SelectEngineTypeViewModel(viewModelCImpl.singletonCImpl.appPreferences(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.deletePagesForEngineUseCase(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());

          case 14: // ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformViewModel 
          // Combines the ECU repository, a new AppPreferences, the Router and analytics.
          return (T) new SelectPlatformViewModel(viewModelCImpl.singletonCImpl.bindEcuRepositoryProvider.get(), viewModelCImpl.singletonCImpl.appPreferences(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());

          case 15: // ru.cyleno.vagcockpit.presentation.style.SelectStyleViewModel 
          // The only ViewModel here without a Router. It takes just preferences and analytics.
          return (T) new SelectStyleViewModel(viewModelCImpl.singletonCImpl.appPreferences(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());

          case 16: // ru.cyleno.vagcockpit.presentation.log.send.SendFileViewModel 
          // Uses the VagmcService singleton directly. That is the same service instance inside
          // CheckNewVersionUseCase and EcuInterrogationUseCase.
          return (T) new SendFileViewModel(NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), viewModelCImpl.singletonCImpl.provideVagMCServiceProvider.get(), viewModelCImpl.singletonCImpl.appPreferences());

          case 17: // ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelViewModel 
          // Combines the shared bridge with a new AppPreferences and a Router.
          return (T) new SetSteeringWheelViewModel(viewModelCImpl.singletonCImpl.obdServiceBridgeProvider.get(), viewModelCImpl.singletonCImpl.appPreferences(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule));

          case 18: // ru.cyleno.vagcockpit.presentation.settings.SettingsPageViewModel 
          // Gets ClearAllDataUseCase, which holds the CockpitDatabase singleton, alongside the
          // shared bridge, the Notifier and analytics.
          return (T) new SettingsPageViewModel(NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.appPreferences(), viewModelCImpl.singletonCImpl.obdServiceBridgeProvider.get(), viewModelCImpl.clearAllDataUseCase(), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics());

          case 19: // ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesViewModel 
          // Gets the pages repository directly and also inside a new LoadCockpitPagesUseCase.
          return (T) new SortPagesViewModel(viewModelCImpl.singletonCImpl.bindCockpitPagesRepositoryProvider.get(), viewModelCImpl.loadCockpitPagesUseCase(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule));

          case 20: // ru.cyleno.vagcockpit.presentation.splash.SplashViewModel 
          // Requesting obdServiceBridgeProvider here creates the bridge if no other consumer has
          // done so yet. The refresh and load-pages use cases are new for this ViewModel.
          return (T) new SplashViewModel(NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule), viewModelCImpl.singletonCImpl.bindNotifierProvider.get(), viewModelCImpl.loadCockpitPagesUseCase(), viewModelCImpl.singletonCImpl.appPreferences(), viewModelCImpl.refreshEcuAndMetricsUseCase(), viewModelCImpl.singletonCImpl.obdServiceBridgeProvider.get());

          case 21: // ru.cyleno.vagcockpit.presentation.welcome.WelcomeViewModel 
          // Depends only on the Router.
          return (T) new WelcomeViewModel(NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule));

          case 22: // ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsViewModel 
          // Takes a new AppPreferences and a Router.
          return (T) new WiFiAdapterSettingsViewModel(viewModelCImpl.singletonCImpl.appPreferences(), NavigationModule_ProvideRouterFactory.provideRouter(viewModelCImpl.singletonCImpl.navigationModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * An activity-retained component. It parents the activity and ViewModel components, and one
   * instance can serve several ActivityCImpl objects made through activityComponentBuilder().
   */
  private static final class ActivityRetainedCImpl extends VagMCApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the lifecycle, so getActivityRetainedLifecycle() returns one object for
      // the lifetime of this component. The cache is thread-safe.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder, so every Activity instance gets its own ActivityCImpl while
      // sharing this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A single-id provider. It exists so the lifecycle goes through the same id-switch pattern as
     * the other components.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtains the lifecycle from Hilt's own lifecycle module factory. The DoubleCheck
          // wrapper makes it run once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A service component directly under the root. It injects ObdService with root singletons only.
   */
  private static final class ServiceCImpl extends VagMCApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectObdService(ObdService obdService) {
      injectObdService2(obdService);
    }

    private ObdService injectObdService2(ObdService instance) {
      // ObdService receives three root singletons: the bridge, CockpitManagerImpl and
      // WorkerThread. The same bridge reaches the ViewModels, and the same CockpitManagerImpl
      // reaches WorkerThread.
      ObdService_MembersInjector.injectBridge(instance, singletonCImpl.obdServiceBridgeProvider.get());
      // If the cockpit manager does not exist yet, this call builds it together with
      // ConnectionManagerImpl, ConnectionDependencies and FileLogWriter.
      ObdService_MembersInjector.injectCockpitManager(instance, singletonCImpl.bindCockpitManagerProvider.get());
      // WorkerThread then reuses the cached bridge and cockpit manager rather than building new
      // ones.
      ObdService_MembersInjector.injectWorkerThread(instance, singletonCImpl.bindWorkerThreadProvider.get());
      return instance;
    }
  }

  /**
   * The root component. It owns the module instances, the 17 DoubleCheck-memoized singletons and
   * the unscoped helpers that build preferences, resources and data sources fresh on each call. It
   * creates the retained and service child components.
   */
  private static final class SingletonCImpl extends VagMCApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final StorageModule storageModule;

    private final UtilsModule utilsModule;

    private final SingletonCImpl singletonCImpl = this;

    private final NavigationModule navigationModule;

    private final NetworkModule networkModule;

    private final DatabaseModule databaseModule;

    private final ConnectionModule connectionModule;

    private Provider<Notifier> bindNotifierProvider;

    private Provider<PermissionsManager> bindPermissionsManagerProvider;

    private Provider<UsbManager> provideUsbManagerProvider;

    private Provider<BluetoothManager> provideBluetoothManagerProvider;

    private Provider<ObdServiceBridge> obdServiceBridgeProvider;

    private Provider<VagmcService> provideVagMCServiceProvider;

    private Provider<EcuConfigService> provideEcuConfigServiceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * The field type is the concrete EcuRepositoryImpl, and consumers receive that exact object.
     * One instance per root serves every use case and ViewModel.
     */
    private Provider<EcuRepositoryImpl> bindEcuRepositoryProvider;

    private Provider<CockpitDatabase> provideCockpitDatabaseProvider;

    /**
     * CockpitPagesRepositoryImpl is also one instance per root, and it is shared by all
     * page-related use cases and ViewModels.
     */
    private Provider<CockpitPagesRepositoryImpl> bindCockpitPagesRepositoryProvider;

    private Provider<FileLogWriter> fileLogWriterProvider;

    private Provider<ConnectionManagerImpl> bindConnectionManagerProvider;

    private Provider<ConnectionDependencies> provideConnectionDependenciesProvider;

    private Provider<CockpitManagerImpl> bindCockpitManagerProvider;

    private Provider<WorkerThread> bindWorkerThreadProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ConnectionModule connectionModuleParam, DatabaseModule databaseModuleParam,
        NavigationModule navigationModuleParam, NetworkModule networkModuleParam,
        StorageModule storageModuleParam, UtilsModule utilsModuleParam) {
      // All module fields are assigned before initialize(...). SwitchingProvider.get() reads these
      // fields later, so a provider requested before they were set would see null modules.
      this.navigationModule = navigationModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.storageModule = storageModuleParam;
      this.utilsModule = utilsModuleParam;
      this.networkModule = networkModuleParam;
      this.databaseModule = databaseModuleParam;
      this.connectionModule = connectionModuleParam;

      // After this call every provider field is non-null. No provider has built anything yet,
      // because DoubleCheck defers construction to the first get().
      initialize(applicationContextModuleParam, connectionModuleParam, databaseModuleParam, navigationModuleParam, networkModuleParam, storageModuleParam, utilsModuleParam);

    }

    /**
     * Builds a new ResourcesProvider.Impl over the application context on each call. Notifier,
     * which is memoized, keeps its own instance, while several ViewModels receive fresh ones.
     */
    private ResourcesProvider.Impl impl() {
      return new ResourcesProvider.Impl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Asks StorageModule for SharedPreferences with the application context on every call. Whether
     * the same SharedPreferences object comes back is decided by the module and the platform.
     */
    private SharedPreferences sharedPreferences() {
      return StorageModule_ProvidePreferencesFactory.providePreferences(storageModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Wraps the single EcuConfigService, so the remote source shares the root's Retrofit and
     * OkHttpClient.
     */
    private RemoteEcuDataSource remoteEcuDataSource() {
      return new RemoteEcuDataSource(provideEcuConfigServiceProvider.get());
    }

    /**
     * Gets the application context and a Gson from UtilsModule. Gson is requested again on each
     * call here rather than cached by this component.
     */
    private AssetsEcuDataSource assetsEcuDataSource() {
      return new AssetsEcuDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), UtilsModule_ProvideGsonFactory.provideGson(utilsModule));
    }

    /**
     * In the code shown, only the EcuRepositoryImpl case calls this, and that case is memoized. So
     * one facade, with one remote and one assets source, exists per root.
     */
    private EcuDataSourceFacade ecuDataSourceFacade() {
      return new EcuDataSourceFacade(remoteEcuDataSource(), assetsEcuDataSource());
    }

    /**
     * A new AppPreferences per call. Singletons that take preferences, such as FileLogWriter and
     * CockpitManagerImpl, each keep the instance they received at construction.
     */
    private AppPreferences appPreferences() {
      return new AppPreferences(sharedPreferences());
    }

    /**
     * Not memoized: each call creates a new repository, but all of them share the single
     * CockpitDatabase.
     */
    private MetricCustomizationRepositoryImpl metricCustomizationRepositoryImpl() {
      return new MetricCustomizationRepositoryImpl(provideCockpitDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ConnectionModule connectionModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam,
        final StorageModule storageModuleParam, final UtilsModule utilsModuleParam) {
      // The assignment order differs from the id order; for example, OkHttpClient (id 8) is set
      // before Retrofit (id 7). This does not matter because get() reads sibling provider fields
      // lazily. The only requirement is that all assignments finish before any get().
      this.bindNotifierProvider = DoubleCheck.provider(new SwitchingProvider<Notifier>(singletonCImpl, 0));
      this.bindPermissionsManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionsManager>(singletonCImpl, 1));
      this.provideUsbManagerProvider = DoubleCheck.provider(new SwitchingProvider<UsbManager>(singletonCImpl, 2));
      this.provideBluetoothManagerProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothManager>(singletonCImpl, 3));
      this.obdServiceBridgeProvider = DoubleCheck.provider(new SwitchingProvider<ObdServiceBridge>(singletonCImpl, 4));
      // Network chain: requesting EcuConfigService (id 6) or VagmcService (id 11) calls Retrofit
      // (id 7), which calls OkHttpClient (id 8). Both services therefore share one Retrofit and
      // one OkHttpClient.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 8));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      this.provideEcuConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<EcuConfigService>(singletonCImpl, 6));
      // A single CockpitDatabase serves both repositories, the metric customization repositories
      // and ClearAllDataUseCase.
      this.provideCockpitDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CockpitDatabase>(singletonCImpl, 9));
      this.bindEcuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EcuRepositoryImpl>(singletonCImpl, 5));
      this.bindCockpitPagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CockpitPagesRepositoryImpl>(singletonCImpl, 10));
      this.provideVagMCServiceProvider = DoubleCheck.provider(new SwitchingProvider<VagmcService>(singletonCImpl, 11));
      // Connection chain: CockpitManagerImpl (12) needs ConnectionManagerImpl (13), which needs
      // ConnectionDependencies (14), which needs FileLogWriter (15). The first get on id 12
      // therefore builds 15, 14 and 13 in that order before 12 finishes.
      this.fileLogWriterProvider = DoubleCheck.provider(new SwitchingProvider<FileLogWriter>(singletonCImpl, 15));
      this.provideConnectionDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionDependencies>(singletonCImpl, 14));
      this.bindConnectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionManagerImpl>(singletonCImpl, 13));
      this.bindCockpitManagerProvider = DoubleCheck.provider(new SwitchingProvider<CockpitManagerImpl>(singletonCImpl, 12));
      // WorkerThread (16) needs the bridge (4) and CockpitManagerImpl (12). If it is the first one
      // requested, it pulls in the whole connection chain as well.
      this.bindWorkerThreadProvider = DoubleCheck.provider(new SwitchingProvider<WorkerThread>(singletonCImpl, 16));
    }

    /**
     * The application class receives no injected fields, so this method does nothing.
     */
    @Override
    public void injectVagMCApplication(VagMCApplication vagMCApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no module in this graph supplies a value for Hilt's
      // fragment-context flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and each build() from it a separate retained component
      // with its own lifecycle object.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service injection gets a new ServiceCBuilder and ServiceCImpl. The objects injected
      // through them are root singletons, so they are shared across services.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Serves ids 0 to 16 for the root. Every instance is wrapped in DoubleCheck by initialize, so
     * each case runs at most once per root unless construction throws, in which case a later get()
     * tries again.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Dispatches on the id given in initialize. An id without a case throws AssertionError, so
        // a new singleton needs both a case here and a matching id there.
        switch (id) {
          case 0: // ru.cyleno.vagcockpit.utils.Notifier 
          // The single Notifier holds the ResourcesProvider.Impl created at its first request.
          // Later impl() calls elsewhere make separate instances.
          return (T) new Notifier(singletonCImpl.impl());

          case 1: // ru.cyleno.vagcockpit.domain.permissions.PermissionsManager 
          // PermissionsManager is constructed directly with the application context.
          return (T) new PermissionsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // android.hardware.usb.UsbManager 
          // UsbManager and BluetoothManager (next case) are obtained from UtilsModule with the
          // application context. DoubleCheck caches each one, so consumers share the first object
          // returned.
          return (T) UtilsModule_ProvideUsbManagerFactory.provideUsbManager(singletonCImpl.utilsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // android.bluetooth.BluetoothManager 
          return (T) UtilsModule_ProvideBluetoothManagerFactory.provideBluetoothManager(singletonCImpl.utilsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // ru.cyleno.vagcockpit.domain.ObdServiceBridge 
          // Takes no arguments. This single bridge is what ObdService, WorkerThread,
          // CockpitManagerImpl, DebugMetricsListFragment and six ViewModels share.
          return (T) new ObdServiceBridge();

          case 5: // ru.cyleno.vagcockpit.data.repository.impl.EcuRepositoryImpl 
          // For example, the first get of bindEcuRepositoryProvider builds a facade (remote
          // source, which triggers ids 6, 7 and 8, plus the assets source), a new AppPreferences,
          // a Gson and the database (id 9). A second get returns the cached repository without
          // rebuilding any of these.
          return (T) new EcuRepositoryImpl(singletonCImpl.ecuDataSourceFacade(), singletonCImpl.appPreferences(), UtilsModule_ProvideGsonFactory.provideGson(singletonCImpl.utilsModule), singletonCImpl.provideCockpitDatabaseProvider.get());

          case 6: // ru.cyleno.vagcockpit.data.remote.EcuConfigService 
          // Built from the shared Retrofit. Because this case is memoized, the module's factory
          // method runs once per root for EcuConfigService.
          return (T) NetworkModule_ProvideEcuConfigServiceFactory.provideEcuConfigService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 7: // retrofit2.Retrofit 
          // Takes the cached OkHttpClient. EcuConfigService and VagmcService therefore use the
          // same Retrofit object.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get());

          case 8: // okhttp3.OkHttpClient 
          // Needs only the network module, so it is the leaf of the network chain.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule);

          case 9: // ru.cyleno.vagcockpit.data.local.db.CockpitDatabase 
          // Built with the application context. Every component in this graph that touches the
          // database reaches this one object through provideCockpitDatabaseProvider.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // ru.cyleno.vagcockpit.data.repository.impl.CockpitPagesRepositoryImpl 
          // Passes the provider itself rather than calling get(). The repository can therefore
          // defer opening the database until it first calls get(), and it still ends up with the
          // same CockpitDatabase as EcuRepositoryImpl.
          return (T) new CockpitPagesRepositoryImpl(singletonCImpl.provideCockpitDatabaseProvider, UtilsModule_ProvideGsonFactory.provideGson(singletonCImpl.utilsModule));

          case 11: // ru.cyleno.vagcockpit.data.remote.VagmcService 
          // Shares Retrofit with EcuConfigService. It is used by the version check, ECU
          // interrogation and SendFileViewModel.
          return (T) NetworkModule_ProvideVagmcServiceFactory.provideVagmcService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitProvider.get());

          case 12: // ru.cyleno.vagcockpit.domain.canbus.impl.CockpitManagerImpl 
          // Combines the connection manager, a new AppPreferences, the shared FileLogWriter and
          // the shared bridge. FileLogWriter is requested after ConnectionManagerImpl, which has
          // usually already built it through ConnectionDependencies.
          return (T) new CockpitManagerImpl(singletonCImpl.bindConnectionManagerProvider.get(), singletonCImpl.appPreferences(), singletonCImpl.fileLogWriterProvider.get(), singletonCImpl.obdServiceBridgeProvider.get());

          case 13: // ru.cyleno.vagcockpit.domain.connection.impl.ConnectionManagerImpl 
          // Has a single dependency: the cached ConnectionDependencies.
          return (T) new ConnectionManagerImpl(singletonCImpl.provideConnectionDependenciesProvider.get());

          case 14: // ru.cyleno.obd_connection.ConnectionDependencies 
          // Gathers seven inputs: the context, a new AppPreferences, the singleton
          // BluetoothManager, FileLogWriter and UsbManager, and a logger. The logger is requested
          // from UtilsModule here and again for WorkerThread, so whether the two share one logger
          // depends on that module.
          return (T) ConnectionModule_ProvideConnectionDependenciesFactory.provideConnectionDependencies(singletonCImpl.connectionModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appPreferences(), singletonCImpl.provideBluetoothManagerProvider.get(), singletonCImpl.fileLogWriterProvider.get(), singletonCImpl.provideUsbManagerProvider.get(), UtilsModule_ProvideLoggerFactory.provideLogger(singletonCImpl.utilsModule));

          case 15: // ru.cyleno.vagcockpit.utils.FileLogWriter 
          // FileLogWriter is built once per root from the context and its own AppPreferences
          // wrapper. It is then shared by ConnectionDependencies and CockpitManagerImpl.
          return (T) new FileLogWriter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appPreferences());

          case 16: // ru.cyleno.vagcockpit.domain.WorkerThread 
          // Takes the shared bridge, the cached CockpitManagerImpl and a logger. The same
          // WorkerThread is what ObdService receives.
          return (T) new WorkerThread(singletonCImpl.obdServiceBridgeProvider.get(), singletonCImpl.bindCockpitManagerProvider.get(), UtilsModule_ProvideLoggerFactory.provideLogger(singletonCImpl.utilsModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
