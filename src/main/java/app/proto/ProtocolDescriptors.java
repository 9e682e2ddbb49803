/*
 * Builds the protocol's descriptor file once, in the static initializer, from serialized
 * descriptor bytes embedded as string literals. It then takes each message descriptor by its
 * position and, for many of them, a FieldAccessorTable naming their fields' accessors. Message
 * classes such as ProtoMessage read these static fields, so the first access to any of them runs
 * the whole initializer before a value is seen. The indices passed to get must follow the order of
 * message types inside the serialized data: adding or removing a message there shifts every later
 * index, and they all have to move together. If parsing fails, the class fails to initialize and
 * none of its fields can be reached.
 */
package app.proto;

import com.google.protobuf.Message;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Descriptors;

/**
 * The descriptors of the realtime protocol's client.proto (the Centrifugo client protocol, package proto):
 * its messages by name, with the field accessor tables of those this package has classes for.
 */
public abstract class ProtocolDescriptors {
  // Message descriptors & accessors
  public static final Descriptors.Descriptor errorDescriptor;
  /**
   * A table holds only the descriptor and the names when it is built; accessors are bound later,
   * when a message class calls ensureFieldAccessorsInitialized with its message and builder
   * classes.
   */
  public static final FieldAccessorTable errorFieldAccessors;

  public static final Descriptors.Descriptor commandDescriptor;
  public static final FieldAccessorTable commandFieldAccessors;

  public static final Descriptors.Descriptor replyDescriptor;
  public static final FieldAccessorTable replyFieldAccessors;

  public static final Descriptors.Descriptor pushDescriptor;
  public static final FieldAccessorTable pushFieldAccessors;

  public static final Descriptors.Descriptor clientInfoDescriptor;
  public static final FieldAccessorTable clientInfoFieldAccessors;

  public static final Descriptors.Descriptor publicationDescriptor;
  public static final FieldAccessorTable publicationFieldAccessors;

  public static final Descriptors.Descriptor joinDescriptor;
  public static final FieldAccessorTable joinFieldAccessors;

  public static final Descriptors.Descriptor leaveDescriptor;
  public static final FieldAccessorTable leaveFieldAccessors;

  public static final Descriptors.Descriptor unsubDescriptor;
  public static final FieldAccessorTable unsubFieldAccessors;

  public static final Descriptors.Descriptor messageDescriptor;
  public static final FieldAccessorTable messageFieldAccessors;

  public static final Descriptors.Descriptor connectRequestDescriptor;
  public static final FieldAccessorTable connectRequestFieldAccessors;
  /**
   * Taken as the first nested type of the connect request descriptor, the same way as the connect
   * result's entry type further down.
   */
  public static final Descriptors.Descriptor connectRequestSubsEntryDescriptor;

  /**
   * ProtoMessage mixes this descriptor's hash into its hashCode, and its
   * internalGetFieldAccessorTable returns the table beside it.
   */
  public static final Descriptors.Descriptor connectResultDescriptor;
  public static final FieldAccessorTable connectResultFieldAccessors;
  /**
   * Describes the entry messages that ProtoMessage's map field 6 is encoded as, each holding one
   * key and one value.
   */
  public static final Descriptors.Descriptor connectResultSubsEntryDescriptor;

  public static final Descriptors.Descriptor refreshRequestDescriptor;
  public static final FieldAccessorTable refreshRequestFieldAccessors;

  public static final Descriptors.Descriptor refreshResultDescriptor;
  public static final FieldAccessorTable refreshResultFieldAccessors;

  public static final Descriptors.Descriptor subscribeRequestDescriptor;
  public static final FieldAccessorTable subscribeRequestFieldAccessors;

  public static final Descriptors.Descriptor subscribeResultDescriptor;
  public static final FieldAccessorTable subscribeResultFieldAccessors;

  public static final Descriptors.Descriptor publishRequestDescriptor;
  public static final FieldAccessorTable publishRequestFieldAccessors;

  public static final Descriptors.Descriptor historyRequestDescriptor;
  public static final FieldAccessorTable historyRequestFieldAccessors;

  public static final Descriptors.Descriptor historyResultDescriptor;
  public static final FieldAccessorTable historyResultFieldAccessors;

  public static final Descriptors.Descriptor pingRequestDescriptor;
  public static final FieldAccessorTable pingRequestFieldAccessors;

  static {
    // The pieces joined by + fold into one compile-time constant, so the array holds a single
    // element. The class file format caps one constant string at 65535 bytes of modified UTF-8;
    // data beyond that would have to go into further array elements, which the builder joins back
    // in order. Each octal escape stands for one byte of the serialized descriptor. The bytes
    // follow the protobuf wire format, where nested records carry their own lengths, so changing
    // text inside them by hand without fixing those lengths breaks parsing.
    String[] descriptorData = {
      "\n\014client.proto\022\005proto\"&\n\005Error\022\014\n\004code\030\001" +
      " \001(\r\022\017\n\007message\030\002 \001(\t\"H\n\007Command\022\n\n\002id\030\001" +
      " \001(\r\022!\n\006method\030\002 \001(\0162\021.proto.MethodType\022" +
      "\016\n\006params\030\003 \001(\014\"@\n\005Reply\022\n\n\002id\030\001 \001(\r\022\033\n\005" +
      "error\030\002 \001(\0132\014.proto.Error\022\016\n\006result\030\003 \001(" +
      "\014\"D\n\004Push\022\035\n\004type\030\001 \001(\0162\017.proto.PushType" +
      "\022\017\n\007channel\030\002 \001(\t\022\014\n\004data\030\003 \001(\014\"P\n\nClien" +
      "tInfo\022\014\n\004user\030\001 \001(\t\022\016\n\006client\030\002 \001(\t\022\021\n\tc" +
      "onn_info\030\003 \001(\014\022\021\n\tchan_info\030\004 \001(\014\"s\n\013Pub" +
      "lication\022\013\n\003seq\030\001 \001(\r\022\013\n\003gen\030\002 \001(\r\022\013\n\003ui" +
      "d\030\003 \001(\t\022\014\n\004data\030\004 \001(\014\022\037\n\004info\030\005 \001(\0132\021.pr" +
      "oto.ClientInfo\022\016\n\006offset\030\006 \001(\004\"\'\n\004Join\022\037" +
      "\n\004info\030\001 \001(\0132\021.proto.ClientInfo\"(\n\005Leave" +
      "\022\037\n\004info\030\001 \001(\0132\021.proto.ClientInfo\"\034\n\005Uns" +
      "ub\022\023\n\013resubscribe\030\001 \001(\010\"S\n\003Sub\022\023\n\013recove" +
      "rable\030\001 \001(\010\022\013\n\003seq\030\002 \001(\r\022\013\n\003gen\030\003 \001(\r\022\r\n" +
      "\005epoch\030\004 \001(\t\022\016\n\006offset\030\005 \001(\004\"\027\n\007Message\022" +
      "\014\n\004data\030\001 \001(\014\"\242\001\n\016ConnectRequest\022\r\n\005toke" +
      "n\030\001 \001(\t\022\014\n\004data\030\002 \001(\014\022-\n\004subs\030\003 \003(\0132\037.pr" +
      "oto.ConnectRequest.SubsEntry\032D\n\tSubsEntr" +
      "y\022\013\n\003key\030\001 \001(\t\022&\n\005value\030\002 \001(\0132\027.proto.Su" +
      "bscribeRequest:\0028\001\"\317\001\n\rConnectResult\022\016\n\006" +
      "client\030\001 \001(\t\022\017\n\007version\030\002 \001(\t\022\017\n\007expires" +
      "\030\003 \001(\010\022\013\n\003ttl\030\004 \001(\r\022\014\n\004data\030\005 \001(\014\022,\n\004sub" +
      "s\030\006 \003(\0132\036.proto.ConnectResult.SubsEntry\032" +
      "C\n\tSubsEntry\022\013\n\003key\030\001 \001(\t\022%\n\005value\030\002 \001(\013" +
      "2\026.proto.SubscribeResult:\0028\001\"\037\n\016RefreshR" +
      "equest\022\r\n\005token\030\001 \001(\t\"N\n\rRefreshResult\022\016" +
      "\n\006client\030\001 \001(\t\022\017\n\007version\030\002 \001(\t\022\017\n\007expir" +
      "es\030\003 \001(\010\022\013\n\003ttl\030\004 \001(\r\"|\n\020SubscribeReques" +
      "t\022\017\n\007channel\030\001 \001(\t\022\r\n\005token\030\002 \001(\t\022\017\n\007rec" +
      "over\030\003 \001(\010\022\013\n\003seq\030\004 \001(\r\022\013\n\003gen\030\005 \001(\r\022\r\n\005" +
      "epoch\030\006 \001(\t\022\016\n\006offset\030\007 \001(\004\"\272\001\n\017Subscrib" +
      "eResult\022\017\n\007expires\030\001 \001(\010\022\013\n\003ttl\030\002 \001(\r\022\023\n" +
      "\013recoverable\030\003 \001(\010\022\013\n\003seq\030\004 \001(\r\022\013\n\003gen\030\005" +
      " \001(\r\022\r\n\005epoch\030\006 \001(\t\022(\n\014publications\030\007 \003(" +
      "\0132\022.proto.Publication\022\021\n\trecovered\030\010 \001(\010" +
      "\022\016\n\006offset\030\t \001(\004\"3\n\021SubRefreshRequest\022\017\n" +
      "\007channel\030\001 \001(\t\022\r\n\005token\030\002 \001(\t\"0\n\020SubRefr" +
      "eshResult\022\017\n\007expires\030\001 \001(\010\022\013\n\003ttl\030\002 \001(\r\"" +
      "%\n\022UnsubscribeRequest\022\017\n\007channel\030\001 \001(\t\"\023" +
      "\n\021UnsubscribeResult\"/\n\016PublishRequest\022\017\n" +
      "\007channel\030\001 \001(\t\022\014\n\004data\030\002 \001(\014\"\017\n\rPublishR" +
      "esult\"\"\n\017PresenceRequest\022\017\n\007channel\030\001 \001(" +
      "\t\"\213\001\n\016PresenceResult\0225\n\010presence\030\001 \003(\0132#" +
      ".proto.PresenceResult.PresenceEntry\032B\n\rP" +
      "resenceEntry\022\013\n\003key\030\001 \001(\t\022 \n\005value\030\002 \001(\013" +
      "2\021.proto.ClientInfo:\0028\001\"\'\n\024PresenceStats" +
      "Request\022\017\n\007channel\030\001 \001(\t\"=\n\023PresenceStat" +
      "sResult\022\023\n\013num_clients\030\001 \001(\r\022\021\n\tnum_user" +
      "s\030\002 \001(\r\"!\n\016HistoryRequest\022\017\n\007channel\030\001 \001" +
      "(\t\"9\n\rHistoryResult\022(\n\014publications\030\001 \003(" +
      "\0132\022.proto.Publication\"\r\n\013PingRequest\"\014\n\n" +
      "PingResult\"*\n\nRPCRequest\022\014\n\004data\030\001 \001(\014\022\016" +
      "\n\006method\030\002 \001(\t\"\031\n\tRPCResult\022\014\n\004data\030\001 \001(" +
      "\014\"\033\n\013SendRequest\022\014\n\004data\030\001 \001(\014*\260\001\n\nMetho" +
      "dType\022\013\n\007CONNECT\020\000\022\r\n\tSUBSCRIBE\020\001\022\017\n\013UNS" +
      "UBSCRIBE\020\002\022\013\n\007PUBLISH\020\003\022\014\n\010PRESENCE\020\004\022\022\n" +
      "\016PRESENCE_STATS\020\005\022\013\n\007HISTORY\020\006\022\010\n\004PING\020\007" +
      "\022\010\n\004SEND\020\010\022\007\n\003RPC\020\t\022\013\n\007REFRESH\020\n\022\017\n\013SUB_" +
      "REFRESH\020\013*Q\n\010PushType\022\017\n\013PUBLICATION\020\000\022\010" +
      "\n\004JOIN\020\001\022\t\n\005LEAVE\020\002\022\t\n\005UNSUB\020\003\022\013\n\007MESSAG" +
      "E\020\004\022\007\n\003SUB\020\005b\006proto3"
    };

    // Parses the joined bytes into a FileDescriptor and validates it; no dependency files are
    // passed, so every type the data refers to must be defined within it. Malformed or
    // inconsistent data raises IllegalArgumentException here, which the JVM reports as
    // ExceptionInInitializerError on first use and as NoClassDefFoundError on every later use of
    // the class.
    Descriptors.FileDescriptor rootBuilder = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      descriptorData,
      new Descriptors.FileDescriptor[0]);

    // getMessageTypes lists the top-level messages in declaration order, so get(0) is the first
    // one; an index past the end throws IndexOutOfBoundsException, which also aborts
    // initialization.
    errorDescriptor = rootBuilder.getMessageTypes().get(0);
    // Names pair with the descriptor's fields by position, in declaration order. Each is a
    // camel-case suffix from which the table later derives accessor method names, such as get
    // followed by the name, so a misspelled or misplaced name surfaces only when the table is
    // bound, not here.
    String[] errorFields = {
      "Code", "Message"};
    errorFieldAccessors = new FieldAccessorTable(errorDescriptor, errorFields);

    commandDescriptor = rootBuilder.getMessageTypes().get(1);
    String[] commandFields = {
      "", "Method", "Params"};
    commandFieldAccessors = new FieldAccessorTable(commandDescriptor, commandFields);

    replyDescriptor = rootBuilder.getMessageTypes().get(2);
    String[] replyFields = {
      "", "Error", "Result"};
    replyFieldAccessors = new FieldAccessorTable(replyDescriptor, replyFields);

    pushDescriptor = rootBuilder.getMessageTypes().get(3);
    String[] pushFields = {
      "Type", "Channel", "Data"};
    pushFieldAccessors = new FieldAccessorTable(pushDescriptor, pushFields);

    clientInfoDescriptor = rootBuilder.getMessageTypes().get(4);
    String[] clientInfoFields = {
      "User", "Client", "ConnInfo", "ChanInfo"};
    clientInfoFieldAccessors = new FieldAccessorTable(clientInfoDescriptor, clientInfoFields);

    publicationDescriptor = rootBuilder.getMessageTypes().get(5);
    String[] publicationFields = {
      "Seq", "Gen", "Uid", "Data", "Info", "Offset"};
    publicationFieldAccessors = new FieldAccessorTable(publicationDescriptor, publicationFields);

    joinDescriptor = rootBuilder.getMessageTypes().get(6);
    // One-name tables: only the descriptor's first field gets an accessor name.
    String[] joinFields = {"Info"};
    joinFieldAccessors = new FieldAccessorTable(joinDescriptor, joinFields);

    leaveDescriptor = rootBuilder.getMessageTypes().get(7);
    String[] leaveFields = {"Info"};
    leaveFieldAccessors = new FieldAccessorTable(leaveDescriptor, leaveFields);

    unsubDescriptor = rootBuilder.getMessageTypes().get(8);
    String[] unsubFields = {"Resubscribe"};
    unsubFieldAccessors = new FieldAccessorTable(unsubDescriptor, unsubFields);

    // Descriptors without a kept accessor table only get their field and oneof arrays sized
    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(9);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }
    // Index 9 is read by the block above, so this descriptor is the eleventh top-level type;
    // removing either get call would shift the meaning of every later index.
    messageDescriptor = rootBuilder.getMessageTypes().get(10);
    String[] messageFields = {"Data"};
    messageFieldAccessors = new FieldAccessorTable(messageDescriptor, messageFields);

    connectRequestDescriptor = rootBuilder.getMessageTypes().get(11);
    String[] connectRequestFields = {"Token", "Data", "Subs"};
    connectRequestFieldAccessors = new FieldAccessorTable(connectRequestDescriptor, connectRequestFields);
    // Entry descriptors are nested inside their map's message, so they come from getNestedTypes on
    // it instead of the file-level list and use up no top-level index; that is why the connect
    // result follows at 12.
    connectRequestSubsEntryDescriptor = connectRequestDescriptor.getNestedTypes().get(0);
    {
      Descriptors.Descriptor msgDesc = connectRequestSubsEntryDescriptor;
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    connectResultDescriptor = rootBuilder.getMessageTypes().get(12);
    // The six names line up with field numbers 1 to 6 as ProtoMessage writes them; the last is the
    // map field, which reflection reads through ProtoMessage's internalGetMapField(6).
    String[] connectResultFields = {"Client", "Version", "Expires", "Ttl", "Data", "Subs"};
    connectResultFieldAccessors = new FieldAccessorTable(connectResultDescriptor, connectResultFields);
    connectResultSubsEntryDescriptor = connectResultDescriptor.getNestedTypes().get(0);
    {
      Descriptors.Descriptor msgDesc = connectResultSubsEntryDescriptor;
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    refreshRequestDescriptor = rootBuilder.getMessageTypes().get(13);
    String[] refreshRequestFields = {"Token"};
    refreshRequestFieldAccessors = new FieldAccessorTable(refreshRequestDescriptor, refreshRequestFields);

    refreshResultDescriptor = rootBuilder.getMessageTypes().get(14);
    String[] refreshResultFields = {"Client", "Version", "Expires", "Ttl"};
    refreshResultFieldAccessors = new FieldAccessorTable(refreshResultDescriptor, refreshResultFields);

    subscribeRequestDescriptor = rootBuilder.getMessageTypes().get(15);
    String[] subscribeRequestFields = {"Channel", "Token", "Recover", "Seq", "Gen", "Epoch", "Offset"};
    subscribeRequestFieldAccessors = new FieldAccessorTable(subscribeRequestDescriptor, subscribeRequestFields);

    subscribeResultDescriptor = rootBuilder.getMessageTypes().get(16);
    String[] subscribeResultFields = {"Expires", "Ttl", "Recoverable", "Seq", "Gen", "Epoch", "Publications", "Recovered", "Offset"};
    subscribeResultFieldAccessors = new FieldAccessorTable(subscribeResultDescriptor, subscribeResultFields);

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(17);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(18);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    // The accessor table is built but not kept
    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(19);
      String[] fields = {"Channel"};
      new FieldAccessorTable(msgDesc, fields);
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(20);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    // Indices 17 to 20 are read by the blocks above, so the publish request sits at 21.
    publishRequestDescriptor = rootBuilder.getMessageTypes().get(21);
    String[] publishRequestFields = {"Channel", "Data"};
    publishRequestFieldAccessors = new FieldAccessorTable(publishRequestDescriptor, publishRequestFields);

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(22);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(23);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(24);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
      Descriptors.Descriptor nestedDesc = msgDesc.getNestedTypes().get(0);
      @SuppressWarnings("unused")
      Object[] nestedFields = new Object[nestedDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] nestedOneofs = new Object[nestedDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(25);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(26);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    // Indices 22 to 26 are read by the blocks above, so the history request sits at 27 and the
    // history result at 28.
    historyRequestDescriptor = rootBuilder.getMessageTypes().get(27);
    String[] historyRequestFields = {"Channel"};
    historyRequestFieldAccessors = new FieldAccessorTable(historyRequestDescriptor, historyRequestFields);

    historyResultDescriptor = rootBuilder.getMessageTypes().get(28);
    String[] historyResultFields = {"Publications"};
    historyResultFieldAccessors = new FieldAccessorTable(historyResultDescriptor, historyResultFields);

    pingRequestDescriptor = rootBuilder.getMessageTypes().get(29);
    // No field names are given, so binding this table succeeds only while the ping request
    // descriptor declares no fields.
    String[] pingRequestFields = new String[0];
    pingRequestFieldAccessors = new FieldAccessorTable(pingRequestDescriptor, pingRequestFields);

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(30);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(31);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(32);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = rootBuilder.getMessageTypes().get(33);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }
  }
}
