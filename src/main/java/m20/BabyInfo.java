package m20;

/**
 * A baby of the baby watermarks: its id (creation time in millis) and its birthday, as text
 * ("yyyy.MM.dd") and as year, 1-based month and day.
 */
public class BabyInfo {
    public long babyId;
    public String birthday;
    public int birthdayYear;
    public int birthdayMonth;
    public int birthdayDay;
}
