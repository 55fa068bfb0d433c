/*
 * Exposes, as the shared createSegment instance, a two-argument function reference that builds a
 * new SemaphoreSegment from a segment id and the segment before it.
 */
package unnamed;

public final class CreateSemaphoreSegment extends FunctionReferenceBase implements BinaryFunction {
    public static final CreateSemaphoreSegment createSegment = new CreateSemaphoreSegment(2, SegmentDefaults.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSemaphoreSegment(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // The id arrives boxed, so any Number is accepted and narrowed to long. The new segment
        // gets 0 as its third constructor argument.
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        int segmentSize = SegmentDefaults.segmentSize;
        return new SemaphoreSegment(segmentId, previousSegment, 0);
    }
}
