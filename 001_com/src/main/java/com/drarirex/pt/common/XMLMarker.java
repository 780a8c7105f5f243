/*
 * Holds the target of one replacement and builds on demand the regex that RegexXMLParser runs.
 * replacement is the one mutable field, set after construction.
 */
package com.drarirex.pt.common;

import java.util.regex.Pattern;

/**
 * Marks a piece of XML to be blanked out by RegexXMLParser: the content of an element, or the
 * value of one of its attributes. A namespaced element is matched under any prefix; an element
 * that is not a leaf has its whole inner markup replaced.
 */
public class XMLMarker
{
    final String element;
    final String attribute;
    final String namespace;
    final boolean leaf;
    String replacement;

    private XMLMarker(String element, String attribute, String namespace, boolean leaf)
    {
        this.element = element;
        this.attribute = attribute;
        this.namespace = namespace;
        this.leaf = leaf;
    }

    public static XMLMarker searchElement(String element, boolean isLeaf)
    {
        return new XMLMarker(element, null, null, isLeaf);
    }

    public static XMLMarker searchElementAttribute(String element, String attribute)
    {
        return new XMLMarker(element, attribute, null, true);
    }

    public static XMLMarker searchNameSpacedElement(String element, boolean isLeaf, String namespace)
    {
        return new XMLMarker(element, null, namespace, isLeaf);
    }

    public static XMLMarker searchNameSpacedElementAttribute(String element, String attribute, String namespace)
    {
        return new XMLMarker(element, attribute, namespace, true);
    }

    public void setReplacementData(String data)
    {
        replacement = data;
    }

    /** The pattern whose group 1 is kept and whose last group is replaced. */
    Pattern pattern()
    {
        // Without a namespace, an empty group still takes the place of group 2, so group numbers
        // are the same in both cases. Only whether namespace is null matters; its value is never
        // read.
        String name = (namespace == null ? "()" : "((?:[\\w.-]+:)?)") + Pattern.quote(element);
        if (attribute != null) {
            // Example: element a with attribute href on <a class="x" href="old"> keeps <a
            // class="x" href=" as group 1 and replaces old. \b keeps <ab from matching a.
            return Pattern.compile("(<" + name + "\\b[^>]*?\\s" + Pattern.quote(attribute) + "\\s*=\\s*[\"'])([^\"']*)");
        }
        String body = leaf ? "[^<]*" : "[\\s\\S]*?";
        // \2 makes the closing tag carry the opening tag's prefix. The lazy body stops at the
        // nearest closing tag of that name, and the lookahead leaves that tag in place.
        return Pattern.compile("(<" + name + "(?:\\s[^>]*)?>)(" + body + ")(?=</\\2" + Pattern.quote(element) + "\\s*>)");
    }
}
