/*
 * Loads two JSON configs, a writer list and writer groups, and holds them in memory for callers.
 * The writers always load first; the groups load only when that list is non-empty, because groups
 * only refer to writers by id. The loading flags stop overlapping loads and mark when a load can
 * be reused. loadData picks each config's source: a cache file younger than 10 hours, then the
 * server, then a bundled asset. getWriterGroup turns the group id lists into writer objects.
 */
package com.evrato.talkmaster.en.manager

import com.brivaza.base.utils.GsonUtils
import com.brivaza.base.utils.Time
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.WriterGroup
import com.evrato.talkmaster.en.model.WriterGroupAsset
import com.evrato.talkmaster.en.model.WriterModel
import com.evrato.talkmaster.en.repo.net.CommonNetRepo
import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import unnamed.AssetReader
import unnamed.CoroutineDispatchers
import unnamed.IoUtils
import unnamed.Launcher
import unnamed.Logger4
import unnamed.SpStore
import com.google.gson.reflect.TypeToken

object AiModuleFactory {
    val instance get() = this


    /**
     * Created on first use.
     */
    private val logger by lazy {
        Logger4.create(this::class.java.simpleName, false)
    }

    private val localCache: SpStore by lazy {
        SpStore("my_module", App.AppHolder.context)
    }

    /**
     * True only after both configs parse to non-empty lists. A partial success leaves it false, so
     * the next init(true) loads again.
     */
    var loaded = false
    /**
     * Set before the dispatcher switch and cleared at the end of both branches. It blocks a second
     * init(true) while a load is running.
     */
    var initializing = false
    // Replaced whole by each load, never changed in place, so a reader iterates a complete list.
    @Volatile var writers: Set<WriterModel> = LinkedHashSet()
    @Volatile var writerGroups: List<WriterGroupAsset> = arrayListOf()

    /**
     * Awaits init(true) and then maps each group's module ids to writers. Ids with no matching
     * writer are dropped. For example, ids ["a","x"] with only writer "a" known give a group of
     * one writer. A group whose modules is null is left out. A group whose ids all miss still
     * appears, with an empty list.
     */
    suspend fun getWriterGroup(): List<WriterGroup> {
        init(true)
        return writerGroups.map {
            val list = it.modules?.map { id ->
                writers.firstOrNull { m -> m.id == id }
            }?.filterNotNull()
            val group = list?.let { l ->
                WriterGroup(it.title, l)
            }
            group
        }.filterNotNull()
    }

    /**
     * Returns false while another load runs. A preferCache call returns true at once once both
     * configs have loaded. When preferCache is false, the running flag is cleared first, so a
     * forced reload proceeds even during another load.
     */
    suspend fun init(preferCache: Boolean): Boolean {
        if (!preferCache) {
            initializing = false
        }
        if (initializing) {
            return false
        } else {
            if (loaded && preferCache) {
                return true
            }
            initializing = true
        }
        // loadData does blocking file and network I/O, so both loads run off the caller's
        // dispatcher.
        return Launcher.withContext(CoroutineDispatchers.defaultDispatcher) {
            val writersOk: Boolean = try {
                // If all sources fail, null becomes an empty list. The writers set is then emptied
                // and writersOk is false.
                val obj: List<WriterModel> = loadData("writers") {
                    // Null or empty bytes give null, which makes loadData try its next source.
                    if (it?.size != null && it.isNotEmpty()) {
                        GsonUtils.fromJson<List<WriterModel>>(
                            String(it, StandardCharsets.UTF_8),
                            object : TypeToken<List<WriterModel>>() {}.type
                        )
                    } else {
                        null
                    }
                } ?: arrayListOf()
                // The LinkedHashSet drops duplicate writers by equality and keeps their first-seen
                // order.
                writers = LinkedHashSet(obj)
                obj.isNotEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            // If the writer load fails, writerGroups keeps its previous value.
            if (writersOk) {
                // writer group
                val ok = try {
                    val obj: List<WriterGroupAsset> = loadData("writer_group") {
                        if (it?.size != null && it.isNotEmpty()) {
                            GsonUtils.fromJson<List<WriterGroupAsset>>(
                                String(it, StandardCharsets.UTF_8),
                                object : TypeToken<List<WriterGroupAsset>>() {}.type
                            )
                        } else {
                            null
                        }
                    } ?: arrayListOf()
                    writerGroups = obj
                    obj.isNotEmpty()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                loaded = ok
                initializing = false
                ok

            } else {
                loaded = false
                initializing = false
                false
            }
        }

    }

    // Tries the cache file (valid for 10 hours), then the server, then the bundled asset.
    fun <T> loadData(name: String, parser: ((ByteArray?) -> T)): T {
        // Each name gets its own folder under cacheDir, holding one file with the same name, e.g.
        // writers/writers.
        val dir = File(App.AppHolder.context.cacheDir, name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileCache = File(dir, name)
        var cache: T? = null
        if (fileCache.exists()) {
            val duration = Time.instance.now() - fileCache.lastModified()
            // The age counts from lastModified, which is reset after every server write. A file
            // written 9 hours ago is used; one written 11 hours ago is fetched again.
            if (duration < TimeUnit.HOURS.toMillis(10)) {
                cache = parser.invoke(
                    IoUtils.readBytes(
                        FileInputStream(fileCache),
                        true,
                        null
                    )
                )
            }
        }
        if (cache != null) {
            logger.log("loadData from cache:$name, result=$cache")
            return cache
        } else {

            // A missing file reports lastModified 0. The text built here only feeds the log.
            val duration = if (fileCache.lastModified() == 0L) {
                "缓存文件不存在"
            } else {
                var time = Time.instance.now() - fileCache.lastModified()
                StringBuilder().apply {
                    // A strictly positive day count comes first, then the remainder as hours,
                    // minutes and seconds. For example, 90061000 ms gives a day count of 1
                    // followed by 01:01:01.
                    if (time > com.brivaza.base.utils.TimeUnit.DAY.toMs()) {
                        val day = time / com.brivaza.base.utils.TimeUnit.DAY.toMs()
                        time -= com.brivaza.base.utils.TimeUnit.DAY.toMs(day.toInt())
                        append("${day}天")
                    }
                    append(
                        "%02d:%02d:%02d".format(
                            (time / com.brivaza.base.utils.TimeUnit.HOUR.toMs()).toInt().also {
                                time -= com.brivaza.base.utils.TimeUnit.HOUR.toMs(it)
                            },
                            (time / com.brivaza.base.utils.TimeUnit.MINUTE.toMs()).toInt().also {
                                time -= com.brivaza.base.utils.TimeUnit.MINUTE.toMs(it)
                            },
                            (time / com.brivaza.base.utils.TimeUnit.SECOND.toMs()).toInt().also {
                                time -= com.brivaza.base.utils.TimeUnit.SECOND.toMs(it)
                            }
                        )
                    )
                }.toString()
            }

            logger.log("loadData from cache fail, file=$fileCache, duration= $duration")
            val url = "https://config.example/static/config/" + name
            val netResult = CommonNetRepo.downloadBytes(url)
            // A failed download reaches the parser as a null value, and the parser's null result
            // moves on to the asset.
            val loadResult = parser.invoke(netResult.value)
            if (loadResult != null) {
                logger.log("loadData from server:$name, result=$loadResult")
                // Only bytes that parsed are cached. The new modification time restarts the
                // 10-hour window.
                IoUtils.writeBytes(
                    netResult.value!!,
                    fileCache
                )
                fileCache.setLastModified(Time.instance.now())
                return loadResult
            }
            // The bundled asset is the last source, and its result may still be null.
            val assertData = parser.invoke(
                AssetReader.read(
                    App.AppHolder.context,
                    "ai_config/$name"
                )
            )
            logger.log("loadData from asset:$name, result=$assertData")
            return assertData

        }
    }

    suspend fun getWriters(): List<WriterModel> {
        init(true)
        return writers.toList()
    }
}
