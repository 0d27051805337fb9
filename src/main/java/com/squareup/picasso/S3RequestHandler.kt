package com.squareup.picasso

import android.content.Context
import android.net.NetworkInfo
import com.jalvavo.common.aws.S3ImageDownload
import com.jalvavo.common.utils.ConnectivityUtils
import com.jalvavo.common.utils.TimedCache
import com.jalvavo.common.utils.TrackerLog
import com.squareup.picasso.Picasso.LoadedFrom.DISK
import com.squareup.picasso.Picasso.LoadedFrom.NETWORK
import java.io.IOException
import okhttp3.CacheControl

/**
 * ***********************************************************
 * *****  This class uses internal picasso components  *******
 * *****  This class MAY break with a new picasso      *******
 * *****     release!!                                 *******
 * ***********************************************************
 */
class S3RequestHandler : RequestHandler() {
	companion object {
		private const val TAG = "S3Request"
		private const val SCHEME_HTTP = "http"
		private const val SCHEME_HTTPS = "https"
	}

	private val presignedUrlCache = TimedCache<String, String>(200, 1780000L)
	private lateinit var stats: Stats
	private lateinit var context: Context
	private lateinit var downloader: Downloader

	fun setup(picasso: Picasso) {
		stats = picasso.stats
		// Without this call, load and shouldRetry throw UninitializedPropertyAccessException.
		context = picasso.context!!
		downloader = picasso.dispatcher.downloader
	}

	//TODO: What counts as an S3 URI
	override fun canHandleRequest(data: Request): Boolean {
		val dataUri = data.uri.toString()
		val scheme = data.uri.scheme
		// The s3 check ignores case across the whole string, but http and https must match the
		// parsed scheme exactly.
		return dataUri.startsWith("s3://", ignoreCase = true)
				|| SCHEME_HTTP == scheme
				|| SCHEME_HTTPS == scheme
	}


	override fun load(request: Request, networkPolicy: Int): RequestHandler.Result {
		val uri = request.uri
		val sourceUri = uri.toString()
		if (sourceUri.startsWith("s3://", ignoreCase = true)) {
			val actualImageUri = uri.toString().substring(5)
			var presignedUrl = presignedUrlCache[actualImageUri]
			if (presignedUrl == null) {
				try {
					presignedUrl = S3ImageDownload().generatePresignedUrl(actualImageUri)
					presignedUrlCache[actualImageUri] = presignedUrl
				} catch (e: Exception) {
					TrackerLog.e(TAG, "Failed to load s3 image $actualImageUri", e)
					// Any failure while presigning is rethrown as IOException, so Picasso handles
					// it as an ordinary load error.
					throw IOException("Failed to load s3 image", e)
				}
			}
			return loadImpl(request, presignedUrl, networkPolicy)
		} else {
			return loadImpl(request, sourceUri, networkPolicy)
		}
	}

	private fun createRequest(uri: String, networkPolicy: Int): okhttp3.Request {
		var cacheControl: CacheControl? = null
		// A policy of 0 adds no header, leaving OkHttp's default caching in place.
		if (networkPolicy != 0) {
			cacheControl = if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
				CacheControl.FORCE_CACHE
			} else {
				val builder = CacheControl.Builder()
				if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
					builder.noCache()
				}
				if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
					builder.noStore()
				}
				builder.build()
			}
		}

		val builder = okhttp3.Request.Builder().url(uri)
		if (cacheControl != null) {
			builder.cacheControl(cacheControl)
		}
		return builder.build()
	}

	private fun loadImpl(request: Request, uri: String, networkPolicy: Int): RequestHandler.Result {
		val downloaderRequest = createRequest(uri, networkPolicy)
		val response = downloader.load(downloaderRequest)
		val responseBody = response.body()

		// The body is closed before throwing so the connection is not leaked.
		if (!response.isSuccessful) {
			responseBody!!.close()
			throw NetworkRequestHandler.ResponseException(response.code(), request.networkPolicy)
		}

		// Cache response is only null when the response comes fully from the network. Both completely
		// cached and conditionally cached responses will have a non-null cache response.
		val loadedFrom = if (response.cacheResponse() == null) NETWORK else DISK

		// A cached response without content is rejected.
		if (loadedFrom == DISK && responseBody!!.contentLength() == 0L) {
			responseBody.close()
			throw NetworkRequestHandler.ContentLengthException("Received response with 0 content-length header.")
		}
		// OkHttp reports an unknown length as -1, so only network downloads of known, positive
		// size are counted in stats.
		if (loadedFrom == NETWORK && responseBody!!.contentLength() > 0) {
			stats.dispatchDownloadFinished(responseBody.contentLength())
		}
		return RequestHandler.Result(responseBody!!.source(), loadedFrom)
	}

	internal override fun getRetryCount(): Int {
		return 2
	}

	internal override fun shouldRetry(airplaneMode: Boolean, info: NetworkInfo?): Boolean {
		// Ignores both arguments and retries only while the device has a connection.
		return ConnectivityUtils.isConnected(context)
	}

	internal override fun supportsReplay(): Boolean {
		return true
	}
}
