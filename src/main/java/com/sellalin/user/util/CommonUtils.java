package com.sellalin.user.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text, date, list and id-card helpers of the live screens. Dates are "yyyy-MM-dd".
 */
public class CommonUtils {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4}");

    /** A number without its trailing zeros: "12.00" gives "12", "12.50" gives "12.5". */
    public static String toIntString(Object number) {
        if (number == null) {
            return "0";
        }
        try {
            return new BigDecimal(number.toString().trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number.toString();
        }
    }

    public static String joinWithSemicolon(List<String> list) {
        return join(list, ";");
    }

    public static String joinWithComma(List<String> list) {
        return join(list, ",");
    }

    private static String join(List<String> list, String separator) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(s);
        }
        return builder.toString();
    }

    /** The items of a raw list that are of the given class; an empty list for anything else. */
    public static <T> List<T> castList(Object obj, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (obj instanceof List<?>) {
            for (Object o : (List<?>) obj) {
                if (clazz.isInstance(o)) {
                    result.add(clazz.cast(o));
                }
            }
        }
        return result;
    }

    public static List<String> removeDuplicates(List<String> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /** True when the text holds anything but Chinese characters, letters, digits and blanks. */
    public static boolean containsSpecialChar(String text) {
        return Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9\\s]").matcher(text).find();
    }

    /** True when the text holds a character that XML (and so the server) refuses, or markup. */
    public static boolean containsInvalidXmlChar(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<' || c == '>' || c == '&' || c == '"' || c == '\'' || (c < 0x20 && c != '\t' && c != '\n' && c != '\r')
                    || Character.isSurrogate(c)) {
                return true;
            }
        }
        return false;
    }

    public static String extractDigits(String text) {
        return text.replaceAll("\\D", "");
    }

    private static Calendar parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static int getYear(String date) {
        return parseDate(date).get(Calendar.YEAR);
    }

    public static int getMonth(String date) {
        return parseDate(date).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(String date) {
        return parseDate(date).get(Calendar.DAY_OF_MONTH);
    }

    /** Full years from the birthday to today. */
    public static int getAgeByBirthday(String birthday) {
        Calendar birth = parseDate(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** 18 digits (the last may be X) or 15 digits. */
    public static boolean isValidIdCard(String idCard) {
        return idCard != null && idCard.matches("^(\\d{17}[\\dXx]|\\d{15})$");
    }

    /** The age from the birth date in the id number; a 15-digit number has a two-digit year of the 1900s. */
    public static int getAgeByIdCard(String idCard) {
        String birth = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
        return getAgeByBirthday(birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8));
    }

    /** The text with each phone number in it as a link that opens the dialer. */
    public static SpannableString buildPhoneLinkSpan(final Context context, String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        Matcher matcher = PHONE.matcher(span);
        while (matcher.find()) {
            final String phone = matcher.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static void setPhoneLinkText(Context context, TextView textView, String text) {
        textView.setText(buildPhoneLinkSpan(context, text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
