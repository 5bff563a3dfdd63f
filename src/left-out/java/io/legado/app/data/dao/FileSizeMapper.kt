/*
 * Turns an integer `$kind`, fixed at construction, into a one-argument callback whose invoke casts
 * p0 to the type that branch needs. Kinds 0–9 run parameterless DAO queries on a SQLiteConnection,
 * and 10–11 fill script bindings. Kinds 13–18 read cover gallery images and files, 19–20 configure
 * update-check requests, and 23 plus 26 upward map source rules. Passing an argument of the wrong
 * type for the chosen kind throws ClassCastException.
 */
package io.legado.app.data.dao

import androidx.sqlite.SQLiteConnection

import com.raldabex.ScriptBindings

import functions.LogClickHandler

import io.legado.app.constant.RegexConstants
import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.CoverGalleryImage
import io.legado.app.help.update.AppUpdateGitHub
import io.legado.app.help.update.AppUpdateGitee
import io.legado.app.model.analyzeRule.AnalyzeRule
import io.legado.app.model.rss.RssParserByRule

import java.io.File

import okhttp3.Request

class FileSizeMapper(
    val `$kind`: Int
) : LogClickHandler {
    /**
     * Any kind not listed, negative or above 28, falls through to the image-rule mapping.
     */
    override fun invoke(p0: Any?): Any? =
        when (`$kind`) {
        0 -> { // 0
            UploadHistoryDao_Impl.getFileSize(p0 as SQLiteConnection)
        }

        1 -> { // 1
            UrlRecordDao_Impl.queryAll(p0 as SQLiteConnection)
        }

        2 -> { // 2
            UrlRecordDao_Impl.queryCount(p0 as SQLiteConnection)
        }

        3 -> { // 3
            UrlRecordDao_Impl.queryUrls(p0 as SQLiteConnection)
        }

        4 -> { // 4
            UrlRecordDao_Impl.queryRecent(p0 as SQLiteConnection)
        }

        5 -> { // 5
            UrlRecordDao_Impl.queryLatest(p0 as SQLiteConnection)
        }

        6 -> { // 6
            UrlRecordDao_Impl.queryOldest(p0 as SQLiteConnection)
        }

        7 -> { // 7
            UrlRecordDao_Impl.queryFirst(p0 as SQLiteConnection)
        }

        8 -> { // 8
            UrlRecordDao_Impl.queryLast(p0 as SQLiteConnection)
        }

        9 -> { // 9
            UrlRecordDao_Impl.queryDistinct(p0 as SQLiteConnection)
        }

        10 -> { // 10
            BaseSource.fillBindings(p0 as ScriptBindings)
        }

        11 -> { // 11
            BaseSource.fillScriptBindings(p0 as ScriptBindings)
        }

        12 -> { // 12
            kotlin.text.r.h1(p0 as String).toString()
        }

        // Kinds 13 and 14 return the image's order and id as they are.
        13 -> { // 13
            (p0 as CoverGalleryImage).order
        }

        14 -> { // 14
            (p0 as CoverGalleryImage).id
        }

        15 -> { // 15
            (p0 as File).isFile()
        }

        16 -> { // 16
            // This only wraps the image's stored path in a File, and the disk is not read until a
            // check such as kind 15 or 17 runs on it.
            File((p0 as CoverGalleryImage).path)
        }

        17 -> { // 17
            // exists() is evaluated first, so a missing path short-circuits to false.
            val it = p0 as File
            (it.exists() && it.isFile())
        }

        18 -> { // 18
            (p0 as File).absolutePath
        }

        19 -> { // 19
            AppUpdateGitHub.applyRequest(p0 as Request.Builder)
        }

        20 -> { // 20
            AppUpdateGitee.applyRequest(p0 as Request.Builder)
        }

        21 -> { // 21
            kotlin.text.y_2.k0((p0 as kotlin.text.m).c())
        }

        22 -> { // 22
            // Kind 22 ignores its argument and returns Unit.
            Unit
        }

        23 -> { // 23
            AnalyzeRule.mapSourceRule(p0 as AnalyzeRule.SourceRule)
        }

        24 -> { // 24
            // Kinds 24 and 25 both return whether the whole string, not just a substring, matches
            // RegexConstants.matchPattern.
            RegexConstants.matchPattern.matches(p0 as String)
        }

        25 -> { // 25
            RegexConstants.matchPattern.matches(p0 as String)
        }

        26 -> { // 26
            RssParserByRule.mapTitleRule(p0 as AnalyzeRule.SourceRule)
        }

        27 -> { // 27
            RssParserByRule.mapLinkRule(p0 as AnalyzeRule.SourceRule)
        }

        28 -> { // 28
            RssParserByRule.mapDescriptionRule(p0 as AnalyzeRule.SourceRule)
        }

        else -> RssParserByRule.mapImageRule(p0 as AnalyzeRule.SourceRule)
    }
}
