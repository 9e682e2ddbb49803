/*
 * Holds one ClientInfo message and turns it to and from its protobuf wire form, working with
 * HeaderBuilder and HeaderParser. HeaderParser fills a new Header field by field,
 * HeaderBuilder.buildPartial() copies builder fields into one, and toBuilder() goes the other way
 * through HeaderBuilder.mergeFrom. The two text fields are state shared by two kinds of method.
 * The getters store decoded Strings in them, while getSerializedSize() and writeTo() store encoded
 * ByteStrings. Size, hash and initialization state are each computed once and cached on the
 * instance.
 */
package app.proto;

import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

/**
 * The realtime protocol's ClientInfo message: user (1), client (2), conn_info (3) and chan_info (4).
 * Message with two string fields (1, 2) and two ByteString fields (3, 4). The string fields are converted
 * lazily and cached in place.
 */
public final class Header extends GeneratedMessageV3 {
   /**
    * Shared empty message. toBuilder() and HeaderBuilder.mergeFrom compare against it by identity
    * to skip work.
    */
   public static final Header DEFAULT_INSTANCE = new Header();
   public static final HeaderParser PARSER = new HeaderParser();
   /**
    * Volatile because getters and the size and write paths swap this between String and ByteString.
    */
   public volatile Serializable user;
   public volatile Serializable client;
   /**
    * connInfo and chanInfo hold raw bytes and are never decoded, so they stay ByteString in every
    * path shown here.
    */
   public ByteString connInfo;
   public ByteString chanInfo;
   public byte memoizedIsInitialized;

   public Header() {
      // -1 means the check has not run yet; isInitialized() caches 1 on its first call.
      this.memoizedIsInitialized = -1;
      this.user = "";
      this.client = "";
      ByteString empty = ByteString.EMPTY;
      this.connInfo = empty;
      this.chanInfo = empty;
   }

   /**
    * Leaves every field at its Java default, including memoizedIsInitialized at 0, which
    * isInitialized() reads as false. HeaderBuilder.buildPartial() fills the fields and resets it
    * to -1 straight after this call.
    */
   public Header(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Returns the String form. A ByteString is decoded as UTF-8 the first time and the result is
    * stored, so later calls skip the decode. A later getSerializedSize() or writeTo() swaps it
    * back to bytes.
    */
   public final String getUser() {
      Serializable value = this.user;
      if (value instanceof String) {
         return (String)value;
      } else {
         String text = ((ByteString)value).toStringUtf8();
         this.user = text;
         return text;
      }
   }

   /**
    * Same decode-and-cache step as getUser(), for field 2.
    */
   public final String getClient() {
      Serializable value = this.client;
      if (value instanceof String) {
         return (String)value;
      } else {
         String text = ((ByteString)value).toStringUtf8();
         this.client = text;
         return text;
      }
   }

   @Override
   public final HeaderBuilder toBuilder() {
      HeaderBuilder builder;
      // The default instance has nothing to copy, so it gets a fresh builder.
      // HeaderBuilder.mergeFrom would return without change for it anyway.
      if (this == DEFAULT_INSTANCE) {
         builder = new HeaderBuilder();
      } else {
         builder = new HeaderBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   @Override
   public final int getSerializedSize() {
      // -1 means the size is not computed yet. Once cached in memoizedSize it is never recomputed, so fields
      // must not change afterwards.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // string fields are cached as their encoded bytes before measuring
         Serializable userValue = this.user;
         ByteString userBytes;
         if (userValue instanceof String) {
            userBytes = ByteString.copyFromUtf8((String)userValue);
            this.user = userBytes;
         } else {
            userBytes = (ByteString)userValue;
         }

         size = 0;
         // Empty values are left out. This matches writeTo(), so the size equals the bytes writeTo() writes.
         if (!userBytes.isEmpty()) {
            // Counts the tag byte, the length varint and the bytes. For user "ab" this adds 1 + 1
            // + 2 = 4.
            size = GeneratedMessageV3.computeStringSize(1, this.user);
         }

         Serializable clientValue = this.client;
         ByteString clientBytes;
         if (clientValue instanceof String) {
            clientBytes = ByteString.copyFromUtf8((String)clientValue);
            this.client = clientBytes;
         } else {
            clientBytes = (ByteString)clientValue;
         }

         if (!clientBytes.isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.client);
         }

         // connInfo and chanInfo are already ByteString, so they need no conversion.
         if (!this.connInfo.isEmpty()) {
            // A 3-byte connInfo adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            size += CodedOutputStream.computeBytesSize(3, this.connInfo);
         }

         if (!this.chanInfo.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(4, this.chanInfo);
         }

         // Unknown fields kept from parsing count toward the size because writeTo() writes them
         // after the known fields.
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
      } else if (!(other instanceof Header)) {
         // A non-Header argument is left to the base class comparison.
         return super.equals(other);
      } else {
         Header header = (Header)other;
         // The string fields are compared after decoding, and connInfo and chanInfo are compared with
         // equals.
         return this.getUser().equals(header.getUser()) && this.getClient().equals(header.getClient()) && this.connInfo.equals(header.connInfo) && this.chanInfo.equals(header.chanInfo) && this.unknownFields.equals(header.unknownFields);
      }
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Encodes each text field once and stores the bytes, so repeated writes and the size
      // computation reuse the same ByteString.
      Serializable userValue = this.user;
      ByteString userBytes;
      if (userValue instanceof String) {
         userBytes = ByteString.copyFromUtf8((String)userValue);
         this.user = userBytes;
      } else {
         userBytes = (ByteString)userValue;
      }

      if (!userBytes.isEmpty()) {
         // Fields go out in ascending number order 1 to 4, followed by the unknown fields.
         GeneratedMessageV3.writeString(output, 1, this.user);
      }

      Serializable clientValue = this.client;
      ByteString clientBytes;
      if (clientValue instanceof String) {
         clientBytes = ByteString.copyFromUtf8((String)clientValue);
         this.client = clientBytes;
      } else {
         clientBytes = (ByteString)clientValue;
      }

      if (!clientBytes.isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.client);
      }

      if (!this.connInfo.isEmpty()) {
         output.writeBytes(3, this.connInfo);
      }

      if (!this.chanInfo.isEmpty()) {
         output.writeBytes(4, this.chanInfo);
      }

      unknownFields.writeTo(output);
   }

   @Override
   public final int hashCode() {
      int hash = this.memoizedHashCode;
      // 0 doubles as the not-computed marker, so a hash that happens to be 0 is recomputed on each
      // call.
      if (hash != 0) {
         return hash;
      } else {
         // Each field folds in its field number and then its value. user and client use the
         // decoded String hash, so a String and a ByteString holding the same text give the same
         // hash, which keeps this consistent with equals().
         hash = ((ProtocolDescriptors.clientInfoDescriptor.hashCode() + 779) * 37 + 1) * 53;
         hash = ((this.getUser().hashCode() + hash) * 37 + 2) * 53;
         hash = ((this.getClient().hashCode() + hash) * 37 + 3) * 53;
         hash = ((this.connInfo.hashCode() + hash) * 37 + 4) * 53;
         hash = (this.chanInfo.hashCode() + hash) * 29;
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
         // Nothing is checked for this message, so the first call records 1 and later calls return
         // true from the cache.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final HeaderBuilder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   protected final HeaderBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new HeaderBuilder();
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      FieldAccessorTable fieldAccessors = ProtocolDescriptors.clientInfoFieldAccessors;
      // Binds the reflective accessors to Header and HeaderBuilder on first use. Descriptor-based
      // calls such as setField go through this table.
      fieldAccessors.ensureFieldAccessorsInitialized(Header.class, HeaderBuilder.class);
      return fieldAccessors;
   }

    /**
     * Package-private so HeaderParser, which is not a subclass, can attach the unknown fields it
     * collected to the protected unknownFields field.
     */
    void setParsedUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
    }
}
