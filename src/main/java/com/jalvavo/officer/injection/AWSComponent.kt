/*
 * Dagger singleton component for the officer app, built from the shared AppModule and the officer
 * AWSModule, exposing the common AWSComponent contract.
 */
package com.jalvavo.officer.injection

import com.jalvavo.common.injection.AppModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [
    AppModule::class,
    AWSModule::class
])
@Singleton
interface AWSComponent : com.jalvavo.common.injection.AWSComponent
