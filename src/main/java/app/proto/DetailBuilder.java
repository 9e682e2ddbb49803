package app.proto;

import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

/**
 * Builder for Detail. Merges copy only a non-zero code and a non-empty message.
 */
public final class DetailBuilder extends GeneratedMessageV3.Builder<DetailBuilder> {
    public int code;
    public Serializable message = "";

    public final void mergeFrom(Detail detail) {
        if (detail == Detail.DEFAULT_INSTANCE) {
            return;
        }
        if (detail.code != 0) {
            this.code = detail.code;
        }
        if (!detail.getMessage().isEmpty()) {
            this.message = detail.message;
        }
        mergeUnknownFields(detail.getUnknownFields());
        onChanged();
    }

    @Override
    public final Detail buildPartial() {
        Detail detail = new Detail(this);
        detail.code = this.code;
        detail.message = this.message;
        onBuilt();
        return detail;
    }

    @Override
    public final Detail build() {
        return buildPartial();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Detail.DEFAULT_INSTANCE;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Detail.DEFAULT_INSTANCE.internalGetFieldAccessorTable();
    }

    @Override
    public final DetailBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        try {
            mergeFrom(Detail.PARSER.parsePartialFrom(input, extensionRegistry));
        } catch (InvalidProtocolBufferException e) {
            if (e.getUnfinishedMessage() != null) {
                mergeFrom((Detail) e.getUnfinishedMessage());
            }
            throw e.unwrapIOException();
        }
        return this;
    }
}
