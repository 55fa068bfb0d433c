/*
 * Splits an HEVC Annex-B byte stream into NAL units by start code, forwards every byte to the
 * track's SampleSink, and commits samples at access-unit boundaries tracked by a SliceTracker.
 * Until a format is written, VPS, SPS and PPS units are gathered in NalBuffers and turned into one
 * video format with their concatenation as init data. Prefix and suffix SEI units are always
 * gathered and handed, with the current time, to the SectionState outputs. createTracks must run
 * before consume because it sets output2 and sliceState; onTimestamp sets the time for units that
 * start afterwards, and seek clears all parsing state.
 */
package unnamed;

import java.util.Collections;

public final class HevcReader implements FrameReader {

    public final SectionState output;
    /**
     * Start-code search state handed to findStartCode on every call, kept across consume calls and
     * cleared only by seek.
     */
    public final boolean[] prefixFlags;
    public final ByteReader seiScratch;
    public SliceTracker sliceState;
    public String language;
    /**
     * Bytes passed to consume since the last seek; the absolute stream positions of NAL units are
     * derived from it.
     */
    public long totalBytes;
    public SampleSink output2;
    /**
     * Once true, the VPS, SPS and PPS buffers are no longer started, fed or ended.
     */
    public boolean spsWritten;

    /**
     * Each buffer is built with the HEVC NAL unit type it collects: 32 VPS, 33 SPS, 34 PPS, 39
     * prefix SEI, 40 suffix SEI.
     */
    public final NalBuffer vpsBuffer;
    public final NalBuffer spsBuffer;
    public final NalBuffer ppsBuffer;
    public final NalBuffer seiPrefixBuffer;
    public final NalBuffer seiSuffixBuffer;

    public long timeUs;

    public HevcReader(SectionState sectionState) {
    	this.output = sectionState;
        this.prefixFlags = new boolean[3];
        this.vpsBuffer = new NalBuffer(32);
        this.spsBuffer = new NalBuffer(33);
        this.ppsBuffer = new NalBuffer(34);
        this.seiPrefixBuffer = new NalBuffer(39);
        this.seiSuffixBuffer = new NalBuffer(40);
        // Marks an unset time: onTimestamp never stores it, and a sample whose time is still this
        // value is not committed.
        this.timeUs = -9223372036854775807L;
        this.seiScratch = new ByteReader();
    }

    @Override
	public final void consume(ByteReader data) {
        Validators.checkNotNull(this.output2);
        int apiLevel = InflaterUtils.apiLevel;
        while (data.bytesLeft() > 0) {
            int offset = data.position;
            int limit = data.limit;
            byte[] bytes = data.data;
            this.totalBytes += (long) data.bytesLeft();
            this.output2.sendPayload(data.bytesLeft(), data);
            int next;
            for (; offset < limit; offset = next) {
                // Returns limit when no start code is found; the remaining bytes then belong to
                // the current unit, are only appended, and the call ends.
                int startCode = HashCodes.findStartCode(bytes, offset, limit, this.prefixFlags);
                if (startCode == limit) {
                    appendToBuffers(offset, bytes, limit);
                    return;
                }
                next = startCode + 3;
                // The type sits in bits 1 to 6 of the first header byte after the three-byte start
                // code: header byte 0x40 gives (64 & 126) >> 1 = 32, a VPS, and 0x26 gives 19, a
                // keyframe slice.
                int nalType = (bytes[next] & 126) >> 1;
                // Negative when the start code begins before offset, so some of its bytes were
                // already appended; that count goes to end() as discardPadding.
                int nalLength = startCode - offset;
                if (nalLength > 0) {
                    appendToBuffers(offset, bytes, startCode);
                }
                int bytesPastPosition = limit - startCode;
                // Absolute offset of this start code: with totalBytes 1000 after a 200-byte chunk
                // and startCode 150, bytesPastPosition is 50 and position is 950.
                long position = this.totalBytes - bytesPastPosition;
                int discardPadding;
                if (nalLength < 0) {
                    discardPadding = -nalLength;
                } else {
                    discardPadding = 0;
                }
                long pesTimeUs = this.timeUs;
                SampleSink[] seiOutputs = this.output.outputs;
                SliceTracker tracker = this.sliceState;
                boolean hasFormat = this.spsWritten;
                // end of the previous NAL unit
                if (tracker.readingPrefix && tracker.firstSlice) {
                    tracker.sampleIsKeyframe = tracker.nalHasKeyframeData;
                    tracker.readingPrefix = false;
                } else if (tracker.firstPrefixNal || tracker.firstSlice) {
                    if (hasFormat && tracker.readingSample) {
                        long nalPosition = tracker.nalPosition;
                        // Bytes already sent past the end of the committed sample, which ends
                        // where the finished unit began: totalBytes - nalPosition, split into the
                        // bytes after this start code plus that unit's length.
                        int sampleOffset = bytesPastPosition + (int) (position - nalPosition);
                        long sampleTimeUs = tracker.sampleTimeUs;
                        if (sampleTimeUs != -9223372036854775807L) {
                            int flags = tracker.sampleIsKeyframe ? 1 : 0;
                            int sampleSize = (int) (nalPosition - tracker.samplePosition);
                            tracker.output.commitSample(sampleTimeUs, flags, sampleSize, sampleOffset, null);
                        }
                    }
                    // The unit that just ended opens the next sample, giving it its start
                    // position, time and keyframe flag.
                    tracker.samplePosition = tracker.nalPosition;
                    tracker.sampleTimeUs = tracker.nalTimeUs;
                    tracker.sampleIsKeyframe = tracker.nalHasKeyframeData;
                    tracker.readingSample = true;
                }
                boolean formatWritten = this.spsWritten;
                NalBuffer vps = this.vpsBuffer;
                NalBuffer sps = this.spsBuffer;
                NalBuffer pps = this.ppsBuffer;
                if (!formatWritten) {
                    vps.end(discardPadding);
                    sps.end(discardPadding);
                    pps.end(discardPadding);
                    if (vps.completed && sps.completed && pps.completed) {
                        SampleSink trackOutput = this.output2;
                        String formatId = this.language;
                        int vpsLength = vps.length;
                        byte[] initData = new byte[sps.length + vpsLength + pps.length];
                        System.arraycopy((byte[]) vps.data, 0, initData, 0, vpsLength);
                        System.arraycopy((byte[]) sps.data, 0, initData, vps.length, sps.length);
                        System.arraycopy((byte[]) pps.data, 0, initData, vps.length + sps.length, pps.length);
                        SpsInfo spsInfo = HashCodes.parseSps(3, (byte[]) sps.data, sps.length);
                        String codecs = CodecStrings.buildHevcCodecs(spsInfo.profileSpace, spsInfo.tierFlag, spsInfo.profileIdc, spsInfo.compatibilityFlags, spsInfo.constraintBytes, spsInfo.levelIdc);
                        AudioFormatBuilder audioFormatBuilder = new AudioFormatBuilder();
                        audioFormatBuilder.id = formatId;
                        audioFormatBuilder.sampleMimeType = "video/hevc";
                        audioFormatBuilder.codecs = codecs;
                        audioFormatBuilder.width = spsInfo.width;
                        audioFormatBuilder.height = spsInfo.height;
                        audioFormatBuilder.pixelRatio = spsInfo.pixelRatio;
                        audioFormatBuilder.initData = Collections.singletonList(initData);
                        LayoutInflaterHelper.applyFormat(audioFormatBuilder, trackOutput);
                        this.spsWritten = true;
                    }
                }
                NalBuffer seiPrefix = this.seiPrefixBuffer;
                boolean prefixEnded = seiPrefix.end(discardPadding);
                ByteReader scratch = this.seiScratch;
                if (prefixEnded) {
                    byte[] prefixData = (byte[]) seiPrefix.data;
                    scratch.reset(HashCodes.unescape(seiPrefix.length, prefixData), (byte[]) seiPrefix.data);
                    scratch.skipBytes(5);
                    BaseAdapter2.consumeSei(pesTimeUs, scratch, seiOutputs);
                }
                NalBuffer seiSuffix = this.seiSuffixBuffer;
                if (seiSuffix.end(discardPadding)) {
                    byte[] suffixData = (byte[]) seiSuffix.data;
                    scratch.reset(HashCodes.unescape(seiSuffix.length, suffixData), (byte[]) seiSuffix.data);
                    scratch.skipBytes(5);
                    BaseAdapter2.consumeSei(pesTimeUs, scratch, seiOutputs);
                }
                // start of the next NAL unit
                long nalTimeUs = this.timeUs;
                SliceTracker nextTracker = this.sliceState;
                boolean outputFormat = this.spsWritten;
                nextTracker.firstSlice = false;
                nextTracker.firstPrefixNal = false;
                nextTracker.nalTimeUs = nalTimeUs;
                nextTracker.nalBytesRead = 0;
                long nalPosition = nextTracker.nalPosition = position;
                boolean lookForFlag;
                // Any non-VCL unit except a suffix SEI closes an open sample that is not inside a
                // prefix run; the sample ends at this start code, so the bytes past it are exactly
                // bytesPastPosition.
                if (nalType >= 32 && nalType != 40) {
                    if (nextTracker.readingSample && !nextTracker.readingPrefix) {
                        if (outputFormat) {
                            long sampleTimeUs = nextTracker.sampleTimeUs;
                            if (sampleTimeUs != -9223372036854775807L) {
                                int flags = nextTracker.sampleIsKeyframe ? 1 : 0;
                                int sampleSize = (int) (nalPosition - nextTracker.samplePosition);
                                nextTracker.output.commitSample(sampleTimeUs, flags, sampleSize, bytesPastPosition, null);
                            }
                        }
                        lookForFlag = false;
                        nextTracker.readingSample = false;
                    } else {
                        lookForFlag = false;
                    }
                    // VPS, SPS, PPS, access unit delimiter (35) and prefix SEI start or continue a
                    // prefix run; firstPrefixNal is true only for the first unit of a run.
                    if (32 <= nalType && nalType <= 35 || nalType == 39) {
                        nextTracker.firstPrefixNal = !nextTracker.readingPrefix;
                        nextTracker.readingPrefix = true;
                    }
                } else {
                    lookForFlag = false;
                }
                boolean keyframeData;
                // Types 16 to 21 are random access point slices, so a sample opened by one is
                // flagged as a keyframe.
                if (nalType >= 16 && nalType <= 21) {
                    keyframeData = true;
                } else {
                    keyframeData = false;
                }
                nextTracker.nalHasKeyframeData = keyframeData;
                // Only slice types 0 to 9 and 16 to 21 are searched by appendToBuffers for the
                // first-slice flag.
                if (keyframeData || nalType <= 9) {
                    lookForFlag = true;
                }
                nextTracker.lookingForFirstSliceFlag = lookForFlag;
                if (!this.spsWritten) {
                    vps.start(nalType);
                    sps.start(nalType);
                    pps.start(nalType);
                }
                seiPrefix.start(nalType);
                seiSuffix.start(nalType);
            }
        }
    }

    /**
     * Feeds one byte range of the current unit to the SEI buffers and, until the format is
     * written, the parameter-set buffers; when lookingForFirstSliceFlag is set it reads
     * first_slice_segment_in_pic_flag, the top bit of the unit's third byte.
     */
    public final void appendToBuffers(int offset, byte[] data, int limit) {
        boolean firstSlice;
        SliceTracker tracker = this.sliceState;
        if (tracker.lookingForFirstSliceFlag) {
            int bytesRead = tracker.nalBytesRead;
            // nalBytesRead counts bytes of this unit seen in earlier chunks, shifting the flag
            // byte back: if a unit's first byte ended the last chunk, nalBytesRead is 1 and at
            // offset 0 the flag byte is index 1.
            int flagOffset = (offset + 2) - bytesRead;
            if (flagOffset < limit) {
                if ((data[flagOffset] & 128) != 0) {
                    firstSlice = true;
                } else {
                    firstSlice = false;
                }
                tracker.firstSlice = firstSlice;
                tracker.lookingForFirstSliceFlag = false;
            } else {
                tracker.nalBytesRead = (limit - offset) + bytesRead;
            }
        }
        if (!this.spsWritten) {
            this.vpsBuffer.append(offset, data, limit);
            this.spsBuffer.append(offset, data, limit);
            this.ppsBuffer.append(offset, data, limit);
        }
        this.seiPrefixBuffer.append(offset, data, limit);
        this.seiSuffixBuffer.append(offset, data, limit);
    }

    /**
     * Samples are committed only at start codes inside consume, so the end of a packet triggers
     * nothing.
     */
    @Override
	public final void packetFinished() {
    }

    @Override
	public final void seek() {
        this.totalBytes = 0L;
        this.timeUs = -9223372036854775807L;
        HashCodes.clearFlags(this.prefixFlags);
        this.vpsBuffer.reset();
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.seiPrefixBuffer.reset();
        this.seiSuffixBuffer.reset();
        SliceTracker tracker = this.sliceState;
        // seek can arrive before createTracks, when no tracker exists yet.
        if (tracker != null) {
            tracker.lookingForFirstSliceFlag = false;
            tracker.firstSlice = false;
            tracker.firstPrefixNal = false;
            tracker.readingSample = false;
            tracker.readingPrefix = false;
        }
    }

    @Override
	public final void onTimestamp(int flags, long timeUs) {
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
    }

    @Override
	public final void createTracks(OutputProvider extractorOutput, TrackIdProvider trackIdGenerator) {
        // The id is generated before formatId and trackId are read, and checkInitialized precedes
        // each read.
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        this.language = trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        SampleSink track = extractorOutput.track(trackIdGenerator.trackId, 2);
        this.output2 = track;
        this.sliceState = new SliceTracker(track);
        // The SEI reader creates its own tracks from the same providers after this video track.
        this.output.createTracks(extractorOutput, trackIdGenerator);
    }
}
