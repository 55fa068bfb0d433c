package unnamed

class MigrationRunner(
    private val migrations: List<k93>,
    private val cleanUps: ArrayList<Any>,
) {

    suspend fun run(data: Any?): Any? {
        var current = data
        // Run each migration whose check passes and queue its cleanup task
        for (migration in migrations) {
            // Migrations run in list order, each seeing the previous one's output; cleanup is
            // queued before migrating.
            if (migration.a(current)) {
                cleanUps.add(yc0(migration, null, 0))
                current = migration.b.a(o93(migration.e.value, migration.f), current)
            }
        }
        return current
    }
}
