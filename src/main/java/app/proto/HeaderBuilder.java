package app.proto;

import java.io.Serializable;
import java.util.Objects;

import O4.k_2;
import y4.C1_2;
import y4.I1_2;
import y4.T0_2;
import y4.X1_2;
import y4.Y1_2;
import y4.a_2;
import y4.b1_2;
import y4.c_2;
import y4.j;
import y4.n1;
import y4.s1_2;
import y4.s2_2;

/**
 * Mutable counterpart of Header. m() copies the current field references into a new Header.
 */
public final class HeaderBuilder extends s1_2 {
   public Serializable headerName;
   public Serializable headerValue;
   public j prefix;
   public j suffix;

   public HeaderBuilder() {
      super(null);
      this.headerName = "";
      this.headerValue = "";
      j empty = j.l;
      this.prefix = empty;
      this.suffix = empty;
      // touches the default instance so the message class is initialized
      Header defaultInstance = Header.DEFAULT_INSTANCE;
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }

   @Override
   public final a_2 A(b1_2 field, Object value) {
      this.M(field, value);
      return this;
   }

   @Override
   public final a_2 B(s2_2 unknownFields) {
      this.k = unknownFields;
      this.L();
      return this;
   }

   @Override
   public final C1_2 G() {
      C1_2 fieldAccessors = ProtocolDescriptors.connectFieldAccessors;
      fieldAccessors.c(Header.class, HeaderBuilder.class);
      return fieldAccessors;
   }

   @Override
   public final s1_2 N(s2_2 unknownFields) {
      this.k = unknownFields;
      this.L();
      return this;
   }

   @Override
   public final Y1_2 b() {
      Header header = this.m();
      // Throws through a_2.z when the check fails. Header.l() always returns true, so this always
      // returns.
      if (header.l()) {
         return header;
      } else {
         throw a_2.z(header);
      }
   }

   @Override
   public final Header m() {
      Header header = new Header(this);
      // Resets the cached check so the new message runs it again.
      header.memoizedIsInitialized = -1;
      header.headerName = this.headerName;
      header.headerValue = this.headerValue;
      header.prefix = this.prefix;
      header.suffix = this.suffix;
      this.K();
      return header;
   }

   @Override
   public final Object clone() {
      return (HeaderBuilder)this.E();
   }

   @Override
   public final c_2 c() {
      return Header.DEFAULT_INSTANCE;
   }

   @Override
   public final T0_2 j() {
      return ProtocolDescriptors.connectDescriptor;
   }

   @Override
   public final a_2 n(b1_2 field, Object value) {
      this.C(field, value);
      return this;
   }

   @Override
   public final c_2 o() {
      Header header = this.m();
      if (header.l()) {
         return header;
      } else {
         throw a_2.z(header);
      }
   }

   @Override
   public final c_2 q() {
      return this.m();
   }

   @Override
   public final a_2 r_3(k_2 input, n1 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final a_2 s(c_2 message) {
      if (message instanceof Header) {
         this.mergeFrom((Header)message);
      } else {
         super.s(message);
      }

      return this;
   }

   @Override
   public final a_2 t(c_2 message) {
      if (message instanceof Header) {
         this.mergeFrom((Header)message);
      } else {
         // Non-Header messages take the same super.s path as in s().
         super.s(message);
      }

      return this;
   }

   @Override
   public final X1_2 u(k_2 input, n1 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   public final void mergeFrom(Header other) {
      // Merging the default instance changes nothing, so all work is skipped.
      if (other != Header.DEFAULT_INSTANCE) {
         // Only non-empty strings overwrite. An empty value in other never clears a value already
         // set here.
         if (!other.getHeaderName().isEmpty()) {
            this.headerName = other.headerName;
            this.L();
         }

         if (!other.getHeaderValue().isEmpty()) {
            this.headerValue = other.headerValue;
            this.L();
         }

         j empty = j.l;
         j prefix = other.prefix;
         // The test is identity with j.l, so an empty value held in a different object still
         // overwrites.
         if (prefix != empty) {
            Objects.requireNonNull(prefix);
            this.prefix = prefix;
            this.L();
         }

         j suffix = other.suffix;
         if (suffix != empty) {
            Objects.requireNonNull(suffix);
            this.suffix = suffix;
            this.L();
         }

         // Unknown fields from other are merged in after the known fields.
         this.J(other.l);
         this.L();
      }

   }

   public final void mergeFromStream(k_2 input, n1 extensionRegistry) {
      try {
         Header unfinished = null;
         Header parsed;
         try {
            try {
               // lets the checked catch clause below compile
               if (false) {
                  throw (I1_2) null;
               }
               parsed = (Header)Header.PARSER.a(input, extensionRegistry);
            } catch (I1_2 e) {
               unfinished = (Header)e.j;
               // unfinished is captured before rethrowing, so the outer catch can merge the
               // partial message.
               throw e.f();
            }
         } catch (Throwable t) {
            // keeps whatever was read before the failure
            if (unfinished != null) {
               this.mergeFrom(unfinished);
            }
            throw t;
         }

         // Reached only when parsing succeeded.
         this.mergeFrom(parsed);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public final void w(s2_2 unknownFields) {
      this.J(unknownFields);
   }
}
