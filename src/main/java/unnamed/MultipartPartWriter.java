/*
 * Adds each non-null multipart part to the builder's multipart body and skips null values. One
 * stateless shared instance serves every call.
 */
package unnamed;

import okhttp3.MultipartBody;

public final class MultipartPartWriter extends BackpressureHelper {
   public static final MultipartPartWriter INSTANCE = new MultipartPartWriter();

   @Override
   public final void apply(RequestBuilder3 builder, Object value) {
      MultipartBody.Part part = (MultipartBody.Part) value;
      if (part != null) {
         builder.multipartBuilder.addPart(part);
      }
   }
}
