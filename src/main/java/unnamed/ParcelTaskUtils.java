/*
 * Static helpers for reading an optional Parcelable, completing a Tasks API source from a Status,
 * and copying a Collection into an array. The two copy methods walk the iterator rather than
 * trusting size(). They grow or trim the array when the number of elements actually seen differs
 * from the size reported up front.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ParcelTaskUtils {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Reads one int presence flag: zero yields null, any other value hands the rest of the parcel
     * to the creator. The flag is consumed either way, so reads stay aligned only if the writer
     * put that flag first.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static void setTaskResult(Status status, Object object, TaskCompletionSource taskCompletionSource) {
        // A nonpositive status code completes the task with the result; anything else fails it,
        // with a resolvable exception when the status has a resolution.
        if (status.getStatusCode() <= 0) {
            taskCompletionSource.setResult(object);
        } else {
            taskCompletionSource.setException(status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status));
        }
    }

    /**
     * An empty collection returns the shared EMPTY_ARRAY. Extra items grow the array and missing
     * ones trim it. Example: size() is 2 but three items arrive. After two, count 2 reaches the
     * length, so grown = 7 and newSize = 3. The third item fills that array and it is returned.
     */
    public static final Object[] toArray(Collection collection) {
        int size = collection.size();
        if (size != 0) {
            Iterator it = collection.iterator();
            if (it.hasNext()) {
                Object[] result = new Object[size];
                int index = 0;
                while (true) {
                    int count = index + 1;
                    result[index] = it.next();
                    if (count >= result.length) {
                        if (!it.hasNext()) {
                            return result;
                        }
                        // Grow by half, capped just below Integer.MAX_VALUE
                        int grown = (count * 3) + 1;
                        int newSize = grown >>> 1;
                        // For large counts, count * 3 overflows and newSize ends up no larger than
                        // count. The cap is then used, or OutOfMemoryError is thrown if count is
                        // already at the cap.
                        if (newSize <= count) {
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            newSize = 2147483645;
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!it.hasNext()) {
                        return Arrays.copyOf(result, count);
                    }
                    index = count;
                }
            }
        }
        return EMPTY_ARRAY;
    }

    /**
     * Fills target when it is long enough. Otherwise it fills a new array of target's component
     * type sized to size(), so the caller still gets the element type it asked for. Growth and
     * trimming follow toArray.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] target) {
        Object[] typedArray;
        int size = collection.size();
        int index = 0;
        if (size != 0) {
            Iterator it = collection.iterator();
            if (it.hasNext()) {
                if (size > target.length) {
                    Object newInstance = Array.newInstance(target.getClass().getComponentType(), size);
                    typedArray = (Object[]) newInstance;
                } else {
                    typedArray = target;
                }
                while (true) {
                    int count = index + 1;
                    typedArray[index] = it.next();
                    if (count >= typedArray.length) {
                        if (!it.hasNext()) {
                            return typedArray;
                        }
                        // Grow by half, capped just below Integer.MAX_VALUE
                        int grown = (count * 3) + 1;
                        int newSize = grown >>> 1;
                        if (newSize <= count) {
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            newSize = 2147483645;
                        }
                        typedArray = Arrays.copyOf(typedArray, newSize);
                    } else if (!it.hasNext()) {
                        // When the elements fit in target with room to spare, the slot after the
                        // last element is set to null and target itself is returned. count is
                        // below the length here, so the write stays in bounds.
                        if (typedArray == target) {
                            target[count] = null;
                            return target;
                        }
                        return Arrays.copyOf(typedArray, count);
                    }
                    index = count;
                }
            }
        }
        // An empty collection returns target unchanged except for a null in its first slot.
        if (target.length > 0) {
            target[0] = null;
        }
        return target;
    }
}
