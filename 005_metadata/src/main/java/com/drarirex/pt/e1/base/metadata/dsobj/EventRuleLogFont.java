/*
 * Font settings for an event rule: a colour reference, a short point size and an IJdeLogFont that
 * has no setter here.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface EventRuleLogFont {
    UnsignedInt getColorRef();
    IJdeLogFont getLogFont();
    short getPointSize();
    void setColorRef(UnsignedInt aColorRef);
    void setPointSize(short aPointSize);
}
