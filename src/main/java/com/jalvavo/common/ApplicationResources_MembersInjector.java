/*
 * Dagger members injection for ApplicationResources. Both providers are held from construction,
 * and each injectMembers call asks both for a value and writes it into the instance's field,
 * authenticated first, then non-authenticated.
 */
package com.jalvavo.common;

import com.jalvavo.common.aws.AuthenticatedLambdaFunctions;
import com.jalvavo.common.aws.NonAuthenticatedLambdaFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected Lambda function clients of ApplicationResources.
 */
public final class ApplicationResources_MembersInjector implements MembersInjector<ApplicationResources> {
  private final Provider<AuthenticatedLambdaFunctions> authenticatedLambdaFunctionsProvider;

  private final Provider<NonAuthenticatedLambdaFunctions> nonAuthenticatedLambdaFunctionsProvider;

  public ApplicationResources_MembersInjector(
      Provider<AuthenticatedLambdaFunctions> authenticatedLambdaFunctionsProvider,
      Provider<NonAuthenticatedLambdaFunctions> nonAuthenticatedLambdaFunctionsProvider) {
    this.authenticatedLambdaFunctionsProvider = authenticatedLambdaFunctionsProvider;
    this.nonAuthenticatedLambdaFunctionsProvider = nonAuthenticatedLambdaFunctionsProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ApplicationResources> create(
      Provider<AuthenticatedLambdaFunctions> authenticatedLambdaFunctionsProvider,
      Provider<NonAuthenticatedLambdaFunctions> nonAuthenticatedLambdaFunctionsProvider) {
    return new ApplicationResources_MembersInjector(authenticatedLambdaFunctionsProvider, nonAuthenticatedLambdaFunctionsProvider);
  }

  @Override
  public void injectMembers(ApplicationResources instance) {
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectAuthenticatedLambdaFunctions(instance, authenticatedLambdaFunctionsProvider.get());
    injectNonAuthenticatedLambdaFunctions(instance, nonAuthenticatedLambdaFunctionsProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. It writes the field directly, so that
   * field must be visible from this package.
   */
  public static void injectAuthenticatedLambdaFunctions(ApplicationResources instance,
      AuthenticatedLambdaFunctions authenticatedLambdaFunctions) {
    instance.authenticatedLambdaFunctions = authenticatedLambdaFunctions;
  }

  public static void injectNonAuthenticatedLambdaFunctions(ApplicationResources instance,
      NonAuthenticatedLambdaFunctions nonAuthenticatedLambdaFunctions) {
    // Stores whatever argument it receives, with no null check.
    instance.nonAuthenticatedLambdaFunctions = nonAuthenticatedLambdaFunctions;
  }
}
