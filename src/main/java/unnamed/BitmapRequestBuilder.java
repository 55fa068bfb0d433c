/*
 * Typed subclass of Glide's RequestBuilder in which nearly every override calls the superclass
 * method and casts the returned builder back to BitmapRequestBuilder, so chained option calls keep
 * this type. If a superclass call ever returned another builder type, the cast would throw
 * ClassCastException. A few members do more than plain delegation: they pass fixed cache and
 * format values, offer a square size shorthand, or route copies through M_2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class BitmapRequestBuilder extends RequestBuilder
{
    public BitmapRequestBuilder(final Glide glide, final RequestManager requestManager, final Class clazz, final Context context) {
        super(glide, requestManager, clazz, context);
    }

    @Override
    public final ImageRequestManager A(final float n) {
        return (BitmapRequestBuilder) super.A(n);
    }

    @Override
    public final ImageRequestManager B() {
        return (BitmapRequestBuilder) super.B();
    }

    @Override
    public final ImageRequestManager E(final BitmapTransformation2 bitmapTransformation2) {
        // Goes through F with true instead of calling the superclass E.
        return (BitmapRequestBuilder) F(bitmapTransformation2, true);
    }

    @Override
    public final ImageRequestManager I() {
        return (BitmapRequestBuilder) super.I();
    }

    @Override
    public final RequestBuilder J(final ResourceLoadListener resourceLoadListener) {
        return (BitmapRequestBuilder) super.J(resourceLoadListener);
    }

    @Override
    public final RequestBuilder K_2(final ImageRequestManager imageRequestManager) {
        return (BitmapRequestBuilder) super.K_2(imageRequestManager);
    }

    @Override
    public final RequestBuilder M_2() {
        return (BitmapRequestBuilder) super.M_2();
    }

    @Override
    public final RequestBuilder Q(final ResourceLoadListener resourceLoadListener) {
        return (BitmapRequestBuilder) super.Q(resourceLoadListener);
    }

    @Override
    public final RequestBuilder R(final Bitmap bitmap) {
        return (BitmapRequestBuilder) super.R(bitmap);
    }

    @Override
    public final RequestBuilder S(final Integer integer) {
        return (BitmapRequestBuilder) super.S(integer);
    }

    @Override
    public final RequestBuilder T(final Object o) {
        // T and U both end up in V, so loading an Object or a String takes the same path.
        return (BitmapRequestBuilder) V(o);
    }

    @Override
    public final RequestBuilder U(final String s) {
        return (BitmapRequestBuilder) V(s);
    }

    @Override
    public final RequestBuilder Y() {
        return (BitmapRequestBuilder) super.Y();
    }

    public final BitmapRequestBuilder useDefaultDownsample() {
        // Calls the superclass e with CachePolicy.NOT_CACHED directly, skipping this class's own e
        // override; the returned builder is cast as usual.
        return (BitmapRequestBuilder) super.e(CachePolicy.NOT_CACHED);
    }

    public final BitmapRequestBuilder formatArgb8888() {
        // Reaches the superclass k directly with PREFER_ARGB_8888. Going through this class's k
        // would not do that, because that override substitutes its own value.
        return (BitmapRequestBuilder) super.k(BitmapPreference.PREFER_ARGB_8888);
    }

    public final BitmapRequestBuilder loadResourceId(final Integer integer) {
        // Identical to S: the resource id is passed straight to super.S.
        return (BitmapRequestBuilder) super.S(integer);
    }

    @Override
    public final ImageRequestManager c_3() {
        // c_3, clone and M_2 all return the result of super.M_2, so any copy behavior comes from
        // the superclass.
        return (BitmapRequestBuilder) super.M_2();
    }

    @Override
    public final Object clone() {
        return (BitmapRequestBuilder) super.M_2();
    }

    @Override
    public final ImageRequestManager d(final Class clazz) {
        return (BitmapRequestBuilder) super.d(clazz);
    }

    @Override
    public final ImageRequestManager e(final CachePolicy cachePolicy) {
        return (BitmapRequestBuilder) super.e(cachePolicy);
    }

    @Override
    public final ImageRequestManager g(final SamplingStrategy samplingStrategy) {
        // Stores the strategy as a request option under the SamplingStrategy.OPTION key via y,
        // rather than through a superclass g.
        return (BitmapRequestBuilder) y(SamplingStrategy.OPTION, samplingStrategy);
    }

    @Override
    public final ImageRequestManager u(final Drawable drawable) {
        return (BitmapRequestBuilder) super.u(drawable);
    }

    @Override
    public final ImageRequestManager t(final int n) {
        return (BitmapRequestBuilder) super.t(n);
    }

    @Override
    public final ImageRequestManager f() {
        return (BitmapRequestBuilder) super.f();
    }

    @Override
    public final ImageRequestManager h(final int n) {
        return (BitmapRequestBuilder) super.h(n);
    }

    @Override
    public final ImageRequestManager i(final Drawable drawable) {
        return (BitmapRequestBuilder) super.i(drawable);
    }

    @Override
    public final ImageRequestManager j() {
        return (BitmapRequestBuilder) super.j();
    }

    @Override
    public final ImageRequestManager k(final BitmapPreference bitmapPreference) {
        // The argument is not read: every call passes PREFER_RGB_565 to the superclass, so
        // formatArgb8888 is the way to reach ARGB_8888.
        return (BitmapRequestBuilder) super.k(BitmapPreference.PREFER_RGB_565);
    }

    @Override
    public final ImageRequestManager n() {
        return (BitmapRequestBuilder) super.n();
    }

    @Override
    public final ImageRequestManager o() {
        return (BitmapRequestBuilder) super.o();
    }

    @Override
    public final ImageRequestManager p() {
        return (BitmapRequestBuilder) super.p();
    }

    @Override
    public final ImageRequestManager s(final int n, final int n2) {
        return (BitmapRequestBuilder) super.s(n, n2);
    }

    @Override
    public final ImageRequestManager r(final int n) {
        // Square shorthand: r(64) becomes s(64, 64) on this builder.
        return (BitmapRequestBuilder) s(n, n);
    }

    @Override
    public final ImageRequestManager v() {
        return (BitmapRequestBuilder) super.v();
    }

    @Override
    public final ImageRequestManager m() {
        // Sets the inherited field G and returns this builder itself, with no superclass call and
        // no cast.
        G = true;
        return this;
    }

    @Override
    public final ImageRequestManager y(final Option option, final Object o) {
        return (BitmapRequestBuilder) super.y(option, o);
    }

    @Override
    public final ImageRequestManager a(final ImageRequestManager imageRequestManager) {
        // Delegates to super.K_2, the same call that the K_2 override makes.
        return (BitmapRequestBuilder) super.K_2(imageRequestManager);
    }

    @Override
    public final ImageRequestManager z(final DigestUpdatable digestUpdatable) {
        return (BitmapRequestBuilder) super.z(digestUpdatable);
    }
}
