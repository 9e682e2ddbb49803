/*
 * Builds the prototype entry for ConnectResult's subs map: string keys default to empty, and
 * message values default to Settings.DEFAULT_INSTANCE. RecordParser2 uses it both to create the
 * map and to parse each entry.
 */
package app.proto;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntry;
import com.google.protobuf.Descriptors;

/**
 * ConnectResult's subs entry (ConnectResult.SubsEntry).
 */
public abstract class RecordMapDefaults {
    public static final MapEntry defaults;

    static {
        Descriptors.Descriptor descriptor = ProtocolDescriptors.connectResultSubsEntryDescriptor;
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        Settings defaultValue = Settings.DEFAULT_INSTANCE;
        defaults = MapEntry.newDefaultInstance(descriptor, keyType, "", valueType, defaultValue);
    }
}
