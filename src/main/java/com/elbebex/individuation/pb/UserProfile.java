/*
 * Represents a user profile as a protobuf lite message with eight singular fields and two
 * string-keyed maps. It parses, writes, sizes and merges the profile in the protobuf wire format.
 * dynamicMethod is the one entry point the GeneratedMessageLite base calls to create instances and
 * builders, freeze maps, run visitor merges, parse a stream and return the parser. writeTo and
 * getSerializedSize must skip the same default values and agree field by field. UserProfileBuilder
 * changes its own instance through the static apply helpers, which call the setters. The shared
 * DEFAULT_INSTANCE is frozen in the static block, so its maps must be copied before any write.
 */
package com.elbebex.individuation.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public final class UserProfile extends
        GeneratedMessageLite<UserProfile, UserProfile.UserProfileBuilder> implements
        MessageLiteOrBuilder {
   /**
    * Empty, frozen instance returned for default lookups and used as the starting point for
    * builders and the parser.
    */
   public static final UserProfile DEFAULT_INSTANCE;
   /**
    * Created lazily in GET_PARSER; volatile so the double-checked lock there never hands out a
    * half-built parser.
    */
   public static volatile Parser<UserProfile> PARSER;
   /**
    * Changed only by the merge visitor, which ORs in the other message's bits.
    */
   public int bitField0;
   public String name_;
   public PopConfig config_;
   public boolean enabled_;
   /**
    * Starts as the shared empty map field, which rejects writes, so every writer first takes a
    * mutableCopy.
    */
   public MapFieldLite<String, bo.EntryValue> entries_;
   public MapFieldLite<String, String> tags_;
   public HeaderInfo header_;
   public String title_;
   public ExtraInfo extra_;
   public boolean flag_;

   /**
    * Sets proto3 defaults: empty strings and empty maps, while message fields stay null until set
    * or parsed and their getters substitute the sub-message default.
    */
   public UserProfile() {
      this.entries_ = MapFieldLite.emptyMapField();
      this.tags_ = MapFieldLite.emptyMapField();
      this.name_ = "";
      this.title_ = "";
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new UserProfile();
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
         this.entries_.makeImmutable();
         this.tags_.makeImmutable();
         return null;
      case NEW_BUILDER:
         return new UserProfileBuilder();
      case VISIT:
         GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
         UserProfile other = (UserProfile)arg1;
         // Presence is non-emptiness for strings and the value itself for booleans, so under the
         // merge visitor an empty or false value in other leaves this field unchanged.
         this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
         this.header_ = (HeaderInfo)visitor.visitMessage(this.header_, other.header_);
         this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
         boolean enabledMine = this.enabled_;
         boolean enabledOther = other.enabled_;
         this.enabled_ = visitor.visitBoolean(enabledMine, enabledMine, enabledOther, enabledOther);
         this.config_ = (PopConfig)visitor.visitMessage(this.config_, other.config_);
         this.entries_ = visitor.visitMap(this.entries_, other.getEntries());
         this.extra_ = (ExtraInfo)visitor.visitMessage(this.extra_, other.extra_);
         boolean flagMine = this.flag_;
         boolean flagOther = other.flag_;
         this.flag_ = visitor.visitBoolean(flagMine, flagMine, flagOther, flagOther);
         this.tags_ = visitor.visitMap(this.tags_, other.getTags());
         // Presence bits are combined only for a merge, not for other visitors such as equality
         // checks.
         if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            this.bitField0 |= other.bitField0;
         }

         return this;
      case MERGE_FROM_STREAM:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;

         // Reads fields until the end of input or a tag that cannot be skipped.
         boolean done;
         // Each pass reads one tag and dispatches on it; continue skips the end-of-input handling
         // below.
         for(done = false; !done; ) {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  // A tag is the field number shifted left three bits ORed with the wire type: 10
                  // = 1<<3 | 2, a length-delimited string for field 1, read with UTF-8 checking.
                  if (tag == 10) {
                     this.name_ = input.readStringRequireUtf8();
                     continue;
                  }

                  HeaderInfo.Builder headerBuilder;
                  if (tag == 18) {
                     // If a header is already present, the newly read one is merged over it, so
                     // two occurrences of field 2 combine their fields instead of the last one
                     // replacing the first.
                     headerBuilder = this.header_ != null ? (HeaderInfo.Builder)this.header_.toBuilder() : null;
                     this.header_ = (HeaderInfo)input.readMessage(HeaderInfo.parser(), registry);
                     if (headerBuilder != null) {
                        headerBuilder.mergeFrom(this.header_);
                        this.header_ = (HeaderInfo)headerBuilder.buildPartial();
                     }
                  } else {
                     if (tag == 26) {
                        this.title_ = input.readStringRequireUtf8();
                        continue;
                     }

                     // 32 = 4<<3 | 0, a varint, read as the enabled boolean.
                     if (tag == 32) {
                        this.enabled_ = input.readBool();
                        continue;
                     }

                     PopConfig.Builder configBuilder;
                     // 42 = 5<<3 | 2, the config sub-message, merged over any existing value in
                     // the same way as the header.
                     if (tag == 42) {
                        configBuilder = this.config_ != null ? (PopConfig.Builder)this.config_.toBuilder() : null;
                        this.config_ = (PopConfig)input.readMessage(PopConfig.parser(), registry);
                        if (configBuilder != null) {
                           configBuilder.mergeFrom(this.config_);
                           this.config_ = (PopConfig)configBuilder.buildPartial();
                        }
                     } else if (tag == 50) {
                        // The map may still be the shared frozen empty field, which cannot be
                        // written.
                        if (!this.entries_.isMutable()) {
                           this.entries_ = this.entries_.mutableCopy();
                        }

                        // Each tag 50 holds one key/value entry; parseInto adds it to the map, and
                        // a repeated key replaces the earlier value.
                        MessageMapDefaults.DEFAULT_ENTRY.parseInto(this.entries_, input, registry);
                     } else {
                        ExtraInfo.Builder extraBuilder;
                        // 58 = 7<<3 | 2 for the extra sub-message; 64 = 8<<3 | 0 for the flag
                        // boolean.
                        if (tag == 58) {
                           extraBuilder = this.extra_ != null ? (ExtraInfo.Builder)this.extra_.toBuilder() : null;
                           this.extra_ = (ExtraInfo)input.readMessage(ExtraInfo.parser(), registry);
                           if (extraBuilder != null) {
                              extraBuilder.mergeFrom(this.extra_);
                              this.extra_ = (ExtraInfo)extraBuilder.buildPartial();
                           }
                        } else if (tag == 64) {
                           this.flag_ = input.readBool();
                        } else if (tag == 1602) {
                           // 1602 = 200<<3 | 2, one entry of the string-to-string map in field
                           // 200.
                           if (!this.tags_.isMutable()) {
                              this.tags_ = this.tags_.mutableCopy();
                           }

                           StringMapDefaults.DEFAULT_ENTRY.parseInto(this.tags_, input, registry);
                        } else if (!input.skipField(tag)) {
                           done = true;
                        }
                     }
                  }
                  continue;
               }

               // readTag returns 0 at end of input.
               done = true;
            } catch (InvalidProtocolBufferException e) {
               // Parse errors are rethrown unchecked, with the partly filled message attached so a
               // caller can see what was read before the failure.
               RuntimeException wrapped = new RuntimeException(e.setUnfinishedMessage(this));
               throw wrapped;
            } catch (IOException e) {
               RuntimeException wrapped = new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
               throw wrapped;
            }
         }
      // After parsing, control falls through to here and the method returns DEFAULT_INSTANCE; the
      // parsed values are held in this instance itself.
      case GET_DEFAULT_INSTANCE:
         break;
      case GET_PARSER:
         // Double-checked locking: the second null test stops two threads that both passed the
         // first test from creating two parsers.
         if (PARSER == null) {
            synchronized(UserProfile.class) {
               if (PARSER == null) {
                  PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      return DEFAULT_INSTANCE;
   }

   public HeaderInfo getHeader() {
      // A null header is reported as the HeaderInfo default, so callers never get null; writeTo
      // and getSerializedSize test the field directly to tell absence apart.
      return this.header_ == null ? HeaderInfo.getDefaultInstance() : this.header_;
   }

   @Override
   public int getSerializedSize() {
      // -1 means no size has been cached yet; after the first computation the cached value is
      // returned.
      int memoized = this.memoizedSerializedSize;
      if (memoized != -1) {
         return memoized;
      } else {
         // The size rules match writeTo: a string counts only when non-empty, a boolean only when
         // true, a message only when non-null; for example, a profile whose only value is enabled
         // = true takes 2 bytes, one for tag 32 and one for the value.
         int size = this.name_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, this.getName());
         if (this.header_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getHeader());
         }

         if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.getTitle());
         }

         boolean enabled = this.enabled_;
         if (enabled) {
            size += CodedOutputStream.computeBoolSize(4, enabled);
         }

         if (this.config_ != null) {
            size += CodedOutputStream.computeMessageSize(5, this.getConfig());
         }

         // Each map entry is sized as its own nested message under field 6, with key and value
         // encoded by MessageMapDefaults.DEFAULT_ENTRY.
         java.util.Iterator entryIterator = this.getEntries().entrySet().iterator();

         while(entryIterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry)entryIterator.next();
            size += ((MapEntryLite)MessageMapDefaults.DEFAULT_ENTRY).computeMessageSize(6, entry.getKey(), entry.getValue());
         }

         if (this.extra_ != null) {
            size += CodedOutputStream.computeMessageSize(7, this.getExtra());
         }

         boolean flag = this.flag_;
         if (flag) {
            size += CodedOutputStream.computeBoolSize(8, flag);
         }

         java.util.Iterator tagIterator = this.getTags().entrySet().iterator();

         while(tagIterator.hasNext()) {
            java.util.Map.Entry tagEntry = (java.util.Map.Entry)tagIterator.next();
            // Tag entries go under field 200, whose three-bit-shifted tag needs two bytes instead
            // of one.
            size += ((MapEntryLite)StringMapDefaults.DEFAULT_ENTRY).computeMessageSize(200, tagEntry.getKey(), tagEntry.getValue());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public static UserProfile defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public String getTitle() {
      return this.title_;
   }

   public final Map<String, bo.EntryValue> mutableEntryMap() {
      return this.mutableEntries();
   }

   public ExtraInfo getExtra() {
      return this.extra_ == null ? ExtraInfo.getDefaultInstance() : this.extra_;
   }

   public static UserProfile.UserProfileBuilder newBuilder() {
      // Builders start from a copy of the empty default instance, so unset fields keep their
      // defaults.
      return (UserProfile.UserProfileBuilder)DEFAULT_INSTANCE.toBuilder();
   }

   public PopConfig getConfig() {
      return this.config_ == null ? PopConfig.getDefaultInstance() : this.config_;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in ascending field-number order, with the same omissions that
      // getSerializedSize assumes.
      if (!this.name_.isEmpty()) {
         output.writeString(1, this.getName());
      }

      if (this.header_ != null) {
         output.writeMessage(2, this.getHeader());
      }

      if (!this.title_.isEmpty()) {
         output.writeString(3, this.getTitle());
      }

      boolean enabled = this.enabled_;
      if (enabled) {
         output.writeBool(4, enabled);
      }

      if (this.config_ != null) {
         output.writeMessage(5, this.getConfig());
      }

      java.util.Iterator entryIterator = this.getEntries().entrySet().iterator();

      while(entryIterator.hasNext()) {
         java.util.Map.Entry entry = (java.util.Map.Entry)entryIterator.next();
         ((MapEntryLite)MessageMapDefaults.DEFAULT_ENTRY).serializeTo(output, 6, entry.getKey(), entry.getValue());
      }

      if (this.extra_ != null) {
         output.writeMessage(7, this.getExtra());
      }

      boolean flag = this.flag_;
      if (flag) {
         output.writeBool(8, flag);
      }

      java.util.Iterator tagIterator = this.getTags().entrySet().iterator();

      while(tagIterator.hasNext()) {
         java.util.Map.Entry tagEntry = (java.util.Map.Entry)tagIterator.next();
         ((MapEntryLite)StringMapDefaults.DEFAULT_ENTRY).serializeTo(output, 200, tagEntry.getKey(), tagEntry.getValue());
      }
   }

   public String getName() {
      return this.name_;
   }

   public final void setTitle(String value) {
      // getClass throws NullPointerException for null, so a null title is rejected before the
      // field changes.
      value.getClass();
      this.title_ = value;
   }

   public final void setHeader(HeaderInfo.Builder builder) {
      // The builder is built at this moment; later changes to that builder do not reach the stored
      // header.
      this.header_ = (HeaderInfo)builder.build();
   }

   public final void setFlag(boolean value) {
      this.flag_ = value;
   }

   public final void setExtra(ExtraInfo value) {
      value.getClass();
      this.extra_ = value;
   }

   public final MapFieldLite<String, bo.EntryValue> getEntries() {
      return this.entries_;
   }

   public final void setName(String value) {
      value.getClass();
      this.name_ = value;
   }

   public final void setEnabled(boolean value) {
      this.enabled_ = value;
   }

   public final void setConfig(PopConfig value) {
      value.getClass();
      this.config_ = value;
   }

   /**
    * Copies the map on first write so the frozen default or a shared empty field is never changed
    * in place.
    */
   public final MapFieldLite<String, bo.EntryValue> mutableEntries() {
      if (!this.entries_.isMutable()) {
         this.entries_ = this.entries_.mutableCopy();
      }

      return this.entries_;
   }

   public final MapFieldLite<String, String> getTags() {
      return this.tags_;
   }

   public static void applyName(UserProfile profile, String value) {
      profile.setName(value);
   }

   public static void applyEnabled(UserProfile profile, boolean value) {
      profile.setEnabled(value);
   }

   public static void applyConfig(UserProfile profile, PopConfig value) {
      profile.setConfig(value);
   }

   /**
    * Returns the writable entries map, untyped, for the builder's putAll.
    */
   public static Map entriesOf(UserProfile profile) {
      Map entries = profile.mutableEntryMap();
      return entries;
   }

   public static void applyExtra(UserProfile profile, ExtraInfo value) {
      profile.setExtra(value);
   }

   public static void applyFlag(UserProfile profile, boolean value) {
      profile.setFlag(value);
   }

   public static void applyHeader(UserProfile profile, HeaderInfo.Builder builder) {
      profile.setHeader(builder);
   }

   public static void applyTitle(UserProfile profile, String value) {
      profile.setTitle(value);
   }

   static {
      // Frozen at class load so the default instance's maps reject any change made through it.
      DEFAULT_INSTANCE = new UserProfile();
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Each setter calls copyOnWrite first, which gives the builder its own instance if the current
    * one has already been returned by build, so built messages are not altered afterwards.
    */
   public static final class UserProfileBuilder extends
           GeneratedMessageLite.Builder<UserProfile, UserProfile.UserProfileBuilder> implements
           MessageLiteOrBuilder {
      public UserProfileBuilder() {
         super(UserProfile.defaultInstance());
      }

      public UserProfile.UserProfileBuilder setTitle(String value) {
         this.copyOnWrite();
         UserProfile.applyTitle((UserProfile)this.instance, value);
         return this;
      }

      public UserProfile.UserProfileBuilder setHeader(HeaderInfo.Builder builder) {
         this.copyOnWrite();
         UserProfile.applyHeader((UserProfile)this.instance, builder);
         return this;
      }

      public UserProfile.UserProfileBuilder setFlag(boolean value) {
         this.copyOnWrite();
         UserProfile.applyFlag((UserProfile)this.instance, value);
         return this;
      }

      public UserProfile.UserProfileBuilder setExtra(ExtraInfo value) {
         this.copyOnWrite();
         UserProfile.applyExtra((UserProfile)this.instance, value);
         return this;
      }

      public UserProfile.UserProfileBuilder setName(String value) {
         this.copyOnWrite();
         UserProfile.applyName((UserProfile)this.instance, value);
         return this;
      }

      public UserProfile.UserProfileBuilder setEnabled(boolean value) {
         this.copyOnWrite();
         UserProfile.applyEnabled((UserProfile)this.instance, value);
         return this;
      }

      public UserProfile.UserProfileBuilder setConfig(PopConfig value) {
         this.copyOnWrite();
         UserProfile.applyConfig((UserProfile)this.instance, value);
         return this;
      }

      public UserProfile.UserProfileBuilder putAllEntries(Map<String, bo.EntryValue> values) {
         this.copyOnWrite();
         // putAll goes through mutableEntries, so the entries map is copied on first use, and keys
         // already present are overwritten by values.
         UserProfile.entriesOf((UserProfile)this.instance).putAll(values);
         return this;
      }
   }

   public static final class MessageMapDefaults {
      /**
       * Entry prototype for map field 6: a string key defaulting to "" and a bo.EntryValue message
       * value defaulting to its default instance, used for parsing, sizing and writing entries.
       */
      public static final MapEntryLite<String, bo.EntryValue> DEFAULT_ENTRY =
              MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, bo.EntryValue.getDefaultInstance());
   }

   public static final class StringMapDefaults {
      /**
       * Entry prototype for map field 200, with string keys and string values that both default to
       * "".
       */
      public static final MapEntryLite<String, String> DEFAULT_ENTRY =
              MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
   }
}
