package app.proto;

/**
 * The realtime protocol's MethodType enum.
 * The method of a Header2 command (field 2), written as its number.
 */
public enum MethodType {
    CONNECT(0), SUBSCRIBE(1), UNSUBSCRIBE(2), PUBLISH(3), PRESENCE(4), PRESENCE_STATS(5), HISTORY(6), PING(7), SEND(8),
    RPC(9), REFRESH(10), SUB_REFRESH(11);

    private final int number;

    MethodType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return this.number;
    }
}
