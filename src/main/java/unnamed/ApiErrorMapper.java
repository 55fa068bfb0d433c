/*
 * Maps an input to a ListenableFuture according to a variant fixed at construction. Variant 0
 * rethrows an ApiException as a zzmk that keeps its status code, message and cause. Variant 2, or
 * any value other than 0 and 1, ignores its Uri and returns an already-completed future holding
 * "".
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.util.concurrent.ListenableFuture;

public final class ApiErrorMapper implements ListenableFunction {
    public static final ApiErrorMapper API_EXCEPTION_MAPPER = new ApiErrorMapper(0);
    public static final ApiErrorMapper EMPTY_RESULT = new ApiErrorMapper(2);
    public final int variant;

    public ApiErrorMapper(int i2) {
        this.variant = i2;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.variant) {
            case 0: {
                ApiException apiException = (ApiException) obj;
                throw new zzmk(apiException.getStatusCode(), apiException.getMessage(), apiException);
            }
            case 1: {
                FetchResult fetchResult = (FetchResult) obj;
                throw null;
            }
            default: {
                Uri uri = (Uri) obj;
                return FutureUtils.immediateFuture("");
            }
        }
    }
}
