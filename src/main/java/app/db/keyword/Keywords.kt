/*
 * Stores one row per distinct keyword text; updateTime sets the row's place in KeywordDao.getAll.
 */
package app.db.keyword

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Keywords")
data class Keyword(
    @PrimaryKey
    val text: String,
    @ColumnInfo(name = "updateTime")
    var updateTime: Long
)
