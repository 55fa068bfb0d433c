/*
 * Holds two unrelated setups that share one set of loosely typed fields. The five-argument
 * constructor stores an executor, an EventCallback2, a name and a directory, and picks a byte
 * table by SDK level; openAssetStream and dispatchAsync use those fields. The four-argument
 * constructor builds a streaming JSON encoder that writes through a TrackSelectorHolder composer,
 * uses WriteMode to choose separators and brackets, and keeps one encoder per WriteMode in a
 * shared children array. For structures, getChildEncoder opens one, encodeElementSeparator runs
 * before each element, the encode methods write values and resetCurrentValue closes it.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;

public final class JsonEncoder {

    /**
     * The meaning of these fields depends on the constructor: json is the EventCallback2 or the
     * JsonFormat, composer the Executor or the TrackSelectorHolder, configuration the directory or
     * the JsonConfiguration.
     */
    public final Object json;
    public final Object composer;
    public final Object configuration;
    /**
     * Holds either the SDK byte table or the current WriteMode; only the JSON methods cast it to
     * WriteMode.
     */
    public final Serializable writeMode;
    /**
     * Array indexed by WriteMode ordinal, so encoders writing to the same composer find and reuse
     * each other.
     */
    public Object children;
    /**
     * Set by encodeElementSeparator while a map key is being written, so numbers go through
     * writeString instead of being appended raw.
     */
    public boolean writingMapKey = false;
    /**
     * Pending class discriminator value, paired with polymorphicDiscriminator as its key.
     * encodeSerializableValue sets both and getChildEncoder consumes them once.
     */
    public Serializable discriminatorValue;
    public String polymorphicDiscriminator;

    public JsonEncoder(AssetManager assetManager, Executor executor, EventCallback2 callback, String polymorphicDiscriminator, File dexOutputDir) {
        this.composer = executor;
        this.json = callback;
        this.polymorphicDiscriminator = polymorphicDiscriminator;
        this.configuration = dexOutputDir;
        // Stays null when the level matches no case; for example, level 23 falls to the default
        // branch and leaves it null.
        byte[] table = null;
        // Pick the byte table matching the running SDK level; none above 33
        int ver = Build.VERSION.SDK_INT;
        if (ver <= 33) {
            switch (ver) {
                case 24:
                case 25:
                    table = ByteConstants.TABLE_24_25;
                    break;
                case 26:
                    table = ByteConstants.TABLE_26;
                    break;
                case 27:
                    table = ByteConstants.TABLE_27;
                    break;
                case 28:
                case 29:
                case 30:
                    table = ByteConstants.TABLE_28_30;
                    break;
                case 31:
                case 32:
                case 33:
                    table = ByteConstants.TABLE_31_33;
                    break;
                default:
                    break;
            }
        }
        this.writeMode = table;
    }

    /**
     * Copies the configuration from json and registers itself in the children array under its
     * mode's ordinal; for example, a mode with ordinal 1 puts this encoder at array[1].
     */
    public JsonEncoder(TrackSelectorHolder composer, JsonFormat json, WriteMode onModeInit, JsonEncoder[] array) {
        composer.getClass();
        this.composer = composer;
        this.json = json;
        this.writeMode = onModeInit;
        this.children = array;
        this.configuration = json.configuration;
        int index = onModeInit.ordinal();
        if (array != null) {
            JsonEncoder existing = array[index];
            if (existing != null || existing != this) {
                array[index] = this;
            }
        }
    }

    /**
     * Opens a nested structure by writing the begin character of the mode that WriteModeSelector
     * picks. It sets atStart so the first element gets no leading comma. A pending discriminator
     * is written first as a key, with the stored value or else the descriptor name. The method
     * returns this encoder when the mode is unchanged, otherwise the cached encoder for that mode
     * or a new one, which registers itself in children.
     */
    public JsonEncoder getChildEncoder(MessageInfo2 descriptor) {
        descriptor.getClass();
        JsonEncoder[] children = (JsonEncoder[])this.children;
        JsonFormat format = (JsonFormat)this.json;
        WriteMode selected = WriteModeSelector.select(format, descriptor);
        char beginChar = selected.beginChar;
        TrackSelectorHolder str = (TrackSelectorHolder)this.composer;
        str.writeChar(beginChar);
        str.atStart = true;
        String discriminator = this.polymorphicDiscriminator;
        if (discriminator != null) {
            Object value = this.discriminatorValue;
            if (value == null) {
                value = descriptor.getName();
            }
            str.writeNewline();
            str.writeRaw(discriminator);
            str.writeChar(':');
            writeString((String)value);
            // Clearing both fields here makes the discriminator apply to exactly one structure and
            // not to the ones nested inside it.
            this.polymorphicDiscriminator = null;
            this.discriminatorValue = null;
        }
        if ((WriteMode)this.writeMode == selected) {
            return this;
        }
        JsonEncoder encoder = null;
        if (children != null) {
            JsonEncoder child = children[selected.ordinal()];
            if (child != null) {
                encoder = child;
            }
        }
        if (encoder == null) {
            encoder = new JsonEncoder(str, format, selected, children);
        }
        return encoder;
    }

    /**
     * Map keys must be JSON strings, so while writingMapKey is set the number goes through
     * writeString; otherwise its digits go straight into the composer's buffer. For example, 42 as
     * a key goes via writeString, while 42 as a value appends 42.
     */
    public void encodeInt(int value) {
        if (writingMapKey) {
            writeString(String.valueOf((long)value));
        } else {
            ElementCache buffer = ((TrackSelectorHolder)composer).buffer;
            buffer.append(String.valueOf((long)value));
        }
    }

    public void encodeLongElement(MessageInfo2 descriptor, int index, long value) {
        descriptor.getClass();
        encodeElementSeparator(descriptor, index);
        encodeLong(value);
    }

    /**
     * Writes whatever must come before element index in the current mode, and sets writingMapKey
     * for the map-like modes.
     */
    public void encodeElementSeparator(MessageInfo2 descriptor, int index) {
        TrackSelectorHolder str = (TrackSelectorHolder)this.composer;
        descriptor.getClass();
        switch (((WriteMode)this.writeMode).ordinal()) {
            // Ordinal 1 is list-like: a comma before every element except the first, then a
            // newline.
            case 1:
                if (!str.atStart) {
                    str.writeChar(',');
                }
                str.writeNewline();
                break;
            // For example, index 0 at the start marks a key; index 1 writes ": " before the value;
            // index 2 writes "," and a newline before the next key.
            case 2:
                // Map entries alternate between key (even index) and value (odd index)
                if (!str.atStart) {
                    if (index % 2 == 0) {
                        str.writeChar(',');
                        str.writeNewline();
                        writingMapKey = true;
                    } else {
                        str.writeChar(':');
                        str.writeSpace();
                        writingMapKey = false;
                    }
                } else {
                    writingMapKey = true;
                    str.writeNewline();
                }
                break;
            // Ordinal 3 has two elements: index 0 is the key, and index 1 comes after ", " as the
            // value.
            case 3:
                if (index == 0) {
                    writingMapKey = true;
                }
                if (index == 1) {
                    str.writeChar(',');
                    str.writeSpace();
                    writingMapKey = false;
                }
                break;
            // Object mode: a comma unless this is the first element, a newline, then the
            // descriptor's field name for index, a colon and a space.
            default:
                if (!str.atStart) {
                    str.writeChar(',');
                }
                str.writeNewline();
                NameWriter.writeName((JsonFormat)json, descriptor);
                String fieldName = descriptor.getFieldName(index);
                writeString(fieldName);
                str.writeChar(':');
                str.writeSpace();
                break;
        }
    }

    /**
     * Always returns false; the configuration is only cast and null-checked.
     */
    public boolean shouldEncodeElementDefault(MessageInfo2 descriptor) {
        ((JsonConfiguration) configuration).getClass();
        return false;
    }

    /**
     * The separator goes first, so each value lands after its comma or key.
     */
    public void encodeSerializableElement(MessageInfo2 descriptor, int index, ValueAccessor serializer, Object value) {
        descriptor.getClass();
        serializer.getClass();
        encodeElementSeparator(descriptor, index);
        encodeSerializableValue(serializer, value);
    }

    /**
     * A null value is skipped entirely, with no key written, unless encodeDefaults is on. When it
     * is written, a required schema always goes through the serializer even for null; otherwise
     * null becomes the literal null.
     */
    public void encodeNullableSerializableElement(MessageInfo2 descriptor, int index, ValueAccessor serializer, Object value) {
        descriptor.getClass();
        serializer.getClass();
        if (value == null) {
            if (!((JsonConfiguration) configuration).encodeDefaults) {
                return;
            }
        }
        descriptor.getClass();
        serializer.getClass();
        encodeElementSeparator(descriptor, index);
        if (((ValueAccessor)serializer).getSchema().isRequired()) {
            encodeSerializableValue(serializer, value);
        } else if (value == null) {
            encodeNull();
        } else {
            encodeSerializableValue(serializer, value);
        }
    }

    /**
     * Decides whether a class discriminator must go before the value, then hands the value to the
     * serializer's writeValue. Only mode ordinal 1 adds one, and only for schemas whose field type
     * is PRIMARY or QUATERNARY. The key comes from the first JsonDiscriminator annotation or else
     * the configured default, and the value is the schema name. Both are stored in fields so that
     * the next getChildEncoder writes them right after the opening character.
     */
    public void encodeSerializableValue(ValueAccessor serializer, Object value) {
        serializer.getClass();
        JsonFormat format = (JsonFormat)json;
        JsonConfiguration config = format.configuration;
        String discriminator = null;
        config.getClass();
        switch (((ClassDiscriminatorMode) config.mode).ordinal()) {
            case 0:
                break;
            case 1: {
                ContextFactory kind = (((ValueAccessor)serializer).getSchema()).getFieldType();
                if (ObjectUtils.areEqual(kind, ConstantSentinel.PRIMARY) || ObjectUtils.areEqual(kind, ConstantSentinel.QUATERNARY)) {
                    MessageInfo2 schema = ((ValueAccessor)serializer).getSchema();
                    schema.getClass();
                    List annotations = schema.getAnnotations();
                    Iterator iter = annotations.iterator();
                    // Use the first discriminator annotation, else the configured default
                    while (true) {
                        if (iter.hasNext()) {
                            Annotation v = (Annotation)iter.next();
                            if (!(v instanceof JsonDiscriminator)) {
                                continue;
                            }
                            discriminator = ((JsonDiscriminator) v).discriminator();
                            break;
                        } else {
                            discriminator = (String)config.discriminator;
                            break;
                        }
                    }
                }
                break;
            }
            case 2:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (discriminator != null) {
            String schemaId = ((ValueAccessor)serializer).getSchema().getName();
            polymorphicDiscriminator = discriminator;
            discriminatorValue = schemaId;
        }
        ((ValueAccessor)serializer).writeValue(this, value);
    }

    /**
     * Same key rule as encodeInt, for 64-bit values.
     */
    public void encodeLong(long value) {
        if (writingMapKey) {
            writeString(String.valueOf(value));
        } else {
            ElementCache buffer = ((TrackSelectorHolder)composer).buffer;
            buffer.append(String.valueOf(value));
        }
    }

    /**
     * Appends the literal directly, without the map-key handling that numbers get.
     */
    public void encodeNull() {
        TrackSelectorHolder str = (TrackSelectorHolder)composer;
        str.getClass();
        ElementCache buffer = str.buffer;
        buffer.append("null");
    }

    /**
     * Passes the text to writeRaw unchanged; a null string fails the null check.
     */
    public void writeString(String stringValue) {
        stringValue.getClass();
        ((TrackSelectorHolder)composer).writeRaw(stringValue);
    }

    /**
     * Ends the current structure by clearing atStart and writing the mode's end character, the
     * counterpart of getChildEncoder's begin character.
     */
    public void resetCurrentValue(MessageInfo2 descriptor) {
        descriptor.getClass();
        WriteMode mode = (WriteMode)writeMode;
        TrackSelectorHolder str = (TrackSelectorHolder)composer;
        str.getClass();
        str.atStart = false;
        char endChar = mode.endChar;
        str.writeChar(endChar);
    }

    /**
     * Opens an asset through its file descriptor. Any FileNotFoundException gives null, and when
     * the message mentions "compressed" the EventCallback2 is reset first.
     */
    public FileInputStream openAssetStream(AssetManager assetManager, String assetName) throws IOException {
        try {
            AssetFileDescriptor afd = assetManager.openFd(assetName);
            return afd.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null) {
                if (message.contains("compressed")) {
                    ((EventCallback2)json).reset();
                }
            }
            return null;
        }
    }

    /**
     * Runs a DispatchTask3 on the stored Executor, passing this object, the mode and the payload.
     */
    public void dispatchAsync(int mode, Serializable p) {
        ((Executor)composer).execute(new DispatchTask3(this, mode, p, 0));
    }
}
