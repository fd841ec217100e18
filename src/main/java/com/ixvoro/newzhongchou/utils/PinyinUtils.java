/*
 * Converts Chinese text to pinyin with pinyin4j, either as uppercase initials (getAlpha,
 * converterToFirstSpell) or as full toneless lowercase syllables (getPingYin). Each method walks
 * the string one char at a time and keeps other characters as they are. For a character with
 * several readings, it uses the first one pinyin4j returns. A format exception on a character is
 * printed, and that character is dropped (getAlpha, converterToFirstSpell) or ends the scan
 * (getPingYin).
 */
package com.ixvoro.newzhongchou.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
	
	
	  /**
     * 获取汉字串拼音首字母，英文字符不变
     * @param chinese 汉字串
     * @return 汉语拼音首字母
     */
    public static String getAlpha(String chinese) 
    { 
            StringBuffer pybf = new StringBuffer(); 
            // chinese must not be null. An empty string gives an empty result.
            char[] arr = chinese.toCharArray(); 
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat(); 
            defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE); 
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE); 
            for (int i = 0; i < arr.length; i++) 
            { 
                    // Chars up to 128 are appended as they are, and only higher chars are looked
                    // up. Example: "中国A1" gives "ZGA1".
                    if (arr[i] > 128) 
                    { 
                            try {
								// A char with no pinyin (punctuation, symbols) is kept unchanged.
								String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
								// Both branches of the conditional are char, so append adds a
								// character rather than its numeric code.
								pybf.append(temp == null || temp.length == 0 ? arr[i] : temp[0].charAt(0));
							} catch (BadHanyuPinyinOutputFormatCombination e) {
								e.printStackTrace();
							}
                    } 
                    else 
                    { 
                            pybf.append(arr[i]); 
                    } 
            } 
            return pybf.toString(); 
    }
    
    /**
     * 获取拼音
     * @param str 汉字串
     * @return 汉语拼音，空串时为"*"
     */
    public static String getPingYin(String str) {  
    	 
    	HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    	format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    	format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    	format.setVCharType(HanyuPinyinVCharType.WITH_V);
		
		 // Returns "*" for null, for an empty string, or for the literal text "null". This check
		 // runs before trim, so an all-spaces input gives an empty string.
		 if (str == null ||"".equals(str) || str.length() <= 0|| "null".equals(str)) {
	            return "*";
	     }
        char[] chars = str.trim().toCharArray();
        String attrs = "";
        try {
            for (int i = 0; i < chars.length; i++) {
                // Only CJK unified ideographs from U+4E00 to U+9FA5 are converted. WITH_V writes ü
                // as v, so "绿" gives "lv" and "中国" gives "zhongguo".
                if (java.lang.Character.toString(chars[i]).matches(
                        "[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                            chars[i], format);
                    attrs += temp[0];
                } else
                    attrs += java.lang.Character.toString(chars[i]);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
             e.printStackTrace();
        }
        return attrs;
    }
    
    /** 
     * 汉字转换位汉语拼音首字母，英文字符不变 
     * @param chines 汉字 
     * @return 拼音 
     */ 
    public static String converterToFirstSpell(String chines){ 
            String pinyinName = ""; 
            char[] nameChar = chines.toCharArray(); 
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat(); 
            defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE); 
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE); 
            for (int i = 0; i < nameChar.length; i++) { 
                    // Same rule as getAlpha. "中国" gives "ZG", and chars of 128 or below, or with no
                    // pinyin, are kept unchanged.
                    if (nameChar[i] > 128) { 
                            try { 
                                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                                    // += binds loosest, so the whole conditional is appended. Both
                                    // branches are char, so a letter is added rather than a
                                    // number.
                                    pinyinName += temp == null || temp.length == 0 ? nameChar[i] : temp[0].charAt(0);
                            } catch (BadHanyuPinyinOutputFormatCombination e) { 
                                    e.printStackTrace(); 
                            } 
                    }else{ 
                            pinyinName += nameChar[i]; 
                    } 
            } 
            return pinyinName; 
    } 
}
