/*
 * Kotlin extension helpers around WorkManager that build one-time and periodic requests with a
 * network constraint, input data and linear backoff, read typed input back inside a worker, and
 * enqueue a continuation while logging how its scheduling ends. Values written on the builder side
 * with data and putStringMap are read back in the worker by getStringMap and the input readers.
 * enqueueAndListen passes the enqueue operation's state LiveData to WorkerStateObserver.
 */
package com.jalvavo.common.workers

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import com.jalvavo.common.applicationResources
import com.jalvavo.common.context
import com.jalvavo.common.utils.isOnMainThread
import com.jalvavo.common.utils.objectMapper
import java.util.concurrent.TimeUnit

/**
 * Reified W lets callers name the worker as a type argument instead of passing a Class, and the
 * interval is passed through unchanged.
 */
inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit
): PeriodicWorkRequest.Builder {
    return PeriodicWorkRequest.Builder(W::class.java, repeatInterval, repeatIntervalTimeUnit)
}

/**
 * Obtains the object from the given name parameter from the input of this [ListenableWorker].
 *
 * @param name of the input parameter
 */
inline fun <reified T : Any> ListenableWorker.inputParam(name: String): T? {
    // Null or blank input gives null instead of a parse error; otherwise the string is parsed as
    // JSON into T through objectMapper, with reified T supplying the target class.
    val value = inputData.getString(name)

    if (value.isNullOrBlank()) return null

    val mapper = objectMapper()
    return mapper.fromJson(value, T::class.java)
}

fun ListenableWorker.inputString(name: String): String? {
    return inputData.getString(name)
}

fun ListenableWorker.inputInt(name: String): Int {
    // A missing key reads as 0, so callers cannot tell an absent value from an explicit zero.
    return inputData.getInt(name, 0)
}

fun OneTimeWorkRequest.Builder.networkRequiredConstrains(): OneTimeWorkRequest.Builder =
    this.setConstraints(
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    )

fun PeriodicWorkRequest.Builder.networkRequiredConstrains(): PeriodicWorkRequest.Builder =
    this.setConstraints(
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    )

fun OneTimeWorkRequest.Builder.data(block: Data.Builder.() -> Unit): OneTimeWorkRequest.Builder {
    val dataBuilder = Data.Builder().apply(block)
    return this.setInputData(dataBuilder.build())
}

fun PeriodicWorkRequest.Builder.data(block: Data.Builder.() -> Unit): PeriodicWorkRequest.Builder {
    val dataBuilder = Data.Builder().apply(block)
    return this.setInputData(dataBuilder.build())
}

fun Data.Builder.putStringMap(key: String, map: Map<String, String>?) {
    // Null or empty maps write nothing, so getStringMap later returns null for them. Otherwise the
    // map is flattened into alternating keys and values, e.g. {a=1, b=2} becomes [a, 1, b, 2].
    if (!map.isNullOrEmpty()) {
        val kvPair = mutableListOf<String>()
        for ((k, v) in map) {
            kvPair.add(k)
            kvPair.add(v)
        }
        putStringArray(key, kvPair.toTypedArray())
    }
}

fun ListenableWorker.getStringMap(key: String): Map<String, String>? {
    // Rebuilds the map from consecutive pairs of the array that putStringMap wrote, so [a, 1, b,
    // 2] gives back {a=1, b=2}, and an absent key gives null.
    return inputData.getStringArray(key)?.asSequence()
        ?.chunked(2)
        ?.map { it[0] to it[1] }
        ?.toMap()
}

/**
 * Sets the back-off criteria for a OneTimeWorkRequest using BackoffPolicy.LINEAR.
 *
 * @param millis This parameter should be greater or equal to  {@link androidx.work.WorkRequest#MIN_BACKOFF_MILLIS}.
 * @return The current [OneTimeWorkRequest.Builder]
 */
fun OneTimeWorkRequest.Builder.linearBackoffCriteria(millis: Long = 10 * 1000): OneTimeWorkRequest.Builder {
    // The default of 10 * 1000 is 10000 ms, a 10 second base delay that grows linearly with each
    // retry.
    setBackoffCriteria(BackoffPolicy.LINEAR, millis, TimeUnit.MILLISECONDS)
    return this
}

fun dataOfException(ex: Exception): Data {
    val builder = Data.Builder().putString("exceptionMessage", ex.message)
    return builder.build()
}

fun ListenableWorker.Result.describe(): String {
    return if (this is ListenableWorker.Result.Success) {
        "Success"
    } else if (this is ListenableWorker.Result.Failure) {
        "Failure"
    } else if (this is ListenableWorker.Result.Retry) {
        "Retry"
    } else {
        // Any other Result subclass falls back to its own toString.
        this.toString()
    }
}

fun WorkContinuation.enqueueAndListen(name: String) {
    val operation = this.enqueue()
    val stateLiveData = operation.state

    // LiveData.observeForever has to be called on the main thread, so a caller on another thread
    // posts the registration to the main handler. The observer removes itself once the operation
    // reaches a final state.
    if (isOnMainThread()) {
        stateLiveData.observeForever(WorkerStateObserver(stateLiveData, name))
    } else {
        with(applicationResources()) {
            mainHandler.post {
                stateLiveData.observeForever(WorkerStateObserver(stateLiveData, name))
            }
        }
    }

}

fun workManagerInstance(): WorkManager {
    return WorkManager.getInstance(context())
}

inline fun <reified T : ListenableWorker> oneTimeWorkBuilder(): OneTimeWorkRequest.Builder {
    return OneTimeWorkRequest.Builder(T::class.java)
}
