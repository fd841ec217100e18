// Stand-in for MagicIndicator BadgeAnchor: the edge a badge is placed against (the title text's right edge).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT
}
