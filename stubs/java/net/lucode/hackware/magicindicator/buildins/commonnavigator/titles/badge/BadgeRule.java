// Stand-in for MagicIndicator BadgeRule: an anchor and a pixel offset from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    private final int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        // The anchor is ignored here, unlike the library.
        mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }
}
