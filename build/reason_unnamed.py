#!/usr/bin/env python3
"""Gives the unnamed/ lines of build/excluded.txt that carry the generic issue-18 reason a reason read
from each file: which library's internals it copies (by imports and telling names), or which app part
its com.ralsadex imports tie it to. Usage: python3 build/reason_unnamed.py [--dry]"""
import os, re, sys
from collections import Counter

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
GENERIC = "not yet needed by a built class: issue 18 and the part issues open"
NOCALL = "; nothing built calls it"

# name, reason stem, import prefixes, telling identifiers
LIBS = [
    ("exo", "ExoPlayer/media3 internals copy (exoplayer 2.19.1 is on the class path)",
     ["com.google.android.exoplayer2", "androidx.media3", "android.media.MediaCodec", "android.media.MediaFormat",
      "android.media.AudioTrack", "android.media.MediaDrm"],
     ["ExoPlayer", "MediaCodec", "Extractor", "TrackSelector", "TrackGroup", "SampleStream", "MediaSource",
      "DrmSession", "AudioSink", "Renderer", "Timeline", "MediaPeriod", "DataSource", "DataSpec", "TsPayloadReader",
      "SubtitleDecoder", "TrackOutput", "ExtractorInput", "SeekMap", "SampleQueue", "Matroska", "Mp4", "Id3",
      "H264", "H265", "Ac3", "Aac", "Mpeg", "Subtitle", "TIME_UNSET", "Chunk", "HlsPlaylist", "DashManifest", "Mdia", "Moov", "Trak", "Stsd", "Ebml", "Ogg", "Flac", "Opus", "Vorbis", "Webvtt", "Cea608", "Cea708", "Subrip", "Ttml", "Hls", "LoadControl", "Bandwidth", "AudioProcessor", "VideoRenderer", "Dolby", "Dts", "AdPlaybackState", "Adts", "Hevc", "CttsBox", "HandlerBox", "SeekMap", "SampleStream", "SegmentIndex", "SchemeData", "PayloadReader", "MediaDrm", "AitInfo", "ClippingConfiguration", "CodecAdapter", "MediaTimeline", "ConcatenatedTimeline"]),
    ("ima", "Play services/IMA/UMP copy (play-services-basement/tasks 18 and IMA 3.40.0 are on the class path)",
     ["com.google.android.gms", "com.google.ads.interactivemedia", "com.google.android.ump"],
     ["GoogleApiClient", "ConnectionResult", "AdsLoader", "AdDisplayContainer", "ConsentInformation",
      "SafeParcelable", "IInterface", "zza", "SafeParcel", "GmsClient", "GoogleApi", "Gms"]),
    ("fb", "Firebase/datatransport copy (not served)",
     ["com.google.firebase", "com.google.android.datatransport"],
     ["Firebase", "TransportRuntime", "Crashlytics", "ComponentRegistrar", "ClientInfo", "TransportContext", "EventStore", "Crashlytics"]),
    ("proto", "protobuf-lite internals copy (not in the build)",
     ["com.google.protobuf"],
     ["GeneratedMessageLite", "Protobuf", "CodedInputStream", "CodedOutputStream", "ExtensionRegistryLite",
      "WireFormat", "ByteString", "InvalidProtocolBufferException", "Proto", "LiteMessage", "MessageLite", "GeneratedMessage", "ExtensionRegistry", "FieldEncoding"]),
    ("tink", "Tink copy (not served)", ["com.google.crypto.tink"],
     ["Keyset", "KeyTemplate", "PrimitiveWrapper", "KeyManager", "Aead", "AesGcm", "AesCtr", "AesSiv", "Hkdf", "Hmac", "Ecies", "ChaCha", "Curve25519", "Ed25519", "X25519", "Hpke", "AesCmac", "PrimitiveSet"]),
    ("zxing", "ZXing copy (zxing core 3.5.3 is on the class path)", ["com.google.zxing"],
     ["BarcodeFormat", "BitMatrix", "EncodeHintType", "ReedSolomon", "QRCode", "GaloisField", "ReedSolomon"]),
    ("gson", "Gson copy (gson 2.10.1 is on the class path)", ["com.google.gson"],
     ["TypeAdapter", "JsonReader", "JsonWriter", "JsonElement", "TypeToken", "JsonToken", "JsonReader", "JsonWriter", "TypeAdapter", "JsonElement", "JsonPrimitive", "LinkedTreeMap"]),
    ("guava", "Guava copy (not in the build)", ["com.google.common"],
     ["ImmutableList", "ImmutableMap", "ImmutableSet", "Preconditions", "Multimap", "ListenableFuture", "CompactHashMap", "Multimap", "Multiset", "AbstractFuture", "ListenableFuture", "SettableFuture", "Immutable"]),
    ("rx", "RxJava internals copy (rxjava 2.2.21 is on the class path)", ["io.reactivex"],
     ["Disposable", "Observable", "Flowable", "Subscriber", "Scheduler", "ObservableSource", "Single", "Observable", "Flowable", "Disposable", "Subscriber", "QueueDrain", "EmptyDisposable"]),
    ("glide", "Glide internals copy (glide 4.16.0 is on the class path)", ["com.bumptech.glide"],
     ["Glide", "RequestManager", "ResourceDecoder", "BitmapPool", "ModelLoader", "DiskCache", "Transformation", "GlideThread", "MemorySizeCalculator", "LazyHeaders", "DataCacheKey", "ModelLoader", "ResourceLoader", "GifOptions", "DataFetcher"]),
    ("okhttp", "OkHttp/okio copy (okhttp 4.12.0 is on the class path)", ["okhttp3", "okio", "retrofit2"],
     ["Okio", "BufferedSource", "BufferedSink", "Interceptor", "HttpUrl", "ResponseBody", "OkHttpClient"]),
    ("coro", "kotlinx.coroutines internals copy (kotlinx-coroutines 1.7.3 is on the class path)",
     ["kotlinx.coroutines"],
     ["CoroutineDispatcher", "CoroutineScope", "CancellableContinuation", "Job", "DispatchedTask", "Dispatchers",
      "ThreadContextElement", "kotlinx", "Dispatched", "CoroutineDispatcher", "CancellableContinuation", "ThreadContext", "EventLoop", "CoroutineScheduler", "SemaphoreSegment", "SelectOnAwait", "ChildJob", "AwaitContinuation", "DelayContinuation"]),
    ("lottie", "Lottie copy (lottie 6.3.0 is on the class path)", ["com.airbnb.lottie"],
     ["LottieComposition", "LottieDrawable", "KeyPath", "LottieAnimationView"]),
    ("jsoup", "jsoup/dom4j/jaxen copy (not in the build)", ["org.jsoup", "org.dom4j", "org.jaxen", "org.w3c.dom"],
     ["Jsoup", "XPath", "Jaxen", "dom4j", "Tokeniser", "Selector", "Evaluator", "Tokeniser", "HtmlTreeBuilder", "XPath", "Xpath"]),
    ("tvprov", "tvprovider copy (not served)", ["androidx.tvprovider"],
     ["TvContractCompat", "PreviewProgram", "WatchNextProgram"]),
    ("litepal", "LitePal copy (not served)", ["org.litepal"], ["LitePal", "LitePalSupport"]),
    ("arouter", "ARouter internals copy (arouter 1.5.2 is on the class path)", ["com.alibaba.android.arouter"],
     ["ARouter", "Postcard"]),
    ("xstream", "XStream copy (xstream 1.4.20 is on the class path)", ["com.thoughtworks.xstream"], ["XStream"]),
    ("constraint", "androidx constraintlayout solver copy (constraintlayout 2.1.4 is on the class path)",
     ["androidx.constraintlayout"], ["ConstraintWidget", "Guideline", "GoalRow", "SolverVariable", "WidgetRun"]),
    ("webkit", "androidx webkit internals copy (not served)", ["androidx.webkit"],
     ["AlgorithmicDarkening", "JsReplyProxy", "SafeBrowsingResponse", "WebViewFeature", "WebViewCompat"]),
    ("room", "androidx room internals copy (room 2.2.5 is on the class path)", ["androidx.room", "androidx.sqlite"],
     ["RoomDatabase", "SupportSQLite", "InvalidationTracker"]),
    ("datastore", "androidx datastore internals copy (not served)", ["androidx.datastore"], ["DataStore"]),
    ("leanback", "androidx leanback internals copy (leanback 1.0.0 is on the class path)", ["androidx.leanback"],
     ["Presenter", "BrowseFragment", "VerticalGridView", "ObjectAdapter"]),
    ("recycler", "androidx recyclerview internals copy (recyclerview 1.3.2 is on the class path)",
     ["androidx.recyclerview"], ["RecyclerView", "ViewHolder", "LayoutManager", "DiffUtil"]),
    ("lifecycle", "androidx lifecycle internals copy (lifecycle is on the class path)", ["androidx.lifecycle"],
     ["LifecycleOwner", "LiveData", "ViewModel", "LifecycleObserver"]),
    ("fragment", "androidx fragment/appcompat internals copy (fragment 1.6.2, appcompat 1.6.1 are on the class path)",
     ["androidx.fragment", "androidx.appcompat"], ["FragmentManager", "FragmentTransaction", "AppCompat"]),
    ("core", "androidx core internals copy (core 1.12.0 is on the class path)", ["androidx.core"],
     ["ViewCompat", "ContextCompat", "WindowInsetsCompat", "AccessibilityNodeInfoCompat"]),
]
# short or common words that count only at the start of a name
EXACT = {"Job", "Single", "Renderer", "Timeline", "zza", "Aac", "Mpeg", "Chunk", "Presenter", "Aead", "Gms", "Hls",
         "Ogg", "Dts", "Scheduler", "Interceptor", "Transformation", "Glide", "DataStore", "Mp4", "Id3", "Sample",
         "Proto", "Observable", "Selector", "Evaluator", "Subscriber", "Immutable", "Dispatched", "EventLoop"}
APP_PARTS = [  # import prefix under com.ralsadex, part
    ("browser.iptv", "the IPTV screens (issues 12, 13)"), ("uniplayer_iptv", "the IPTV screens (issues 12, 13)"),
    ("browser.portal.home.launcher", "share codes and the TV launcher (issue 11)"),
    ("browser.portal.home", "the home page (issue 4)"), ("browser.model.data.recommend", "the home page (issue 4)"),
    ("browser.portal.browse.player", "media detail and web-video playback (issue 7)"),
    ("browser.portal.browse", "the browser page (issue 6)"),
    ("browser.model.data.search", "search (issue 5)"), ("browser.model.data.voice", "search (issue 5)"),
    ("browser.model.data.history", "the history lists (issue 9)"),
    ("browser.download", "downloads (issue 15)"),
    ("ff.component.bannerad", "the ads (issue 16)"), ("ff.component.nonlinear", "the ads (issue 16)"),
    ("browser.nsfw", "settings and the parental filter (issue 10)"),
    ("browser.acr", "the consent/BI/platform pieces (issue 17)"),
    ("ff.component.overseahttp", "the consent/BI/platform pieces (issue 17)"),
]

API_USERS = {"recycler", "fragment", "leanback", "lifecycle", "core", "glide", "okhttp", "gson", "rx", "room", "lottie",
             "arouter", "litepal", "xstream"}
IMPORT_USERS = {"coro"}  # hedged only where the file imports the real package

def imports(text):
    return re.findall(r"^import\s+(?:static\s+)?([\w.]+)", text, re.M)

NAME_STOP = {"Renderer", "Single", "Scheduler", "Selector", "Evaluator", "Presenter", "Timeline", "DataSource",
             "Subtitle", "Interceptor", "Transformation", "Observable", "Chunk", "Sample", "Job", "zza", "Aac",
             "Mpeg", "Gms", "Hls", "Ogg", "Dts", "Mp4", "Id3", "Proto", "Immutable", "Dispatched", "EventLoop"}

def classify(text, name=""):
    imps = imports(text)
    app = [i[len("com.ralsadex."):] for i in imps if i.startswith("com.ralsadex.")]
    if app:
        parts = []
        for i in app:
            for pre, part in APP_PARTS:
                if i.startswith(pre):
                    if part not in parts:
                        parts.append(part)
                    break
        if len(parts) == 1:
            return "app", f"app helper of {parts[0]}; waits for {'them' if 'issues' in parts[0] else 'it'}"
        if len(parts) == 2:
            return "app", f"app helper of {parts[0]} and {parts[1]}; waits for them"
        return "app", "app helper that no built class calls yet; waits for its part"
    score, imported = Counter(), set()
    for key, _, pres, words in LIBS:
        for i in imps:
            if any(i == p or i.startswith(p + ".") for p in pres):
                score[key] += 3
                imported.add(key)
        for w in words:
            pat = (r"\b" if w in EXACT else r"\w*") + re.escape(w) + r"\w*"
            n = len(re.findall(pat, text))
            if n:
                score[key] += min(n, 3)
            if w not in NAME_STOP and w in name:
                score[key] += 3  # the file's own class name carries it
    if score:
        (key, best), = score.most_common(1)
        second = score.most_common(2)[1][1] if len(score) > 1 else 0
        if best >= 3 and best >= 2 * second:
            stem = next(r for k, r, _, _ in LIBS if k == key)
            if key in API_USERS or (key in IMPORT_USERS and key in imported):
                # app code calls these libraries too: naming their types is no proof of a copy
                lib, served = stem.split(" internals copy" if " internals copy" in stem else " copy", 1)
                return key + "-user", (f"built on {lib}{served}: app helper or {lib} internals copy;"
                                       " nothing built calls it")
            return key, stem + NOCALL
    return "unattributed", "app helper (or unattributed copy) that no built class calls yet; waits for its part"

def propagate(texts, kinds):
    """A file no signal names takes the library of the unnamed classes it extends or implements,
    or else of those it names, where one library clearly leads."""
    names = {os.path.basename(f).rsplit(".", 1)[0]: f for f in texts}
    for _ in range(4):
        changed = False
        for f, text in texts.items():
            if kinds[f][0] != "unattributed":
                continue
            sup = re.findall(r"\b(?:extends|implements)\s+([\w\s,.<>]+?)\s*\{", text)
            sup_names = set(re.findall(r"\b[A-Za-z_]\w*", " ".join(sup)))
            votes, sup_votes = Counter(), Counter()
            own = os.path.basename(f).rsplit(".", 1)[0]
            for tok in set(re.findall(r"\b[A-Za-z_]\w*\b", text)):
                g = names.get(tok)
                if g and tok != own and kinds[g][0] not in ("unattributed", "app"):
                    votes[kinds[g]] += 1
                    if tok in sup_names:
                        sup_votes[kinds[g]] += 1
            pick = None
            if sup_votes and len(sup_votes) == 1:
                pick = next(iter(sup_votes))
            elif votes:
                top = votes.most_common(2)
                if top[0][1] >= 3 and (len(top) == 1 or top[0][1] >= 3 * top[1][1]):
                    pick = top[0][0]
            if pick:
                kinds[f] = pick
                changed = True
        if not changed:
            break

def main():
    path = os.path.join(base, "build", "excluded.txt")
    lines = open(path, encoding="utf-8").read().split("\n")
    texts, result, at = {}, {}, {}
    for f in os.listdir(os.path.join(base, "src/main/java/unnamed")):
        if f.endswith((".java", ".kt")):
            g = "src/main/java/unnamed/" + f
            texts[g] = open(os.path.join(base, g), encoding="utf-8", errors="replace").read()
            result[g] = classify(texts[g], f.rsplit(".", 1)[0])
    propagate(texts, result)
    kinds = Counter()
    for n, line in enumerate(lines):
        if not line.startswith("src/main/java/unnamed/") or not line.endswith(GENERIC):
            continue
        f = line.split()[0]
        kind, reason = result[f]
        kinds[kind] += 1
        lines[n] = f"{f}  {reason}"
        if "--dry" in sys.argv:
            print(kind, f)
    if "--dry" not in sys.argv:
        open(path, "w", encoding="utf-8").write("\n".join(lines))
    for k, c in kinds.most_common():
        print(f"{c:5} {k}", file=sys.stderr)

main()
