/*
 * Holds one configuration value as a string with a numeric type tag; both fields are public and
 * mutable, and toString prints them.
 */
package app.tcconfig;

/**
 * 数据类，保存配置值及其类型
 */

public class TCConfigData {
    public String value;
    public long type;

    public TCConfigData(String value, long type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return "TCConfigData{" +
                ", value='" + value + '\'' +
                ", type=" + type +
                '}';
    }
}
