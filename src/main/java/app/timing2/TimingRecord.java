/*
 * Plain holder for one timed interval: status, start and end times, elapsed time, label and count.
 */
package app.timing2;

/**
 * 计时区间实体
 */
public class TimingRecord {
    public int status;
    public long startTime;
    public long endTime;
    public long elapsed;
    public String label;
    public int count;
}
