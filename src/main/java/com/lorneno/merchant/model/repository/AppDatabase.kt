package com.lorneno.merchant.model.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.keyword.Keyword
import app.db.keyword.KeywordDao
import app.db.keyword.KeywordDaoImpl

/**
 * Abstract because Room generates the concrete implementation.
 */
@Database(entities = [Keyword::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    /** The keyword history DAO; the project's own KeywordDaoImpl does the work. */
    val keywordDao: KeywordDao by lazy { KeywordDaoImpl(this) }
}
