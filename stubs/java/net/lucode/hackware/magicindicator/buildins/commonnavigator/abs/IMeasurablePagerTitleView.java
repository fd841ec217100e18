// Stand-in for MagicIndicator IMeasurablePagerTitleView: a title that knows where its text lies (parent coordinates).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentRight();
}
