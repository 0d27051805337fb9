/*
 * Keeps four lazily built AppSync clients that differ only in how requests are authorized (mobile
 * client credentials, Cognito user pool ID token, OIDC ID token, unauthenticated credentials), and
 * routes GraphQL calls and subscriptions to one of them. All four are built by createInstance with
 * the same long mutation timeout, an OkHttp client with fixed timeouts, this object as the
 * persistent mutation callback, and ApolloClientInterceptor put first in Apollo's interceptor list
 * by reflection. Finished or failed persisted mutations come back through onResponse and
 * onFailure, which update the cached record matching the request id.
 */
package com.amazonaws.mobileconnectors.appsync

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.jalvavo.common.applicationResources
import com.jalvavo.common.aws.CustomS3ObjectManagerImplementation
import com.jalvavo.common.aws.awsConfiguration
import com.jalvavo.common.aws.notAuthenticatedCredentialsProvider
import com.jalvavo.common.aws.s3Client
import com.jalvavo.common.cache.CacheableSaveOperations
import com.jalvavo.common.cache.CachedRecordStore
import com.jalvavo.common.cache.RecordStatus
import com.jalvavo.common.utils.TrackerLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit

object AppSyncService: PersistentMutationsCallback {

    const val TAG = "AppSyncService"

    private const val INVALID_TOKEN = "invalid_token"
    /**
     * Half of Long.MAX_VALUE, giving queued mutations a practically unbounded execution time.
     */
    private const val MAX_EXECUTION_TIMEOUT = Long.MAX_VALUE / 2
    private const val APPSYNC_REQUEST_READ_TIMEOUT_IN_SECONDS = 90L
    private const val APPSYNC_REQUEST_CONNECT_TIMEOUT_IN_SECONDS = 20L

    /**
     * Uses the default configuration section and does not set useClientDatabasePrefix, unlike the
     * other three clients.
     */
    private val authenticatedInstance: AWSAppSyncClient by lazy {
        val context = applicationResources().context
        createInstance(context) {
            credentialsProvider(AWSMobileClient.getInstance())
            s3ObjectManager(CustomS3ObjectManagerImplementation(s3Client()))
            awsConfiguration(context.awsConfiguration())
        }
    }
    private val authenticatedCognitoInstance: AWSAppSyncClient by lazy {
        val context = applicationResources().context

        createInstance(context) {
            // Reads the "AuthCognito" section of the AWS configuration; the OIDC client below
            // reads "OpenID" the same way.
            val serviceConfig = context.awsConfiguration("AuthCognito")

            // The token comes from resolveIdToken, so a failed lookup supplies INVALID_TOKEN
            // instead of throwing out of the provider.
            cognitoUserPoolsAuthProvider {
                resolveIdToken()
            }
            s3ObjectManager(CustomS3ObjectManagerImplementation(s3Client()))
            awsConfiguration(serviceConfig)
            // Gives this client's local stores a prefixed name so they stay apart from the other
            // clients' stores.
            useClientDatabasePrefix(true)
        }
    }
    private val authenticatedOIDCInstance: AWSAppSyncClient by lazy {
        val context = applicationResources().context

        createInstance(context) {
            val serviceConfig = context.awsConfiguration("OpenID")

            oidcAuthProvider {
                resolveIdToken()
            }
            s3ObjectManager(CustomS3ObjectManagerImplementation(s3Client()))
            awsConfiguration(serviceConfig)
            useClientDatabasePrefix(true)
        }
    }
    private val unauthenticatedInstance: AWSAppSyncClient by lazy {
        val context = applicationResources().context
        createInstance(context) {
            credentialsProvider(notAuthenticatedCredentialsProvider(context.awsConfiguration(), context))
            awsConfiguration(context.awsConfiguration("UnAuthenticated"))
            useClientDatabasePrefix(true)
        }
    }


    /**
     * Creates the authenticated clients in parallel on IO threads and waits for them.
     */

    fun initAuthenticatedInstances() {
        // runBlocking returns only after all three launched jobs finish; because lazy is
        // synchronized by default, another thread touching a client mid-build waits instead of
        // building a second one.
        runBlocking {
            launch(Dispatchers.IO) { authenticatedInstance }
            launch(Dispatchers.IO) { authenticatedCognitoInstance }
            launch(Dispatchers.IO) { authenticatedOIDCInstance }
        }
    }

    fun authenticatedCognitoInstance() = authenticatedCognitoInstance

    /**
     * runCatching covers both an exception from the token lookup and the NullPointerException from
     * !! on a missing token string; either is logged and replaced by INVALID_TOKEN.
     */
    private fun resolveIdToken(): String = kotlin.runCatching {
        AWSMobileClient.getInstance().tokens.idToken.tokenString!!
    }.onFailure {
        TrackerLog.e(TAG, "Failed to get token", it)
    }.getOrDefault(INVALID_TOKEN)

    fun initUnauthenticatedInstance() {
        unauthenticatedInstance
    }

    /**
     * Reads Apollo's private applicationInterceptors field; if that field does not exist,
     * getDeclaredField throws NoSuchFieldException on the first client creation.
     */
    private val apolloClientApplicationInterceptorsField: Field by lazy {
        ApolloClient::class.java.getDeclaredField("applicationInterceptors")
            .apply { isAccessible = true }
    }
    private fun createInstance(context: Context, enhancer: AWSAppSyncClient.Builder.() -> Unit): AWSAppSyncClient {

        // After build, the interceptor is inserted at index 0 of the client's existing interceptor
        // list, so it runs ahead of the interceptors already registered there.
        val appSyncClient =
            AWSAppSyncClient.builder().context(context)
                .mutationQueueExecutionTimeout(MAX_EXECUTION_TIMEOUT)
                .okHttpClient(createOkHttpClient())
                .persistentMutationsCallback(this)
                .apply(enhancer)
                .build()
        // add interceptor to apollo client
        (apolloClientApplicationInterceptorsField.get(appSyncClient.mApolloClient) as MutableList<ApolloInterceptor>)
            .add(0, ApolloClientInterceptor)

        return appSyncClient
    }


    /**
     * The write timeout reuses the connect constant, so writes time out after 20 seconds and reads
     * after 90.
     */
    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(APPSYNC_REQUEST_READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(APPSYNC_REQUEST_CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(APPSYNC_REQUEST_CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Building the call with the chosen client and enqueueing it is all that happens here; the
     * result reaches the callback asynchronously, and the log line is written right after the call
     * is queued.
     */
    fun <T> enqueueAuthenticated(
        callback: GraphQLCall.Callback<T>,
        description: String,
        block: (AWSAppSyncClient) -> GraphQLCall<T>
    ) {
        block(authenticatedInstance).enqueue(callback)
        TrackerLog.d(TAG, "Queued mutation in AppSyncWorker.handler: $description")
    }

    fun <T> enqueueCognitoAuthenticated(
        callback: GraphQLCall.Callback<T>,
        description: String,
        block: (AWSAppSyncClient) -> GraphQLCall<T>
    ) {
        block(authenticatedCognitoInstance).enqueue(callback)
        TrackerLog.d(TAG, "Queued mutation in AppSyncWorker.handler: $description")
    }

    fun <T> enqueueOIDCAuthenticated(
        callback: GraphQLCall.Callback<T>,
        description: String,
        block: (AWSAppSyncClient) -> GraphQLCall<T>
    ) {
        block(authenticatedOIDCInstance).enqueue(callback)
        TrackerLog.d(TAG, "Queued mutation in AppSyncWorker.handler: $description")
    }

    fun <T> enqueueNonAuthenticated(
        callback: GraphQLCall.Callback<T>,
        description: String,
        block: (AWSAppSyncClient) -> GraphQLCall<T>
    ) {
        block(unauthenticatedInstance).enqueue(callback)
        TrackerLog.d(TAG, "Queued mutation in AppSyncWorker.handler: $description")
    }

    /**
     * clientProvider is called once per call, so callers can pick a client that the fixed variants
     * above do not cover.
     */
    fun <T> enqueue(
        callback: GraphQLCall.Callback<T>,
        description: String,
        block: (AWSAppSyncClient) -> GraphQLCall<T>,
        clientProvider: () -> AWSAppSyncClient
    ) {
        block(clientProvider()).enqueue(callback)
        TrackerLog.d(TAG, "Queued mutation in AppSyncWorker.handler: $description")
    }

    /**
     * execute starts the subscription at once; the call is returned so the caller can later cancel
     * it.
     */
    fun <T> subscribeOIDCAuthenticated(
        callback: AppSyncSubscriptionCall.Callback<T>,
        description: String,
        block: (AWSAppSyncClient) -> AppSyncSubscriptionCall<T>
    ): AppSyncSubscriptionCall<T> {
        TrackerLog.d(TAG, "Subscription description: $description")
        val call = block(authenticatedOIDCInstance)
        call.execute(callback)
        return call
    }

    /**
     * Same flow as subscribeOIDCAuthenticated, but the client comes from clientProvider.
     */
    fun <T> subscribe(
        callback: AppSyncSubscriptionCall.Callback<T>,
        description: String,
        block: (AWSAppSyncClient) -> AppSyncSubscriptionCall<T>,
        clientProvider: () -> AWSAppSyncClient
    ): AppSyncSubscriptionCall<T> {
        TrackerLog.d(TAG, "Subscription description: $description")
        val call = block(clientProvider())
        call.execute(callback)
        return call
    }

    // PersistentMutationsCallback

    override fun onResponse(response: PersistentMutationsResponse) {
        val requestId = response.recordIdentifier
        // A null errors object or an empty one such as {} (length 0) both count as no errors.
        val hasErrors = response.errorsJSONObject != null && response.errorsJSONObject.length() != 0
        TrackerLog.i("AppSyncService","Got response on AppSync record, going to remove it. Request id: $requestId, has errors: $hasErrors.${if (hasErrors) response.errorsJSONObject.toString() else ""}")
        // The record is marked completed whether or not the response carried errors; hasErrors
        // only affects the log line.
        CacheableSaveOperations.markRecordAsCompleted("internal request id $requestId") {
            it.findByInternalRequestId(requestId)
        }
    }

    override fun onFailure(error: PersistentMutationsError) {
        val requestId  = error.recordIdentifier
        // The lambda marks the record with this request id as syncFailed in CachedRecordStore, and
        // the exception is passed along with it.
        CacheableSaveOperations.markRecordAsFailed(error.exception, "internal request id $requestId") {
            CachedRecordStore.markRecordAsFailed(requestId, RecordStatus.syncFailed)
        }
    }

    fun isMutationQueuesEmpty(): Boolean {
        // Each property access builds that client if it has not been built yet, and && stops at
        // the first non-empty queue, so later clients are touched only when earlier queues are
        // empty.
        return authenticatedInstance.isMutationQueueEmpty
                && authenticatedCognitoInstance.isMutationQueueEmpty
                && authenticatedOIDCInstance.isMutationQueueEmpty
                && unauthenticatedInstance.isMutationQueueEmpty

    }

    /**
     * Reading this builds the unauthenticated client if initUnauthenticatedInstance has not
     * already done so.
     */
    fun isUnauthenticatedQueueEmpty() = unauthenticatedInstance.isMutationQueueEmpty
}
