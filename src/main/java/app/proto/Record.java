package app.proto;

import com.google.android.gms.internal.measurement.r2_2;

import java.io.IOException;

import y4.C1_2;
import y4.D1_2;
import y4.a_2;
import y4.c_2;
import y4.j;
import y4.p_2;
import y4.s1_2;
import y4.s2_2;

/**
 * Message with a count (field 1), an optional Detail (field 2) and a j note (field 3).
 */
public final class Record extends D1_2 {
   public static final Record DEFAULT_INSTANCE = new Record();
   public static final RecordParser PARSER = new RecordParser();
   public int count;
   /**
    * null means absent. This is not the same as a Detail that is set but empty.
    */
   public Detail detail;
   public byte memoizedIsInitialized;
   public j note;

   public Record() {
      this.memoizedIsInitialized = -1;
      this.note = j.l;
   }

   public Record(s1_2 builder) {
      super(builder);
   }

   public final Detail getDetail() {
      Detail detail = this.detail;
      // Never returns null; when the field is absent it returns the default instance.
      return detail == null ? Detail.DEFAULT_INSTANCE : detail;
   }

   @Override
   public final RecordBuilder d() {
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
   public final int a() {
      int size = this.k;
      // -1 means the size is not computed yet, and once cached it is never recomputed.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         int count = this.count;
         if (count != 0) {
            size = p_2.E(1, count);
         }

         // Presence is tested by null, so a set but empty Detail is still measured and written.
         if (this.detail != null) {
            size += p_2.A(2, this.getDetail());
         }

         if (!this.note.isEmpty()) {
            size += p_2.w(3, this.note);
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
      } else if (!(other instanceof Record)) {
         return super.equals(other);
      } else {
         Record record = (Record)other;
         if (this.count != record.count) {
            return false;
         } else {
            Detail detail = this.detail;
            // Presence must match on both sides: an absent detail is never equal to one set to the
            // default.
            if ((detail != null) != (record.detail != null)) {
               return false;
            } else if (detail != null && !this.getDetail().equals(record.getDetail())) {
               return false;
            } else if (!this.note.equals(record.note)) {
               return false;
            } else {
               return this.l.equals(record.l);
            }
         }
      }
   }

   @Override
   public final s2_2 f() {
      return this.l;
   }

   @Override
   public final void g(p_2 output) throws IOException {
      int count = this.count;
      if (count != 0) {
         output.b0(1, count);
      }

      if (this.detail != null) {
         output.U(2, this.getDetail());
      }

      if (!this.note.isEmpty()) {
         output.L(3, this.note);
      }

      // Unknown fields are written last, after fields 1 to 3.
      l.g(output);
   }

   @Override
   public final int hashCode() {
      int hash = this.j_2;
      if (hash != 0) {
         return hash;
      } else {
         // count is added straight after its field-number step.
         hash = ((ProtocolDescriptors.replyDescriptor.hashCode() + 779) * 37 + 1) * 53 + this.count;
         // Field 2 adds to the hash only when detail is set.
         int withDetail = r2_2.b(this.detail != null ? r2_2.b(hash, 37, 2, 53) + this.getDetail().hashCode() : hash, 37, 3, 53);
         hash = (this.note.hashCode() + withDetail) * 29;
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
      C1_2 fieldAccessors = ProtocolDescriptors.replyFieldAccessors;
      fieldAccessors.c(Record.class, RecordBuilder.class);
      return fieldAccessors;
   }
}
