package app.proto;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * Mutable counterpart of Payload. The string fields start as "" and may hold either form that
 * Payload uses.
 */
public final class PayloadBuilder extends GeneratedMessageV3.Builder<PayloadBuilder> {
    public Serializable channel = "";

    public Serializable token = "";

    public boolean recover;

    public int seq;

    public int gen;

    public Serializable epoch = "";

    public long offset;

    public PayloadBuilder() {
        super(null);
    }

    @Override
    public final PayloadBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        super.setField(field, value);
        return this;
    }

    @Override
    public final PayloadBuilder setUnknownFields(UnknownFieldSet k) {
        super.setUnknownFields(k);
        onChanged();
        return this;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fVar = ProtocolDescriptors.subscribeRequestFieldAccessors;
        fVar.ensureFieldAccessorsInitialized(Payload.class, PayloadBuilder.class);
        return fVar;
    }

    @Override
    protected final PayloadBuilder setUnknownFieldsProto3(UnknownFieldSet k) {
        super.setUnknownFields(k);
        onChanged();
        return this;
    }

    @Override
    public final Payload buildPartial() {
        // Fields are copied by reference, string fields in whichever form they hold, with no
        // checks; build() add the isInitialized() check.
        Payload result1 = new Payload(this);
        result1.memoizedIsInitialized = -1;
        result1.channel = channel;
        result1.token = token;
        result1.recover = recover;
        result1.seq = seq;
        result1.gen = gen;
        result1.epoch = epoch;
        result1.offset = offset;
        onBuilt();
        return result1;
    }

    public final void mergeFrom(Payload preface) {
        if (preface == Payload.DEFAULT_INSTANCE) {
            return;
        }
        // Only non-default values overwrite: an empty string, false, 0 or 0L in preface leaves
        // this builder's field untouched. Example: merging seq 0 onto seq 120 keeps 120.
        // recover can be set to true here but never back to false.
        if (!preface.getChannel().isEmpty()) {
            // getChannel() has just stored a String in preface.channel, so that String is what gets
            // copied.
            channel = preface.channel;
            onChanged();
        }
        if (!preface.getToken().isEmpty()) {
            token = preface.token;
            onChanged();
        }
        boolean otherRecover = preface.recover;
        if (otherRecover) {
            recover = otherRecover;
            onChanged();
        }
        int otherSeq = preface.seq;
        if (otherSeq != 0) {
            seq = otherSeq;
            onChanged();
        }
        int otherGen = preface.gen;
        if (otherGen != 0) {
            gen = otherGen;
            onChanged();
        }
        if (!preface.getEpoch().isEmpty()) {
            epoch = preface.epoch;
            onChanged();
        }
        long otherOffset = preface.offset;
        if (otherOffset != 0L) {
            offset = otherOffset;
            onChanged();
        }
        // Unknown fields merge last, after every known field.
        mergeUnknownFields(preface.getUnknownFields());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Payload preface = null;
        try {
            try {
                preface = (Payload) Payload.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException exception) {
                // Keep whatever was parsed before the failure.
                preface = (Payload) exception.getUnfinishedMessage();
                throw exception.unwrapIOException();
            }
        } finally {
            // Runs after success or failure, so a partly parsed preface is merged before the
            // exception propagates.
            if (preface != null) {
                mergeFrom(preface);
            }
        }
    }

    @Override
    public final Payload build() {
        Payload result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Payload.DEFAULT_INSTANCE;
    }

    @Override
    public final PayloadBuilder clone() {
        return (PayloadBuilder) super.clone();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtocolDescriptors.subscribeRequestDescriptor;
    }

    @Override
    public final PayloadBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
    }

    @Override
    public final PayloadBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final PayloadBuilder mergeFrom(Message other) {
        if (other instanceof Payload) {
            mergeFrom((Payload) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final PayloadBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
