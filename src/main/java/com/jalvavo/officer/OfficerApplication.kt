/*
 * Sets up the officer app on top of BaseApplication: it supplies the dependency component, the
 * officer ApplicationResources, the raw event service taken from those resources and two extra
 * broadcast receivers. Top-level helpers cast the shared resources and Lambda functions to their
 * officer types. officerObjectMapper extends the shared Gson so that chat channels, written under
 * their runtime class, are read back as CachedChatChannel.
 */
package com.jalvavo.officer

import android.content.Intent
import android.content.IntentFilter
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.jalvavo.common.BaseApplication
import com.jalvavo.common.BatteryLevelReceiver
import com.jalvavo.common.PowerConnectionReceiver
import com.jalvavo.common.chat.CachedChatChannel
import com.jalvavo.common.chat.ChatChannel
import com.jalvavo.common.events.RawEventService
import com.jalvavo.common.injection.AppModule
import com.jalvavo.common.injection.AWSComponent
import com.jalvavo.common.receivers.ReceiverRegistration
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.officer.aws.AuthenticatedLambdaFunctions
import com.jalvavo.officer.injection.DaggerAWSComponent
import java.lang.reflect.Type

/**
 * The officer app: the shared start-up of BaseApplication with the officer's resources, Lambda
 * functions and raw events.
 */
class OfficerApplication : BaseApplication() {

    /**
     * Builds a new component on each call.
     */
    override fun awsComponent(): AWSComponent = DaggerAWSComponent.builder().appModule(AppModule(this)).build()

    override fun serviceHolder(): com.jalvavo.common.ApplicationResources = ApplicationResources(this)

    /**
     * Goes through applicationResources() below, so it shares that function's cast.
     */
    override fun rawEventService(): RawEventService = applicationResources().createRawEventService()

    /**
     * Battery and power changes reach only receivers registered at run time.
     */
    override fun globalReceiverRegistrations(): List<ReceiverRegistration<*>> = super.globalReceiverRegistrations() + listOf(
        ReceiverRegistration("battery-level", IntentFilter().apply {
            // Both battery actions go to BatteryLevelReceiver, and both power actions below go to
            // PowerConnectionReceiver.
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
        }, BatteryLevelReceiver::class.java),
        ReceiverRegistration("power-connection", IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }, PowerConnectionReceiver::class.java)
    )
}

/**
 * The cast throws ClassCastException unless the shared resources are this package's
 * ApplicationResources.
 */
fun applicationResources(): ApplicationResources = com.jalvavo.common.applicationResources() as ApplicationResources

/**
 * Same kind of cast: the shared Lambda functions must be the authenticated officer type.
 */
fun lambdaFunctions(): AuthenticatedLambdaFunctions =
    applicationResources().authenticatedLambdaFunctions as AuthenticatedLambdaFunctions

/**
 * The app's mapper, which also reads back chat channels, kept as CachedChatChannel.
 */
fun officerObjectMapper(): Gson = officerMapper

/**
 * Built once, on first use, from a builder of the shared mapper, so its settings carry over with
 * the channel adapter added.
 */
private val officerMapper: Gson by lazy {
    objectMapper().newBuilder().registerTypeAdapter(ChatChannel::class.java, ChatChannelAdapter).create()
}

private object ChatChannelAdapter : JsonSerializer<ChatChannel>, JsonDeserializer<ChatChannel> {
    /**
     * Writing with the value's runtime class serializes the concrete channel's fields, and as long
     * as that class is not ChatChannel itself, this adapter is not called again for the same
     * value.
     */
    override fun serialize(src: ChatChannel, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)

    /**
     * Whatever class was written, reading always yields a CachedChatChannel.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ChatChannel =
        context.deserialize(json, CachedChatChannel::class.java)
}
