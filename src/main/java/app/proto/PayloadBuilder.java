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
 * The builder of SubscribeRequest (Payload).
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
    public final PayloadBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fieldAccessors = ProtocolDescriptors.subscribeRequestFieldAccessors;
        fieldAccessors.ensureFieldAccessorsInitialized(Payload.class, PayloadBuilder.class);
        return fieldAccessors;
    }

    @Override
    protected final PayloadBuilder setUnknownFieldsProto3(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final Payload buildPartial() {
        // Fields are copied by reference, string fields in whichever form they hold, with no
        // checks; build() add the isInitialized() check.
        Payload result = new Payload(this);
        result.memoizedIsInitialized = -1;
        result.channel = channel;
        result.token = token;
        result.recover = recover;
        result.seq = seq;
        result.gen = gen;
        result.epoch = epoch;
        result.offset = offset;
        onBuilt();
        return result;
    }

    public final void mergeFrom(Payload payload) {
        if (payload == Payload.DEFAULT_INSTANCE) {
            return;
        }
        // Only non-default values overwrite: an empty string, false, 0 or 0L in payload leaves
        // this builder's field untouched. Example: merging seq 0 onto seq 120 keeps 120.
        // recover can be set to true here but never back to false.
        if (!payload.getChannel().isEmpty()) {
            // getChannel() has just stored a String in payload.channel, so that String is what gets
            // copied.
            channel = payload.channel;
            onChanged();
        }
        if (!payload.getToken().isEmpty()) {
            token = payload.token;
            onChanged();
        }
        boolean otherRecover = payload.recover;
        if (otherRecover) {
            recover = otherRecover;
            onChanged();
        }
        int otherSeq = payload.seq;
        if (otherSeq != 0) {
            seq = otherSeq;
            onChanged();
        }
        int otherGen = payload.gen;
        if (otherGen != 0) {
            gen = otherGen;
            onChanged();
        }
        if (!payload.getEpoch().isEmpty()) {
            epoch = payload.epoch;
            onChanged();
        }
        long otherOffset = payload.offset;
        if (otherOffset != 0L) {
            offset = otherOffset;
            onChanged();
        }
        // Unknown fields merge last, after every known field.
        mergeUnknownFields(payload.getUnknownFields());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Payload payload = null;
        try {
            try {
                payload = (Payload) Payload.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException exception) {
                // Keep whatever was parsed before the failure.
                payload = (Payload) exception.getUnfinishedMessage();
                throw exception.unwrapIOException();
            }
        } finally {
            // Runs after success or failure, so a partly parsed payload is merged before the
            // exception propagates.
            if (payload != null) {
                mergeFrom(payload);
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
