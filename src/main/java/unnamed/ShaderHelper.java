/*
 * Holds two unrelated static helpers. One compiles an OpenGL ES 2.0 shader and returns its handle,
 * or 0 on failure. The other routes a coroutine exception to the context's
 * CoroutineExceptionHandler. It falls back to the global uncaught-exception path when no handler
 * is installed or when the handler itself throws.
 */
package unnamed;

import android.opengl.GLES20;
import android.util.Log;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

public abstract class ShaderHelper {
    public static int compileShader(int type, String shaderCode) {
        int shader = GLES20.glCreateShader(type);

        // 0 is GL's failure value for glCreateShader, and this method returns the same 0 so
        // callers test one value.
        if (shader == 0) {
            Log.w("ShaderHelper", "Could not create new shader");
            return 0;
        }

        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        // The info log is written whether or not compilation succeeded.
        Log.v("ShaderHelper", "Results of compiling source:" + "\n" + shaderCode + "\n:" + GLES20.glGetShaderInfoLog(shader));

        if (compileStatus[0] == 0) {
            // The failed shader object is deleted so it is not left allocated, and callers get the
            // same 0 as for a create failure.
            GLES20.glDeleteShader(shader);
            Log.w("ShaderHelper", "Compilation of shader failed");
            return 0;
        }

        return shader;
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable originalException) {
        RuntimeException wrapped;
        CoroutineExceptionHandler handler;
        try {
            handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if(handler != null) {
                handler.handleException(context, originalException);
                return;
            }
        }
        catch(Throwable handlerException) {
            // If the handler rethrew the original exception, it is reported as is. Otherwise the
            // handler's failure is wrapped, with the original attached as suppressed.
            if(originalException != handlerException) {
                wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                ExceptionsKt.addSuppressed(wrapped, originalException);
                originalException = wrapped;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, originalException);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, originalException);
    }
}
