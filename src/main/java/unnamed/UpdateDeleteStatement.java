/*
 * Runs a shared compiled update or delete statement. Each call acquires a binder, lets the
 * subclass bind one item, executes the statement, and releases the binder in a finally block even
 * when binding or execution throws.
 */
package unnamed;

public abstract class UpdateDeleteStatement extends SharedStatement {
    public abstract void bind(SqlStatementBinder binder, Object item);

    public UpdateDeleteStatement(DatabaseCore database) {
        super(database);
    }

    public final int handle(Object item) {
        SqlStatementBinder binder = acquire();
        try {
            bind(binder, item);
            return ((CompiledStatementHolder) binder).statement.executeUpdateDelete();
        } finally {
            release(binder);
        }
    }

    /**
     * Rebinds the same binder for each item and sums the affected row counts; an empty input
     * returns 0, and an exception ends the loop without returning a count.
     */
    public final int handleMultiple(Iterable<Object> iterable) {
        SqlStatementBinder binder = acquire();
        try {
            int count = 0;
            for (Object item : iterable) {
                bind(binder, item);
                count += ((CompiledStatementHolder) binder).statement.executeUpdateDelete();
            }
            return count;
        } finally {
            release(binder);
        }
    }

    public final int handleMultiple(Object[] array) {
        SqlStatementBinder binder = acquire();
        try {
            int count = 0;
            for (Object item : array) {
                bind(binder, item);
                count += ((CompiledStatementHolder) binder).statement.executeUpdateDelete();
            }
            return count;
        } finally {
            release(binder);
        }
    }
}
