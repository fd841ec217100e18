// Stand-in for the ypx image picker: the image types the picker can return, by file extension.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    /**
     * The library's set also has further image types such as BMP and WEBP.
     */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF);
    }

    /**
     * The type of a file name, or null when none matches.
     */
    public static MimeType ofFileName(String name) {
        String lower = name.toLowerCase();
        for (MimeType type : values()) {
            for (String extension : type.extensions) {
                if (lower.endsWith("." + extension)) {
                    return type;
                }
            }
        }
        return null;
    }
}
