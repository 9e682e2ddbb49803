/*
 * Round-trips hand-built protobuf-lite messages through bytes. A connect request carries a map of
 * subscription payloads and must equal itself after parsing. A record is merged from fixed bytes
 * that hold a field its schema lacks and a message field given twice. Its re-encoding is compared
 * byte for byte.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import org.junit.Test;

public class ProtocolMessagesTest {

    /** A connect request with one subscription in its map goes to bytes and back unchanged. */
    @Test
    public void connectRequestEncodesAndParsesBack() throws Exception {
        PayloadBuilder subscription = new PayloadBuilder();
        subscription.channel = "calls_42";
        subscription.recover = true;
        subscription.seq = 7;
        // 1L << 40 needs more than 32 bits, so the round trip holds only if offset is carried as a
        // 64-bit value.
        subscription.offset = 1L << 40;
        OptionsBuilder builder = new OptionsBuilder();
        builder.token = "token";
        builder.data = ByteString.copyFromUtf8("{}");
        // Entries go through the builder's mutable getters, keyed by the same name as the
        // subscription's channel.
        builder.getMutableSubs().getMutableMap().put("calls_42", subscription.build());
        Options request = builder.build();

        Options parsed = Options.PARSER.parseFrom(request.toByteArray());

        assertEquals(request, parsed);
        assertEquals("token", parsed.getToken());
        // Map values come back as a general type, so each one needs a cast to Payload.
        Payload sub = (Payload) parsed.getSubs().getMap().get("calls_42");
        assertEquals("calls_42", sub.getChannel());
        assertEquals(1L << 40, sub.offset);
    }

    /** A field this version does not know is kept and written back; a repeated message field merges. */
    @Test
    public void unknownFieldKeptAndRepeatedErrorMerged() throws Exception {
        byte[] wire = {8, 5, 18, 2, 8, 3, 18, 4, 18, 2, 'n', 'o', 120, 1};
        RecordBuilder builder = new RecordBuilder();
        // Fields are merged into the builder from a coded stream with an empty extension registry.
        builder.mergeFrom(CodedInputStream.newInstance(wire), ExtensionRegistryLite.getEmptyRegistry());
        Record reply = builder.build();

        assertEquals(5, reply.id);
        assertEquals(3, reply.getError().code);
        assertEquals("no", reply.getError().getMessage());
        // Field 15 is not in the schema, so it is kept among the unknown fields as a single
        // varint.
        assertEquals(1, reply.getUnknownFields().getField(15).getVarintList().size());
        // The expected output is shorter than the input because the two occurrences of the message
        // field are merged and written once.
        assertArrayEquals(new byte[] {8, 5, 18, 6, 8, 3, 18, 2, 'n', 'o', 120, 1}, reply.toByteArray());
    }
}
