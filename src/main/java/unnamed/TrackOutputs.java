/*
 * Sits between an Extractor and a downstream sink, giving each track id one TrackBinding that is
 * reused. Bindings forward to the sink's TrackOutput, or to their placeholder while there is no
 * sink. seek swaps the sink in, initializes the extractor on the first call and rebinds every
 * existing track on later calls. endTracks collects each track's sample format and stops new
 * tracks from being added.
 */
package unnamed;

import android.util.SparseArray;

public final class TrackOutputs implements ExtractorOutput
{
    public static final ThreadSpawner SHARED_INSTANCE = new ThreadSpawner();

    public final SparseArray trackBindings;

    public final Extractor extractorInput;

    public final int trackCount;

    public final AudioFormat defaultFormat;

    public boolean isInitialized;

    public ResultSink seekMap;

    public AudioFormat[] drmSessionReferences;

    public Playback trackOutputListener;

    public long lastTimeUs;

    public TrackOutputs(Extractor extractor, int n, AudioFormat audioFormat)
    {
        this.extractorInput = extractor;
        this.trackCount = n;
        this.defaultFormat = audioFormat;
        this.trackBindings = new SparseArray();
    }

    @Override
    public final TrackOutput track(int id, int type)
    {
        SparseArray sparseArray = this.trackBindings;
        TrackBinding binding = (TrackBinding)sparseArray.get(id);
        // Returning the same binding for a repeated id keeps one output per track.
        if(binding == null)
        {
            boolean noFormatsYet = this.drmSessionReferences == null;
            // New track ids are rejected once endTracks has filled drmSessionReferences.
            Validators.checkArgument(noFormatsYet);
            // Only a track whose type equals trackCount gets defaultFormat; all other tracks start
            // without a format.
            AudioFormat audioFormat = type == this.trackCount ? this.defaultFormat : null;
            binding = new TrackBinding(id, type, audioFormat);
            ResultSink provider = this.seekMap;
            long timeUs = this.lastTimeUs;
            if(provider == null)
            {
                binding.output = binding.placeholderOutput;
            }
            else
            {
                binding.endTimeUs = timeUs;
                TrackOutput output = binding.output = provider.track(type);
                AudioFormat sampleFormat = binding.sampleFormat;
                if(sampleFormat != null)
                {
                    output.setFormat(sampleFormat);
                }
            }
            sparseArray.put(id, binding);
        }
        return binding;
    }

    @Override
    public final void onSeekMap(Playback playback)
    {
        this.trackOutputListener = playback;
    }

    public final void seek(ResultSink provider, long positionUs, long endTimeUs)
    {
        this.seekMap = provider;
        this.lastTimeUs = endTimeUs;
        boolean initialized = this.isInitialized;
        Extractor extractor = this.extractorInput;
        if(!initialized)
        {
            extractor.init(this);
            // -9223372036854775807L is the sentinel the code treats as no position, so the first
            // seek is skipped and the extractor starts from its beginning.
            if(positionUs != -9223372036854775807L)
            {
                extractor.seek(0L, positionUs);
            }
            this.isInitialized = true;
            return;
        }
        // Later calls map the same sentinel to position 0 and then point every existing binding at
        // the new provider, or at its placeholder when provider is null.
        extractor.seek(0L, positionUs == -9223372036854775807L ? 0L : positionUs);
        int n = 0;
        while(true)
        {
            SparseArray sparseArray = this.trackBindings;
            if(n >= sparseArray.size()) break;
            TrackBinding binding = (TrackBinding)sparseArray.valueAt(n);
            if(provider == null)
            {
                binding.output = binding.placeholderOutput;
            }
            else
            {
                binding.endTimeUs = endTimeUs;
                TrackOutput output = binding.output = provider.track(binding.trackType);
                AudioFormat sampleFormat = binding.sampleFormat;
                if(sampleFormat != null)
                {
                    output.setFormat(sampleFormat);
                }
            }
            ++n;
        }
    }

    @Override
    public final void endTracks()
    {
        SparseArray sparseArray = this.trackBindings;
        AudioFormat[] audioFormatArray = new AudioFormat[sparseArray.size()];
        int n = 0;
        while(n < sparseArray.size())
        {
            AudioFormat audioFormat = ((TrackBinding)sparseArray.valueAt(n)).sampleFormat;
            // Each track must have a sample format by the time endTracks is called; a null stops
            // here.
            Validators.checkNotNull(audioFormat);
            audioFormatArray[n] = audioFormat;
            ++n;
        }
        this.drmSessionReferences = audioFormatArray;
    }
}
