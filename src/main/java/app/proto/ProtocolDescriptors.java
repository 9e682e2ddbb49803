package app.proto;

import com.google.protobuf.Message;

import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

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
      ""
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
