package app.db.keyword

import com.lorneno.merchant.model.repository.AppDatabase

object DatabaseHolder {

    /**
     * Must be assigned before first use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: AppDatabase
}
