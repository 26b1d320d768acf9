package app.config.model;

import java.util.List;

/**
 * The A/B configuration in force: its version, whether it is the full set, the bucket, group and
 * experiment it came from, and its items.
 */
public class ConfigSnapshot {
    private final long configVersion;
    private final boolean all;
    private final long bucketId;
    private final long groupId;
    private final long expId;
    private final List<ConfigItem> configItems;

    public ConfigSnapshot(long configVersion, boolean all, long bucketId, long groupId, long expId,
                          List<ConfigItem> configItems) {
        this.configVersion = configVersion;
        this.all = all;
        this.bucketId = bucketId;
        this.groupId = groupId;
        this.expId = expId;
        this.configItems = configItems;
    }

    public long getConfigVersion() {
        return configVersion;
    }

    public boolean isAll() {
        return all;
    }

    public long getBucketId() {
        return bucketId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getExpId() {
        return expId;
    }

    public long getConfigCount() {
        return configItems.size();
    }

    public List<ConfigItem> getConfigItems() {
        return configItems;
    }

    public static class ConfigItem {
        private final String key;
        private final String value;

        public ConfigItem(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
