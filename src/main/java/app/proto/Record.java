package app.proto;

import java.io.IOException;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

/**
 * Message with a count (field 1), an optional Error (field 2) and a ByteString note (field 3).
 */
public final class Record extends GeneratedMessageV3 {
   public static final Record DEFAULT_INSTANCE = new Record();
   public static final RecordParser PARSER = new RecordParser();
   public int count;
   /**
    * null means absent. This is not the same as an Error that is set but empty.
    */
   public Error detail;
   public byte memoizedIsInitialized;
   public ByteString note;

   public Record() {
      this.memoizedIsInitialized = -1;
      this.note = ByteString.EMPTY;
   }

   public Record(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   public final Error getDetail() {
      Error detail = this.detail;
      // Never returns null; when the field is absent it returns the default instance.
      return detail == null ? Error.DEFAULT_INSTANCE : detail;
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
         int count = this.count;
         if (count != 0) {
            size = CodedOutputStream.computeUInt32Size(1, count);
         }

         // Presence is tested by null, so a set but empty Error is still measured and written.
         if (this.detail != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getDetail());
         }

         if (!this.note.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.note);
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
         if (this.count != record.count) {
            return false;
         } else {
            Error detail = this.detail;
            // Presence must match on both sides: an absent detail is never equal to one set to the
            // default.
            if ((detail != null) != (record.detail != null)) {
               return false;
            } else if (detail != null && !this.getDetail().equals(record.getDetail())) {
               return false;
            } else if (!this.note.equals(record.note)) {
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
      int count = this.count;
      if (count != 0) {
         output.writeUInt32(1, count);
      }

      if (this.detail != null) {
         output.writeMessage(2, this.getDetail());
      }

      if (!this.note.isEmpty()) {
         output.writeBytes(3, this.note);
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
         // count is added straight after its field-number step.
         hash = ((ProtocolDescriptors.replyDescriptor.hashCode() + 779) * 37 + 1) * 53 + this.count;
         // Field 2 adds to the hash only when detail is set.
         int withDetail = ((this.detail != null ? ((hash) * 37 + 2) * 53 + this.getDetail().hashCode() : hash) * 37 + 3) * 53;
         hash = (this.note.hashCode() + withDetail) * 29;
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
