/*
 * Parses a shape path from JSON into a ShapeData made of a start vertex, a closed flag and one
 * cubic segment per consecutive vertex pair. Keys c, v, i and o give the closed flag, the
 * vertices, and the incoming and outgoing offsets, with each point scaled by scale.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements AeadCipher {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final BackendFactoryResolver PROPERTY_NAMES = BackendFactoryResolver.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader2 reader, float scale) {
        // When peek returns 1, beginArray runs first; the matching endArray runs if peek returns 2
        // after the object.
        if (reader.peek() == 1) {
            reader.beginArray();
        }
        reader.beginObject();
        List vertices = null;
        List controlIn = null;
        List controlOut = null;
        boolean closed = false;
        while (reader.hasNext()) {
            int name = reader.selectName(PROPERTY_NAMES);
            if (name == 0) {
                closed = reader.nextBoolean();
            } else if (name == 1) {
                vertices = JsonValueParser.jsonToPoints(reader, scale);
            } else if (name == 2) {
                controlIn = JsonValueParser.jsonToPoints(reader, scale);
            } else if (name != 3) {
                reader.skipName();
                reader.skipValue();
            } else {
                controlOut = JsonValueParser.jsonToPoints(reader, scale);
            }
        }
        reader.endObject();
        if (reader.peek() == 2) {
            reader.endArray();
        }
        // The closed flag is optional and defaults to false, but all three point lists are
        // required.
        if (vertices == null || controlIn == null || controlOut == null) {
            ErrorReporter.warning("Shape data was missing information.");
            return null;
        }
        // With no vertices, the closed flag is dropped and an empty path at the origin is
        // returned.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }
        int size = vertices.size();
        PointF pointF = (PointF) vertices.get(0);
        ArrayList arrayList = new ArrayList(size);
        // Controls are vertex[i-1]+out[i-1] and vertex[i]+in[i]; e.g. vertices (0,0),(10,0) with
        // out[0]=(2,0) and in[1]=(-3,0) give controls (2,0) and (7,0), ending at (10,0). Both
        // offset lists need at least as many entries as vertices.
        for (int i = 1; i < size; i++) {
            PointF pointF2 = (PointF) vertices.get(i);
            int i2 = i - 1;
            arrayList.add(new BezierPoints(MathUtils.addPoints((PointF) vertices.get(i2), (PointF) controlOut.get(i2)), MathUtils.addPoints(pointF2, (PointF) controlIn.get(i)), pointF2));
        }
        // The closing segment runs from the last vertex back to the first, using the same rule.
        if (closed) {
            PointF pointF3 = (PointF) vertices.get(0);
            int i3 = size - 1;
            arrayList.add(new BezierPoints(MathUtils.addPoints((PointF) vertices.get(i3), (PointF) controlOut.get(i3)), MathUtils.addPoints(pointF3, (PointF) controlIn.get(0)), pointF3));
        }
        return new ShapeData(pointF, closed, arrayList);
    }
}
