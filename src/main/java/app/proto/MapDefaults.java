package app.proto;

import y4.E2_2;
import y4.G2_2;
import y4.I2_2;
import y4.P1_2;
import y4.T0_2;

/**
 * Entry prototype for map field 3: String keys, with message values defaulting to
 * Payload.DEFAULT_INSTANCE.
 */
public abstract class MapDefaults
{
    public static final P1_2 DEFAULT_ENTRY;
    
    static {
        final T0_2 subsEntryDescriptor = ProtocolDescriptors.subsEntryDescriptor;
        final E2_2 string = I2_2.STRING;
        final G2_2 message = I2_2.MESSAGE;
        final Payload defaultInstance = Payload.DEFAULT_INSTANCE;
        DEFAULT_ENTRY = new P1_2(subsEntryDescriptor, string, message, defaultInstance);
    }
}
