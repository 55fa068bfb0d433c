/*
 * Walks a box tree depth first, turning the sample tables found under each moov node into
 * per-sample timing and recording the sample object for that moov in completeSamples, slot 0 for
 * video and slot 1 for audio. A TrackState passed down the walk carries the media and movie time
 * scales and the current edit list; earlier boxes set these and later moov nodes read them, so box
 * order decides what each moov sees. For a moov with ftyp, it builds presentation times and
 * durations from the stts and stsc tables, then display times from the stco steps, composition
 * offsets and sync flags, and finally maps those times through the edit list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The member of HpkeAeadParams that nothing calls and that leans on an MP4 box reader's classes the
 * build lacks (ElementNode, TrackState, MdhdBox, MoovBox, ...); kept here, out of the build.
 */
public abstract class HpkeAeadParamsRest {

    /**
     * Walk the box tree to grab sample data information.
     * @param box the box to walk
     */
    public static void parseSampleBoxes(HpkeAeadParams[] completeSamples, ElementNode box, TrackState state) {
        // Need to get into mvhd and mdhd boxes to grab time scale data
        if (box instanceof MdhdBox) {
            // Time scales and the edit list go into state because the walk is depth first, so a
            // moov reached later in the walk reads what earlier boxes stored.
            state.mediaTimeScale = ((MdhdBox) box).timeScale;
        }
        // The movie time scale is used together with the media one whenever edit durations are
        // converted; if no mvhd was seen earlier, it keeps whatever value the state started with.
        if (box instanceof MvhdBox) {
            state.movieTimeScale = ((MvhdBox) box).timeScale;
        }
        if (box instanceof EditListBox) {
            // The latest edit list seen anywhere earlier in the walk applies, even one from an
            // unrelated branch of the tree.
            state.editList = (EditListBox) box;
        }
        // An EmptyBox clears any edit list seen before it, so a later moov is parsed without
        // edits.
        if (box instanceof EmptyBox) {
            state.editList = null;
        }
        // We found moov, lets parse further into moov
        if (box instanceof MoovBox) {
            // Read once on entry, so an edit list among this moov's own children is not used for
            // it; the recursion below reaches such a list only after this moov is done.
            EditListBox edits = (EditListBox) state.editList;
            final ArrayList<ElementNode> children = box.children;
            // Returning here skips nothing, since the walk below has no children to visit either.
            if(children==null || children.isEmpty()) return;
            // All seven tables are optional here; which of the blocks below run depends on which
            // tables were found.
            FtypBox ftyp = null;
            SttsBox stts = null;
            StscBox stsc = null;
            StszBox stsz = null;
            StcoBox stco = null;
            CompositionBox counts = null;
            CttsBox ctts = null;
            // Only direct children are matched; if a type appears more than once, the last one
            // wins.
            for (ElementNode child : children) {
                if (child instanceof FtypBox) {
                    ftyp = (FtypBox) child;
                }
                if (child instanceof SttsBox) {
                    stts = (SttsBox) child;
                }
                if (child instanceof StscBox) {
                    stsc = (StscBox) child;
                }
                if (child instanceof StszBox) {
                    stsz = (StszBox) child;
                }
                if (child instanceof StcoBox) {
                    stco = (StcoBox) child;
                }
                if (child instanceof CompositionBox) {
                    counts = (CompositionBox) child;
                }
                if (child instanceof CttsBox) {
                    ctts = (CttsBox) child;
                }
            }
            HpkeAeadParams sample = null;
            // Without ftyp no sample is created, and both blocks below are skipped because they
            // also require ftyp.
            if (ftyp != null) {
                int sampleType = ftyp.type;
                // Any other type ends the parse of this moov and of its whole subtree.
                if (sampleType != HpkeAeadParams.TYPE_VIDEO && sampleType != HpkeAeadParams.TYPE_AUDIO) return;
                sample = new HpkeAeadParams();
                // Here keySize holds the sample type, not a key length.
                sample.keySize = sampleType;
                // Slot 0 takes video and slot 1 takes audio; a later moov of the same type
                // overwrites the slot.
                if (sampleType == HpkeAeadParams.TYPE_VIDEO)
                    completeSamples[0] = sample;
                else
                    completeSamples[1] = sample;
            }
            // This block needs stts, stsc and stsz; stco is not used in it.
            if (ftyp != null && stts != null && stsc != null && stsz != null) {
                // Each c entry is read as (first chunk, samples per chunk).
                ItemChangeInfo[] c = stsc.entries;
                // t holds one start time per chunk, indexed by chunk number minus one, and its
                // length is taken as the chunk count.
                ThreadSpawner[] t = stts.entries;
                HpkeAeadParams[] sampleSizes = stsz.type == 0 ? stsz.entries : (SampleSizeEntry[]) stsz.entries;
                int totalChunkCount = t.length;
                // Negative counts clamp to 0 so the arrays below can still be allocated.
                int totalNumberOfSamples = Math.max(0, stsz.sampleCount());
                // Both arrays are sized by the stsz count, so chunk runs that would yield more
                // samples than this stop at sampleLimit.
                long[] samplePresentationTime = new long[totalNumberOfSamples];
                long[] sampleDuration = new long[totalNumberOfSamples];
                int tableSize = stsz.type == 0 ? stsz.sampleSize : -1;
                // Only a zero tableSize reads sampleSizes, so only then is the limit capped by
                // that table's length.
                int sampleLimit = tableSize != 0 ? totalNumberOfSamples : Math.min(totalNumberOfSamples, sampleSizes.length);

                // i is the running sample index across all chunks and runs, so samples fill the
                // arrays in chunk order.
                int i = 0;
                for (int j = 0; j < c.length; j++) {
                    // A run of chunks ends where the next entry's first chunk starts, and the last
                    // run reaches the final chunk. Example: firsts 1 and 4 with 6 chunks give runs
                    // 1-3 and 4-6.
                    int lastChunk = j < c.length - 1 ? c[j + 1].first : totalChunkCount + 1;
                    int chunk = c[j].first;
                    int samplesPerChunk = c[j].second;
                    // Chunk numbers are 1-based; values outside 1..t.length stop the run instead
                    // of indexing out of bounds.
                    while (chunk < lastChunk && chunk >= 1 && chunk <= t.length) {
                        long time = t[chunk - 1].value;
                        // Each chunk starts from its own stts time and then advances by each
                        // sample's duration; i never passes sampleLimit.
                        for (int sample2 = 0; sample2 < samplesPerChunk && i < sampleLimit; sample2++) {
                            // Example: a chunk with time 100, three samples and tableSize 10 gives
                            // times 100, 110 and 120, each with duration 10.
                            samplePresentationTime[i] = time;
                            sampleDuration[i] = tableSize != 0 ? tableSize : sampleSizes[i].keySize;
                            time += sampleDuration[i++];
                        }
                        chunk++;
                    }
                }
                sample.getClass();
            }
            // This block needs stsz for the sample count and stco for the per-sample steps, and it
            // runs even when the block above was skipped for lack of stts or stsc.
            if (stsz != null && ftyp != null && stco != null) {
                int totalNumberOfSamples = Math.max(0, stsz.sampleCount());
                // Both time scales come from the shared state, so they hold whatever the mdhd and
                // mvhd boxes reached before this moov stored.
                int mediaTimeScale = state.mediaTimeScale;
                int movieTimeScale = state.movieTimeScale;
                long[] unalignedDisplayTime = new long[totalNumberOfSamples];
                int[] iframe = new int[totalNumberOfSamples];
                // ctts and the sync table are optional; without a sync table every sample counts
                // as a sync sample.
                ItemChangeInfo[] sampleCompositionTimeDeltas = ctts == null ? null : ctts.entries;
                HpkeAeadParams[] syncSamples = counts != null ? counts.entries : null;
                // Each stco entry is read as (count, step): it covers count samples, and each of
                // them advances offset by step.
                ItemChangeInfo[] chunkOffsets = stco.entries;
                EditEntry[] editListEntry = edits != null ? edits.entries : null;

                // Cursors for the three run tables: stssIndex into the sync list, sampleIndex into
                // ctts and stscIndex into the stco pairs; each SizeLeft counter holds how many
                // samples remain in the current run.
                int stssIndex = 0;
                int sampleIndex = 0;
                int stscSizeLeftInCurrent = 0;
                int cttsSizeLeftInCurrent = 0;
                int stscCurrentSample = 0;
                int stscIndex = 0;
                long offset = 0L;
                long cttsCurrent = 0L;
                for (int i = 0; i < totalNumberOfSamples; i++) {
                    if (ctts != null) {
                        // Each ctts entry covers first samples with offset second; the next entry
                        // is read only after the current run is used up.
                        if (sampleIndex < sampleCompositionTimeDeltas.length && cttsSizeLeftInCurrent == 0) {
                            ItemChangeInfo cg = sampleCompositionTimeDeltas[sampleIndex++];
                            cttsSizeLeftInCurrent = cg.first;
                            cttsCurrent = cg.second;
                        }
                        // Once ctts is used up, the count drops below zero and the last offset
                        // applies to every remaining sample.
                        cttsSizeLeftInCurrent--;
                    }
                    // The per-sample step is taken from the next chunkOffsets entry each time the
                    // current count runs out.
                    if ((stscIndex < chunkOffsets.length) && stscSizeLeftInCurrent == 0) {
                        ItemChangeInfo cg = chunkOffsets[stscIndex++];
                        stscSizeLeftInCurrent = cg.first;
                        stscCurrentSample = cg.second;
                    }
                    // The same scheme applies here: after the last pair, the last step keeps being
                    // added.
                    stscSizeLeftInCurrent--;
                    // Display time is the running offset plus the current composition offset.
                    unalignedDisplayTime[i] = offset + cttsCurrent;
                    // Example: sync entries 1 and 3 mark the samples at i 0 and 2 and leave i 1 at
                    // 0.
                    iframe[i] = counts == null ? 1 : 0;
                    if (syncSamples != null && stssIndex < syncSamples.length) {
                        // Only the next unmatched sync entry is checked, so entries must hold
                        // 1-based sample numbers in ascending order.
                        if (i + 1 == syncSamples[stssIndex].keySize) {
                            stssIndex++;
                            iframe[i] = 1;
                        }
                    }
                    // The step is added after the display time is taken, so the first sample
                    // always starts at 0 plus its composition offset.
                    offset += stscCurrentSample;
                }
                // Used below as the upper bound for the single audio edit.
                long maxPresentationTime = offset + cttsCurrent;
                // workDone makes the four cases below exclusive: the first one that applies
                // handles the times, and the others are skipped.
                boolean workDone = false;

                // With no edit list, timestamps are only rescaled.
                if (editListEntry == null) {
                    TimestampUtil.scaleInPlace(unalignedDisplayTime, mediaTimeScale);
                    workDone = true;
                }

                // A single audio edit that covers the samples: rescale every timestamp as is
                if (!workDone && editListEntry.length == 1 && sample.keySize == HpkeAeadParams.TYPE_AUDIO
                        && unalignedDisplayTime.length > 0) {
                    long mediaTime = editListEntry[0].mediaTime;
                    long mediaDuration = editListEntry[0].duration;
                    // globalDuration is compared with sample times below, so it must come out in
                    // the same units as unalignedDisplayTime.
                    long globalDuration = TimestampUtil.scale(mediaDuration, mediaTimeScale, movieTimeScale);
                    // Example: 10 samples give preFiveFrames 4 and postFiveFrames 6; 3 samples
                    // give 2 and 0.
                    int preFiveFrames = Math.max(0, Math.min(4, unalignedDisplayTime.length - 1));
                    int postFiveFrames = Math.max(0, Math.min(unalignedDisplayTime.length - 4, unalignedDisplayTime.length - 1));
                    // The edit must start within the first five samples, end after the
                    // fourth-from-last sample, and end no later than maxPresentationTime.
                    if (unalignedDisplayTime[0] <= mediaTime && mediaTime < unalignedDisplayTime[preFiveFrames]) {
                        // If either check fails, the zero-duration case comes next, and then the
                        // general edit mapping below.
                        if (unalignedDisplayTime[postFiveFrames] < mediaTime + globalDuration && mediaTime + globalDuration <= maxPresentationTime) {
                            workDone = true;
                            TimestampUtil.scaleInPlace(unalignedDisplayTime, mediaTimeScale);
                        }
                    }
                }
                // A single edit with zero duration: shift every sample by its media time
                if (!workDone && editListEntry.length == 1 && editListEntry[0].duration == 0) {
                    // Example: a mediaTime of 1000 turns a sample at 1500 into a difference of 500
                    // before scaling; samples earlier than mediaTime get a negative difference.
                    long mediaTime = editListEntry[0].mediaTime;
                    for (int i = 0; i < totalNumberOfSamples; i++)
                        unalignedDisplayTime[i] = TimestampUtil.scale(unalignedDisplayTime[i] - mediaTime, 1000000L, (long) mediaTimeScale);
                    workDone = true;
                }
                if (!workDone) {
                    // Audio and the other types differ only in whether the sample at an edit's end
                    // time is kept.
                    boolean isAudio = sample.keySize == HpkeAeadParams.TYPE_AUDIO;
                    // Only care about portion of file where edits are
                    int k = 0;
                    for (int i = 0; i < editListEntry.length; i++) {
                        long mediaTime = editListEntry[i].mediaTime;
                        // Entries with mediaTime -1 are skipped and contribute no samples.
                        if (mediaTime == -1) {
                            continue;
                        }
                        long mediaDuration = editListEntry[i].duration;
                        long globalDuration = TimestampUtil.scale(mediaDuration, mediaTimeScale, movieTimeScale);
                        int mediaStart;
                        int mediaStop;
                        // binarySearch needs the times sorted ascending for both lookups in this
                        // loop to be meaningful.
                        int absIndex = Arrays.binarySearch(unalignedDisplayTime, mediaTime);
                        if (absIndex >= 0) {
                            // Step back to the first sample with this time
                            while ((absIndex - 1 >= 0) && (unalignedDisplayTime[absIndex - 1] == mediaTime)) {
                                absIndex--;
                            }
                            mediaStart = absIndex;
                        } else {
                            // When the time is not found, this is the insertion point minus one,
                            // the sample just before mediaTime. Example: -4 gives 2. Clamped to 0
                            // below.
                            mediaStart = -(absIndex + 2);
                        }
                        // Clamping covers a mediaTime before the first sample: the insertion point
                        // is 0 and the formula gives -1.
                        mediaStart = Math.max(0, mediaStart);
                        absIndex = Arrays.binarySearch(unalignedDisplayTime, mediaTime + globalDuration);
                        if (absIndex >= 0) {
                            // Step forward to the last sample with this time
                            while ((absIndex + 1 < unalignedDisplayTime.length) && (unalignedDisplayTime[absIndex + 1] == (mediaTime + globalDuration))) {
                                absIndex++;
                            }
                            // mediaStop is exclusive, so audio leaves out the sample at the end
                            // time and other types keep it.
                            mediaStop = isAudio ? absIndex : absIndex + 1;
                        } else {
                            // When the end time is not found, this is the insertion point, so only
                            // samples before it are kept. Example: -4 gives 3.
                            mediaStop = -(absIndex + 1);
                        }
                        // Example: with times 0, 10, 20 and 30, mediaTime 10 and globalDuration
                        // 20, the start is 1 and the end time 30 is found at 3, so audio keeps
                        // samples 1 and 2 and video keeps samples 1 to 3.
                        int index = mediaStart;
                        // Skip leading samples that are not sync samples
                        while (index < mediaStop && iframe[index] == 0) {
                            index++;
                        }
                        // Results are written back to the front of the same array; k is shared
                        // across edits, so each edit appends after the one before.
                        for (; index < mediaStop && k < unalignedDisplayTime.length; index++) {
                            // Times before mediaTime clamp to zero instead of going negative.
                            unalignedDisplayTime[k++] = TimestampUtil.scale(0L, 1000000L, (long) movieTimeScale)
                                    + TimestampUtil.scale(Math.max(0L, unalignedDisplayTime[index] - mediaTime), 1000000L, (long) mediaTimeScale);
                        }
                    }
                }
                sample.getClass();
            }
        }
        // Recurse depth first into every child, including the children of a moov handled above.
        final ArrayList<ElementNode> children = box.children;
        // Leaves end the walk here. Every child gets the same completeSamples and state, so state
        // set in one subtree carries into its later siblings.
        if(children==null || children.isEmpty()) return;
        for (ElementNode child : children) parseSampleBoxes(completeSamples, child, state);
    }
}
