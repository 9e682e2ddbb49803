package app.proto;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntry;
import com.google.protobuf.Descriptors;

/**
 * ConnectRequest's subs entry (ConnectRequest.SubsEntry).
 * Entry prototype for map field 3: String keys, with message values defaulting to
 * Payload.DEFAULT_INSTANCE.
 */
public abstract class MapDefaults
{
    public static final MapEntry DEFAULT_ENTRY;
    
    static {
        final Descriptors.Descriptor connectRequestSubsEntryDescriptor = ProtocolDescriptors.connectRequestSubsEntryDescriptor;
        final WireFormat.FieldType string = WireFormat.FieldType.STRING;
        final WireFormat.FieldType message = WireFormat.FieldType.MESSAGE;
        final Payload defaultInstance = Payload.DEFAULT_INSTANCE;
        DEFAULT_ENTRY = MapEntry.newDefaultInstance(connectRequestSubsEntryDescriptor, string, "", message, defaultInstance);
    }
}
