/*
 * Gives Room access to stored keywords. getAll emits again whenever the table changes, newest
 * updateTime first. insert replaces a row that has the same text, so a keyword saved again with a
 * new time moves to the top.
 */
package app.db.keyword

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface KeywordDao {

    @Query("select * from keywords order by updateTime desc")
    fun getAll(): Flow<List<Keyword>>

    fun observeAll(): Flow<List<Keyword>> = getAll()

    /**
     * Returns null when no row has this text.
     */
    @Query("select * from keywords where text = :text")
    suspend fun findByText(text: String?): Keyword?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(keyword: Keyword)

    @Update
    suspend fun update(keyword: Keyword)

    @Delete
    suspend fun delete(keyword: Keyword?)
}
