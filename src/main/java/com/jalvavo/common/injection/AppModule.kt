/*
 * Dagger module that binds the constructor's Application as a singleton.
 */
package com.jalvavo.common.injection

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun providesApplication() = application
}
