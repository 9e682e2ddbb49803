package app.proto;

import java.io.IOException;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's Reply message: the id of the command it answers (1), an Error (2) and the result (3).
 * Message with an id (field 1), an optional Error (field 2) and a ByteString result (field 3).
 */
public final class Record extends GeneratedMessageV3 {
   public static final Record DEFAULT_INSTANCE = new Record();
   public static final RecordParser PARSER = new RecordParser();
   public int id;
   /**
    * null means absent. This is not the same as an Error that is set but empty.
    */
   public Error error;
   public byte memoizedIsInitialized;
   public ByteString result;

   public Record() {
      this.memoizedIsInitialized = -1;
      this.result = ByteString.EMPTY;
   }

   public Record(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   public final Error getError() {
      Error error = this.error;
      // Never returns null; when the field is absent it returns the default instance.
      return error == null ? Error.DEFAULT_INSTANCE : error;
   }

   @Override
   public final RecordBuilder toBuilder() {
      RecordBuilder builder;
      if (this == DEFAULT_INSTANCE) {
         builder = new RecordBuilder();
      } else {
         builder = new RecordBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      // -1 means the size is not computed yet, and once cached it is never recomputed.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         int id = this.id;
         if (id != 0) {
            size = CodedOutputStream.computeUInt32Size(1, id);
         }

         // Presence is tested by null, so a set but empty Error is still measured and written.
         if (this.error != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getError());
         }

         if (!this.result.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.result);
         }

         return this.memoizedSize = unknownFields.getSerializedSize() + size;
      }
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Record)) {
         return super.equals(other);
      } else {
         Record record = (Record)other;
         if (this.id != record.id) {
            return false;
         } else {
            Error error = this.error;
            // Presence must match on both sides: an absent error is never equal to one set to the
            // default.
            if ((error != null) != (record.error != null)) {
               return false;
            } else if (error != null && !this.getError().equals(record.getError())) {
               return false;
            } else if (!this.result.equals(record.result)) {
               return false;
            } else {
               return this.unknownFields.equals(record.unknownFields);
            }
         }
      }
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      int id = this.id;
      if (id != 0) {
         output.writeUInt32(1, id);
      }

      if (this.error != null) {
         output.writeMessage(2, this.getError());
      }

      if (!this.result.isEmpty()) {
         output.writeBytes(3, this.result);
      }

      // Unknown fields are written last, after fields 1 to 3.
      unknownFields.writeTo(output);
   }

   @Override
   public final int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         // id is added straight after its field-number step.
         hash = ((ProtocolDescriptors.replyDescriptor.hashCode() + 779) * 37 + 1) * 53 + this.id;
         // Field 2 adds to the hash only when error is set.
         int withError = ((this.error != null ? ((hash) * 37 + 2) * 53 + this.getError().hashCode() : hash) * 37 + 3) * 53;
         hash = (this.result.hashCode() + withError) * 29;
         return this.memoizedHashCode = this.unknownFields.hashCode() + hash;
      }
   }

   @Override
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final RecordBuilder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   protected final RecordBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new RecordBuilder();
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      FieldAccessorTable fieldAccessors = ProtocolDescriptors.replyFieldAccessors;
      fieldAccessors.ensureFieldAccessorsInitialized(Record.class, RecordBuilder.class);
      return fieldAccessors;
   }

    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
