package app.db.keyword

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface KeywordDao {

    /**
     * Newest first; the flow emits again whenever the table changes.
     */
    @Query("select * from keywords order by update_time desc")
    fun observeAll(): Flow<List<Keywords>>

    /**
     * Returns null when no row matches.
     */
    @Query("select * from keywords where text = :text")
    suspend fun findByText(text: String?): Keywords?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(keyword: Keywords)

    /**
     * Matches the row by primary key text; the other fields are ignored.
     */
    @Delete
    suspend fun delete(keyword: Keywords?)
}
