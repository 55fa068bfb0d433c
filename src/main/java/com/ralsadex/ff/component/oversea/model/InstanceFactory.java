/*
 * Supplies the zero-argument factory that the processor's lazy singleton calls on first access;
 * each invoke builds a fresh processor.
 */
package com.ralsadex.ff.component.oversea.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<CMPConsentDataProcessor> implements Function0<CMPConsentDataProcessor> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CMPConsentDataProcessor invoke() {
        return new CMPConsentDataProcessor();
    }
}
