/*
 * Inspects a URL seen while a page loads and posts an AddVideoUrlEvent on the default EventBus for
 * each link judged to be video. Direct links are probed with a HEAD request on a GlobalScope
 * coroutine, YouTube watch pages go through SniffTask, and m3u8 playlists are posted without a
 * request. Vimeo pages are handed to a VideoPageExtractor that this method does not wait on. Every
 * posted URL first passes through unescapeHtml, which decodes HTML4 entities and then any leftover
 * "&amp;".
 */
package app.util

import android.content.Context
import android.util.SparseArray
import app.model.AddVideoUrlEvent
import extractor.VideoPageExtractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import sniffer.ResourceSniffer
import sniffer.SniffTask
import sniffer.SniffedResource
import java.io.IOException
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL

object WebDataUtil {

    /**
     * Overwritten by each HEAD-probe launch, so it holds only the most recent probe job.
     */
    var lastJob: Job? = null
    @JvmStatic
    fun dealWithWebData(
        webCurrentUrl: String,
        data: String?,
        currentTitle: String?, context: Context
    ) {
        data?.let {
            // This return leaves dealWithWebData itself, because let is inline; a null data also
            // skips everything.
            if (!common.util.ConnectionHelper.isNetworkAvailable(context)) return
            // Checked on data before any page-URL branch, so an ".mp4" link seen on a YouTube page
            // takes this HEAD route.
            if (data.contains(".mp4")) {
                // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so the
                // blocking connection stays off the calling thread.
                lastJob = GlobalScope.launch {
                    var httpOkConnection: HttpURLConnection? = null
                    try {
                        httpOkConnection = URL(data).openConnection() as HttpURLConnection
                        httpOkConnection.requestMethod = "HEAD"
                        // A missing Content-Type posts nothing; a match on "video" posts with the
                        // fixed type "video/mp4", whatever the server reported.
                        if (httpOkConnection.contentType != null) {
                            val mime = httpOkConnection.contentType
                            if (mime.contains("video")) {

                                EventBus.getDefault().post(
                                    AddVideoUrlEvent(
                                        webCurrentUrl,
                                        unescapeHtml(data),
                                        "video/mp4",
                                        null,
                                        currentTitle
                                    )
                                )

                            }
                        }
                    } catch (e: IOException) {
                        // MalformedURLException is an IOException, so a bad URL also ends here and
                        // posts nothing.
                        e.printStackTrace()
                    } finally {
                        httpOkConnection?.disconnect()
                    }
                }
            } else if (webCurrentUrl.contains("youtube.com/watch?v")) {
                // Each array entry becomes one event; its label is the format's height with "p"
                // appended.
                object : SniffTask(context) {
                    override fun onSniffFinished(sparseArray: SparseArray<SniffedResource>?, vMeta: ResourceSniffer?) {
                        // A null or empty result posts nothing; the title comes from vMeta and is
                        // null when vMeta is.
                        if (sparseArray != null && sparseArray.size() > 0) {
                            for (i in 0 until sparseArray.size()) {
                                val video = sparseArray.valueAt(i)
                                EventBus.getDefault()
                                    .post(
                                        AddVideoUrlEvent(
                                            webCurrentUrl,
                                            unescapeHtml(video.url),
                                            "video/mp4",
                                            video.source.height.toString() + "p",
                                            vMeta?.title
                                        )
                                    )
                            }
                        }
                    }
                }.execute(webCurrentUrl)
            } else if (webCurrentUrl.contains("https://vimeo.com")) {
                // An anonymous subclass with no overrides; pageUrl must be set before execute, and
                // no event is posted from here.
                object : VideoPageExtractor() {

                }.let {
                    it.pageUrl = webCurrentUrl
                    it.execute()
                }
            } else if (data.contains(".m3u8")) {
                if (data.contains("dailymotion.com")) {
                    if (data.contains("https://proxy-")) {
                        EventBus.getDefault().post(
                            AddVideoUrlEvent(
                                webCurrentUrl,
                                unescapeHtml(data),
                                "video/mp4",
                                null,
                                currentTitle
                            )
                        )
                    }
                } else {
                    EventBus.getDefault().post(
                        AddVideoUrlEvent(
                            webCurrentUrl,
                            unescapeHtml(data),
                            "video/mp4",
                            null,
                            currentTitle
                        )
                    )
                }
            } else {
                // A URL already present as a key in ThumbnailCache.thumbnailMap is ignored.
                if (ThumbnailCache.thumbnailMap.containsKey(data)) return

                // A plain substring test, so a segment such as "seg1.ts" or any URL containing
                // ".ts" anywhere is dropped.
                if (data.contains(".ts")) return

                lastJob = GlobalScope.launch {
                    var httpOkConnection: HttpURLConnection? = null
                    try {
                        httpOkConnection = URL(data).openConnection() as HttpURLConnection
                        httpOkConnection.requestMethod = "HEAD"
                        if (httpOkConnection.contentType != null) {
                            val contenttype = httpOkConnection.contentType
                            if (contenttype.contains("video")) {
                                val contenttypeVideo =
                                    httpOkConnection.contentType
                                // Unlike the mp4 branch, this one forwards the server's own
                                // Content-Type and leaves out FLV responses.
                                if (!contenttypeVideo.contains("video/x-flv")) {
                                    EventBus.getDefault().post(
                                        AddVideoUrlEvent(
                                            webCurrentUrl,
                                            unescapeHtml(data),
                                            httpOkConnection.contentType,
                                            null,
                                            currentTitle
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // Runs on success and failure alike, so each probe releases its
                        // connection.
                        httpOkConnection?.disconnect()
                    }
                }
            }
        }
    }

    /**
     * Any "&amp;" still present after translation becomes "&", so "a=1&amp;b=2" ends as "a=1&b=2".
     */
    fun unescapeHtml(url: String): String {
        val translator = StringEscapeUtils.UNESCAPE_HTML4
        var str = try {
            // The doubled length is only the buffer's starting capacity; the writer grows as
            // needed.
            val writer = StringWriter(url.length * 2)
            val length = url.length
            var index = 0
            while (index < length) {
                // the translator returns how many code points it consumed; 0 means copy the character as is
                val consumed = translator.translate(url, index, writer)
                // A lone character is copied as one UTF-16 unit; a high surrogate followed by a
                // low one is copied as a pair, so a character outside the BMP is not split.
                if (consumed == 0) {
                    val current = url[index]
                    writer.write(current.code)
                    index++
                    if (Character.isHighSurrogate(current) && index < length) {
                        val next = url[index]
                        if (Character.isLowSurrogate(next)) {
                            writer.write(next.code)
                            index++
                        }
                    }
                    continue
                }
                // consumed counts code points, not chars, so index advances by each one's char
                // count: "&lt;" consumes 4 and moves index by 4, while a surrogate pair moves it
                // by 2.
                repeat(consumed) {
                    index += Character.charCount(Character.codePointAt(url, index))
                }
            }
            writer.toString()
        } catch (e: IOException) {
            // StringWriter is in memory, so the checked exception is rethrown unchecked instead of
            // changing the method's signature.
            throw RuntimeException(e)
        }
        // This decodes twice: "&amp;amp;" becomes "&amp;" after the translator, then "&" here.
        if (str.contains("&amp;")) {
            str = str.replace("&amp;", "&")
        }
        return str
    }
}
