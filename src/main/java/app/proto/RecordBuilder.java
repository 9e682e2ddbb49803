package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * The builder of Reply (Record).
 * Mutable counterpart of Record. buildPartial() copies id, error and result into a new Record.
 */
public final class RecordBuilder extends GeneratedMessageV3.Builder<RecordBuilder>
{
    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    public int id;
    public Error error;
    public ByteString result;

    public RecordBuilder() {
        super(null);
        // id starts at 0 and error at null, the same defaults as Record.
        this.result = ByteString.EMPTY;
        // touches the default instance so the message class is initialized
        final Record defaultInstance = Record.DEFAULT_INSTANCE;
    }

    @Override
    public final RecordBuilder setField(final Descriptors.FieldDescriptor field, final Object value) {
        super.setField(field, value);
        return this;
    }

    @Override
    public final RecordBuilder setUnknownFields(final UnknownFieldSet k) {
        super.setUnknownFields(k);
        onChanged();
        return this;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        final FieldAccessorTable fieldAccessors = ProtocolDescriptors.replyFieldAccessors;
        fieldAccessors.ensureFieldAccessorsInitialized(Record.class, RecordBuilder.class);
        return fieldAccessors;
    }

    @Override
    protected final RecordBuilder setUnknownFieldsProto3(final UnknownFieldSet k) {
        super.setUnknownFields(k);
        onChanged();
        return this;
    }

    @Override
    public final Record build() {
        final Record record = this.buildPartial();
        // Throws through newUninitializedMessageException when the check fails. Record.isInitialized() always
        // returns true, so this always returns.
        if (!record.isInitialized()) {
            throw newUninitializedMessageException(record);
        }
        return record;
    }

    @Override
    public final Record buildPartial() {
        final Record record = new Record(this);
        // Resets the cached check so the new message runs it again.
        record.memoizedIsInitialized = -1;
        record.id = this.id;
        record.error = this.error;
        record.result = this.result;
        onBuilt();
        return record;
    }

    @Override
    public final RecordBuilder clone() {
        return (RecordBuilder)super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Record.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtocolDescriptors.replyDescriptor;
    }

    @Override
    public final RecordBuilder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
        super.addRepeatedField(field, value);
        return this;
    }

    @Override
    public final RecordBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final RecordBuilder mergeFrom(final Message message) {
        if (message instanceof Record) {
            this.mergeFrom((Record)message);
        }
        else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeFrom(final Record record) {
        // Merging the default instance changes nothing.
        if (record == Record.DEFAULT_INSTANCE) {
            return;
        }
        final int id = record.id;
        // An id of 0 is never copied, so merging cannot reset an id that is already set.
        if (id != 0) {
            this.id = id;
            onChanged();
        }
        // Tests the field itself because getError() never returns null.
        if (record.error != null) {
            final Error error = record.getError();
            final Error current = this.error;
            if (current != null) {
                // Merges into a fresh builder, current value first and then the incoming one, so
                // fields set in the incoming value win.
                final ErrorBuilder errorBuilder = Error.DEFAULT_INSTANCE.toBuilder();
                errorBuilder.mergeFrom(current);
                errorBuilder.mergeFrom(error);
                this.error = errorBuilder.buildPartial();
            }
            else {
                // Stores the incoming Error object itself.
                this.error = error;
            }
            onChanged();
        }
        final ByteString result = record.result;
        // The test is identity with ByteString.EMPTY, so an empty value held in a different object still
        // overwrites.
        if (result != ByteString.EMPTY) {
            // Throws NullPointerException when result is null.
            result.getClass();
            this.result = result;
            onChanged();
        }
        mergeUnknownFields(record.getUnknownFields());
        onChanged();
    }

    public final void mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        try {
            Record unfinished = null;
            Record parsed;
            try {
                try {
                    // lets the checked catch clause below compile
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Record)Record.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (final InvalidProtocolBufferException e) {
                    // unfinished is captured before rethrowing, so the outer catch can merge the
                    // partial message.
                    unfinished = (Record)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            }
            catch (final Throwable t) {
                // keeps whatever was read before the failure
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                throw t;
            }
            // Reached only when parsing succeeded.
            this.mergeFrom(parsed);
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final RecordBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }
}
