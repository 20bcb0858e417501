/*
 * Builds the object graph that hands presenters to the school, exchange, article and Youxuan
 * screens. A root instance, made through Builder or create, holds one lazily built OkHttpClient,
 * LocalRetrofit and SchoolService, each made from the one before it. Each addSub overload returns
 * a new inner subcomponent that owns a view provider from its module and reaches the root's
 * SchoolService through the enclosing instance. Its inject methods build a fresh presenter from
 * that view and the shared service, then write it into the given activity or fragment through its
 * MembersInjector. Modules must be set on the builder before build, because the constructor reads
 * them once.
 */
package com.telterex.dealer.base;

import com.telterex.dealer.component.SchoolArticleComponent;
import com.telterex.dealer.component.SchoolComponent;
import com.telterex.dealer.component.SchoolExchangeComponent;
import com.telterex.dealer.component.YouxuanComponent;
import com.telterex.dealer.constract.SchoolArticleContract;
import com.telterex.dealer.constract.SchoolContract;
import com.telterex.dealer.constract.SchoolExchangeContract;
import com.telterex.dealer.constract.YouxuanContract;
import com.telterex.dealer.net.LocalRetrofit;
import com.telterex.dealer.net.OkHttpModule;
import com.telterex.dealer.net.OkHttpModule_ProviderOkHttpClientFactory;
import com.telterex.dealer.net.RetrofitModule;
import com.telterex.dealer.net.RetrofitModule_ProviderLocalRetrofitFactory;
import com.telterex.dealer.net.model.LocalServiceModule;
import com.telterex.dealer.net.model.LocalServiceModule_ProviderSchoolServiceFactory;
import com.telterex.dealer.net.model.SchoolArticleModule;
import com.telterex.dealer.net.model.SchoolArticleModule_ProviderViewFactory;
import com.telterex.dealer.net.model.SchoolExchangeModule;
import com.telterex.dealer.net.model.SchoolExchangeModule_ProviderViewFactory;
import com.telterex.dealer.net.model.SchoolModule;
import com.telterex.dealer.net.model.SchoolModule_ProviderViewFactory;
import com.telterex.dealer.net.model.YouxuanModule;
import com.telterex.dealer.net.model.YouxuanModule_ProviderViewFactory;
import com.telterex.dealer.persenter.school.SchoolArticlePresenter;
import com.telterex.dealer.persenter.school.SchoolExchangePresenter;
import com.telterex.dealer.persenter.school.SchoolPresenter;
import com.telterex.dealer.persenter.youxuan.YouxuanPresenter;
import com.telterex.dealer.service.SchoolService;
import com.telterex.dealer.ui.activity.school.ArticleSearchActivity;
import com.telterex.dealer.ui.activity.school.ArticleSearchActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolActivity;
import com.telterex.dealer.ui.activity.school.SchoolActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolArticleActivity;
import com.telterex.dealer.ui.activity.school.SchoolArticleActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolArticleDetailActivity;
import com.telterex.dealer.ui.activity.school.SchoolArticleDetailActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolCommitOrderActivity;
import com.telterex.dealer.ui.activity.school.SchoolCommitOrderActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolExchangeActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolExchangeGoodsActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeGoodsActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolExchangeRecordActivity;
import com.telterex.dealer.ui.activity.school.SchoolExchangeRecordActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolMineArticleActivity;
import com.telterex.dealer.ui.activity.school.SchoolMineArticleActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolModelActivity;
import com.telterex.dealer.ui.activity.school.SchoolModelActivity_MembersInjector;
import com.telterex.dealer.ui.activity.school.SchoolResultActivity;
import com.telterex.dealer.ui.activity.school.SchoolResultActivity_MembersInjector;
import com.telterex.dealer.ui.activity.youxuan.IconGoodsFragment;
import com.telterex.dealer.ui.activity.youxuan.IconGoodsFragment_MembersInjector;
import com.telterex.dealer.ui.activity.youxuan.IconNewGoodsActivity;
import com.telterex.dealer.ui.activity.youxuan.IconNewGoodsActivity_MembersInjector;
import com.telterex.dealer.ui.activity.youxuan.YouxuanActivity;
import com.telterex.dealer.ui.activity.youxuan.YouxuanActivity_MembersInjector;
import com.telterex.dealer.ui.activity.youxuan.YouxuanFragment;
import com.telterex.dealer.ui.activity.youxuan.YouxuanFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so every get on this root returns the same client; the Retrofit
   * factory below reads it through this provider.
   */
  private Provider<OkHttpClient> providerOkHttpClientProvider;

  /**
   * Single LocalRetrofit per root, built on first get from the memoized OkHttpClient.
   */
  private Provider<LocalRetrofit> providerLocalRetrofitProvider;

  /**
   * Single SchoolService per root; every subcomponent's presenters read it from here, so all
   * screens share one service object.
   */
  private Provider<SchoolService> providerSchoolServiceProvider;

  /**
   * Wires the providers at once, so the builder's modules are captured here; changing the builder
   * after build does not affect this instance.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with nothing set, so all three modules fall back to their
   * no-argument instances.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providerOkHttpClientProvider =
        DoubleCheck.provider(OkHttpModule_ProviderOkHttpClientFactory.create(builder.okHttpModule));
    this.providerLocalRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProviderLocalRetrofitFactory.create(
                builder.retrofitModule, providerOkHttpClientProvider));
    this.providerSchoolServiceProvider =
        DoubleCheck.provider(
            LocalServiceModule_ProviderSchoolServiceFactory.create(
                builder.localServiceModule, providerLocalRetrofitProvider));
  }

  /**
   * Each call makes a separate subcomponent, so two calls give two independent view providers but
   * the same SchoolService from this root.
   */
  @Override
  public SchoolComponent addSub(SchoolModule schoolModule) {
    return new SchoolComponentImpl(schoolModule);
  }

  /**
   * Same pattern as the SchoolModule overload; which overload runs is chosen by the argument's
   * static type at compile time.
   */
  @Override
  public SchoolExchangeComponent addSub(SchoolExchangeModule schoolExchangeModule) {
    return new SchoolExchangeComponentImpl(schoolExchangeModule);
  }

  @Override
  public SchoolArticleComponent addSub(SchoolArticleModule schoolArticleModule) {
    return new SchoolArticleComponentImpl(schoolArticleModule);
  }

  @Override
  public YouxuanComponent addSub(YouxuanModule youxuanModule) {
    return new YouxuanComponentImpl(youxuanModule);
  }

  /**
   * Collects optional module instances; any left null is replaced with a new default in build.
   */
  public static final class Builder {
    private OkHttpModule okHttpModule;

    private RetrofitModule retrofitModule;

    private LocalServiceModule localServiceModule;

    private Builder() {}

    /**
     * Can be called more than once; each call returns a new component with its own singletons,
     * while the modules filled in by the first call are reused by later ones.
     */
    public AppComponent build() {
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (localServiceModule == null) {
        this.localServiceModule = new LocalServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    /** @deprecated */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Setters throw NullPointerException through checkNotNull on null, so null cannot be used to
     * request the default; leave the call out instead.
     */
    public Builder okHttpModule(OkHttpModule okHttpModule) {
      this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder localServiceModule(LocalServiceModule localServiceModule) {
      this.localServiceModule = Preconditions.checkNotNull(localServiceModule);
      return this;
    }
  }

  /**
   * Non-static inner class: it reads providerSchoolServiceProvider from the enclosing root, so
   * every school presenter shares that root's single service.
   */
  private final class SchoolComponentImpl implements SchoolComponent {
    private final SchoolModule schoolModule;

    /**
     * Memoized per subcomponent, so all presenters made here get the same view object from the
     * module.
     */
    private Provider<SchoolContract.SchoolView> providerViewProvider;

    private SchoolComponentImpl(SchoolModule schoolModuleParam) {

      // A null module fails here, at addSub, rather than later on the first get of the view
      // provider.
      this.schoolModule = Preconditions.checkNotNull(schoolModuleParam);
      initialize();
    }

    /**
     * Builds a new presenter on each call; for example, injecting SchoolActivity and then
     * SchoolResultActivity through one SchoolComponent yields two presenter objects that hold the
     * same view and the same SchoolService.
     */
    private SchoolPresenter getSchoolPresenter() {
      return new SchoolPresenter(providerViewProvider.get(), providerSchoolServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.providerViewProvider =
          DoubleCheck.provider(SchoolModule_ProviderViewFactory.create(schoolModule));
    }

    @Override
    public void inject(SchoolActivity schoolActivity) {
      injectSchoolActivity(schoolActivity);
    }

    @Override
    public void inject(SchoolModelActivity schoolModelActivity) {
      injectSchoolModelActivity(schoolModelActivity);
    }

    @Override
    public void inject(SchoolArticleActivity schoolArticleActivity) {
      injectSchoolArticleActivity(schoolArticleActivity);
    }

    @Override
    public void inject(SchoolMineArticleActivity schoolMineArticleActivity) {
      injectSchoolMineArticleActivity(schoolMineArticleActivity);
    }

    @Override
    public void inject(ArticleSearchActivity articleSearchActivity) {
      injectArticleSearchActivity(articleSearchActivity);
    }

    @Override
    public void inject(SchoolResultActivity schoolResultActivity) {
      injectSchoolResultActivity(schoolResultActivity);
    }

    
    /**
     * Passes the presenter to the activity's MembersInjector; calling inject again on the same
     * activity builds and passes a second presenter.
     */
    private SchoolActivity injectSchoolActivity(SchoolActivity instance) {
      SchoolActivity_MembersInjector.injectMPersenter(instance, getSchoolPresenter());
      return instance;
    }

    
    private SchoolModelActivity injectSchoolModelActivity(SchoolModelActivity instance) {
      SchoolModelActivity_MembersInjector.injectMPresenter(instance, getSchoolPresenter());
      return instance;
    }

    
    private SchoolArticleActivity injectSchoolArticleActivity(SchoolArticleActivity instance) {
      SchoolArticleActivity_MembersInjector.injectMPresenter(instance, getSchoolPresenter());
      return instance;
    }

    
    private SchoolMineArticleActivity injectSchoolMineArticleActivity(
        SchoolMineArticleActivity instance) {
      SchoolMineArticleActivity_MembersInjector.injectMPresenter(instance, getSchoolPresenter());
      return instance;
    }

    
    private ArticleSearchActivity injectArticleSearchActivity(ArticleSearchActivity instance) {
      // ArticleSearchActivity gets the same SchoolPresenter type as the other school screens.
      ArticleSearchActivity_MembersInjector.injectMpersenter(instance, getSchoolPresenter());
      return instance;
    }

    
    private SchoolResultActivity injectSchoolResultActivity(SchoolResultActivity instance) {
      SchoolResultActivity_MembersInjector.injectMPresenter(instance, getSchoolPresenter());
      return instance;
    }
  }

  /**
   * Same structure as SchoolComponentImpl, serving the exchange, goods, order and record screens
   * with SchoolExchangePresenter.
   */
  private final class SchoolExchangeComponentImpl implements SchoolExchangeComponent {
    private final SchoolExchangeModule schoolExchangeModule;

    private Provider<SchoolExchangeContract.SchoolExchangeView> providerViewProvider;

    /**
     * Null is rejected before initialize reads the module.
     */
    private SchoolExchangeComponentImpl(SchoolExchangeModule schoolExchangeModuleParam) {
      this.schoolExchangeModule = Preconditions.checkNotNull(schoolExchangeModuleParam);
      initialize();
    }

    /**
     * New presenter per injection, sharing this subcomponent's memoized exchange view and the
     * root's service.
     */
    private SchoolExchangePresenter getSchoolExchangePresenter() {
      return new SchoolExchangePresenter(providerViewProvider.get(), providerSchoolServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.providerViewProvider =
          DoubleCheck.provider(
              SchoolExchangeModule_ProviderViewFactory.create(schoolExchangeModule));
    }

    @Override
    public void inject(SchoolExchangeActivity schoolExchangeActivity) {
      injectSchoolExchangeActivity(schoolExchangeActivity);
    }

    @Override
    public void inject(SchoolExchangeGoodsActivity schoolExchangeGoodsActivity) {
      injectSchoolExchangeGoodsActivity(schoolExchangeGoodsActivity);
    }

    @Override
    public void inject(SchoolCommitOrderActivity schoolCommitOrderActivity) {
      injectSchoolCommitOrderActivity(schoolCommitOrderActivity);
    }

    @Override
    public void inject(SchoolExchangeRecordActivity schoolExchangeRecordActivity) {
      injectSchoolExchangeRecordActivity(schoolExchangeRecordActivity);
    }

    
    /**
     * Each of the four exchange screens gets its own presenter instance over the same view.
     */
    private SchoolExchangeActivity injectSchoolExchangeActivity(SchoolExchangeActivity instance) {
      SchoolExchangeActivity_MembersInjector.injectMPresenter(
          instance, getSchoolExchangePresenter());
      return instance;
    }

    
    private SchoolExchangeGoodsActivity injectSchoolExchangeGoodsActivity(
        SchoolExchangeGoodsActivity instance) {
      SchoolExchangeGoodsActivity_MembersInjector.injectMPresenter(
          instance, getSchoolExchangePresenter());
      return instance;
    }

    
    private SchoolCommitOrderActivity injectSchoolCommitOrderActivity(
        SchoolCommitOrderActivity instance) {
      SchoolCommitOrderActivity_MembersInjector.injectMPresenter(
          instance, getSchoolExchangePresenter());
      return instance;
    }

    
    private SchoolExchangeRecordActivity injectSchoolExchangeRecordActivity(
        SchoolExchangeRecordActivity instance) {
      SchoolExchangeRecordActivity_MembersInjector.injectMPresenter(
          instance, getSchoolExchangePresenter());
      return instance;
    }
  }

  /**
   * Serves only SchoolArticleDetailActivity, with the same one-view, fresh-presenter pattern.
   */
  private final class SchoolArticleComponentImpl implements SchoolArticleComponent {
    private final SchoolArticleModule schoolArticleModule;

    private Provider<SchoolArticleContract.SchoolArticleView> providerViewProvider;

    private SchoolArticleComponentImpl(SchoolArticleModule schoolArticleModuleParam) {
      this.schoolArticleModule = Preconditions.checkNotNull(schoolArticleModuleParam);
      initialize();
    }

    /**
     * New presenter per injection, built from the article view and the root's SchoolService.
     */
    private SchoolArticlePresenter getSchoolArticlePresenter() {
      return new SchoolArticlePresenter(providerViewProvider.get(), providerSchoolServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.providerViewProvider =
          DoubleCheck.provider(SchoolArticleModule_ProviderViewFactory.create(schoolArticleModule));
    }

    @Override
    public void inject(SchoolArticleDetailActivity schoolArticleDetailActivity) {
      injectSchoolArticleDetailActivity(schoolArticleDetailActivity);
    }

    
    private SchoolArticleDetailActivity injectSchoolArticleDetailActivity(
        SchoolArticleDetailActivity instance) {
      SchoolArticleDetailActivity_MembersInjector.injectMPresenter(
          instance, getSchoolArticlePresenter());
      return instance;
    }
  }

  /**
   * The Youxuan screens also use the root's SchoolService, passed to their presenters next to the
   * Youxuan view.
   */
  private final class YouxuanComponentImpl implements YouxuanComponent {
    private final YouxuanModule youxuanModule;

    private Provider<YouxuanContract.YouxuanView> providerViewProvider;

    private YouxuanComponentImpl(YouxuanModule youxuanModuleParam) {
      this.youxuanModule = Preconditions.checkNotNull(youxuanModuleParam);
      initialize();
    }

    /**
     * Called once per injected activity or fragment, so YouxuanActivity and YouxuanFragment each
     * get their own presenter over one shared view.
     */
    private YouxuanPresenter getYouxuanPresenter() {
      return new YouxuanPresenter(providerViewProvider.get(), providerSchoolServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.providerViewProvider =
          DoubleCheck.provider(YouxuanModule_ProviderViewFactory.create(youxuanModule));
    }

    @Override
    public void inject(YouxuanActivity youxuanActivity) {
      injectYouxuanActivity(youxuanActivity);
    }

    @Override
    public void inject(YouxuanFragment youxuanFragment) {
      injectYouxuanFragment(youxuanFragment);
    }

    @Override
    public void inject(IconGoodsFragment iconGoodsFragment) {
      injectIconGoodsFragment(iconGoodsFragment);
    }

    @Override
    public void inject(IconNewGoodsActivity iconNewGoodsActivity) {
      injectIconNewGoodsActivity(iconNewGoodsActivity);
    }

    
    /**
     * Fragments and activities are injected the same way; the host decides when inject is called.
     */
    private YouxuanActivity injectYouxuanActivity(YouxuanActivity instance) {
      YouxuanActivity_MembersInjector.injectMPersenter(instance, getYouxuanPresenter());
      return instance;
    }

    
    private YouxuanFragment injectYouxuanFragment(YouxuanFragment instance) {
      YouxuanFragment_MembersInjector.injectMPresenter(instance, getYouxuanPresenter());
      return instance;
    }

    
    private IconGoodsFragment injectIconGoodsFragment(IconGoodsFragment instance) {
      IconGoodsFragment_MembersInjector.injectMPresenter(instance, getYouxuanPresenter());
      return instance;
    }

    
    private IconNewGoodsActivity injectIconNewGoodsActivity(IconNewGoodsActivity instance) {
      IconNewGoodsActivity_MembersInjector.injectMPersenter(instance, getYouxuanPresenter());
      return instance;
    }
  }
}
