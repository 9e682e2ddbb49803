package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Internal;
import com.google.protobuf.UnknownFieldSet;

/**
 * Message with title (1), author (2), published (3), pages (4), rating (5), summary (6) and
 * timestamp (7).
 */
public final class Payload extends GeneratedMessageV3 {
    public static final Payload DEFAULT_INSTANCE = new Payload();

    public static final PayloadParser PARSER = new PayloadParser();

    public byte memoizedIsInitialized;

    // The string fields hold either a String or its ByteString byte form.
    public volatile Serializable title;

    /**
     * Like title, this may hold either form. volatile makes each swap between forms visible to
     * other threads.
     */
    public volatile Serializable author;

    public boolean published;

    public int pages;

    public int rating;

    public volatile Serializable summary;

    public long timestamp;

    public Payload(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public Payload() {
        this.memoizedIsInitialized = -1;
        this.title = "";
        this.author = "";
        this.summary = "";
    }

    /**
     * A non-String value is turned into a String by toStringUtf8() and stored back, so later calls take the
     * first branch.
     */
    public final String getTitle() {
        Serializable object = this.title;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((ByteString) object).toStringUtf8();
        this.title = y;
        return y;
    }

    public final String getSummary() {
        Serializable object = this.summary;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((ByteString) object).toStringUtf8();
        this.summary = y;
        return y;
    }

    public final String getAuthor() {
        Serializable object = this.author;
        if (object instanceof String) {
            return (String) object;
        }
        String y = ((ByteString) object).toStringUtf8();
        this.author = y;
        return y;
    }

    @Override
    public final PayloadBuilder toBuilder() {
        PayloadBuilder builder;
        // The default instance yields an empty builder. Any other instance copies through
        // mergeFrom, which skips default values.
        if (this == DEFAULT_INSTANCE) {
            builder = new PayloadBuilder();
        } else {
            builder = new PayloadBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSize caches the size, and -1 means it is not yet computed. Later writes to the public
        // fields do not refresh it.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Sizing stores the string fields in byte form, the reverse of what the getters do. Each
        // string field is counted only when nonempty.
        Serializable titleValue = this.title;
        ByteString titleBytes;
        if (titleValue instanceof String) {
            titleBytes = ByteString.copyFromUtf8((String) titleValue);
            this.title = titleBytes;
        } else {
            titleBytes = (ByteString) titleValue;
        }
        int t;
        if (!titleBytes.isEmpty()) {
            t = GeneratedMessageV3.computeStringSize(1, this.title);
        } else {
            t = 0;
        }
        Serializable authorValue = this.author;
        ByteString authorBytes;
        if (authorValue instanceof String) {
            authorBytes = ByteString.copyFromUtf8((String) authorValue);
            this.author = authorBytes;
        } else {
            authorBytes = (ByteString) authorValue;
        }
        if (!authorBytes.isEmpty()) {
            t += GeneratedMessageV3.computeStringSize(2, this.author);
        }
        // The boolean counts only when true; the numeric fields only when nonzero.
        if (this.published) {
            t += CodedOutputStream.computeBoolSize(3, true);
        }
        int i2 = this.pages;
        if (i2 != 0) {
            t += CodedOutputStream.computeUInt32Size(4, i2);
        }
        int i3 = this.rating;
        if (i3 != 0) {
            t += CodedOutputStream.computeUInt32Size(5, i3);
        }
        Serializable summaryValue = this.summary;
        ByteString summaryBytes;
        if (summaryValue instanceof String) {
            summaryBytes = ByteString.copyFromUtf8((String) summaryValue);
            this.summary = summaryBytes;
        } else {
            summaryBytes = (ByteString) summaryValue;
        }
        if (!summaryBytes.isEmpty()) {
            t += GeneratedMessageV3.computeStringSize(6, this.summary);
        }
        long j = this.timestamp;
        if (j != 0L) {
            // Field 7 is sized as its tag part plus its value part.
            t += CodedOutputStream.computeTagSize(7) + CodedOutputStream.computeUInt64SizeNoTag(j);
        }
        // Unknown fields are part of the cached total.
        int u = t + this.unknownFields.getSerializedSize();
        this.memoizedSize = u;
        return u;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return super.equals(obj);
        }
        Payload preface = (Payload) obj;
        // Compares getter results, which are always Strings, so the stored form of a field does
        // not affect equality.
        if (!getTitle().equals(preface.getTitle())) {
            return false;
        }
        if (!getAuthor().equals(preface.getAuthor())) {
            return false;
        }
        if (this.published != preface.published) {
            return false;
        }
        if (this.pages != preface.pages) {
            return false;
        }
        if (this.rating != preface.rating) {
            return false;
        }
        if (!getSummary().equals(preface.getSummary())) {
            return false;
        }
        if (this.timestamp != preface.timestamp) {
            return false;
        }
        return this.unknownFields.equals(preface.unknownFields);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final void writeTo(CodedOutputStream pVar) throws IOException {
        // Writes fields 1 to 7 in order and skips defaults with the same tests as getSerializedSize(). Keep the
        // two matched, so the written length equals the computed size.
        Serializable titleValue = this.title;
        ByteString titleBytes;
        if (titleValue instanceof String) {
            titleBytes = ByteString.copyFromUtf8((String) titleValue);
            this.title = titleBytes;
        } else {
            titleBytes = (ByteString) titleValue;
        }
        if (!titleBytes.isEmpty()) {
            GeneratedMessageV3.writeString(pVar, 1, this.title);
        }
        Serializable authorValue = this.author;
        ByteString authorBytes;
        if (authorValue instanceof String) {
            authorBytes = ByteString.copyFromUtf8((String) authorValue);
            this.author = authorBytes;
        } else {
            authorBytes = (ByteString) authorValue;
        }
        if (!authorBytes.isEmpty()) {
            GeneratedMessageV3.writeString(pVar, 2, this.author);
        }
        boolean isPublished = this.published;
        if (isPublished) {
            pVar.writeBool(3, isPublished);
        }
        int i = this.pages;
        if (i != 0) {
            pVar.writeUInt32(4, i);
        }
        int i2 = this.rating;
        if (i2 != 0) {
            pVar.writeUInt32(5, i2);
        }
        Serializable summaryValue = this.summary;
        ByteString summaryBytes;
        if (summaryValue instanceof String) {
            summaryBytes = ByteString.copyFromUtf8((String) summaryValue);
            this.summary = summaryBytes;
        } else {
            summaryBytes = (ByteString) summaryValue;
        }
        if (!summaryBytes.isEmpty()) {
            GeneratedMessageV3.writeString(pVar, 6, this.summary);
        }
        long j = this.timestamp;
        if (j != 0L) {
            // Here the value comes first and the field number second.
            pVar.writeUInt64(7, j);
        }
        this.unknownFields.writeTo(pVar);
    }

    @Override
    public final int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // memoizedHashCode caches the hash, with 0 meaning not computed. Using the getters gives the same hash
        // for either stored string form.
        int hashCode = ((((((((((((((((((((((((((((((779 + ProtocolDescriptors.subscribeRequestDescriptor.hashCode()) * 37) + 1) * 53) + getTitle().hashCode()) * 37) + 2) * 53) + getAuthor().hashCode()) * 37) + 3) * 53) + Internal.hashBoolean(this.published)) * 37) + 4) * 53) + this.pages) * 37) + 5) * 53) + this.rating) * 37) + 6) * 53) + getSummary().hashCode()) * 37) + 7) * 53) + Internal.hashLong(this.timestamp)) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked. No field is tested, so the first call stores 1 and returns
        // true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final PayloadBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final PayloadBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new PayloadBuilder();
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fVar = ProtocolDescriptors.subscribeRequestFieldAccessors;
        fVar.ensureFieldAccessorsInitialized(Payload.class, PayloadBuilder.class);
        return fVar;
    }

    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
