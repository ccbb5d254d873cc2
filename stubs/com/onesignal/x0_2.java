// Stand-in for an obfuscated OneSignal push SDK internal (x0_2): the notification store whose field a deletes rows from a real SQLite database.
package com.onesignal;

import android.database.sqlite.SQLiteDatabase;

public final class x0_2 {
    public final Database a;

    public x0_2(SQLiteDatabase db) {
        this.a = new Database(db);
    }

    public static final class Database {
        public final SQLiteDatabase db;

        public Database(SQLiteDatabase db) {
            this.db = db;
        }

        // Deletes the rows of table matching where and returns how many went.
        public int a(String table, String where, String[] args) {
            return db.delete(table, where, args);
        }
    }
}
