/*
 * An IGBRRecord whose only own field is comment text, held in the CommentText wrapper.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

public interface IGBRComment extends IGBRRecord {
    IGBRComment.CommentText getCommentText();
    void setCommentText(IGBRComment.CommentText commentText);
    /**
     * An immutable string wrapper with value equality: two CommentText instances holding "init"
     * are equal. A null text gives hash code 0 and a null toString.
     */
    public static class CommentText implements java.io.Serializable {

        private final String value;

        public CommentText(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof CommentText && java.util.Objects.equals(value, ((CommentText) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
