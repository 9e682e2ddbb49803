/*
 * Collects ClientInfo field values and produces Header messages. Values arrive in three ways.
 * mergeFrom(Header) copies only non-empty fields, mergeFrom(CodedInputStream) runs HeaderParser
 * and then merges its result, and setField works through descriptors. build() and buildPartial()
 * hand the current field references to a new Header without copying the values, so the builder and
 * the built message share them.
 */
package app.proto;

import java.io.Serializable;
import java.util.Objects;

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
 * The builder of ClientInfo (Header).
 * Mutable counterpart of Header. buildPartial() copies the current field references into a new Header.
 */
public final class HeaderBuilder extends GeneratedMessageV3.Builder<HeaderBuilder> {
   /**
    * Holds either a String or an encoded ByteString, whichever form the merged message held.
    */
   public Serializable user;
   public Serializable client;
   public ByteString connInfo;
   public ByteString chanInfo;

   public HeaderBuilder() {
      super(null);
      // Starts from the same values as Header's default constructor, so an untouched builder
      // builds a message with the default field values.
      this.user = "";
      this.client = "";
      ByteString empty = ByteString.EMPTY;
      this.connInfo = empty;
      this.chanInfo = empty;
      // touches the default instance so the message class is initialized
      Header defaultInstance = Header.DEFAULT_INSTANCE;
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }

   @Override
   public final HeaderBuilder setField(Descriptors.FieldDescriptor field, Object value) {
      // Goes through the field accessor table from internalGetFieldAccessorTable(). The override
      // only narrows the return type for chaining.
      super.setField(field, value);
      return this;
   }

   @Override
   public final HeaderBuilder setUnknownFields(UnknownFieldSet unknownFields) {
      super.setUnknownFields(unknownFields);
      onChanged();
      return this;
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      FieldAccessorTable fieldAccessors = ProtocolDescriptors.clientInfoFieldAccessors;
      fieldAccessors.ensureFieldAccessorsInitialized(Header.class, HeaderBuilder.class);
      return fieldAccessors;
   }

   @Override
   protected final HeaderBuilder setUnknownFieldsProto3(UnknownFieldSet unknownFields) {
      super.setUnknownFields(unknownFields);
      onChanged();
      return this;
   }

   @Override
   public final Header build() {
      Header header = this.buildPartial();
      // newUninitializedMessageException is thrown when the check fails; Header.isInitialized() always returns true,
      // so this always returns.
      if (header.isInitialized()) {
         return header;
      } else {
         throw newUninitializedMessageException(header);
      }
   }

   @Override
   public final Header buildPartial() {
      Header header = new Header(this);
      // Header(builder) leaves this at 0, which isInitialized() would read as false, so it is
      // reset to the not-checked state.
      header.memoizedIsInitialized = -1;
      // Copies references only. A later merge that replaces a builder field does not change the
      // Header already built.
      header.user = this.user;
      header.client = this.client;
      header.connInfo = this.connInfo;
      header.chanInfo = this.chanInfo;
      onBuilt();
      return header;
   }

   @Override
   public final HeaderBuilder clone() {
      return (HeaderBuilder)super.clone();
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Header.DEFAULT_INSTANCE;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return ProtocolDescriptors.clientInfoDescriptor;
   }

   @Override
   public final HeaderBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      super.addRepeatedField(field, value);
      return this;
   }

   @Override
   public final HeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final HeaderBuilder mergeFrom(Message message) {
      if (message instanceof Header) {
         // A Header takes the field-by-field path below. Any other message type goes through the
         // base class's descriptor-based merge.
         this.mergeFrom((Header)message);
      } else {
         super.mergeFrom(message);
      }

      return this;
   }

   public final void mergeFrom(Header other) {
      if (other != Header.DEFAULT_INSTANCE) {
         // getUser() is used for the test so that a ByteString value is decoded first. An empty
         // value never overwrites, so merging a message whose user is "" into a builder holding
         // "a" keeps "a".
         if (!other.getUser().isEmpty()) {
            this.user = other.user;
            onChanged();
         }

         if (!other.getClient().isEmpty()) {
            this.client = other.client;
            onChanged();
         }

         ByteString empty = ByteString.EMPTY;
         ByteString connInfo = other.connInfo;
         // The test is identity with ByteString.EMPTY, so an empty value held in a different object still
         // overwrites.
         if (connInfo != empty) {
            Objects.requireNonNull(connInfo);
            this.connInfo = connInfo;
            onChanged();
         }

         ByteString chanInfo = other.chanInfo;
         if (chanInfo != empty) {
            Objects.requireNonNull(chanInfo);
            this.chanInfo = chanInfo;
            onChanged();
         }

         // The other message's unknown fields are merged into the builder's own set rather than
         // replacing it.
         mergeUnknownFields(other.getUnknownFields());
         onChanged();
      }

   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         Header unfinished = null;
         Header parsed;
         try {
            try {
               // lets the checked catch clause below compile
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               // Parses into a fresh Header first, so the builder changes only after a full parse
               // or, on failure, through the partial message below.
               parsed = (Header)Header.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               unfinished = (Header)e.getUnfinishedMessage();
               // unwrapIOException() returns the underlying IOException when the failure came from
               // the stream, so callers see the original cause.
               throw e.unwrapIOException();
            }
         } catch (Throwable t) {
            // keeps whatever was read before the failure
            if (unfinished != null) {
               this.mergeFrom(unfinished);
            }
            throw t;
         }

         this.mergeFrom(parsed);
      } catch (Throwable t) {
         // Failures reach the caller unchanged, including an IOException from unwrapIOException().
         throw sneakyThrow(t);
      }
   }

   @Override
   public final HeaderBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
   }
}
