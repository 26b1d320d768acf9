/*
 * Keeps the current baby's name and birthday for watermark text and turns them into age strings.
 * The name and birthday live in static fields that getBabyName and getBirthday fill lazily from
 * PrefsHelper; the save methods replace them and write to PrefsHelper in the same call. The date
 * dialog path runs showBirthdayDialog, then onBirthdaySet or onBirthdayCancel from its buttons,
 * and writes the picked date onto a BabyInfo and a TextView. Baby records come from BabyDao, and a
 * saved list position chooses which one getCurrentBaby returns.
 */
package app.watermark3;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.app.WmApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import m20.BabyInfo;

import q20.BabyDao;
import r5.Logger;
import y30.PrefsHelper;
import y30.DateFormatter;

public class BabyUtils {

    /**
     * In-memory copy of the stored name; null means it has not been read yet, so getBabyName goes
     * to PrefsHelper.
     */
    public static String babyName;
    /**
     * In-memory stored birthday; saveBirthday puts a clone here, so later changes to the caller's
     * Calendar do not reach it.
     */
    public static Calendar birthday;

    public static void showBirthdayDialog(final Context context, final TextView tvBirthday, final BabyInfo baby) {
        // The picker opens on today unless the baby carries a complete birthday.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        Logger.d("showBabyDilog: month == " + month);
        int[] birtdayInfo = getBirthdayParts(baby);
        // An empty array means there is no usable birthday, so today's values stay. BabyInfo keeps
        // months 1 to 12 while DatePickerDialog expects 0 to 11, so 3 becomes 2.
        if (birtdayInfo.length > 0) {
            year = birtdayInfo[0];
            month = birtdayInfo[1] - 1;
            day = birtdayInfo[2];
        }
        Logger.d("showBabyDilog: month1111 == " + month);
        String complete = context.getResources().getString(R.string.wm_complete);
        String cancel = context.getResources().getString(R.string.wm_cancel);

        // No date-set listener is passed; the custom buttons below read the picker themselves, so
        // the result is handled only through onBirthdaySet.
        final DatePickerDialog mDateDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, null, year, month, day);
        mDateDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, complete, (dialog, which) -> onBirthdaySet(mDateDialog, baby, tvBirthday, dialog, which));
        mDateDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, cancel, (dialog, which) -> onBirthdayCancel(mDateDialog, dialog, which));
        mDateDialog.show();
    }

    public static void onBirthdayCancel(DatePickerDialog mDateDialog, DialogInterface dialog, int which) {

        mDateDialog.dismiss();
    }

    public static void onBirthdaySet(DatePickerDialog mDateDialog,
                                     BabyInfo baby, TextView tvBirthday,
                                     DialogInterface dialog, int which) {
        DatePicker mDatePicker = mDateDialog.getDatePicker();
        int year = mDatePicker.getYear();
        // DatePicker months start at 0; adding 1 stores them in the same 1-to-12 form that
        // getBirthdayParts reads back.
        int month = mDatePicker.getMonth() + 1;
        int day = mDatePicker.getDayOfMonth();

        baby.birthdayYear = year;
        baby.birthdayMonth = month;
        baby.birthdayDay = day;

        // Month and day are padded to two digits and joined with dots, so month 3 and day 7 give
        // the suffix .03.07 after the year.
        String monthStr = "." + month;
        if (month < 10) {
            monthStr = ".0" + month;
        }
        String dayStr = "." + day;
        if (day < 10) {
            dayStr = ".0" + day;
        }
        baby.birthday = year + monthStr + dayStr;
        // Only the BabyInfo and the TextView change here; storing the baby is left to saveBaby.
        tvBirthday.setText(formatBirthday((baby.birthday)));
        mDateDialog.dismiss();
    }

    public static String formatBirthday(String birthday) {
        // An empty birthday shows the current time through DateFormatter.formatDate instead of a blank.
        return TextUtils.isEmpty(birthday) ? DateFormatter.formatDate(System.currentTimeMillis()) : birthday;
    }

    public static int getDaysSince(Calendar calendar) {
        Date dateBegin = new Date(calendar.getTimeInMillis());
        // The milliseconds between now and the given time are divided down to whole days, and the
        // integer division drops any partial day, so 47 hours gives 1; a time in the future gives
        // 0 or a negative count.
        long days = (new Date(System.currentTimeMillis()).getTime() - dateBegin.getTime()) / 1000 / 60 / 60 / 24;
        return (int) days;
    }

    public static String getAgeText(Calendar b) {
        int byear = b.get(Calendar.YEAR);
        int bmonth = b.get(Calendar.MONTH);
        int bday = b.get(Calendar.DAY_OF_MONTH);

        Calendar t = Calendar.getInstance();
        int ty = t.get(Calendar.YEAR);
        int tm = t.get(Calendar.MONTH);
        int td = t.get(Calendar.DAY_OF_MONTH);

        // A birthday later than today, compared by year, then month, then day, is shown as born
        // today rather than as a negative age.
        if (byear > ty) {
            return getResString(R.string.wm_just_born_today);
        }
        if (byear == ty && bmonth > tm) {
            return getResString(R.string.wm_just_born_today);
        }
        if (byear == ty && bmonth == tm && bday > td) {
            return getResString(R.string.wm_just_born_today);
        }

        // A negative day difference borrows one month and adds the length of the birth month; a
        // negative month difference borrows one year. Example: same year, birth month index 2 day
        // 20, today month index 4 day 5: m = 2 and d = -15, so d becomes -15 + 31 = 16 and m
        // becomes 1, giving m + wm_geyue + 16 + 天.
        int y = ty - byear;
        int m = tm - bmonth;
        int d = td - bday;

        if (d < 0) {
            // Calendar months are 0-based and getDaysInMonth wants 1 to 12, hence the plus one.
            int dayInMonth = getDaysInMonth(byear, bmonth + 1);//出生月的天数
            m -= 1;
            d += dayInMonth; //相差实际天数
        }
        // m is at least -12 here (a month difference of -11 minus the borrowed 1), so adding 12
        // brings it into 0..11 and the modulo leaves it unchanged.
        if (m < 0) {
            m += 12.0;
            m = m % 12;
            y -= 1;
        }

        // Zero parts are left out of the text. Under a year only months and days appear. Under a
        // month only days appear, counted with the birth day as day 1, so d = 4 shows 5天.
        if (y <= 0) {
            if (m <= 0) {
                if (d <= 0) {
                    return getResString(R.string.wm_just_born_today);
                }
                return String.valueOf(d + 1) + "天";
            }
            if (d <= 0) {
                return getResString(R.string.wm_jintian_man) + m + getResString(R.string.wm_geyue);
            }
            return m + getResString(R.string.wm_geyue) + d + "天";
        }
        if (m <= 0) {
            if (d <= 0) {
                return getResString(R.string.wm_jintian_man) + y + getResString(R.string.wm_sui);
            }
            return y + getResString(R.string.wm_suiling) + d + "天";
        }
        if (d <= 0) {
            return y + getResString(R.string.wm_sui) + m + getResString(R.string.wm_geyue);
        }
        return y + getResString(R.string.wm_sui) + m + getResString(R.string.wm_geyue) + d + "天";
    }

    public static String getBornDaysText(Calendar c) {
        int days = getDaysSince(c);

        // days is 0 on the birth day itself and for future birthdays, and both show
        // wm_just_born_today; otherwise the birth day counts as day 1, so 3 elapsed days are
        // formatted into wm_just_born_day as 4.
        if (days <= 0) {
            return WmApplication.getAppString(R.string.wm_just_born_today);
        }

        return WmApplication.getAppContext().getString(R.string.wm_just_born_day, days + 1);
    }

    public static int getDaysInMonth(int year, int month) {

        //是否闰年
        boolean isRunNian = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;

        // A month outside 1 to 12 matches no case and returns 0.
        int day = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                day = isRunNian ? 29 : 28;
                break;
        }
        return day;
    }

    public static String getBabyNameAndDetailedAge() {
        String name = getBabyName();
        name = getNameOrDefault(name);
        // getNameOrDefault substitutes wm_baby_happy when no name is stored; the name and the age
        // are joined with a middle dot.
        return  name + "·" + getAgeText(getBirthday());
    }

    public static String getBabyNameAndAge() {
        String name = getBabyName();
        name = getNameOrDefault(name);
        return name + "·" + getBornDaysText(getBirthday());
    }

    public static BabyInfo newBaby() {
        BabyInfo baby = new BabyInfo();
        // The id comes from the current time in milliseconds; the baby is not stored until
        // saveBaby is called.
        baby.babyId = System.currentTimeMillis();
        return baby;
    }

    public static BabyInfo getCurrentBaby(boolean createNew) {

        // Starting a new baby resets the saved selection to the first position.
        if (createNew) {
            saveSelectedBabyPosition(0);
            return newBaby();
        }
        List<BabyInfo> babies = BabyDao.queryAll();
        // With no stored babies a fresh unsaved one is returned, so callers get an object even
        // when nothing is stored.
        if (babies == null || babies.size() == 0) {
            return newBaby();
        }
        BabyInfo baby;
        int position = getSelectedBabyPosition();
        // A saved position past the end falls back to the last baby: with 3 babies and position 5,
        // index 2 is used.
        if (position >= babies.size()) {
            baby = babies.get(babies.size() - 1);
        }else{
            baby = babies.get(position);
        }
        return baby;
    }

    public static void saveBaby(BabyInfo baby) {
        BabyDao.save(baby);
    }

    public static String getNameOrDefault(String name) {
        return TextUtils.isEmpty(name) ? WmApplication.getAppString(R.string.wm_baby_happy) : name;
    }

    public static Calendar getBirthday() {
        if (birthday == null) {
            // With nothing stored, the current time is used and cached, so the birthday stays at
            // the moment of the first call until saveBirthday replaces it.
            long currentTime = System.currentTimeMillis();
            long inputTime = PrefsHelper.getLong("wk_wm_baby_birthday", currentTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(inputTime);
            birthday = calendar;
        }
        return birthday;
    }

    public static String getBabyName() {
        if (babyName == null) {
            babyName = PrefsHelper.getString("wk_wm_baby_name");
        }
        return babyName;
    }

    public static int getSelectedBabyPosition() {
        return PrefsHelper.getInt("key_dbbabyutil_select_babyposition", 0);
    }

    public static boolean isShowJsfs() {
        // The flag is stored as a string: any non-empty value means on, and the empty string
        // written by saveShowJsfs(false) means off.
        String showType = PrefsHelper.getString("key_dbbabyutil_show_jsfs");
        return !TextUtils.isEmpty(showType);
    }

    public static int[] getBirthdayParts(BabyInfo baby) {
        if (baby == null) {
            return new int[0];
        }

        int year = baby.birthdayYear;
        int month = baby.birthdayMonth;
        int day = baby.birthdayDay;

        // A zero in any part is treated as no birthday; the empty array tells showBirthdayDialog
        // to fall back to today.
        if (year == 0 || month == 0 || day == 0 ) {
            return new int[0];
        }

        return new int[] {year, month, day};
    }

    public static void saveBirthday(Calendar calendar) {
        birthday = (Calendar) calendar.clone();
        PrefsHelper.putLong("wk_wm_baby_birthday", calendar.getTimeInMillis());
    }

    public static void saveShowJsfs(boolean isShow) {
        if (isShow) {
            PrefsHelper.putString("key_dbbabyutil_show_jsfs", "key_dbbabyutil_show_jsfs");
        } else {
            PrefsHelper.putString("key_dbbabyutil_show_jsfs", "");
        }
    }

    public static void saveBabyName(String babyName) {
        // The cache is updated as well, so the next getBabyName returns the new value without
        // reading PrefsHelper.
        BabyUtils.babyName = babyName;
        PrefsHelper.putString("wk_wm_baby_name", babyName);
    }

    public static void saveSelectedBabyPosition(int position) {
        PrefsHelper.putInt("key_dbbabyutil_select_babyposition", position);
    }

    public static boolean isSelectionOutOfRange() {
        List<BabyInfo> babies = BabyDao.queryAll();
        // Out of range only counts when there is more than one baby; with a single baby a high
        // position still yields false, while getCurrentBaby falls back to the last baby either
        // way.
        return   babies != null && babies.size() > 1 && getSelectedBabyPosition() >= babies.size();
    }

    public static String getResString(int resId) {
        return WmApplication.getAppString(resId);
    }
}
