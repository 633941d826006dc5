// Stand-in for Kakao message templates: the like, comment and view counts shown with a message.
package com.kakao.message.template;

public final class SocialObject {
    private final int likeCount;
    private final int commentCount;
    private final int viewCount;

    private SocialObject(Builder builder) {
        likeCount = builder.likeCount;
        commentCount = builder.commentCount;
        viewCount = builder.viewCount;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int likeCount;
        private int commentCount;
        private int viewCount;

        public Builder setLikeCount(int likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public Builder setCommentCount(int commentCount) {
            this.commentCount = commentCount;
            return this;
        }

        public Builder setViewCount(int viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        public SocialObject build() {
            return new SocialObject(this);
        }
    }
}
