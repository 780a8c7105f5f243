/*
 * An IGBRRecord exposing three boolean options, repeat, HTML post and disable, each with a getter
 * and a setter.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

public interface IGBROptions extends IGBRRecord {
    boolean getDWGBOptionRepeat();
    boolean getDWGBROptionHTMLPost();
    boolean getDisable();
    void setDWGBOptionRepeat(boolean dwGBROPT_REPEAT);
    void setDWGBROptionHTMLPost(boolean bSet);
    void setDisable(boolean bSet);
}
