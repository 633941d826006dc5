// Stand-in for Kakao message templates: a text message with its link and button title.
package com.kakao.message.template;

public final class TextTemplate extends TemplateParams {
    private final String text;
    private final LinkObject link;
    private final String buttonTitle;

    private TextTemplate(Builder builder) {
        text = builder.text;
        link = builder.link;
        buttonTitle = builder.buttonTitle;
    }

    public String getText() {
        return text;
    }

    public LinkObject getLinkObject() {
        return link;
    }

    public static Builder newBuilder(String text, LinkObject link) {
        return new Builder(text, link);
    }

    public static final class Builder {
        private final String text;
        private final LinkObject link;
        private String buttonTitle;

        private Builder(String text, LinkObject link) {
            this.text = text;
            this.link = link;
        }

        public Builder setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
            return this;
        }

        public TextTemplate build() {
            return new TextTemplate(this);
        }
    }
}
