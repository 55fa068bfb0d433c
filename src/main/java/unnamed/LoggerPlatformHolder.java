/*
 * Picks the logging platform once, when the class loads. The bundled platform is used if its class
 * is present. Otherwise the first of the named classes that can be built through a public
 * no-argument constructor is used. If none can, class loading fails with IllegalStateException, so
 * PLATFORM is never null once the class is loaded.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class LoggerPlatformHolder
{
    public static final LogPlatform PLATFORM;

    static
    {
        LogPlatform platform = null;
        try
        {
            LogPlatform bundled = BundledLogPlatform.INSTANCE;
            platform = bundled;
        } catch (NoClassDefFoundError e)
        {
        }
        if (platform == null)
        {
            int i = 0;

            StringBuilder sb = new StringBuilder();
            // Try each known platform class until one can be created
            while (true)
            {
                // Only the first three entries of CLASS_NAMES are tried.
                if (i >= 3)
                {
                    // Each failed class adds a line with its name and error, so the message lists
                    // every attempt.
                    throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
                }
                String str = LogPlatform.CLASS_NAMES[i];
                try
                {
                    Class<?> clz = Class.forName(str);
                    Constructor<?> constructor = clz.getConstructor();
                    platform = (LogPlatform) constructor.newInstance();
                    break;
                } catch (Throwable th)
                {
                    Throwable th2 = th;

                    sb.append('\n');
                    sb.append(str);
                    sb.append(": ");
                    // Unwraps the error so the constructor's own exception is listed rather than
                    // its reflection wrapper.
                    if (th2 instanceof InvocationTargetException)
                    {
                        th2 = th2.getCause();
                    }
                    sb.append(th2);

                    i++;
                }
            }
        }
        PLATFORM = platform;
    }
}
