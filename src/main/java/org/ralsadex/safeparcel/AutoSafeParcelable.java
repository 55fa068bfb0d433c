/*
 * Parcels SafeParcelable subclasses by reflection. writeToParcel writes a header, hands each field
 * annotated with SafeParcelable.Field in the class hierarchy to ParcelFieldHelper, then calls
 * finishHeader. SafeParcelCreator reverses this: it builds an instance through the no-argument
 * constructor and lets ParcelFieldHelper.readObject fill it.
 */
package org.ralsadex.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import common.safeparcel.util.ParcelFieldHelper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

public abstract class AutoSafeParcelable implements SafeParcelable {

    public static class SafeParcelCreator<T extends SafeParcelable> implements Parcelable.Creator {
        public final Class<T> targetClass;

        public SafeParcelCreator(Class<T> cls) {
            this.targetClass = cls;
        }

        public Object[] newArray(int i) {
            // Array.newInstance gives the array the target class as its runtime component type, so
            // callers can cast it to T[].
            return (SafeParcelable[]) Array.newInstance((Class<?>) this.targetClass, i);
        }

        public T createFromParcel(Parcel parcel) {
            try {
                Constructor<T> declaredConstructor = this.targetClass.getDeclaredConstructor(new Class[0]);
                // Access is opened so a private constructor also works, then reset to the recorded
                // flag after the fields are read.
                boolean isAccessible = declaredConstructor.isAccessible();
                declaredConstructor.setAccessible(true);
                T newInstance = declaredConstructor.newInstance(new Object[0]);
                ParcelFieldHelper.readObject(newInstance, parcel);
                declaredConstructor.setAccessible(isAccessible);
                return newInstance;
            } catch (NoSuchMethodException unused) {
                throw new RuntimeException("createObject() requires a default constructor");
            } catch (Exception e2) {
                throw new RuntimeException("Can't construct object", e2);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Class cls = getClass();
        ParcelFieldHelper.writeHeader(parcel, 20293, 65535);
        // This position just after the header is what finishHeader receives once every field is
        // written.
        int dataPosition = parcel.dataPosition();
        // Write every annotated field declared by this class and its superclasses.
        while (cls != null) {
            for (java.lang.reflect.Field field : cls.getDeclaredFields()) {
                if (field.isAnnotationPresent(SafeParcelable.Field.class)) {
                    try {
                        ParcelFieldHelper.writeField(this, parcel, field, i);
                    } catch (Exception e2) {
                        Log.w("SafeParcel", "Error writing field: " + e2);
                    }
                }
            }
            // Superclass fields follow subclass fields; the walk ends after Object, whose
            // superclass is null.
            cls = cls.getSuperclass();
        }
        ParcelFieldHelper.finishHeader(parcel, dataPosition);
    }
}
