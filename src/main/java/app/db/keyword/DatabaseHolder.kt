package app.db.keyword

import android.content.Context
import androidx.room.Room
import com.lorneno.merchant.model.repository.AppDatabase

object DatabaseHolder {

    /**
     * Must be assigned before first use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: AppDatabase

    /** Opens the app's database once; later calls keep the first one. */
    fun init(context: Context) {
        if (!::database.isInitialized) {
            database = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "merchant.db").build()
        }
    }
}
