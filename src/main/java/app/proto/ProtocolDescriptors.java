package app.proto;

import y4.C1_2;
import y4.T0_2;
import y4.c1_2;
import y4.w1_2;

public abstract class ProtocolDescriptors {
  // Message descriptors & accessors
  public static final T0_2 errorDescriptor;
  public static final C1_2 errorFieldAccessors;

  public static final T0_2 commandDescriptor;
  public static final C1_2 commandFieldAccessors;

  public static final T0_2 replyDescriptor;
  public static final C1_2 replyFieldAccessors;

  public static final T0_2 pushDescriptor;
  public static final C1_2 pushFieldAccessors;

  public static final T0_2 connectDescriptor;
  public static final C1_2 connectFieldAccessors;

  public static final T0_2 publicationDescriptor;
  public static final C1_2 publicationFieldAccessors;

  public static final T0_2 infoDescriptor;
  public static final C1_2 infoFieldAccessors;

  public static final T0_2 clientInfoDescriptor;
  public static final C1_2 clientInfoFieldAccessors;

  public static final T0_2 resubscribeDescriptor;
  public static final C1_2 resubscribeFieldAccessors;

  public static final T0_2 dataDescriptor;
  public static final C1_2 dataFieldAccessors;

  public static final T0_2 connectResultDescriptor;
  public static final C1_2 connectResultFieldAccessors;
  public static final T0_2 subsEntryDescriptor;

  public static final T0_2 refreshResultDescriptor;
  public static final C1_2 refreshResultFieldAccessors;
  public static final T0_2 refreshSubsDescriptor;

  public static final T0_2 refreshRequestDescriptor;
  public static final C1_2 refreshRequestFieldAccessors;

  public static final T0_2 refreshDescriptor;
  public static final C1_2 refreshFieldAccessors;

  public static final T0_2 subscribeRequestDescriptor;
  public static final C1_2 subscribeRequestFieldAccessors;

  public static final T0_2 subscribeResultDescriptor;
  public static final C1_2 subscribeResultFieldAccessors;

  public static final T0_2 channelDataDescriptor;
  public static final C1_2 channelDataFieldAccessors;

  public static final T0_2 presenceResultDescriptor;
  public static final C1_2 presenceResultFieldAccessors;

  public static final T0_2 publicationsDescriptor;
  public static final C1_2 publicationsFieldAccessors;

  public static final T0_2 emptyDescriptor;
  public static final C1_2 emptyFieldAccessors;

  static {
    String[] descriptorData = {
      ""
    };

    c1_2 rootBuilder = c1_2.i(
      descriptorData,
      new c1_2[0]);

    errorDescriptor = (T0_2) rootBuilder.g().get(0);
    String[] errorFields = {
      "Code", "Message"};
    errorFieldAccessors = new C1_2(errorDescriptor, errorFields);

    commandDescriptor = (T0_2) rootBuilder.g().get(1);
    String[] commandFields = {
      "", "Method", "Params"};
    commandFieldAccessors = new C1_2(commandDescriptor, commandFields);

    replyDescriptor = (T0_2) rootBuilder.g().get(2);
    String[] replyFields = {
      "", "Error", "Result"};
    replyFieldAccessors = new C1_2(replyDescriptor, replyFields);

    pushDescriptor = (T0_2) rootBuilder.g().get(3);
    String[] pushFields = {
      "Type", "Channel", "Data"};
    pushFieldAccessors = new C1_2(pushDescriptor, pushFields);

    connectDescriptor = (T0_2) rootBuilder.g().get(4);
    String[] connectFields = {
      "User", "Client", "ConnInfo", "ChanInfo"};
    connectFieldAccessors = new C1_2(connectDescriptor, connectFields);

    publicationDescriptor = (T0_2) rootBuilder.g().get(5);
    String[] pubFields = {
      "Seq", "Gen", "Uid", "Data", "Info", "Offset"};
    publicationFieldAccessors = new C1_2(publicationDescriptor, pubFields);

    infoDescriptor = (T0_2) rootBuilder.g().get(6);
    String[] infoFields = {"Info"};
    infoFieldAccessors = new C1_2(infoDescriptor, infoFields);

    clientInfoDescriptor = (T0_2) rootBuilder.g().get(7);
    String[] clientInfoFields = {"Info"};
    clientInfoFieldAccessors = new C1_2(clientInfoDescriptor, clientInfoFields);

    resubscribeDescriptor = (T0_2) rootBuilder.g().get(8);
    String[] resubFields = {"Resubscribe"};
    resubscribeFieldAccessors = new C1_2(resubscribeDescriptor, resubFields);

    // Descriptors without a kept accessor table only get their field and oneof arrays sized
    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(9);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }
    dataDescriptor = (T0_2) rootBuilder.g().get(10);
    String[] dataFields = {"Data"};
    dataFieldAccessors = new C1_2(dataDescriptor, dataFields);

    connectResultDescriptor = (T0_2) rootBuilder.g().get(11);
    String[] connectResultFields = {"Token", "Data", "Subs"};
    connectResultFieldAccessors = new C1_2(connectResultDescriptor, connectResultFields);
    subsEntryDescriptor = (T0_2) connectResultDescriptor.j().get(0);
    {
      T0_2 msgDesc = subsEntryDescriptor;
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    refreshResultDescriptor = (T0_2) rootBuilder.g().get(12);
    String[] refreshResultFields = {"Client", "Version", "Expires", "Ttl", "Data", "Subs"};
    refreshResultFieldAccessors = new C1_2(refreshResultDescriptor, refreshResultFields);
    refreshSubsDescriptor = (T0_2) refreshResultDescriptor.j().get(0);
    {
      T0_2 msgDesc = refreshSubsDescriptor;
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    refreshRequestDescriptor = (T0_2) rootBuilder.g().get(13);
    String[] refreshReqFields = {"Token"};
    refreshRequestFieldAccessors = new C1_2(refreshRequestDescriptor, refreshReqFields);

    refreshDescriptor = (T0_2) rootBuilder.g().get(14);
    String[] refreshFields = {"Client", "Version", "Expires", "Ttl"};
    refreshFieldAccessors = new C1_2(refreshDescriptor, refreshFields);

    subscribeRequestDescriptor = (T0_2) rootBuilder.g().get(15);
    String[] subReqFields = {"Channel", "Token", "Recover", "Seq", "Gen", "Epoch", "Offset"};
    subscribeRequestFieldAccessors = new C1_2(subscribeRequestDescriptor, subReqFields);

    subscribeResultDescriptor = (T0_2) rootBuilder.g().get(16);
    String[] subResultFields = {"Expires", "Ttl", "Recoverable", "Seq", "Gen", "Epoch", "Publications", "Recovered", "Offset"};
    subscribeResultFieldAccessors = new C1_2(subscribeResultDescriptor, subResultFields);

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(17);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(18);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    // The accessor table is built but not kept
    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(19);
      String[] fields = {"Channel"};
      new C1_2(msgDesc, fields);
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(20);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    channelDataDescriptor = (T0_2) rootBuilder.g().get(21);
    String[] channelDataFields = {"Channel", "Data"};
    channelDataFieldAccessors = new C1_2(channelDataDescriptor, channelDataFields);

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(22);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(23);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(24);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
      T0_2 nestedDesc = (T0_2) msgDesc.j().get(0);
      @SuppressWarnings("unused")
      w1_2[] nestedFields = new w1_2[nestedDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] nestedOneofs = new k1.y_2[nestedDesc.k().size()];
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(25);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(26);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    presenceResultDescriptor = (T0_2) rootBuilder.g().get(27);
    String[] presenceResultFields = {"Channel"};
    presenceResultFieldAccessors = new C1_2(presenceResultDescriptor, presenceResultFields);

    publicationsDescriptor = (T0_2) rootBuilder.g().get(28);
    String[] publicationsFields = {"Publications"};
    publicationsFieldAccessors = new C1_2(publicationsDescriptor, publicationsFields);

    emptyDescriptor = (T0_2) rootBuilder.g().get(29);
    String[] emptyFields = new String[0];
    emptyFieldAccessors = new C1_2(emptyDescriptor, emptyFields);

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(30);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(31);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(32);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }

    {
      T0_2 msgDesc = (T0_2) rootBuilder.g().get(33);
      @SuppressWarnings("unused")
      w1_2[] fields = new w1_2[msgDesc.i().size()];
      @SuppressWarnings("unused")
      k1.y_2[] oneofs = new k1.y_2[msgDesc.k().size()];
    }
  }
}
