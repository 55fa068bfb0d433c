/*
 * Forwards each MediaCodec frame-rendered timestamp to a FrameRenderer. On SDK versions below 30
 * it is posted at the front of the owner's handler queue as message 0. Otherwise it is handed to
 * the owner's handleFrameRendered directly on the calling thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener
{
    public final int kindId;
    public final FrameRenderer owner;

    public FrameRenderedListener(RendererBase renderer, FrameRenderer owner, int kindId) {
        this.kindId = kindId;
        this.owner = owner;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime)
    {
        // Case 0 and every other kind run identical code, so kindId does not change behavior.
        switch(this.kindId)
        {
            case 0:
            {
                FrameRenderer owner1 = this.owner;

                Handler handler = owner1.handler;

                // Before API 30 the timestamp is split into two ints and posted.
                if(BuildInfo.SDK_INT < 30)
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
                else
                    owner1.handleFrameRendered(presentationTimeUs);
                return;
            }
            default:
            {
                FrameRenderer owner0 = this.owner;

                Handler handler = owner0.handler;

                // For example, presentationTimeUs 4294967298 (2^32 + 2) becomes arg1 1 and arg2 2.
                if(BuildInfo.SDK_INT < 30)
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
                else
                    owner0.handleFrameRendered(presentationTimeUs);
                break;

            }
        }
    }
}
