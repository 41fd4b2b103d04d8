package app.db.keyword

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The text is the key, so each keyword is stored once with its latest time.
 */
@Entity(tableName = "keywords")
data class Keywords(
    @PrimaryKey
    val text: String,
    @ColumnInfo(name = "update_time")
    var updateTime: Long
)
