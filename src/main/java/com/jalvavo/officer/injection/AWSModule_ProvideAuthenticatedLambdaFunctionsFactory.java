/*
 * Supplies AuthenticatedLambdaFunctions by asking AWSModule for an instance built from the
 * Application taken from applicationProvider on each get call. The static provide method passes
 * the module's result through checkNotNullFromProvides, so a module that returns null fails here
 * with an exception instead of handing null onward. create is the static entry point that pairs a
 * module with its Application provider.
 */
package com.jalvavo.officer.injection;

import android.app.Application;

import com.jalvavo.common.aws.AuthenticatedLambdaFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AWSModule_ProvideAuthenticatedLambdaFunctionsFactory implements Factory<AuthenticatedLambdaFunctions> {
  private final AWSModule module;

  private final Provider<Application> applicationProvider;

  public AWSModule_ProvideAuthenticatedLambdaFunctionsFactory(AWSModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthenticatedLambdaFunctions get() {
    return provideAuthenticatedLambdaFunctions(module, applicationProvider.get());
  }

  public static AWSModule_ProvideAuthenticatedLambdaFunctionsFactory create(AWSModule module,
      Provider<Application> applicationProvider) {
    return new AWSModule_ProvideAuthenticatedLambdaFunctionsFactory(module, applicationProvider);
  }

  public static AuthenticatedLambdaFunctions provideAuthenticatedLambdaFunctions(
      AWSModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedLambdaFunctions(application));
  }
}
