package com.lanbedex.createwitcheck.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音: spells a name in lower-case pinyin without tones, e.g. "张三" → "zhangsan"; other
 * characters are kept as they are. Used to sort customers and index them A-Z by the first letter.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    /**
     * Surnames whose usual reading is not the first one pinyin4j lists (曾 is listed as "ceng"
     * first, 单 as "dan", ...). Applied to the first character only, where the surname is.
     */
    private static final Map<Character, String> SURNAMES = new HashMap<>();

    static {
        SURNAMES.put('曾', "zeng");
        SURNAMES.put('单', "shan");
        SURNAMES.put('解', "xie");
        SURNAMES.put('仇', "qiu");
        SURNAMES.put('区', "ou");
        SURNAMES.put('查', "zha");
        SURNAMES.put('覃', "qin");
        SURNAMES.put('朴', "piao");
        SURNAMES.put('缪', "miao");
        SURNAMES.put('盖', "ge");
        SURNAMES.put('秘', "bi");
    }

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 吕 comes out "lv" and sorts among the l names.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The whole string in pinyin: each Chinese character becomes its reading, anything else stays.
     */
    public String getSelling(String chs) {
        // chs must not be null; an empty string gives an empty result.
        StringBuilder buffer = new StringBuilder();
        // Works one char at a time, so a character outside the BMP is kept as its two surrogate
        // halves.
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // Only index 0 is looked up, so 曾 later in a name keeps pinyin4j's first reading.
            String surname = i == 0 ? SURNAMES.get(c) : null;
            if (surname != null) {
                buffer.append(surname);
                continue;
            }
            String[] readings = null;
            try {
                // Returns null for a character that is not Chinese, such as a letter, digit or
                // space; that character is then appended as it is.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // LOWERCASE + WITHOUT_TONE + WITH_V is a valid combination.
            }
            if (readings != null && readings.length > 0) {
                buffer.append(readings[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
