/*
 * Captures the app's logcat output into dated text files under filesDir/logs, prunes files older
 * than the recent day window, and packs older text logs into per-day zips.
 * `initializeLogCollection` starts logcat on an IO coroutine, records the new file as currentLog,
 * then cleans and, once other text logs reach the size limit, archives them. `submitIssue`
 * archives the remaining text logs, builds one zip from the recent day zips plus the live log in a
 * temp folder, uploads it to S3 and sends the issue request with that S3 key. The day formatter is
 * shared and guarded by synchronized blocks, and `archiveTextLogs` is synchronized because both
 * paths call it.
 */
package com.jalvavo.common

import com.jalvavo.common.utils.TrackerLog
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.content.Context
import com.jalvavo.common.aws.S3FileUpload
import com.jalvavo.common.aws.SubmitIssueRequest
import com.jalvavo.common.workers.IssueType
import com.jalvavo.model.currentUnixTime
import com.jalvavo.model.dynamo.DevicesInfoDO
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

/**
 * mkdirs creates a directory together with any missing parents, so this is only used here for
 * folders; it returns the same File so calls can chain.
 */
internal fun File.createIfNotExists(): File = apply {
    if (!exists()) {
        TrackerLog.d("Log", "Make dir for $this'")
        this.mkdirs()
    }
}

/**
 * Returns a new Date moved by the given number of calendar days, so negative values go back and
 * month ends roll over through Calendar.
 */
internal fun Date.addDays(days: Int): Date {
    val cal = Calendar.getInstance(Locale.US)
    cal.time = this
    cal.add(Calendar.DAY_OF_YEAR, days)
    return cal.time
}

class LogManager(val context: Context) {
    companion object {
        const val TAG: String = "LogM"
        const val PREFIX = "log"

        /**
         * Window of days kept and attached. `prefixForLastNDays` maps over 0..N inclusive, so 5
         * yields six day strings: today and the five days before.
         */
        const val NUMBER_OF_LOGS_TO_ATTACH = 5
    }

    /**
     * Produces the day stamp stored as the second dash-separated part of log file names.
     * SimpleDateFormat isn't thread-safe, so each use of it here is wrapped in synchronized.
     */
    private val format: DateFormat = SimpleDateFormat("MM.dd.yyyy", Locale.US)
    /**
     * UTC timestamp used as the file name part of the uploaded archive's S3 key.
     */
    private val timeFormat: DateFormat =
        SimpleDateFormat("yyyy-MM-dd:HH-mm-ss.SSS", Locale.US)
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

    /**
     * Created on first access, making filesDir and the logs folder if they are missing.
     */
    private val logsDir: File by lazy {
        File(context.filesDir.createIfNotExists(), "logs").createIfNotExists()
    }

    /**
     * The file logcat is writing to right now. It is null until the collection coroutine sets it,
     * and archiving leaves it out so the live file is never zipped and deleted.
     */
    private var currentLog: File? = null

    /**
     * Deletes every plain file in logsDir whose day part matches none of the recent day strings,
     * including files with no dash in their name. Subfolders such as temp are skipped by the
     * isFile check, and errors are only logged.
     */
    private fun cleanOldLogs() {
        try {
            val includePrefixes = prefixForLastNDays(NUMBER_OF_LOGS_TO_ATTACH)
            logsDir.listFiles { f ->
                !f.isIncluded(includePrefixes) && f.isFile
            }?.forEach {
                TrackerLog.d(TAG, "removing ${it.name}")
                runCatching { it.delete() }
            }
        } catch (e: Throwable) {
            TrackerLog.e(TAG, "Error clean logs directory", e)
        }
    }

    /**
     * Builds MM.dd.yyyy strings for today and the numberOfDays days before it, newest first.
     */
    private fun prefixForLastNDays(numberOfDays: Int): List<String> =
        (0..numberOfDays).map {
            val date = Date().addDays(-it)
            synchronized(format) { format.format(date) }
        }.toList()

    /**
     * Takes the text after the first dash and checks it with contains, so both
     * log-MM.dd.yyyy-<millis>.txt and log-MM.dd.yyyy.zip match their day. A name with no dash
     * counts as not included.
     */
    private fun File.isIncluded(includePrefixes: List<String>): Boolean {
        val splitName = name.split("-")
        return if (splitName.size < 2) false
        else splitName[1].let { day -> includePrefixes.any { day.contains(it) } }
    }

    /**
     * Runs on Dispatchers.IO in GlobalScope so the caller isn't blocked. Any failure here is only
     * logged, which leaves currentLog possibly set with no logcat writing to it.
     */
    fun initializeLogCollection() {
        GlobalScope.launch(Dispatchers.IO) {
            var process: Process? = null
            try {
                // The name is log-<day>-<millis>.txt. The millis keep two starts on the same day
                // from sharing a file, and the day part is what resolveFileDay and isIncluded
                // read.
                val file = File(logsDir, "$PREFIX-${synchronized(format) { format.format(Date()) }}-${System.currentTimeMillis()}.txt")
                this@LogManager.currentLog = file
                TrackerLog.d(TAG, "Exec process 'logcat -f $file'")

                // Passed to logcat -T so the capture starts at application creation instead of
                // replaying older buffer contents.
                val timeInString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                    .format(Date(BaseApplication.applicationCreatedTime))
                // `*:D` keeps debug level and above for every tag, and `art:E` narrows the art tag
                // to errors. `-f` makes logcat write straight into the file.
                process = ProcessBuilder()
                    .command(
                        "logcat",
                        "*:D",
                        "art:E",
                        "-T",
                        timeInString,
                        "-f",
                        file.absolutePath
                    )
                    .start()
                Runtime.getRuntime().addShutdownHook(ShutdownHook(process))

                // These run after currentLog is set, so the active file is already known and is
                // excluded from archiving.
                cleanOldLogs()

                if (shouldArchiveTextLogs()) {
                    archiveTextLogs()
                }
            } catch (e: Throwable) {
                TrackerLog.e(TAG, "Error direct logcat to a file...", e)
            }
        }
    }

    /**
     * A null listing from listFiles yields false, so nothing is archived when the folder can't be
     * read.
     */
    private fun shouldArchiveTextLogs(): Boolean {
        // if total size of the txt files other than the current one reaches 1 MB
        val totalSize = logsDir.listLogTextFiles(currentLog?.name)?.fold(0L) { acc, file -> acc + file.length() }
        return totalSize?.let { it >= 1024 * 1024 } ?: false
    }

    /**
     * Groups the non-current text logs by day and streams each day's files, in name order, as one
     * concatenated entry into log-<day>.zip, then deletes those text files. Files without a day
     * part are dropped by the grouping and stay as text.
     */
    @Synchronized
    private fun archiveTextLogs() {
        val resultName = currentLog?.name
        val logFiles = logsDir.listLogTextFiles(resultName)
        val logsFilesByDay = logFiles?.groupByNotNull { it.resolveFileDay() }
        if (logsFilesByDay.isNullOrEmpty()) return

        logsFilesByDay.forEach { (day, files) ->
            val zipFile = File(logsDir, "$PREFIX-$day.zip")
            // Names sort by their millis suffix within a day, so the entry takes the earliest
            // session's file name. The !! cannot fail because each group holds at least one file.
            val zipEntryName = files.minByOrNull { it.name }!!
            // Each element is a lambda that opens its file rather than an already open stream, so
            // building the sequence opens nothing.
            val filesIterator = ProviderEnumeration(
                files.asSequence()
                    .sortedBy { it.name }
                    .map {
                        {
                            FileInputStream(it).buffered()
                        }
                    }
            )

            if (filesIterator.hasMoreElements()) {
                SequenceProviderInputStream(filesIterator).use { inputStream ->
                    ZipFile(zipFile).apply {
                        // With isRunInThread off, zip4j works synchronously, so the zip is fully
                        // written before the text files are deleted below.
                        isRunInThread = false
                    }.addStream(
                        inputStream,
                        ZipParameters().apply {
                            compressionLevel = CompressionLevel.NORMAL
                            fileNameInZip = zipEntryName.name
                        }
                    )
                }
            }

            // if zip success then delete txt files
            files.filter { it.name != resultName }
                .forEach {
                    runCatching { it.delete() }
                        .onFailure { throwable -> TrackerLog.e(TAG, "Failed to delete archived log file $it", throwable) }
                }
        }
    }

    /**
     * Returns null when the directory can't be listed. A null `excluded` means no file is skipped.
     */
    private fun File.listLogTextFiles(excluded: String?): Array<File>? {
        return listFiles { file -> file.isFile && file.name.endsWith(".txt") && (excluded == null || file.name != excluded) }
    }

    /**
     * For log-MM.dd.yyyy-<millis>.txt this gives MM.dd.yyyy; a missing or blank part gives null.
     */
    private fun File.resolveFileDay(): String? = name.split("-").getOrNull(1)?.takeIf { it.isNotBlank() }

    // Groups the elements by the selector's key, skipping elements whose key is null
    private inline fun <T, K> Array<T>.groupByNotNull(keySelector: (T) -> K?): Map<K, List<T>> {
        val destination = HashMap<K, MutableList<T>>()
        for (t in this) {
            val key = keySelector(t) ?: continue
            val list = destination.getOrPut(key) { ArrayList<T>() }
            list.add(t)
        }
        return destination
    }

    /**
     * Adds the recent day zips with STORE, since they are already compressed, and adds the live
     * text log with normal compression. When neither exists it writes an empty empty.txt entry, so
     * an archive is still produced for upload.
     */
    private fun zipAllLogsInSingleArchive(outputFile: File) {
        val includePrefixes = prefixForLastNDays(NUMBER_OF_LOGS_TO_ATTACH)
        val zipsToAdd = logsDir.listFiles { f ->
            f.name.endsWith(".zip") && f.isIncluded(includePrefixes)
        }?.toList()
        TrackerLog.d(TAG, "Zipping ${zipsToAdd?.size} log files")
        ZipFile(outputFile).apply {
            isRunInThread = false
        }.let { zip ->
            var somethingAdded = false
            if (zipsToAdd != null && zipsToAdd.isNotEmpty()) {
                zip.addFiles(
                    zipsToAdd,
                    ZipParameters().apply {
                        compressionLevel = CompressionLevel.FASTEST
                        compressionMethod = CompressionMethod.STORE
                        encryptionMethod = EncryptionMethod.NONE
                    }
                )
                somethingAdded = true
            }
            // Add current active log
            currentLog?.let {
                zip.addFile(it, ZipParameters().apply { compressionLevel = CompressionLevel.NORMAL })
                somethingAdded = true
            }
            if (!somethingAdded) {
                // Make sure the archive is never empty
                zip.addStream(
                    ByteArrayInputStream(byteArrayOf()),
                    ZipParameters().apply {
                        fileNameInZip = "empty.txt"
                        compressionLevel = CompressionLevel.FASTEST
                        compressionMethod = CompressionMethod.STORE
                        encryptionMethod = EncryptionMethod.NONE
                    }
                )
            }
        }
    }

    /**
     * Clears and recreates a temp folder, packs the logs into it, uploads the archive to S3, then
     * submits the issue request pointing at that key. Exceptions from archiving, upload or the
     * request reach the caller, and the finally block removes the temp folder either way.
     */
    fun submitIssue(
        id: String,
        entityId: String,
        bugHappenedAt: Double,
        description: String?,
        deviceInfo: DevicesInfoDO? = null,
        forEventId: String? = null,
        crashReport: Boolean = false,
        stackTrace: String? = null,
        issueType: String = IssueType.UserIssue.name,
        failedFeature: String? = null
    ) {
        val resources = applicationResources()

        // Removes any temp folder left over from an earlier call before starting.
        val base = File(logsDir, "temp").also {
            runCatching { it.deleteRecursively() }
        }

        try {
            base.createIfNotExists()
            val logsArchive = File(base, "logs_${Random.nextInt(1000000)}.zip")
            // Archive all current log files
            archiveTextLogs()
            // Compile zip
            zipAllLogsInSingleArchive(logsArchive)

            // currentUnixTime() is treated as seconds: times 1000 and rounded gives the
            // milliseconds Date expects, so 12.3456 becomes 12346. The key is
            // logs/<subFolder>/<entityId>/<yyyy-MM-dd:HH-mm-ss.SSS UTC>.zip.
            val logsKey = "logs/${resources.logSubFolder()}/$entityId/${timeFormat.format(Date((currentUnixTime() * 1000).roundToLong()))}.zip"

            TrackerLog.i(TAG, "Uploading logs to S3 $logsKey, log file: ${logsArchive.path}")
            S3FileUpload().upload(logsArchive, logsKey)

            commonNonAuthenticatedLambdaFunctions().submitIssue(
                SubmitIssueRequest(
                    id,
                    entityId,
                    resources.partyType().name,
                    bugHappenedAt,
                    description,
                    logsKey,
                    deviceInfo,
                    forEventId,
                    crashReport,
                    stackTrace,
                    issueType,
                    failedFeature
                )
            )
        } finally {
            runCatching { base.deleteRecursively() }
        }
    }
}
