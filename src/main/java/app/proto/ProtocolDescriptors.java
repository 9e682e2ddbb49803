package app.proto;

import com.google.protobuf.Message;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Descriptors;

public abstract class ProtocolDescriptors {
  // Message descriptors & accessors
  public static final Descriptors.Descriptor errorDescriptor;
  public static final FieldAccessorTable errorFieldAccessors;

  public static final Descriptors.Descriptor commandDescriptor;
  public static final FieldAccessorTable commandFieldAccessors;

  public static final Descriptors.Descriptor replyDescriptor;
  public static final FieldAccessorTable replyFieldAccessors;

  public static final Descriptors.Descriptor pushDescriptor;
  public static final FieldAccessorTable pushFieldAccessors;

  public static final Descriptors.Descriptor connectDescriptor;
  public static final FieldAccessorTable connectFieldAccessors;

  public static final Descriptors.Descriptor publicationDescriptor;
  public static final FieldAccessorTable publicationFieldAccessors;

  public static final Descriptors.Descriptor infoDescriptor;
  public static final FieldAccessorTable infoFieldAccessors;

  public static final Descriptors.Descriptor clientInfoDescriptor;
  public static final FieldAccessorTable clientInfoFieldAccessors;

  public static final Descriptors.Descriptor resubscribeDescriptor;
  public static final FieldAccessorTable resubscribeFieldAccessors;

  public static final Descriptors.Descriptor dataDescriptor;
  public static final FieldAccessorTable dataFieldAccessors;

  public static final Descriptors.Descriptor connectResultDescriptor;
  public static final FieldAccessorTable connectResultFieldAccessors;
  public static final Descriptors.Descriptor subsEntryDescriptor;

  public static final Descriptors.Descriptor refreshResultDescriptor;
  public static final FieldAccessorTable refreshResultFieldAccessors;
  public static final Descriptors.Descriptor refreshSubsDescriptor;

  public static final Descriptors.Descriptor refreshRequestDescriptor;
  public static final FieldAccessorTable refreshRequestFieldAccessors;

  public static final Descriptors.Descriptor refreshDescriptor;
  public static final FieldAccessorTable refreshFieldAccessors;

  public static final Descriptors.Descriptor subscribeRequestDescriptor;
  public static final FieldAccessorTable subscribeRequestFieldAccessors;

  public static final Descriptors.Descriptor subscribeResultDescriptor;
  public static final FieldAccessorTable subscribeResultFieldAccessors;

  public static final Descriptors.Descriptor channelDataDescriptor;
  public static final FieldAccessorTable channelDataFieldAccessors;

  public static final Descriptors.Descriptor presenceResultDescriptor;
  public static final FieldAccessorTable presenceResultFieldAccessors;

  public static final Descriptors.Descriptor publicationsDescriptor;
  public static final FieldAccessorTable publicationsFieldAccessors;

  public static final Descriptors.Descriptor emptyDescriptor;
  public static final FieldAccessorTable emptyFieldAccessors;

  static {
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

    Descriptors.FileDescriptor rootBuilder = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      descriptorData,
      new Descriptors.FileDescriptor[0]);

    errorDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(0);
    String[] errorFields = {
      "Code", "Message"};
    errorFieldAccessors = new FieldAccessorTable(errorDescriptor, errorFields);

    commandDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(1);
    String[] commandFields = {
      "", "Method", "Params"};
    commandFieldAccessors = new FieldAccessorTable(commandDescriptor, commandFields);

    replyDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(2);
    String[] replyFields = {
      "", "Error", "Result"};
    replyFieldAccessors = new FieldAccessorTable(replyDescriptor, replyFields);

    pushDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(3);
    String[] pushFields = {
      "Type", "Channel", "Data"};
    pushFieldAccessors = new FieldAccessorTable(pushDescriptor, pushFields);

    connectDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(4);
    String[] connectFields = {
      "User", "Client", "ConnInfo", "ChanInfo"};
    connectFieldAccessors = new FieldAccessorTable(connectDescriptor, connectFields);

    publicationDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(5);
    String[] pubFields = {
      "Seq", "Gen", "Uid", "Data", "Info", "Offset"};
    publicationFieldAccessors = new FieldAccessorTable(publicationDescriptor, pubFields);

    infoDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(6);
    String[] infoFields = {"Info"};
    infoFieldAccessors = new FieldAccessorTable(infoDescriptor, infoFields);

    clientInfoDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(7);
    String[] clientInfoFields = {"Info"};
    clientInfoFieldAccessors = new FieldAccessorTable(clientInfoDescriptor, clientInfoFields);

    resubscribeDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(8);
    String[] resubFields = {"Resubscribe"};
    resubscribeFieldAccessors = new FieldAccessorTable(resubscribeDescriptor, resubFields);

    // Descriptors without a kept accessor table only get their field and oneof arrays sized
    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(9);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }
    dataDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(10);
    String[] dataFields = {"Data"};
    dataFieldAccessors = new FieldAccessorTable(dataDescriptor, dataFields);

    connectResultDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(11);
    String[] connectResultFields = {"Token", "Data", "Subs"};
    connectResultFieldAccessors = new FieldAccessorTable(connectResultDescriptor, connectResultFields);
    subsEntryDescriptor = (Descriptors.Descriptor) connectResultDescriptor.getNestedTypes().get(0);
    {
      Descriptors.Descriptor msgDesc = subsEntryDescriptor;
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    refreshResultDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(12);
    String[] refreshResultFields = {"Client", "Version", "Expires", "Ttl", "Data", "Subs"};
    refreshResultFieldAccessors = new FieldAccessorTable(refreshResultDescriptor, refreshResultFields);
    refreshSubsDescriptor = (Descriptors.Descriptor) refreshResultDescriptor.getNestedTypes().get(0);
    {
      Descriptors.Descriptor msgDesc = refreshSubsDescriptor;
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    refreshRequestDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(13);
    String[] refreshReqFields = {"Token"};
    refreshRequestFieldAccessors = new FieldAccessorTable(refreshRequestDescriptor, refreshReqFields);

    refreshDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(14);
    String[] refreshFields = {"Client", "Version", "Expires", "Ttl"};
    refreshFieldAccessors = new FieldAccessorTable(refreshDescriptor, refreshFields);

    subscribeRequestDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(15);
    String[] subReqFields = {"Channel", "Token", "Recover", "Seq", "Gen", "Epoch", "Offset"};
    subscribeRequestFieldAccessors = new FieldAccessorTable(subscribeRequestDescriptor, subReqFields);

    subscribeResultDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(16);
    String[] subResultFields = {"Expires", "Ttl", "Recoverable", "Seq", "Gen", "Epoch", "Publications", "Recovered", "Offset"};
    subscribeResultFieldAccessors = new FieldAccessorTable(subscribeResultDescriptor, subResultFields);

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(17);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(18);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    // The accessor table is built but not kept
    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(19);
      String[] fields = {"Channel"};
      new FieldAccessorTable(msgDesc, fields);
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(20);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    channelDataDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(21);
    String[] channelDataFields = {"Channel", "Data"};
    channelDataFieldAccessors = new FieldAccessorTable(channelDataDescriptor, channelDataFields);

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(22);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(23);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(24);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
      Descriptors.Descriptor nestedDesc = (Descriptors.Descriptor) msgDesc.getNestedTypes().get(0);
      @SuppressWarnings("unused")
      Object[] nestedFields = new Object[nestedDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] nestedOneofs = new Object[nestedDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(25);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(26);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    presenceResultDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(27);
    String[] presenceResultFields = {"Channel"};
    presenceResultFieldAccessors = new FieldAccessorTable(presenceResultDescriptor, presenceResultFields);

    publicationsDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(28);
    String[] publicationsFields = {"Publications"};
    publicationsFieldAccessors = new FieldAccessorTable(publicationsDescriptor, publicationsFields);

    emptyDescriptor = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(29);
    String[] emptyFields = new String[0];
    emptyFieldAccessors = new FieldAccessorTable(emptyDescriptor, emptyFields);

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(30);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(31);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(32);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }

    {
      Descriptors.Descriptor msgDesc = (Descriptors.Descriptor) rootBuilder.getMessageTypes().get(33);
      @SuppressWarnings("unused")
      Object[] fields = new Object[msgDesc.getFields().size()];
      @SuppressWarnings("unused")
      Object[] oneofs = new Object[msgDesc.getOneofs().size()];
    }
  }
}
