package app.proto;

import y4.E2_2;
import y4.G2_2;
import y4.I2_2;
import y4.P1_2;
import y4.T0_2;

public abstract class RecordMapDefaults {
    public static final P1_2 defaults;

    static {
        // Entry prototype for ProtoMessage field 6: string keys, Settings message values.
        T0_2 descriptor = ProtocolDescriptors.refreshSubsDescriptor;
        E2_2 keyType = I2_2.STRING;
        G2_2 valueType = I2_2.MESSAGE;
        Settings defaultValue = Settings.DEFAULT_INSTANCE;
        defaults = new P1_2(descriptor, keyType, valueType, defaultValue);
    }
}
