package com.selmevik.remote.android.tv.polo.wire.protobuf;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class MyPoloProto {

  private MyPoloProto() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static final class OuterMessage extends
      GeneratedMessageLite<
          OuterMessage, OuterMessage.Builder> implements
      OuterMessageOrBuilder {
    private OuterMessage() {
    }

    public enum RequestCase {
      PAIRINGREQUEST(10),
      PAIRINGREQUESTACK(11),
      OPTIONS(20),
      CONFIGURATION(30),
      CONFIGURATIONACK(31),
      SECRET(40),
      SECRETACK(41),
      REQUEST_NOT_SET(0);
      private final int value;
      private RequestCase(int value) {
        this.value = value;
      }
      @Deprecated
      public static RequestCase valueOf(int value) {
        return forNumber(value);
      }

      public static RequestCase forNumber(int value) {
        switch (value) {
          case 10: return PAIRINGREQUEST;
          case 11: return PAIRINGREQUESTACK;
          case 20: return OPTIONS;
          case 30: return CONFIGURATION;
          case 31: return CONFIGURATIONACK;
          case 40: return SECRET;
          case 41: return SECRETACK;
          case 0: return REQUEST_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    }

    private int bitField0_;
    // Field number of the message currently held in request_, 0 if none
    private int requestCase_ = 0;
    private Object request_;
    @Override
    public RequestCase
        getRequestCase() {
      return RequestCase.forNumber(
          requestCase_);
    }

    public void clearRequest() {
      requestCase_ = 0;
      request_ = null;
    }

    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    private int protocolVersion_ = 1;
    @Override
    public boolean hasProtocolVersion() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public int getProtocolVersion() {
      return protocolVersion_;
    }
    public void setProtocolVersion(int value) {
      bitField0_ |= 1;
      protocolVersion_ = value;
    }
    public void clearProtocolVersion() {
      bitField0_ = (bitField0_ & ~1);
      protocolVersion_ = 1;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    @Override
    public boolean hasStatus() {
      return ((bitField0_ & 2) != 0);
    }
    @Override
    public int getStatus() {
      return status_;
    }
    public void setStatus(int value) {
      bitField0_ |= 2;
      status_ = value;
    }
    public void clearStatus() {
      bitField0_ = (bitField0_ & ~2);
      status_ = 0;
    }

    public static final int PAIRINGREQUEST_FIELD_NUMBER = 10;
    @Override
    public boolean hasPairingRequest() {
      return requestCase_ == 10;
    }
    @Override
    public PairingRequest getPairingRequest() {
      if (requestCase_ == 10) {
         return (PairingRequest) request_;
      }
      return PairingRequest.getDefaultInstance();
    }
    public void setPairingRequest(PairingRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 10;
    }
    public void mergePairingRequest(PairingRequest value) {
      value.getClass();
  if (requestCase_ == 10 &&
          request_ != PairingRequest.getDefaultInstance()) {
        request_ = PairingRequest.newBuilder((PairingRequest) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 10;
    }
    public void clearPairingRequest() {
      if (requestCase_ == 10) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int PAIRINGREQUESTACK_FIELD_NUMBER = 11;
    @Override
    public boolean hasPairingRequestAck() {
      return requestCase_ == 11;
    }
    @Override
    public PairingRequestAck getPairingRequestAck() {
      if (requestCase_ == 11) {
         return (PairingRequestAck) request_;
      }
      return PairingRequestAck.getDefaultInstance();
    }
    public void setPairingRequestAck(PairingRequestAck value) {
      value.getClass();
  request_ = value;
      requestCase_ = 11;
    }
    public void mergePairingRequestAck(PairingRequestAck value) {
      value.getClass();
  if (requestCase_ == 11 &&
          request_ != PairingRequestAck.getDefaultInstance()) {
        request_ = PairingRequestAck.newBuilder((PairingRequestAck) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 11;
    }
    public void clearPairingRequestAck() {
      if (requestCase_ == 11) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int OPTIONS_FIELD_NUMBER = 20;
    @Override
    public boolean hasOptions() {
      return requestCase_ == 20;
    }
    @Override
    public Options getOptions() {
      if (requestCase_ == 20) {
         return (Options) request_;
      }
      return Options.getDefaultInstance();
    }
    public void setOptions(Options value) {
      value.getClass();
  request_ = value;
      requestCase_ = 20;
    }
    public void mergeOptions(Options value) {
      value.getClass();
  if (requestCase_ == 20 &&
          request_ != Options.getDefaultInstance()) {
        request_ = Options.newBuilder((Options) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 20;
    }
    public void clearOptions() {
      if (requestCase_ == 20) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int CONFIGURATION_FIELD_NUMBER = 30;
    @Override
    public boolean hasConfiguration() {
      return requestCase_ == 30;
    }
    @Override
    public Configuration getConfiguration() {
      if (requestCase_ == 30) {
         return (Configuration) request_;
      }
      return Configuration.getDefaultInstance();
    }
    public void setConfiguration(Configuration value) {
      value.getClass();
  request_ = value;
      requestCase_ = 30;
    }
    public void mergeConfiguration(Configuration value) {
      value.getClass();
  if (requestCase_ == 30 &&
          request_ != Configuration.getDefaultInstance()) {
        request_ = Configuration.newBuilder((Configuration) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 30;
    }
    public void clearConfiguration() {
      if (requestCase_ == 30) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int CONFIGURATIONACK_FIELD_NUMBER = 31;
    @Override
    public boolean hasConfigurationAck() {
      return requestCase_ == 31;
    }
    @Override
    public ConfigurationAck getConfigurationAck() {
      if (requestCase_ == 31) {
         return (ConfigurationAck) request_;
      }
      return ConfigurationAck.getDefaultInstance();
    }
    public void setConfigurationAck(ConfigurationAck value) {
      value.getClass();
  request_ = value;
      requestCase_ = 31;
    }
    public void mergeConfigurationAck(ConfigurationAck value) {
      value.getClass();
  if (requestCase_ == 31 &&
          request_ != ConfigurationAck.getDefaultInstance()) {
        request_ = ConfigurationAck.newBuilder((ConfigurationAck) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 31;
    }
    public void clearConfigurationAck() {
      if (requestCase_ == 31) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int SECRET_FIELD_NUMBER = 40;
    @Override
    public boolean hasSecret() {
      return requestCase_ == 40;
    }
    @Override
    public Secret getSecret() {
      if (requestCase_ == 40) {
         return (Secret) request_;
      }
      return Secret.getDefaultInstance();
    }
    public void setSecret(Secret value) {
      value.getClass();
  request_ = value;
      requestCase_ = 40;
    }
    public void mergeSecret(Secret value) {
      value.getClass();
  if (requestCase_ == 40 &&
          request_ != Secret.getDefaultInstance()) {
        request_ = Secret.newBuilder((Secret) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 40;
    }
    public void clearSecret() {
      if (requestCase_ == 40) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int SECRETACK_FIELD_NUMBER = 41;
    @Override
    public boolean hasSecretAck() {
      return requestCase_ == 41;
    }
    @Override
    public SecretAck getSecretAck() {
      if (requestCase_ == 41) {
         return (SecretAck) request_;
      }
      return SecretAck.getDefaultInstance();
    }
    public void setSecretAck(SecretAck value) {
      value.getClass();
  request_ = value;
      requestCase_ = 41;
    }
    public void mergeSecretAck(SecretAck value) {
      value.getClass();
  if (requestCase_ == 41 &&
          request_ != SecretAck.getDefaultInstance()) {
        request_ = SecretAck.newBuilder((SecretAck) request_)
            .mergeFrom(value).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 41;
    }
    public void clearSecretAck() {
      if (requestCase_ == 41) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static OuterMessage parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OuterMessage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OuterMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OuterMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OuterMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OuterMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OuterMessage parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OuterMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OuterMessage parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OuterMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OuterMessage parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OuterMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OuterMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          OuterMessage, Builder> implements
        OuterMessageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(MethodSwitchMap unused) {
        this();
      }

      @Override
      public RequestCase getRequestCase() {
        return instance.getRequestCase();
      }

      public Builder clearRequest() {
        copyOnWrite();
        instance.clearRequest();
        return this;
      }

      @Override
      public boolean hasProtocolVersion() {
        return instance.hasProtocolVersion();
      }
      @Override
      public int getProtocolVersion() {
        return instance.getProtocolVersion();
      }
      public Builder setProtocolVersion(int value) {
        copyOnWrite();
        instance.setProtocolVersion(value);
        return this;
      }
      public Builder clearProtocolVersion() {
        copyOnWrite();
        instance.clearProtocolVersion();
        return this;
      }

      @Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      @Override
      public int getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      @Override
      public boolean hasPairingRequest() {
        return instance.hasPairingRequest();
      }
      @Override
      public PairingRequest getPairingRequest() {
        return instance.getPairingRequest();
      }
      public Builder setPairingRequest(PairingRequest value) {
        copyOnWrite();
        instance.setPairingRequest(value);
        return this;
        }
      public Builder setPairingRequest(
          PairingRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setPairingRequest(builderForValue.build());
        return this;
      }
      public Builder mergePairingRequest(PairingRequest value) {
        copyOnWrite();
        instance.mergePairingRequest(value);
        return this;
      }
      public Builder clearPairingRequest() {
        copyOnWrite();
        instance.clearPairingRequest();
        return this;
      }

      @Override
      public boolean hasPairingRequestAck() {
        return instance.hasPairingRequestAck();
      }
      @Override
      public PairingRequestAck getPairingRequestAck() {
        return instance.getPairingRequestAck();
      }
      public Builder setPairingRequestAck(PairingRequestAck value) {
        copyOnWrite();
        instance.setPairingRequestAck(value);
        return this;
        }
      public Builder setPairingRequestAck(
          PairingRequestAck.Builder builderForValue) {
        copyOnWrite();
        instance.setPairingRequestAck(builderForValue.build());
        return this;
      }
      public Builder mergePairingRequestAck(PairingRequestAck value) {
        copyOnWrite();
        instance.mergePairingRequestAck(value);
        return this;
      }
      public Builder clearPairingRequestAck() {
        copyOnWrite();
        instance.clearPairingRequestAck();
        return this;
      }

      @Override
      public boolean hasOptions() {
        return instance.hasOptions();
      }
      @Override
      public Options getOptions() {
        return instance.getOptions();
      }
      public Builder setOptions(Options value) {
        copyOnWrite();
        instance.setOptions(value);
        return this;
        }
      public Builder setOptions(
          Options.Builder builderForValue) {
        copyOnWrite();
        instance.setOptions(builderForValue.build());
        return this;
      }
      public Builder mergeOptions(Options value) {
        copyOnWrite();
        instance.mergeOptions(value);
        return this;
      }
      public Builder clearOptions() {
        copyOnWrite();
        instance.clearOptions();
        return this;
      }

      @Override
      public boolean hasConfiguration() {
        return instance.hasConfiguration();
      }
      @Override
      public Configuration getConfiguration() {
        return instance.getConfiguration();
      }
      public Builder setConfiguration(Configuration value) {
        copyOnWrite();
        instance.setConfiguration(value);
        return this;
        }
      public Builder setConfiguration(
          Configuration.Builder builderForValue) {
        copyOnWrite();
        instance.setConfiguration(builderForValue.build());
        return this;
      }
      public Builder mergeConfiguration(Configuration value) {
        copyOnWrite();
        instance.mergeConfiguration(value);
        return this;
      }
      public Builder clearConfiguration() {
        copyOnWrite();
        instance.clearConfiguration();
        return this;
      }

      @Override
      public boolean hasConfigurationAck() {
        return instance.hasConfigurationAck();
      }
      @Override
      public ConfigurationAck getConfigurationAck() {
        return instance.getConfigurationAck();
      }
      public Builder setConfigurationAck(ConfigurationAck value) {
        copyOnWrite();
        instance.setConfigurationAck(value);
        return this;
        }
      public Builder setConfigurationAck(
          ConfigurationAck.Builder builderForValue) {
        copyOnWrite();
        instance.setConfigurationAck(builderForValue.build());
        return this;
      }
      public Builder mergeConfigurationAck(ConfigurationAck value) {
        copyOnWrite();
        instance.mergeConfigurationAck(value);
        return this;
      }
      public Builder clearConfigurationAck() {
        copyOnWrite();
        instance.clearConfigurationAck();
        return this;
      }

      @Override
      public boolean hasSecret() {
        return instance.hasSecret();
      }
      @Override
      public Secret getSecret() {
        return instance.getSecret();
      }
      public Builder setSecret(Secret value) {
        copyOnWrite();
        instance.setSecret(value);
        return this;
        }
      public Builder setSecret(
          Secret.Builder builderForValue) {
        copyOnWrite();
        instance.setSecret(builderForValue.build());
        return this;
      }
      public Builder mergeSecret(Secret value) {
        copyOnWrite();
        instance.mergeSecret(value);
        return this;
      }
      public Builder clearSecret() {
        copyOnWrite();
        instance.clearSecret();
        return this;
      }

      @Override
      public boolean hasSecretAck() {
        return instance.hasSecretAck();
      }
      @Override
      public SecretAck getSecretAck() {
        return instance.getSecretAck();
      }
      public Builder setSecretAck(SecretAck value) {
        copyOnWrite();
        instance.setSecretAck(value);
        return this;
        }
      public Builder setSecretAck(
          SecretAck.Builder builderForValue) {
        copyOnWrite();
        instance.setSecretAck(builderForValue.build());
        return this;
      }
      public Builder mergeSecretAck(SecretAck value) {
        copyOnWrite();
        instance.mergeSecretAck(value);
        return this;
      }
      public Builder clearSecretAck() {
        copyOnWrite();
        instance.clearSecretAck();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
        case 1: { // new mutable instance
          return new OuterMessage();
        }
        case 2: { // new builder
          return new Builder(null);
        }
        case 3: { // message layout info
            Object[] objects = new Object[] {
              "request_",
              "requestCase_",
              "bitField0_",
              "protocolVersion_",
              "status_",
              PairingRequest.class,
              PairingRequestAck.class,
              Options.class,
              Configuration.class,
              ConfigurationAck.class,
              Secret.class,
              SecretAck.class,
            };
            String info =
                "\u0001\t\u0001\u0001\u0001)\t\0\0\u0007\u0001\u150b\0\u0002\u150b\u0001\n\u143c\0\u000b\u103c\0\u0014\u143c\0\u001e\u143c\0\u001f\u103c\0(\u143c\0)\u143c\0";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 5: { // parser
          Parser<OuterMessage> parser = PARSER;
          if (parser == null) {
            synchronized (OuterMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        OuterMessage>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: { // get memoized initialization state
          return memoizedIsInitialized;
        }
        case 7: { // set memoized initialization state
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private byte memoizedIsInitialized = 2;

    private static final OuterMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OuterMessage();
      GeneratedMessageLite.registerDefaultInstance(
        OuterMessage.class, DEFAULT_INSTANCE);
    }

    public static OuterMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OuterMessage> PARSER;

    public static Parser<OuterMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OuterMessageOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    boolean hasProtocolVersion();
    int getProtocolVersion();

    boolean hasStatus();
    int getStatus();

    boolean hasPairingRequest();
    PairingRequest getPairingRequest();

    boolean hasPairingRequestAck();
    PairingRequestAck getPairingRequestAck();

    boolean hasOptions();
    Options getOptions();

    boolean hasConfiguration();
    Configuration getConfiguration();

    boolean hasConfigurationAck();
    ConfigurationAck getConfigurationAck();

    boolean hasSecret();
    Secret getSecret();

    boolean hasSecretAck();
    SecretAck getSecretAck();

    public OuterMessage.RequestCase getRequestCase();
  }

  public static final class PairingRequest extends
      GeneratedMessageLite<
          PairingRequest, PairingRequest.Builder> implements
      PairingRequestOrBuilder {
    private PairingRequest() {
      serviceName_ = "";
      clientName_ = "";
    }
    private int bitField0_;
    public static final int SERVICE_NAME_FIELD_NUMBER = 1;
    private String serviceName_;
    @Override
    public boolean hasServiceName() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public String getServiceName() {
      return serviceName_;
    }
    @Override
    public ByteString
        getServiceNameBytes() {
      return ByteString.copyFromUtf8(serviceName_);
    }
    public void setServiceName(
        String value) {
      value.getClass();
  bitField0_ |= 1;
      serviceName_ = value;
    }
    public void clearServiceName() {
      bitField0_ = (bitField0_ & ~1);
      serviceName_ = getDefaultInstance().getServiceName();
    }
    public void setServiceNameBytes(
        ByteString value) {
      serviceName_ = value.toStringUtf8();
      bitField0_ |= 1;
    }

    public static final int CLIENT_NAME_FIELD_NUMBER = 2;
    private String clientName_;
    @Override
    public boolean hasClientName() {
      return ((bitField0_ & 2) != 0);
    }
    @Override
    public String getClientName() {
      return clientName_;
    }
    @Override
    public ByteString
        getClientNameBytes() {
      return ByteString.copyFromUtf8(clientName_);
    }
    public void setClientName(
        String value) {
      value.getClass();
  bitField0_ |= 2;
      clientName_ = value;
    }
    public void clearClientName() {
      bitField0_ = (bitField0_ & ~2);
      clientName_ = getDefaultInstance().getClientName();
    }
    public void setClientNameBytes(
        ByteString value) {
      clientName_ = value.toStringUtf8();
      bitField0_ |= 2;
    }

    public static PairingRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PairingRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PairingRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PairingRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PairingRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PairingRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PairingRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PairingRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PairingRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PairingRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PairingRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PairingRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PairingRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PairingRequest, Builder> implements
        PairingRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(MethodSwitchMap unused) {
        this();
      }

      @Override
      public boolean hasServiceName() {
        return instance.hasServiceName();
      }
      @Override
      public String getServiceName() {
        return instance.getServiceName();
      }
      @Override
      public ByteString
          getServiceNameBytes() {
        return instance.getServiceNameBytes();
      }
      public Builder setServiceName(
          String value) {
        copyOnWrite();
        instance.setServiceName(value);
        return this;
      }
      public Builder clearServiceName() {
        copyOnWrite();
        instance.clearServiceName();
        return this;
      }
      public Builder setServiceNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setServiceNameBytes(value);
        return this;
      }

      @Override
      public boolean hasClientName() {
        return instance.hasClientName();
      }
      @Override
      public String getClientName() {
        return instance.getClientName();
      }
      @Override
      public ByteString
          getClientNameBytes() {
        return instance.getClientNameBytes();
      }
      public Builder setClientName(
          String value) {
        copyOnWrite();
        instance.setClientName(value);
        return this;
      }
      public Builder clearClientName() {
        copyOnWrite();
        instance.clearClientName();
        return this;
      }
      public Builder setClientNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setClientNameBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
        case 1: { // new mutable instance
          return new PairingRequest();
        }
        case 2: { // new builder
          return new Builder(null);
        }
        case 3: { // message layout info
            Object[] objects = new Object[] {
              "bitField0_",
              "serviceName_",
              "clientName_",
            };
            String info =
                "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\u0001\u0001\u1508\0\u0002\u1008\u0001";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 5: { // parser
          Parser<PairingRequest> parser = PARSER;
          if (parser == null) {
            synchronized (PairingRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PairingRequest>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: { // get memoized initialization state
          return memoizedIsInitialized;
        }
        case 7: { // set memoized initialization state
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private byte memoizedIsInitialized = 2;

    private static final PairingRequest DEFAULT_INSTANCE;
    static {
      PairingRequest defaultInstance = new PairingRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PairingRequest.class, defaultInstance);
    }

    public static PairingRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PairingRequest> PARSER;

    public static Parser<PairingRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PairingRequestOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    boolean hasServiceName();
    String getServiceName();
    ByteString
        getServiceNameBytes();

    boolean hasClientName();
    String getClientName();
    ByteString
        getClientNameBytes();
  }

  public static final class PairingRequestAck extends
      GeneratedMessageLite<
          PairingRequestAck, PairingRequestAck.Builder> implements
      PairingRequestAckOrBuilder {
    private PairingRequestAck() {
      serverName_ = "";
    }
    private int bitField0_;
    public static final int SERVER_NAME_FIELD_NUMBER = 1;
    private String serverName_;
    @Override
    public boolean hasServerName() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public String getServerName() {
      return serverName_;
    }
    @Override
    public ByteString
        getServerNameBytes() {
      return ByteString.copyFromUtf8(serverName_);
    }
    public void setServerName(
        String value) {
      value.getClass();
  bitField0_ |= 1;
      serverName_ = value;
    }
    public void clearServerName() {
      bitField0_ = (bitField0_ & ~1);
      serverName_ = getDefaultInstance().getServerName();
    }
    public void setServerNameBytes(
        ByteString value) {
      serverName_ = value.toStringUtf8();
      bitField0_ |= 1;
    }

    public static PairingRequestAck parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PairingRequestAck parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PairingRequestAck parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PairingRequestAck parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PairingRequestAck parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PairingRequestAck parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PairingRequestAck parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PairingRequestAck parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PairingRequestAck parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PairingRequestAck parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PairingRequestAck parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PairingRequestAck parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PairingRequestAck prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PairingRequestAck, Builder> implements
        PairingRequestAckOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(MethodSwitchMap unused) {
        this();
      }

      @Override
      public boolean hasServerName() {
        return instance.hasServerName();
      }
      @Override
      public String getServerName() {
        return instance.getServerName();
      }
      @Override
      public ByteString
          getServerNameBytes() {
        return instance.getServerNameBytes();
      }
      public Builder setServerName(
          String value) {
        copyOnWrite();
        instance.setServerName(value);
        return this;
      }
      public Builder clearServerName() {
        copyOnWrite();
        instance.clearServerName();
        return this;
      }
      public Builder setServerNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setServerNameBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
        case 1: { // new mutable instance
          return new PairingRequestAck();
        }
        case 2: { // new builder
          return new Builder(null);
        }
        case 3: { // message layout info
            Object[] objects = new Object[] {
              "bitField0_",
              "serverName_",
            };
            String info =
                "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1008\0";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 5: { // parser
          Parser<PairingRequestAck> parser = PARSER;
          if (parser == null) {
            synchronized (PairingRequestAck.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PairingRequestAck>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: { // always initialized
          return (byte) 1;
        }
        case 7: {
          return null;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PairingRequestAck DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PairingRequestAck();
      GeneratedMessageLite.registerDefaultInstance(
        PairingRequestAck.class, DEFAULT_INSTANCE);
    }

    public static PairingRequestAck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PairingRequestAck> PARSER;

    public static Parser<PairingRequestAck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PairingRequestAckOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    boolean hasServerName();
    String getServerName();
    ByteString
        getServerNameBytes();
  }

  public static final class Options extends
      GeneratedMessageLite<
          Options, Options.Builder> implements
      OptionsOrBuilder {
    private Options() {
      inputEncodings_ = emptyProtobufList();
      outputEncodings_ = emptyProtobufList();
    }
    public static final class Encoding extends
        GeneratedMessageLite<
            Encoding, Encoding.Builder> implements
        EncodingOrBuilder {
      private Encoding() {
      }
      public enum EncodingType
          implements Internal.EnumLite {
        ENCODING_TYPE_UNKNOWN(0),
        ENCODING_TYPE_ALPHANUMERIC(1),
        ENCODING_TYPE_NUMERIC(2),
        ENCODING_TYPE_HEXADECIMAL(3),
        ENCODING_TYPE_QRCODE(4),
        ;

        public static final int ENCODING_TYPE_UNKNOWN_VALUE = 0;
        public static final int ENCODING_TYPE_ALPHANUMERIC_VALUE = 1;
        public static final int ENCODING_TYPE_NUMERIC_VALUE = 2;
        public static final int ENCODING_TYPE_HEXADECIMAL_VALUE = 3;
        public static final int ENCODING_TYPE_QRCODE_VALUE = 4;


        @Override
        public final int getNumber() {
          return value;
        }

        @Deprecated
        public static EncodingType valueOf(int value) {
          return forNumber(value);
        }

        public static EncodingType forNumber(int value) {
          switch (value) {
            case 0: return ENCODING_TYPE_UNKNOWN;
            case 1: return ENCODING_TYPE_ALPHANUMERIC;
            case 2: return ENCODING_TYPE_NUMERIC;
            case 3: return ENCODING_TYPE_HEXADECIMAL;
            case 4: return ENCODING_TYPE_QRCODE;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<EncodingType>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
            EncodingType> internalValueMap =
              EncodingType::forNumber;

        public static Internal.EnumVerifier 
            internalGetVerifier() {
          return EncodingTypeVerifier.INSTANCE;
        }

        public static final class EncodingTypeVerifier implements 
                 Internal.EnumVerifier {
                    public static final Internal.EnumVerifier           INSTANCE = new EncodingTypeVerifier();
                    private EncodingTypeVerifier() {
                    }
                    @Override
                    public boolean isInRange(int number) {
                      return EncodingType.forNumber(number) != null;
                    }
                  }

        private final int value;

        private EncodingType(int value) {
          this.value = value;
        }
      }

      private int bitField0_;
      public static final int TYPE_FIELD_NUMBER = 1;
      private int type_;
      @Override
      public boolean hasType() {
        return ((bitField0_ & 1) != 0);
      }
      @Override
      public int getType() {
        return type_;
      }
      public void setType(int value) {
        bitField0_ |= 1;
        type_ = value;
      }
      public void clearType() {
        bitField0_ = (bitField0_ & ~1);
        type_ = 0;
      }

      public static final int SYMBOL_LENGTH_FIELD_NUMBER = 2;
      private int symbolLength_;
      @Override
      public boolean hasSymbolLength() {
        return ((bitField0_ & 2) != 0);
      }
      @Override
      public int getSymbolLength() {
        return symbolLength_;
      }
      public void setSymbolLength(int value) {
        bitField0_ |= 2;
        symbolLength_ = value;
      }
      public void clearSymbolLength() {
        bitField0_ = (bitField0_ & ~2);
        symbolLength_ = 0;
      }

      public static Encoding parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Encoding parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Encoding parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Encoding parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Encoding parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Encoding parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Encoding parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Encoding parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Encoding parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Encoding parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Encoding parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Encoding parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Encoding prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Encoding, Builder> implements
          EncodingOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder(MethodSwitchMap unused) {
          this();
        }

        @Override
        public boolean hasType() {
          return instance.hasType();
        }
        @Override
        public int getType() {
          return instance.getType();
        }
        public Builder setType(int value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }

        @Override
        public boolean hasSymbolLength() {
          return instance.hasSymbolLength();
        }
        @Override
        public int getSymbolLength() {
          return instance.getSymbolLength();
        }
        public Builder setSymbolLength(int value) {
          copyOnWrite();
          instance.setSymbolLength(value);
          return this;
        }
        public Builder clearSymbolLength() {
          copyOnWrite();
          instance.clearSymbolLength();
          return this;
        }
      }
      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
          case 1: { // new mutable instance
            return new Encoding();
          }
          case 2: { // new builder
            return new Builder(null);
          }
          case 3: { // message layout info
              Object[] objects = new Object[] {
                "bitField0_",
                "type_",
                "symbolLength_",
              };
              String info =
                  "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\u0002\u0001\u150b\0\u0002\u150b\u0001";
              return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case 4: { // default instance
            return DEFAULT_INSTANCE;
          }
          case 5: { // parser
            Parser<Encoding> parser = PARSER;
            if (parser == null) {
              synchronized (Encoding.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<
                          Encoding>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          case 6: { // get memoized initialization state
            return memoizedIsInitialized;
          }
          case 7: { // set memoized initialization state
            memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
            return null;
          }
          default:
            throw new UnsupportedOperationException();
        }
      }
      private byte memoizedIsInitialized = 2;

      private static final Encoding DEFAULT_INSTANCE;
      static {
        Encoding defaultInstance = new Encoding();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Encoding.class, defaultInstance);
      }

      public static Encoding getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Encoding> PARSER;

      public static Parser<Encoding> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface EncodingOrBuilder extends
        MessageLiteOrBuilder {

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();

      boolean hasType();
      int getType();

      boolean hasSymbolLength();
      int getSymbolLength();
    }
    private int bitField0_;
    public static final int INPUT_ENCODINGS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<
        Encoding> inputEncodings_;
    @Override
    public List<Encoding> getInputEncodingsList() {
      return inputEncodings_;
    }
    public List<? extends
        EncodingOrBuilder>
        getInputEncodingsOrBuilderList() {
      return inputEncodings_;
    }
    @Override
    public int getInputEncodingsCount() {
      return inputEncodings_.size();
    }
    @Override
    public Encoding getInputEncodings(int index) {
      return inputEncodings_.get(index);
    }
    public EncodingOrBuilder getInputEncodingsOrBuilder(
        int index) {
      return inputEncodings_.get(index);
    }
    private void ensureInputEncodingsIsMutable() {
      Internal.ProtobufList<Encoding> tmp = inputEncodings_;
      if (!tmp.isModifiable()) {
        inputEncodings_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    public void setInputEncodings(
        int index, Encoding value) {
      value.getClass();
  ensureInputEncodingsIsMutable();
      inputEncodings_.set(index, value);
    }
    public void addInputEncodings(Encoding value) {
      value.getClass();
  ensureInputEncodingsIsMutable();
      inputEncodings_.add(value);
    }
    public void addInputEncodings(
        int index, Encoding value) {
      value.getClass();
  ensureInputEncodingsIsMutable();
      inputEncodings_.add(index, value);
    }
    public void addAllInputEncodings(
        Iterable<? extends Encoding> values) {
      ensureInputEncodingsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, inputEncodings_);
    }
    public void clearInputEncodings() {
      inputEncodings_ = emptyProtobufList();
    }
    public void removeInputEncodings(int index) {
      ensureInputEncodingsIsMutable();
      inputEncodings_.remove(index);
    }

    public static final int OUTPUT_ENCODINGS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<
        Encoding> outputEncodings_;
    @Override
    public List<Encoding> getOutputEncodingsList() {
      return outputEncodings_;
    }
    public List<? extends
        EncodingOrBuilder>
        getOutputEncodingsOrBuilderList() {
      return outputEncodings_;
    }
    @Override
    public int getOutputEncodingsCount() {
      return outputEncodings_.size();
    }
    @Override
    public Encoding getOutputEncodings(int index) {
      return outputEncodings_.get(index);
    }
    public EncodingOrBuilder getOutputEncodingsOrBuilder(
        int index) {
      return outputEncodings_.get(index);
    }
    private void ensureOutputEncodingsIsMutable() {
      Internal.ProtobufList<Encoding> tmp = outputEncodings_;
      if (!tmp.isModifiable()) {
        outputEncodings_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    public void setOutputEncodings(
        int index, Encoding value) {
      value.getClass();
  ensureOutputEncodingsIsMutable();
      outputEncodings_.set(index, value);
    }
    public void addOutputEncodings(Encoding value) {
      value.getClass();
  ensureOutputEncodingsIsMutable();
      outputEncodings_.add(value);
    }
    public void addOutputEncodings(
        int index, Encoding value) {
      value.getClass();
  ensureOutputEncodingsIsMutable();
      outputEncodings_.add(index, value);
    }
    public void addAllOutputEncodings(
        Iterable<? extends Encoding> values) {
      ensureOutputEncodingsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, outputEncodings_);
    }
    public void clearOutputEncodings() {
      outputEncodings_ = emptyProtobufList();
    }
    public void removeOutputEncodings(int index) {
      ensureOutputEncodingsIsMutable();
      outputEncodings_.remove(index);
    }

    public static final int PREFERRED_ROLE_FIELD_NUMBER = 3;
    private int preferredRole_;
    @Override
    public boolean hasPreferredRole() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public int getPreferredRole() {
      return preferredRole_;
    }
    public void setPreferredRole(int value) {
      bitField0_ |= 1;
      preferredRole_ = value;
    }
    public void clearPreferredRole() {
      bitField0_ = (bitField0_ & ~1);
      preferredRole_ = 0;
    }

    public static Options parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Options parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Options parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Options parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Options parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Options parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Options parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Options parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Options parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Options parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Options parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Options parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Options prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Options, Builder> implements
        OptionsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(MethodSwitchMap unused) {
        this();
      }

      @Override
      public List<Encoding> getInputEncodingsList() {
        return Collections.unmodifiableList(
            instance.getInputEncodingsList());
      }
      @Override
      public int getInputEncodingsCount() {
        return instance.getInputEncodingsCount();
      }
      @Override
      public Encoding getInputEncodings(int index) {
        return instance.getInputEncodings(index);
      }
      public Builder setInputEncodings(
          int index, Encoding value) {
        copyOnWrite();
        instance.setInputEncodings(index, value);
        return this;
      }
      public Builder setInputEncodings(
          int index, Encoding.Builder builderForValue) {
        copyOnWrite();
        instance.setInputEncodings(index,
            builderForValue.build());
        return this;
      }
      public Builder addInputEncodings(Encoding value) {
        copyOnWrite();
        instance.addInputEncodings(value);
        return this;
      }
      public Builder addInputEncodings(
          int index, Encoding value) {
        copyOnWrite();
        instance.addInputEncodings(index, value);
        return this;
      }
      public Builder addInputEncodings(
          Encoding.Builder builderForValue) {
        copyOnWrite();
        instance.addInputEncodings(builderForValue.build());
        return this;
      }
      public Builder addInputEncodings(
          int index, Encoding.Builder builderForValue) {
        copyOnWrite();
        instance.addInputEncodings(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllInputEncodings(
          Iterable<? extends Encoding> values) {
        copyOnWrite();
        instance.addAllInputEncodings(values);
        return this;
      }
      public Builder clearInputEncodings() {
        copyOnWrite();
        instance.clearInputEncodings();
        return this;
      }
      public Builder removeInputEncodings(int index) {
        copyOnWrite();
        instance.removeInputEncodings(index);
        return this;
      }

      @Override
      public List<Encoding> getOutputEncodingsList() {
        return Collections.unmodifiableList(
            instance.getOutputEncodingsList());
      }
      @Override
      public int getOutputEncodingsCount() {
        return instance.getOutputEncodingsCount();
      }
      @Override
      public Encoding getOutputEncodings(int index) {
        return instance.getOutputEncodings(index);
      }
      public Builder setOutputEncodings(
          int index, Encoding value) {
        copyOnWrite();
        instance.setOutputEncodings(index, value);
        return this;
      }
      public Builder setOutputEncodings(
          int index, Encoding.Builder builderForValue) {
        copyOnWrite();
        instance.setOutputEncodings(index,
            builderForValue.build());
        return this;
      }
      public Builder addOutputEncodings(Encoding value) {
        copyOnWrite();
        instance.addOutputEncodings(value);
        return this;
      }
      public Builder addOutputEncodings(
          int index, Encoding value) {
        copyOnWrite();
        instance.addOutputEncodings(index, value);
        return this;
      }
      public Builder addOutputEncodings(
          Encoding.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputEncodings(builderForValue.build());
        return this;
      }
      public Builder addOutputEncodings(
          int index, Encoding.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputEncodings(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllOutputEncodings(
          Iterable<? extends Encoding> values) {
        copyOnWrite();
        instance.addAllOutputEncodings(values);
        return this;
      }
      public Builder clearOutputEncodings() {
        copyOnWrite();
        instance.clearOutputEncodings();
        return this;
      }
      public Builder removeOutputEncodings(int index) {
        copyOnWrite();
        instance.removeOutputEncodings(index);
        return this;
      }

      @Override
      public boolean hasPreferredRole() {
        return instance.hasPreferredRole();
      }
      @Override
      public int getPreferredRole() {
        return instance.getPreferredRole();
      }
      public Builder setPreferredRole(int value) {
        copyOnWrite();
        instance.setPreferredRole(value);
        return this;
      }
      public Builder clearPreferredRole() {
        copyOnWrite();
        instance.clearPreferredRole();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
        case 1: { // new mutable instance
          return new Options();
        }
        case 2: { // new builder
          return new Builder(null);
        }
        case 3: { // message layout info
            Object[] objects = new Object[] {
              "bitField0_",
              "inputEncodings_",
              Encoding.class,
              "outputEncodings_",
              Encoding.class,
              "preferredRole_",
            };
            String info =
                "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\u0002\u0002\u0001\u041b\u0002\u041b\u0003\u100b\0";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 5: { // parser
          Parser<Options> parser = PARSER;
          if (parser == null) {
            synchronized (Options.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        Options>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: { // get memoized initialization state
          return memoizedIsInitialized;
        }
        case 7: { // set memoized initialization state
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private byte memoizedIsInitialized = 2;

    private static final Options DEFAULT_INSTANCE;
    static {
      Options defaultInstance = new Options();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Options.class, defaultInstance);
    }

    public static Options getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Options> PARSER;

    public static Parser<Options> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OptionsOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    java.util.List<Options.Encoding> 
        getInputEncodingsList();
    Options.Encoding getInputEncodings(int index);
    int getInputEncodingsCount();

    java.util.List<Options.Encoding> 
        getOutputEncodingsList();
    Options.Encoding getOutputEncodings(int index);
    int getOutputEncodingsCount();

    boolean hasPreferredRole();
    int getPreferredRole();
  }

  public static final class Configuration extends
      GeneratedMessageLite<
          Configuration, Configuration.Builder> implements
      ConfigurationOrBuilder {
    private Configuration() {
    }
    private int bitField0_;
    public static final int ENCODING_FIELD_NUMBER = 1;
    private Options.Encoding encoding_;
    @Override
    public boolean hasEncoding() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public Options.Encoding getEncoding() {
      return encoding_ == null ? Options.Encoding.getDefaultInstance() : encoding_;
    }
    public void setEncoding(Options.Encoding value) {
      value.getClass();
  encoding_ = value;
      bitField0_ |= 1;
      }
    public void mergeEncoding(Options.Encoding value) {
      value.getClass();
  if (encoding_ != null &&
          encoding_ != Options.Encoding.getDefaultInstance()) {
        encoding_ =
          Options.Encoding.newBuilder(encoding_).mergeFrom(value).buildPartial();
      } else {
        encoding_ = value;
      }
      bitField0_ |= 1;
    }
    public void clearEncoding() {  encoding_ = null;
      bitField0_ = (bitField0_ & ~1);
    }

    public static final int CLIENT_ROLE_FIELD_NUMBER = 2;
    private int clientRole_;
    @Override
    public boolean hasClientRole() {
      return ((bitField0_ & 2) != 0);
    }
    @Override
    public int getClientRole() {
      return clientRole_;
    }
    public void setClientRole(int value) {
      bitField0_ |= 2;
      clientRole_ = value;
    }
    public void clearClientRole() {
      bitField0_ = (bitField0_ & ~2);
      clientRole_ = 0;
    }

    public static Configuration parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Configuration parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Configuration parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Configuration parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Configuration parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Configuration parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Configuration parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Configuration parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Configuration parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Configuration parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Configuration parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Configuration parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Configuration prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Configuration, Builder> implements
        ConfigurationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(MethodSwitchMap unused) {
        this();
      }

      @Override
      public boolean hasEncoding() {
        return instance.hasEncoding();
      }
      @Override
      public Options.Encoding getEncoding() {
        return instance.getEncoding();
      }
      public Builder setEncoding(Options.Encoding value) {
        copyOnWrite();
        instance.setEncoding(value);
        return this;
        }
      public Builder setEncoding(
          Options.Encoding.Builder builderForValue) {
        copyOnWrite();
        instance.setEncoding(builderForValue.build());
        return this;
      }
      public Builder mergeEncoding(Options.Encoding value) {
        copyOnWrite();
        instance.mergeEncoding(value);
        return this;
      }
      public Builder clearEncoding() {  copyOnWrite();
        instance.clearEncoding();
        return this;
      }

      @Override
      public boolean hasClientRole() {
        return instance.hasClientRole();
      }
      @Override
      public int getClientRole() {
        return instance.getClientRole();
      }
      public Builder setClientRole(int value) {
        copyOnWrite();
        instance.setClientRole(value);
        return this;
      }
      public Builder clearClientRole() {
        copyOnWrite();
        instance.clearClientRole();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
        case 1: { // new mutable instance
          return new Configuration();
        }
        case 2: { // new builder
          return new Builder(null);
        }
        case 3: { // message layout info
            Object[] objects = new Object[] {
              "bitField0_",
              "encoding_",
              "clientRole_",
            };
            String info =
                "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\u0002\u0001\u1509\0\u0002\u150b\u0001";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 5: { // parser
          Parser<Configuration> parser = PARSER;
          if (parser == null) {
            synchronized (Configuration.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        Configuration>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: { // get memoized initialization state
          return memoizedIsInitialized;
        }
        case 7: { // set memoized initialization state
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private byte memoizedIsInitialized = 2;

    private static final Configuration DEFAULT_INSTANCE;
    static {
      Configuration defaultInstance = new Configuration();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Configuration.class, defaultInstance);
    }

    public static Configuration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Configuration> PARSER;

    public static Parser<Configuration> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigurationOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    boolean hasEncoding();
    Options.Encoding getEncoding();

    boolean hasClientRole();
    int getClientRole();
  }

  public static final class ConfigurationAck extends
      GeneratedMessageLite<
          ConfigurationAck, ConfigurationAck.Builder> implements
      ConfigurationAckOrBuilder {
    private ConfigurationAck() {
    }
    public static ConfigurationAck parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConfigurationAck parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfigurationAck parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConfigurationAck parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfigurationAck parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConfigurationAck parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConfigurationAck parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConfigurationAck parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfigurationAck parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConfigurationAck parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConfigurationAck parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConfigurationAck parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ConfigurationAck prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ConfigurationAck, Builder> implements
        ConfigurationAckOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(MethodSwitchMap unused) {
        this();
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
        case 1: { // new mutable instance
          return new ConfigurationAck();
        }
        case 2: { // new builder
          return new Builder(null);
        }
        case 3: { // message layout info
            Object[] objects = null;
            String info =
                "\u0001\0";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 5: { // parser
          Parser<ConfigurationAck> parser = PARSER;
          if (parser == null) {
            synchronized (ConfigurationAck.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        ConfigurationAck>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: { // always initialized
          return (byte) 1;
        }
        case 7: {
          return null;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final ConfigurationAck DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ConfigurationAck();
      GeneratedMessageLite.registerDefaultInstance(
        ConfigurationAck.class, DEFAULT_INSTANCE);
    }

    public static ConfigurationAck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ConfigurationAck> PARSER;

    public static Parser<ConfigurationAck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigurationAckOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public static final class Secret extends
      GeneratedMessageLite<
          Secret, Secret.Builder> implements
      SecretOrBuilder {
    private Secret() {
      secret_ = ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int SECRET_FIELD_NUMBER = 1;
    private ByteString secret_;
    @Override
    public boolean hasSecret() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public ByteString getSecret() {
      return secret_;
    }
    public void setSecret(ByteString value) {
      value.getClass();
  bitField0_ |= 1;
      secret_ = value;
    }
    public void clearSecret() {  bitField0_ = (bitField0_ & ~1);
      secret_ = getDefaultInstance().getSecret();
    }

    public static Secret parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Secret parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Secret parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Secret parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Secret parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Secret parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Secret parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Secret parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Secret parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Secret parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Secret parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Secret parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Secret prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Secret, Builder> implements
        SecretOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(MethodSwitchMap unused) {
        this();
      }

      @Override
      public boolean hasSecret() {
        return instance.hasSecret();
      }
      @Override
      public ByteString getSecret() {
        return instance.getSecret();
      }
      public Builder setSecret(ByteString value) {
        copyOnWrite();
        instance.setSecret(value);
        return this;
      }
      public Builder clearSecret() {  copyOnWrite();
        instance.clearSecret();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
        case 1: { // new mutable instance
          return new Secret();
        }
        case 2: { // new builder
          return new Builder(null);
        }
        case 3: { // message layout info
            Object[] objects = new Object[] {
              "bitField0_",
              "secret_",
            };
            String info =
                "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\u0001\u0001\u150a\0";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 5: { // parser
          Parser<Secret> parser = PARSER;
          if (parser == null) {
            synchronized (Secret.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        Secret>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: { // get memoized initialization state
          return memoizedIsInitialized;
        }
        case 7: { // set memoized initialization state
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private byte memoizedIsInitialized = 2;

    private static final Secret DEFAULT_INSTANCE;
    static {
      Secret defaultInstance = new Secret();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Secret.class, defaultInstance);
    }

    public static Secret getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Secret> PARSER;

    public static Parser<Secret> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SecretOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    boolean hasSecret();
    ByteString getSecret();
  }

  public static final class SecretAck extends
      GeneratedMessageLite<
          SecretAck, SecretAck.Builder> implements
      SecretAckOrBuilder {
    private SecretAck() {
      secret_ = ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int SECRET_FIELD_NUMBER = 1;
    private ByteString secret_;
    @Override
    public boolean hasSecret() {
      return ((bitField0_ & 1) != 0);
    }
    @Override
    public ByteString getSecret() {
      return secret_;
    }
    public void setSecret(ByteString value) {
      value.getClass();
  bitField0_ |= 1;
      secret_ = value;
    }
    public void clearSecret() {  bitField0_ = (bitField0_ & ~1);
      secret_ = getDefaultInstance().getSecret();
    }

    public static SecretAck parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SecretAck parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SecretAck parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SecretAck parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SecretAck parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SecretAck parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SecretAck parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SecretAck parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SecretAck parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SecretAck parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SecretAck parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SecretAck parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SecretAck prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SecretAck, Builder> implements
        SecretAckOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(MethodSwitchMap unused) {
        this();
      }

      @Override
      public boolean hasSecret() {
        return instance.hasSecret();
      }
      @Override
      public ByteString getSecret() {
        return instance.getSecret();
      }
      public Builder setSecret(ByteString value) {
        copyOnWrite();
        instance.setSecret(value);
        return this;
      }
      public Builder clearSecret() {  copyOnWrite();
        instance.clearSecret();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (MethodSwitchMap.SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[method.ordinal()]) {
        case 1: { // new mutable instance
          return new SecretAck();
        }
        case 2: { // new builder
          return new Builder(null);
        }
        case 3: { // message layout info
            Object[] objects = new Object[] {
              "bitField0_",
              "secret_",
            };
            String info =
                "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\u0001\u0001\u150a\0";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 4: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 5: { // parser
          Parser<SecretAck> parser = PARSER;
          if (parser == null) {
            synchronized (SecretAck.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        SecretAck>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 6: { // get memoized initialization state
          return memoizedIsInitialized;
        }
        case 7: { // set memoized initialization state
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    private byte memoizedIsInitialized = 2;

    private static final SecretAck DEFAULT_INSTANCE;
    static {
      SecretAck defaultInstance = new SecretAck();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        SecretAck.class, defaultInstance);
    }

    public static SecretAck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SecretAck> PARSER;

    public static Parser<SecretAck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SecretAckOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

    boolean hasSecret();
    ByteString getSecret();
  }

  // Maps the ordinals of the GeneratedMessageLite method enum to the case numbers used in dynamicMethod.
  public static class MethodSwitchMap {
    public static final int[] SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke;

    static {
      GeneratedMessageLite.MethodToInvoke.values();
      SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke = new int[7];
      try {
        SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[3] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
        SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[4] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
        SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[2] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
        SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[5] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
        SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[6] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
        SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[0] = 6;
      } catch (NoSuchFieldError ignored) {}
      try {
        SwitchMap_protobuf_GeneratedMessageLite_MethodToInvoke[1] = 7;
      } catch (NoSuchFieldError ignored) {}
    }
  }
}
