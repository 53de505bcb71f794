/*
 * Parses a bundled JSON asset into an id-keyed map of VideoDemo records, each with time-stamped
 * captions, once at construction; any I/O or parse failure yields an empty map.
 */
package com.pelnolin.week.data

import android.content.Context
import org.json.JSONObject

/**
 * Reads `assets/vscode_demos/index.json` and provides the available demos keyed by id.
 * Returns an empty map if the file is missing or malformed.
 */
class VideoCatalog(context: Context) {

    /**
     * Filled once in the constructor, so asset reading and parsing run on whatever thread creates
     * the catalog.
     */
    val byId: Map<String, VideoDemo> = load(context)

    private fun load(context: Context): Map<String, VideoDemo> {
        return try {
            val text = context.assets.open("vscode_demos/index.json").bufferedReader().use { it.readText() }
            val root = JSONObject(text)
            val arr = root.getJSONArray("demos")
            buildMap { // preserves insertion order
                for (i in 0 until arr.length()) {
                    val entry = arr.getJSONObject(i)
                    val captions = entry.getJSONArray("captions")
                    val cap = buildList {
                        for (j in 0 until captions.length()) {
                            val c = captions.getJSONObject(j)
                            add(VideoCaption(atMs = c.getLong("atMs"), text = c.getString("text")))
                        }
                    }
                    val demo = VideoDemo(
                        id = entry.getString("id"),
                        title = entry.getString("title"),
                        subtitle = entry.optString("subtitle"),
                        file = entry.getString("file"),
                        captions = cap,
                    )
                    // A duplicate id replaces the earlier demo's value.
                    put(demo.id, demo)
                }
            }
        } catch (_: Exception) {
            // One malformed entry discards every demo, not only that entry.
            emptyMap()
        }
    }
}
