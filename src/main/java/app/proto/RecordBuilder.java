package app.proto;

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
 * Mutable counterpart of Record. m() copies count, detail and note into a new Record.
 */
public final class RecordBuilder extends s1_2
{
    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    public int count;
    public Detail detail;
    public j note;

    public RecordBuilder() {
        super(null);
        // count starts at 0 and detail at null, the same defaults as Record.
        this.note = j.l;
        // touches the default instance so the message class is initialized
        final Record defaultInstance = Record.DEFAULT_INSTANCE;
    }

    @Override
    public final a_2 A(final b1_2 field, final Object value) {
        this.M(field, value);
        return this;
    }

    @Override
    public final a_2 B(final s2_2 k) {
        this.k = k;
        this.L();
        return this;
    }

    @Override
    public final C1_2 G() {
        final C1_2 fieldAccessors = ProtocolDescriptors.replyFieldAccessors;
        fieldAccessors.c(Record.class, RecordBuilder.class);
        return fieldAccessors;
    }

    @Override
    public final s1_2 N(final s2_2 k) {
        this.k = k;
        this.L();
        return this;
    }

    @Override
    public final Y1_2 b() {
        final Record record = this.m();
        // Throws through a_2.z when the check fails. Record.l() always returns true, so this
        // always returns.
        if (!record.l()) {
            throw a_2.z(record);
        }
        return record;
    }

    @Override
    public final Record m() {
        final Record record = new Record(this);
        // Resets the cached check so the new message runs it again.
        record.memoizedIsInitialized = -1;
        record.count = this.count;
        record.detail = this.detail;
        record.note = this.note;
        this.K();
        return record;
    }

    @Override
    public final Object clone() {
        return (RecordBuilder)this.E();
    }

    @Override
    public final c_2 c() {
        return Record.DEFAULT_INSTANCE;
    }

    @Override
    public final T0_2 j() {
        return ProtocolDescriptors.replyDescriptor;
    }

    @Override
    public final a_2 n(final b1_2 field, final Object value) {
        this.C(field, value);
        return this;
    }

    @Override
    public final c_2 o() {
        final Record record = this.m();
        if (!record.l()) {
            throw a_2.z(record);
        }
        return record;
    }

    @Override
    public final c_2 q() {
        return this.m();
    }

    @Override
    public final a_2 r_3(final k_2 input, final n1 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 s(final c_2 message) {
        if (message instanceof Record) {
            this.mergeFrom((Record)message);
        }
        else {
            super.s(message);
        }
        return this;
    }

    @Override
    public final a_2 t(final c_2 message) {
        if (message instanceof Record) {
            this.mergeFrom((Record)message);
        }
        else {
            super.s(message);
        }
        return this;
    }

    @Override
    public final X1_2 u(final k_2 input, final n1 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    public final void mergeFrom(final Record record) {
        // Merging the default instance changes nothing.
        if (record == Record.DEFAULT_INSTANCE) {
            return;
        }
        final int count = record.count;
        // A count of 0 is never copied, so merging cannot reset a count that is already set.
        if (count != 0) {
            this.count = count;
            this.L();
        }
        // Tests the field itself because getDetail() never returns null.
        if (record.detail != null) {
            final Detail detail = record.getDetail();
            final Detail current = this.detail;
            if (current != null) {
                // Merges into a fresh builder, current value first and then the incoming one, so
                // fields set in the incoming value win.
                final DetailBuilder detailBuilder = Detail.DEFAULT_INSTANCE.d();
                detailBuilder.mergeFrom(current);
                detailBuilder.mergeFrom(detail);
                this.detail = detailBuilder.m();
            }
            else {
                // Stores the incoming Detail object itself.
                this.detail = detail;
            }
            this.L();
        }
        final j note = record.note;
        // The test is identity with j.l, so an empty value held in a different object still
        // overwrites.
        if (note != j.l) {
            // Throws NullPointerException when note is null.
            note.getClass();
            this.note = note;
            this.L();
        }
        this.J(record.l);
        this.L();
    }

    public final void mergeFromStream(final k_2 input, final n1 extensionRegistry) {
        try {
            Record unfinished = null;
            Record parsed;
            try {
                try {
                    // lets the checked catch clause below compile
                    if (false) {
                        throw (I1_2) null;
                    }
                    parsed = (Record)Record.PARSER.a(input, extensionRegistry);
                }
                catch (final I1_2 e) {
                    // unfinished is captured before rethrowing, so the outer catch can merge the
                    // partial message.
                    unfinished = (Record)e.j;
                    throw e.f();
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
    public final void w(final s2_2 unknownFields) {
        this.J(unknownFields);
    }
}
