/*
 * Declares the app's Room database at version 74 over the listed entity tables, and opens it once
 * as the top-level appDb. Callers reach each table through a DAO property of appDb. Room's
 * generated subclass supplies the abstract DAOs, while four DAOs are built lazily from their _Impl
 * classes bound to this database. Opening the file runs the listed migration steps, and queries
 * are allowed on the main thread.
 */
package io.legado.app.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import io.legado.app.data.dao.BookChapterDao
import io.legado.app.data.dao.BookDao
import io.legado.app.data.dao.BookGroupDao
import io.legado.app.data.dao.BookSourceDao
import io.legado.app.data.dao.BookmarkDao
import io.legado.app.data.dao.CacheDao
import io.legado.app.data.dao.CoverGalleryDao
import io.legado.app.data.dao.CoverGalleryDao_Impl
import io.legado.app.data.dao.DictRuleDao
import io.legado.app.data.dao.DictRuleDao_Impl
import io.legado.app.data.dao.DirectLinkUploadRuleDao
import io.legado.app.data.dao.HttpTTSDao
import io.legado.app.data.dao.KeyboardAssistsDao
import io.legado.app.data.dao.KeyboardAssistsDao_Impl
import io.legado.app.data.dao.ReadRecordDao
import io.legado.app.data.dao.ReadRecordDetailDao
import io.legado.app.data.dao.ReplaceRuleDao
import io.legado.app.data.dao.RssSourceDao
import io.legado.app.data.dao.RssStarDao
import io.legado.app.data.dao.SearchBookDao
import io.legado.app.data.dao.SearchKeywordDao
import io.legado.app.data.dao.ServerDao
import io.legado.app.data.dao.ServerDao_Impl
import io.legado.app.data.dao.TxtTocRuleDao
import io.legado.app.data.dao.UploadHistoryDao
import io.legado.app.data.dao.UrlRecordDao
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookGroup
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.Bookmark
import io.legado.app.data.entities.Cache
import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.data.entities.CoverGalleryImage
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.DirectLinkUploadRule
import io.legado.app.data.entities.HttpTTS
import io.legado.app.data.entities.KeyboardAssist
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.RssArticle
import io.legado.app.data.entities.RssReadRecord
import io.legado.app.data.entities.RssSource
import io.legado.app.data.entities.RssStar
import io.legado.app.data.entities.RuleSub
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.data.entities.Server
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.data.entities.UploadHistory
import io.legado.app.data.entities.UrlRecord
import io.legado.app.data.entities.readRecord.ReadRecord
import io.legado.app.data.entities.readRecord.ReadRecordDetail
import io.legado.app.data.entities.readRecord.ReadRecordSession
import splitties.init.appCtx

/**
 * The database is built on first use and shared by every caller after that. lazy's default mode is
 * synchronized, so threads racing on the first read still get one instance.
 */
val appDb by lazy {
    // Room chains these steps, each from one version to the next, to open an older file at the
    // version declared below, so a new schema version needs its step added here.
    // allowMainThreadQueries keeps Room from throwing when a blocking DAO call, such as
    // BookDao.all, runs on the UI thread.
    Room.databaseBuilder(appCtx, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
        .addMigrations(
            AppDatabase_AutoMigration_45_46_Impl(),
            AppDatabase_AutoMigration_46_47_Impl(),
            AppDatabase_AutoMigration_48_49_Impl(),
            AppDatabase_AutoMigration_49_50_Impl(),
            AppDatabase_AutoMigration_51_52_Impl(),
            AppDatabase_AutoMigration_52_53_Impl(),
            AppDatabase_AutoMigration_55_56_Impl(),
            AppDatabase_AutoMigration_56_57_Impl(),
            AppDatabase_AutoMigration_57_58_Impl(),
            AppDatabase_AutoMigration_65_66_Impl(),
            AppDatabase_AutoMigration_66_67_Impl(),
            AppDatabase_AutoMigration_67_68_Impl(),
            AppDatabase_AutoMigration_68_69_Impl(),
            AppDatabase_AutoMigration_69_70_Impl(),
            AppDatabase_AutoMigration_70_71_Impl(),
            AppDatabase_AutoMigration_71_72_Impl(),
            AppDatabase_AutoMigration_72_73_Impl(),
            AppDatabase_AutoMigration_73_74_Impl(),
        )
        .allowMainThreadQueries()
        .build()
}

/**
 * The entities array decides which tables Room creates and checks. The version must match the
 * target of the last migration step in appDb, here 73 to 74. With exportSchema false, no schema
 * file is written at build time.
 */
@Database(
    version = 74,
    exportSchema = false,
    entities = [
        Book::class, BookChapter::class, BookGroup::class, Bookmark::class, BookSource::class,
        Cache::class, CoverGalleryGroup::class, CoverGalleryImage::class, DictRule::class,
        DirectLinkUploadRule::class, HttpTTS::class, KeyboardAssist::class, ReadRecord::class,
        ReadRecordDetail::class, ReadRecordSession::class, ReplaceRule::class, RssArticle::class,
        RssReadRecord::class, RssSource::class, RssStar::class, RuleSub::class, SearchBook::class,
        SearchKeyword::class, Server::class, TxtTocRule::class, UploadHistory::class,
        UrlRecord::class,
    ]
)
/**
 * The class is abstract so that Room can generate the subclass that fills in every abstract DAO
 * getter and creates the tables.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each abstract property is implemented by Room's generated subclass and returns that table's
     * DAO for this database instance.
     */
    abstract val bookDao: BookDao
    abstract val bookChapterDao: BookChapterDao
    abstract val bookGroupDao: BookGroupDao
    abstract val bookmarkDao: BookmarkDao
    abstract val bookSourceDao: BookSourceDao
    abstract val cacheDao: CacheDao
    abstract val directLinkUploadRuleDao: DirectLinkUploadRuleDao
    abstract val httpTTSDao: HttpTTSDao
    abstract val readRecordDao: ReadRecordDao
    abstract val readRecordDetailDao: ReadRecordDetailDao
    abstract val replaceRuleDao: ReplaceRuleDao
    abstract val rssSourceDao: RssSourceDao
    abstract val rssStarDao: RssStarDao
    abstract val searchBookDao: SearchBookDao
    abstract val searchKeywordDao: SearchKeywordDao
    abstract val txtTocRuleDao: TxtTocRuleDao
    abstract val uploadHistoryDao: UploadHistoryDao
    abstract val urlRecordDao: UrlRecordDao

    // The first commit holds these four implementations: Room generates no second copy.
    val coverGalleryDao: CoverGalleryDao by lazy { CoverGalleryDao_Impl(this) }
    /**
     * by lazy builds each of these DAOs on its first read and ties it to the database instance
     * that created it.
     */
    val dictRuleDao: DictRuleDao by lazy { DictRuleDao_Impl(this) }
    val keyboardAssistsDao: KeyboardAssistsDao by lazy { KeyboardAssistsDao_Impl(this) }
    val serverDao: ServerDao by lazy { ServerDao_Impl(this) }

    companion object {
        /**
         * Room opens the file under this name in the app's database directory. Changing the name
         * opens a new, empty database and leaves the old file where it is.
         */
        const val DATABASE_NAME = "legado.db"
    }
}
