/*
 * Binds one URL string to a family of callbacks selected by `$kind`. Most kinds take an OkHttp
 * Request.Builder and set its URL. One sends a WebDAV PROPFIND body, and a group of identical
 * kinds (10 and 13–21) chooses between two URLs on a "#requestWithoutUA" marker test and may set
 * User-Agent. The rest run URL-keyed DAO queries on a SQLiteConnection, seed script bindings with
 * an event name, compare a book's origin or a string against the URL, set a file picker value or
 * build a read-record key.
 */
package io.legado.app.data.dao

import androidx.sqlite.SQLiteConnection

import com.raldabex.ScriptBindings

import functions.LogClickHandler

import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.readRecord.ReadRecordDetail
import io.legado.app.help.update.AppUpdateGitHub
import io.legado.app.ui.file.FilePickerParam

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class UrlRequestFunction(
    val `$url`: String,
    val `$kind`: Int
) : LogClickHandler {
    /**
     * Each kind casts p0 to the type it expects, so callers must pair kind and argument or get a
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? =
        when (`$kind`) {
        0 -> { // 0
            // Kinds 0–4 pass `$url` as the single query parameter to UrlRecordDao_Impl on the
            // given connection.
            UrlRecordDao_Impl.queryByUrl(`$url`, p0 as SQLiteConnection)
        }

        1 -> { // 1
            UrlRecordDao_Impl.countByUrl(`$url`, p0 as SQLiteConnection)
        }

        2 -> { // 2
            UrlRecordDao_Impl.queryByHost(`$url`, p0 as SQLiteConnection)
        }

        3 -> { // 3
            UrlRecordDao_Impl.queryByPrefix(`$url`, p0 as SQLiteConnection)
        }

        4 -> { // 4
            UrlRecordDao_Impl.existsByUrl(`$url`, p0 as SQLiteConnection)
        }

        5 -> { // 5
            // Kinds 5, 8, 11, 25, 28 and every unlisted kind only set the URL, leaving method and
            // headers as the builder already has them.
            val it = p0 as Request.Builder
            it.url(`$url`)
            Unit
        }

        6 -> { // 6
            // Kind 6 hands the URL and builder to AppUpdateGitHub instead of setting the URL here.
            AppUpdateGitHub.applyRequestUrl(`$url`, p0 as Request.Builder)
        }

        7 -> { // 7
            val builder = p0 as Request.Builder
            builder.url(`$url`)
            builder.method("", null)
            Unit
        }

        8 -> { // 8
            (p0 as Request.Builder).url(`$url`)
            Unit
        }

        9 -> { // 9
            val builder = p0 as Request.Builder
            builder.url(`$url`)
            // Depth 0 limits the WebDAV PROPFIND to the target resource itself, and the XML body
            // requests only its resourcetype property.
            builder.addHeader("Depth", "0")
            builder.method("PROPFIND", "<?xml version=\"1.0\"?>\n            <propfind xmlns=\"DAV:\">\n               <prop>\n                  <resourcetype />\n               </prop>\n            </propfind>"
                .toRequestBody(
                "application/xml".toMediaType()
            ))
            Unit
        }

        10 -> { // 10
            val builder = p0 as Request.Builder
            // When y_2.Z on `$url` and the marker is true, the URL is taken from r.d1 instead.
            // User-Agent is then set to the literal text "null", which replaces any earlier value
            // rather than removing the header. Otherwise `$url` is used unchanged. Kinds 13 to 21
            // repeat this branch exactly.
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        11 -> { // 11
            (p0 as Request.Builder).url(`$url`)
            Unit
        }

        12 -> { // 12
            val it = p0 as ScriptBindings
            // Only event carries a value. Result, book and chapter are put as null, so each key is
            // present but empty.
            it.put("event",`$url`)
            it.put("result",null)
            it.put("book",null)
            it.put("chapter",null)
            Unit
        }

        13 -> { // 13
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        14 -> { // 14
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        15 -> { // 15
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        16 -> { // 16
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        17 -> { // 17
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        18 -> { // 18
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        19 -> { // 19
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        20 -> { // 20
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        21 -> { // 21
            val builder = p0 as Request.Builder
            if (kotlin.text.y_2.Z(`$url`,"#requestWithoutUA",false)) {
                builder.url(kotlin.text.r.d1(`$url`,"#requestWithoutUA",`$url`))
                builder.header("User-Agent","null")
            } else {
                builder.url(`$url`)
            }
            Unit
        }

        // Kind 22 is true only when the book's origin equals `$url`.
        22 -> { // 22
            ((p0 as SearchBook).origin == `$url`)
        }

        23 -> { // 23
            kotlin.text.r.n0(p0 as String, `$url`, false)
        }

        24 -> { // 24
            val param = p0 as FilePickerParam
            // Overwrites the picker parameter's value with the URL.
            param.value = `$url`
            Unit
        }

        25 -> { // 25
            (p0 as Request.Builder).url(`$url`)
            Unit
        }

        26 -> { // 26
            // Builds a key by plain concatenation: url "a", device "d", name "B" and author "C"
            // give "adB|C", so only name and author are separated.
            val it = p0 as ReadRecordDetail
            "" + `$url` + "" + it.deviceId + "" + it.bookName + "|" + it.bookAuthor
        }

        // The comparison uses ==, so it is exact and case-sensitive.
        27 -> { // 27
            (kotlin.text.r.b1(p0 as String,"::")==`$url`)
        }

        28 -> { // 28
            (p0 as Request.Builder).url(`$url`)
            Unit
        }

        else -> {
            (p0 as Request.Builder).url(`$url`)
            Unit
        }
    }
}
