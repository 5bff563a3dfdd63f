/*
 * Static helpers that pass transaction starts through to a SupportSQLiteDatabase.
 */
package db.compat

import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteTransactions {
    fun beginTransaction(database: SupportSQLiteDatabase) {
        // Each begin must be matched by endTransaction on the same database.
        database.beginTransaction()
    }

    fun beginTransactionWithListener(
        database: SupportSQLiteDatabase,
        transactionListener: SQLiteTransactionListener,
    ) {
        // The listener hears this transaction's begin, commit and rollback.
        database.beginTransactionWithListener(transactionListener)
    }

    fun execSql(database: SupportSQLiteDatabase, sql: String, os: Array<out Any?>?) {
        throw UnsupportedOperationException()
    }

    fun isInTransaction(database: SupportSQLiteDatabase): Boolean {
        return false
    }
}
