/*
 * File name of the Room database opened by CheckDatabase.
 */
@file:JvmName("CheckDatabaseKt")

package com.lanbedex.createwitcheck.db

const val DB_NAME = "check.db"
