package org.ralsadex.ttvs.example;

import android.os.Bundle;

import org.ralsadex.ttvs.BaseFragmentActivity;

/**
 * Skeleton subclass of BaseFragmentActivity; onCreate adds nothing yet beyond the parent's setup.
 */
public class ExampleFragmentActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        /*writeup your code here,
        always call parent method,
        never put code before parent method call*/
    }
}
