package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.Serializable;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.MapField;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

/**
 * The builder of ConnectResult (ProtoMessage).
 */
public final class RecordBuilder2 extends GeneratedMessageV3.Builder<RecordBuilder2> {
    public int ttl_;
    public boolean expires_;
    public MapField subs_;
    /**
     * Declared Serializable, not String: mergeFrom and buildPartial() move the message's value across as is,
     * in whatever form it holds.
     */
    public Serializable client_;
    public Serializable version_;
    public ByteString data_;

    public RecordBuilder2() {
        super(null);
        // Empty strings and ByteString.EMPTY are the defaults that mergeFrom treats as unset.
        this.client_ = "";
        this.version_ = "";
        this.data_ = ByteString.EMPTY;
        ProtoMessage protoMessage = ProtoMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final RecordBuilder2 setField(Descriptors.FieldDescriptor field, Object fieldValue) {
        super.setField(field, fieldValue);
        return this;
    }

    @Override
    public final RecordBuilder2 setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable accessors = ProtocolDescriptors.connectResultFieldAccessors;
        accessors.ensureFieldAccessorsInitialized(ProtoMessage.class, RecordBuilder2.class);
        return accessors;
    }

    @Override
    protected final MapField internalGetMapField(int fieldNumber) {
        // Read access: an unset map yields a fresh empty map that is not stored, so reading never
        // creates builder state.
        if (fieldNumber == 6) {
            MapField mapField = this.subs_;
            if (mapField == null) {
                return MapField.emptyMapField(RecordMapDefaults.defaults);
            }
            return mapField;
        }
        // Field 6 is the only map field; any other number is reported with the number in the
        // message.
        throw new RuntimeException("Invalid map field number: " + fieldNumber);
    }

    @Override
    protected final MapField internalGetMutableMapField(int fieldNumber) {
        if (fieldNumber == 6) {
            // Write access goes through getMutableSubs so the map is created or replaced
            // first.
            return getMutableSubs();
        }
        throw new RuntimeException("Invalid map field number: " + fieldNumber);
    }

    @Override
    protected final RecordBuilder2 setUnknownFieldsProto3(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final ProtoMessage buildPartial() {
        ProtoMessage protoMessage = new ProtoMessage(this);
        protoMessage.memoizedIsInitialized = (byte) -1;
        protoMessage.client = this.client_;
        protoMessage.version = this.version_;
        protoMessage.expires = this.expires_;
        protoMessage.ttl = this.ttl_;
        protoMessage.data = this.data_;
        MapField mapField = this.subs_;
        if (mapField == null) {
            // A built message never gets a null map; an unset one becomes empty.
            mapField = MapField.emptyMapField(RecordMapDefaults.defaults);
        }
        protoMessage.subs = mapField;
        // This builder still references the same map; clearing a makes the next getMutableSubs
        // call swap in a new map, so later builder edits go to that replacement rather than this
        // object.
        mapField.makeImmutable();
        onBuilt();
        return protoMessage;
    }

    public final MapField getMutableSubs() {
        onChanged();
        if (this.subs_ == null) {
            this.subs_ = MapField.newMapField(RecordMapDefaults.defaults);
        }
        if (!this.subs_.isMutable()) {
            // Replace the shared map with a mutable copy.
            MapField current = this.subs_;
            MapField copy = current.copy();
            this.subs_ = copy;
        }
        return this.subs_;
    }

    public final void mergeFrom(ProtoMessage protoMessage) {
        if (protoMessage == ProtoMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Each scalar is copied only when not at its default (empty text, false, 0, ByteString.EMPTY), so a
        // merge can set fields but never clear them.
        if (!protoMessage.getClient().isEmpty()) {
            this.client_ = protoMessage.client;
            onChanged();
        }
        if (!protoMessage.getVersion().isEmpty()) {
            this.version_ = protoMessage.version;
            onChanged();
        }
        boolean otherExpires = protoMessage.expires;
        if (otherExpires) {
            this.expires_ = otherExpires;
            onChanged();
        }
        int otherTtl = protoMessage.ttl;
        if (otherTtl != 0) {
            this.ttl_ = otherTtl;
            onChanged();
        }
        ByteString otherData = protoMessage.data;
        // Compared by reference: data equal to ByteString.EMPTY but held in a different object is still
        // copied.
        if (otherData != ByteString.EMPTY) {
            // Null data throws here instead of being stored.
            otherData.getClass();
            this.data_ = otherData;
            onChanged();
        }
        // Called even when the other map is empty, so after any non-default merge subs_ is
        // non-null.
        MapField subs = getMutableSubs();
        MapField otherSubs = protoMessage.getSubs();
        // Entries merge by key; on a shared key the other message's value wins.
        subs.mergeFrom(otherSubs);
        mergeUnknownFields(protoMessage.getUnknownFields());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ProtoMessage protoMessage = null;
            try {
                try {
                    // Lets the compiler accept the catch of InvalidProtocolBufferException below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    protoMessage = (ProtoMessage) ProtoMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly read message is recovered from the exception and merged in the
                    // finally block before the error propagates.
                    protoMessage = (ProtoMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } finally {
                if (protoMessage != null) {
                    mergeFrom(protoMessage);
                }
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final ProtoMessage build() {
        ProtoMessage message = buildPartial();
        // build() reject a message that fails isInitialized(); buildPartial() returns it unchecked.
        if (message.isInitialized()) {
            return message;
        }
        throw newUninitializedMessageException(message);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final RecordBuilder2 clone() {
        return (RecordBuilder2) super.clone();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtocolDescriptors.connectResultDescriptor;
    }

    @Override
    public final RecordBuilder2 addRepeatedField(Descriptors.FieldDescriptor field, Object fieldValue) {
        super.addRepeatedField(field, fieldValue);
        return this;
    }

    @Override
    public final RecordBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final RecordBuilder2 mergeFrom(Message other) {
        if (other instanceof ProtoMessage) {
            mergeFrom((ProtoMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final RecordBuilder2 mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
