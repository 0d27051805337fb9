/*
 * Builds and holds the object graph that fills an ApplicationResources with its two Lambda
 * function objects. Builder collects an AppModule, which is required, and an AWSModule, which
 * defaults to a new instance; build then constructs the component. Its initialize step wraps each
 * factory in DoubleCheck, so the Application and both Lambda function objects are each created
 * once and then reused. inject hands those same cached objects to every ApplicationResources
 * passed in.
 */
package com.jalvavo.officer.injection;

import android.app.Application;

import com.jalvavo.common.ApplicationResources;
import com.jalvavo.common.ApplicationResources_MembersInjector;
import com.jalvavo.common.aws.AuthenticatedLambdaFunctions;
import com.jalvavo.common.aws.NonAuthenticatedLambdaFunctions;
import com.jalvavo.common.injection.AppModule;
import com.jalvavo.common.injection.AppModule_ProvidesApplicationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAWSComponent implements AWSComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<AuthenticatedLambdaFunctions> provideAuthenticatedLambdaFunctionsProvider;

  private Provider<NonAuthenticatedLambdaFunctions> provideNonAuthenticatedLambdaFunctionsProvider;

  private final DaggerAWSComponent aWSComponent = this;

  private DaggerAWSComponent(AppModule appModuleParam, AWSModule aWSModuleParam) {
    initialize(appModuleParam, aWSModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final AWSModule aWSModuleParam) {
    // The Application provider must be set up first because both Lambda factories below take it as
    // their input.
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    this.provideAuthenticatedLambdaFunctionsProvider = DoubleCheck.provider(AWSModule_ProvideAuthenticatedLambdaFunctionsFactory.create(aWSModuleParam, providesApplicationProvider));
    this.provideNonAuthenticatedLambdaFunctionsProvider = DoubleCheck.provider(AWSModule_ProvideNonAuthenticatedLambdaFunctionsFactory.create(aWSModuleParam, providesApplicationProvider));
  }

  @Override
  public void inject(ApplicationResources applicationResources) {
    injectApplicationResources(applicationResources);
  }

  private ApplicationResources injectApplicationResources(ApplicationResources instance) {
    // The first get call here creates the object; later injections receive the same instance.
    ApplicationResources_MembersInjector.injectAuthenticatedLambdaFunctions(instance, provideAuthenticatedLambdaFunctionsProvider.get());
    ApplicationResources_MembersInjector.injectNonAuthenticatedLambdaFunctions(instance, provideNonAuthenticatedLambdaFunctionsProvider.get());
    return instance;
  }

  public static final class Builder {
    private AWSModule aWSModule;

    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at once with NullPointerException rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder aWSModule(AWSModule aWSModule) {
      this.aWSModule = Preconditions.checkNotNull(aWSModule);
      return this;
    }

    public AWSComponent build() {
      // Throws IllegalStateException if appModule was never set, since unlike AWSModule it has no
      // default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (aWSModule == null) {
        this.aWSModule = new AWSModule();
      }
      return new DaggerAWSComponent(appModule, aWSModule);
    }
  }
}
