package app.proto;

import java.io.IOException;
import java.io.Serializable;

import y4.C1_2;
import y4.D1_2;
import y4.a_2;
import y4.c_2;
import y4.j;
import y4.p_2;
import y4.s1_2;
import y4.s2_2;

/**
 * Message with two string fields (1, 2) and two j fields (3, 4). The string fields are converted
 * lazily and cached in place.
 */
public final class Header extends D1_2 {
   public static final Header DEFAULT_INSTANCE = new Header();
   public static final HeaderParser PARSER = new HeaderParser();
   /**
    * Volatile because getters and the size and write paths swap this between String and j.
    */
   public volatile Serializable headerName;
   public volatile Serializable headerValue;
   public j prefix;
   public j suffix;
   public byte memoizedIsInitialized;

   public Header() {
      // -1 means the check has not run yet; l() caches 1 on its first call.
      this.memoizedIsInitialized = -1;
      this.headerName = "";
      this.headerValue = "";
      j empty = j.l;
      this.prefix = empty;
      this.suffix = empty;
   }

   public Header(s1_2 builder) {
      super(builder);
   }

   public final String getHeaderName() {
      Serializable value = this.headerName;
      if (value instanceof String) {
         return (String)value;
      } else {
         // Decodes once and stores the String so later reads return it directly.
         String text = ((j)value).p();
         this.headerName = text;
         return text;
      }
   }

   public final String getHeaderValue() {
      Serializable value = this.headerValue;
      if (value instanceof String) {
         return (String)value;
      } else {
         String text = ((j)value).p();
         this.headerValue = text;
         return text;
      }
   }

   @Override
   public final HeaderBuilder d() {
      HeaderBuilder builder;
      // The default instance needs no merge because a fresh builder already matches it.
      if (this == DEFAULT_INSTANCE) {
         builder = new HeaderBuilder();
      } else {
         builder = new HeaderBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   @Override
   public final int a() {
      // -1 means the size is not computed yet. Once cached in k it is never recomputed, so fields
      // must not change afterwards.
      int size = this.k;
      if (size != -1) {
         return size;
      } else {
         // string fields are cached as their encoded bytes before measuring
         Serializable name = this.headerName;
         j nameBytes;
         if (name instanceof String) {
            nameBytes = j.f((String)name);
            this.headerName = nameBytes;
         } else {
            nameBytes = (j)name;
         }

         size = 0;
         // Empty values are left out. This matches g(), so the size equals the bytes g() writes.
         if (!nameBytes.isEmpty()) {
            size = D1_2.t(1, this.headerName);
         }

         Serializable value = this.headerValue;
         j valueBytes;
         if (value instanceof String) {
            valueBytes = j.f((String)value);
            this.headerValue = valueBytes;
         } else {
            valueBytes = (j)value;
         }

         if (!valueBytes.isEmpty()) {
            size += D1_2.t(2, this.headerValue);
         }

         // prefix and suffix are already j, so they need no conversion.
         if (!this.prefix.isEmpty()) {
            size += p_2.w(3, this.prefix);
         }

         if (!this.suffix.isEmpty()) {
            size += p_2.w(4, this.suffix);
         }

         return this.k = l.a() + size;
      }
   }

   @Override
   public final c_2 c() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Header)) {
         return super.equals(other);
      } else {
         Header header = (Header)other;
         // The string fields are compared after decoding, and prefix and suffix are compared with
         // equals.
         return this.getHeaderName().equals(header.getHeaderName()) && this.getHeaderValue().equals(header.getHeaderValue()) && this.prefix.equals(header.prefix) && this.suffix.equals(header.suffix) && this.l.equals(header.l);
      }
   }

   @Override
   public final s2_2 f() {
      return this.l;
   }

   @Override
   public final void g(p_2 output) throws IOException {
      Serializable name = this.headerName;
      j nameBytes;
      if (name instanceof String) {
         nameBytes = j.f((String)name);
         this.headerName = nameBytes;
      } else {
         nameBytes = (j)name;
      }

      if (!nameBytes.isEmpty()) {
         D1_2.C(output, 1, this.headerName);
      }

      Serializable value = this.headerValue;
      j valueBytes;
      if (value instanceof String) {
         valueBytes = j.f((String)value);
         this.headerValue = valueBytes;
      } else {
         valueBytes = (j)value;
      }

      if (!valueBytes.isEmpty()) {
         D1_2.C(output, 2, this.headerValue);
      }

      if (!this.prefix.isEmpty()) {
         output.L(3, this.prefix);
      }

      if (!this.suffix.isEmpty()) {
         output.L(4, this.suffix);
      }

      // Unknown fields are written last, after fields 1 to 4.
      l.g(output);
   }

   @Override
   public final int hashCode() {
      int hash = this.j_2;
      // 0 means not computed yet, so a hash that really is 0 is recomputed on every call.
      if (hash != 0) {
         return hash;
      } else {
         hash = ((ProtocolDescriptors.connectDescriptor.hashCode() + 779) * 37 + 1) * 53;
         hash = ((this.getHeaderName().hashCode() + hash) * 37 + 2) * 53;
         hash = ((this.getHeaderValue().hashCode() + hash) * 37 + 3) * 53;
         hash = ((this.prefix.hashCode() + hash) * 37 + 4) * 53;
         // The last field is multiplied by 29 instead of going through another 37 and 53 step, and
         // the unknown-field hash is added after.
         hash = (this.suffix.hashCode() + hash) * 29;
         return this.j_2 = this.l.j.hashCode() + hash;
      }
   }

   @Override
   public final boolean l() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         // No field is required, so the check always passes and caches 1.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final a_2 o() {
      return DEFAULT_INSTANCE.d();
   }

   @Override
   public final a_2 p() {
      return d();
   }

   @Override
   public final C1_2 x() {
      C1_2 fieldAccessors = ProtocolDescriptors.connectFieldAccessors;
      fieldAccessors.c(Header.class, HeaderBuilder.class);
      return fieldAccessors;
   }
}
