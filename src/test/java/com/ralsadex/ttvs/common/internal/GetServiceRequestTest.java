/*
 * Checks that a GetServiceRequest written to a Parcel is read back through the SafeParcelCreator
 * with the same service name, package name, version and extras. A string written after it is still
 * readable, which shows that reading stops where the request's own data ends.
 */
package com.ralsadex.ttvs.common.internal;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetServiceRequestTest {

    @Test
    public void annotatedFieldsSurviveTheParcel() {
        GetServiceRequest request = new GetServiceRequest("report");
        request.packageName = "com.ralsadex.browser";
        request.ttvsVersion = 7;
        request.extras = new Bundle();
        request.extras.putString("k", "v");

        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // A marker after the request. If the read took too many or too few bytes, readString below
        // would not return it.
        parcel.writeString("next");
        // The read has to start from the beginning of the parcel.
        parcel.setDataPosition(0);
        GetServiceRequest copy = (GetServiceRequest) new org.ralsadex.safeparcel.AutoSafeParcelable
                .SafeParcelCreator<>(GetServiceRequest.class).createFromParcel(parcel);

        assertEquals("report", copy.serviceName);
        assertEquals("com.ralsadex.browser", copy.packageName);
        assertEquals(7, copy.ttvsVersion);
        assertEquals("v", copy.extras.getString("k"));
        // The reader is left exactly after the request, so the marker reads back unchanged.
        assertEquals("next", parcel.readString());
        // The parcel comes from a shared pool and is given back when the test is done.
        parcel.recycle();
    }
}
