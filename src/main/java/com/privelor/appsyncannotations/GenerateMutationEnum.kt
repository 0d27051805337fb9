package com.privelor.appsyncannotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Marks a class for which mutation enums are generated from a schema.json file.
 *
 * An example:
 *  @GenerateMutationEnum(schemaPath = "app/appsync/schema.json")
 *  sealed class TrackerAppSyncRequest
 *
 * @param schemaPath The path to the schema.json of the AppSync API
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class GenerateMutationEnum(val schemaPath: String)
