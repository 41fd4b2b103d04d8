package com.lorneno.merchant.model.repository

import androidx.room.RoomDatabase

/**
 * Abstract because Room generates the concrete implementation.
 */
abstract class AppDatabase : RoomDatabase()
