package com.jalvavo.common

import android.content.Context
import com.jalvavo.common.aws.AuthenticatedLambdaFunctions
import com.jalvavo.common.aws.NonAuthenticatedLambdaFunctions
import com.jalvavo.common.chat.ChatManager
import com.jalvavo.common.module.Module
import com.jalvavo.common.notifications.NotificationHelper
import com.squareup.picasso.Picasso
import com.squareup.picasso.S3RequestHandler

var applicationLogManager: LogManager? = null

private fun createPicasso(context: Context): Picasso {
  val requestHandler = S3RequestHandler()

  val picasspo = Picasso.Builder(context).apply {
    addRequestHandler(requestHandler)
  }.build()
  // The handler needs the built Picasso instance, which only exists after build(), so it is
  // registered first and given the instance afterwards.
  requestHandler.setup(picasspo)
  return picasspo
}

fun notificationHelper(): NotificationHelper = applicationResources().notificationHelper

fun context(): Context = applicationResources().context

fun chatManager(): ChatManager = applicationResources().chatManager

@PublishedApi
internal fun modules(): List<Module> = applicationResources().modules

fun logManager(): LogManager = applicationResources().logManager

/**
 * Calls back only modules that are instances of T, in list order.
 */
inline fun <reified T : Any> iterateByModules(callback: (T) -> Unit) = modules().asSequence()
    .filterIsInstance<T>()
    .forEach(callback)

fun commonLambdaFunctions(): AuthenticatedLambdaFunctions =
  BaseApplication.applicationResources.authenticatedLambdaFunctions

fun commonNonAuthenticatedLambdaFunctions(): NonAuthenticatedLambdaFunctions =
  BaseApplication.applicationResources.nonAuthenticatedLambdaFunctions

fun applicationResources(): ApplicationResources = BaseApplication.applicationResources
