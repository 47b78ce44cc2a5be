/*
 * Room implementation of BMUserDao that only holds the database it is given, since the interface
 * declares no queries to run.
 */
package com.sollezo.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for BMUserDao, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BMUserDao_Impl implements BMUserDao {
  private final RoomDatabase __db;

  public BMUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list: this DAO needs no type converters.
    return Collections.emptyList();
  }
}
