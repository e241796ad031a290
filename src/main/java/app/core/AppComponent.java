/*
 * Builds the application's dependency graph with Dagger's runtime helpers. Each binding is a
 * factory that receives the providers of its inputs, and most are wrapped in DoubleCheck so that
 * the object is created on the first get() and reused afterwards. The constructor creates the
 * providers in dependency order and calls initLateBindings partway through to fill the non-final
 * fields. It then builds the rest, including a set of seventeen contributions gathered through
 * SetFactory. A DelegateFactory stands in for the main graph provider so that factories built
 * before it can take it as an input, and it is bound once the main graph factory exists. The
 * AppGraph getters at the end either hand out one of these providers or call its get() and cast
 * the result.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.torvodor.data.application.ContextProviderImpl;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements AppGraph by exposing some of the providers built in the constructor. Every field is
 * public, and each getter returns either one of those fields or the result of calling get() on it.
 */
public final class AppComponent implements AppGraph {
    /**
     * Every non-final field from here down to switching29Factory is assigned inside
     * initLateBindings. Java lets a final field be assigned only in a constructor or initializer,
     * so a field set from a method has to stay non-final. These fields are null until that call,
     * so the constructor may read them only after it.
     */
    public Provider binding16Provider;
    public Provider switching29Provider;
    public Provider pair9Provider;
    public ComponentProviderFactory triple14Factory;
    public Provider analyticsHelperSecondaryProvider;
    public Provider triple14Provider;
    public Provider binding24Provider;
    public ComponentProviderFactory triple15Factory;
    public Provider pair10Provider;
    public Provider binding2Provider;
    public Provider emptyArraysSecondaryProvider;
    public SingleFactory single6Factory;
    public Provider painterResourcesProvider;
    public Provider binding3Provider;
    public Provider component3Provider;
    public Provider componentFactory2SecondaryProvider;
    public Provider switching12Provider;
    public SwitchingFactory switching27Factory;
    public Provider triple16Provider;
    public Provider dependency22Provider;
    public ComponentProviderFactory triple11Factory;
    public QuadFactory quad17Factory;
    public Provider triple11Provider;
    public Provider quad17Provider;
    public QuadFactory quad19Factory;
    public Provider binding21Provider;
    public Provider dependency14Provider;
    public WideProviderSet wideProviderSet;
    public SingleFactory single8Factory;
    public Provider binding20Provider;
    public Provider single8Provider;
    public Provider binding22Provider;
    public Provider animationSpecsSecondaryProvider;
    public Provider single1Provider;
    public SwitchingFactory switching28Factory;
    public Provider petFormFactory;
    public Provider dependency13Provider;
    public Provider binding19Provider;
    public PairFactory pair13Factory;
    public QuadFactory quad21Factory;
    public Provider pair13Provider;
    public Provider quad21Provider;
    public Provider configFlagProvider;
    public Provider flowBindingsSecondaryProvider;
    public PairFactory pair0Factory;
    public Provider binding8Provider;
    public Provider binding10Provider;
    public Provider compositingUtilSecondaryProvider;
    public PairFactory pair2Factory;
    public ComponentProviderFactory triple18Factory;
    public Provider binding11Provider;
    public Provider triple18Provider;
    public PairFactory pair3Factory;
    public Provider binding12Provider;
    public PairFactory pair4Factory;
    public Provider binding13Provider;
    public PairFactory pair5Factory;
    public Provider binding14Provider;
    public PairFactory pair1Factory;
    public Provider binding9Provider;
    public Provider stringResourcesSecondaryProvider;
    public GroupedFactory groupedFactory;
    public Provider groupedProvider;
    public SingleFactory single5Factory;
    public Provider single5Provider;
    public Provider dependency28Provider;
    public HexFactory hex3Factory;
    public Provider hex3Provider;
    public WideFactory wideFactory;
    public ComponentFactory component11Factory;
    public ChainFactory componentChainFactory;
    public Provider factoryChainCreator;
    public Provider switching26Provider;
    public ModeCreator multiModeHandler;
    public Provider switching18Provider;
    public Provider modeCreator;
    public Provider component12Provider;
    public ComponentProviderFactory triple17Factory;
    public Provider triple10Provider;
    public Provider quad7Provider;
    public Provider switching22Provider;
    public Provider coroutineAwaiterProvider;
    public Provider sharedTripleCreator;
    public SwitchingFactory switching29Factory;
    public final AppComponent self = this;
    /**
     * Created before any factory, because many bindings below take appModule directly as an input.
     */
    public final AppModule appModule;
    public final Provider rootProvider;
    public final Provider switching10Provider;
    public final Provider analyticsHelperProvider;
    public final Provider coreUiUtilsProvider;
    public final Provider emptyCheckProvider;
    public final Provider stateHolderProvider;
    public final Provider switching8Provider;
    public final Provider dependency12Provider;
    public final Provider dependency20Provider;
    public final Provider dependency15Provider;
    public final Provider byteArraysProvider;
    public final Provider dependency11Provider;
    public final Provider quad6Provider;
    public final Provider dependency24Provider;
    public final Provider dependency25Provider;
    public final Provider switching25Provider;
    public final Provider dependency23Provider;
    public final Provider dependency9Provider;
    public final Provider dependency5Provider;
    public final Provider switching2Provider;
    public final Provider triple5Provider;
    public final Provider triple0Provider;
    public final Provider dependency6Provider;
    public final Provider dependency27Provider;
    public final Provider component0Provider;
    public final Provider byteArraysSecondaryProvider;
    public final Provider switching20Provider;
    public final Provider hex1Provider;
    public final Provider switching13Provider;
    public final Provider triple9Provider;
    public final Provider switching14Provider;
    public final SwitchingFactory switching24Factory;
    public final Provider switching24Provider;
    public final ComponentProviderFactory triple3Factory;
    public final Provider triple3Provider;
    public final ComponentProviderFactory triple2Factory;
    public final Provider triple2Provider;
    public final SwitchingFactory switching6Factory;
    public final Provider switching6Provider;
    public final BindingFactory binding26Factory;
    public final Provider binding26Provider;
    public final BindingFactory binding25Factory;
    public final Provider binding25Provider;
    public final QuadFactory quad15Factory;
    public final Provider quad15Provider;
    public final BindingFactory binding29Factory;
    public final Provider binding29Provider;
    public final HexFactory hex2Factory;
    public final Provider hex2Provider;
    public final ComponentFactory component5Factory;
    public final Provider component5Provider;
    public final QuadFactory quad11Factory;
    public final Provider quad11Provider;
    public final DependencyFactory dependency0Factory;
    public final Provider dependency0Provider;
    public final SwitchingFactory switching0Factory;
    public final Provider switching0Provider;
    public final QuadFactory quad10Factory;
    public final Provider quad10Provider;
    public final Provider appUtils2Provider;
    public final DependencyFactory dependency2Factory;
    public final Provider dependency2Provider;
    public final Provider dependency4Provider;
    public final Provider dependency10Provider;
    public final QuadFactory quad4Factory;
    public final Provider quad4Provider;
    public final Provider triple8Provider;
    public final ComponentFactory component2Factory;
    public final Provider component2Provider;
    public final Provider actionIconsProvider;
    public final ComponentProviderFactory triple4Factory;
    public final Provider triple4Provider;
    public final ComponentFactory component9Factory;
    public final Provider component9Provider;
    public final SwitchingFactory switching9Factory;
    public final Provider switching9Provider;
    public final SwitchingFactory switching7Factory;
    public final Provider switching7Provider;
    public final ComponentProviderFactory triple1Factory;
    public final Provider triple1Provider;
    public final SingleFactory single4Factory;
    public final Provider single4Provider;
    public final DomainFactory domain1Factory;
    public final Provider domain1Provider;
    /**
     * Placeholder provider for the main graph. It is handed to aggregate0Factory,
     * serviceGraphFactory and component8Factory before the main graph factory exists, and is bound
     * to that factory later in the constructor.
     */
    public final DelegateFactory mainGraphDelegate;
    public final Provider dependency17Provider;
    public final AggregateFactory aggregate0Factory;
    public final Provider aggregate0Provider;
    public final ComponentFactory component6Factory;
    public final Provider component6Provider;
    public final QuadFactory quad12Factory;
    public final Provider quad12Provider;
    public final Provider domain2Provider;
    public final Provider quad13Provider;
    public final Provider dependency8Provider;
    public final Provider switching5Provider;
    public final Provider triple6Provider;
    public final Provider triple7Provider;
    public final Provider quad3Provider;
    public final Provider dependency7Provider;
    public final Provider switching3Provider;
    public final Provider switching4Provider;
    public final Provider dependency29Provider;
    public final Provider quad2Provider;
    public final Provider quad14Provider;
    public final Provider switching15Provider;
    public final Provider switching21Provider;
    public final Provider executorHolderProvider;
    public final Provider switching1Provider;
    public final Provider single3Provider;
    public final Provider appUtils2SecondaryProvider;
    public final Provider dependency3Provider;
    public final QuadFactory quad1Factory;
    public final Provider quad1Provider;
    public final QuadFactory quad0Factory;
    public final Provider quad0Provider;
    public final HexFactory hex0Factory;
    public final Provider hex0Provider;
    public final ComponentFactory component1Factory;
    public final Provider component1Provider;
    public final QuadFactory quad16Factory;
    public final Provider quad16Provider;
    public final SwitchingFactory switching23Factory;
    public final Provider switching23Provider;
    public final ComponentFactory component7Factory;
    public final Provider component7Provider;
    public final AggregateFactory aggregate1Factory;
    public final Provider aggregate1Provider;
    public final ServiceGraphFactory serviceGraphFactory;
    public final Provider serviceGraphProvider;
    public final Provider dependency19Provider;
    public final ComponentProviderFactory triple12Factory;
    public final Provider triple12Provider;
    public final BindingFactory binding27Factory;
    public final Provider binding27Provider;
    public final ComponentFactory component8Factory;
    public final Provider component8Provider;
    public final Provider dependency21Provider;
    public final MainGraphFactory mainGraphFactory;
    public final PairFactory pair8Factory;
    public final FactoryPair factoryPair;
    public final Provider factoryPairCreator;
    public final Provider component4Provider;
    public final Provider switching11Provider;
    public final PairFactory pair6Factory;
    public final Provider coroutineLauncherProvider;
    public final Provider quad8Provider;
    public final QuadFactory quad20Factory;
    public final Provider binding7Provider;
    public final Provider switching16Provider;
    public final Provider dependency16Provider;
    public final Provider dependency18Provider;
    public final ComponentFactory component10Factory;
    public final Provider component10Provider;
    public final ProviderPair providerPair;
    public final Provider providerPairCreator;
    public final DependencyFactory dependency1Factory;
    public final Provider dependency1Provider;
    public final ProviderPair sharedProviderPair;
    public final Provider sharedPairCreatorProvider;
    public final FactoryPair mergedFactoryPair;
    public final Provider mergedCreator;
    public final SingleFactory single2Factory;
    public final Provider single2Provider;
    public final PairFactory pair12Factory;
    public final PairWrapper pairWrapper;
    public final Provider wrappedCreator;
    public final SingleFactory single0Factory;
    public final Provider single0Provider;
    public final ProviderBundle providerBundle;
    public final Provider chainedCreator;
    public final ChainFactory secondaryChainFactory;
    public final Provider secondaryChainedCreator;
    public final Provider jsContextCreator;
    public final Provider binding17Provider;
    public final Provider animationSpecsProvider;
    public final Provider binding18Provider;
    public final Provider binding15Provider;
    public final Provider quad22Provider;
    public final Provider emptyArraysProvider;
    public final Provider switching17Provider;
    public final Provider componentFactory2Provider;
    public final Provider actionIconsSecondaryProvider;
    public final Provider binding6Provider;
    public final Provider rootSecondaryProvider;
    public final Provider hex4Provider;
    public final Provider dependency26Provider;
    public final Provider quad5Provider;
    public final Provider single9Provider;
    public final AggregateFactory aggregate2Factory;
    public final Provider linkedChainCreator;
    public final Provider quad9Provider;
    public final BindingFactory binding28Factory;
    public final Provider binding28Provider;
    public final ProviderTriple providerTriple;
    public final Provider tripleCreator;
    public final Provider binding0Provider;
    public final ProviderTriple nestedProviderTriple;
    public final Provider nestedTripleCreator;
    public final Provider switching19Provider;
    public final Provider stringResourcesProvider;
    public final Provider binding23Provider;
    public final QuadFactory quad23Factory;
    public final Provider quad23Provider;
    public final Provider flowBindingsProvider;
    public final ComponentProviderFactory triple21Factory;
    public final Provider binding5Provider;
    public final Provider compositingUtilProvider;
    public final ComponentProviderFactory triple20Factory;
    public final Provider binding4Provider;
    public final QuadFactory quad24Factory;
    public final Provider quad24Provider;
    /**
     * Not wrapped in DoubleCheck, so each get() asks the SetFactory to build a new set. The
     * elements still come from the memoized registrars, so successive sets hold the same objects.
     */
    public final Provider contributionSet;
    public final Provider binding1Provider;
    public final HexFactory hex6Factory;
    public final IndexedFactory indexedFactory;
    public final Provider indexedCreator;
    public final ComponentProviderFactory triple13Factory;
    public final Provider triple13Provider;

    /**
     * Each final field is assigned exactly once here. A provider must be created after every
     * provider it is built from, because factories receive the provider objects themselves:
     * passing a field that is still null would hand null to the factory.
     */
    public AppComponent(ApplicationDependencies applicationDependencies) {
        this.appModule = new AppModule(applicationDependencies);
        // DoubleCheck wraps the constructor reference, so DispatchersProvider is created on the
        // first get() and the same instance is returned afterwards, with double-checked locking
        // for concurrent callers. Every DoubleCheck.provider call below works the same way.
        this.rootProvider = DoubleCheck.provider((Provider) DispatchersProvider::new);
        // Reads rootProvider, so it must come after it. Through DoubleCheck, this provider and
        // rootProvider each resolve to a single instance shared with all their other consumers.
        this.switching10Provider = DoubleCheck.provider(new SwitchingFactory(this.appModule, this.rootProvider, 10));
        this.analyticsHelperProvider = DoubleCheck.provider((Provider) ContextProviderImpl::new);
        this.coreUiUtilsProvider = DoubleCheck.provider((Provider) LeakCanaryInteractorImpl::new);
        this.emptyCheckProvider = DoubleCheck.provider((Provider) BlockCanaryInteractorImpl::new);
        // stateHolderProvider yields one Gson instance, which switching8Provider on the next line
        // is built from.
        this.stateHolderProvider = DoubleCheck.provider((Provider) Gson::new);
        // switching8Provider is reused by many bindings below. It is the value returned both by
        // providePetkaInitializationPrefs and by getPrefs, so those two getters yield the same
        // object.
        this.switching8Provider = DoubleCheck.provider(new SwitchingFactory(this.appModule, this.stateHolderProvider, 8));
        this.dependency12Provider = DoubleCheck.provider(new DependencyFactory(this.switching8Provider, 12));
        this.dependency20Provider = DoubleCheck.provider(new DependencyFactory(this.analyticsHelperProvider, 20));
        // dependency20 is built from analyticsHelperProvider, and dependency15 from dependency20.
        // Each link in such a chain must follow the one it reads; swapping these two lines would
        // pass a null field.
        this.dependency15Provider = DoubleCheck.provider(new DependencyFactory(this.dependency20Provider, 15));
        this.byteArraysProvider = DoubleCheck.provider((Provider) AppVersionInfo::new);
        this.dependency11Provider = DoubleCheck.provider(new DependencyFactory(this.byteArraysProvider, 11));
        // quad6Provider combines four inputs, one of which is appModule passed as is. It is reused
        // by triple5, triple6, triple7, triple8, triple9 and mainGraphFactory.
        this.quad6Provider = DoubleCheck.provider(new QuadFactory(this.dependency12Provider, this.appModule, this.dependency15Provider, this.dependency11Provider, 6));
        this.dependency24Provider = DoubleCheck.provider(new DependencyFactory(this.appModule, 24));
        this.dependency25Provider = DoubleCheck.provider(new DependencyFactory(this.dependency24Provider, 25));
        // switching25Provider, reached through dependency24 and dependency25, is what
        // getStartupDependencyProvider returns.
        this.switching25Provider = DoubleCheck.provider(new SwitchingFactory(this.appModule, this.dependency25Provider, 25));
        // dependency23Provider, built from rootProvider, is passed to many later bindings.
        // provideApplicationScope casts its value to CoroutineScope, and getCoroutineScope returns
        // the provider itself.
        this.dependency23Provider = DoubleCheck.provider(new DependencyFactory(this.rootProvider, 23));
        // dependency9Provider is the single input of dependency5, 6, 4, 10, 8 and 7. Each of those
        // has its own DoubleCheck, so they are six separate objects built on one shared instance.
        this.dependency9Provider = DoubleCheck.provider(new DependencyFactory(this.appModule, 9));
        this.dependency5Provider = DoubleCheck.provider(new DependencyFactory(this.dependency9Provider, 5));
        this.switching2Provider = DoubleCheck.provider(new SwitchingFactory(this.dependency5Provider, this.rootProvider, 2));
        // triple5, triple6, triple7 and triple8 take identical inputs (dependency12, quad6,
        // stateHolder) and differ only in the trailing number. Because each is wrapped separately,
        // they yield four distinct objects.
        this.triple5Provider = DoubleCheck.provider(new ComponentProviderFactory(this.dependency12Provider, this.quad6Provider, this.stateHolderProvider, 5));
        // triple0 takes triple5Provider as its second input, so it has to follow it.
        this.triple0Provider = DoubleCheck.provider(new ComponentProviderFactory(this.rootProvider, this.triple5Provider, this.stateHolderProvider, 0));
        this.dependency6Provider = DoubleCheck.provider(new DependencyFactory(this.dependency9Provider, 6));
        this.dependency27Provider = DoubleCheck.provider(new DependencyFactory(this.appModule, 27));
        // component0Provider needs switching2, triple0, dependency6, dependency27 and
        // rootProvider, all of which are created above.
        this.component0Provider = DoubleCheck.provider(new ComponentFactory(this.switching2Provider, this.triple0Provider, this.dependency6Provider, this.dependency27Provider, this.rootProvider, 0));
        // byteArraysSecondaryProvider yields one AnalyticsApiImpl. binding25 to binding29,
        // single0, single1 and single2, among others, are built on it.
        this.byteArraysSecondaryProvider = DoubleCheck.provider((Provider) AnalyticsApiImpl::new);
        this.switching20Provider = DoubleCheck.provider(new SwitchingFactory(this.byteArraysSecondaryProvider, this.switching8Provider, 20));
        // hex1Provider takes six inputs, including switching20Provider from the line before, which
        // was itself built from byteArraysSecondary and switching8.
        this.hex1Provider = DoubleCheck.provider(new HexFactory(this.appModule, this.dependency23Provider, this.switching8Provider, this.byteArraysProvider, this.dependency27Provider, this.switching20Provider, 1));
        this.switching13Provider = DoubleCheck.provider(new SwitchingFactory(this.appModule, this.dependency23Provider, 13));
        // triple9Provider needs both hex1 and switching13. It is the object that inject assigns to
        // ScanningService.ktagsDetectionInteractor.
        this.triple9Provider = DoubleCheck.provider(new ComponentProviderFactory(this.hex1Provider, this.switching13Provider, this.quad6Provider, 9));
        // switching14 reads both hex1 and triple9, so it can only come after them. It is passed
        // twice to mainGraphFactory.
        this.switching14Provider = DoubleCheck.provider(new SwitchingFactory(this.hex1Provider, this.triple9Provider, 14));
        this.switching24Factory = new SwitchingFactory(this.component0Provider, this.switching14Provider, 24);
        // switching24Provider, built from component0 and switching14, is what getEmptyMarker
        // returns. It is an input to many later bindings.
        this.switching24Provider = DoubleCheck.provider(this.switching24Factory);
        this.triple3Factory = new ComponentProviderFactory(this.appModule, this.dependency23Provider, this.switching8Provider, 3);
        this.triple3Provider = DoubleCheck.provider(this.triple3Factory);
        this.triple2Factory = new ComponentProviderFactory(this.appModule, this.dependency23Provider, this.switching8Provider, 2);
        // triple2 and triple3 take the same three inputs but are separate factories with separate
        // DoubleCheck wrappers, so they yield different objects.
        this.triple2Provider = DoubleCheck.provider(this.triple2Factory);
        this.switching6Factory = new SwitchingFactory(this.appModule, this.dependency23Provider, 6);
        // switching6Provider supplies the notificationsRepository that inject assigns, and quad15
        // reads it next.
        this.switching6Provider = DoubleCheck.provider(this.switching6Factory);
        this.binding26Factory = new BindingFactory(this.byteArraysSecondaryProvider, 26);
        this.binding26Provider = DoubleCheck.provider(this.binding26Factory);
        this.binding25Factory = new BindingFactory(this.byteArraysSecondaryProvider, 25);
        // binding25 and binding26 are both built on byteArraysSecondaryProvider and differ only in
        // the trailing number. quad15 takes both, so they must exist first.
        this.binding25Provider = DoubleCheck.provider(this.binding25Factory);
        this.quad15Factory = new QuadFactory(this.appModule, this.switching6Provider, this.binding26Provider, this.binding25Provider, 15);
        this.quad15Provider = DoubleCheck.provider(this.quad15Factory);
        this.binding29Factory = new BindingFactory(this.byteArraysSecondaryProvider, 29);
        this.binding29Provider = DoubleCheck.provider(this.binding29Factory);
        // hex2Provider draws on triple3, triple2, quad15, switching8, binding29 and dependency23,
        // so all of them come first. Its value is the PermissionsInteractor returned by
        // permissionsInteractor and injected into ScanningService, and many later bindings read
        // it.
        this.hex2Factory = new HexFactory(this.triple3Provider, this.triple2Provider, this.quad15Provider, this.switching8Provider, this.binding29Provider, this.dependency23Provider, 2);
        this.hex2Provider = DoubleCheck.provider(this.hex2Factory);
        // component5Provider is what getScanningInteractorProvider returns. It is also part of
        // quad11, quad13 and the ProviderBundle below.
        this.component5Factory = new ComponentFactory(this.triple9Provider, this.appModule, this.switching8Provider, this.hex2Provider, this.dependency23Provider, 5);
        this.component5Provider = DoubleCheck.provider(this.component5Factory);
        // quad11 uses switching10Provider, which was created near the top of the constructor, as
        // well as switching24 and component5.
        this.quad11Factory = new QuadFactory(this.dependency23Provider, this.switching24Provider, this.component5Provider, this.switching10Provider, 11);
        this.quad11Provider = DoubleCheck.provider(this.quad11Factory);
        this.dependency0Factory = new DependencyFactory(this.analyticsHelperProvider, 0);
        this.dependency0Provider = DoubleCheck.provider(this.dependency0Factory);
        this.switching0Factory = new SwitchingFactory(this.switching8Provider, this.dependency0Provider, 0);
        // switching0 needs switching8 and dependency0, and dependency0 is built from
        // analyticsHelperProvider.
        this.switching0Provider = DoubleCheck.provider(this.switching0Factory);
        this.quad10Factory = new QuadFactory(this.dependency23Provider, this.switching0Provider, this.quad15Provider, this.switching8Provider, 10);
        // quad10Provider is both the AgreementsInteractor value and the provider returned by
        // getAgreementsInteractor, so callers of either get the same instance.
        this.quad10Provider = DoubleCheck.provider(this.quad10Factory);
        // The CrashlyticsLogger provider feeds only aggregate0Factory.
        this.appUtils2Provider = DoubleCheck.provider((Provider) com.dorrarex.crashlytics.CrashlyticsLogger::new);
        this.dependency2Factory = new DependencyFactory(this.appModule, 2);
        this.dependency2Provider = DoubleCheck.provider(this.dependency2Factory);
        this.dependency4Provider = DoubleCheck.provider(new DependencyFactory(this.dependency9Provider, 4));
        this.dependency10Provider = DoubleCheck.provider(new DependencyFactory(this.dependency9Provider, 10));
        this.quad4Factory = new QuadFactory(this.dependency4Provider, this.dependency10Provider, this.dependency12Provider, this.rootProvider, 4);
        // quad4 needs dependency4 and dependency10, which are both built on dependency9, as well
        // as dependency12 and rootProvider.
        this.quad4Provider = DoubleCheck.provider(this.quad4Factory);
        this.triple8Provider = DoubleCheck.provider(new ComponentProviderFactory(this.dependency12Provider, this.quad6Provider, this.stateHolderProvider, 8));
        this.component2Factory = new ComponentFactory(this.rootProvider, this.appModule, this.dependency12Provider, this.triple8Provider, this.stateHolderProvider, 2);
        // component2 depends on triple8, so triple8 is created first. component2 then feeds
        // triple4.
        this.component2Provider = DoubleCheck.provider(this.component2Factory);
        // InstanceFactory holds the TraceFileLogger singleton and returns it on every get(). It
        // throws NullPointerException if given null. Because the value already exists, it is not
        // wrapped in DoubleCheck.
        this.actionIconsProvider = InstanceFactory.create(com.dorrarex.core_utils.logs.TraceFileLogger.INSTANCE);
        this.triple4Factory = new ComponentProviderFactory(this.quad4Provider, this.component2Provider, this.actionIconsProvider, 4);
        this.triple4Provider = DoubleCheck.provider(this.triple4Factory);
        this.component9Factory = new ComponentFactory(this.dependency23Provider, this.triple4Provider, this.switching24Provider, this.binding29Provider, this.actionIconsProvider, 9);
        // component9Provider, which needs triple4, is one of the most reused inputs in the rest of
        // the graph, from domain1 up to the sets built in initLateBindings.
        this.component9Provider = DoubleCheck.provider(this.component9Factory);
        this.switching9Factory = new SwitchingFactory(this.appModule, this.stateHolderProvider, 9);
        this.switching9Provider = DoubleCheck.provider(this.switching9Factory);
        this.switching7Factory = new SwitchingFactory(this.rootProvider, this.triple8Provider, 7);
        this.switching7Provider = DoubleCheck.provider(this.switching7Factory);
        this.triple1Factory = new ComponentProviderFactory(this.switching9Provider, this.switching7Provider, this.actionIconsProvider, 1);
        this.triple1Provider = DoubleCheck.provider(this.triple1Factory);
        this.single4Factory = new SingleFactory(this.triple1Provider, 4);
        // switching9 and switching7 feed triple1, and single4 wraps triple1. domain1, triple19,
        // the shared triple and hex5 all read single4.
        this.single4Provider = DoubleCheck.provider(this.single4Factory);
        this.domain1Factory = new DomainFactory(this.dependency23Provider, this.switching8Provider, this.switching24Provider, this.component9Provider, this.actionIconsProvider, this.binding29Provider, this.single4Provider, 1);
        // domain1Provider takes seven inputs, single4 last. provideAppDataInteractor returns its
        // value.
        this.domain1Provider = DoubleCheck.provider(this.domain1Factory);
        // Created empty. Until setDelegate binds it, a get() on it fails with
        // IllegalStateException, so the factories given it here must not call get() during their
        // own construction.
        this.mainGraphDelegate = new DelegateFactory();
        // dependency17Provider is returned by myKConnectionInteractorProvider and is passed to
        // aggregate0, component8, component4 and others.
        this.dependency17Provider = DoubleCheck.provider(new DependencyFactory(this.analyticsHelperProvider, 17));
        // aggregate0Factory is the first holder of the placeholder. mainGraphFactory takes
        // component6Provider, which is built on aggregate0Provider, which in turn points back to
        // the main graph through the delegate. Without the delegate, this cycle could not be
        // created in order.
        this.aggregate0Factory = new AggregateFactory(this.appUtils2Provider, this.dependency2Provider, this.dependency23Provider, this.switching8Provider, this.switching24Provider, this.component9Provider, this.domain1Provider, this.mainGraphDelegate, this.dependency17Provider, 0);
        this.aggregate0Provider = DoubleCheck.provider(this.aggregate0Factory);
        this.component6Factory = new ComponentFactory(this.dependency23Provider, this.analyticsHelperProvider, this.quad10Provider, this.aggregate0Provider, this.byteArraysSecondaryProvider, 6);
        this.component6Provider = DoubleCheck.provider(this.component6Factory);
        this.quad12Factory = new QuadFactory(this.dependency23Provider, this.switching14Provider, this.switching24Provider, this.hex2Provider, 12);
        this.quad12Provider = DoubleCheck.provider(this.quad12Factory);
        // domain2Provider backs both ktagsCallingInteractor and getKtagsCallingInteractorProvider,
        // so they share one instance.
        this.domain2Provider = DoubleCheck.provider(new DomainFactory(this.dependency23Provider, this.switching14Provider, this.appModule, this.switching24Provider, this.component9Provider, this.quad15Provider, this.binding26Provider, 2));
        this.quad13Provider = DoubleCheck.provider(new QuadFactory(this.dependency23Provider, this.switching14Provider, this.component5Provider, this.switching24Provider, 13));
        this.dependency8Provider = DoubleCheck.provider(new DependencyFactory(this.dependency9Provider, 8));
        this.switching5Provider = DoubleCheck.provider(new SwitchingFactory(this.dependency8Provider, this.rootProvider, 5));
        this.triple6Provider = DoubleCheck.provider(new ComponentProviderFactory(this.dependency12Provider, this.quad6Provider, this.stateHolderProvider, 6));
        this.triple7Provider = DoubleCheck.provider(new ComponentProviderFactory(this.dependency12Provider, this.quad6Provider, this.stateHolderProvider, 7));
        // quad3 reads triple6 and triple7, which are created on the two lines before.
        this.quad3Provider = DoubleCheck.provider(new QuadFactory(this.triple6Provider, this.triple7Provider, this.rootProvider, this.dependency12Provider, 3));
        this.dependency7Provider = DoubleCheck.provider(new DependencyFactory(this.dependency9Provider, 7));
        this.switching3Provider = DoubleCheck.provider(new SwitchingFactory(this.dependency7Provider, this.rootProvider, 3));
        // switching4 combines quad3 and switching3, and quad14 then reads it.
        this.switching4Provider = DoubleCheck.provider(new SwitchingFactory(this.quad3Provider, this.switching3Provider, 4));
        this.dependency29Provider = DoubleCheck.provider(new DependencyFactory(this.switching13Provider, 29));
        this.quad2Provider = DoubleCheck.provider(new QuadFactory(this.dependency23Provider, this.switching9Provider, this.triple3Provider, this.dependency29Provider, 2));
        // quad14 needs switching4, hex2, quad13 and quad2. Those four are built above in that
        // dependency order.
        this.quad14Provider = DoubleCheck.provider(new QuadFactory(this.switching4Provider, this.hex2Provider, this.quad13Provider, this.quad2Provider, 14));
        this.switching15Provider = DoubleCheck.provider(new SwitchingFactory(this.hex1Provider, this.switching14Provider, 15));
        this.switching21Provider = DoubleCheck.provider(new SwitchingFactory(this.byteArraysSecondaryProvider, this.binding29Provider, 21));
        // The lambda always returns the same GoogleServicesAvailability object, and DoubleCheck
        // keeps it after the first call.
        this.executorHolderProvider = DoubleCheck.provider((Provider) () -> GoogleServicesAvailability.INSTANCE);
        this.switching1Provider = DoubleCheck.provider(new SwitchingFactory(this.analyticsHelperProvider, this.executorHolderProvider, 1));
        this.single3Provider = DoubleCheck.provider(new SingleFactory(this.switching1Provider, 3));
        // appUtils2SecondaryProvider yields a DateProviderImpl, which is read by
        // serviceGraphFactory and triple12.
        this.appUtils2SecondaryProvider = DoubleCheck.provider((Provider) DateProviderImpl::new);
        this.dependency3Provider = DoubleCheck.provider(new DependencyFactory(this.appModule, 3));
        this.quad1Factory = new QuadFactory(this.rootProvider, this.triple5Provider, this.switching2Provider, this.dependency23Provider, 1);
        this.quad1Provider = DoubleCheck.provider(this.quad1Factory);
        this.quad0Factory = new QuadFactory(this.triple9Provider, this.dependency29Provider, this.switching2Provider, this.triple3Provider, 0);
        this.quad0Provider = DoubleCheck.provider(this.quad0Factory);
        this.hex0Factory = new HexFactory(this.dependency29Provider, this.triple3Provider, this.quad13Provider, this.quad2Provider, this.rootProvider, this.dependency23Provider, 0);
        this.hex0Provider = DoubleCheck.provider(this.hex0Factory);
        this.component1Factory = new ComponentFactory(this.rootProvider, this.quad1Provider, this.quad0Provider, this.hex0Provider, this.component0Provider, 1);
        // component1 takes quad1, quad0 and hex0 from the lines just above, along with
        // rootProvider and component0.
        this.component1Provider = DoubleCheck.provider(this.component1Factory);
        this.quad16Factory = new QuadFactory(this.dependency23Provider, this.component9Provider, this.switching24Provider, this.quad13Provider, 16);
        this.quad16Provider = DoubleCheck.provider(this.quad16Factory);
        this.switching23Factory = new SwitchingFactory(this.appModule, this.switching8Provider, 23);
        this.switching23Provider = DoubleCheck.provider(this.switching23Factory);
        this.component7Factory = new ComponentFactory(this.byteArraysSecondaryProvider, this.component9Provider, this.binding29Provider, this.dependency23Provider, this.switching23Provider, 7);
        this.component7Provider = DoubleCheck.provider(this.component7Factory);
        this.aggregate1Factory = new AggregateFactory(this.component1Provider, this.component0Provider, this.quad16Provider, this.rootProvider, this.quad13Provider, this.switching24Provider, this.quad2Provider, this.hex2Provider, this.component7Provider, 1);
        // aggregate1Provider joins nine inputs. getLocationInfoInteractorProvider returns it, and
        // many later bindings reuse it.
        this.aggregate1Provider = DoubleCheck.provider(this.aggregate1Factory);
        // Takes seventeen providers, with the still-unbound delegate as the twelfth. As with
        // aggregate0, this is safe only because nothing calls the delegate's get() before it is
        // bound.
        this.serviceGraphFactory = new ServiceGraphFactory(this.rootProvider, this.analyticsHelperProvider, this.switching5Provider, this.component9Provider, this.quad15Provider, this.quad13Provider, this.switching24Provider, this.switching8Provider, this.quad14Provider, this.switching15Provider, this.triple9Provider, this.mainGraphDelegate, this.switching21Provider, this.single3Provider, this.appUtils2SecondaryProvider, this.dependency3Provider, this.aggregate1Provider);
        this.serviceGraphProvider = DoubleCheck.provider(this.serviceGraphFactory);
        this.dependency19Provider = DoubleCheck.provider(new DependencyFactory(this.analyticsHelperProvider, 19));
        this.triple12Factory = new ComponentProviderFactory(this.analyticsHelperProvider, this.byteArraysSecondaryProvider, this.appUtils2SecondaryProvider, 12);
        // triple12 is built from analyticsHelper, byteArraysSecondary and appUtils2Secondary. It
        // later appears in the ParameterSet, the WideProviderSet and other groupings.
        this.triple12Provider = DoubleCheck.provider(this.triple12Factory);
        this.binding27Factory = new BindingFactory(this.byteArraysSecondaryProvider, 27);
        this.binding27Provider = DoubleCheck.provider(this.binding27Factory);
        this.component8Factory = new ComponentFactory(this.dependency23Provider, this.dependency17Provider, this.mainGraphDelegate, this.binding27Provider, this.quad15Provider, 8);
        // component8 is the third holder of the delegate. It also needs binding27Provider, which
        // is the provider that getMyKAnalyticsInteractor returns.
        this.component8Provider = DoubleCheck.provider(this.component8Factory);
        this.dependency21Provider = DoubleCheck.provider(new DependencyFactory(this.analyticsHelperProvider, 21));
        // Takes twenty-six providers that are all created above. hex2Provider and
        // switching14Provider are each passed twice, so both parameters receive the same memoized
        // instance.
        this.mainGraphFactory = new MainGraphFactory(this.analyticsHelperProvider, this.switching10Provider, this.quad6Provider, this.switching25Provider, this.quad11Provider, this.hex2Provider, this.switching8Provider, this.component6Provider, this.switching14Provider, this.quad12Provider, this.domain2Provider, this.component9Provider, this.domain1Provider, this.quad13Provider, this.serviceGraphProvider, this.switching15Provider, this.dependency19Provider, this.hex2Provider, this.triple12Provider, this.switching14Provider, this.dependency0Provider, this.component8Provider, this.quad10Provider, this.dependency21Provider, this.dependency17Provider, this.rootProvider);
        DelegateFactory delegate = this.mainGraphDelegate;
        // Wrapped in DoubleCheck before binding. Every get() through the delegate, whether from
        // the three factories holding it or from the two getters that expose it, therefore reaches
        // one main graph instance.
        Provider mainGraphProvider = DoubleCheck.provider(this.mainGraphFactory);
        // The delegate may be bound only once: setDelegate throws IllegalStateException on a second
        // binding, which ends construction before the remaining final fields are assigned.
        DelegateFactory.setDelegate(delegate, mainGraphProvider);
        {
            // From this point on, the providers that were built holding the delegate can reach the
            // main graph provider.
            this.pair8Factory = new PairFactory(this.quad10Provider, this.binding25Provider, 8);
            // Groups domain2 and binding26. The FactoryPairCreator on the next line holds this
            // pair as a fixed instance.
            this.factoryPair = new FactoryPair(this.domain2Provider, this.binding26Provider);
            // InstanceFactory returns the same FactoryPairCreator on every get(), so every
            // consumer shares it.
            this.factoryPairCreator = InstanceFactory.create(new FactoryPairCreator(this.factoryPair));
            // pair8Factory is passed as the factory itself rather than through DoubleCheck.provider.
            // factoryPairCreator must be created on the line before.
            this.component4Provider = DoubleCheck.provider(new ComponentFactory(this.pair8Factory, this.switching8Provider, this.aggregate1Provider, this.factoryPairCreator, this.dependency17Provider, 4));
            this.switching11Provider = DoubleCheck.provider(new SwitchingFactory(this.dependency17Provider, this.quad10Provider, 11));
            // pair6Factory is passed to quad8 unwrapped, so each get() on it goes to the factory
            // itself rather than through a DoubleCheck cache.
            this.pair6Factory = new PairFactory(this.domain1Provider, this.dependency23Provider, 6);
            // coroutineLauncherProvider yields one UserAttentionInteractorImpl. quad8 and the
            // later parameter, wide and component sets all read it.
            this.coroutineLauncherProvider = DoubleCheck.provider((Provider) com.dorrarex.petka.domain.user_attention.UserAttentionInteractorImpl::new);
            this.quad8Provider = DoubleCheck.provider(new QuadFactory(this.pair6Factory, this.coroutineLauncherProvider, this.triple12Provider, this.quad10Provider, 8));
            this.quad20Factory = new QuadFactory(this.serviceGraphProvider, this.switching21Provider, this.component9Provider, this.analyticsHelperProvider, 20);
            // quad20Factory is given unwrapped to a BindingFactory, so only binding7's result is
            // memoized.
            this.binding7Provider = DoubleCheck.provider(new BindingFactory(this.quad20Factory, 7));
            this.switching16Provider = DoubleCheck.provider(new SwitchingFactory(this.analyticsHelperProvider, this.dependency23Provider, 16));
            this.dependency16Provider = DoubleCheck.provider(new DependencyFactory(this.analyticsHelperProvider, 16));
            this.dependency18Provider = DoubleCheck.provider(new DependencyFactory(this.analyticsHelperProvider, 18));
            this.component10Factory = new ComponentFactory(this.analyticsHelperProvider, this.switching16Provider, this.dependency25Provider, this.dependency16Provider, this.dependency18Provider, 10);
            // component10Provider is built from analyticsHelper, switching16, dependency25,
            // dependency16 and dependency18. It is what getResourceProvider returns, and
            // initLateBindings reads it.
            this.component10Provider = DoubleCheck.provider(this.component10Factory);
            this.providerPair = new ProviderPair(this.hex2Provider, this.component10Provider);
            // PermissionsViewModelFactory receives the two providers read back from providerPair's
            // firstProvider and secondProvider fields, not the pair itself.
            this.providerPairCreator = InstanceFactory.create(new PermissionsViewModelFactory((Provider) this.providerPair.firstProvider, (Provider) this.providerPair.secondProvider));
            this.dependency1Factory = new DependencyFactory(this.appModule, 1);
            this.dependency1Provider = DoubleCheck.provider(this.dependency1Factory);
            // Pairs byteArraysSecondaryProvider with dependency1Provider, which is created on the
            // line before.
            this.sharedProviderPair = new ProviderPair(this.byteArraysSecondaryProvider, this.dependency1Provider);
            // This is the only InstanceFactory in the class that is also passed through DoubleCheck before
            // use. It becomes the second half of mergedFactoryPair.
            this.sharedPairCreatorProvider = DoubleCheck.provider(InstanceFactory.create(new PermissionAnalyticsInteractorFactory((Provider) this.sharedProviderPair.firstProvider, (Provider) this.sharedProviderPair.secondProvider)));
            // mergedFactoryPair puts the permissions view-model creator together with the
            // analytics interactor creator.
            this.mergedFactoryPair = new FactoryPair(this.providerPairCreator, this.sharedPairCreatorProvider);
            // mergedCreator is a fixed PermissionsComponentScreenFactory. It is the first input of
            // JsContext and also feeds switching12 in initLateBindings.
            this.mergedCreator = InstanceFactory.create(new PermissionsComponentScreenFactory((Provider) this.mergedFactoryPair.firstProvider, (Provider) this.mergedFactoryPair.secondProvider));
            this.single2Factory = new SingleFactory(this.byteArraysSecondaryProvider, 2);
            this.single2Provider = DoubleCheck.provider(this.single2Factory);
            this.pair12Factory = new PairFactory(this.hex2Provider, this.single2Provider, 12);
            // pair12Factory enters PairWrapper unwrapped, so no DoubleCheck sits between
            // WrappedCreator and that factory.
            this.pairWrapper = new PairWrapper(this.pair12Factory);
            this.wrappedCreator = InstanceFactory.create(new WrappedCreator(this.pairWrapper));
            this.single0Factory = new SingleFactory(this.byteArraysSecondaryProvider, 0);
            this.single0Provider = DoubleCheck.provider(this.single0Factory);
            // The seven fields are filled before the bundle is stored and passed to BundleCreator.
            ProviderBundle bundle = new ProviderBundle();
            bundle.dependency23Provider = this.dependency23Provider;
            bundle.component5Provider = this.component5Provider;
            bundle.switching24Provider = this.switching24Provider;
            bundle.component9Provider = this.component9Provider;
            bundle.switching14Provider = this.switching14Provider;
            bundle.single0Provider = this.single0Provider;
            bundle.component10Provider = this.component10Provider;
            this.providerBundle = bundle;
            Provider bundleCreator = InstanceFactory.create(new BundleCreator(this.providerBundle));
            ChainFactory bundleChain = new ChainFactory(bundleCreator);
            // The bundle passes through two layers, BundleCreator and then ChainFactory, before
            // ChainedCreator holds it as a fixed instance.
            this.chainedCreator = InstanceFactory.create(new ChainedCreator(bundleChain));
            PairFactory pair14Factory = new PairFactory(this.single0Provider, this.single4Provider, 14);
            this.secondaryChainFactory = new ChainFactory(pair14Factory);
            // pair14Factory, built from single0 and single4, is wrapped by ChainFactory without
            // DoubleCheck.
            this.secondaryChainedCreator = InstanceFactory.create(new SecondaryChainedCreator(this.secondaryChainFactory));
            JsContext jsContext = new JsContext(this.mergedCreator, this.wrappedCreator, this.chainedCreator, this.secondaryChainedCreator);
            // jsContextCreator must be assigned before initLateBindings, because switching18 and
            // triple10 there take it as an input.
            this.jsContextCreator = InstanceFactory.create(new JsContextCreator(jsContext));
            // The call has to happen exactly here. It reads jsContextCreator, mergedCreator,
            // component4, switching11, quad8, binding7, component10, single0 and
            // coroutineLauncher, which are all assigned above. The lines after it read
            // switching22, sharedTripleCreator, single5, switching26 and modeCreator, which it
            // assigns.
            this.initLateBindings();
            // hex5Factory stays unwrapped. It reads switching22Provider, which exists only after
            // initLateBindings.
            HexFactory hex5Factory = new HexFactory(this.single4Provider, this.switching8Provider, this.switching22Provider, this.component10Provider, this.single0Provider, this.dependency16Provider, 5);
            this.binding17Provider = DoubleCheck.provider(new BindingFactory(hex5Factory, 17));
            this.animationSpecsProvider = DoubleCheck.provider((Provider) ContactInfoScreenFactory::new);
            ComponentProviderFactory triple19Factory = new ComponentProviderFactory(this.single4Provider, this.switching22Provider, this.component9Provider, 19);
            // triple19 has the same three inputs as the shared triple built in initLateBindings,
            // but it is a separate factory given directly to binding18.
            this.binding18Provider = DoubleCheck.provider(new BindingFactory(triple19Factory, 18));
            // binding15 and binding16 are both built on sharedTripleCreator, so they share the
            // same SharedTripleCreator object.
            this.binding15Provider = DoubleCheck.provider(new BindingFactory(this.sharedTripleCreator, 15));
            // quad22 combines binding17, the ContactInfoScreenFactory provider, binding18 and
            // binding15, and becomes one of the set's seventeen contributions.
            this.quad22Provider = DoubleCheck.provider(new QuadFactory(this.binding17Provider, this.animationSpecsProvider, this.binding18Provider, this.binding15Provider, 22));
            this.emptyArraysProvider = DoubleCheck.provider((Provider) LostModeTurningOnHostComponentScreenFactory::new);
            // Two of its fields, single5Provider and switching26Provider, are null before
            // initLateBindings. This block is correct only because it follows that call.
            ParameterSet parameterSet = new ParameterSet();
            parameterSet.component9Provider = this.component9Provider;
            parameterSet.switching24Provider = this.switching24Provider;
            parameterSet.quad13Provider = this.quad13Provider;
            parameterSet.single5Provider = this.single5Provider;
            parameterSet.switching26Provider = this.switching26Provider;
            parameterSet.coroutineLauncherProvider = this.coroutineLauncherProvider;
            parameterSet.triple12Provider = this.triple12Provider;
            parameterSet.component7Provider = this.component7Provider;
            parameterSet.single4Provider = this.single4Provider;
            Provider parameterSetCreator = InstanceFactory.create(new ParameterSetCreator(parameterSet));
            // switching17 reads the fixed ParameterSetCreator and sharedTripleCreator, and it
            // feeds hex4.
            this.switching17Provider = DoubleCheck.provider(new SwitchingFactory(parameterSetCreator, this.sharedTripleCreator, 17));
            this.componentFactory2Provider = DoubleCheck.provider((Provider) LostModeTurningOnDoneComponentScreenFactory::new);
            this.actionIconsSecondaryProvider = DoubleCheck.provider((Provider) LostModeTurningOffScreenFactory2::new);
            ProviderPair componentPair = new ProviderPair(this.component9Provider, this.component7Provider);
            Provider delegatingWrapper = InstanceFactory.create(new DelegatingWrapper(componentPair));
            // componentPair holds component9 and component7. DelegatingWrapper is wrapped as a
            // fixed instance and then becomes binding6's input.
            this.binding6Provider = DoubleCheck.provider(new BindingFactory(delegatingWrapper, 6));
            // SECONDARY is a binding distinct from the (Provider) DispatchersProvider::new used for rootProvider,
            // and it feeds only hex4Provider.
            this.rootSecondaryProvider = DoubleCheck.provider((Provider) LostModeTurningOffDoneScreenFactory::new);
            // Gathers five screen-factory providers and binding6. The result is one of the set
            // contributions.
            this.hex4Provider = DoubleCheck.provider(new HexFactory(this.emptyArraysProvider, this.switching17Provider, this.componentFactory2Provider, this.actionIconsSecondaryProvider, this.binding6Provider, this.rootSecondaryProvider, 4));
            this.dependency26Provider = DoubleCheck.provider(new DependencyFactory(this.appModule, 26));
            this.quad5Provider = DoubleCheck.provider(new QuadFactory(this.dependency26Provider, this.hex2Provider, this.single5Provider, this.coroutineLauncherProvider, 5));
            // single9 wraps quad5, which needs dependency26, hex2, single5 and coroutineLauncher.
            // single9 is another set contribution.
            this.single9Provider = DoubleCheck.provider(new SingleFactory(this.quad5Provider, 9));
            // aggregate2Factory is kept unwrapped and handed straight to quad9.
            this.aggregate2Factory = new AggregateFactory(this.quad14Provider, this.single5Provider, this.switching26Provider, this.coroutineLauncherProvider, this.serviceGraphProvider, this.hex2Provider, this.single2Provider, this.aggregate1Provider, this.dependency3Provider, 2);
            ProviderPair linkedPair = new ProviderPair(this.quad14Provider, this.component9Provider);
            Provider linkedPairCreator = InstanceFactory.create(new LinkedPairCreator(linkedPair));
            ChainFactory linkedChain = new ChainFactory(linkedPairCreator);
            this.linkedChainCreator = InstanceFactory.create(new LinkedChainCreator(linkedChain));
            ProviderGroup providerGroup = new ProviderGroup(this.aggregate1Provider, this.single5Provider, this.switching26Provider, this.coroutineLauncherProvider, this.quad14Provider);
            Provider groupCreator = InstanceFactory.create(new GroupCreator(providerGroup));
            // quad9 mixes the unwrapped aggregate2Factory, two fixed-instance creators and
            // modeCreator, which initLateBindings created.
            this.quad9Provider = DoubleCheck.provider(new QuadFactory(this.aggregate2Factory, this.linkedChainCreator, this.modeCreator, groupCreator, 9));
            this.binding28Factory = new BindingFactory(this.byteArraysSecondaryProvider, 28);
            this.binding28Provider = DoubleCheck.provider(this.binding28Factory);
            this.providerTriple = new ProviderTriple(this.quad14Provider, this.component9Provider, this.binding28Provider);
            this.tripleCreator = InstanceFactory.create(new TripleCreator(this.providerTriple));
            this.binding0Provider = DoubleCheck.provider(new BindingFactory(this.appModule, 0));
            // The nested triple puts tripleCreator, which already holds quad14, component9 and
            // binding28, together with binding0 and analyticsHelper.
            this.nestedProviderTriple = new ProviderTriple(this.tripleCreator, this.binding0Provider, this.analyticsHelperProvider);
            this.nestedTripleCreator = InstanceFactory.create(new NestedTripleCreator(this.nestedProviderTriple));
            this.switching19Provider = DoubleCheck.provider(new SwitchingFactory(this.nestedTripleCreator, this.binding28Provider, 19));
            // As with sharedPairCreatorProvider, a fixed instance is wrapped in DoubleCheck.
            // InstanceFactory already returns the same object on each get(), so the wrapper does
            // not change what get() yields.
            this.stringResourcesProvider = DoubleCheck.provider(InstanceFactory.create(new ViewPublicProfileLoaderScreenFactory()));
            this.binding23Provider = DoubleCheck.provider(new BindingFactory(this.binding28Provider, 23));
            this.quad23Factory = new QuadFactory(this.quad9Provider, this.switching19Provider, this.stringResourcesProvider, this.binding23Provider, 23);
            // quad23 combines quad9, switching19, the provider above and binding23, and is another
            // set contribution.
            this.quad23Provider = DoubleCheck.provider(this.quad23Factory);
            this.flowBindingsProvider = DoubleCheck.provider((Provider) EulaAgreementComponentScreenFactory::new);
            this.triple21Factory = new ComponentProviderFactory(this.component10Provider, this.quad10Provider, this.binding25Provider, 21);
            this.binding5Provider = DoubleCheck.provider(new BindingFactory(this.triple21Factory, 5));
            this.compositingUtilProvider = DoubleCheck.provider((Provider) AgreementsUpdatedHostScreenFactory::new);
            this.triple20Factory = new ComponentProviderFactory(this.component10Provider, this.quad10Provider, this.binding25Provider, 20);
            // triple20 and triple21 take identical inputs and differ only by their number. Each is
            // wrapped unmemoized in its own BindingFactory.
            this.binding4Provider = DoubleCheck.provider(new BindingFactory(this.triple20Factory, 4));
            this.quad24Factory = new QuadFactory(this.flowBindingsProvider, this.binding5Provider, this.compositingUtilProvider, this.binding4Provider, 24);
            // quad24 joins two screen-factory providers with binding5 and binding4, and is the
            // last of the seventeen contributions.
            this.quad24Provider = DoubleCheck.provider(this.quad24Factory);
            // The 17 individually contributed providers of the set
            List contributions = new ArrayList<>(17);
            // Its size is the second argument of SetFactory.builder. Collections.emptyList is immutable, so calling
            // add on it would throw UnsupportedOperationException.
            List emptyContributions = Collections.emptyList();
            contributions.add(this.component12Provider);
            contributions.add(this.pair9Provider);
            contributions.add(this.pair10Provider);
            contributions.add(this.emptyArraysSecondaryProvider);
            contributions.add(this.triple16Provider);
            contributions.add(this.single8Provider);
            contributions.add(this.pair13Provider);
            contributions.add(this.groupedProvider);
            contributions.add(this.switching29Provider);
            contributions.add(this.quad17Provider);
            contributions.add(this.quad21Provider);
            contributions.add(this.triple18Provider);
            contributions.add(this.quad22Provider);
            contributions.add(this.hex4Provider);
            contributions.add(this.single9Provider);
            contributions.add(this.quad23Provider);
            contributions.add(this.quad24Provider);
            // contributions is not touched again after being handed over. Any new contribution has
            // to be added before this line, and the capacity of 17 raised to match.
            // Each contribution goes in as a collection of one registrar or none (below).
            SetFactory.Builder setBuilder = SetFactory.builder(emptyContributions.size(), contributions.size());
            // contributions is a raw list, so each element comes out as Object and is cast back to
            // Provider.
            for (Object contribution : contributions) {
                Provider registrar = (Provider) contribution;
                // A registrar whose classes the app does not hold (its get() throws MissingClassException) is left
                // out of the set, logged.
                setBuilder.addCollectionProvider((Provider<List<Object>>) () -> {
                    // A capacity of 1 is enough, because the list gets at most one element.
                    List<Object> built = new ArrayList<>(1);
                    // registrar.get() runs before add, so a get() that throws leaves built empty.
                    // The list then has zero elements for this registrar; otherwise it has one.
                    MissingClassException.Companion.unlessMissing(() -> { built.add(registrar.get()); return kotlin.Unit.INSTANCE; });
                    // An empty list adds nothing to the set. Because the result is a set, equal
                    // elements from different registrars collapse into one.
                    return built;
                });
            }
            this.contributionSet = setBuilder.build();
            // binding1 is the single consumer of the set here, and hex6Factory reads binding1.
            this.binding1Provider = DoubleCheck.provider(new BindingFactory(this.contributionSet, 1));
            this.hex6Factory = new HexFactory(this.dependency17Provider, this.binding1Provider, this.switching8Provider, this.binding26Provider, this.quad10Provider, this.binding25Provider, 6);
            // hex6Factory stays unwrapped inside IndexedFactory, alongside hex2Provider.
            this.indexedFactory = new IndexedFactory(24, this.hex2Provider, this.hex6Factory);
            // IndexedCreator is held as a fixed instance. rootComponentFactory returns it cast to
            // PetkaRootComponentFactory, so every call yields the same object.
            this.indexedCreator = InstanceFactory.create(new IndexedCreator(this.indexedFactory));
            this.triple13Factory = new ComponentProviderFactory(this.dependency25Provider, this.switching8Provider, this.binding29Provider, 13);
            // triple13, built from dependency25, switching8 and binding29, backs
            // appInfoInteractor.
            this.triple13Provider = DoubleCheck.provider(this.triple13Factory);
        }
    }

    // Builds the bindings that depend on the providers created earlier in the constructor
    public final void initLateBindings() {
        // Comes first in the method, because pair7, pair0 to pair5, hex3, the provider sets and
        // others below read switching26Provider.
        this.switching26Provider = DoubleCheck.provider(new SwitchingFactory(this.hex2Provider, this.dependency23Provider, 26));
        PairFactory pair7Factory = new PairFactory(this.hex2Provider, this.switching26Provider, 7);
        // switching18 combines the fixed jsContextCreator with pair7Factory, which is passed
        // unwrapped.
        this.switching18Provider = DoubleCheck.provider(new SwitchingFactory(this.jsContextCreator, pair7Factory, 18));
        // component12Provider is the first of the seventeen set contributions. It needs the four
        // providers created before this method and switching18, which is built on the line above.
        this.component12Provider = DoubleCheck.provider(new ComponentFactory(this.component4Provider, this.switching11Provider, this.quad8Provider, this.binding7Provider, this.switching18Provider, 12));
        // triple10 takes jsContextCreator as its third input, and pair9 then reads triple10.
        this.triple10Provider = DoubleCheck.provider(new ComponentProviderFactory(this.hex2Provider, this.component9Provider, this.jsContextCreator, 10));
        this.switching22Provider = DoubleCheck.provider(new SwitchingFactory(this.byteArraysSecondaryProvider, this.binding29Provider, 22));
        ProviderTriple sharedTriple = new ProviderTriple(this.single4Provider, this.switching22Provider, this.component9Provider);
        // The shared triple (single4, switching22, component9) is held as a fixed
        // SharedTripleCreator. The constructor reuses it for binding15 and switching17 after this
        // method returns.
        this.sharedTripleCreator = InstanceFactory.create(new SharedTripleCreator(sharedTriple));
        this.binding16Provider = DoubleCheck.provider(new BindingFactory(this.sharedTripleCreator, 16));
        // pair9 combines triple10 and binding16, and is a set contribution.
        this.pair9Provider = DoubleCheck.provider(new PairFactory(this.triple10Provider, this.binding16Provider, 9));
        this.analyticsHelperSecondaryProvider = DoubleCheck.provider((Provider) PermissionsInfoScreenFactory::new);
        PairFactory pair11Factory = new PairFactory(this.hex2Provider, this.quad15Provider, 11);
        this.binding24Provider = DoubleCheck.provider(new BindingFactory(pair11Factory, 24));
        // pair10 joins the PermissionsInfoScreenFactory provider with binding24, which is built on
        // the unwrapped pair11Factory. pair10 is a set contribution.
        this.pair10Provider = DoubleCheck.provider(new PairFactory(this.analyticsHelperSecondaryProvider, this.binding24Provider, 10));
        // Unlike the other contributions, this one comes from MissingClassException.provider
        // rather than from a factory or constructor reference. Its value still goes through the
        // same per-registrar guard in the constructor's set loop.
        this.emptyArraysSecondaryProvider = DoubleCheck.provider(MissingClassException.provider("the navigation registrar that needs nothing from the graph"));
        this.painterResourcesProvider = DoubleCheck.provider((Provider) WelcomeHostScreenFactory::new);
        QuadFactory quad18Factory = new QuadFactory(this.switching10Provider, this.switching8Provider, this.analyticsHelperProvider, this.rootProvider, 18);
        // quad18Factory is passed unwrapped as component3's fifth input, after analyticsHelper,
        // dependency23, domain1 and binding27.
        this.component3Provider = DoubleCheck.provider(new ComponentFactory(this.analyticsHelperProvider, this.dependency23Provider, this.domain1Provider, this.binding27Provider, quad18Factory, 3));
        SingleFactory single7Factory = new SingleFactory(this.hex2Provider, 7);
        this.switching12Provider = DoubleCheck.provider(new SwitchingFactory(this.mergedCreator, single7Factory, 12));
        // triple16 joins the WelcomeHostScreenFactory provider, component3 and switching12, and is
        // a set contribution.
        this.triple16Provider = DoubleCheck.provider(new ComponentProviderFactory(this.painterResourcesProvider, this.component3Provider, this.switching12Provider, 16));
        this.triple11Factory = new ComponentProviderFactory(this.byteArraysSecondaryProvider, this.binding29Provider, this.binding25Provider, 11);
        this.triple11Provider = DoubleCheck.provider(this.triple11Factory);
        this.quad19Factory = new QuadFactory(this.triple11Provider, this.quad10Provider, this.component10Provider, this.dependency17Provider, 19);
        this.dependency14Provider = DoubleCheck.provider(new DependencyFactory(this.quad19Factory, 14));
        this.single8Factory = new SingleFactory(this.dependency14Provider, 8);
        // Chain from triple11 through the unwrapped quad19Factory and dependency14 to single8,
        // which is a set contribution.
        this.single8Provider = DoubleCheck.provider(this.single8Factory);
        // Uses a typed Provider cast instead of the raw cast used elsewhere. DoubleCheck treats it
        // the same way.
        this.animationSpecsSecondaryProvider = DoubleCheck.provider((Provider<PermissionsAppWontWorkFactory>) PermissionsAppWontWorkFactory::new);
        this.switching28Factory = new SwitchingFactory(this.triple11Provider, this.switching8Provider, 28);
        this.dependency13Provider = DoubleCheck.provider(new DependencyFactory(this.switching28Factory, 13));
        this.pair13Factory = new PairFactory(this.animationSpecsSecondaryProvider, this.dependency13Provider, 13);
        // pair13 joins the PermissionsAppWontWorkFactory provider with dependency13, which is
        // built on the unwrapped switching28Factory. pair13 is a set contribution.
        this.pair13Provider = DoubleCheck.provider(this.pair13Factory);
        this.configFlagProvider = DoubleCheck.provider((Provider) DialogScreenFactory::new);
        this.pair0Factory = new PairFactory(this.switching26Provider, this.binding29Provider, 0);
        this.binding10Provider = DoubleCheck.provider(new BindingFactory(this.pair0Factory, 10));
        // pair0, pair2 and pair3 take the same two inputs, switching26 and binding29, and differ
        // only in their number, so each yields its own object.
        this.pair2Factory = new PairFactory(this.switching26Provider, this.binding29Provider, 2);
        this.binding11Provider = DoubleCheck.provider(new BindingFactory(this.pair2Factory, 11));
        this.pair3Factory = new PairFactory(this.switching26Provider, this.binding29Provider, 3);
        this.binding12Provider = DoubleCheck.provider(new BindingFactory(this.pair3Factory, 12));
        this.pair4Factory = new PairFactory(this.switching26Provider, this.hex2Provider, 4);
        this.binding13Provider = DoubleCheck.provider(new BindingFactory(this.pair4Factory, 13));
        // pair4 and pair5 take the same two providers in swapped order.
        this.pair5Factory = new PairFactory(this.hex2Provider, this.switching26Provider, 5);
        this.binding14Provider = DoubleCheck.provider(new BindingFactory(this.pair5Factory, 14));
        this.pair1Factory = new PairFactory(this.aggregate1Provider, this.hex2Provider, 1);
        this.binding9Provider = DoubleCheck.provider(new BindingFactory(this.pair1Factory, 9));
        this.stringResourcesSecondaryProvider = DoubleCheck.provider((Provider) TooManyProfilesDialogScreenFactory::new);
        // groupedFactory takes eight inputs: the DialogScreenFactory provider, binding10 to
        // binding14, binding9, and the TooManyProfilesDialogScreenFactory provider.
        // groupedProvider becomes a set contribution.
        this.groupedFactory = new GroupedFactory(this.configFlagProvider, this.binding10Provider, this.binding11Provider, this.binding12Provider, this.binding13Provider, this.binding14Provider, this.binding9Provider, this.stringResourcesSecondaryProvider);
        this.groupedProvider = DoubleCheck.provider(this.groupedFactory);
        this.single5Factory = new SingleFactory(this.hex2Provider, 5);
        // single5 wraps hex2. The constructor reads single5Provider after this method returns.
        this.single5Provider = DoubleCheck.provider(this.single5Factory);
        this.dependency28Provider = DoubleCheck.provider(new DependencyFactory(this.appModule, 28));
        this.hex3Factory = new HexFactory(this.rootProvider, this.single5Provider, this.switching26Provider, this.coroutineLauncherProvider, this.dependency28Provider, this.switching24Provider, 3);
        // hex3 needs single5, switching26 and dependency28, which are created just above, plus
        // older providers.
        this.hex3Provider = DoubleCheck.provider(this.hex3Factory);
        // wideFactory takes fifteen providers and is passed unwrapped to quad7.
        this.wideFactory = new WideFactory(this.dependency3Provider, this.quad16Provider, this.component9Provider, this.component7Provider, this.single2Provider, this.hex3Provider, this.hex2Provider, this.single5Provider, this.switching26Provider, this.coroutineLauncherProvider, this.aggregate1Provider, this.serviceGraphProvider, this.triple12Provider, this.switching21Provider, this.switching8Provider);
        this.component11Factory = new ComponentFactory(this.component9Provider, this.component7Provider, this.quad16Provider, this.hex3Provider, this.aggregate1Provider, 11);
        this.componentChainFactory = new ChainFactory(this.component11Factory);
        // component11 passes through ChainFactory before FactoryChainCreator holds it as a fixed
        // instance.
        this.factoryChainCreator = InstanceFactory.create(new FactoryChainCreator(this.componentChainFactory));
        this.multiModeHandler = new ModeCreator();
        // modeCreator returns the very ModeCreator object stored in multiModeHandler.
        this.modeCreator = InstanceFactory.create(this.multiModeHandler);
        // Both ProviderTriple objects are wrapped directly in InstanceFactory, so triple17's first
        // two inputs hand back the triples themselves.
        this.triple17Factory = new ComponentProviderFactory(InstanceFactory.create(new ProviderTriple(this.quad16Provider, this.component1Provider, this.quad2Provider)), InstanceFactory.create(new ProviderTriple(this.single5Provider, this.switching26Provider, this.coroutineLauncherProvider)), this.component7Provider, 17);
        this.quad7Provider = DoubleCheck.provider(new QuadFactory(this.wideFactory, this.factoryChainCreator, this.modeCreator, this.triple17Factory, 7));
        this.coroutineAwaiterProvider = DoubleCheck.provider((Provider) OwnerContactInfoScreenFactory::new);
        this.switching29Factory = new SwitchingFactory(this.quad7Provider, this.coroutineAwaiterProvider, 29);
        // switching29 joins quad7 with the OwnerContactInfoScreenFactory provider, and is a set
        // contribution.
        this.switching29Provider = DoubleCheck.provider(this.switching29Factory);
        this.triple14Factory = new ComponentProviderFactory(this.analyticsHelperProvider, this.dependency25Provider, this.switching16Provider, 14);
        this.triple14Provider = DoubleCheck.provider(this.triple14Factory);
        this.triple15Factory = new ComponentProviderFactory(this.component10Provider, this.dependency25Provider, this.triple14Provider, 15);
        // triple15 reads triple14 from the line before and is wrapped unmemoized in binding2.
        this.binding2Provider = DoubleCheck.provider(new BindingFactory(this.triple15Factory, 2));
        this.single6Factory = new SingleFactory(this.component10Provider, 6);
        this.binding3Provider = DoubleCheck.provider(new BindingFactory(this.single6Factory, 3));
        this.componentFactory2SecondaryProvider = DoubleCheck.provider((Provider) ThirdPartyCodeScreenFactory::new);
        this.switching27Factory = new SwitchingFactory(this.hex2Provider, this.switching25Provider, 27);
        this.dependency22Provider = DoubleCheck.provider(new DependencyFactory(this.switching27Factory, 22));
        this.quad17Factory = new QuadFactory(this.binding2Provider, this.binding3Provider, this.componentFactory2SecondaryProvider, this.dependency22Provider, 17);
        // quad17 combines binding2, binding3, the ThirdPartyCodeScreenFactory provider and
        // dependency22, which is built on the unwrapped switching27Factory. quad17 is a set
        // contribution.
        this.quad17Provider = DoubleCheck.provider(this.quad17Factory);
        this.binding21Provider = DoubleCheck.provider(new BindingFactory(this.quad16Provider, 21));
        // The twelve fields are set before the object is stored and passed to WideSetCreator.
        WideProviderSet providerSet = new WideProviderSet();
        providerSet.hex3Provider = this.hex3Provider;
        providerSet.aggregate1Provider = this.aggregate1Provider;
        providerSet.component7Provider = this.component7Provider;
        providerSet.appModule = this.appModule;
        providerSet.component10Provider = this.component10Provider;
        providerSet.single0Provider = this.single0Provider;
        providerSet.switching24Provider = this.switching24Provider;
        providerSet.component9Provider = this.component9Provider;
        providerSet.single5Provider = this.single5Provider;
        providerSet.switching26Provider = this.switching26Provider;
        providerSet.coroutineLauncherProvider = this.coroutineLauncherProvider;
        providerSet.triple12Provider = this.triple12Provider;
        this.wideProviderSet = providerSet;
        Provider wideSetCreator = InstanceFactory.create(new WideSetCreator(this.wideProviderSet));
        this.binding20Provider = DoubleCheck.provider(new BindingFactory(wideSetCreator, 20));
        // Eight fields, a subset of those in the WideProviderSet, filled before
        // ComponentSetCreator receives the object.
        ComponentProviderSet componentSet = new ComponentProviderSet();
        componentSet.component9Provider = this.component9Provider;
        componentSet.hex3Provider = this.hex3Provider;
        componentSet.component7Provider = this.component7Provider;
        componentSet.single5Provider = this.single5Provider;
        componentSet.switching26Provider = this.switching26Provider;
        componentSet.coroutineLauncherProvider = this.coroutineLauncherProvider;
        componentSet.triple12Provider = this.triple12Provider;
        componentSet.switching24Provider = this.switching24Provider;
        Provider componentSetCreator = InstanceFactory.create(new ComponentSetCreator(componentSet));
        this.binding22Provider = DoubleCheck.provider(new BindingFactory(componentSetCreator, 22));
        this.single1Provider = DoubleCheck.provider(new SingleFactory(this.byteArraysSecondaryProvider, 1));
        PetFormDependencies petFormDependencies = new PetFormDependencies(this.component9Provider, this.analyticsHelperProvider, this.quad15Provider, this.single1Provider);
        // The single PetFormFactory object is shared by binding19 and binding8, because both read
        // the same fixed instance.
        this.petFormFactory = InstanceFactory.create(new PetFormFactory(petFormDependencies));
        this.binding19Provider = DoubleCheck.provider(new BindingFactory(this.petFormFactory, 19));
        this.quad21Factory = new QuadFactory(this.binding21Provider, this.binding20Provider, this.binding22Provider, this.binding19Provider, 21);
        // quad21 joins binding21, binding20, binding22 and binding19, and is a set contribution.
        this.quad21Provider = DoubleCheck.provider(this.quad21Factory);
        this.flowBindingsSecondaryProvider = DoubleCheck.provider((Provider) PetCreationHostScreenFactory::new);
        this.binding8Provider = DoubleCheck.provider(new BindingFactory(this.petFormFactory, 8));
        this.compositingUtilSecondaryProvider = DoubleCheck.provider((Provider) PetCreationScreenFactory2::new);
        this.triple18Factory = new ComponentProviderFactory(this.flowBindingsSecondaryProvider, this.binding8Provider, this.compositingUtilSecondaryProvider, 18);
        // triple18 is the last field assigned here. Control then returns to the constructor, which
        // continues with hex5Factory.
        this.triple18Provider = DoubleCheck.provider(this.triple18Factory);
    }

    // AppGraph: what the application, its activities, receivers, services and workers read from the
    // graph above.

    @Override
    public Provider getStartupDependencyProvider() {
        // Returns the memoized provider itself, so the caller decides when switching25 is first
        // created.
        return switching25Provider;
    }

    @Override
    public Provider getContextProviderProvider() {
        return analyticsHelperProvider;
    }

    @Override
    public Provider getLeakCanaryInteractorProvider() {
        return coreUiUtilsProvider;
    }

    @Override
    public Provider getBlockCanaryInteractorProvider() {
        return emptyCheckProvider;
    }

    @Override
    public Provider getInitializationInteractorHelperProvider() {
        // Returns the DelegateFactory itself. Its get() forwards to the DoubleCheck-wrapped main
        // graph provider that the constructor bound.
        return mainGraphDelegate;
    }

    @Override
    public CoroutineScope provideApplicationScope() {
        // Calls get() now. This yields the same instance as getCoroutineScope().get(), and the
        // cast throws ClassCastException if the object is not a CoroutineScope.
        return (CoroutineScope) dependency23Provider.get();
    }

    @Override
    public PetkaRootComponentFactory rootComponentFactory() {
        // indexedCreator is a fixed instance, so every call returns the same object.
        return (PetkaRootComponentFactory) indexedCreator.get();
    }

    @Override
    public AppDataInteractor provideAppDataInteractor() {
        return (AppDataInteractor) domain1Provider.get();
    }

    @Override
    public PermissionsInteractor permissionsInteractor() {
        // Same instance that inject assigns to ScanningService.permissionsInteractor.
        return (PermissionsInteractor) hex2Provider.get();
    }

    @Override
    public KtagsCallingInteractor ktagsCallingInteractor() {
        return (KtagsCallingInteractor) domain2Provider.get();
    }

    @Override
    public AppPreferences providePetkaInitializationPrefs() {
        // Same object as getPrefs().get(), since both use switching8Provider.
        return (AppPreferences) switching8Provider.get();
    }

    @Override
    public Provider myKConnectionInteractorProvider() {
        return dependency17Provider;
    }

    @Override
    public AgreementsInteractor agreementsInteractor() {
        return (AgreementsInteractor) quad10Provider.get();
    }

    @Override
    public AnalyticsSink appInfoInteractor() {
        // triple13Provider's value is cast to AnalyticsSink.
        return (AnalyticsSink) triple13Provider.get();
    }

    @Override
    public InitializationInteractorHelper initializationInteractorHelper() {
        // Same object as getInitializationInteractorHelperProvider().get(). It is reached through
        // the delegate, which was bound before the constructor returned.
        return (InitializationInteractorHelper) mainGraphDelegate.get();
    }

    @Override
    public Provider getScanningInteractorProvider() {
        return component5Provider;
    }

    @Override
    public void inject(com.dorrarex.petka.domain.ScanningService service) {
        // Each field receives the memoized instance that every other consumer of that provider
        // also gets. These assignments replace whatever the service held before.
        service.ktagsDetectionInteractor = (KTagsDetectionInteractor) triple9Provider.get();
        service.permissionsInteractor = (PermissionsInteractor) hex2Provider.get();
        service.notificationsRepository = (NotificationsRepository) switching6Provider.get();
    }

    @Override
    public Provider getKtagsCallingInteractorProvider() {
        return domain2Provider;
    }

    @Override
    public Provider getGeneralAnalyticsInteractorProvider() {
        return binding29Provider;
    }

    @Override
    public Provider getKtagAnalyticsInteractorProvider() {
        return switching20Provider;
    }

    @Override
    public Provider getLocationInfoInteractorProvider() {
        return aggregate1Provider;
    }

    @Override
    public Provider getDependencyHolder() {
        return switching10Provider;
    }

    @Override
    public Provider getCoroutineScope() {
        // Unlike provideApplicationScope, this returns the provider without calling get().
        return dependency23Provider;
    }

    @Override
    public Provider getDispatchersProvider() {
        return rootProvider;
    }

    @Override
    public Provider getEmptyMarker() {
        // switching24Provider is built on component0 and switching14.
        return switching24Provider;
    }

    @Override
    public Provider getResourceProvider() {
        return component10Provider;
    }

    @Override
    public Provider getComponentDependency() {
        return dependency26Provider;
    }

    @Override
    public Provider getPrefs() {
        // Shares switching8Provider with providePetkaInitializationPrefs.
        return switching8Provider;
    }

    @Override
    public Provider getAgreementsInteractor() {
        return quad10Provider;
    }

    @Override
    public Provider getMyKAnalyticsInteractor() {
        // binding27Provider is also an input of component8, so the caller gets the same instance
        // that component8 uses.
        return binding27Provider;
    }
}
