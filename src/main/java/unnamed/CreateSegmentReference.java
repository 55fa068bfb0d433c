/*
 * Function reference object for a two-argument createSegment taking a long and a segment, shared
 * through the single instance CREATE_SEGMENT.
 */
package unnamed;

public final class CreateSegmentReference extends FunctionReferenceBase implements j71 {

    public static final CreateSegmentReference CREATE_SEGMENT = new CreateSegmentReference(2, SegmentDefaults.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object l, Object semaphoreSegment) {
        // The first argument arrives boxed and is unboxed through Number, so any numeric box type
        // is accepted.
        long longValue = ((Number) l).longValue();
        int i = SegmentDefaults.segmentSize;
        return new i53(longValue, (i53) semaphoreSegment, 0);
    }
}
