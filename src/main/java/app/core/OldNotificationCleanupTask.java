/*
 * A task that runs BaseTask's work and then deletes old rows from the notification table through
 * its database wrapper.
 */
package app.core;

public final class OldNotificationCleanupTask extends BaseTask {

    public final com.onesignal.x0_2 database;

    public OldNotificationCleanupTask(com.onesignal.x0_2 database) {
        this.database = database;
    }

    @Override
    public final void run() {
        super.run();

        // Deletes notifications created more than seven days ago.
        long cutoffSeconds = ((System.currentTimeMillis() / 1000L) - 604800L);
        // created_time is in seconds, so the millisecond clock is divided by 1000 first. At
        // 1,000,000,000 s, the cutoff is 999,395,200. The value is bound as an argument rather
        // than placed into the SQL.
        String[] whereArgs = {String.valueOf(cutoffSeconds)};
        database.a.a("notification", "created_time < ?", whereArgs);
    }
}
