/*
 * Value object for logging options, where only the library name varies. Equality and hashing use
 * libraryName alone. The other two settings are fixed and appear only in toString.
 */
package unnamed;

public final class LoggingOptions {
    public final String libraryName;

    public LoggingOptions(String libraryName) {
        this.libraryName = libraryName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
    
        if (obj instanceof LoggingOptions) {
            LoggingOptions s = (LoggingOptions) obj;
            // A null libraryName makes this throw, and hashCode throws too.
            return this.libraryName.equals(s.libraryName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        int i = 1000003;
        // Multiplies and XORs in a fixed order with the name's hash, then 1231 (the hash of
        // Boolean true) and 1. These match the fixed values printed by toString.
        result *= i;
        result ^= this.libraryName.hashCode();
        result *= i;
        result ^= 1231;
        result *= i;
        result ^= 1;
        return result;
    }

    @Override
    public final String toString() {
        return StringUtils2.concat3("MLKitLoggingOptions{libraryName=", this.libraryName, ", enableFirelog=true, firelogEventType=1}");
    }
}
