package common.safeparcel.util;

import android.os.Parcel;

import org.ralsadex.safeparcel.SafeParcelable;

import java.lang.reflect.Field;

/**
 * Stand-in for the SafeParcel helper library of the TTVS platform (not served). The object is
 * written as a header (marker and id in one int, then the byte length of what follows), then
 * each field as its id and its value (Parcel.writeValue). Reading matches the values to the
 * fields by id and skips unknown ids; the length lets a reader skip the whole object.
 */
public final class ParcelFieldHelper {

    private ParcelFieldHelper() {
    }

    public static void writeHeader(Parcel parcel, int id, int marker) {
        parcel.writeInt((marker << 16) | id);
        parcel.writeInt(0);
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeField(Object object, Parcel parcel, Field field, int flags) throws IllegalAccessException {
        field.setAccessible(true);
        parcel.writeInt(field.getAnnotation(SafeParcelable.Field.class).value());
        parcel.writeValue(field.get(object));
    }

    public static void readObject(Object object, Parcel parcel) throws IllegalAccessException {
        parcel.readInt();
        int length = parcel.readInt();
        int end = parcel.dataPosition() + length;
        ClassLoader loader = object.getClass().getClassLoader();
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            Object value = parcel.readValue(loader);
            Field field = find(object.getClass(), id);
            if (field != null) {
                field.setAccessible(true);
                field.set(object, value);
            }
        }
        parcel.setDataPosition(end);
    }

    private static Field find(Class<?> cls, int id) {
        for (; cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                SafeParcelable.Field mark = field.getAnnotation(SafeParcelable.Field.class);
                if (mark != null && mark.value() == id) {
                    return field;
                }
            }
        }
        return null;
    }
}
