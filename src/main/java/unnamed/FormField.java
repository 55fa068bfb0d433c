/*
 * Adds one named value to an HTTP request being built. Kind 0 adds a form field to the request's
 * FormBody builder, and any other kind adds a query parameter. A null value is skipped and
 * otherwise its toString is used. The encoded flag says whether name and value are already
 * encoded.
 */
package unnamed;

import okhttp3.FormBody;

public final class FormField extends ClassTagSerializer {

    public final int kind;

    public final boolean encoded;

    public final DataLoader converter;

    public final String name;

    public FormField(String s, int i, boolean flag) {
        super();
        kind = i;
        // The converter is always DataLoader.INSTANCE.
        DataLoader loader = DataLoader.INSTANCE;
        // Rejects a null name before any field is set.
        ButtonStyler.checkNotNull(s, "name == null");
        name = s;
        converter = loader;
        encoded = flag;
    }

    @Override
    public final void apply(HttpRequestBuilder builder, Object obj) {
        int i = kind;
        boolean flag = encoded;
        String s2 = name;
        DataLoader loader = converter;
        switch (i) {
            default:
                if (obj != null) {
                    // This only checks the converter for null. The conversion itself is the
                    // value's toString.
                    loader.getClass();
                    String s = obj.toString();
                    if (s != null)
                        builder.addQueryParam(s2, s, flag);
                }
                return;

            case 0:
                if (obj != null) {
                    loader.getClass();
                    String s = obj.toString();
                    if (s != null) {
                        FormBody.Builder formBuilder = builder.formBuilder;
                        // OkHttp's addEncoded takes the name and value as already percent-encoded,
                        // while add encodes them itself.
                        if (flag)
                            formBuilder.addEncoded(s2, s);
                        else
                            formBuilder.add(s2, s);
                    }
                }
                break;
        }
    }

}
